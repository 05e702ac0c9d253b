/*
 * Shows detailed weather for the current city: current conditions, an hourly line chart, a
 * tomorrow card, a weekly list, an optional news list, and banner, native and interstitial ads.
 * onCreate calls requestLocalWeather. That hands three view callbacks to
 * WeatherParticularsViewModel: updateCurWeatherView for current conditions, updateTodayListView
 * for the hourly list and updateNextListView for the following days. It also passes requestWeather
 * as a final lambda. Event-bus observers registered in observe() react to location changes by
 * updating the city label and calling requestWeather again. mToday and mTomorrow cache the last
 * data shown, so the scroll listener can tint the toolbar and a unit switch can redraw
 * temperatures without a new request.
 */
package com.evdanor.scanner.ui.weather

import ad.callback.AdListenerAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.evdanor.scanner.app
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityWeatherParticularsBinding
import com.evdanor.scanner.event.LocationChooseCallbackEvent
import com.evdanor.scanner.event.LocationChooseEvent
import com.evdanor.scanner.event.LocationEvent
import com.evdanor.scanner.event.LocationRefreshTypeEvent
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.ui.decoration.VerticalDividerItemDecoration
import com.evdanor.scanner.ui.news.NewsDetailsActivity
import com.evdanor.scanner.ui.weather.dialog.LocationChooseDialog
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.ui.weather.model.City
import com.evdanor.scanner.ui.weather.model.WeatherWeeklyInfo
import com.evdanor.scanner.ui.weather.pop.WeatherPopFactory
import com.evdanor.scanner.ui.weather.viewmodel.WeatherParticularsViewModel
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import app.utils.CommonUtils
import viewclick.onClick as clickWithTrigger

class WeatherParticularsActivity : BaseActivity() {

    lateinit var binding: ActivityWeatherParticularsBinding
    /**
     * Dismissed and rebuilt on every LocationChooseEvent, so at most one dialog instance is
     * referenced here at a time.
     */
    var mLocationDialog: LocationChooseDialog? = null
    /**
     * City from the last LocationChooseCallbackEvent, passed to each newly built
     * LocationChooseDialog.
     */
    var lastSelect: City? = null
    /**
     * Records whether viewNewsList.initData has already run, so a later city change calls
     * loadData(true) instead of initializing again.
     */
    var mHadInitNews = false

    /**
     * Assigned at the end of updateCurWeatherView and read by the scroll listener and
     * refreshWeatherUnit; while null, scrolling leaves the toolbar background unchanged.
     */
    private var mToday: WeatherInfo? = null
    private var mTomorrow: WeatherInfo? = null

    /**
     * Registered in initPermissionLauncher during onCreate, before anything can launch it;
     * launched by checkLocationPermission and by the location row click.
     */
    private lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Constructed directly instead of through a ViewModelProvider, so it lives exactly as long as
     * this Activity object.
     */
    private val mViewModel: WeatherParticularsViewModel = WeatherParticularsViewModel()
    /**
     * One lazily created adapter, reused by every showWeeklyWeather call and notified again by
     * refreshWeatherUnit.
     */
    private val adapter: RvWeahterWeeklyForecastAdapter by lazy {
        RvWeahterWeeklyForecastAdapter()
    }

    companion object {
        /**
         * Intent extra read in two places: the Weather_Show report and the back handler, which
         * skips the interstitial for FROM_PUSH.
         */
        private const val INTENT_WEATHER_FROM = "from"

        const val FROM_HOME = "Home"
        const val FROM_PUSH = "Push"
        const val FROM_FLOAT_WINDOW = "FloatWindow"

        /**
         * A null context starts nothing; callers that omit from are reported as FROM_HOME.
         */
        fun start(context: Activity?, from: String = FROM_HOME) {
            context?.also {
                val intent = Intent(it, WeatherParticularsActivity::class.java).apply {
                    putExtra(INTENT_WEATHER_FROM, from)
                }
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Immersive and fullscreen-layout flags plus a transparent status bar are applied before
        // super.onCreate, so the header image draws behind the status bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        actionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherParticularsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonUtils.setLightStatusBar(this, false)
        fitStatusBars(binding.clWeatherBg, 48)
        fitStatusBarsMargin(binding.toolbar)

        // A missing "from" extra is reported as an empty From value.
        EventReport.track(
            "Weather_Show", Pair("From", intent?.getStringExtra(INTENT_WEATHER_FROM) ?: "")
        )

        lifecycleScope.launch(Dispatchers.Main) {
            binding.tvLocation.text = CityOrient.getCurrentCityDisplayName()
        }
        binding.tvCurTemperatureUnit.text = WeatherInfo.getUnit()
        // Weather is requested before listeners exist; results are only written into binding
        // views, which are already inflated.
        requestLocalWeather()
        initListener()
        // News is initialized only when the remote flag allows it; otherwise the view is hidden. A
        // later city choice can still initialize it in observe().
        if (FirebaseHelper.isShowNews) {
            binding.viewNewsList.initData(R.drawable.shape_bg_white_10_radius18,getColor(R.color.white),getColor(R.color.white30),getColor(R.color.white80),"Weather_News_",5,
                NewsDetailsActivity.Companion.Source.WEATHER
            )
            mHadInitNews = true
        } else {
            binding.viewNewsList.visibility = View.GONE
        }
        // Must come before checkLocationPermission, which may launch the launcher, because the
        // lateinit launcher is assigned here.
        initPermissionLauncher()
        checkLocationPermission()
        AdControl.showBanner(binding.bannerAd, "Weather_Detail")
        EdgeToEdge.fitNavigationBarsMargin(binding.bannerAd)
    }

    private fun checkLocationPermission() {
        // The automatic prompt fires at most once. The MMKV flag is written right after launching,
        // whatever the user answers. Later requests come only from the location row click.
        if (!MMKVUtils.getBoolean("mm_key_location_permisson")
            && !PermissionHelper.checkLocation(applicationContext)
        ) {
            requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            MMKVUtils.putBoolean("mm_key_location_permisson", true)
        }
    }

    /**
     * Shows the native ad once each time its container scrolls into view. adRoot.tag acts as a
     * latch that is set when showing and cleared when the container leaves the viewport. Example:
     * first visible scroll finds tag unset, sets it to true and shows the ad. Further scrolls
     * while still visible return early. Scrolling it out sets false. Scrolling back in shows it
     * again.
     */
    private fun checkShowNative() {
        val rect = Rect()
        binding.nsvContent.getHitRect(rect)
        // getLocalVisibleRect overwrites rect with the ad root's own visible area and returns true
        // when any part of it is on screen; the hit rect written just before is not used after
        // that.
        val isVisibility = binding.viewAd.adRoot.getLocalVisibleRect(rect)
        if (isVisibility) {
            // Proceeds while the loading placeholder is still visible or a native ad is ready.
            // onShowed hides the placeholder, so after a successful show only AdControl.isReady
            // can allow another attempt.
            if (binding.viewAd.adLoading.visibility == View.VISIBLE || AdControl.isReady(ADType.NATIVE)) {
                if (binding.viewAd.adRoot.tag != true) {
                    binding.viewAd.adRoot.tag = true
                } else {
                    return
                }
                AdControl.showNative(binding.viewAd.adContainer,
                    NativeType.Native9,
                    "Weather_Recommend",
                    { binding.viewAd.adRoot.visibility = View.GONE },
                    object : AdListenerAdapter() {
                        override fun onStartShow() {
                            super.onStartShow()
                            binding.viewAd.adRoot.visibility = View.VISIBLE
                        }

                        override fun onNoReady() {
                            super.onNoReady()
                            binding.viewAd.adRoot.visibility = View.GONE
                        }

                        override fun onShowed(
                            platform: Platform,
                            adId: String,
                            revenue: Double,
                            reportPingBack: Boolean,
                            isReportAdImpression: Boolean,
                        ) {
                            super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                            binding.viewAd.adLoading.visibility = View.GONE
                        }
                    })
            }
        } else {
            binding.viewAd.adRoot.tag = false
        }
    }


    private fun initListener() {
        binding.llyLocation.clickWithTrigger {
            // Three branches: permanently denied opens app settings, granted relocates
            // immediately, otherwise the permission dialog is requested and the launcher callback
            // handles the result.
            if (PermissionHelper.checkDenyLocation(this)) {
                startActivity(PermissionHelper.intentOpenAppSettings(this))
            } else if (PermissionHelper.checkLocation(this)) {
                CityOrient.locate(this, true)
            } else {
                requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }

        // Because this callback stays enabled, the system back action no longer finishes the
        // Activity by itself. Finishing happens only in onClose or onFail of the interstitial, or
        // directly when opened from a push.
        var gid = onBackPressedDispatcher.addCallback {
            val from = intent?.getStringExtra(INTENT_WEATHER_FROM) ?: ""
            if (from != FROM_PUSH) {
                AdControl.showInter(this@WeatherParticularsActivity,
                    "Weather_Back",
                    object : AdListenerAdapter() {
                        override fun onClose() {
                            super.onClose()
                            finish()
                        }

                        override fun onFail() {
                            super.onFail()
                            finish()
                        }
                    })
            }else{
                finish()
            }
        }
        // The toolbar back icon runs the same callback, so it follows the same interstitial and
        // finish rules as the system back action.
        binding.ivWeatherBack.clickWithTrigger {
            gid.handleOnBackPressed()
        }
        binding.llyCurTemp.clickWithTrigger {
            // Once the user picks a unit, refreshWeatherUnit redraws every temperature from cached
            // data.
            WeatherPopFactory.weatherUnitRightMenu(this, binding.ivCurWeatherArrow) {
                refreshWeatherUnit()
            }
        }

        var toolbarCreateHeight = 0f
        binding.clWeatherBg.apply {
            doOnPreDraw {
                // Half the header height, measured just before the first draw; this is the scroll
                // distance over which the toolbar tint fades.
                toolbarCreateHeight = height.toFloat() / 2
            }
        }
        binding.nsvContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            mToday?.also {
                // Fraction that falls from 1 at the top to 0 once scrolled past half the header.
                // Example: header 800px gives 400. scrollY 100 gives (400-100)/400 = 0.75. scrollY
                // 500 clamps to 0. mViewModel.eval blends today's background colour and
                // transparent with it.
                val evaluate = (toolbarCreateHeight - scrollY).coerceAtLeast(0F) / toolbarCreateHeight
                val colorEvaluate = mViewModel.eval(
                    evaluate,
                    resToColor(it.bgColorId),
                    resToColor(R.color.transparent)
                )
                binding.ivToolbarBg.setBackgroundColor(colorEvaluate)
            }
            // Any scroll clears the chart's selected point so its marker does not stay over moved
            // content.
            binding.weatherLineChart.hideSelect()
            //滚动过程中更新原生广告类型的位置
            checkShowNative()
            // The news list receives the scroll view so it can run its own visibility check for
            // ads.
            if (FirebaseHelper.isShowNews) { binding.viewNewsList.checkShowAdFromScroll(binding.nsvContent) }
        })
    }

    private fun initPermissionLauncher() {
        requestLocationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!PermissionHelper.checkDenyLocation(this) && PermissionHelper.checkLocation(this)) {
                    CityOrient.locate(this, true)
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshWeatherUnit() {
        // Reformats every temperature from the cached mToday and mTomorrow; before any data
        // arrives these views get null or empty text.
        binding.tvCurTemperatureUnit.text = WeatherInfo.getUnit()
        binding.tvCurTemperature.text = mToday?.main?.tempDes
        binding.tvTomorrowTemperature.text = mTomorrow?.main?.getRangTempDes()
        binding.tvCurWeather.text = mToday?.weather?.getMainDesc(this) ?: ""
        binding.tvCurTemperatureRang.text = mToday?.main?.getRangTempDes()
        binding.weatherLineChart.unitChange()
        // A full rebind makes convert reformat each weekly temperature range in the new unit.
        adapter.notifyDataSetChanged()
    }

    private fun requestLocalWeather() {
        // The three lambdas route current, hourly and following-day data to their view updaters;
        // requestWeather is passed as the trailing lambda.
        mViewModel.requestLocalWeather(this, { updateCurWeatherView(it) },
            { updateTodayListView(it) },
            { updateNextListView(it) }
        ) {
            requestWeather()
        }
    }

    /**
     * Public so that the event-bus observers in observe() can reload weather after the city
     * changes.
     */
    fun requestWeather() {
        mViewModel.requestWeather(this, { updateCurWeatherView(it) },
            { updateTodayListView(it) },
            { updateNextListView(it) })
    }

    /**
     * 明天天气
     */
    private fun setTomorrowInfo(tomorrow: WeatherInfo?) {
        // A null argument leaves both the cached mTomorrow and the tomorrow card as they were.
        if (tomorrow != null) {
            mTomorrow = tomorrow
            binding.tvTomorrowWeather.text = tomorrow.weather?.getMainDesc(this) ?: ""
            tomorrow.main?.let {
                binding.tvTomorrowTemperature.text = it.getRangTempDes("~")
            }
        }
    }

    /**
     * The alert icon and text always share one visibility value.
     */
    private fun setAlertVisible(visible: Int) {
        binding.ivAlert.visibility = visible
        binding.tvAlert.visibility = visible
    }

    /**
     * 风力、湿度、警报
     */
    private fun setWeatherDivUIVisible(
        hasWinInfo: Boolean, hasHumidityInfo: Boolean, hasAbnormalWeather: Boolean
    ) {
        // div1 appears only when both wind and humidity are shown. div2 appears only when an alert
        // exists and at least one of wind or humidity is shown. Example: wind yes, humidity no,
        // alert yes gives div1 gone and div2 visible.
        if (hasWinInfo && hasHumidityInfo) {
            binding.div1.visibility = View.VISIBLE
        } else {
            binding.div1.visibility = View.GONE
        }
        if (hasAbnormalWeather) {
            if (hasHumidityInfo) {
                binding.div2.visibility = View.VISIBLE
            } else if (hasWinInfo) {
                binding.div2.visibility = View.VISIBLE
            } else {
                binding.div2.visibility = View.GONE
            }
        } else {
            binding.div2.visibility = View.GONE
        }
    }

    /**
     * Mutates the list it receives; updateNextListView passes a copy for that reason.
     */
    private fun showWeeklyWeather(list: MutableList<WeatherInfo>) {
        val weeklyList = mutableListOf<WeatherWeeklyInfo>()
        var i = 0
        val currWeatherInfo = mViewModel.curWeatherFromLocal
        val lastWeatherInfo = mViewModel.lastWeatherFromLocal
        // IsLast is true when the cached current weather is one day off from the cached last
        // weather; missing current weather gives false, and missing last weather checks against dt
        // 0.
        val IsLast = currWeatherInfo?.isOneDayOffset(lastWeatherInfo?.dt ?: 0L) ?: false
        // 与上次的天气相差一天时，把上次的天气放在首位，显示6天
        if (IsLast && lastWeatherInfo != null) {
            list.add(0, lastWeatherInfo)
        }

        // Example: 7 items with IsLast true become 8 after the insert, and the first 6 are shown;
        // otherwise the first 5 are shown. The index i and IsLast let the view model choose each
        // row's day label.
        for (info in list.take(if (IsLast && lastWeatherInfo != null) 6 else 5)) {
            weeklyList.add(
                WeatherWeeklyInfo(
                    mViewModel.getDayWithIndex(i, IsLast, info.showWeekDay), info
                )
            )
            i++
        }
        // Runs on every data update, so the divider is added only once to avoid stacked
        // decorations.
        if (binding.rvWeeklyForecast.itemDecorationCount == 0) {
            binding.rvWeeklyForecast.addItemDecoration(
                VerticalDividerItemDecoration(
                    app(), SizeUtils.dp2px(1.0f),
                    ContextCompat.getColor(app(), R.color.color_weather_weekly_div_bg)
                )
            )
        }
        binding.rvWeeklyForecast.adapter = adapter
        adapter.setList(weeklyList)
    }

    /**
     * 更新当前页面
     */
    private fun updateCurWeatherView(info: WeatherInfo) {

        //风力
        val hasWinInfo = info.wind?.getWindDes(this)?.let {
            // Reached only when a wind description exists; the trailing true feeds the divider
            // logic, and any null along the chain gives false.
            binding.tvWind.text = it
            true
        } ?: false

        //湿度
        val hasHumidityInfo = info.main?.let { main->
            binding.tvCurTemperature.text = main.tempDes
            // Temperature texts are set whenever main exists, even if the humidity description
            // turns out null.
            binding.tvCurTemperatureRang.text = main.getRangTempDes()
            binding.tvCurWeather.text = info.weather?.getMainDesc(this) ?: ""
            main.getHumidityDes(this)?.let {
                binding.tvHumidity.text = it
                true
            } ?: false
        } ?: false

        // When abnormal weather is reported, the alert text embeds the weather description, which
        // falls back to an empty string.
        val hasAbnormalWeather = if (info.isAbnormalWeather()) {
            setAlertVisible(View.VISIBLE)
            binding.tvAlert.text = getString(
                R.string.App_Alert_Content, info.weather?.getMainDesc(this) ?: ""
            )
            true
        } else {
            setAlertVisible(View.GONE)
            false
        }
        setWeatherDivUIVisible(hasWinInfo, hasHumidityInfo, hasAbnormalWeather)

        binding.tvSunrise.text = info.sunRiseTime
        binding.clWeatherBg.setBackgroundResource(info.bgResId)
        // bgColorId is also the start colour of the toolbar tint in the scroll listener.
        binding.clWeather.setBackgroundResource(info.bgColorId)
        // An icon id of 0 leaves the previous image in place.
        info.resId.takeIf { it != 0 }?.let {
            binding.ivCurWeather.setImageResource(it)
        }
        binding.tvCurWeather.text = info.weather?.getMainDesc(this) ?: ""
        mToday = info
    }

    /**
     * 未来数据
     */
    private fun updateNextListView(list: ArrayList<WeatherInfo>) {
        // Index 1 feeds the tomorrow card. The weekly section appears only with more than two
        // items and receives a copy, because showWeeklyWeather may insert into it.
        if (list.size > 1) {
            setTomorrowInfo(list[1])
        }
        if (list.size > 2) {
            binding.llyWeeklyForecast.visibility = View.VISIBLE
            showWeeklyWeather(ArrayList(list))
        }
        // New content shifts the layout, so ad visibility is checked without waiting for a scroll.
        checkShowNative()
    }

    /**
     * 今日数据
     */
    private fun updateTodayListView(list: ArrayList<WeatherInfo>) {
        binding.llyHourlyForecast.visibility = View.VISIBLE
        binding.weatherLineChart.initData(list)
    }

    /**
     * A touch anywhere outside the chart clears its selection; a null event is tested at (0,0).
     * The super call always runs, so touches still reach their targets.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!mViewModel.isTouchPointInView(
                binding.weatherLineChart, ev?.rawX?.toInt() ?: 0, ev?.rawY?.toInt() ?: 0
            )
        ) {
            binding.weatherLineChart.hideSelect()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Four bus subscriptions, each delivered on Main.immediate from the CREATED state onward.
     */
    override fun observe() {
        (FlowBusStoreOwner.eventBus() as EventBusCore).observeEvent(
            this, LocationEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { event: LocationEvent ->
            if (event.code == 0) {
                // Only an event with code 0 updates the label and reloads weather; other codes are
                // ignored.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.tvLocation.text = CityOrient.getCurrentCityDisplayName()
                    requestWeather()
                }
            }
        }

        (FlowBusStoreOwner.eventBus() as EventBusCore).observeEvent(
            this, LocationChooseEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { event: LocationChooseEvent ->
            lifecycleScope.launch(Dispatchers.Main) {
                // A new dialog is built on every event, even when it is not shown. Equal cities
                // are saved directly; otherwise the fresh dialog, not yet visible, is shown.
                mLocationDialog?.dismiss()
                mLocationDialog = LocationChooseDialog.newInstance(lastSelect, event.city1, event.city2)
                if (event.city1 == event.city2) {
                    val cityInfo = event.city1
                    CityOrient.saveUserChoose(cityInfo, true)
                    binding.tvLocation.text = CityOrient.getCurrentCityDisplayName()
                    requestWeather()
                } else if (mLocationDialog?.isVisible == false) {
                    mLocationDialog?.show(supportFragmentManager, "location")
                }
            }
        }

        (FlowBusStoreOwner.eventBus() as EventBusCore).observeEvent(
            this, LocationChooseCallbackEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { event: LocationChooseCallbackEvent ->

            lastSelect = event.selectCity
            // Clears the stored GPS city before the user's choice is saved.
            MMKVUtils.putBean("mm_key_gps_location_city", null)
            lifecycleScope.launch(Dispatchers.Main) {
                CityOrient.saveUserChoose(event.selectCity, true, true)
                binding.tvLocation.text = CityOrient.getCurrentCityDisplayName()
                requestWeather()

                // If onCreate skipped news, the first city choice initializes it here with the
                // same parameters as onCreate; later choices reload it.
                if (mHadInitNews) {
                    binding.viewNewsList.loadData(true)
                }else{
                    binding.viewNewsList.initData(R.drawable.shape_bg_white_10_radius18,getColor(R.color.white),getColor(R.color.white30),getColor(R.color.white80),"Weather_News_",5,
                        NewsDetailsActivity.Companion.Source.WEATHER
                    )
                    mHadInitNews = true
                }
            }
        }

        (FlowBusStoreOwner.eventBus() as EventBusCore).observeEvent(
            this, LocationRefreshTypeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { event: LocationRefreshTypeEvent -> requestLocalWeather() }

    }

    /**
     * Binds WeatherWeeklyInfo rows built by showWeeklyWeather; it is an inner class, so each
     * instance holds a reference to this Activity.
     */
    inner class RvWeahterWeeklyForecastAdapter :
        BaseQuickAdapter<WeatherWeeklyInfo, BaseViewHolder>(R.layout.item_weather_weekly_forecast, null) {

        override fun convert(holder: BaseViewHolder, item: WeatherWeeklyInfo) {
            // The weather description uses the application context, and the temperature range uses
            // a "~" separator, matching the tomorrow card.
            holder.setText(R.id.tv_day, item.day)
                .setText(R.id.tv_weather, item.weatherInfo.weather?.getMainDesc(CTX.appContext) ?: "")
                .setText(R.id.tv_temperature, item.weatherInfo.main?.getRangTempDes("~"))
        }
    }

}
