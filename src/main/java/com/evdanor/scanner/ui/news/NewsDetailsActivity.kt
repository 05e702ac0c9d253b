/*
 * Shows one news article and plays its video, voice or image header. start either saves the item
 * to the local news table and opens its original link, or puts the item as JSON plus a Source
 * ordinal into an Intent for this screen, optionally after an interstitial. onCreate decodes the
 * item and hands it to NewsViewModel.loadNewsInfo; dealPageData then fills the header, inflates
 * one media stub through a lazy binding, and fills NewsContentAdapter with content rows.
 * Recommendations are fetched in one of two ways depending on the source. Each scroll, and each
 * time content or recommendations arrive, both ad checks run again; they load native ads only into
 * ad rows that are on screen.
 */
package com.evdanor.scanner.ui.news

import ad.callback.AdListenerAdapter
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityNewsDetailsBinding
import com.evdanor.scanner.databinding.LayoutNewsDetailsImageBinding
import com.evdanor.scanner.databinding.LayoutNewsDetailsVideoBinding
import com.evdanor.scanner.databinding.LayoutNewsDetailsVoiceBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.model.news.NewsEntity
import com.evdanor.scanner.network.news.entity.NewsInfo
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.news.adapter.NewsContentAdapter
import com.evdanor.scanner.ui.news.adapter.NewsRecommendAdapter
import com.evdanor.scanner.ui.news.utils.NewsUtil
import com.evdanor.scanner.ui.news.widget.WebCallBack
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.SimpleMediaPlayer
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.utils.dipToPixels as dp2px
import coroutine.AppScope
import viewclick.onClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NewsDetailsActivity : BaseActivity() {
    companion object {
        val KEY_SOURCE = "KEY_SOURCE"
        /**
         * Opens a news item. When needShowAd is true, the detail page starts only after the
         * "News_Open" interstitial closes or fails, and finishPageCallback runs just before it
         * starts. When needShowAd is false, the page starts at once and finishPageCallback is
         * never called.
         */
        fun start(
            context: Context,
            newsInfo: NewsInfo,
            source: Source,
            needShowAd: Boolean = true,
            finishPageCallback: (() -> Unit)? = null
        ) {
            // In this flavor the detail page is skipped. The item is written on AppScope so the
            // write is not tied to the caller's lifecycle, and navigation does not wait for it to
            // finish.
            if (ScanApp.flavor.isNewDirectJumpOriginal()) {
                AppScope.launch {
                    DataDatabase.getInstance().newsDao()
                        .insertOrUpdate(
                            NewsEntity(
                                newsInfo.newsId,
                                GsonUtils.toJson(newsInfo),
                                NetTime.timeMillis
                            )
                        )
                }

                NewsOriginalActivity.start(context, newsInfo.linkUrl)
            } else {
                val intent = Intent(context, NewsDetailsActivity::class.java)
                intent.putExtra(KEY_DADA, GsonUtils.toJson(newsInfo))
                intent.putExtra(KEY_SOURCE, source.ordinal)
                if (needShowAd) {
                    // The context must be an AppCompatActivity, or this cast throws
                    // ClassCastException.
                    AdControl.checkShowInter(
                        context as AppCompatActivity, "News_Open",
                        object : AdListenerAdapter() {
                            override fun onClose() {
                                super.onClose()
                                finishPageCallback?.invoke()
                                context.startActivity(intent)
                            }

                            override fun onFail() {
                                super.onFail()
                                finishPageCallback?.invoke()
                                context.startActivity(intent)
                            }
                        })
                } else {
                    context.startActivity(intent)
                }
            }
        }

        /**
         * Extra key for the NewsInfo JSON; onCreate reads it back and decodes it with Gson.
         */
        val KEY_DADA = "key_data"

        /**
         * The Intent carries the ordinal, not the name, so the declaration order is the wire
         * format. str is sent as the "from" value of the show event.
         */
        enum class Source(var str: String) {
            PUSH_EVENING("PushEvening"),
            PUSH_MORNING("PushMorning"),
            WEATHER("Weather"),
            INFO("Info"),
            NEWS("News"),
            Home("Home"),
            HotNewsList("HotNewsList");

        }
    }

    lateinit var binding: ActivityNewsDetailsBinding
    private var newsInfo: NewsInfo? = null
    /**
     * Set when playback reaches the end, so that the next play tap restarts from the beginning
     * instead of resuming.
     */
    private var isVoiceCompletion = false
    /**
     * Remembers an explicit pause so that onResume does not start playback again.
     */
    private var isUserPauseVoice = false
    /**
     * Kept so that onDestroy can cancel the delayed cover hide before it destroys the WebView.
     */
    private var hideCoverRunnable: Runnable? = null
    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }


    private val mViewModel = NewsViewModel()

    /**
     * Falls back to INFO when the extra is missing. An ordinal outside the enum range throws from
     * the array lookup.
     */
    private val source by lazy {
        val ordinal = intent.getIntExtra(KEY_SOURCE, Source.INFO.ordinal)
        Source.values()[ordinal]
    }

    var simpleMediaPlayer: SimpleMediaPlayer? = null

    /**
     * The first access attaches the layout manager and adapter to rvRecommend, so it must happen
     * after onCreate assigns binding. A tap opens the tapped item with the same source and
     * finishes this page once the interstitial is done.
     */
    private val recommendAdapter by lazy {
        val _adapter = NewsRecommendAdapter()
        val layoutManager = LinearLayoutManager(this)
        this.binding.rvRecommend.layoutManager = layoutManager
        this.binding.rvRecommend.adapter = _adapter
        _adapter.onItemChildClickListener = (object : NewsRecommendAdapter.OnItemChildClickListener {
            override fun onClick(position: Int, newLocalBean: NewsData.NewsLocalBean) {
                newLocalBean.newsInfo?.let {
                    start(
                        this@NewsDetailsActivity,
                        it,
                        source,
                        finishPageCallback = { finish() }
                    )
                }
            }
        })
        _adapter
    }
    /**
     * Created on first use, like recommendAdapter, and wired to rvContent at that moment.
     */
    private val newsContentAdapter by lazy {
        val _adapter = NewsContentAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = _adapter

        _adapter
    }

    /**
     * A ViewStub can inflate only once, and lazy guarantees a single inflate. Other code checks
     * isLayoutVideoBindingInflated before touching this property, so pausing or destroying never
     * inflates the stub by accident. The cover image stays up for 2500 ms after the player reports
     * ready.
     */
    private val layoutVideoBinding: LayoutNewsDetailsVideoBinding by lazy {
        val _binding = LayoutNewsDetailsVideoBinding.bind(binding.vsVideo.inflate())
        Glide.with(this).load(newsInfo!!.listPreImage)
            .into(_binding.ivImage)
        _binding.webView.loadUrl(newsInfo!!.videoUrl)
        _binding.webView.setProgressListener(object : WebCallBack {
            override fun loadProgress(progress: Int) {
            }

            override fun isReady() {
                _binding.webView.postDelayed(Runnable { _binding.ivImage.visibility = View.GONE }.also { hideCoverRunnable = it }, 2500)
            }
        })
        _binding
    }

    /**
     * The first access inflates the stub, creates the player if needed and starts playback at
     * once. The header button and the floating ivVoice button both go to voicePlayClick. The seek
     * bar applies a seek only when the drag ends, in the same units the player reported to
     * onVoicePrepared.
     */
    private val layoutVoiceBinding: LayoutNewsDetailsVoiceBinding by lazy {
        val binding = LayoutNewsDetailsVoiceBinding.bind(this@NewsDetailsActivity.binding.vsVoice.inflate())

        if (simpleMediaPlayer == null) {
            simpleMediaPlayer = SimpleMediaPlayer()
        }
        simpleMediaPlayer?.play(
            newsInfo!!.voiceUrl,
            { duration -> onVoicePrepared(binding, duration) },
            { progress -> onVoiceProgress(binding, progress) },
            { onVoiceCompletion(binding) }
        )

        binding.ivPlay.click {
            this@NewsDetailsActivity.voicePlayClick()
        }
        this@NewsDetailsActivity.binding.ivVoice.click {
            voicePlayClick()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                simpleMediaPlayer?.seekTo(seekBar?.progress ?: 0)
            }
        })
        binding
    }
    /**
     * Sizes the header to its aspect ratio. A supplied ratio string is used directly. Without one,
     * the bitmap is loaded first and its pixel size becomes the ratio, for example 1080×720 gives
     * "1080:720" as the ConstraintLayout dimensionRatio.
     */
    private val layoutImageBinding: LayoutNewsDetailsImageBinding by lazy {
        val _binding = LayoutNewsDetailsImageBinding.bind(binding.vsImage.inflate())
        //按宽高比设置图片尺寸
        val wHProportion = newsInfo!!.wHProportion
        if (wHProportion != null) {
            val layoutParams =
                _binding.ivImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = wHProportion
            _binding.ivImage.layoutParams = layoutParams
            Glide.with(this).load(newsInfo!!.listPreImage)
                .into(_binding.ivImage)
        } else {
            Glide.with(this).asBitmap()
                .load(newsInfo!!.listPreImage)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val width = resource.width
                        val height = resource.height
                        val wh = "$width:$height"
                        val layoutParams =
                            _binding.ivImage.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = wh
                        _binding.ivImage.layoutParams = layoutParams
                        _binding.ivImage.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        _binding
    }

    /**
     * binding must be assigned before anything touches the lazy adapters or stubs. newsInfo stays
     * null if the extra is missing, and every later check uses safe calls on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fitStatusBarsMargin(binding.llTitle)
        intent.getStringExtra(KEY_DADA)?.let {
            newsInfo = GsonUtils.getGson().fromJson(it, NewsInfo::class.java)
        }
        binding.ivBack.click {
            finish()
        }
        EventReport.track("Sum_NewsDetail_Show", Pair("from", source.str))
        // Voice branch: the alpha equality checks mean the floating button fades in only when it
        // is fully hidden and fades out only when it is fully shown, so a fade already running is
        // not restarted on every scroll event. Visibility stays VISIBLE at alpha 0. Video branch:
        // the WebView is resumed while the scroll view's drawing rect and the video's global
        // visible rect intersect, and paused otherwise.
        binding.viewScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (newsInfo?.isVoice == true) {
                //滚动超过一定距离后显示悬浮的语音按钮
                if (scrollY > 500 && binding.ivVoice.alpha == 0f) {
                    binding.ivVoice.visibility = View.VISIBLE
                    binding.ivVoice.alpha = 0f
                    binding.ivVoice.animate().setDuration(300).alpha(1f)
                } else if (scrollY <= 500 && binding.ivVoice.alpha == 1f) {
                    binding.ivVoice.alpha = 1f
                    binding.ivVoice.animate().setDuration(300).alpha(0f)
                }
            } else if (newsInfo?.isVideo == true && isLayoutVideoBindingInflated()) {
                //视频不在可见区域时暂停播放
                val scrollRect = Rect()
                binding.viewScroll.getDrawingRect(scrollRect)
                val videoRect = Rect()
                layoutVideoBinding.root.getGlobalVisibleRect(videoRect)
                if (Rect.intersects(scrollRect, videoRect)) {
                    layoutVideoBinding.webView.onResume()
                } else {
                    layoutVideoBinding.webView.onPause()
                }
            }
            checkShowContentAdFromScroll()
            checkShowRecommendAdFromScroll()
        })
        binding.tvViewAll.click {
            newsInfo?.linkUrl?.let {
                NewsOriginalActivity.start(this, it)
            }
        }
        AdControl.showBanner(binding.bannerAd, "News_Details")
        fitNavigationBarsMargin(binding.bannerAd)
        // The callback receives the loaded item, which replaces the one decoded from the Intent
        // inside dealPageData.
        mViewModel.loadNewsInfo(newsInfo, this) {
            dealPageData(it)
        }
        // Push, Home and HotNewsList sources use dealRecommendByPush with 16dp side padding. Every
        // other source uses loadRecommendData with no padding. Both callbacks ignore results that
        // arrive after the page is finishing or destroyed. An empty list leaves the visibility of
        // rvRecommend unchanged.
        if (source != Source.PUSH_MORNING
            && source != Source.PUSH_EVENING
            && source != Source.Home
            && source != Source.HotNewsList
        ) {
            binding.rvRecommend.setPaddingRelative(0, 0, 0, 0)
            mViewModel.loadRecommendData(lifecycleOwner = this) { list ->
                if (!isFinishing && !isDestroyed) {
                    if (list.size > 0) {
                        binding.rvRecommend.visibility = View.VISIBLE
                        recommendAdapter.setData(list)
                        // Posting waits until the new rows are laid out, so that
                        // findViewByPosition in the ad checks can find them.
                        binding.viewScroll.post {
                            checkShowContentAdFromScroll()
                            checkShowRecommendAdFromScroll()
                        }
                    }
                }
            }
        } else {
            val padding = dp2px(this, 16)
            binding.rvRecommend.setPaddingRelative(padding, 0, padding, 0)
            mViewModel.dealRecommendByPush(
                true,
                source,
                newsInfo?.newsId ?: 0L,
                lifecycleOwner = this
            ) { list ->
                if (!isFinishing && !isDestroyed) {
                    if (list.size > 0) {
                        binding.rvRecommend.visibility = View.VISIBLE
                        recommendAdapter.setData(list)
                        binding.viewScroll.post {
                            checkShowContentAdFromScroll()
                            checkShowRecommendAdFromScroll()
                        }
                    }
                }
            }
        }
    }


    /**
     * 当页面滚动时检测内容Banner广告展示
     */
    internal fun checkShowContentAdFromScroll() {
        // The same Rect is reused as the output of every visibility call, and only the boolean
        // results are used. Adapter data indices are passed straight to findViewByPosition as
        // layout positions. Every item must be a NewsContentMulti, or the cast throws.
        val visibleRect = Rect()

        //获取viewScroll的点击区域
        binding.viewScroll.getHitRect(visibleRect)
        //viewScroll可见时才检测广告
        if (binding.viewScroll.getLocalVisibleRect(visibleRect)) {
            val layoutManager = this@NewsDetailsActivity.binding.rvContent.layoutManager
            newsContentAdapter.data.forEachIndexed { index, any ->
                val dataBean = any as NewsData.NewsContentMulti
                if (dataBean.itemType == NewsData.ContentItemType.AD.ordinal) {
                    val childView = layoutManager?.findViewByPosition(index)
                    //代表banner可见，可以进行加载广告banner广告
                    if (childView != null && childView.getLocalVisibleRect(visibleRect)) {
                        showAd(
                            childView,
                            index,
                            dataBean.placeId,
                            binding.rvContent,
                            NativeType.Native6
                        )
                    } else {
                        // Clearing the flag on a row that is off screen or not laid out lets
                        // showAd load into it again when it comes back into view.
                        childView?.tag = false
                    }
                }

            }
        }
    }

    /**
     * 当页面滚动时检测推荐列表广告展示
     */
    internal fun checkShowRecommendAdFromScroll() {
        // Same visibility scheme as the content check, applied to recommend rows. Item type picks
        // the native layout: AD_Native1 uses Native1, AD_PUSH uses Native9_3, TOP_AD_PUSH uses
        // Native11.
        val visibleRect = Rect()

        //获取viewScroll的点击区域
        binding.viewScroll.getHitRect(visibleRect)
        //viewScroll可见时才检测广告
        if (binding.viewScroll.getLocalVisibleRect(visibleRect)) {
            val layoutManager = binding.rvRecommend.layoutManager
            recommendAdapter.newsBeanList.forEachIndexed { index, any ->
                val dataBean = any as NewsData.NewsLocalBean
                if (dataBean.itemType == NewsData.NewsItemType.AD_Native1) {
                    val childView = layoutManager?.findViewByPosition(index)
                    //代表banner可见，可以进行加载广告banner广告
                    if (childView != null && childView.getLocalVisibleRect(visibleRect)) {
                        // The prefix depends on whether WeatherParticularsActivity is in the
                        // activity stack. Outside it, adPosition 2 gives
                        // "News_Details_Recommend_2".
                        val su =
                            if (CtxActivityManger.hasAct(WeatherParticularsActivity::class.java.name))
                                "Weather_NewsDetail_Recommend_List_" else
                                "News_Details_Recommend_"
                        val placeId = "${su}${dataBean.adPosition}"
                        showAd(
                            childView,
                            index,
                            placeId,
                            binding.rvRecommend,
                            NativeType.Native1
                        )
                    } else {
                        childView?.tag = false
                    }
                } else if (dataBean.itemType == NewsData.NewsItemType.AD_PUSH) {
                    val childView = layoutManager?.findViewByPosition(index)
                    //代表banner可见，可以进行加载广告banner广告
                    if (childView != null && childView.getLocalVisibleRect(visibleRect)) {
                        val su =
                            if (CtxActivityManger.hasAct(WeatherParticularsActivity::class.java.name))
                                "Weather_NewsDetail_Recommend_List_" else
                                "News_Details_Recommend_"
                        val placeId = "${su}${dataBean.adPosition}"
                        showAd(childView, index, placeId, binding.rvRecommend, NativeType.Native9_3)
                    } else {
                        childView?.tag = false
                    }
                } else if (dataBean.itemType == NewsData.NewsItemType.TOP_AD_PUSH) {
                    val childView = layoutManager?.findViewByPosition(index)
                    //代表banner可见，可以进行加载广告banner广告
                    if (childView != null && childView.getLocalVisibleRect(visibleRect)) {
                        val su =
                            if (CtxActivityManger.hasAct(WeatherParticularsActivity::class.java.name))
                                "Weather_NewsDetail_Recommend_List_" else
                                "News_Details_Recommend_"
                        val placeId = "${su}${dataBean.adPosition}"
                        showAd(childView, index, placeId, binding.rvRecommend, NativeType.Native11)
                    } else {
                        childView?.tag = false
                    }
                }
            }
        }
    }

    /**
     * Adopts the loaded item as the page state. Only the first true flag among isVideo, isVoice
     * and isHasImage is used, and reading the matching lazy property is enough to inflate that
     * stub and start its media.
     */
    private fun dealPageData(
        newsInfo: NewsInfo
    ) {
        this.newsInfo = newsInfo
        binding.tvMediaUrl.text = newsInfo.linkUrl
        binding.tvTitle.text = newsInfo.title
        // A blank icon falls back to the oval placeholder drawable.
        if (!newsInfo.mediaIcon.isBlank()) {
            Glide.with(this)
                .load(newsInfo.mediaIcon).into(binding.ivSource)
        } else {
            binding.ivSource.setImageResource(R.drawable.bg_oval_c2)
        }
        binding.tvSource.text = newsInfo.mediaName
        binding.tvTime.text =
            NewsUtil.getHowLongAgo(
                this, newsInfo.publishTime
            )
        if (newsInfo.isVideo) {
            layoutVideoBinding
        } else if (newsInfo.isVoice) {
            layoutVoiceBinding
        } else if (newsInfo.isHasImage) {
            layoutImageBinding
        }
        var list = NewsData.parseContent(newsInfo.content)
        // parseRow is given tvParse to lay out the rows, and runs in lifecycleScope, so it stops
        // with the page. setNewInstance replaces the whole content list.
        lifecycleScope.launch(Dispatchers.Main) {
            list =
                NewsUtil.parseRow(list, binding.tvParse)
            newsContentAdapter.setNewInstance(list.toMutableList())
            //检测可见区域的广告
            binding.viewScroll.post {
                checkShowContentAdFromScroll()
                checkShowRecommendAdFromScroll()
            }
        }
        binding.tvViewAll.visibility = View.VISIBLE
    }

    /**
     * A ViewStub removes itself from its parent when inflated, so a null parent means inflated.
     * Checking this, rather than reading the lazy property, avoids inflating the stub.
     */
    private fun isLayoutVideoBindingInflated(): Boolean {
        return binding.vsVideo.parent == null
    }

    private fun isLayoutVoiceBindingInflated(): Boolean {
        return binding.vsVoice.parent == null
    }

    /**
     * The pending cover hide is removed before the WebView is destroyed. The player is released
     * only when the voice stub was inflated.
     */
    override fun onDestroy() {
        if (newsInfo?.isVideo == true && isLayoutVideoBindingInflated()) {
            layoutVideoBinding.webView.removeCallbacks(hideCoverRunnable)
            layoutVideoBinding.webView.destroy()
        }
        if (newsInfo?.isVoice == true && isLayoutVoiceBindingInflated()) {
            simpleMediaPlayer?.release()
        }
        super.onDestroy()
    }

    /**
     * Pauses media so nothing plays while the page is in the background. The user-pause flag is
     * left unchanged.
     */
    override fun onPause() {
        if (newsInfo?.isVideo == true && isLayoutVideoBindingInflated()) {
            layoutVideoBinding.webView.onPause()
        }
        if (newsInfo?.isVoice == true && isLayoutVoiceBindingInflated()) {
            simpleMediaPlayer?.pause()
        }
        super.onPause()
    }

    /**
     * The first onResume after onCreate usually comes before the async load has inflated any stub,
     * so both branches are skipped. Voice resumes only if the user did not pause it, and both play
     * icons switch to pause.
     */
    override fun onResume() {
        if (newsInfo?.isVideo == true && isLayoutVideoBindingInflated()) {
            layoutVideoBinding.webView.onResume()

        }
        if (newsInfo?.isVoice == true && isLayoutVoiceBindingInflated()) {
            if (!isUserPauseVoice) {
                simpleMediaPlayer?.resume()
                layoutVoiceBinding.ivPlay.setImageResource(R.drawable.svg_details_pause)
                this@NewsDetailsActivity.binding.ivVoice.setImageResource(R.drawable.svg_details_pause)
            }
        }
        super.onResume()
    }

    /**
     * Toggles playback and keeps both icons in sync. Example: after the clip ends,
     * isVoiceCompletion is true, so a tap calls restart and clears the flag. Otherwise a tap calls
     * resume.
     */
    private fun voicePlayClick() {
        if (simpleMediaPlayer?.isPlaying() == true) {
            simpleMediaPlayer?.pause()
            isUserPauseVoice = true
            layoutVoiceBinding.ivPlay.setImageResource(R.drawable.svg_details_play)
            this@NewsDetailsActivity.binding.ivVoice.setImageResource(R.drawable.svg_details_play)
        } else {
            isUserPauseVoice = false
            if (isVoiceCompletion) {
                isVoiceCompletion = false
                simpleMediaPlayer?.restart()
            } else {
                simpleMediaPlayer?.resume()
            }
            layoutVoiceBinding.ivPlay.setImageResource(R.drawable.svg_details_pause)
            this@NewsDetailsActivity.binding.ivVoice.setImageResource(R.drawable.svg_details_pause)
        }
    }


    /**
     * duration is treated as seconds. For a duration of 95, the bar max becomes 95 and the label
     * is mSecondToTime(0) + "/" + mSecondToTime(95000).
     */
    private fun onVoicePrepared(
        binding: LayoutNewsDetailsVoiceBinding,
        duration: Int
    ) {

        binding.ivPlay.setImageResource(R.drawable.svg_details_pause)
        this@NewsDetailsActivity.binding.ivVoice.setImageResource(R.drawable.svg_details_pause)
        binding.seekBar.max = duration
        binding.seekBar.progress = 0
        binding.tvTime.text = DateUtils.mSecondToTime(0L) +
                "/" + DateUtils.mSecondToTime(binding.seekBar.max * 1000L)
    }

    /**
     * progress uses the same seconds scale as max, so it is multiplied by 1000 before formatting.
     */
    private fun onVoiceProgress(
        binding: LayoutNewsDetailsVoiceBinding,
        progress: Int
    ) {
        binding.seekBar.progress = progress
        binding.tvTime.text = DateUtils.mSecondToTime(
            progress * 1000L
        ) +
                "/" + DateUtils.mSecondToTime(binding.seekBar.max * 1000L)
    }

    /**
     * Only flags completion and shows the play icon. The seek bar and time label keep their last
     * values.
     */
    private fun onVoiceCompletion(
        binding: LayoutNewsDetailsVoiceBinding
    ) {
        isVoiceCompletion = true
        binding.ivPlay.setImageResource(R.drawable.svg_details_play)
        this@NewsDetailsActivity.binding.ivVoice.setImageResource(R.drawable.svg_details_play)
    }


    override fun observe() {

    }

    /**
     * A tag of true on the row means an ad was already requested for it, so the call returns
     * early. The view holder for position i must exist, or the cast throws. A load goes ahead when
     * a native ad is ready or when the row's error view is showing.
     */
    private fun showAd(childView: View?, i: Int, placeId: String?,
                       recycler: RecyclerView, nativeType: NativeType){
        if (childView?.tag == true) {
            return
        }
        val viewHolder = recycler.
        findViewHolderForLayoutPosition(i) as BaseViewHolder
        var errorView  = viewHolder.getView<View>(R.id.ad_error)
        if (AdControl.isReady(ADType.NATIVE) || (errorView!=null && errorView.visibility== View.VISIBLE)) {
            //通过tag标记已经展示广告，防止重复展示
            childView?.tag = true
            // The first child of the item view is hidden at once. onStartShow shows it again and
            // removes the top and bottom padding, and onShowed hides the error view.
            AdControl.showNative(
                viewHolder.getView<ViewGroup>(R.id.rl_ad), nativeType, placeId ?: "", {
                    (viewHolder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                }, object : AdListenerAdapter() {
                    override fun onNoReady() {
                        super.onNoReady()
                    }

                    override fun onShowed(
                        platform: Platform,
                        adId: String,
                        revenue: Double,
                        reportPingBack: Boolean,
                        isReportAdImpression: Boolean
                    ) {
                        super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                        viewHolder.getView<View>(R.id.ad_error).visibility = View.GONE
                    }

                    override fun onStartShow() {
                        super.onStartShow()
                        viewHolder.itemView.setPadding(
                            viewHolder.itemView.paddingLeft,
                            0,
                            viewHolder.itemView.paddingRight,
                            0
                        )
                        (viewHolder.itemView as ViewGroup).getChildAt(0).visibility =
                            View.VISIBLE
                    }
                }
            )
        }

    }
}
