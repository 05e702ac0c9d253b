/*
 * Bottom sheet that offers to unlock a feature by watching a rewarded ad, with links to the
 * privacy and terms pages. Taps on close and on the ad option are logged with source. The ad
 * option shows a rewarded ad, and only a granted reward runs onWatchAd and dismisses the sheet.
 * The sheet can't be cancelled, so it closes only through the close icon or after a reward.
 */
package com.evdanor.scanner.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import ad.callback.AdListenerAdapter
import viewclick.onClick as clicks
import com.blankj.utilcode.util.ToastUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogAdOrVipGuideBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.PrivacyWebActivity

class AdOrVipGuideBottomDialog : BaseBottomDialogFragment() {
    class Builder() {

        fun build(): AdOrVipGuideBottomDialog {
            return AdOrVipGuideBottomDialog(

            )
        }

        fun buildAndShow(manager: FragmentManager) {
            val dialog = build()
            dialog.show(manager, "")
        }
    }

    lateinit var mViewBind: DialogAdOrVipGuideBinding
    private var mReportShow = false
    /**
     * Sent as the "from" value of both click events; it stays empty unless set before the taps.
     */
    var source: String = ""

    var onPayVip:(()->Unit)?=null
    var onWatchAd:(()->Unit)?=null


    override fun creteBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {

        mViewBind = DialogAdOrVipGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Turns off cancelling by the back key or by a tap outside.
        dialog?.setCancelable(false)

        mViewBind.ivClose.clicks(::onCloseClick)

        mViewBind.llWatchAd.clicks (::onWatchAdClick)


        mViewBind.tvPrivacy.clicks (::onPrivacyClick)

        mViewBind.tvTermOfService.clicks(::onTermsClick)


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    private fun showRewardAd() {

        // Throws if the host activity is not an AppCompatActivity.
        AdControl.showReward(requireActivity() as AppCompatActivity,
            "AI_FoodScanning", object : AdListenerAdapter() {
                // Set by onReward and read in onClose, so closing the ad without earning the
                // reward leaves the sheet open and onWatchAd unrun.
                var isReward = false

                override fun onClose() {
                    super.onClose()

                    if (isReward) {
                        onWatchAd?.invoke()
                        dismiss()
                    }
                }

                override fun onFail() {
                    super.onFail()
                    // The sheet stays open after a failed ad, so the user can tap again.
                    ToastUtils.showShort(resToString(R.string.RewardAD_Toast))
                }

                override fun onReward() {
                    super.onReward()
                    isReward = true
                }
            })
    }


    fun onCloseClick(view: View) {
        EventReport.track(
            "VIPUnlockPopup_Close_Click",
            "from" to source,
            "ProductID" to ""
        )
        dismiss()
    }


    fun onWatchAdClick(view: View) {
        EventReport.track(
            "VIPUnlockPopup_AdUnlock_Click",
            "from" to source,
            "ProductID" to ""
        )
        // The click is logged before the ad is requested, so failed ad attempts are counted too.
        showRewardAd()
    }

    fun onPrivacyClick(view: View) {
        PrivacyWebActivity.start(requireContext(), true)
    }

    fun onTermsClick(view: View) {
        PrivacyWebActivity.start(requireContext(), false)
    }


}
