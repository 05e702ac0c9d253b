/*
 * Wraps the Material bottom sheet fragment so subclasses only build the view in creteBinding,
 * called from onCreateView, and set it up in initView, called from onViewCreated. Every show path
 * catches the library's exception and falls back to adding the fragment in a transaction committed
 * with state loss allowed. Dismissal also allows state loss. The single-show helpers flush pending
 * transactions and tag the sheet with its class's simple name, so an instance that is already
 * added or showing can be found first.
 */
package com.evdanor.scanner.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdanor.scanner.AppResources

/*
 * BottomSheetDialogFragment 封装基类
 **/
abstract class BaseBottomDialogFragment: BottomSheetDialogFragment() {

    // 是否根据内容调整高度，默认false
    var isAdjustHeight: Boolean = false
        /**
         * The setter is renamed on the JVM because its default name would clash with the explicit
         * setAdjustHeight below; Kotlin callers can still assign the property directly.
         */
        @JvmName("adjustHeight") set

    /** The setter as the dialogs call it, `setAdjustHeight(true)` in creteBinding. */
    fun setAdjustHeight(adjust: Boolean) {
        isAdjustHeight = adjust
    }

    abstract fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun initView(savedInstanceState: Bundle?)

    private fun isEnable(): Boolean {
        // activity is tested before requireActivity, which throws when there is no activity; if
        // any one condition fails, closeDialog does nothing and isShow returns false.
        return (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing && isAdded && !isDetached && !isRemoving)
    }

    /**
     * This is the fallback for the show overrides: commitAllowingStateLoss skips the saved-state
     * check that commit makes, and a failure here is printed and dropped, so the sheet stays
     * unshown.
     */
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
        // Only the manager's presence is checked here, not isEnable as in closeDialog, so dismiss
        // still runs while the activity is finishing.
        if(fragmentManager != null){
            super.dismissAllowingStateLoss()
        }
    }

    fun isShow(): Boolean {
        return isEnable() && dialog != null && dialog!!.isShowing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, AppResources.style.CommonBottomDialogStyle)
        // A sheet the system restores without arguments has lost the values and callbacks its
        // caller gave it, so it closes.
        if (savedInstanceState != null && arguments == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return creteBinding(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        if(isAdjustHeight) {
            // The sheet container is the parent of the view from creteBinding; expanding it shows
            // all of tall content instead of stopping at the collapsed peek height, and it only
            // happens if isAdjustHeight was set before onStart.
            val bottomSheet: View? = view?.parent as? View?
            if(bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED // 默认拉起来
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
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
            show(manager, this::class.simpleName)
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
        // Returns true only when this call started showing; it returns false for a missing or
        // destroyed manager and for an instance that is already added.
        if(manager == null || manager.isDestroyed){
            return false
        }else{
            // Runs queued transactions so isAdded counts an earlier show that is still pending,
            // because adding the same instance twice throws.
            manager.executePendingTransactions()
            if(!isAdded) {
                show(manager, this::class.simpleName)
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
            (manager.findFragmentByTag(this::class.simpleName) as BaseBottomDialogFragment?)?.let {
                if(it.isShow()){
                    it.closeDialog()
                }
            }

            manager.executePendingTransactions()
            if(!isAdded) {
                show(manager, this::class.simpleName)
            }
        }
    }

    override fun show(
        transaction: FragmentTransaction,
        tag: String?
    ): Int {
        // The fallback adds to parentFragmentManager, not to the given transaction, and returns
        // that commit's id.
        try {
            return super.show(transaction, tag)
        }catch (e: Exception){
            e.printStackTrace()
            try {
                // Retries with a new transaction allowing state loss. Returns 0 if both attempts
                // fail.
                return parentFragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            }catch (e1: Exception){
                e1.printStackTrace()
            }
        }
        return 0
    }
}
