/*
 * Builds the create screen: two sections of barcode types that open the creation screen, a card
 * for the user's own business-card code, and one native ad slot. initView sets status-bar styling
 * per flavor and wires scrolling so that each scroll change rechecks the ad slot. It also builds
 * the lists after a short delay and reads the saved card in the background. The ad is requested
 * only when the user isn't VIP, mCanShowAd is true and the slot's tag isn't true. Once a show
 * starts the tag stays true, so later checks for the same view do nothing. refreshMyQR runs on
 * every initView and resume, and both My QR click handlers branch on the card it found.
 */
package com.evdanor.scanner.ui.create

import ad.callback.AdListenerAdapter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.postDelayed
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentCreateBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.bus.MainRedCheck
import com.evdanor.scanner.ui.businesscard.BusinessCardListActivity
import com.evdanor.scanner.ui.businesscard.edit.BusinessCardEditActivity
import com.evdanor.scanner.utils.AnimUtils
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.UserControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.model.Platform
import com.evdanor.scanner.utils.getStatusBarHeight
import app.utils.CommonUtils.setLightStatusBar
import viewclick.onClick

class CreateFragment : BaseFragment() {
    /**
     * _binding is non-null only between onCreateView and onDestroyView, and binding throws outside
     * that window; the refreshMyQR coroutine reads _binding with safe calls, so it does nothing if
     * the view is gone by then.
     */
    private var _binding: FragmentCreateBinding? = null
    private val binding get() = _binding!!

    /**
     * The single card found by refreshMyQR; it is null when there is none or when there is more
     * than one, because singleOrNull returns null in both cases.
     */
    private var myQRCode: Barcode? = null

    /**
     * Set from AdControl.isCanShow for placement Nt_009 in initView and on VIP changes;
     * checkShowAd stops early while it is false.
     */
    private var mCanShowAd = false
    private fun checkShowAd(binding: FragmentCreateBinding) {
        if (UserControl.isVip) {
            binding.viewAd1.adLayout.visibility = View.GONE
            return
        }
        if (!mCanShowAd) {
            return
        }
        if (binding.viewAd1.adLayout.getTag() == true) {
            return
        }
        // rect only serves as the output buffer here: getLocalVisibleRect later overwrites the hit
        // rect written into it.
        val rect = Rect()
        binding.viewScroll.getHitRect(rect)
        // The slot is made VISIBLE before the test because getLocalVisibleRect returns false for a
        // gone view, and post lets the next layout pass run first.
        binding.viewAd1.adLayout.visibility = View.VISIBLE
        binding.viewAd1.adLayout.post {
            checkNativeVisibility(binding, rect, this)
        }
    }

    override fun initView() {
        EventReport.track("sy_cj_zs")
        // 删掉创建小红点
        CacheControl.createRed = false
        FlowBusStoreOwner.getEventBus().postEvent(MainRedCheck(), MainRedCheck::class.java.name)
        // Flavors other than qrsn and qrs2 choose light or dark status-bar icons from night mode;
        // those two always pass false.
        if (!ScanApp.flavor.isQrsnFlavor() && !ScanApp.flavor.isQrs2Flavor()) {
            setLightStatusBar(requireActivity(), !isNight())
        } else {
            setLightStatusBar(requireActivity(), false)
        }
        // Returns if the view is already destroyed; the callbacks below capture this local
        // binding.
        val binding = _binding ?: return
        // Only flavors other than qrsn and qrs2 get status-bar insets on the scroll view, while
        // qrs2 instead shows a placeholder as tall as the status bar.
        if (!ScanApp.flavor.isQrsnFlavor() && !ScanApp.flavor.isQrs2Flavor()) {
            EdgeToEdge.fitStatusBars(binding.viewScroll, 16)
        }
        if (ScanApp.flavor.isQrs2Flavor()) {
            binding.viewTopPlaceholder.setVisibility(View.VISIBLE)
            binding.viewTopPlaceholder.layoutParams.height = getStatusBarHeight()
            binding.viewTopPlaceholder.requestLayout()
        }
        mCanShowAd = AdControl.isCanShow(ADType.NATIVE, "Nt_009")
        // 800 / 4 is 200 ms, so the lists and the first ad check run 200 ms after this posts.
        binding.root.postDelayed(800 / 4) {
            setupFunctionViews(this, binding)
        }
        // Every scroll change reruns checkShowAd, so the ad is requested once the user scrolls the
        // slot into view.
        binding.viewScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(
                    this,
                    binding,
                    view,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        )
        // Uses the view with id ll_create if the layout has one, otherwise the card's tvCreate
        // text.
        val llCreate = binding.root.findViewById<View>(R.id.ll_create)
            ?: binding.viewMyQr.tvCreate
        llCreate.onClick { onMyQrClick(this, it) }
        binding.viewMyQr.ivAddIcon.onClick {
            onMyQrAddClick(this, it)
        }
        refreshMyQR()
    }

    override fun observe() {
        // Delivered while the fragment is at least STARTED: becoming VIP turns ads off and hides
        // the slot, otherwise permission is reread and the slot rechecked.
        FlowBusStoreOwner.getEventBus().observeEvent(this, VipChange::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate) { _: VipChange ->
            if (UserControl.isVip) {
                mCanShowAd = false
                binding.viewAd1.adLayout.visibility = View.GONE
            } else {
                mCanShowAd = AdControl.isCanShow(ADType.NATIVE, "Nt_009")
                checkShowAd(binding)
            }
        }
    }

    /**
     * Loads the user's business cards on the IO dispatcher, then switches to Main to set the card
     * label: App_Push6 for a null or empty result, App_Create71 otherwise. With two cards the
     * label is App_Create71 while myQRCode stays null, so a click opens the card list.
     */
    private fun refreshMyQR() {
        lifecycleScope.launch(Dispatchers.IO) {
            val arr = DataDatabase.getInstance().barcodeDao().getMYBusinessCard()
            myQRCode = arr.singleOrNull()
            withContext(Dispatchers.Main) {
                if (arr.isNullOrEmpty()) {
                    _binding?.viewMyQr?.tvCreate?.setText(R.string.App_Push6)
                } else {
                    _binding?.viewMyQr?.tvCreate?.setText(R.string.App_Create71)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy isn't held; later code must go through
        // _binding.
        _binding = null
    }

    /**
     * Fills one section: title text and visibility, a bottom-up layout animation, a new RvAdapter,
     * and a layout manager picked by flavor. qrs2 gets a vertical list with dividers, and other
     * flavors get a grid with getCreateColumnCount columns; the category's items are set last.
     */
    private fun showFunctionView(
        titleView: TextView,
        showTitle: Boolean,
        recyclerView: RecyclerView,
        category: CreateGroupType
    ) {
        titleView.setText(category.titleId)
        titleView.setVisibility(if (showTitle) View.VISIBLE else View.GONE)
        AnimUtils.runLayoutAnimationFromBottom(recyclerView)
        val adapter = RvAdapter()
        recyclerView.setAdapter(adapter)
        if (ScanApp.flavor.isQrs2Flavor()) {
            recyclerView.addItemDecoration(CustomItemDecoration())
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        } else {
            recyclerView.layoutManager = GridLayoutManager(
                CTX.appContext,
                ScanApp.flavor.getCreateColumnCount()
            )
        }
        adapter.setList(category.items)
    }


    /**
     * Continues only while the placeholder is still visible or a native ad is ready.
     */
    private fun showNative1(binding: FragmentCreateBinding) {
        if (binding.viewAd1.adPlaceholder.visibility == View.VISIBLE || AdControl.isReady(ADType.NATIVE)) {
            if (binding.viewAd1.adLayout.getTag() == true) {
                return
            }
            if (UserControl.isVip) {
                binding.viewAd1.adLayout.visibility = View.GONE
                return
            }
            // The tag is set before showNative, so scroll checks that arrive while the show is in
            // progress return early instead of starting a second one.
            binding.viewAd1.adLayout.setTag(true)
            AdControl.showNative(
                binding.viewAd1.adContainer,
                ScanApp.flavor.getCreateAdNativeType(),
                "Nt_009",
                { binding.viewAd1.adLayout.visibility = View.GONE },
                object : AdListenerAdapter() {
                    override fun onStartShow() {
                        super.onStartShow()
                        binding.viewAd1.adLayout.visibility = View.VISIBLE
                    }

                    // No ready ad hides the whole slot; a successful show (onShowed) instead
                    // removes just the placeholder.
                    override fun onNoReady() {
                        super.onNoReady()
                        binding.viewAd1.adLayout.visibility = View.GONE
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
                        binding.viewAd1.adPlaceholder.visibility = View.GONE
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()

        // Rereads the card on every resume so that changes made in the card screens appear on
        // return.
        refreshMyQR()
    }

    /**
     * Binds each CreateItemType to item_create_view with its name, icon and a click that opens
     * CreateBarcodeActivity for that type; qrs2 also gets a tinted rounded icon background from
     * CreateHelper.
     */
    class RvAdapter : BaseQuickAdapter<CreateItemType, BaseViewHolder>(R.layout.item_create_view, null) {

        override fun convert(holder: BaseViewHolder, item: CreateItemType) {
            holder.setText(R.id.tv_name, item.titleId)
            val icon = holder.getView<ImageView>(R.id.iv_icon)
            icon.setImageResource(item.iconId)
            holder.itemView.onClick {
                CreateBarcodeActivity.start(context, item)
            }
            if (ScanApp.flavor.isQrs2Flavor()) {
                icon.background = CreateHelper.createQrs2Bg(item)
            }
        }
    }

    /**
     * Draws a 1 dp line in color c2 below each visible child except the adapter's last item,
     * spanning the list width inside its padding.
     */
    class CustomItemDecoration(
        private val dividerHeight: Int = DisplayUtil.dp2px(1),
        private val dividerColor: Int = resToColor(R.color.c2)
    ) : RecyclerView.ItemDecoration() {

        private val paint: Paint = Paint().apply {
            color = dividerColor
            style = Paint.Style.FILL
        }

        override fun onDrawOver(
            canvas: Canvas, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            // itemCount - 1 is the last adapter position; with an empty or missing adapter it is
            // -1, which no child matches.
            val itemCount = parent.adapter?.itemCount ?: 0
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                if (parent.getChildAdapterPosition(child) == itemCount - 1) {
                    continue
                }
                val params = child.layoutParams as RecyclerView.LayoutParams

                // The line starts below the child's bottom margin. It is drawn over the children
                // in onDrawOver and takes no space, since getItemOffsets isn't overridden.
                val top = child.bottom + params.bottomMargin
                val bottom = top + dividerHeight

                // 绘制
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }
    }

    companion object {
        /**
         * With a 2-column grid, SPOTIFY is moved from CONTACT to OTHER. Both writes go to the enum
         * constants' items, so the change is shared and persists for later views. Removing is
         * harmless when repeated, and the contains check keeps a repeat run from adding it twice.
         * The first ad check runs only after both lists exist.
         */
        private fun setupFunctionViews(fragment: CreateFragment, binding: FragmentCreateBinding) {
            val contacts = CreateGroupType.CONTACT
            if (ScanApp.flavor.getCreateColumnCount() == 2) {
                val tmp = contacts.items
                    .toMutableList()
                tmp.remove(CreateItemType.SPOTIFY)
                contacts.items = tmp
            }
            fragment.showFunctionView(
                binding.viewContacts.tvTitle,
                false,
                binding.viewContacts.recyclerContacts,
                contacts
            )
            val other = CreateGroupType.OTHER
            if (ScanApp.flavor.getCreateColumnCount() == 2) {
                val tmp = other.items.toMutableList()
                if (!tmp.contains(CreateItemType.SPOTIFY)) {
                    tmp.add(CreateItemType.SPOTIFY)
                }
                other.items = tmp
            }
            fragment.showFunctionView(
                binding.viewOther.tvTitle,
                ScanApp.flavor.showCreateMenuTitle(),
                binding.viewOther.recyclerContacts,
                other
            )
            fragment.checkShowAd(binding)
        }

        private fun checkNativeVisibility(
            binding: FragmentCreateBinding,
            rect: Rect,
            fragment: CreateFragment
        ) {
            // If any part of the slot is visible the ad is requested; otherwise the tag is set
            // false so a later scroll can try again.
            if (binding.viewAd1.adLayout.getLocalVisibleRect(rect)) {
                fragment.showNative1(binding)
            } else {
                binding.viewAd1.adLayout.setTag(false)
            }
        }

        private fun onScrollChanged(
            fragment: CreateFragment,
            binding: FragmentCreateBinding,
            view: NestedScrollView?, scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // The scroll offsets are not used; any scroll change just reruns the ad check.
            fragment.checkShowAd(binding)
        }


        private fun onMyQrClick(fragment: CreateFragment, view: View) {
            EventReport.track("Click_Set_Create_MYQR")
            // With no card this opens the card list in MyCard mode; with one it opens the editor
            // for that card.
            if (fragment.myQRCode == null) {
                BusinessCardListActivity.start(
                    fragment.requireContext(),
                    BusinessCardListActivity.Source.MyCard
                )
            } else {
                BusinessCardEditActivity.start(
                    fragment.requireContext(),
                    null,
                    fragment.myQRCode,
                    BusinessCardListActivity.Source.MyCard
                )
            }
        }

        private fun onMyQrAddClick(fragment: CreateFragment, view: View) {
            // Same tracking event and the same branching as onMyQrClick.
            EventReport.track("Click_Set_Create_MYQR")
            if (fragment.myQRCode == null) {
                BusinessCardListActivity.start(
                    fragment.requireContext(),
                    BusinessCardListActivity.Source.MyCard
                )
            } else {
                BusinessCardEditActivity.start(
                    fragment.requireContext(),
                    null,
                    fragment.myQRCode,
                    BusinessCardListActivity.Source.MyCard
                )
            }
        }
    }
}
