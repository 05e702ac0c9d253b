/*
 * Fetches business-card templates off the main thread, keeps only those for the requested
 * orientation, inserts native ad rows among them, and publishes the merged list. Success and
 * failure go to two separate LiveData fields, so observers watch both.
 */
package com.evdanor.scanner.ui.businesscard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.ui.businesscard.BusinessCardFragment.MultiItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType
import app.utils.CommonUtils

class BusinessCardViewModel : ViewModel() {
    /**
     * Template rows and ad rows in display order. An ad row has a null template, a NativeType and
     * a slot key.
     */
    val templateDataList = MutableLiveData<List<MultiItem>>()
    val templateListDataFail = MutableLiveData<Boolean>()

    fun load(isVer: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = CommonUtils.requestNetData(NetApi) { it.businessCardList() }
            // If there is no error but data is null, neither LiveData is updated.
            if (result.error == null) {
                result.data?.let { resp ->
                    val dataList = mutableListOf<MultiItem>()
                    // Numbers the inserted ads from 1, counting only those actually added
                    var adIndex = 0
                    // Vertical keeps layout 2, otherwise layout 1. A null list still posts an
                    // empty list.
                    resp.list?.filter { it.layout == if (isVer) 2 else 1 }
                        ?.forEachIndexed { index, item ->
                        dataList.add(MultiItem(item, null, null))
                        // 插入条目广告
                        if ((index == 0 || index % 6 == 0) &&
                            AdControl.isCanShow(ADType.NATIVE, "BusinessCard_List_")
                        ) {
                            // Ads follow filtered positions 0, 6, 12 and so on. For example, 8
                            // matching templates get ads after positions 0 and 6, keyed
                            // BusinessCard_List_1 and BusinessCard_List_2, if AdControl allows
                            // each one.
                            adIndex++
                            dataList.add(
                                MultiItem(
                                    null, NativeType.Native7,
                                    "BusinessCard_List_$adIndex"
                                )
                            )
                        }
                    }
                    withContext(Dispatchers.Main) {
                        templateDataList.postValue(dataList)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Only the failure flag is posted, and templateDataList keeps whatever value
                    // it held before.
                    templateListDataFail.postValue(true)
                }
            }
        }
    }
}
