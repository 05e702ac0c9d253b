/*
 * Shows an exit-confirmation dialog with three parts: a confirm area that unlocks after a
 * countdown, a close action, and a native ad slot. Builder stores three optional callbacks and
 * copies them into a fresh instance in build. The binding is inflated in onCreate, so onCreateView
 * only returns its root, and initView can wire the clicks, start the countdown and request the ad.
 * The confirm and close actions each run their callback and dismiss the dialog. If that callback
 * is set, the action first clears onDismiss, so the dismiss hook fires only for other ways of
 * closing or for a button that has no callback.
 */
package com.evdanor.scanner.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.evdanor.scanner.utils.fitNavigationMargin as applyNavBarMargin
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseDialogFragment
import com.evdanor.scanner.databinding.DialogExitAppBinding
import com.evdanor.scanner.extension.fullScreen
import ad.callback.AdListenerAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * Instances are created through Builder, which copies the three callbacks in. The public
 * no-argument constructor lets the system recreate the fragment, which the base class then
 * closes, since the callbacks are not restored.
 */
class ExitAppDialog : BaseDialogFragment() {
    lateinit var mViewBind: DialogExitAppBinding

    var onConfirm: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
        mViewBind = DialogExitAppBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return mViewBind.root
    }

    override fun initView() {
        dialog?.window?.fullScreen(false)
        mViewBind.apply {
            // Clearing onDismiss before dismiss() keeps onDismiss(dialog) from firing a second
            // callback after onConfirm. If no onConfirm is set, the dismiss hook still runs.
            clOk.setOnClickListener {
                onConfirm?.let {
                    //触发后手动调用并移出
                    onDismiss = null
                }
                onConfirm?.invoke()
                dismiss()
            }
            // Stays disabled until the countdown below finishes.
            clOk.isEnabled = false
            lifecycleScope.launch {
                val seconds = 3
                // The range 0..3 has four steps, showing 3s, 2s, 1s and 0s for one second each.
                // The confirm area therefore unlocks about four seconds after initView. The
                // coroutine belongs to the fragment's lifecycleScope and stops when that scope is
                // cancelled.
                for (sec in 0..seconds) {
                    tvTime.text = "${seconds - sec}s"
                    delay(1000)
                }
                clOk.isEnabled = true
                ivCheck.visibility = View.VISIBLE
                tvTime.visibility = View.GONE
            }
            tvClose.setOnClickListener {
                onClose?.let {
                    //触发后手动调用并移出
                    onDismiss = null
                }
                onClose?.invoke()
                dismiss()
            }
            viewAd.nativeAdContainer.applyNavBarMargin(0)
            // The lambda argument and onNoReady both hide the whole ad area. onStartShow makes the
            // area visible and lays it out again, and onShowed hides the loading view once the ad
            // is reported as displayed.
            AdControl.showNative(
                viewAd.adContainer,
                NativeType.Native1,
                "Nt_018",
                { viewAd.nativeAdContainer.visibility = View.GONE },
                object : AdListenerAdapter() {
                    override fun onNoReady() {
                        super.onNoReady()
                        viewAd.nativeAdContainer.visibility = View.GONE
                    }

                    override fun onShowed(
                        platform: Platform,
                        adId: String,
                        revenue: Double,
                        reportPingBack: Boolean,
                        isReportAdImpression: Boolean,
                    ) {
                        super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                        viewAd.adLoading.visibility = View.GONE
                    }

                    override fun onStartShow() {
                        super.onStartShow()
                        viewAd.nativeAdContainer.visibility = View.VISIBLE
                        viewAd.nativeAdContainer.requestLayout()
                    }
                },
            )
        }
    }

    class Builder {
        private var onConfirm: (() -> Unit)? = null
        private var onClose: (() -> Unit)? = null
        private var onDismiss: (() -> Unit)? = null
        private var closeText: String? = null

        fun setConfirmButton(onConfirm: (() -> Unit)? = null): Builder {
            this.onConfirm = onConfirm
            return this
        }

        fun setCloseButton(onClose: (() -> Unit)? = null): Builder {
            this.onClose = onClose
            return this
        }

        fun setOnDismiss(onDismiss: (() -> Unit)? = null): Builder {
            this.onDismiss = onDismiss
            return this
        }

        /**
         * Each call creates a new dialog that shares the same callback references, so one builder
         * can produce several dialogs.
         */
        fun build() = ExitAppDialog().apply {
            this.onConfirm = this@Builder.onConfirm
            this.onClose = this@Builder.onClose
            this.onDismiss = this@Builder.onDismiss
        }

        fun buildAndShow(manager: FragmentManager) {
            build().show(manager, "")
        }
    }

    /**
     * Runs on every dismissal path, including the dismiss() calls from both buttons, unless a
     * button handler has already set onDismiss to null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
