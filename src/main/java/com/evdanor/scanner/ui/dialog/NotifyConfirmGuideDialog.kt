/*
 * Shows a bottom dialog that the user cannot cancel. Its two text lines each have a phrase shown
 * in a colour, and it reports the user's choice through onResult: true from the open button, false
 * from maybe-later. Builder copies the callback into a new instance and can show it straight away.
 */
package com.evdanor.scanner.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogNoticeConfirmBinding
import viewclick.ViewClickBinder
import android.content.DialogInterface

class NotifyConfirmGuideDialog : BaseBottomDialogFragment() {

    lateinit var mViewBind: DialogNoticeConfirmBinding

    var onResult: ((Boolean) -> Unit)? = null

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogNoticeConfirmBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With cancel turned off, the back press and taps outside do not close the dialog, so the
        // user leaves through one of the two buttons.
        dialog?.setCancelable(false)
        val colorText2 = resources.getColor(AppResources.color.t7)
        // The second string is wrapped in a font tag that carries colorText2 and is passed as the
        // format argument of the first string, so Html.fromHtml colours only the inserted phrase.
        val describe = getString(AppResources.string.App_Notification_Describe5, "<font color='${colorText2}'> ${getString(AppResources.string.App_Notification_Describe12)} </font>")
        mViewBind.tv2.text = Html.fromHtml(describe)
        val describe3 = getString(AppResources.string.App_Notification_Describe6, "<font color='${colorText2}'> ${getString(AppResources.string.App_Notification_Describe13)} </font>")
        mViewBind.tv3.text = Html.fromHtml(describe3)
        mViewBind.tvMaybeLater.setOnClickListener {
            dismiss()
            onResult?.invoke(false)
        }
        ViewClickBinder.bind(mViewBind.tvOpen) {
            onResult?.invoke(true)
            // The callback is cleared right after it reports true, so this instance cannot report
            // again.
            onResult = null
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    class Builder {
        private var onResult: ((Boolean) -> Unit)? = null
        fun setOnDismiss(onResult: ((Boolean) -> Unit)? = null): Builder {
            this.onResult = onResult
            return this
        }

        fun build(): NotifyConfirmGuideDialog {
            val dialog = NotifyConfirmGuideDialog()
            // The callback goes only into the instance field, not into the fragment arguments.
            dialog.onResult = this.onResult
            return dialog
        }

        fun buildAndShow(manager: FragmentManager) {
            build().show(manager, "")
        }
    }
}
