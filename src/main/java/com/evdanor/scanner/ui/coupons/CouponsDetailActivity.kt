/*
 * Shows the detail screen for one coupon. The coupon comes from the launching intent; the screen
 * marks it read, shows its title, code and icon, and lets the user copy the code. Below it, a list
 * recommends other unread, unexpired coupons of the same type, with a native ad row after every
 * sixth one. Ads are driven by scrolling: each scroll change checks whether the top ad block and
 * any ad rows are on screen, and a view tag of true marks a slot already requested so repeat
 * events skip it until it leaves view. Tapping a recommendation opens another instance of this
 * screen, and back goes through an interstitial before finishing.
 */
package com.evdanor.scanner.ui.coupons

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import viewclick.onClick as debounceClick
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityCouponsDetailBinding
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.network.entity.resp.CouponsItem
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.coupons.CouponsItemFragment.AdapterBean
import com.evdanor.scanner.ui.coupons.CouponsItemFragment.ItemType
import com.evdanor.scanner.utils.DisplayUtil as CommonUtils
import java.util.ArrayList
import ad.callback.AdListenerAdapter
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class CouponsDetailActivity : BaseActivity() {
    companion object {
        /**
         * Extra key that start writes and onCreate reads back with getSerializableExtra. The
         * coupon must travel as a Serializable, otherwise the safe cast yields null and the screen
         * closes at once.
         */
        val KEY_COUPONS_ITEM = "keyCouponsItem"
        fun start(context: Context, couponsItem: CouponsItem) {
            val intent = Intent(context, CouponsDetailActivity::class.java)
            intent.putExtra(KEY_COUPONS_ITEM, couponsItem)
            context.startActivity(intent)
        }

    }

    /**
     * Base placement id for ads in the recommendation list. loadData and showAd append a 1-based
     * ad number to it, so the second ad row asks about "CouponsDetails_List_2".
     */
    private fun getPlaceId() = "CouponsDetails_List_"
    private lateinit var binding: ActivityCouponsDetailBinding

    /**
     * Looked up lazily, so the system service is fetched only on the first copy.
     */
    private val clipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * Set once in onCreate. The rest of the class dereferences it with !!, relying on onCreate
     * returning early when it is null.
     */
    private var mCouponsItem: CouponsItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the content draw under the now transparent status bar. statusBarsByHeight is called
        // on the header view near the end of onCreate.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.statusBarColor = Color.TRANSPARENT
        actionBar?.hide()

        super.onCreate(savedInstanceState)
        binding = ActivityCouponsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast yields null if the extra is missing or of another type; the screen then
        // finishes before any reporting, marking or loading runs.
        mCouponsItem = intent.getSerializableExtra(KEY_COUPONS_ITEM) as? CouponsItem
        if (mCouponsItem == null) {
            finish()
            return
        }
        reportShow()

        // Recorded before loadData runs, so loadData's checkHadRead filter can drop the coupon
        // being viewed from its own recommendation list.
        CouponsRepository.addReadCouponsId(mCouponsItem!!.type, mCouponsItem!!.id)

        // The scroll view claims focus ahead of its descendants, which keeps a child such as the
        // recommendation list from taking focus itself.
        binding.scrollView.isFocusableInTouchMode = true
        binding.scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS

        // First access of the lazy adapter, which builds it together with its footer and click
        // handling.
        binding.rvRecommend.adapter = adapter

        loadData()

        binding.tvCouponsTitle.text = mCouponsItem?.title
        binding.tvCouponsCode.text = mCouponsItem?.code

        binding.tvCopy.debounceClick {
            copyToClipboard(mCouponsItem!!.code)
        }
        binding.ivBack.debounceClick {
            onBackPressed()
        }
        // Icon source depends on the flavor. In both branches a local drawable is preferred;
        // otherwise the Qs flavor loads the cover of the coupon's type, and the other flavor loads
        // the coupon's own image at a fixed size.
        if (ScanApp.flavor.isCouponsFromQs()) {
            CouponsRepository.getCouponsType(mCouponsItem!!.type, this) { typeItem ->
                if (!isFinishing && !isDestroyed) {
                    binding.ivCouponsIcon.post {
                        val localImgByType = CouponsRepository.getLocalImgByType(typeItem.type)
                        // -1 from getLocalImgByType means there is no bundled drawable for this
                        // type, so the image is loaded remotely.
                        if (localImgByType != -1) {
                            binding.ivCouponsIcon.setImageResource(localImgByType)
                        } else {
                            Glide.with(this)
                                .load(typeItem.coverUrl)
                                .apply(
                                    RequestOptions()
                                        .placeholder(R.drawable.bg_radius8_c2)
                                        .error(R.drawable.bg_radius8_c2)
                                )
                                .into(binding.ivCouponsIcon)
                        }
                    }
                }
            }
        } else {
            // Only this flavor forces the icon to 114 by 86 dp; the Qs branch keeps the size from
            // the layout.
            updateLayoutSize(
                binding.ivCouponsIcon,
                width = CommonUtils.dipToPixels(this, 114),
                height = CommonUtils.dipToPixels(this, 86)
            )
            binding.ivCouponsIcon.post {
                val localImgByType = CouponsRepository.getLocalImgByType(mCouponsItem!!.type)
                if (localImgByType != -1) {
                    binding.ivCouponsIcon.setImageResource(localImgByType)
                } else {
                    Glide.with(this)
                        .load(mCouponsItem?.imgUrl)
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.bg_radius8_c2)
                                .error(R.drawable.bg_radius8_c2)
                        )
                        .into(binding.ivCouponsIcon)
                }
            }
        }

        // Every scroll change re-checks both ad areas: the single block at the top and the ad rows
        // inside the recommendation list.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            checkShowNative()
            checkShowAdFromScroll() // 检查recommend_list中的广告显示
        })
        // Posted so the first check runs after layout, letting an ad block that is visible without
        // scrolling be filled.
        binding.scrollView.post {
            checkShowNative()
        }

        statusBarsByHeight(binding.ivHeader, 48)
        updateRtlLayout()
    }

    override fun observe() {}

    /**
     * Shows the top native ad once it scrolls into view. The Rect is overwritten by
     * getLocalVisibleRect, whose result tells whether any part of the ad view is on screen. The
     * root's tag is set to true while the view stays visible, so only one request is made per
     * visit; scrolling it out resets the tag, and the next appearance requests again. A request is
     * made only while the placeholder is still shown or a native ad is ready.
     */
    private fun checkShowNative() {
        val rect = Rect()
        binding.scrollView.getHitRect(rect)
        val adVisible = binding.viewAd.root.getLocalVisibleRect(rect)
        if (adVisible) {
            if (binding.viewAd.ivPlaceHolder.isVisible || AdControl.isReady(ADType.NATIVE)) {
                if (binding.viewAd.root.tag == true) {
                    return
                }
                binding.viewAd.root.tag = true
                AdControl.showNative(
                    binding.viewAd.rlAd,
                    NativeType.Native2,
                    "CouponsDetails",
                    {
                        // Hides the whole ad block when this callback fires, like onNoReady below.
                        binding.viewAd?.root?.isVisible = false
                    },
                    object : AdListenerAdapter() {
                        override fun onStartShow() {
                            super.onStartShow()
                            binding.viewAd?.root?.isVisible = true
                        }

                        override fun onNoReady() {
                            super.onNoReady()
                            binding.viewAd?.root?.isVisible = false
                        }

                        override fun onShowed(
                            platform: Platform?,
                            adId: String?,
                            revenue: Double,
                            reportPingBack: Boolean,
                            isReportAdImpression: Boolean,
                        ) {
                            super.onShowed(
                                platform,
                                adId,
                                revenue,
                                reportPingBack,
                                isReportAdImpression
                            )
                            // Once the ad has rendered, the placeholder image is no longer needed.
                            binding.viewAd?.ivPlaceHolder?.isVisible = false
                        }
                    }
                )
            }

        } else {
            binding.viewAd.root.tag = false
        }
    }

    /**
     * Binds the recommendation rows, keyed by ItemType ordinals: coupon rows use item_coupons, ad
     * rows use the flavor's placeholder layout. It is an inner class so binding can reach the
     * screen's coupon and lifecycle state.
     */
    inner class RvAdapter :
        BaseMultiItemQuickAdapter<AdapterBean, BaseViewHolder>() {
        init {
            addChildClickViewIds(R.id.root_code)

            addItemType(ItemType.Code.ordinal, R.layout.item_coupons)
            addItemType(ItemType.AD.ordinal, ScanApp.flavor.getCouponsAdPlaceHolderLayout())
        }

        override fun convert(
            holder: BaseViewHolder,
            item: AdapterBean,
        ) {
            when (holder.itemViewType) {
                ItemType.Code.ordinal -> {
                    item.couponsBean?.also {
                        holder.setText(R.id.tv_title, it.title)
                        val iv = holder.getView<ShapeableImageView>(R.id.iv_left_img)

                        // Looked up from the type of the coupon shown on this screen, not from the
                        // bound row's coupon.
                        val localImgByType =
                            CouponsRepository.getLocalImgByType(mCouponsItem!!.type)
                        if (ScanApp.flavor.isCouponsFromQs()) {
                            // In the Qs flavor each bound row fetches its type, then fills the
                            // circle-cropped platform icon, the platform name, and the cover image
                            // (a local drawable still wins). The callback is skipped once the
                            // screen is finishing or destroyed.
                            CouponsRepository.getCouponsType(item.couponsBean!!.type, this@CouponsDetailActivity) { typeItem ->
                                if (!isFinishing && !isDestroyed) {
                                    val ivPlatformIcon = holder.getView<ImageView>(R.id.iv_platform_icon)
                                    Glide.with(holder.itemView.context)
                                        .load(typeItem.iconUrl)
                                        .transform(CircleCrop())
                                        .into(ivPlatformIcon)
                                    holder.setText(R.id.tv_platform_name, typeItem.name)
                                    if (localImgByType != -1) {
                                        iv.setImageResource(localImgByType)
                                    } else {
                                        Glide.with(holder.itemView.context)
                                            .load(typeItem.coverUrl)
                                            .apply(
                                                RequestOptions()
                                                    .placeholder(R.drawable.bg_radius8_c2)
                                                    .error(R.drawable.bg_radius8_c2)
                                            )
                                            .into(iv)
                                    }
                                }
                            }
                        } else {
                            if (localImgByType != -1) {
                                iv.setImageResource(localImgByType)
                            } else {
                                Glide.with(holder.itemView.context)
                                    .load(item.couponsBean?.imgUrl)
                                    .apply(
                                        RequestOptions()
                                            .placeholder(R.drawable.bg_radius8_c2)
                                            .error(R.drawable.bg_radius8_c2)
                                    )
                                    .into(iv)
                            }
                        }
                    }
                }

                // Ad rows are left as bound. checkShowAdFromScroll fills them through showAd when
                // they scroll into view.
                ItemType.AD.ordinal -> {
                }
            }
        }

    }

    private fun copyToClipboard(text: String) {
        // The copy event is reported before the clip is written, so it is tracked even if setting
        // the clip fails.
        reportCopy()
        val data = ClipData.newPlainText("", text)
        clipboardManager.setPrimaryClip(data)
        ToastUtils.showShort(R.string.activity_barcode_copied)
    }

    /**
     * Builds the recommendation rows from coupons of the current type, dropping read and expired
     * ones. After every sixth kept coupon an ad row is inserted, but only if native ads may show
     * for both the base placement and the next numbered one. For example, 13 eligible coupons with
     * ads allowed give 6 coupons, ad 1, 6 coupons, ad 2, 1 coupon: 15 rows. If placement 1 is
     * refused at index 5, page stays 0, and index 11 tries placement 1 again.
     */
    private fun loadData() {
        CouponsRepository.getCouponsListByType(this, mCouponsItem!!.type) {
            val newList = ArrayList<CouponsItem>()
            it.forEach { bean ->
                if (!CouponsRepository.checkHadRead(bean.type, bean.id) && !bean.isExpired()) {
                    newList.add(bean)
                }
            }

            val adapterList = ArrayList<AdapterBean>()
            // Number of ad rows inserted so far; page + 1 is stored in each ad row's AdapterBean
            // and later used to build its placement id.
            var page = 0
            newList.forEachIndexed { index, couponsItem ->
                adapterList.add(AdapterBean(couponsItem, ItemType.Code.ordinal))
                val canShow = AdControl.isCanShow(ADType.NATIVE, getPlaceId())
                // 每6条数据后插入一个广告位
                if (canShow && (index + 1) % 6 == 0 && AdControl.isCanShow(
                        ADType.NATIVE,
                        getPlaceId() + (page + 1)
                    )
                ) {
                    adapterList.add(
                        AdapterBean(
                            null,
                            ItemType.AD.ordinal,
                            page + 1
                        )
                    )
                    page++
                }
            }

            // Replaces the whole list. When no rows remain, the title and the list are both
            // hidden, which also makes checkShowAdFromScroll return early.
            adapter.setList(adapterList)
            binding.tvRecommendTitle.isVisible = adapterList.isNotEmpty()
            binding.rvRecommend.isVisible = adapterList.isNotEmpty()
        }

    }


    /**
     * The footer is a blank 70 dp view at the end of the list. Clicking a coupon row opens a new
     * detail screen for that coupon; clicks on ad rows are ignored.
     */
    private val adapter by lazy {
        RvAdapter().apply {
            setFooterView(View(this@CouponsDetailActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ConvertUtils.dp2px(70f)
                )
            })
            setOnItemClickListener { _, _, position ->
                val itemViewType = getItemViewType(position)
                if (itemViewType == ItemType.Code.ordinal && data[position].couponsBean != null) {
                    val couponsBean = data[position].couponsBean!!
                    start(this@CouponsDetailActivity, couponsBean)
                }
            }
        }
    }

    /**
     * Writes the size into the view's existing layout params and requests a new layout so the
     * change takes effect.
     */
    private fun updateLayoutSize(imageView: ImageView, width: Int, height: Int) {
        val layoutParams = imageView.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        imageView.requestLayout()
    }

    /**
     * Back does not call super. The screen finishes only from the interstitial listener, either
     * when showing fails or when the ad is closed.
     */
    override fun onBackPressed() {
        AdControl.showInter(
            this@CouponsDetailActivity,
            "CouponsDetails_Back",
            object : AdListenerAdapter() {
                override fun onFail() {
                    super.onFail()
                    finish()
                }

                override fun onClose() {
                    super.onClose()
                    finish()
                }
            })
    }

    /**
     * Resolves the coupon's type name from the type list for the show event; an unknown type is
     * reported with an empty name.
     */
    private fun reportShow() {
        CouponsRepository.getCouponsTypeList(this) {
            val name = it.firstOrNull { it.type == mCouponsItem!!.type }?.name ?: ""
            EventReport.track(
                "CouponsDetails_Show",
                "From" to name,
            )
        }
    }

    private fun reportCopy() {
        CouponsRepository.getCouponsTypeList(this) {
            EventReport.track(
                "CouponsDetails_Copy_Click",
                "From" to (it.firstOrNull { it.type == mCouponsItem!!.type }?.name ?: ""),
            )
        }
    }


    /**
     * Fills the ad row at adapter index position, using listPosition as the ad number in the
     * placement id. The row's tag blocks repeat requests while it stays visible. The holder is
     * cast without a null check, so it relies on the caller having found a laid-out view at that
     * position. A request is made only if a native ad is ready or the row still shows its
     * placeholder.
     */
    private fun showAd(view: View?, position: Int, listPosition: Int) {
        if (view?.tag == true) {
            return
        }
        val holder =
            binding.rvRecommend.findViewHolderForLayoutPosition(position) as BaseViewHolder
        val isAdPlaceholderShow = holder.getView<View>(R.id.iv_place_holder)?.isVisible == true

        if (AdControl.isReady(ADType.NATIVE) || isAdPlaceholderShow) {
            view?.tag = true
            AdControl.showNative(
                holder.getView<ViewGroup>(R.id.rl_ad),
                ScanApp.flavor.getCouponsNativeType(),
                getPlaceId() + listPosition,
                {
                    (holder.itemView as ViewGroup).getChildAt(0).isVisible = false
                },
                object : AdListenerAdapter() {
                    override fun onNoReady() {
                        super.onNoReady()
                        // With no ad ready, the row's vertical padding drops to 1 px and its first
                        // child is hidden, collapsing the row almost to nothing.
                        holder.itemView.setPadding(
                            holder.itemView.paddingLeft,
                            1,
                            holder.itemView.paddingRight,
                            1
                        )
                        (holder.itemView as ViewGroup).getChildAt(0).isVisible = false
                    }

                    override fun onStartShow() {
                        super.onStartShow()
                        // Restores zero vertical padding and shows the first child again, undoing
                        // a collapse from an earlier onNoReady.
                        holder.itemView.setPadding(
                            holder.itemView.paddingLeft,
                            0,
                            holder.itemView.paddingRight,
                            0
                        )
                        (holder.itemView as ViewGroup).getChildAt(0).isVisible = true
                    }

                    override fun onShowed(
                        platform: Platform?,
                        adId: String?,
                        revenue: Double,
                        reportPingBack: Boolean,
                        isReportAdImpression: Boolean,
                    ) {
                        super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                        holder.getView<View>(R.id.iv_place_holder).isVisible = false
                    }
                }
            )
        }
    }

    private fun updateRtlLayout() {
        // Mirrors the copy button and the code text horizontally when the layout is right to left.
        binding.tvCopy.scaleX = (-1.0f).takeIf { binding.isRTL } ?: 1.0f
        binding.tvCouponsCode.scaleX = (-1.0f).takeIf { binding.isRTL } ?: 1.0f
    }


    /**
     * Runs on every scroll. It returns unless the list is shown and partly on screen, then walks
     * every ad row in the data. Rows whose view is laid out and at least partly visible go to
     * showAd. Rows that are off screen have their tag reset to false, so they request again when
     * they come back. Rows with no laid-out view are skipped because targetView is null.
     */
    fun checkShowAdFromScroll() {
        if (!binding.rvRecommend.isVisible) {
            return
        }
        val rect = Rect()
        binding.scrollView.getHitRect(rect)
        val adVisible = binding.rvRecommend.getLocalVisibleRect(rect)

        if (!adVisible) return

        val layoutManager = binding.rvRecommend.layoutManager
        adapter.data.forEachIndexed { index, item ->
            if (item.itemType == ItemType.AD.ordinal) {
                val targetView = layoutManager?.findViewByPosition(index)
                if (targetView?.getLocalVisibleRect(rect) == true) {
                    showAd(targetView, index, item.position)
                } else {
                    targetView?.tag = false
                }
            }
        }

    }
}
