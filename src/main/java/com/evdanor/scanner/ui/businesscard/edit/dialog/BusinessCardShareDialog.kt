/*
 * Shows a card's front and back bitmaps in one of two view groups, chosen by the layout code, and
 * lets the user pick one of them. When save is tapped, the picked bitmap goes to onResult.
 * creteBinding inflates and stores the binding, and initView reads it, so initView does nothing
 * until the binding exists. isShareFront is the only selection state: each image click updates it
 * along with the highlight stroke and the marker frames, and the save click reads it.
 */
package com.evdanor.scanner.ui.businesscard.edit.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogBusinessCardShareBinding
import com.evdanor.scanner.network.entity.resp.TemplateLayout
import com.evdanor.scanner.utils.DisplayUtil
import viewclick.onClick as bindClick

class BusinessCardShareDialog(
    val layout: Int,
    val front: Bitmap,
    val back: Bitmap,
    val onResult: (bitmap: Bitmap) -> Unit
) : BaseBottomDialogFragment() {

    // The system restores the dialog through this constructor; the base class then closes it.
    constructor() : this(0, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), {})

    /**
     * Nullable, so the run block in initView is skipped when creteBinding has not set it.
     */
    private var _binding: DialogBusinessCardShareBinding? = null
    /**
     * Starts true, which matches the front marker frames being made visible before any click, so
     * save returns front unless back was tapped.
     */
    private var isShareFront = true
    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        setAdjustHeight(true)
        // Inflated without a parent, and kept so initView can bind clicks and images.
        _binding = DialogBusinessCardShareBinding.inflate(inflater)
        return _binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        _binding?.run {
            ivClose.bindClick { dismiss() }
            tvSave.bindClick {
                // onResult runs before dismiss, with the side taken from the current selection.
                onResult(if (isShareFront) front else back)
                dismiss()
            }
            // Any layout value other than Hor's value takes the second branch, including 0 from
            // the no-argument constructor.
            if (layout == TemplateLayout.Hor.value) {
                groupHor.visibility = View.VISIBLE
                groupVer.visibility = View.GONE
                ivFront1.setImageBitmap(front)
                ivBack1.setImageBitmap(back)
                flBackFirstSign.visibility = View.GONE
                flFrontFirstSign.visibility = View.VISIBLE
                ivFront1.updateLayoutParams<MarginLayoutParams> {
                    // The height keeps the bitmap's aspect ratio for a width of 70% of the screen.
                    // For example, a screen width of 1080 and a 900x500 bitmap give 1080*0.7/1.8 =
                    // 420.
                    height =
                        (DisplayUtil.getScreenWidth() * 0.7 / (front.width.toFloat() / front.height)).toInt()
                }
                ivBack1.updateLayoutParams<MarginLayoutParams> {
                    height =
                        (DisplayUtil.getScreenWidth() * 0.7 / (back.width.toFloat() / back.height)).toInt()
                }
                // Each image click sets the stroke on the tapped image and clears it from the
                // other. It also swaps the marker frames, so the highlight, the marker and
                // isShareFront change together.
                ivFront1.bindClick {
                    ivFront1.foreground = requireContext().getDrawable(R.drawable.stroke_r6_c5)
                    ivBack1.foreground = null
                    flBackFirstSign.visibility = View.GONE
                    flFrontFirstSign.visibility = View.VISIBLE
                    isShareFront = true
                }
                ivBack1.bindClick {
                    ivFront1.foreground = null
                    flBackFirstSign.visibility = View.VISIBLE
                    flFrontFirstSign.visibility = View.GONE
                    ivBack1.foreground = requireContext().getDrawable(R.drawable.stroke_r6_c5)
                    isShareFront = false
                }
            } else {
                groupVer.visibility = View.VISIBLE
                groupHor.visibility = View.GONE
                flBackSecondSign.visibility = View.GONE
                flFrontSecondSign.visibility = View.VISIBLE
                ivFront2.setImageBitmap(front)
                ivBack2.setImageBitmap(back)
                ivFront2.updateLayoutParams<MarginLayoutParams> {
                    // Same aspect-ratio rule at 35% of the screen width. For example,
                    // 1080*0.35/1.8 gives 210 for a 900x500 bitmap.
                    height =
                        (DisplayUtil.getScreenWidth() * 0.35 / (front.width.toFloat() / front.height)).toInt()
                }
                ivBack2.updateLayoutParams<MarginLayoutParams> {
                    height =
                        (DisplayUtil.getScreenWidth() * 0.35 / (back.width.toFloat() / back.height)).toInt()
                }
                // Same selection logic as the first group, applied to this group's images and
                // marker frames.
                ivFront2.bindClick {
                    ivFront2.foreground =
                        requireContext().getDrawable(R.drawable.stroke_r6_c5)
                    ivBack2.foreground = null
                    flBackSecondSign.visibility = View.GONE
                    flFrontSecondSign.visibility = View.VISIBLE
                    isShareFront = true
                }
                ivBack2.bindClick {
                    ivFront2.foreground = null
                    flBackSecondSign.visibility = View.VISIBLE
                    flFrontSecondSign.visibility = View.GONE
                    ivBack2.foreground = requireContext().getDrawable(R.drawable.stroke_r6_c5)
                    isShareFront = false
                }
            }
        }
    }
}
