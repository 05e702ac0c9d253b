/*
 * Bottom-sheet colour picker built on ColorPickerView with an attached brightness slider.
 * newInstance stores a starting colour, an optional hue hint and a result callback, which initView
 * uses to seed the picker. Each colour change updates selectedColor, lastPureColor and the ring
 * preview. Done passes both colours to the callback and dismisses, while Close only dismisses.
 * When shown, the sheet is forced fully expanded and made non-draggable.
 */
package com.evdanor.scanner.ui.loyaltycard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogLoyaltyCardColorPickerBottomBinding
import com.evdanor.scanner.ui.widget.HorizontalBrightnessSlideBar
import com.evdanor.scanner.ui.widget.RingPreviewSelectorDrawable
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import viewclick.onClick as clickNoRepeat

class LoyaltyCardColorPickerDialog : BaseBottomDialogFragment() {
    private var onResult: ((selectedColor: Int, pureColor: Int) -> Unit)? = null
    private var initialColor: Int = 0xFF2F80FF.toInt()
    /**
     * Supplies the hue when initialColor is almost black, since a black colour carries no usable
     * hue in HSV. When given, it is also the starting lastPureColor.
     */
    private var hueRestoreHint: Int? = null
    private var selectedColor: Int = 0
    /**
     * Second value passed to onResult. It is refreshed from the picker on every colour change and
     * once after the first post.
     */
    private var lastPureColor: Int = 0

    private var ringPreviewSelectorDrawable: RingPreviewSelectorDrawable? = null

    lateinit var mViewBind: DialogLoyaltyCardColorPickerBottomBinding

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogLoyaltyCardColorPickerBottomBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        setAdjustHeight(true)
        (dialog as? BottomSheetDialog)?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetView =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            // Not hideable, and collapsed is skipped, so a swipe can neither hide the sheet nor
            // leave it half open.
            behavior.isHideable = false
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // setDraggable is looked up by reflection. Any exception, such as the method not
            // existing, yields false and installs the callback below instead.
            val draggableSuccess = runCatching {
                behavior.javaClass.getMethod("setDraggable", Boolean::class.javaPrimitiveType)
                    .invoke(behavior, false)
                true
            }.getOrElse { false }
            if (!draggableSuccess) {
                // 无法关闭拖拽时，任何拖动都强制恢复为展开状态
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING ||
                            newState == BottomSheetBehavior.STATE_SETTLING ||
                            newState == BottomSheetBehavior.STATE_COLLAPSED
                        ) {
                            // Snapping back to EXPANDED on drag, settle or collapse keeps the
                            // sheet open even though it can still be dragged.
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                })
            }
        }
        selectedColor = initialColor
        lastPureColor = hueRestoreHint ?: selectedColor
        mViewBind.brightnessSlide.setThumbPreviewColor(selectedColor)
        // Attached before applyInitialPickerState, whose dark branch moves this slider's selector.
        mViewBind.colorPickerView.attachBrightnessSlider(mViewBind.brightnessSlide)
        ringPreviewSelectorDrawable = RingPreviewSelectorDrawable(requireActivity()).apply {
            setInnerRadiusRatio(1.0f)
        }
        mViewBind.colorPickerView.setSelectorDrawable(ringPreviewSelectorDrawable!!)
        applyInitialPickerState(mViewBind.colorPickerView, mViewBind.brightnessSlide)
        // Every picker change, including the fireColorListener call in applyInitialPickerState,
        // refreshes the pure colour before updating selectedColor and the preview.
        mViewBind.colorPickerView.setColorListener(ColorEnvelopeListener { colorEnvelope, _ ->
            lastPureColor = mViewBind.colorPickerView.tryGetPureColor()
            setLayoutColor(colorEnvelope!!)
        })
        // Posted to run after the pending layout pass, so lastPureColor reflects the picker's
        // state once it is laid out.
        mViewBind.colorPickerView.post {
            lastPureColor = mViewBind.colorPickerView.tryGetPureColor()
        }
        mViewBind.btnDone.clickNoRepeat {
            onResult?.invoke(selectedColor, lastPureColor)
            dismiss()
        }
        mViewBind.btnClose.clickNoRepeat {
            dismiss()
        }
    }

    private fun setLayoutColor(colorEnvelope: ColorEnvelope) {
        selectedColor = colorEnvelope.color
        ringPreviewSelectorDrawable?.setPreviewColor(selectedColor)
    }

    private fun applyInitialPickerState(colorPickerView: ColorPickerView, brightnessSlide: HorizontalBrightnessSlideBar) {
        val hsv = FloatArray(3)
        Color.colorToHSV(initialColor, hsv)
        // A value (V) of 0.02 or less counts as near black. For example, pure black has V 0, so
        // with any hint brighter than 0.02 the hint branch runs.
        val nearBlack = hsv[2] <= NEAR_BLACK_V_THRESHOLD
        val hintColor = hueRestoreHint ?: initialColor
        val hintHsv = FloatArray(3)
        Color.colorToHSV(hintColor, hintHsv)
        val hintGenerallyBright = hintHsv[2] > HINT_MIN_V_THRESHOLD

        if (nearBlack && hintGenerallyBright) {
            // 深色请求 + 提供色相 hint：先按 hint 选色，再把亮度滑块移到最左，
            // 然后用取色器的实际状态同步 selectedColor、lastPureColor 和预览。
            colorPickerView.post {
                colorPickerView.selectByHsvColor(hintColor)
                // The nested posts keep the order: the hint is selected only after the picker's
                // layout, and the slider moves to its darkest end only after that.
                brightnessSlide.post {
                    brightnessSlide.setSelectorPosition(0f)
                    colorPickerView.fireColorListener(colorPickerView.color, false)
                    selectedColor = colorPickerView.color
                    lastPureColor = colorPickerView.tryGetPureColor()
                    ringPreviewSelectorDrawable?.setPreviewColor(selectedColor)
                }
            }
        } else {
            // Otherwise the picker starts from initialColor, and the preview shows the colour the
            // picker resolved it to.
            colorPickerView.setInitialColor(initialColor)
            ringPreviewSelectorDrawable?.setPreviewColor(colorPickerView.color)
        }
    }

    companion object {
        fun newInstance(
            initialColor: Int,
            hueRestoreHint: Int? = null,
            onResult: (selectedColor: Int, pureColor: Int) -> Unit,
        ): LoyaltyCardColorPickerDialog {
            return LoyaltyCardColorPickerDialog().apply {
                this.initialColor = initialColor
                this.hueRestoreHint = hueRestoreHint
                this.onResult = onResult
            }
        }
    }
}

private const val NEAR_BLACK_V_THRESHOLD = 0.02f
private const val HINT_MIN_V_THRESHOLD = 0.02f

// 通过反射读取取色器的纯色，失败时退回当前颜色
private fun ColorPickerView.tryGetPureColor(): Int {
    return runCatching {
        // A missing method, an invocation error or a non-Int result all throw inside runCatching
        // and fall back to the current colour.
        javaClass.getMethod("getPureColor").invoke(this) as Int
    }.getOrElse {
        this.color
    }
}
