/*
 * Is the plain DialogFragment counterpart of the bottom sheet base: it applies the common dialog
 * style, calls initView once the view exists, and sends every show path through a try with a
 * state-loss-allowing add as fallback. Tags use the fully qualified class name, so
 * showSingleNewDialog finds only a prior instance of the same class and closes it before adding
 * this one.
 */
package com.evdanor.scanner.base

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evdanor.scanner.AppResources

abstract class BaseDialogFragment: DialogFragment() {

    abstract fun initView()

    private fun isEnable(): Boolean {
        // requireActivity would throw without an activity, so the null test must come first; all
        // six conditions must hold.
        return (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing && isAdded && !isDetached && !isRemoving)
    }

    private fun showOptimize(manager: FragmentManager, tag: String?){
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun closeDialog() {
        if(isEnable()) super.dismissAllowingStateLoss()
    }

    override fun dismiss() {
        // Any exception from dismissAllowingStateLoss is swallowed silently, so dismiss never
        // fails its caller; the bottom sheet version checks for a manager instead.
        try {
            super.dismissAllowingStateLoss()
        }catch (e: Exception){
        }

    }

    fun isNight(): Boolean {
        // uiMode packs several flags, and the mask keeps only the night bits, which can be YES, NO
        // or UNDEFINED; only YES returns true.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }

    fun isShow(): Boolean {
        return isEnable() && dialog != null && dialog!!.isShowing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, AppResources.style.CommonDialogStyle)
        // A dialog the system restores without arguments has lost the values and callbacks its
        // caller gave it, so it closes.
        if (savedInstanceState != null && arguments == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        }catch (e: Exception){
            e.printStackTrace()
            showOptimize(manager, tag)
        }
    }

    fun showDialog(manager: FragmentManager?) {
        if(manager != null){
            // javaClass.name gives the fully qualified name, so these tags never equal the
            // simple-name tags of the bottom sheet base.
            show(manager, this.javaClass.name)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        }catch (e: Exception){
            e.printStackTrace()
            showOptimize(manager, tag)
        }
    }

    fun showSingleDialog(manager: FragmentManager?): Boolean {
        if(manager == null || manager.isDestroyed){
            return false
        }else{
            // Flushes queued transactions so isAdded reflects a show still pending, since adding
            // one instance twice throws.
            manager.executePendingTransactions()
            if(!isAdded) {
                show(manager, this.javaClass.name)
                return true
            }
        }

        return false
    }

    fun showSingleNewDialog(manager: FragmentManager?) {
        if(manager == null || manager.isDestroyed){
            return
        }else{
            manager.executePendingTransactions()
            (manager.findFragmentByTag(this.javaClass.name) as BaseDialogFragment?)?.let {
                if(it.isShow()){
                    it.closeDialog()
                }
            }

            manager.executePendingTransactions()
            if(!isAdded) {
                show(manager, this.javaClass.name)
            }
        }
    }

    override fun show(
        transaction: FragmentTransaction,
        tag: String?
    ): Int {
        try {
            return super.show(transaction, tag)
        }catch (e: Exception){
            e.printStackTrace()
            // The fallback commits a fresh transaction on parentFragmentManager instead of the
            // caller's transaction.
            try {
                // Commits a new transaction allowing state loss. Returns 0 when both attempts
                // fail.
                return parentFragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            }catch (e1: Exception){
                e1.printStackTrace()
            }
        }

        return 0
    }
}
