/*
 * Dialog that explains the camera permission, showing tip in place of the layout's text when tip
 * is non-empty. Allow and cancel each run their callback and then dismiss the dialog.
 */
package com.evdanor.scanner.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import viewclick.onClick as clicks
import com.evdanor.scanner.base.BaseDialogFragment
import com.evdanor.scanner.databinding.DialogCameraBinding
import com.evdanor.scanner.utils.EdgeToEdge
import com.evdanor.scanner.utils.InBarUtils

class CameraPermissionGuide(

    val tip:String?=null,


    val onAllow: () -> Unit,

    val onCancel: () -> Unit,
) : BaseDialogFragment() {

    // The system restores the dialog through this constructor; the base class then closes it.
    constructor() : this(null, {}, {})

    /**
     * Set in onCreateView; initView returns early if it is still null.
     */
    private var _binding: DialogCameraBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCameraBinding.inflate(inflater, container, false)

        return _binding?.root
    }


    override fun initView() {
        val binding = _binding ?: return
        InBarUtils.fitNavigationBarWithMargin(binding.clContent, 20)
        EdgeToEdge.fitNavigationBarsMargin(binding.clContent, 20)

        if (!tip.isNullOrEmpty()){
            binding.tvContent.setText(tip)
        }

        binding.tvClose.clicks(::onCancelClick)

        binding.tvOk.clicks(::onAllowClick)


    }

    /**
     * The callback runs before dismiss, the same order cancel uses below.
     */
    private fun onAllowClick(view: View){
        onAllow.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View){
        onCancel.invoke()
        dismiss()
    }



}
