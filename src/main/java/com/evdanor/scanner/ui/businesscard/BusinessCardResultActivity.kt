/*
 * Shows the front and back images of a business card built from a template, either stacked or side
 * by side, and offers save-as-PDF, delete, favorite, re-edit, share and save-to-album actions.
 * launch keeps both bitmaps in static soft references and passes the barcode through the intent.
 * onCreate turns the barcode text into a TemplateItem, which later steps read for the layout, the
 * image size and the ID sent with each tracked event. The bitmaps are read back from the soft
 * references each time they are needed. Back presses go through an interstitial ad before the
 * screen finishes.
 */
package com.evdanor.scanner.ui.businesscard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.addCallback

import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.databinding.ActivityBusinessCardResultBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.network.entity.resp.TemplateItem
import com.evdanor.scanner.network.entity.resp.TemplateLayout
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.CodeResultAction
import com.evdanor.scanner.ui.businesscard.edit.BusinessCardEditActivity
import com.evdanor.scanner.ui.businesscard.edit.dialog.BusinessCardShareDialog
import com.evdanor.scanner.ui.result.BaseScanResultActivity
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.dp2px

import java.lang.ref.SoftReference

import ad.callback.AdListenerAdapter

import viewclick.onClick as bindClick

import poly.ad.core.NativeType
import poly.ad.model.Platform

class BusinessCardResultActivity : BaseScanResultActivity() {

    companion object {

        /**
         * The bitmaps travel between screens through these static fields instead of the intent;
         * the garbage collector may clear a soft reference, so every reader checks get() for null.
         */
        var frontSoft: SoftReference<Bitmap>? = null
        var backSoft: SoftReference<Bitmap>? = null

        /**
         * Use this to open the screen, since onCreate expects the bitmaps in the companion fields
         * and the barcode under "key_code"; a later launch replaces the bitmaps stored by an
         * earlier one.
         */
        fun launch(context: Context, barcode: Barcode, bitmapFront: Bitmap, bitmapBack: Bitmap) {
            frontSoft = SoftReference(bitmapFront)
            backSoft = SoftReference(bitmapBack)
            val intent = Intent(context, BusinessCardResultActivity::class.java)
            intent.putExtra("key_code", barcode)
            intent.putExtra("key_type", "entranceCreateCard")
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBusinessCardResultBinding

    /**
     * Holds the template's id, layout, width and height, which drive the display and every tracked
     * event.
     */
    private lateinit var templateItem: TemplateItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBusinessCardResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val text = originalBarcode?.text
        // The barcode text must hold the template as JSON; the anonymous TypeToken subclass gives
        // Gson the full target type. This has to run before showResult and setListener, which both
        // read templateItem.
        templateItem = GsonUtils.getGson().fromJson(text, object : TypeToken<TemplateItem>() {}.type)

        initNativeAd()

        checkNightMode()

        showResult()

        setListener()

        statusBarsByHeight(binding.statusBar)
        navigationBarsByHeight(binding.navigationBar)

        EventReport.track(
            "Business_EditResult_Show",
            Pair("ID", templateItem.id.toString())
        )
    }

    private fun checkNightMode() {
        // Tints the back arrow with the t1 color, resolved through resToColor.
        binding.ivBack.setColorFilter(R.color.t1.resToColor())
    }

    /**
     * The ad layout is hidden when no ad is ready and shown once one starts showing; the loading
     * view is hidden only after the ad has been shown.
     */
    private fun initNativeAd() {
        AdControl.showNative(binding.viewAd.adContainer,
            NativeType.Native6,
            "BusinessCard_Result",
            { binding.viewAd.adLayout.visibility = View.GONE },
            object : AdListenerAdapter() {
                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.adLayout.visibility = View.GONE
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.adLayout.visibility = View.VISIBLE
                }

                override fun onShowed(
                    platform: Platform?,
                    positionId: String?,
                    ecpm: Double,
                    format: Boolean,
                    complainFormat: Boolean
                ) {
                    super.onShowed(platform, positionId, ecpm, format, complainFormat)
                    binding.viewAd.adLoading.visibility = View.GONE
                }
            })
    }

    /**
     * The screen finishes only from the fail or close callback, so the interstitial gets its
     * chance to appear before the user leaves.
     */
    private fun onBackPressedCheckShowInter() {
        AdControl.showInter(this, "BusinessCard_Result_Back", object : AdListenerAdapter() {
            override fun onFail() {
                super.onFail()
                finish()
            }

            override fun onClose() {
                super.onClose()
                finish()
            }
        })
    }

    private fun setListener() {
        // Registering this callback routes the system back gesture through the interstitial; the
        // back arrow below calls the same callback, so both paths behave alike.
        val callback = onBackPressedDispatcher.addCallback {
            onBackPressedCheckShowInter()
        }

        // 返回
        binding.ivBack.bindClick {
            callback.handleOnBackPressed()
        }

        // 保存pdf
        binding.llSavePdf.bindClick {
            EventReport.track(
                "Business_EditResult_SavePDF_Click",
                Pair("ID", templateItem.id.toString())
            )
            // The PDF needs both sides; if either bitmap has been cleared, the click does nothing.
            val front = frontSoft?.get()
            val back = backSoft?.get()
            if (front != null && back != null) {
                savePdf(listOf(front, back))
            }
        }

        // 删除
        binding.llDelete.bindClick {
            EventReport.track(
                "Business_EditResult_Delete_Click",
                Pair("ID", templateItem.id.toString())
            )
            doDelete(R.string.App_Business_Card12)
        }

        // 收藏
        binding.llFavorite.bindClick {
            EventReport.track(
                "Business_EditResult_Collect_Click",
                Pair("ID", templateItem.id.toString())
            )
            // Describes the favorite action: its title, its normal and highlighted icons and its
            // event ID. clickAction receives it together with ivCollect.
            val actionItem = CodeResultAction.ActionItem(
                CodeResultAction.ActionType.Collect,
                CTX.appContext.getString(R.string.scan_idcard_result_favorite),
                iconId = R.drawable.svg_collect,
                iconTint = CodeResultAction.getHexColor(R.color.t1),
                eventId = "cj_cjjgy_sc_dj",
                highIconId = R.drawable.svg_collect2_c5
            )
            clickAction(actionItem, binding.ivCollect)
        }

        // 重新编辑
        binding.llReEdit.bindClick {
            EventReport.track(
                "Business_EditResult_Restart_Click",
                Pair("ID", templateItem.id.toString())
            )

            // The !! throws if there is no barcode. A barcode with schema BUSINESSCARD_MY reopens
            // the editor with the MyCard source; any other schema uses Home. The result screen
            // then finishes rather than staying under the editor.
            val barcode = originalBarcode!!
            val source =
                if (barcode.schema == BarcodeSchema.BUSINESSCARD_MY) BusinessCardListActivity.Source.MyCard else BusinessCardListActivity.Source.Home
            BusinessCardEditActivity.start(this, templateItem, originalBarcode, source)
            finish()
        }

        // 分享
        binding.tvShare.bindClick {
            EventReport.track(
                "Business_EditResult_Share_Click",
                Pair("ID", templateItem.id.toString())
            )
            val front = frontSoft?.get()
            val back = backSoft?.get()
            if (front != null && back != null) {
                EventReport.track(
                    "Business_EditResult_Share_ShareDialoge_Show",
                    Pair("ID", templateItem.id.toString())
                )
                // The dialog receives the template layout and both sides; its callback gets the
                // bitmap to share, and the click is tracked before share runs.
                BusinessCardShareDialog(templateItem.layout, front, back) { bitmap ->
                    EventReport.track(
                        "Business_EditResult_Share_ShareDialoge_Share_Click",
                        Pair("ID", templateItem.id.toString())
                    )
                    share(bitmap)
                }.showSingleDialog(supportFragmentManager)
            }
        }

        // 保存到相册
        binding.tvSaveAlbum.bindClick {
            EventReport.track(
                "Business_EditResult_Save_Click",
                Pair("ID", templateItem.id.toString())
            )
            val front = frontSoft?.get()
            val back = backSoft?.get()
            if (front != null && back != null) {
                // Like the PDF and share actions, saving needs both bitmaps still alive.
                saveImgIntoAlbum(front, back)
            }
        }
    }

    /**
     * For the Hor layout, the cards are stacked and each is the screen width minus 37dp per side.
     * Otherwise they sit side by side, each getting half of what remains after 16dp per side and a
     * 14dp gap. On a 360-pixel screen at density 1, Hor gives 286 and the other layout gives (360
     * - 32 - 14) / 2 = 157.
     */
    private fun showResult() {
        val value = templateItem.layout
        val imgWidth: Int
        if (value == TemplateLayout.Hor.value) {
            imgWidth = DisplayUtil.getScreenWidth() - dp2px(37) * 2
            binding.llContent.orientation = LinearLayout.VERTICAL
        } else {
            imgWidth =
                (DisplayUtil.getScreenWidth() - dp2px(16) * 2 - dp2px(14)) / 2
            binding.llContent.orientation = LinearLayout.HORIZONTAL
        }
        // Keeps the template's aspect ratio. For a 1000x600 template and a width of 286, the ratio
        // is 1.667, so the height is 286 / 1.667 = 171.6, truncated to 171.
        val imgHeight = (imgWidth / (templateItem.width.toFloat() / templateItem.height)).toInt()
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, dp2px(8).toFloat())
            .build()

        val ivFront = ShapeableImageView(this)
        ivFront.shapeAppearanceModel = shapeAppearanceModel
        binding.llContent.addView(ivFront, LinearLayout.LayoutParams(imgWidth, imgHeight))
        // If the reference has been cleared, get() returns null and the view is left blank.
        ivFront.setImageBitmap(frontSoft?.get())

        val ivBack = ShapeableImageView(this)
        ivBack.shapeAppearanceModel = shapeAppearanceModel
        val layoutParams = LinearLayout.LayoutParams(imgWidth, imgHeight)
        // The gap matches the layout: 16dp above the back when stacked, or a 14dp start margin
        // when side by side, which is the same 14dp taken from the width above.
        if (templateItem.layout == TemplateLayout.Hor.value) {
            layoutParams.topMargin = ivBack.dp2px(16)
        } else {
            layoutParams.marginStart = ivBack.dp2px(14)
        }
        binding.llContent.addView(ivBack, layoutParams)
        ivBack.setImageBitmap(backSoft?.get())
    }

    /**
     * Left empty: the data comes from the intent and the companion references, not from anything
     * observed.
     */
    override fun observe() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
