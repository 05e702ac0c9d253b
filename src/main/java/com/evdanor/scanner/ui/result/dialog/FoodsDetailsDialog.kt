/*
 * Shows one scanned food product in a bottom sheet: its name, grade, ingredients, quantity,
 * processing group and front image. The grade letter and the nova group are looked up in
 * FoodInfoRepository maps to pick texts and images, with fixed fallbacks when a map has no entry.
 * initView fills the views through showContent, links to the product page on Open Food Facts and
 * sends the close button, a collapse of the sheet and a cancel through dismissAllowingStateLoss.
 * That method asks AdControl for an interstitial and then dismisses. showCover loads the cover
 * with Glide and sizes its view once layout has run.
 */
package com.evdanor.scanner.ui.result.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogFoodsDetailsBinding
import com.evdanor.scanner.network.entity.resp.Display
import com.evdanor.scanner.network.entity.resp.FrontImage
import com.evdanor.scanner.network.entity.resp.Images
import com.evdanor.scanner.network.entity.resp.IngredientsImage
import com.evdanor.scanner.network.entity.resp.Nutriments
import com.evdanor.scanner.network.entity.resp.Product
import com.evdanor.scanner.ui.foodinfo.FoodInfoRepository
import ad.callback.AdListenerAdapter
import viewclick.onClick as clickBg

/**
 * Product and barcode are kept only in constructor fields, not in the arguments, so an instance
 * the system rebuilds gets the no-argument constructor's empty product.
 */
class FoodsDetailsDialog(
    private val product: Product,
    private val barcode: String,
) : BaseBottomDialogFragment() {

    // The system restores the dialog through this constructor; the base class then closes it.
    constructor() : this(Product("", "", "", "", null, Nutriments(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
        Images(FrontImage(Display("")), IngredientsImage(Display(""))), novaGroup = 0, quantity = null,
        productQuantity = null, productQuantityUnit = null, imageUrl = ""), "")

    private lateinit var binding: DialogFoodsDetailsBinding
    /**
     * The lateinit binding set here is what initView and showContent read, so both must run after
     * this method.
     */
    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        isAdjustHeight = true
        binding = DialogFoodsDetailsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Every close path in this dialog ends here, so each one asks for the "Foods_Details_Back"
     * interstitial. dismiss() runs right after showInter returns, not from onClose or onFail,
     * whose overrides only forward to the adapter.
     */
    override fun dismissAllowingStateLoss() {
        AdControl.showInter(
            requireActivity() as AppCompatActivity, "Foods_Details_Back",
            object : AdListenerAdapter() {

                override fun onClose() {
                    super.onClose()
                }

                override fun onFail() {
                    super.onFail()
                }
            }
        )
        dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        showContent(requireContext(), binding)
        val source = "https://world.openfoodfacts.org/product/$barcode"
        binding.tvDataSource.text = source

        // Assigning flags replaces every paint flag with the underline alone, which clears
        // anti-aliasing, so the next line sets it again.
        binding.tvDataSource.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvDataSource.paint.isAntiAlias = true
        binding.tvDataSource.clickBg {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(source)
            startActivity(intent)
        }

        binding.ivClose.clickBg {
            dismissAllowingStateLoss()
        }

        // R is the Material library's R here, so design_bottom_sheet is the container that
        // BottomSheetDialog builds; the !! throws if that view is not found.
        val f = dialog as BottomSheetDialog
        val bottomSheet =
            f.findViewById<View>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to its collapsed state closes the dialog instead of
                // leaving it half open.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Back presses and taps outside cancel the dialog; this listener sends them through the
        // same ad-then-dismiss path.
        dialog?.setOnCancelListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The bitmap is applied inside post so ivCover.width holds its measured value. Height is width
     * divided by the image's aspect ratio, capped at 1.3 times the width. With a 900 px wide view,
     * a 600×1200 image gives 900/0.5 = 1800, capped to 1170, while a 1200×600 image gives 900/2 =
     * 450.
     */
    private fun showCover(binding: DialogFoodsDetailsBinding, path: String?) {
        if (TextUtils.isEmpty(path)) return
        val requestBuilder = Glide.with(binding.ivCover)
            .asBitmap().load(path)
        requestBuilder.into(object : CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.ivCover.post {
                    binding.ivCover.run {
                        (layoutParams as ViewGroup.MarginLayoutParams).run {
                            this.width = binding.ivCover.width
                            val calRatio =
                                this.width / (resource.width.toFloat() / resource.height.toFloat())

                            this.height = minOf(calRatio, this.width * 1.3f).toInt()
                            layoutParams = this
                        }
                        setImageBitmap(resource)
                    }
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    fun showContent(context: Context, binding: DialogFoodsDetailsBinding) {
        binding.tvName.text = product.productName
        // An unknown or null grade shows App_Food_NONE and clears gradeName, so tv1 gets only the
        // prefix text and ivGrade falls back to svg_nutri_score_na when gradeMap has no entry for
        // that key.
        var gradeName = product.grade?.uppercase()
        val gradeHint = FoodInfoRepository.gradeNameMap[gradeName]
        if (gradeHint == null) {
            binding.tv2.setText(AppResources.string.App_Food_NONE)
            gradeName = ""
        } else {
            binding.tv2.setText(gradeHint)
        }

        binding.tv1.text = (context.getString(AppResources.string.App_Food4) + gradeName) ?: "-"
        binding.ivGrade.setImageResource(
            FoodInfoRepository.gradeMap[gradeName]
                ?: AppResources.drawable.svg_nutri_score_na
        )

        val ingredients = product.ingredientsText
        // Kotlin string concatenation turns a null into the text "null". A null quantity is caught
        // by the isEmpty check below, and "500" with "g" shows as "500g".
        val weight = product.productQuantity + product.productQuantityUnit
        // The literal "null" is tested as well as empty text, so either shows NA.
        if (ingredients == "null" || TextUtils.isEmpty(ingredients)) {
            binding.tvIngredients.text = "NA"
        } else {
            binding.tvIngredients.text = ingredients
        }
        if (weight == "null" || TextUtils.isEmpty(product.productQuantity)) {
            binding.tvNumber.text = "NA"
        } else {
            binding.tvNumber.text = weight
        }

        // scoreNameMap gives a string resource id for the nova group; a group with no entry shows
        // "-".
        FoodInfoRepository.scoreNameMap[product.novaGroup]?.run {
            binding.tvScoreName.text = context.getString(this)
        } ?: run {
            binding.tvScoreName.text = "-"
        }

        binding.ivScore.setImageResource(
            FoodInfoRepository.scoreImgMap[product.novaGroup]
                ?: AppResources.drawable.svg_nova_5
        )

        // The front image is preferred and imageUrl is the fallback; when both are null or empty
        // the cover view is removed from the layout.
        val coverUrl = product.imageFrontUrl ?: product.imageUrl
        if (coverUrl.isNullOrEmpty()) {
            binding.ivCover.visibility = View.GONE
        } else {
            showCover(binding, coverUrl)
        }
    }
}
