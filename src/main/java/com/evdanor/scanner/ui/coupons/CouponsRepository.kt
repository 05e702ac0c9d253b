/*
 * Caches coupon lists, coupon type lists and push-candidate coupons in CacheControl, and refreshes
 * each from NetApi when its copy is missing or older than two hours. getCouponsTypeList and
 * getCouponsListByType both write couponsContentMap, so whichever runs last decides the per-type
 * lists. Read coupons are stored as id lists keyed by type, and shown pushes as unique keys; both
 * filter what getPushCouponsList hands out. The list and type fetches run on IO and then deliver
 * to their callback on Main.
 */
package com.evdanor.scanner.ui.coupons

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.CouponsReq
import com.evdanor.scanner.network.entity.resp.CouponsItem
import com.evdanor.scanner.network.entity.resp.CouponsListResp
import com.evdanor.scanner.network.entity.resp.CouponsTypeList
import com.evdanor.scanner.network.entity.resp.TypeItem
import com.evdanor.scanner.utils.NetTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coroutine.AppScope as ApplicationScope
import app.utils.CommonUtils

/**
 * Keeps no state of its own, so every read-modify-write here loads a whole value from CacheControl
 * and stores the whole value back.
 */
object CouponsRepository {
    // Cached coupon data stays valid for two hours
    private const val internalTime = 1000 * 60 * 60 * 2
    /**
     * Records a read coupon under its type without adding duplicates. The map is stored back even
     * when only an existing list was changed, so the change is persisted. Example: from {1:[7]},
     * adding (1,7) changes nothing, and adding (2,3) gives {1:[7],2:[3]}.
     */
    fun addReadCouponsId(type: Int, id: Int) {
        val resultMap = CacheControl.couponsReadMap ?: HashMap()

        // The null check also covers a key mapped to null, which then gets a new list.
        if (resultMap.containsKey(type) && resultMap[type] != null) {
            val targetList = resultMap[type]!!
            if (!targetList.contains(id)) {
                targetList.add(id)
            }
        } else {
            val list = ArrayList<Int>()
            list.add(id)
            resultMap[type] = list
        }
        CacheControl.couponsReadMap = resultMap
    }

    /**
     * Returns true only when the id is in that type's list; no stored map, a missing type, or a
     * thrown lookup all give false.
     */
    fun checkHadRead(type: Int, id: Int): Boolean {
        val map = CacheControl.couponsReadMap ?: return false
        return try {
            if (map.containsKey(type) && map[type]!!.contains(id)) {
                true
            } else
                false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Serves a type's list from couponsContentMap while it is fresh and forceNetwork is false, and
     * otherwise fetches, stamps and stores it. The callback runs on Main with the list, or with an
     * empty list on an empty response or an error.
     */
    fun getCouponsListByType(
        lifecycleOwner: LifecycleOwner,
        type: Int,
        forceNetwork: Boolean = false,
        callback: (ArrayList<CouponsItem>) -> Unit
    ) {
        try {
            val scope = lifecycleOwner.lifecycleScope
            scope.launch(Dispatchers.IO) {
                // Freshness is judged by the first item alone, because every item of one fetch
                // gets stamped together. Example: if the items were stamped at 10:00, the cache is
                // used at 11:59 and a refetch happens at 12:01.
                val map = CacheControl.couponsContentMap
                if (!map.isNullOrEmpty() && map.containsKey(type)) {
                    val content = map[type]!!
                    val now = System.currentTimeMillis()
                    if (now - content[0].updateLocalTime <= internalTime && !forceNetwork) {
                        withContext(Dispatchers.Main) {
                            callback(content)
                        }
                        return@launch
                    }
                }
                // Reuses the stored map so the cached lists of other types survive when this type
                // is replaced.
                val resultMap: HashMap<Int, ArrayList<CouponsItem>> =
                    if (map.isNullOrEmpty()) HashMap() else map
                // The flavor chooses between the V2 and the older endpoint; both take the same
                // request.
                val resp = CommonUtils.requestNetData(NetApi) {
                    if (ScanApp.flavor.isCouponsFromQs()) {
                        couponsListV2(CouponsReq(type))
                    } else {
                        couponsList(CouponsReq(type))
                    }
                }
                if (resp.error == null) {
                    val couponsListResp = resp.value as CouponsListResp?
                    if (couponsListResp != null) {
                        if (!couponsListResp.list.isNullOrEmpty()) {
                            for (item in couponsListResp.list!!) {
                                item.updateLocalTime = System.currentTimeMillis()
                            }
                            // Only a non-empty response is cached; an empty one still reaches the
                            // callback but leaves this type's cached list as it was.
                            resultMap[type] = couponsListResp.list!!
                            CacheControl.couponsContentMap = resultMap
                            withContext(Dispatchers.Main) {
                                callback(couponsListResp.list!!)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                callback(ArrayList())
                            }
                        }
                    }
                }
                // On a network error the caller gets an empty list on Main.
                resp.error?.apply {
                    withContext(Dispatchers.Main) {
                        callback(ArrayList())
                    }
                    message
                }
            }
        } catch (e: Exception) {
            callback(ArrayList())
        }
    }

    /**
     * Passes on the first TypeItem whose type matches; if none matches, the callback is never
     * called.
     */
    fun getCouponsType(type: Int, lifecycleOwner: LifecycleOwner? = null, callback: (TypeItem) -> Unit) {
        getCouponsTypeList(lifecycleOwner) {
            for (typeItem in it) {
                if (typeItem.type == type) {
                    callback(typeItem)
                    break
                }
            }
        }
    }

    /**
     * Without an owner the work runs in the application-wide scope and is tied to no screen's
     * lifecycle. Freshness here uses couponsUpdateTime rather than the items' own stamps.
     */
    fun getCouponsTypeList(lifecycleOwner: LifecycleOwner? = null, callback: (List<TypeItem>) -> Unit) {
        val coroutineScope = lifecycleOwner?.lifecycleScope ?: ApplicationScope
        coroutineScope.launch(Dispatchers.IO) {
            val typeList = CacheControl.couponsTypeList
            val updateTime = CacheControl.couponsUpdateTime
            val nowTime = System.currentTimeMillis()
            if (!typeList.isNullOrEmpty() && nowTime - updateTime <= internalTime) {
                withContext(Dispatchers.Main) {
                    callback(typeList)
                }
                return@launch
            }
            // Builds a new map from the response, grouped by item type, and stores it in place of
            // every list cached by getCouponsListByType. Example: items a(1), b(2), c(1) give
            // {1:[a,c], 2:[b]}.
            val resultMap = HashMap<Int, ArrayList<CouponsItem>>()
            val responseResult = CommonUtils.requestNetData(NetApi) {
                if (ScanApp.flavor.isCouponsFromQs()) {
                    couponsTypeListV2()
                } else {
                    couponsTypeList()
                }
            }
            if (responseResult.error == null) {
                val typeListResp = responseResult.value as CouponsTypeList?
                if (typeListResp != null) {
                    if (!typeListResp.typeList.isNullOrEmpty()) {
                        // The type list and its timestamp are written together, and that timestamp
                        // gates the reuse check above.
                        CacheControl.couponsTypeList = typeListResp.typeList
                        CacheControl.couponsUpdateTime = System.currentTimeMillis()

                        // When the response has no items, the content map is still replaced, and
                        // it ends up empty.
                        val listNotNull = typeListResp.list.isNullOrEmpty().not()
                        if (listNotNull) {
                            for (item in typeListResp.list!!) {
                                item.updateLocalTime = System.currentTimeMillis()
                                if (resultMap[item.type] == null) {
                                    resultMap[item.type] = ArrayList()
                                }
                                resultMap[item.type]?.add(item)
                            }
                        }

                        CacheControl.couponsContentMap = resultMap

                        withContext(Dispatchers.Main) {
                            callback(typeListResp.typeList!!)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            callback(ArrayList())
                        }
                    }
                }
            }
            responseResult.error?.apply {
                withContext(Dispatchers.Main) {
                    callback(ArrayList())
                }
                message
            }
        }
    }

    /**
     * Maps type codes 1 to 5 to bundled drawables; any other code returns -1, meaning there is no
     * local image.
     */
    fun getLocalImgByType(type: Int): Int {
        return when (type) {
            1 -> {
                R.drawable.coupons_amazon
            }
            2 -> {
                R.drawable.coupons_ebay
            }
            3 -> {
                R.drawable.coupons_target
            }
            4 -> {
                R.drawable.coupons_tjmaxx
            }
            5 -> {
                R.drawable.coupons_walmarrt
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Appends push candidates to resultList and does nothing while couponsSwitchFlag is off. With
     * fromCouponsPush it adds a single coupon, rotating through the types; otherwise it adds one
     * coupon per type.
     */
    suspend fun getPushCouponsList(
        resultList: MutableList<CouponsItem>,
        needUpdateShown: Boolean,
        fromCouponsPush: Boolean = false
    ) {
        if (!CacheControl.couponsSwitchFlag) {
            return
        }
        val existedList = CacheControl.couponsPushList.toMutableList()
        val lastTime = CacheControl.couponsPushUpdateTime

        // Cache age is measured with NetTime, whereas the other methods here use
        // System.currentTimeMillis.
        if (existedList.isNotEmpty() && NetTime.getTimeMillis() - lastTime <= internalTime) {
            if (fromCouponsPush) {
                findOneByTurn(resultList, existedList, needUpdateShown, fromCouponsPush)
                return
            } else {
                findListByType(resultList, CacheControl.couponsPushList, needUpdateShown, fromCouponsPush)
                return
            }
        } else {
            // A stale or empty cache is cleared before the request. If the request then fails, the
            // empty list fails the check above, so the next call requests again.
            CacheControl.couponsPushList = ArrayList()
            CacheControl.couponsPushUpdateTime = NetTime.getTimeMillis()
        }
        // Calls NetApi.api directly with type 0; a thrown exception ends the method and leaves
        // resultList untouched.
        val response = try {
            if (ScanApp.flavor.isCouponsFromQs()) {
                NetApi.api.couponsListV2(CouponsReq(0))
            } else {
                NetApi.api.couponsList(CouponsReq(0))
            }
        } catch (e: Exception) {
            return
        }

        try {
            val respData = if (response?.data != null) {
                response.data as CouponsListResp
            } else {
                null
            } ?: return
            if (respData.list.isNullOrEmpty()) return
            // Only coupons that have not expired are stamped and cached for later calls.
            val validList = ArrayList<CouponsItem>()
            for (item in respData.list!!) {
                if (!item.isExpired()) {
                    validList.add(item)
                }
            }
            for (ui in validList) {
                ui.updateLocalTime = System.currentTimeMillis()
            }
            CacheControl.couponsPushList = ArrayList(validList)
            CacheControl.couponsPushUpdateTime = NetTime.getTimeMillis()
            // The rotating path gets the full response list, but findOneByTurn drops expired items
            // itself.
            if (fromCouponsPush) {
                findOneByTurn(resultList, respData.list!!, needUpdateShown, fromCouponsPush)
            } else {
                findListByType(resultList, CacheControl.couponsPushList, needUpdateShown, fromCouponsPush)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A candidate is an item whose key is not in couponsPushShownList, that has not expired and
     * that checkHadRead reports unread. Types are gathered from all items in first-appearance
     * order, and the first candidate of each type is added. Example: A(t1, already shown), B(t1),
     * C(t2), D(t1) gives types [1,2] and result [B, C].
     */
    private suspend fun findListByType(
        point: MutableList<CouponsItem>,
        allList: List<CouponsItem>,
        needRecordShown: Boolean,
        isPushAlarm: Boolean
    ) {
        val needShowList = ArrayList<CouponsItem>()
        val shownList = CacheControl.couponsPushShownList.toMutableList()
        val existTypeList = ArrayList<Int>()
        for (item in allList) {
            val isShown = shownList.contains(item.obtainUniqueKey())
            val isExpired = item.isExpired()
            val hadRead = checkHadRead(item.type, item.id)
            if (!isShown && !isExpired && !hadRead) {
                needShowList.add(item)
            }
            if (!existTypeList.contains(item.type)) {
                existTypeList.add(item.type)
            }
        }

        if (needShowList.isEmpty()) return
        val resultList = ArrayList<CouponsItem>()
        // Take the first showable coupon of each type
        for (type in existTypeList) {
            for (item in needShowList) {
                if (item.type == type) {
                    resultList.add(item)
                    // Each chosen key is stored right away, so later calls skip that coupon.
                    if (needRecordShown) {
                        shownList.add(item.obtainUniqueKey())
                        CacheControl.couponsPushShownList = shownList
                    }
                    break
                }
            }
        }
        if (resultList.isNotEmpty()) {
            point.addAll(resultList)
        }
    }

    /**
     * Applies the same filtering, then adds one coupon by going round-robin over the types,
     * starting after couponsPushLastType. Example: for types [1,2,3] with last type 2, it tries
     * type 3, then 1, then 2. A last type that is not in the list gives index -1, so the search
     * starts at 0.
     */
    private suspend fun findOneByTurn(
        point: MutableList<CouponsItem>,
        allList: List<CouponsItem>,
        needRecordShown: Boolean,
        isPushAlarm: Boolean
    ) {
        val needShowList = ArrayList<CouponsItem>()
        val shownList = CacheControl.couponsPushShownList.toMutableList()
        val existTypeList = ArrayList<Int>()
        for (item in allList) {
            val isShown = shownList.contains(item.obtainUniqueKey())
            val isExpired = item.isExpired()
            val hadRead = checkHadRead(item.type, item.id)
            if (!isShown && !isExpired && !hadRead) {
                needShowList.add(item)
            }
            if (!existTypeList.contains(item.type)) {
                existTypeList.add(item.type)
            }
        }

        if (needShowList.isEmpty()) return
        val lastType = CacheControl.couponsPushLastType
        val lastIndex: Int = run {
            for (index in 0 until existTypeList.size) {
                if (existTypeList[index] == lastType) {
                    return@run index
                }
            }
            -1
        }
        // Rotate through the types, starting after the last pushed one
        var typeIndex = (lastIndex + 1) % existTypeList.size
        for (index in 0 until existTypeList.size) {
            val type = existTypeList[typeIndex]
            for (item in needShowList) {
                if (item.type == type) {
                    // The last type is saved even when shown keys are not recorded, so the
                    // rotation still moves on next time.
                    CacheControl.couponsPushLastType = type
                    if (needRecordShown) {
                        shownList.add(item.obtainUniqueKey())
                        CacheControl.couponsPushShownList = shownList
                    }
                    point.add(item)
                    return
                }
            }
            typeIndex = (typeIndex + 1) % existTypeList.size
        }
    }

    /**
     * Exposes the two-hour cache window in milliseconds, which is 7,200,000.
     */
    fun getInternalTime(): Int {
        return internalTime
    }

    /**
     * Keeps only the shown keys that match no coupon in fullList. Example: shown keys [k1,k2] with
     * fullList holding k1 leaves [k2].
     */
    private fun removePushIdsList(fullList: List<CouponsItem>) {
        val currentIds = CacheControl.couponsPushShownList
        val finalList = ArrayList<String>()
        for (shownId in currentIds) {
            val find = fullList.firstOrNull {
                it.obtainUniqueKey() == shownId
            }
            if (find == null) {
                finalList.add(shownId)
            }
        }
        CacheControl.couponsPushShownList = finalList
    }

    /**
     * For each type, keeps the read ids that match no coupon of the same type and id in fullList.
     * Empty or null lists are left as they are.
     */
    private fun removeReadIdList(fullList: List<CouponsItem>) {
        val currentMap = CacheControl.couponsReadMap ?: HashMap()
        for (entry in currentMap.entries) {
            val readList = entry.value
            if (!readList.isNullOrEmpty()) {
                val finalList = ArrayList<Int>()
                for (item in readList) {
                    val find = fullList.firstOrNull {
                        it.type == entry.key && it.id == item
                    }
                    if (find == null) {
                        finalList.add(item)
                    }
                }
                currentMap[entry.key] = finalList
            }
        }
        CacheControl.couponsReadMap = currentMap
    }
}
