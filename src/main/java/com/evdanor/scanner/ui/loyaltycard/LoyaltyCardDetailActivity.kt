/*
 * Shows one stored loyalty card, whose id and a celebration flag come from the launching Intent.
 * It reloads the entity from the database's loyalty card DAO on every resume, then renders a
 * design preview, a barcode image and two photo slots. The barcode is either the saved one or one
 * built from the card number, and several formats are tried in turn until one yields a bitmap.
 * Photo picks and deletions change the in-memory entity and redraw at once, then write the entity
 * back on the IO dispatcher. The creation celebration plays at most once, after the first
 * successful load.
 */
package com.evdanor.scanner.ui.loyaltycard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import viewclick.ViewClickBinder
import com.bumptech.glide.Glide
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityLoyaltyCardDetailBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.download.FileTool
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity
import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.scan.BarcodeImageProduct
import com.evdanor.scanner.ui.dialog.PhotoSourcePickDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 卡片详情：上半设计预览、下半条码与双照片槽位。
 */
class LoyaltyCardDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityLoyaltyCardDetailBinding
    /**
     * Zero or negative means no card was given, and load then closes the screen.
     */
    private var loyaltyCardId: Long = 0L
    /**
     * Latest loaded or edited copy of the card; updatePhoto does nothing while this is still null.
     */
    private var entity: LoyaltyCardEntity? = null
    /**
     * Cleared on the first play, so later onResume reloads do not replay the animation.
     */
    private var playCreateCelebrationPending: Boolean = false
    /**
     * Kept so onDestroy can detach the listener if the animation is still running.
     */
    private var createCelebrationAnimatorListener: Animator.AnimatorListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyCardDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventReport.track("Card_DetailPage_Show")
        binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.t1))
        fitStatusBarsMargin(binding.toolbar, 0)
        loyaltyCardId = intent.getLongExtra(EXTRA_LOYALTY_CARD_ID, 0L)
        playCreateCelebrationPending = intent.getBooleanExtra(EXTRA_PLAY_CREATE_CELEBRATION, false)
        binding.toolbar.setNavigationOnClickListener { finish() }
        ViewClickBinder.bind(binding.tvEdit) {
            // Non-positive ids are passed to the edit screen as null.
            val id = if (loyaltyCardId <= 0L) null else loyaltyCardId
            LoyaltyCardEditActivity.start(this, id)
        }
        // Slot numbers 1 and 2 must match the branches in updatePhoto.
        ViewClickBinder.bind(binding.photo1Container) { pickPhoto(1) }
        ViewClickBinder.bind(binding.photo2Container) { pickPhoto(2) }
        ViewClickBinder.bind(binding.btnDelete1) { clearPhoto(1) }
        ViewClickBinder.bind(binding.btnDelete2) { clearPhoto(2) }
    }

    override fun observe() = Unit

    private fun maybePlayCreateCelebration() {
        if (!playCreateCelebrationPending) return
        playCreateCelebrationPending = false
        // Stops any earlier run and rewinds to frame 0, so the animation always starts fresh.
        binding.lottieView.cancelAnimation()
        binding.lottieView.removeAllAnimatorListeners()
        binding.lottieView.progress = 0f
        binding.lottieView.visibility = View.VISIBLE
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.lottieView.removeAnimatorListener(this)
                // Clears the field only if it still points at this listener, not at a newer one.
                if (createCelebrationAnimatorListener === this) createCelebrationAnimatorListener = null
                binding.lottieView.visibility = View.GONE
            }
        }
        createCelebrationAnimatorListener = listener
        binding.lottieView.addAnimatorListener(listener)
        binding.lottieView.playAnimation()
    }

    override fun onDestroy() {
        createCelebrationAnimatorListener?.let { binding.lottieView.removeAnimatorListener(it) }
        createCelebrationAnimatorListener = null
        binding.lottieView.cancelAnimation()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made in the edit screen after returning.
        load()
    }

    private fun load() {
        if (loyaltyCardId <= 0L) {
            finish()
            return
        }
        // The query runs on IO; the rest of the coroutine resumes on lifecycleScope's main
        // dispatcher, where views may be touched.
        lifecycleScope.launch {
            val item = withContext(Dispatchers.IO) {
                DataDatabase.getInstance().loyaltyCardDao().find(loyaltyCardId)
            }
            // A card that no longer exists, for example after deletion, closes the screen.
            if (item == null) {
                finish()
                return@launch
            }
            entity = item
            render(item)
            maybePlayCreateCelebration()
        }
    }

    /**
     * Builds a barcode from the trimmed card number when none was saved, with its format guessed
     * from the text.
     */
    private fun createFallbackBarcode(cardNumber: String): Barcode {
        val text = cardNumber.trim()
        val format = guessBarcodeFormat(text)
        return Barcode(
            text = text,
            formattedText = text,
            format = format,
            schema = BarcodeSchema.OTHER,
            date = System.currentTimeMillis(),
        )
    }

    private fun guessBarcodeFormat(text: String): BarcodeFormat {
        val t = text.trim()
        if (t.isEmpty()) return BarcodeFormat.CODE_128
        if (t.startsWith("http://", ignoreCase = true) || t.startsWith("https://", ignoreCase = true)) {
            return BarcodeFormat.QR_CODE
        }
        if (t.any { it.isLetter() }) return BarcodeFormat.QR_CODE
        if (!t.all { it.isDigit() }) return BarcodeFormat.CODE_128
        return when (t.length) {
            13 -> BarcodeFormat.EAN_13
            12 -> BarcodeFormat.UPC_A
            8 -> BarcodeFormat.EAN_8
            6,7 -> BarcodeFormat.UPC_E
            14 -> BarcodeFormat.ITF
            else -> BarcodeFormat.CODE_128
        }
    }

    private fun render(entity: LoyaltyCardEntity) {
        binding.toolbar.title = entity.cardName
        // When logoSource is 2, storeColor is preferred and cardColor is used only if storeColor
        // is null.
        val remoteLogo = entity.logoSource == 2
        val surfaceColor = if (remoteLogo) {
            entity.storeColor ?: entity.cardColor
        } else {
            entity.cardColor
        }
        binding.designPreview.refresh(
            cardColor = surfaceColor,
            name = entity.cardName.trim(),
            imageUrl = entity.imageUrl,
            isStoreLogo = remoteLogo,
        )

        val saved = entity.barcode
        // The number label and the image always show the saved barcode when one exists.
        val barcode = saved ?: createFallbackBarcode(entity.cardNumber)
        renderBarcode(barcode)
        renderPhotoSlot(entity.cardPhoto1, isFirst = true)
        renderPhotoSlot(entity.cardPhoto2, isFirst = false)
    }

    /**
     * Builds an ordered list of formats to try: the barcode's own format, then the guessed one,
     * then CODE_128, then the numeric formats for all-digit text, then QR_CODE. For a QR barcode
     * with text "12345678", the order is QR_CODE, EAN_8, CODE_128, EAN_13, UPC_A, UPC_E, ITF. The
     * first bitmap produced wins, and null means every format failed.
     */
    private fun tryGenerateBarcodeBitmap(barcode: Barcode, w: Int, h: Int): Bitmap? {
        val text = barcode.text.trim()
        if (text.isEmpty()) return null

        val tried = mutableListOf<BarcodeFormat>()
        tried.add(barcode.format)

        // 按内容推断（比如纯数字长度=13 -> EAN_13）
        val guessed = guessBarcodeFormat(text)
        if (guessed !in tried) tried.add(guessed)

        // 常见兜底
        if (BarcodeFormat.CODE_128 !in tried) tried.add(BarcodeFormat.CODE_128)

        val numericOnly = text.all { it.isDigit() }
        if (numericOnly) {
            listOf(
                BarcodeFormat.EAN_13,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.EAN_8,
                BarcodeFormat.ITF,
            ).forEach { fmt ->
                if (fmt !in tried) tried.add(fmt)
            }
        }

        if (BarcodeFormat.QR_CODE !in tried) tried.add(BarcodeFormat.QR_CODE)

        for (fmt in tried.distinct()) {
            // Only the format is changed in the copy; the text stays the same.
            val b = if (fmt == barcode.format) barcode else barcode.copy(format = fmt)
            // QR output is made square from the larger of the two sides, even when the size was
            // chosen for a 1D strip.
            val (finalW, finalH) = if (fmt == BarcodeFormat.QR_CODE) {
                val m = maxOf(w, h)
                m to m
            } else {
                w to h
            }
            // An exception from productBitmap counts as failure, and the loop moves on to the next
            // format.
            val bmp = runCatching { BarcodeImageProduct.productBitmap(b, finalW, finalH, padding = 0) }.getOrNull()
            if (bmp != null) return bmp
        }
        return null
    }

    private fun renderBarcode(barcode: Barcode) {
        binding.tvBarcodeNumber.text = barcode.text

        // QR 保持正方形
        val screenW = resources.displayMetrics.widthPixels.coerceAtLeast(1)
        val (targetW, targetH) = if (barcode.format == BarcodeFormat.QR_CODE) {
            val qrSize = (screenW * 0.55f).toInt().coerceAtLeast(1)
            qrSize to qrSize
        } else {
            // 1D：宽>高的条带比例
            (screenW * 0.45f).toInt().coerceAtLeast(1) to dpToPx(96f).toInt()
        }

        val bmp = tryGenerateBarcodeBitmap(
            barcode = barcode,
            w = targetW,
            h = targetH,
        )

        // Setting null clears any image left over from an earlier render.
        if (bmp != null) {
            binding.ivBarcode.setImageBitmap(bmp)
        } else {
            binding.ivBarcode.setImageBitmap(null)
        }
    }

    private fun renderPhotoSlot(path: String?, isFirst: Boolean) {
        val empty = path.isNullOrBlank()
        val container = if (isFirst) binding.photo1Container else binding.photo2Container
        val image = if (isFirst) binding.ivPhoto1 else binding.ivPhoto2
        val placeholder = if (isFirst) binding.photo1Placeholder else binding.photo2Placeholder
        val delete = if (isFirst) binding.btnDelete1 else binding.btnDelete2

        // The container is clickable only when empty, so a filled slot must be cleared with its
        // delete button before it can be replaced.
        container.isEnabled = empty
        placeholder.visibility = if (empty) View.VISIBLE else View.GONE
        delete.visibility = if (empty) View.GONE else View.VISIBLE
        image.visibility = if (empty) View.GONE else View.VISIBLE

        // With no path, the old drawable is removed so a cleared photo does not linger.
        if (empty) {
            image.setImageDrawable(null)
        } else {
            Glide.with(this)
                .load(path)
                .into(image)
        }
    }

    private fun pickPhoto(slot: Int) {
        EventReport.track("Card_DetailPage_AddPhoto_Click")
        PhotoSourcePickDialog.newInstance { uri, _ ->
            val dir = File(getExternalFilesDir(null), "loyalty_card_photos").apply { mkdirs() }
            val out = File(dir, "card_${loyaltyCardId}_${slot}_${System.currentTimeMillis()}.jpg")
            // The entity is updated only when the copy succeeds.
            if (FileTool.copyImageFromUri(this, uri, out)) {
                updatePhoto(slot, out.absolutePath)
            }
        }.showSingleDialog(supportFragmentManager)
    }

    private fun clearPhoto(slot: Int) {
        updatePhoto(slot, null)
    }

    private fun updatePhoto(slot: Int, path: String?) {
        // Edits made before the first load finishes are dropped.
        val current = entity ?: return
        val now = System.currentTimeMillis()
        // A slot other than 1 or 2 leaves the entity unchanged, but it is still re-rendered and
        // written.
        val updated = when (slot) {
            1 -> current.copy(cardPhoto1 = path, updatedAt = now)
            2 -> current.copy(cardPhoto2 = path, updatedAt = now)
            else -> current
        }
        // The UI updates at once; the database write runs afterward without being awaited, and the
        // next onResume reloads from the database.
        entity = updated
        render(updated)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                DataDatabase.getInstance().loyaltyCardDao().update(updated)
            }
        }
    }

    companion object {
        private const val EXTRA_LOYALTY_CARD_ID = "extra_loyalty_card_id"
        private const val EXTRA_PLAY_CREATE_CELEBRATION = "extra_play_create_celebration"
        /**
         * The card id must be positive, or the detail screen closes itself when it loads.
         */
        fun start(context: Context, loyaltyCardId: Long, playCreateCelebration: Boolean = false) {
            context.startActivity(
                Intent(context, LoyaltyCardDetailActivity::class.java).apply {
                    putExtra(EXTRA_LOYALTY_CARD_ID, loyaltyCardId)
                    putExtra(EXTRA_PLAY_CREATE_CELEBRATION, playCreateCelebration)
                },
            )
        }
    }
}
