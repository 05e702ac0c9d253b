/*
 * Shows one coupon category as a list: coupons are loaded through CouponsRepository on resume, on
 * a VIP change event, on the refresh text and on swipe-to-refresh, and every result goes to
 * onCouponsLoaded. That method drops expired coupons, inserts native-ad placeholder rows between
 * them and hands the mixed rows to the multi-type RvAdapter. Coupon rows are bound in convert,
 * while ad rows request their ad only when attached to the window, guarded by the item view's tag.
 * The empty-state layout is sized after layout to fill the gap between the list container and the
 * activity's bottom tab.
 */
package com.evdanor.scanner.ui.coupons

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import ad.callback.AdListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.databinding.FragmentCouponsItemBinding
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.network.entity.resp.CouponsItem
import com.evdanor.scanner.network.entity.resp.TypeItem
import com.evdanor.scanner.utils.DisplayUtil
import kotlinx.coroutines.Dispatchers
import viewclick.onClick as click
import poly.ad.core.ADType
import poly.ad.model.Platform
import kotlin.math.abs

class CouponsItemFragment : BaseFragment() {

    /**
     * Starts at -1, is set from the arguments in onCreate and is then replaced by
     * CouponsFragment.getCurrencyType() on every resume; a negative value skips the resume load,
     * but the refresh paths pass it to the repository as it is.
     */
    private var type = -1

    /**
     * Instance property, so newInstance reads the key from the fresh fragment it just built;
     * onCreate reads the same key back.
     */
    private val ARG_PARAM1 = "param1"

    /**
     * Non-null only between onCreateView and onDestroyView; most callbacks use _binding?.also so a
     * load finishing after the view is gone does nothing.
     */
    var _binding: FragmentCouponsItemBinding? = null
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance on first use and reattached to each new RecyclerView in
     * initView.
     */
    private val adapter by lazy { createAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): CouponsItemFragment {
            val fragment = CouponsItemFragment()
            val args = Bundle()
            args.putInt(fragment.ARG_PARAM1, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        _binding?.also { binding ->
            ScanApp.flavor.updateCouponsEmptyIcon(binding.ivEmptyIcon)
            binding.recyclerView.adapter = adapter
            if (ScanApp.flavor.isQrsnFlavor()) {
                // Divider rows are drawn only in this flavor.
                binding.recyclerView.addItemDecoration(CustomDividerItemDecoration(this.requireContext()))
            }

            updateEmptyLayout()
            // Both manual refresh paths force isRefresh = true, while resume and VIP events use
            // the default false.
            binding.tvRefresh.click {
                loadData(true)
            }

            binding.swipeRefresh.setOnRefreshListener {
                loadData(true)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onCouponsLoaded(list: ArrayList<CouponsItem>) {
        val newList = arrayListOf<CouponsItem>()
        list.forEach { c ->
            if (!c.isExpired()) {
                newList.add(c)
            }
        }
        val listData = arrayListOf<AdapterBean>()

        var adPosition = 0

        newList.forEachIndexed { index, behavior ->
            val data = AdapterBean(behavior, ItemType.Code.ordinal)
            listData.add(data)

            // Id the next ad would use, e.g. "Coupons_List_1" before any ad is added; if a check
            // fails, adPosition does not advance, so the next eligible slot retries the same id.
            val adPlaceId = getPlaceId() + (adPosition + 1)
            // Requires both the bare prefix place and the numbered place to be showable.
            if (AdControl.isCanShow(
                    ADType.NATIVE,
                    getPlaceId()
                ) && (index == 0 || index % 6 == 0) && AdControl.isCanShow(ADType.NATIVE, adPlaceId)
            ) {

                val adPlaceIndex = ++adPosition
                listData.add(AdapterBean(couponsBean = null, ItemType.AD.ordinal, position = adPlaceIndex))
            }
        }

        ScanApp.flavor.setDiscoverListView(adapter, DisplayUtil.dp2px(12f))

        adapter.setList(listData)

        // Ad rows are only added next to coupons, so the list is empty exactly when no coupon is
        // unexpired.
        checkEmptyView(listData.isEmpty())

        _binding?.also {
            it.swipeRefresh.isRefreshing = false
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // Overrides the argument value on every resume.
        type = CouponsFragment.getCurrencyType()
        if (type >= 0) {
            loadData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCouponsItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is fragment-scoped and outlives the view, so it is unhooked from the
        // RecyclerView before the binding is dropped.
        _binding?.recyclerView?.adapter = null
        _binding = null
    }

    override fun observe() {
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).observeEvent(
            this,
            VipChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) {
            loadData()
        }
    }

    private fun loadData(isRefresh: Boolean = false) {//给isRefresh参数一个默认值
        // The fragment is passed as the owner of the request; the resulting list always goes
        // through onCouponsLoaded.
        CouponsRepository.getCouponsListByType(this, type, isRefresh) { list ->
            onCouponsLoaded(list)
        }
    }

    private fun getPlaceId(): String {
        // Prefix for ad place ids: used bare as a gate and with a 1-based ad index appended for
        // each ad row.
        return "Coupons_List_"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            type = it.getInt(ARG_PARAM1)
        }
    }

    private fun checkEmptyView(isShow: Boolean) {
        _binding?.also {
            it.llEmpty.visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow) {
                // This also removes the 70dp footer from createAdapter, which is added only once
                // per adapter.
                adapter.removeAllFooterView()
                adapter.removeAllHeaderView()
            }
        }
    }

    /**
     * Draws a 1px line in colour c1_1_start under a coupon row when the next row is also a coupon,
     * so no line appears next to ad rows or the footer.
     */
    class CustomDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val paint = Paint().apply {
            color = resToColor(R.color.c1_1_start)
        }
        private val height = 1 // 分割线高度

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            try {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight

                val childCount = parent.childCount
                val adapter = parent.adapter ?: return

                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)





                    // Example: with itemCount 5, positions 0 to 2 qualify, so position + 1 is
                    // always a valid index; any exception here, such as one from a -1 position, is
                    // swallowed by the catch.
                    if (position < adapter.itemCount - 2 &&
                        adapter.getItemViewType(position) == ItemType.Code.ordinal &&
                        adapter.getItemViewType(position + 1) == ItemType.Code.ordinal
                    ) {
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        // No item offsets are reserved, so the line is painted over whatever lies
                        // just below the child's bottom margin.
                        val top = child.bottom + params.bottomMargin
                        val bottom = top + height

                        canvas.drawRect(
                            left.toFloat(),
                            top.toFloat(),
                            right.toFloat(),
                            bottom.toFloat(),
                            paint
                        )
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    private fun updateEmptyLayout() {
        _binding?.also { binding ->
            binding.flContainer.post {
                postEmptyLayoutUpdate(binding)
            }
        }
    }

    /**
     * Example: container top at y=300 and tab top at y=1800 give an empty layout 1500px tall; abs
     * keeps it positive if the order flips. A host that is not MainActivity throws in the cast,
     * the catch swallows it and the height stays unchanged.
     */
    private fun postEmptyLayoutUpdate(binding: FragmentCouponsItemBinding) {
        try {
            val topY = getViewOnScreenLocationY(binding.flContainer)
            val bottomY = getViewOnScreenLocationY(
                (activity as MainActivity).getBottomTabView()
            )
            val targetHeight = abs(bottomY - topY)
            binding.llEmpty.layoutParams.height = targetHeight
            binding.llEmpty.requestLayout()
        } catch (e: Exception) {
        }
    }

    private fun getViewOnScreenLocationY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Index 1 of getLocationOnScreen's output is the view's top edge in screen pixels.
        return location[1]
    }

    /**
     * Coupon rows carry couponsBean; ad rows have a null couponsBean and a 1-based position that
     * picks their place id.
     */
    data class AdapterBean(
        val couponsBean: CouponsItem? = null,
        override val itemType: Int,
        val position: Int = 0,
    ) : MultiItemEntity


    @SuppressLint("NotifyDataSetChanged", "CheckResult")
    inner class RvAdapter : BaseMultiItemQuickAdapter<AdapterBean, BaseViewHolder>() {

        init {
            addChildClickViewIds(R.id.root_code)
            addItemType(ItemType.Code.ordinal, R.layout.item_coupons)
            addItemType(ItemType.AD.ordinal, ScanApp.flavor.getCouponsAdPlaceHolderLayout())
        }


        public override fun convert(holder: BaseViewHolder, item: AdapterBean) {
            // Only coupon rows are bound here; ad rows are filled in onViewAttachedToWindow.
            if (holder.itemViewType == ItemType.Code.ordinal) {
                item.couponsBean?.also { bean ->
                    holder.setText(R.id.tv_title, bean.title)
                    val ivLeftImg = holder.getView<ShapeableImageView>(R.id.iv_left_img)
                    holder.itemView.click {
                        onCouponClicked(this@CouponsItemFragment, item, it)
                    }

                    if (ScanApp.flavor.isCouponsFromQs()) {
                        // The tag records which item the recycled view now shows; the async type
                        // callback checks it by identity, so a view rebound to another coupon
                        // before the reply ignores the stale result.
                        ivLeftImg.tag = item
                        CouponsRepository.getCouponsType(
                            item.couponsBean!!.type,
                            this@CouponsItemFragment
                        ) { typeItem ->
                            if (ivLeftImg.tag === item) {
                                onPlatformLoaded(this@CouponsItemFragment, holder, item, ivLeftImg, typeItem)
                            }
                        }
                    } else {
                        // -1 means no bundled image for this type, so the coupon's imgUrl is
                        // loaded instead, with the same drawable as placeholder and error image.
                        val localImgByType =
                            CouponsRepository.getLocalImgByType(item.couponsBean!!.type)
                        if (localImgByType != -1) {
                            ivLeftImg.setImageResource(localImgByType)
                        } else {
                            val ivLeftImgOptions = RequestOptions()
                                .placeholder(R.drawable.bg_radius8_c2)  // 设置加载中显示的图片
                                .error(R.drawable.bg_radius8_c2)        // 设置加载失败显示的图片
                            holder.itemView.context.let {
                                Glide.with(it)
                                    .load(item.couponsBean?.imgUrl)
                                    .apply(ivLeftImgOptions)  // Apply the options

                                    .into(ivLeftImg)
                            }

                        }
                    }
                }
            }
        }

        public override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder.itemViewType == ItemType.AD.ordinal) {
                // The tag makes each attach request at most one ad; detaching clears it, so an ad
                // row scrolled back into view requests again.
                if (holder.itemView.tag == null && data.isNotEmpty()) {
                    holder.itemView.tag = true
                    val adPlaceId =
                        getPlaceId() + data[holder.bindingAdapterPosition - headerLayoutCount].position

                    AdControl.showNative(holder.getView<ViewGroup>(R.id.rl_ad),
                        ScanApp.flavor.getCouponsNativeType(),
                        adPlaceId,
                        true, {}, listener = object : AdListenerAdapter() {
                            override fun onNoReady() {
                                super.onNoReady()
                                // No ad was ready, so the placeholder container is hidden.
                                holder.getView<View>(R.id.cl_native_ad_container).visibility = View.GONE
                            }

                            override fun onShowed(
                                platform: Platform,
                                adId: String,
                                revenue: Double,
                                reportPingBack: Boolean,
                                isReportAdImpression: Boolean
                            ) {
                                super.onShowed(
                                    platform,
                                    adId,
                                    revenue,
                                    reportPingBack,
                                    isReportAdImpression
                                )
                                holder.getView<View>(R.id.cl_native_ad_container).visibility = View.GONE
                            }

                        })
                }
            }
        }

        public override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder.itemViewType == ItemType.AD.ordinal) {
                // Re-arms the request guard checked in onViewAttachedToWindow.
                holder.itemView.tag = null
            }
        }

        /**
         * 打开详情
         */
        private fun onCouponClicked(
            owner: CouponsItemFragment,
            bean: AdapterBean,
            view: View
        ) {
            // Only coupon rows get this click handler, and they are bound inside
            // couponsBean?.also, so the bean is non-null here.
            CouponsDetailActivity.start(owner.requireActivity(), bean.couponsBean!!)
        }

        private fun onPlatformLoaded(
            owner: CouponsItemFragment,
            holder: BaseViewHolder,
            bean: AdapterBean,
            view: ShapeableImageView,
            item: TypeItem
        ) {
            // The reply can arrive after the fragment is detached; the return skips touching its
            // views then.
            if (!owner.isAdded) return
            val ivPlatformIcon = holder.getView<ImageView>(R.id.iv_platform_icon)

            Glide.with(holder.itemView.context)
                .load(item.iconUrl)
                .transform(CircleCrop())
                .into(ivPlatformIcon)

            holder.setText(R.id.tv_platform_name, item.name)

            // Uses the same local-image lookup as the other path, but the fallback here loads the
            // type's coverUrl rather than the coupon's imgUrl.
            val localImgByType =
                CouponsRepository.getLocalImgByType(bean.couponsBean!!.type)
            if (localImgByType != -1) {
                view.setImageResource(localImgByType)
            } else {
                val iv1Options = RequestOptions()
                    .placeholder(R.drawable.bg_radius8_c2)  // 设置加载中显示的图片
                    .error(R.drawable.bg_radius8_c2)        // 设置加载失败显示的图片
                Glide.with(holder.itemView)
                    .load(item.coverUrl)
                    .apply(iv1Options)  // Apply the options
                    .into(view)
            }
        }
    }

    /**
     * Ordinals serve as view types (Code = 0, AD = 2); only Code and AD have layouts registered in
     * RvAdapter.
     */
    enum class ItemType {
        Code,
        CodeGrid,
        AD,
        ADGrid,
        ADNight
    }

    private fun createAdapter(): RvAdapter {
        val rvAdapter = RvAdapter()
        try {
            // requireContext throws when the fragment is not attached; the catch then returns the
            // adapter without the blank 70dp footer.
            val emptyView = View(this.requireContext())
            emptyView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dp2px(70),
            )
            rvAdapter.addFooterView(emptyView)
        } catch (e: Exception) {
        }
        return rvAdapter
    }
}
