/*
 * Shows a bottom dialog that sends the user to the system notification settings through
 * NotificationUtils. It tells the caller through onDismiss when the dialog closes, however that
 * happens. Builder stores the callback and gives it to each dialog it builds.
 */
package com.evdanor.scanner.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogNotifyPermissionGuideBinding
import com.evdanor.scanner.notify.NotificationUtils
import viewclick.ViewClickBinder

class NotifyPermissionGuideDialog : BaseBottomDialogFragment() {

    lateinit var mViewBind: DialogNotifyPermissionGuideBinding

    var onDismiss: (() -> Unit)? = null

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogNotifyPermissionGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.ivClose.setOnClickListener { dismiss() }
        // This button does not dismiss the dialog, so the dialog is still showing when the user
        // comes back from settings.
        ViewClickBinder.bind(mViewBind.tvEnableNow) {
            NotificationUtils.notificationSetting(requireActivity())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so the caller hears of every close: the close icon, a
        // cancel, or a dismiss from code.
        this.onDismiss?.invoke()
    }

    class Builder {
        private var onDismiss: (() -> Unit)? = null
        fun setOnDismiss(onDismiss: (() -> Unit)? = null): Builder {
            this.onDismiss = onDismiss
            return this
        }

        fun build(): NotifyPermissionGuideDialog {
            val dialog = NotifyPermissionGuideDialog()
            dialog.onDismiss = this.onDismiss
            return dialog
        }

        fun buildAndShow(fm: FragmentManager) {
            build().show(fm, "")
        }
    }
}
