package com.evdanor.scanner.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseDialogFragment
import com.evdanor.scanner.databinding.DialogVipScanCurrencyLimitCountBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.UserControl
import viewclick.ViewClickBinder

class VipScanCurrencyLimitCountDialog(
    private val fromType: Int = 0 // 0-coins、1-banknotes
) : BaseDialogFragment() {

    /**
     * Null until onCreateView runs. initView's safe call then does nothing.
     */
    private var _binding: DialogVipScanCurrencyLimitCountBinding? = null

    override fun initView() {
        _binding?.apply {
            EventReport.track("VIP_Counts_Show", Pair("From", getReportFrom(fromType)))

            // Uses the limit from the user's power data, or 5 when that data or the field is null.
            val limitCount = if (fromType == 0) {
                UserControl.userPower?.coinScanDailyLimit ?: 5
            } else {
                UserControl.userPower?.paperScanDailyLimit ?: 5
            }

            // The limit number is placed into the localized format string.
            tvSecondContent.text = String.format(
                R.string.App_Vip_Currency_Scan_Limit_Second_Content.resToString(),
                limitCount.toString()
            )

            ViewClickBinder.onClick(tvSubmit) {
                EventReport.track("VIP_Counts_Iknow_Click", Pair("From", getReportFrom(fromType)))
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogVipScanCurrencyLimitCountBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    private fun getReportFrom(fromType: Int): String {
        // Any fromType other than 0 is reported as "Banknotes".
        return if (fromType == 0) "CoinScan" else "Banknotes"
    }
}
