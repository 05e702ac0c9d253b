/*
 * Bottom dialog that lets the user pick one of two cities and reports the choice when it closes.
 * newInstance packs both cities and an optional preselection into the arguments. initView reads
 * them, fills in the names and marks the selected row, falling back to the current city name when
 * no preselection was given. A tap records the city, updates the marks, waits 300 ms and
 * dismisses. onDismiss then posts a LocationChooseCallbackEvent with whatever selectCity holds.
 */
package com.evdanor.scanner.ui.weather.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogLocationChooseBinding
import com.evdanor.scanner.event.LocationChooseCallbackEvent
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.ui.weather.model.City
import viewclick.onClick as clickWithTrigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationChooseDialog : BaseBottomDialogFragment() {

    /**
     * These are set from the arguments in initParams. selectCity also changes on taps, and it is
     * the value that onDismiss reports.
     */
    var city1: City? = null
    var city2: City? = null
    var selectCity: City? = null


    /**
     * Null until creteBinding runs, so every access goes through a safe call.
     */
    private var _binding: DialogLocationChooseBinding? = null


    private fun initListener() {
        _binding?.apply {
            itemCity1.clickWithTrigger {
                lifecycleScope.launch(Dispatchers.Main) {
                    selectCity = city1
                    setCitySelect(LocationIndex.INDEX_CITY_FIRST)
                    // The pause lets the new check mark show before the dialog closes.
                    delay(300)
                    dismissAllowingStateLoss()
                }
            }

            itemCity2.clickWithTrigger {
                lifecycleScope.launch(Dispatchers.Main) {
                    selectCity = city2
                    setCitySelect(LocationIndex.INDEX_CITY_SECOND)
                    delay(300)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun initParams() {
        arguments?.let {
            // Below API 33 the untyped getParcelable is used. From 33 on, the class-typed overload
            // is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                city1 = it.getParcelable(KEY_CITY_1)
                city2 = it.getParcelable(KEY_CITY_2)
                selectCity = it.getParcelable(KEY_CITY_SELECT)
            } else {
                city1 = it.getParcelable(KEY_CITY_1, City::class.java)
                city2 = it.getParcelable(KEY_CITY_2, City::class.java)
                selectCity = it.getParcelable(KEY_CITY_SELECT, City::class.java)
            }
        }
    }

    private fun setCity1UIVisible(visible: Boolean) {
        _binding?.apply {
            if (visible) {
                icon1.isSelected = true
                cityName1.isSelected = true
                ivLocationSelect1.visibility = View.VISIBLE
            } else {
                icon1.isSelected = false
                cityName1.isSelected = false
                ivLocationSelect1.visibility = View.INVISIBLE
            }
        }

    }

    private fun setCity2UIVisible(visible: Boolean) {
        _binding?.apply {
            if (visible) {
                icon2.isSelected = true
                cityName2.isSelected = true
                ivLocationSelect2.visibility = View.VISIBLE
            } else {
                icon2.isSelected = false
                cityName2.isSelected = false
                ivLocationSelect2.visibility = View.INVISIBLE
            }

        }
    }
    /**
     * Any index other than the first selects the second row, so exactly one row is marked.
     */
    internal fun setCitySelect(@LocationIndex index: Int) {
        if (index == LocationIndex.INDEX_CITY_FIRST) {
            setCity1UIVisible(true)
            setCity2UIVisible(false)
        } else {
            setCity1UIVisible(false)
            setCity2UIVisible(true)
        }
    }

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = DialogLocationChooseBinding.inflate(inflater)
        return _binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initParams()
        // The block is queued on the main thread, so it runs after initView returns and after
        // initListener has attached the clicks.
        lifecycleScope.launch(Dispatchers.Main) {
            // With no preselection, city1 wins only if its cityName equals the current display
            // name. For example, a current "Austin" with a city1 of "Austin" picks city1, and any
            // other case picks city2.
            if (selectCity == null) {
                val currentCityDisplayName = CityOrient.getCurrentCityDisplayName()
                selectCity = if (currentCityDisplayName == city1?.cityName) {
                    city1
                } else {
                    city2
                }
            }
            this@LocationChooseDialog.city1?.apply {
                _binding?.cityName1?.text = "$cityName, $stateName"
            }
            city2?.apply {
                _binding?.cityName2?.text = "$cityName, $stateName"
            }

            // The cities are compared by equality. A selectCity that matches neither city still
            // marks the second row.
            if (selectCity == city1) {
                setCitySelect(LocationIndex.INDEX_CITY_FIRST)
            } else {
                setCitySelect(LocationIndex.INDEX_CITY_SECOND)
            }
        }
        setCancelable(true)
        initListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts on every dismissal, including a cancel without a tap, as long as selectCity is
        // non-null. The event is keyed by the event class name.
        selectCity?.apply {
            (FlowBusStoreOwner.getEventBus() as EventBusCore)
                .postEvent(LocationChooseCallbackEvent(this), LocationChooseCallbackEvent::class.java.name)
        }
    }

    companion object {

        private const val KEY_CITY_1 = "key_city_1"
        private const val KEY_CITY_2 = "key_city_2"
        private const val KEY_CITY_SELECT = "key_city_selecct"


        /**
         * selectCity may be null. In that case initView picks the default from the current city
         * name.
         */
        fun newInstance(
            selectCity: City?,
            city1: City,
            city2: City
        ): LocationChooseDialog {
            return LocationChooseDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CITY_SELECT, selectCity)
                    putParcelable(KEY_CITY_1, city1)
                    putParcelable(KEY_CITY_2, city2)
                }
            }
        }
    }

}
