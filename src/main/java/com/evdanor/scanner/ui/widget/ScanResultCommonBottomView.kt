/*
 * Lays out a row of four equal-width action items under a scan result (save image, save PDF,
 * favorite, rescan), sends a tracking event on each tap and forwards the tap to one listener.
 * Construction inflates the binding, wires the four click handlers and sizes the items. The
 * handlers read the listener and event key only when tapped, so setOnClickListener and
 * updateEventKey can be called at any time after construction. Callers restyle the row through the
 * update methods, and updatePdfItemWidth can later replace the margin-aware widths with plain
 * quarters.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ScreenUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.databinding.LayoutScanResultCommonBottomBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.dp2px

class ScanResultCommonBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    //是否强制天使那个黑色的风格
    private var mForceDarkTheme = false
    /**
     * Inflated and attached to this view at construction; it must stay declared above the init
     * block that reads it, because property initializers and init blocks run in source order.
     */
    private var mBindView = LayoutScanResultCommonBottomBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only one listener is kept; while it is null, taps still send their tracking event but reach
     * no callback.
     */
    private var mListener: OnClickListener? = null

    /**
     * Sent as the Function value with every click event; taps before updateEventKey carry the
     * initial value.
     */
    private var mEventKey = ""

    /**
     * Gives one item a quarter of ScreenUtils.getScreenWidth() after subtracting 24 dp and 32 dp; integer division drops
     * any remainder. The cast needs the item's parent to be a LinearLayout, otherwise it throws
     * ClassCastException.
     */
    private fun updateItemWidth(pdfSave: LinearLayout) {
        val layoutParams =
            pdfSave.layoutParams as LinearLayout.LayoutParams
        // For example, a 1080 px screen where dp2px turns 24 and 32 into 72 and 96 gives (1080 -
        // 72 - 96) / 4 = 228 px per item.
        layoutParams.width =
            (ScreenUtils.getScreenWidth() - dp2px(24) - dp2px(32)) / 4
        pdfSave.layoutParams = layoutParams
    }

    fun setForceDarkTheme(darkTheme: Boolean) {
        this.mForceDarkTheme = darkTheme
    }

    /**
     * Takes the nested OnClickListener, not View.OnClickListener, so it is an overload beside
     * View's own method; a later call replaces the earlier listener.
     */
    fun setOnClickListener(listener: OnClickListener) {
        this.mListener = listener
    }

    fun updateEventKey(ek : String) {
        this.mEventKey = ek
    }

    /**
     * A favorite always gets the fixed c6 tint and ignores iconHintColor; updateIconHint also
     * repaints ivCollect, so calling it afterwards undoes that tint.
     */
    fun updateFavorite(isFavorite: Boolean, iconHintColor: Int) {
        if (isFavorite) {
            mBindView.ivCollect.setImageResource(R.drawable.svg_collect2_c5)
            mBindView.ivCollect.setColorFilter(resToColor(R.color.c6))
        } else {
            mBindView.ivCollect.setImageResource(R.drawable.svg_collect)
            mBindView.ivCollect.setColorFilter(iconHintColor)
        }
    }

    fun updateIconHint(iconHintColor: Int) {
        mBindView.ivSavePdf.setColorFilter(iconHintColor)
        mBindView.ivSaveIntoAlbum.setColorFilter(iconHintColor)
        mBindView.ivCollect.setColorFilter(iconHintColor)
        mBindView.ivResetScan.setColorFilter(iconHintColor)
    }

    /**
     * Replaces the widths set in init with a plain quarter of ScreenUtils.getScreenWidth(), with no margins subtracted.
     */
    fun updatePdfItemWidth() {
        with(mBindView) {
            updatePdfItemWidth(llSaveImg)
            updatePdfItemWidth(llSavePdf)
            updatePdfItemWidth(llCollect)
            updatePdfItemWidth(llResetScan)
        }
    }

    fun updateSavePdfText(content: String) {
        mBindView.tvSavePdf.text = content
    }

    fun updateTextColor(color: Int) {
        mBindView.apply {
            tvCollect.setTextColor(color)
            tvResetScan.setTextColor(color)
            tvSavePdf.setTextColor(color)
            tvSaveIntoAlbum.setTextColor(color)
        }
    }

    init {
        mBindView.llSavePdf.setOnClickListener{
            EventReport.track("sm_smjgy_bcpdf_dj", "Function" to mEventKey)
            mListener?.onSavePdfClick()
        }

        mBindView.llCollect.setOnClickListener{
            EventReport.track("sm_smjgy_sc_dj", "Function" to mEventKey)
            mListener?.onCollectClick()
        }

        mBindView.llResetScan.setOnClickListener{
            EventReport.track("sm_smjgy_cxsm_dj", "Function" to mEventKey)
            mListener?.onResetScanClick()
        }

        mBindView.llSaveImg.setOnClickListener{
            EventReport.track("sm_smjgy_bcwtp_dj", "Function" to mEventKey)
            mListener?.onSaveImgClick()
        }

        updateItemWidth(mBindView.llSaveImg)
        updateItemWidth(mBindView.llSavePdf)
        updateItemWidth(mBindView.llCollect)
        updateItemWidth(mBindView.llResetScan)
    }

    private fun updatePdfItemWidth(pdfSave: LinearLayout) {
        val layoutParams =
            pdfSave.layoutParams as LinearLayout.LayoutParams
        // On a 1080 px screen this gives 270 px per item, so the four items span the whole width
        // with no side margin.
        layoutParams.width = ScreenUtils.getScreenWidth() / 4
        pdfSave.layoutParams = layoutParams
    }

    interface OnClickListener {
        fun onSavePdfClick()
        fun onCollectClick()
        fun onResetScanClick()
        fun onSaveImgClick()
    }
}
