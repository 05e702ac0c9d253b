/*
 * Runs the history screen: a title bar with a menu over three tabs (scan, create, favorites) in a
 * ViewPager2, each backed by a HistoryItemFragment. The menu can export the barcode table to a CSV
 * file in the public Downloads folder, or clear records from seven DAO tables after the user
 * confirms. Database and file work runs on the IO dispatcher inside lifecycleScope, and it
 * switches to the Main dispatcher only to show dialogs or post events. The view binding is created
 * in onCreateView, read by initView and initTab, and released in onDestroyView, where the tab
 * mediator is also detached. After a clear, a RefreshHistory event goes out on the flow bus so
 * that other listeners can reload.
 */
package com.evdanor.scanner.ui.history

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.databinding.FragmentHistoryBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.extension.formatOrNull
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.bus.RefreshHistory
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.IOUtils
import app.utils.CommonUtils
import viewclick.onClick
import csv.CsvWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryFragment : BaseFragment() {

    /**
     * Holds the binding only while a view exists. onCreateView sets it and onDestroyView clears
     * it.
     */
    private var _binding: FragmentHistoryBinding? = null
    private var mediator: TabLayoutMediator? = null

    /**
     * Non-null accessor that throws if called outside the view's lifetime. Only onCreateView uses
     * it; the other methods go through _binding with safe calls.
     */
    private val binding get() = _binding!!

    /**
     * Created once on first use. It formats both the Date column of the export and the timestamp
     * in the Downloads file name, with English digits and month order in any locale.
     */
    private val dateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH) }

    override fun initView() {
        EventReport.track("sy_ls_zs")
        CommonUtils.setLightStatusBar(requireActivity(), !isNight())

        // Because of the safe call, none of the setup runs if the binding is absent.
        _binding?.apply {
            EdgeToEdge.fitStatusBarsMargin(viewTitle.root)

            // Inside HistoryActivity the back arrow is shown and the title has no start padding.
            // When the fragment is hosted elsewhere, the arrow is hidden and the title is indented
            // by 18dp.
            if (activity is HistoryActivity) {
                viewTitle.tvTitle.setPaddingRelative(0, 0, dpToPx(8F).toInt(), 0)
                viewTitle.ivBack.visibility = View.VISIBLE
                viewTitle.ivBack.onClick { activity?.onBackPressed() }
            } else {
                viewTitle.tvTitle.setPaddingRelative(dpToPx(18F).toInt(), 0, dpToPx(8F).toInt(), 0)
                viewTitle.ivBack.visibility = View.GONE
            }

            EdgeToEdge.fitStatusBars(viewTitle.root)
            viewTitle.tvTitle.setText(R.string.activity_bottom_tabs_records_tab)
            viewTitle.ivMenu.visibility = View.VISIBLE
            viewTitle.root.elevation = 0F
            // The title bar and the tab strip take the same flavor colour, so they read as one
            // header.
            viewTitle.root.setBackgroundColor(ScanApp.flavor.getCouponsTitleBgColor())
            tabLayout.setBackgroundColor(ScanApp.flavor.getCouponsTitleBgColor())

            viewTitle.ivMenu.onClick { view ->
                showMenuPopup(view)
            }

            initTab()
        }
    }

    private fun initTab() {
        _binding?.apply {
            // This list sets the tab order and the page count. The map below is keyed by the same
            // three string ids.
            val titleResList = listOf(
                R.string.activity_bottom_tabs_scan_tab,
                R.string.activity_bottom_tabs_create_tab,
                R.string.fragment_barcode_history_tab_titles2
            )

            // The three page fragments are built once here. createFragment hands back these same
            // instances instead of creating new ones.
            val tabs = mapOf(
                R.string.activity_bottom_tabs_scan_tab to HistoryItemFragment.newInstanceScan(),
                R.string.activity_bottom_tabs_create_tab to HistoryItemFragment.newInstanceCrate(),
                R.string.fragment_barcode_history_tab_titles2 to HistoryItemFragment.newInstanceFavorites()
            )

            viewPage2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = titleResList.size

                override fun createFragment(position: Int): Fragment {
                    val titleId = titleResList[position]
                    // Every id in titleResList is a key in tabs, so this lookup returns a
                    // fragment.
                    return tabs[titleId]!!
                }
            }

            // Runs for each tab when the mediator attaches. It puts the flavor's custom tab view
            // in place and calls onResume directly on that page's fragment.
            mediator = TabLayoutMediator(tabLayout, viewPage2) { tab, position ->
                // 设置为自定义布局
                val tabView = createTabView(titleResList[position].resToString())
                tab.customView = tabView
                tabs[titleResList[position]]?.onResume()
            }

            // The flavor restyles each tab as it gains or loses selection. Reselecting a tab
            // changes nothing.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    ScanApp.flavor.updateCouponsTabView(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    ScanApp.flavor.updateCouponsTabView(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            mediator?.attach()

            // Styles the first tab as selected once the tabs exist, because it is the page shown
            // at start.
            ScanApp.flavor.updateCouponsTabView(tabLayout.getTabAt(0), true)
        }
    }

    /**
     * Item 0 of the popup exports. Any other item, which here can only be the second one, clears
     * the history.
     */
    private fun showMenuPopup(view: View) {
        XPopup.Builder(requireContext())
            .atView(view)
            .asAttachList(
                arrayOf(
                    getString(R.string.fragment_barcode_history_menu_title_export),
                    getString(R.string.fragment_barcode_history_menu_title_delete_all)
                ),
                null
            ) { position, _ ->
                if (position == 0) {
                    exportHistory()
                } else {
                    clearHistory()
                }
            }
            .show()
    }

    /**
     * 导出扫描历史数据
     */
    private fun exportHistory() {
        // Counts barcode rows off the main thread. With zero rows it shows a toast and stops, so
        // no dialog or file is produced.
        lifecycleScope.launch(Dispatchers.IO) {
            val count = DataDatabase.getInstance().barcodeDao().getCount()
            if (count == 0) {
                ToastUtils.showShort(R.string.App_Create67)
                return@launch
            }

            // The confirm dialog has to be built on the main thread. Its confirm action starts a
            // second IO job that does the export.
            withContext(Dispatchers.Main) {
                XPopup.Builder(requireContext())
                    .asConfirm(
                        getString(R.string.App_Create95),
                        getString(R.string.fragment_barcode_history_menu_title_export),
                        null, null) {
                        // ---- export ---- //
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The CSV is first written to a temporary file at
                            // cache/export_data/export.csv.
                            val path = CTX.app.cacheDir.absolutePath + File.separator + "export_data"
                            val barcodeFile = File(path, "export.csv")

                            // Delete previous file, then create new file
                            if (!barcodeFile.exists() || barcodeFile.delete()) {
                                val parentFile = barcodeFile.parentFile
                                if (parentFile != null &&
                                    (if (parentFile.exists()) parentFile.isDirectory else parentFile.mkdirs())) {
                                    try {
                                        barcodeFile.createNewFile()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            val absolutePath = barcodeFile.absolutePath
                            val charset = StandardCharsets.UTF_8
                            val csvWriter = CsvWriter()
                            if (absolutePath == null) {
                                throw IllegalArgumentException("Parameter fileName can not be null.")
                            }
                            if (charset == null) {
                                throw IllegalArgumentException("Parameter charset can not be null.")
                            }
                            // The writer is set up by file path and charset, and rows are added
                            // with writeRow.
                            csvWriter.fileName = absolutePath
                            csvWriter.charset = charset

                            // The header is written together with the first record. An empty list
                            // therefore gives a file with no header. For three records the file
                            // has a header and then rows numbered 1, 2 and 3; these numbers are
                            // row positions, not database ids.
                            val list = DataDatabase.getInstance().barcodeDao().getList()
                            list.forEachIndexed { index, barcode ->
                                // Write header
                                if (index == 0) {
                                    csvWriter.writeRow(arrayOf("id",
                                        CTX.app.getString(R.string.App_Export_Date),
                                        CTX.app.getString(R.string.App_Export_Format),
                                        CTX.app.getString(R.string.App_Export_Content)
                                    ))
                                }
                                // Write data
                                csvWriter.writeRow(arrayOf(
                                    "${index + 1}",
                                    dateFormatter.formatOrNull(barcode.date).toString(),
                                    "${barcode.format}",
                                    "${barcode.text}"
                                ))
                            }

                            // The writer is closed once, through the flag, so the rows are flushed
                            // before the file is read back.
                            if (!csvWriter.closed) {
                                csvWriter.close(true)
                                csvWriter.closed = true
                            }

                            // save to downloads
                            val name = getString(R.string.app_name) +
                                    "_" +
                                    dateFormatter.formatOrNull(System.currentTimeMillis()) +
                                    "_export.csv"
                            // Reads the temporary file into memory and writes it to Downloads. The
                            // success toast appears only if no IOException is thrown; an
                            // IOException is just logged.
                            try {
                                saveToDownloads(requireContext(), name, IOUtils.readSDFile(barcodeFile), "text/csv")
                                ToastUtils.showShort(R.string.activity_export_history_exported)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                            // delete temporary file
                            barcodeFile.delete()
                        }
                    }
                    .setCancelText(getString(R.string.App_Out_Cancel))
                    .setConfirmText(getString(R.string.App_Confirm))
                    .show()
            }


        }
    }

    /**
     * 删除所有扫描历史
     */
    private fun clearHistory() {
        // Counts the rows in each of the seven tables before asking, so the dialog is not shown
        // when there is nothing to delete.
        lifecycleScope.launch(Dispatchers.IO) {
            val qr = DataDatabase.getInstance().barcodeDao().getCount()
            val wr = DataDatabase.getInstance().plantDao().getCount()
            val er = DataDatabase.getInstance().currencyDao().getCount()
            val rr = DataDatabase.getInstance().pdfDao().getCount()
            val tr = DataDatabase.getInstance().idCardDao().getCount()
            val yr = DataDatabase.getInstance().scanFoodDao().getCount()
            val ur = DataDatabase.getInstance().receiptDao().getCount()

            // If all seven counts are zero, a toast is shown and the dialog is skipped.
            if (qr == 0 && wr == 0 && er == 0 && rr == 0 && tr == 0 && yr == 0 && ur == 0) {
                ToastUtils.showShort(R.string.App_Create67)
                return@launch
            }
            withContext(Dispatchers.Main) {
                XPopup.Builder(requireContext())
                    .asConfirm(
                        getString(R.string.App_Create95),
                        getString(R.string.dialog_delete_clear_history_message),
                        null, null) {
                        // Deletes only the tables that had rows when they were counted. A table
                        // that was empty then is skipped, even if rows were added while the dialog
                        // was open.
                        lifecycleScope.launch(Dispatchers.IO) {
                            if ( qr != 0 ) DataDatabase.getInstance().barcodeDao().deleteAll()
                            if ( wr != 0 ) DataDatabase.getInstance().plantDao().deleteAll()
                            if ( er != 0 ) DataDatabase.getInstance().currencyDao().deleteAll()
                            if ( rr != 0 ) DataDatabase.getInstance().pdfDao().deleteAll()
                            if ( tr != 0 ) DataDatabase.getInstance().idCardDao().deleteAll()
                            if ( yr != 0 ) DataDatabase.getInstance().scanFoodDao().deleteAll()
                            if ( ur != 0 ) DataDatabase.getInstance().receiptDao().deleteAll()

                            // The event is posted on the main thread, keyed by the RefreshHistory
                            // class name, so that listeners on the bus can reload their lists.
                            withContext(Dispatchers.Main) {
                                val history = RefreshHistory()
                                (FlowBusStoreOwner.eventBus() as EventBusCore).postEvent(history, RefreshHistory::class.java.name)
                            }
                        }
                    }
                    .setCancelText(getString(R.string.App_Out_Cancel))
                    .setConfirmText(getString(R.string.App_Confirm))
                    .show()
            }
        }
    }

    /**
     * Writes the whole byte array in a single call, then flushes and closes the stream that
     * openFileOutputStream picked for this SDK level.
     */
    private fun saveToDownloads(context: Context, fileName: String, content: ByteArray, mimeType: String) {
        val outputStream = openFileOutputStream(context, fileName, mimeType)
        outputStream.write(content)
        outputStream.flush()
        outputStream.close()
    }

    private fun openFileOutputStream(context: Context, fileName: String, mimeType: String): OutputStream {
        // Below Android 10 the file is written straight into the public Downloads folder. From
        // Android 10 on it goes through MediaStore.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            openFileOutputStreamOldSdk(fileName)
        } else {
            openFileOutputStreamNewSdk(context, fileName, mimeType)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun openFileOutputStreamNewSdk(context: Context, fileName: String, mimeType: String): OutputStream {
        val contentResolver = context.contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues) ?: throw IOException()
        return contentResolver.openOutputStream(uri) ?: throw IOException()
    }

    /**
     * Any existing file with the same name in Downloads is deleted first, so the new export takes
     * its place.
     */
    private fun openFileOutputStreamOldSdk(fileName: String): OutputStream {
        val downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadsFolder, fileName)
        if (file.exists()) {
            file.delete()
        }
        return FileOutputStream(file)
    }

    /**
     * The flavor's tab layout must contain a TextView with the id tab_text, or findViewById
     * returns null and setting the text fails.
     */
    private fun createTabView(tabText: String): View {
        val view = LayoutInflater.from(requireContext()).inflate(ScanApp.flavor.getHistoryTabViewLayout(), null)
        view.findViewById<TextView>(R.id.tab_text).text = tabText
        return view
    }

    override fun observe() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching to the container, because the fragment manager adds the
        // returned root itself.
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding views after they are
        // destroyed. The detach on the next line then unlinks the TabLayout from the ViewPager2.
        _binding = null
        mediator?.detach()
    }
}
