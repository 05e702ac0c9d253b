/*
 * Shows a two-column grid of business card templates that may include native ad rows, and opens
 * the editor when a template is tapped. onCreateView creates the view model and binding, initView
 * asks the view model to load with the isVer flag from the arguments, and observe passes each
 * emitted list to the lazily built adapter. Building that adapter also installs the grid layout
 * manager and the spacing decoration, so the binding must already exist when the adapter is first
 * used. A failed load shows a toast and may finish the host activity.
 */
package com.evdanor.scanner.ui.businesscard

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.callback.AdListenerAdapter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.databinding.FragmentBusinessCardBinding
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.network.entity.resp.TemplateItem
import com.evdanor.scanner.ui.businesscard.edit.BusinessCardEditActivity
import poly.ad.core.NativeType
import poly.ad.model.Platform

class BusinessCardFragment : BaseFragment() {
    private var binding: FragmentBusinessCardBinding? = null
    private var _viewModel: BusinessCardViewModel? = null
    private val viewModel
        get() = _viewModel!!

    /**
     * Each cell gets 4dp on the left and right and 8dp below. Positions 0 and 1 are the two cells
     * of the first row in the two-column grid, so they get 12dp above instead of 8dp.
     */
    private fun addItemDecoration() {
        val verSpace = SizeUtils.dp2px(8f)
        val horSpace = SizeUtils.dp2px(4f)
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val p = parent.getChildAdapterPosition(view)
                if (p == 0 || p == 1) {
                    outRect.top = SizeUtils.dp2px(12f)
                } else {
                    outRect.top = verSpace
                }
                outRect.bottom = verSpace
                outRect.right = horSpace
                outRect.left = horSpace
            }
        })
    }

    companion object {
        /**
         * isVer is later passed to viewModel.load in initView. source is stored under the list
         * activity's key as an int and is read back as a Source ordinal when a template is opened.
         */
        fun newInstance(isVer: Boolean, source: Int) =
            BusinessCardFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isVer", isVer)
                    putInt(BusinessCardListActivity.KEY_SOURCE, source)
                }
            }
    }

    /**
     * The adapter is created on first use, which happens in the templateDataList observer. That
     * first use also attaches the adapter, a 2-span GridLayoutManager and the item decoration to
     * the RecyclerView. If binding is null at that moment, none of them are attached.
     */
    private val adapter: RxAdapter by lazy {
        RxAdapter().apply {
            binding?.recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2)
            binding?.recyclerView?.adapter = this
            addItemDecoration()
            setOnItemClickListener { inner, view, position ->
                if (data[position].item != null) {
                    BusinessCardEditActivity.start(
                        requireContext(),
                        data[position].item,
                        null,
                        BusinessCardListActivity.Source.values()
                            .get(arguments?.getInt(BusinessCardListActivity.KEY_SOURCE) ?: 0)
                    )
                }
            }
        }
    }

    /**
     * Each row holds either a template or, when item is null, an ad described by nativeType and
     * placeId.
     */
    class MultiItem(val item: TemplateItem?, val nativeType: NativeType?, val placeId: String?) :
        MultiItemEntity {
        /**
         * Template rows always report 100; an ad row's type is its NativeType ordinal.
         */
        override val itemType: Int
            get() = item?.let { 100 } ?: nativeType?.ordinal ?: 0
    }

    inner class RxAdapter :
        BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder>() {
        init {
            // Native ad rows use the ordinal of their NativeType
            addItemType(NativeType.Native7.ordinal, R.layout.item_native_1)
            // 100 must match the value that MultiItem.itemType returns for template rows, or those
            // rows would get no layout.
            addItemType(100, R.layout.item_business_card)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            item.item?.let {
                holder.setText(R.id.tv_name, it.name)
                Glide.with(holder.itemView).load(it.cover_url).into(holder.getView<ImageView>(R.id.iv_cover))
            }
        }

        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            // The itemView tag marks a holder whose ad request has already started, so a second
            // attach without a detach does not request again. A missing placeId is passed on as an
            // empty string.
            if (holder.itemViewType == NativeType.Native7.ordinal && holder.itemView.tag == null) {
                holder.itemView.tag = true
                AdControl.showNative(
                    holder.getView<ViewGroup>(R.id.rl_ad),
                    NativeType.Native7,
                    this.data[holder.bindingAdapterPosition].placeId ?: "",
                    {},
                    object : AdListenerAdapter() {
                        override fun onNoReady() {
                            super.onNoReady()
                        }

                        override fun onShowed(
                            platform: Platform?,
                            adId: String?,
                            revenue: Double,
                            reportPingBack: Boolean,
                            isReportAdImpression: Boolean
                        ) {
                            super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                            // After an ad is shown, a view in the row looked up by a raw id is
                            // hidden.
                            holder.getView<View>(2131363720).visibility = View.GONE
                        }
                    }
                )
            }
        }

        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // Clearing the tag lets the next attach of this holder, for example after recycling,
            // request a new ad.
            if (holder.itemViewType == NativeType.Native7.ordinal) {
                holder.itemView.tag = null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewModel =
            ViewModelProvider(this).get(BusinessCardViewModel::class.java)
        binding = FragmentBusinessCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView() {
        // If the fragment has no arguments, isVer defaults to false.
        viewModel.load(arguments?.getBoolean("isVer") ?: false)
    }

    override fun observe() {
        viewModel.templateDataList.observe(this) {
            adapter.setList(it)
        }
        viewModel.templateListDataFail.observe(this) {
            try {
                ToastUtils.showShort(R.string.network_request_failed_and_check)
                // The toast is always shown, but the activity is finished only while the tracked
                // current activity is something other than MainActivity. Any exception thrown in
                // this block is swallowed.
                if (CtxActivityManger.currentActivity != null && CtxActivityManger.currentActivity !is MainActivity) {
                    activity?.finish()
                }
            } catch (ex: Exception) {

            }
        }
    }
}
