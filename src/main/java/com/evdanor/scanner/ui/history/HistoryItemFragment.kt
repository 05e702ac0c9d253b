/*
 * Shows one history tab of stored barcodes, chosen by an int argument, as a list grouped by
 * calendar day. loadData reads the tab's rows from DataDatabase on the IO dispatcher. group
 * flattens them into header, top-edge, code and bottom-edge rows, and the main thread then hands
 * those rows to RvAdapter and toggles the empty or content views. Reloads happen in initView, on
 * every onResume and on RefreshHistory events, and each is guarded by _binding so nothing touches
 * a destroyed view.
 */
package com.evdanor.scanner.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.observeEvent
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.databinding.FragmentHistoryItemBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.model.schema.getCreateItemType
import com.evdanor.scanner.ui.bus.RefreshHistory
import com.evdanor.scanner.ui.result.CreateResultActivity
import com.evdanor.scanner.ui.result.ScanResultActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"

/**
 * One tab of the history screen: scanned codes, created codes or favourites, newest first and
 * grouped by day. A tap opens the code's result screen; an empty tab offers to scan.
 */
class HistoryItemFragment : BaseFragment() {

    private var _binding: FragmentHistoryItemBinding? = null

    /**
     * A missing argument falls back to TYPE_SCAN. Any value other than TYPE_CREATE or
     * TYPE_FAVORITES also loads the scan list in loadData.
     */
    private val type: Int by lazy { arguments?.getInt(ARG_PARAM1, TYPE_SCAN) ?: TYPE_SCAN }

    /**
     * Built once per fragment and kept across view recreation; initView attaches it to each new
     * RecyclerView.
     */
    private val adapter: RvAdapter by lazy { createAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHistoryItemBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun initView() {
        val binding = _binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvScan.setOnClickListener { onScanClick(this, it) }
        hideEmptyAd(binding)
        loadData()
    }

    override fun observe() {
        observeEvent<RefreshHistory> { onRefreshHistory(this, it) }
        observeEvent<VipChange> { onVipChanged(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while no view exists; otherwise every resume queries the database again so the
        // tab matches the stored data.
        if (_binding != null) loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that later coroutine results and bus events see null and skip their view
        // work.
        _binding = null
    }

    private fun createAdapter(): RvAdapter = RvAdapter().apply {
        // Here this is the RvAdapter from apply, which handleItemClick uses to look up the row;
        // the library's own adapter argument is forwarded as baseAdapter.
        setOnItemClickListener { adapter, view, position -> handleItemClick(this, this@HistoryItemFragment, adapter, view, position) }
    }

    private fun loadData() {
        // The coroutine is tied to the fragment's lifecycle, not the view's, so the query can
        // finish after the view is gone; the _binding check below handles that case.
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = DataDatabase.getInstance().barcodeDao()
            val list = when (type) {
                TYPE_CREATE -> dao.getCreateList()
                TYPE_FAVORITES -> dao.getFavoritesList()
                else -> dao.getScanList()
            }
            val items = group(list)
            withContext(Dispatchers.Main) {
                val binding = _binding ?: return@withContext
                adapter.setList(items)
                // Visibility follows the raw list rather than items, but both are empty together
                // because each day adds at least four rows.
                binding.llEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.rlContentContainer.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /** Day headers, each day's codes framed by a top and a bottom edge. */
    private fun group(list: List<Barcode>): List<HistoryItem> {
        // groupBy keeps days in the order they first appear, and codes in their list order, so
        // ordering comes from the DAO. Example: two codes from today and one from an earlier day
        // give nine rows: today's header, top, code, code, bottom, then the earlier header, top,
        // code, bottom.
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Today's key uses the same pattern and default locale, so a match means the same local
        // day, and that group's header shows App_Today instead of the date.
        val today = dayFormat.format(System.currentTimeMillis())
        val items = ArrayList<HistoryItem>()
        list.groupBy { dayFormat.format(it.date) }.forEach { (day, codes) ->
            items.add(HistoryItem(HistoryItem.CATEGORY, title = if (day == today) getString(R.string.App_Today) else day))
            items.add(HistoryItem(HistoryItem.TOP))
            codes.forEach { items.add(HistoryItem(HistoryItem.CODE, barcode = it)) }
            items.add(HistoryItem(HistoryItem.BOTTOM))
        }
        return items
    }

    /**
     * itemType picks the layout registered in RvAdapter. title is filled only for CATEGORY rows
     * and barcode only for CODE rows.
     */
    class HistoryItem(
        override val itemType: Int,
        val title: String? = null,
        val barcode: Barcode? = null,
    ) : MultiItemEntity {
        companion object {
            const val CATEGORY = 0
            const val TOP = 1
            const val CODE = 2
            const val BOTTOM = 3
        }
    }

    class RvAdapter : BaseMultiItemQuickAdapter<HistoryItem, BaseViewHolder>() {

        /**
         * Only the time of day is shown, because the day already appears in the header row above.
         */
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        init {
            addItemType(HistoryItem.CATEGORY, R.layout.item_barcode_history_category)
            addItemType(HistoryItem.TOP, R.layout.item_barcode_history_top)
            addItemType(HistoryItem.CODE, R.layout.item_barcode_history)
            addItemType(HistoryItem.BOTTOM, R.layout.item_barcode_history_bottom)
        }

        override fun convert(holder: BaseViewHolder, item: HistoryItem) {
            when (item.itemType) {
                HistoryItem.CATEGORY -> holder.setText(R.id.tv_category, item.title)
                HistoryItem.CODE -> {
                    val barcode = item.barcode ?: return
                    val type = barcode.schema.getCreateItemType()
                    type?.let { holder.setImageResource(R.id.iv_icon, it.subIconId) }
                    // The label falls back from the user-given name to formattedText, and to the
                    // raw text when formattedText is empty.
                    holder.setText(R.id.text_view_text, barcode.name ?: barcode.formattedText.ifEmpty { barcode.text })
                    holder.setText(R.id.text_view_date, timeFormat.format(barcode.date))
                    holder.setText(
                        R.id.text_view_format,
                        if (type != null) context.getString(type.titleId) else barcode.format.name
                    )
                    holder.setGone(R.id.ll_lock, true)
                }
            }
        }
    }

    companion object {
        const val TYPE_SCAN = 0
        const val TYPE_CREATE = 1
        const val TYPE_FAVORITES = 2

        /**
         * The type travels in arguments, so a fragment the system recreates with the no-arg
         * constructor still knows its tab.
         */
        private fun newInstance(type: Int) = HistoryItemFragment().apply {
            arguments = Bundle().apply { putInt(ARG_PARAM1, type) }
        }

        @JvmStatic
        fun newInstanceScan() = newInstance(TYPE_SCAN)

        @JvmStatic
        fun newInstanceCrate() = newInstance(TYPE_CREATE)

        @JvmStatic
        fun newInstanceFavorites() = newInstance(TYPE_FAVORITES)

        @JvmStatic
        fun onRefreshHistory(fragment: HistoryItemFragment, event: RefreshHistory) {
            if (fragment._binding != null) fragment.loadData()
        }

        @JvmStatic
        fun onVipChanged(fragment: HistoryItemFragment, event: VipChange) {
            fragment._binding?.let { hideEmptyAd(it) }
        }

        /** The empty tab's button opens the code scanner. */
        @JvmStatic
        fun onScanClick(fragment: HistoryItemFragment, view: View) {
            ScanApp.flavor.startScanCodePage(fragment.requireContext(), "entranceQrCode")
        }

        /** The empty state shows no ad here. */
        @JvmStatic
        fun hideEmptyAd(binding: FragmentHistoryItemBinding) {
            binding.viewAd.root.visibility = View.GONE
        }

        /** A created code opens its created-code result, anything else the scan result. */
        @JvmStatic
        fun handleItemClick(
            adapter: RvAdapter,
            fragment: HistoryItemFragment,
            baseAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // Header and edge rows carry no barcode, so taps on them end here.
            val barcode = adapter.getItemOrNull(position)?.barcode ?: return
            val context = fragment.requireContext()
            if (barcode.isGenerated) {
                CreateResultActivity.start(context, barcode, true)
            } else {
                // An empty stored scanType is replaced by a label from the schema: the BARCODE
                // schema gives entranceBarcode, any other schema gives entranceQrCode.
                val scanType = barcode.scanType.ifEmpty {
                    if (barcode.schema == BarcodeSchema.BARCODE) "entranceBarcode" else "entranceQrCode"
                }
                ScanResultActivity.start(context, barcode, null, scanType, isHistory = true, isReport = false)
            }
        }
    }
}
