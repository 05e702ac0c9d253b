/*
 * Shows a full-screen weather page for a morning or evening push, with a short list of either news
 * or coupons below the weather view. `start` passes the `PushType` as JSON, and a boolean extra
 * picks news or coupons. `initView` reveals one of two layouts; reading its lazy binding inflates
 * that layout and attaches the matching adapter with placeholder rows. A coroutine then loads the
 * real list off the main thread and hands it to that adapter. Show and click handlers write
 * `CacheControl.pushWeather*ShowContent`, and `binding` must be assigned in `getContentViewBind`
 * before any lazy layout is read.
 */
package com.evdanor.scanner.ui.lock

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityFullClockAlarmBinding
import com.evdanor.scanner.databinding.LayoutAlarmSleepBinding
import com.evdanor.scanner.databinding.LayoutAlarmWakeupBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.model.news.NewsInfoDetailEntity
import com.evdanor.scanner.network.entity.resp.CouponsItem
import com.evdanor.scanner.network.entity.resp.TypeItem
import com.evdanor.scanner.notify.Constants.ChildType
import com.evdanor.scanner.notify.act.BasePushActivity
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.coupons.CouponsItemFragment.AdapterBean
import com.evdanor.scanner.ui.coupons.CouponsItemFragment.ItemType
import com.evdanor.scanner.ui.coupons.CouponsRepository
import com.evdanor.scanner.ui.news.NewsRepository
import com.evdanor.scanner.ui.news.NewsShowSource
import com.evdanor.scanner.utils.AlarmSoundPlay
import com.evdanor.scanner.utils.InBarUtils
import com.evdanor.scanner.utils.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewclick.onClick as click

@SuppressLint("SetTextI18n")
class LockNewsActivity: BasePushActivity() {

    companion object {
        /**
         * Puts only the JSON-encoded `PushType` under "key_type". No news or coupons boolean is
         * added, so a page started this way reads `isHasNews` as false and shows coupons.
         */
        fun start(context: Context,pushType: PushType) {
            val intent = Intent(context, LockNewsActivity::class.java)
            intent.putExtra("key_type", GsonUtils.getGson().toJson(pushType))
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in `getContentViewBind`. Reading it earlier throws
     * `UninitializedPropertyAccessException`, and every lazy layout and adapter below reads it.
     */
    private lateinit var binding :ActivityFullClockAlarmBinding

    override fun getContentViewBind(): ViewBinding {
        binding = ActivityFullClockAlarmBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Ignores its argument and reports the content mode chosen by the intent extra.
     */
    override fun getPushStyle(pushType: PushType): String = if(isHasNews) "News" else "Coupons"

    /**
     * Decoded once, on first use, from the JSON string that `start` stores under "key_type".
     */
    private val pushType:PushType by lazy {
        GsonUtils.getGson().fromJson(intent.getStringExtra("key_type"), PushType::class.java)
    }
    /**
     * Chooses the content mode for the whole page. A missing extra defaults to false, which
     * selects the coupons list.
     */
    private val isHasNews by lazy { intent.getBooleanExtra("KEY_PUSH_WEATHER_IS_NEWS",false) }
    private val isHasCoupons by lazy { intent.getBooleanExtra("KEY_PUSH_WEATHER_IS_COUPONS", false) }

    override fun initView() {
        // Only `WEATHER_EVENING` reports the night event. Every other push type reports the
        // morning event.
        if(pushType == PushType.WEATHER_EVENING){
            EventReport.track("Weather_Night_Act_Show")
        } else {
            EventReport.track("Weather_Morning_Act_Show")
        }
        val window = window
        // Both branches draw the content under the status bar. Only day mode adds the
        // light-status-bar flag, which asks for dark status icons on a light background.
        if (isNight()) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }


        // Pushes the back row down by the status bar height, because the layout-fullscreen flag
        // lets content start under the status bar.
        binding.llBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = InBarUtils.getStatusBarHeight(this@LockNewsActivity)
        }

        // Touching the lazy binding here inflates the stub, wires the adapter and sets the
        // placeholders. Only `WEATHER_MORNING` gets the wakeup layout; any other type gets the
        // sleep layout. This must run before the load below so the real list replaces the
        // placeholders and not the other way round.
        if (pushType == PushType.WEATHER_MORNING) {
            wakeupBinding.root.visibility = View.VISIBLE
        } else {
            sleepBinding.root.visibility = View.VISIBLE
        }

        // The close icon and the title text both close the page.
        binding.ivToolbarBack.click {
            finish()
        }
        binding.tvToolbarTitle.click {
            finish()
        }

        // The show-content flag for the current period is set to 1 when news is shown and 0 when
        // coupons are shown. The click handlers below overwrite the same flags.
        if(isHasNews) {
            if(pushType == PushType.WEATHER_EVENING){
                CacheControl.pushWeatherEveningShowContent = 1
            } else {
                CacheControl.pushWeatherMorningShowContent = 1
            }
            // Asks for three news items on the IO dispatcher, then switches to Main to replace the
            // placeholder rows. The work runs in `lifecycleScope`, so it is cancelled if the
            // activity is destroyed before it finishes.
            lifecycleScope.launch(Dispatchers.IO) {
                val showSource =
                    if (pushType == PushType.WEATHER_EVENING) NewsShowSource.PushSleep else NewsShowSource.PushWakeUp
                val list = NewsRepository.getPushData(showSource, 3, true)
                withContext(Dispatchers.Main) {
                    newsAdapter.setList(list)
                }
            }
        } else {
            if(pushType == PushType.WEATHER_EVENING){
                CacheControl.pushWeatherEveningShowContent = 0
            } else {
                CacheControl.pushWeatherMorningShowContent = 0
            }
            lifecycleScope.launch(Dispatchers.IO) {
                // `getPushCouponsList` fills the list passed in. Each entry is wrapped with the
                // `Code` type ordinal, the only type `RvCouponsAdapter` registers a layout for.
                var list = ArrayList<CouponsItem>()
                CouponsRepository.getPushCouponsList(list, true)
                val adapterBeanList = ArrayList<AdapterBean>()
                list.forEach { item ->
                    adapterBeanList.add(AdapterBean(item, ItemType.Code.ordinal))
                }
                withContext(Dispatchers.Main){
                    couponsAdapter.setList(adapterBeanList)
                }
            }
        }
    }

    /**
     * Masks `uiMode` down to its night bits. For example, UI_MODE_NIGHT_YES gives true, while
     * NIGHT_NO or NIGHT_UNDEFINED gives false.
     */
    fun isNight(): Boolean {
        val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Inflated on first access. `initView` reads only one of these two layouts, so the other stub
     * is never inflated.
     */
    private val wakeupBinding by lazy {
        createWakeupBinding()
    }

    private val sleepBinding by lazy {
        createSleepBinding()
    }

    /**
     * Both adapters are built lazily. Only the one the current mode attaches is filled with data.
     */
    private val newsAdapter by lazy {
        createNewsAdapter()
    }

    private val couponsAdapter by lazy {
        createCouponsAdapter()
    }

    // Placeholder items shown until the real news list is loaded
    private fun addDefaultNews() {
        if (!isHasNews) return
        val newsList = arrayListOf<NewsInfoDetailEntity?>(null, null, null)
        newsAdapter.setList(newsList)
    }

    /**
     * Adds a blank 70 dp footer as bottom spacing. A click counts only when the row has the `Code`
     * type and a non-null coupon; it then sets the current period's flag to 1 and opens the
     * coupons section keyed by that coupon's unique key.
     */
    private fun createCouponsAdapter():RvCouponsAdapter {
        val adapter = RvCouponsAdapter()
        val footView = View(this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(70f)
        )
        footView.layoutParams = params
        adapter.setFooterView(footView)
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.getItemViewType(position) == ItemType.Code.ordinal
                && (adapter.data[position] as AdapterBean).couponsBean != null) {
                if (pushType == PushType.WEATHER_EVENING) {
                    CacheControl.pushWeatherEveningShowContent = 1
                } else {
                    CacheControl.pushWeatherMorningShowContent = 1
                }
                val couponsChildType = ChildType.COUPONS
                val couponsBean = (adapter.data[position] as AdapterBean).couponsBean
                goto(true, couponsChildType, couponsBean?.obtainUniqueKey())
            }
        }
        return adapter
    }

    /**
     * Adds a blank 50 dp footer. Any row click sets the current period's flag to 0, reports the
     * news id, and opens news detail for that id. A placeholder row reports an empty string and
     * passes a null id.
     */
    private fun createNewsAdapter(): RvNewsAdapter {
        val adapter = RvNewsAdapter()

        val footView = View(this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(this, 50)
        )
        footView.layoutParams = params
        adapter.addFooterView(footView)
        adapter.setOnItemClickListener { _, _, position ->
            val newsChildType = ChildType.NEWSDETAIL
            if(pushType == PushType.WEATHER_EVENING){
                CacheControl.pushWeatherEveningShowContent = 0
                EventReport.track("Weather_Night_Act_News_Click",
                    "param" to ((adapter.getItem(position) as NewsInfoDetailEntity?)?.newsId?.toString() ?: ""))
            } else {
                CacheControl.pushWeatherMorningShowContent = 0
                EventReport.track("Weather_Morning_Act_News_Click",
                    "param" to ((adapter.getItem(position) as NewsInfoDetailEntity?)?.newsId?.toString() ?: ""))
            }
            goto(true, newsChildType, (adapter.getItem(position) as NewsInfoDetailEntity?)?.newsId?.toString())
        }
        return adapter
    }

    /**
     * Inflates the sleep stub and binds to the result. The close icon is recoloured with
     * `transparent100` and the title with `t1`. The list gets 18 dp side margins for news and 6 dp
     * for coupons, and the header text follows the mode.
     */
    private fun createSleepBinding(): LayoutAlarmSleepBinding {
        val sleepBinding = LayoutAlarmSleepBinding.bind(binding.viewSleep.inflate())
        binding.tvToolbarTitle.setTextColor(getColor(R.color.t1))
        val drawable1 = getDrawable(R.drawable.icon_close)!!
        DrawableCompat.setTint(drawable1, getColor(R.color.transparent100))
        binding.ivToolbarBack.setImageDrawable(drawable1)

        sleepBinding.viewSleepWeather.setup(this)
        registerScrollListener(sleepBinding.viewScroll)
        if(isHasNews) {
            val params = sleepBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = dp2px(this, 18)
            params.marginEnd = dp2px(this, 18)
            sleepBinding.recyclerView.layoutParams = params

            sleepBinding.recyclerView.adapter = newsAdapter

            sleepBinding.tvTitle.text = R.string.App_Alarm_Push_Sleep.resToString()
        } else {
            val params = sleepBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = dp2px(this, 6)
            params.marginEnd = dp2px(this, 6)
            sleepBinding.recyclerView.layoutParams = params

            sleepBinding.recyclerView.adapter = couponsAdapter
            sleepBinding.tvTitle.text = R.string.App_Lock_Push_Coupons_Title.resToString()
        }
        addDefaultNews()

        // Tapping the weather view reports the night weather event and opens the weather section.
        sleepBinding.viewSleepWeather.click {
            EventReport.track("Weather_Night_Act_Weather_Click")
            goto(true, ChildType.Weather)
        }
        // In news mode, the button opens the first row's detail. While placeholders are shown,
        // that row passes a null id. The list is empty only if the loaded result replaced the
        // placeholders with no items, and then `goto()` runs with no arguments. In coupons mode,
        // the button sets the flag to 1 and opens the coupons section with no key.
        sleepBinding.tvOk.click {
            EventReport.track("Weather_Night_Act_SeeDetail_Click")
            if(isHasNews){
                val listData = newsAdapter.data
                if (listData.isNotEmpty()) {
                    CacheControl.pushWeatherEveningShowContent = 0
                    // `?.newsId?.toString()` passes null for a null item or id, as the
                    // list-click path does.
                    goto(true, ChildType.NEWSDETAIL, (newsAdapter.getItem(0) as NewsInfoDetailEntity?)?.newsId?.toString())
                } else {
                    goto()
                }
            } else {
                CacheControl.pushWeatherEveningShowContent = 1
                goto(true, ChildType.COUPONS)
            }
        }

        return sleepBinding
    }

    /**
     * Builds the same UI as `createSleepBinding` from the wakeup stub. It differs only in its
     * views, its morning event names and its morning `CacheControl` flag.
     */
    private fun createWakeupBinding(): LayoutAlarmWakeupBinding {
        val wakeupBinding = LayoutAlarmWakeupBinding.bind(binding.viewWakeup.inflate())
        binding.tvToolbarTitle.setTextColor(getColor(R.color.t1))
        val drawable1 = getDrawable(R.drawable.icon_close)!!
        DrawableCompat.setTint(drawable1, getColor(R.color.transparent100))
        binding.ivToolbarBack.setImageDrawable(drawable1)

        wakeupBinding.viewWeather.setup(this)
        registerScrollListener(wakeupBinding.viewScroll)
        if(isHasNews){
            val marginLayoutParams = wakeupBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.marginStart = dp2px(this, 18)
            marginLayoutParams.marginEnd = dp2px(this, 18)
            wakeupBinding.recyclerView.layoutParams = marginLayoutParams

            wakeupBinding.tvTitle.text = R.string.App_Alarm_Push_Wakeup.resToString()

            wakeupBinding.recyclerView.adapter = newsAdapter
        } else {
            val marginLayoutParams = wakeupBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.marginStart = dp2px(this, 6)
            marginLayoutParams.marginEnd = dp2px(this, 6)
            wakeupBinding.recyclerView.layoutParams = marginLayoutParams

            wakeupBinding.tvTitle.text = R.string.App_Lock_Push_Coupons_Title.resToString()

            wakeupBinding.recyclerView.adapter = couponsAdapter
        }
        addDefaultNews()

        wakeupBinding.viewWeather.click {
            EventReport.track("Weather_Morning_Act_Weather_Click")
            goto(true, ChildType.Weather)
        }
        // Follows the sleep button's rules, but writes `pushWeatherMorningShowContent`.
        wakeupBinding.tvOk.click {
            EventReport.track("Weather_Morning_Act_SeeDetail_Click")
            if(isHasNews){
                val listData = newsAdapter.data
                if (listData.isNotEmpty()) {
                    CacheControl.pushWeatherMorningShowContent = 0
                    goto(true, ChildType.NEWSDETAIL, (newsAdapter.getItem(0) as NewsInfoDetailEntity?)?.newsId?.toString())
                } else {
                    goto()
                }
            } else {
                CacheControl.pushWeatherMorningShowContent = 1
                goto(true, ChildType.COUPONS)
            }
        }

        return wakeupBinding
    }

    override fun initWindow() {

    }

    // Any touch on the content silences the alarm sound
    private fun registerScrollListener(scrollView: NestedScrollView) {
        // Runs for every touch event on the content, moves included. Returning false leaves the
        // event unconsumed, so the scroll view still scrolls.
        scrollView.setOnTouchListener { _, _ ->
            AlarmSoundPlay.stop()

            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * An inner class, so it can check that the activity is not finishing or destroyed before a
     * late callback touches views. `root_code` is added as a child click id, and `item_coupons` is
     * registered for the `Code` type.
     */
    @SuppressLint("SetTextI18n")
    inner class RvCouponsAdapter : BaseMultiItemQuickAdapter<AdapterBean, BaseViewHolder>() {
        init {
            addChildClickViewIds(R.id.root_code)
            addItemType(ItemType.Code.ordinal, R.layout.item_coupons)
        }

        /**
         * Rows without a coupon stay unbound. In the `isCouponsFromQs` flavor, the platform icon,
         * the platform name and the cover are filled from a `TypeItem` delivered to a callback,
         * once the activity is still alive. In the other flavor, the cover is filled directly.
         */
        override fun convert(holder: BaseViewHolder, item: AdapterBean) {
            val mContext = this@LockNewsActivity
            if (item.couponsBean != null) {
                holder.setText(R.id.tv_title, item.couponsBean!!.title)
                val imageView = holder.getView<ShapeableImageView>(R.id.iv_left_img)
                if (ScanApp.flavor.isCouponsFromQs()) {
                    CouponsRepository
                        .getCouponsType(item.couponsBean!!.type, mContext) { typeItem: TypeItem ->
                            if (!mContext.isFinishing && !mContext.isDestroyed) {
                                val platformIcon = holder.getView<ImageView>(R.id.iv_platform_icon)
                                Glide.with(holder.itemView.context).load(typeItem.iconUrl).transform(CircleCrop())
                                    .into(platformIcon)
                                holder.setText(R.id.tv_platform_name, typeItem.name)
                                // An id of -1 means there is no bundled image for this type, so
                                // the remote cover is loaded with the rounded background as
                                // placeholder and error image.
                                val imgId: Int = CouponsRepository.getLocalImgByType(item.couponsBean!!.type)
                                if (imgId != -1) {
                                    imageView.setImageResource(imgId)
                                } else {
                                    Glide.with(holder.itemView.context).load(typeItem.coverUrl)
                                        .apply(RequestOptions().placeholder(R.drawable.bg_radius8_c2).error(R.drawable.bg_radius8_c2)).into(imageView)
                                }
                            }
                        }
                } else {
                    // Like the callback path, but the fallback URL comes from the coupon's own
                    // `imgUrl` instead of the type's `coverUrl`.
                    val imgId: Int = CouponsRepository.getLocalImgByType(item.couponsBean!!.type)
                    if (imgId != -1) {
                        imageView.setImageResource(imgId)
                    } else {
                        Glide.with(holder.itemView.context).load(item.couponsBean?.imgUrl)
                            .apply(RequestOptions().placeholder(R.drawable.bg_radius8_c2).error(R.drawable.bg_radius8_c2)).into(imageView)
                    }
                }
            }
        }
    }


    /**
     * Item type is nullable so that `addDefaultNews` can show rows before data arrives. `convert`
     * handles null by drawing only the default cover.
     */
    class RvNewsAdapter : BaseQuickAdapter<NewsInfoDetailEntity?, BaseViewHolder>(R.layout.item_alarm_news, null) {
        /**
         * The three default covers cycle by adapter position. For example, position 4 gives 4 % 3
         * = 1, which selects `iv_news_lock_bg2`.
         */
        private val defaultCover = arrayOf(
            R.drawable.iv_news_lock_bg1,
            R.drawable.iv_news_lock_bg2,
            R.drawable.iv_news_lock_bg3
        )
        /**
         * The default cover is set first on every bind, so placeholder rows and rows still loading
         * are never blank.
         */
        override fun convert(holder: BaseViewHolder, item: NewsInfoDetailEntity?) {
            val defaultCoverRes = defaultCover[holder.bindingAdapterPosition % defaultCover.size]
            holder.setImageResource(R.id.ivCoverBg, defaultCoverRes)

            item?.let {
                holder.setText(R.id.tvTitle, it.title)

                // A ratio of 1 or less takes the two-layer branch. For example, 0.75 with a
                // measured height of 400 px gives a foreground 300 px wide. A null ratio or a
                // ratio above 1 shows a single unblurred background image.
                val wHProportion = it.getWHProportion()

                val ivBackgroundImage = holder.getView<ImageView>(R.id.ivCoverBg)
                if (wHProportion != null && wHProportion <= 1) {
                    holder.setVisible(R.id.ivCover, true)
                    // Clears the reused foreground view, so a recycled row does not show the
                    // previous item's image before the pre-draw load runs.
                    holder.setImageDrawable(R.id.ivCover, null)

                    // Blurred cover fills the background, the sharp cover is sized by its aspect ratio
                    val bm = it.imageBmp?.get()
                    // When `imageBmp` yields no bitmap, the `listPreImage` URL is loaded instead.
                    // Both sources get a radius-25, sampling-1 blur and a cross-fade.
                    if(bm == null) {
                        Glide.with(context).load(it.listPreImage).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            .placeholder(defaultCoverRes)
                            .apply(RequestOptions().transform(jp.wasabeef.glide.transformations.BlurTransformation(25, 1)))
                            .into(ivBackgroundImage)
                    } else {
                        Glide.with(context).load(bm).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            .placeholder(defaultCoverRes)
                            .apply(RequestOptions().transform(jp.wasabeef.glide.transformations.BlurTransformation(25, 1)))
                            .into(ivBackgroundImage)
                    }

                    val ivForegroundImage = holder.getView<ImageView>(R.id.ivCover)
                    // Waits for the view to be measured, once, so its height can be read.
                    // `wHProportion` is a local already checked for null, so the lambda can use
                    // it. Setting `layoutParams` at the end asks for a relayout at the new width.
                    ivForegroundImage.doOnPreDraw { view ->
                        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.width = (ivForegroundImage.height*wHProportion).toInt()
                        layoutParams.height = ivForegroundImage.height

                        val bm = it.imageBmp?.get()
                        if(bm == null) {
                            Glide.with(context).load(it.listPreImage).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(
                                ivForegroundImage)
                        } else {
                            Glide.with(context).load(bm).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(
                                ivForegroundImage)
                        }

                        ivForegroundImage.layoutParams = layoutParams
                    }
                } else {
                    // For a null or wider-than-tall ratio, the foreground is hidden and the
                    // background shows the cover unblurred, falling back to the default cover
                    // while loading.
                    holder.setVisible(R.id.ivCover, false)

                    val bm = it.imageBmp?.get()
                    if(bm == null) {
                        Glide.with(context).load(it.listPreImage).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            .placeholder(defaultCoverRes)
                            .into(ivBackgroundImage)
                    } else {
                        Glide.with(context).load(bm).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            .placeholder(defaultCoverRes)
                            .into(ivBackgroundImage)
                    }
                }

            }
        }
    }
}
