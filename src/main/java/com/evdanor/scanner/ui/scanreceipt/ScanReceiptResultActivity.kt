/*
 * Shows the result of scanning one receipt as a loading, failure or result screen, driven by a
 * ViewModel's UiState LiveData. The result screen has editable subtotal, tax and total, a tip base
 * and percent, a split count, tip rounding and a tip result card. onCreate passes the launch
 * Intent's image path and receipt id to the ViewModel, and each emitted state is cached in
 * latestUiState, which click, share and delete handlers read later. User edits go to the
 * ViewModel, and views change only when the next state arrives; guard flags and equality checks
 * keep code-driven writes from being handled as user input. Sharing draws a detached copy of the
 * result layout into a bitmap and saves it on an IO coroutine before opening a chooser, and
 * leaving through back or the back icon runs an interstitial ad check, then an optional image
 * delete, then finish.
 */
package com.evdanor.scanner.ui.scanreceipt

import viewclick.ViewClickBinder
import app.utils.CommonUtils
import ad.callback.AdListenerAdapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityScanReceiptResultBinding
import com.evdanor.scanner.databinding.LayoutShareReceiptResultBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.model.receipt.ReceiptEntity
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.scan.receipt.ReceiptRepository
import com.evdanor.scanner.ui.dialog.ReceiptAmountEditDialog
import com.evdanor.scanner.ui.dialog.ReceiptTipPercentDialog
import com.evdanor.scanner.ui.file.ImgPreviewListActivity
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DimensUtil

import java.io.File
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import poly.ad.core.NativeType

class ScanReceiptResultActivity : BaseActivity() {

    private lateinit var binding: ActivityScanReceiptResultBinding
    private lateinit var viewModel: ScanReceiptResultViewModel

    // 上一次有效输入的值
    private var lastValidSplitCountText = "1"

    /**
     * Posted 300 ms after a RESULT state by showTipResultWithDelay; it clears the scheduled flag
     * before playing, so the flag never stays true after the delayed run.
     */
    private val showTipResultRunnable = Runnable {
        isTipResultEnterAnimationScheduled = false
        startTipResultEnterAnimation()
    }
    /**
     * Set once the slide-in starts and kept through later RESULT states, so the card is shown in
     * place instead of animating again; only resetTipResultEnterAnimation, run for LOADING and
     * FAIL, clears it.
     */
    private var hasPlayedTipResultEnterAnimation = false
    /**
     * True from posting showTipResultRunnable until it runs, so repeated RESULT emissions inside
     * the 300 ms window post it only once.
     */
    private var isTipResultEnterAnimationScheduled = false
    /**
     * Text shown for amounts equal to -1.0, the value this screen treats as not found; the share
     * layout passes it explicitly, and bindReceiptEntity has the same text as its default.
     */
    val receiptValueNotFound = "—"
    /**
     * Starts as a default UiState, so a handler that runs before the first emission sees a null
     * receiptEntity and returns or falls back to -1.0.
     */
    private var latestUiState = ScanReceiptResultViewModel.UiState()
    /**
     * Makes sure the native ad is requested only once per stretch of RESULT states; LOADING or
     * FAIL clears it, so a later result requests again.
     */
    private var hasShownNativeAd = false
    /**
     * Raised only while setSplitCountText writes the field, so doAfterTextChanged skips text
     * written by code and reacts to typing alone.
     */
    private var ignoreSplitCountTextChange = false
    /**
     * IME visibility from the previous insets pass; a change from true to false while the split
     * field has focus counts as the keyboard being dismissed.
     */
    private var wasImeVisible = false
    /**
     * Running height animation of the per-person rows, or null when idle; it is cancelled before a
     * new one starts and set to null in onAnimationEnd.
     */
    private var tipResultAnimator: ValueAnimator? = null

    lateinit var onBackPressed: OnBackPressedCallback

    /**
     * Wires the back callback and views and attaches the observer before initialize runs, so
     * whatever state initialize produces is rendered on views that are already bound. A missing
     * extra becomes an empty path or the id -1L.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanReceiptResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(ScanReceiptResultViewModel::class.java)
        // Sends the system back gesture through finishWithAd, so it gets the same ad check and
        // image cleanup as the back icon.
        onBackPressed = onBackPressedDispatcher.addCallback {
            finishWithAd()
        }
        fitStatusBarsMargin(binding.ivBack)
        CommonUtils.setLightStatusBar(this, !isNight())
        initView()
        observeViewModel()
        val imagePath = intent.getStringExtra(KEY_IMAGE_PATH) ?: ""
        val receiptId = intent.getLongExtra(KEY_RECEIPT_ID, -1L)
        viewModel.initialize(imagePath, receiptId)
    }

    /**
     * Asks the ViewModel to persist tip settings before the superclass pause, so the latest tip
     * choices are kept when the screen is left or backgrounded.
     */
    override fun onPause() {
        viewModel.persistTipOperationStateIfNeeded()
        super.onPause()
    }

    override fun hasTranslucentStatusBar(): Boolean = true

    private fun initView() {
        ViewClickBinder.bindClick(binding.ivBack) { finishWithAd() }
        // Retry opens a new scan screen and closes this one directly, without going through
        // finishWithAd or deleteFileIfNeeded.
        ViewClickBinder.bindClick(binding.tvRetry) {
            EventReport.track("Bill_ScanResult_Fail_Rescan_Click")
            ScanReceiptActivity.start(this)
            finish()
        }
        ViewClickBinder.bindClick(binding.llOnSubtotal) {
            viewModel.setTipBaseOnSubtotal(true)
        }
        ViewClickBinder.bindClick(binding.llOnTotal) {
            viewModel.setTipBaseOnSubtotal(false)
        }
        // Passes a missing subtotal as -1.0, which showAmountEditDialog turns into an empty input;
        // the tax and total editors below work the same way.
        ViewClickBinder.bindClick(binding.ivSubtotalEdit) {
            showAmountEditDialog(
                R.string.receipt_field_subtotal.resToString(),
                latestUiState.receiptEntity?.subtotal ?: -1.0,
                ScanReceiptResultViewModel.ReceiptAmountField.SUBTOTAL
            )
        }
        ViewClickBinder.bindClick(binding.ivTaxEdit) {
            showAmountEditDialog(
                R.string.receipt_field_tax.resToString(),
                latestUiState.receiptEntity?.tax ?: -1.0,
                ScanReceiptResultViewModel.ReceiptAmountField.TAX
            )
        }
        ViewClickBinder.bindClick(binding.ivTotalEdit) {
            showAmountEditDialog(
                R.string.receipt_field_total.resToString(),
                latestUiState.receiptEntity?.total ?: -1.0,
                ScanReceiptResultViewModel.ReceiptAmountField.TOTAL
            )
        }
        ViewClickBinder.bindClick(binding.ivTipPercentEdit) {
            showTipPercentEditDialog()
        }
        binding.tvSplitDecrease.setOnClickListener {
            viewModel.decreaseSplitCount()
        }
        binding.tvSplitIncrease.setOnClickListener {
            viewModel.increaseSplitCount()
        }
        // Handles typing. A blank field is left alone so the user can clear it and retype, and
        // input that sanitizes to empty reverts to the last valid text: "250" is over 100 and
        // "1234" is cut to "123", which is over 100, so both revert.
        binding.tvSplitCount.doAfterTextChanged { editable ->
            if (ignoreSplitCountTextChange) return@doAfterTextChanged
            val rawInput = editable?.toString().orEmpty()
            if (rawInput.isBlank()) {
                return@doAfterTextChanged
            }
            val sanitized = sanitizeSplitCountInput(rawInput)
            if (sanitized.isBlank()) {
                setSplitCountText(lastValidSplitCountText)
                return@doAfterTextChanged
            }
            // The raw text differs from its sanitized form, for example "5x" becomes "5". The
            // field is rewritten under the ignore flag, and this pass ends without updating the
            // ViewModel.
            if (sanitized != editable?.toString().orEmpty()) {
                setSplitCountText(sanitized)
                return@doAfterTextChanged
            }
            // The count is stored as last valid and sent to the ViewModel only when the text was
            // already clean.
            sanitized.toIntOrNull()?.let {
                lastValidSplitCountText = sanitized
                viewModel.setSplitCount(it)
            }
        }
        // Both the IME Done action and a hardware Enter key release commit the value; returning
        // true consumes the event.
        binding.tvSplitCount.setOnEditorActionListener { _, actionId, event ->
            val isDoneAction = actionId == EditorInfo.IME_ACTION_DONE
            val isEnterKey = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
            if (isDoneAction || isEnterKey) {
                finishSplitCountEditing()
                true
            } else {
                false
            }
        }
        // Losing focus also commits the value, which covers tapping somewhere else.
        binding.tvSplitCount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                finishSplitCountEditing()
            }
        }
        // Catches the keyboard being closed without any editor action, for example by system back,
        // while the split field has focus; the insets are returned unchanged so other handling
        // still receives them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (wasImeVisible && !imeVisible && binding.tvSplitCount.hasFocus()) {
                finishSplitCountEditing()
            }
            wasImeVisible = imeVisible
            insets
        }
        // Also fires when the checked state is set in code; bindTipOperationCard sets the switch
        // only when it differs from the state, which limits those calls.
        binding.switchRoundTip.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setRoundTipEnabled(isChecked)
        }
        ViewClickBinder.bindClick(binding.ivShare) {
            EventReport.track("Bill_ScanResult_Share_Click")
            shareReceiptResult()
        }
        ViewClickBinder.bindClick(binding.ivDelete) { showDeleteConfirmDialog() }
        ViewClickBinder.bindClick(binding.ivReceiptPreview) { openReceiptPreview() }
    }

    private fun observeViewModel() {
        // Caches the state before rendering, so click, share and delete handlers always act on the
        // state that was last drawn.
        viewModel.uiState.observe(this) { state ->
            latestUiState = state
            renderScreenState(state)
            when (state.screenState) {
                ScanReceiptResultViewModel.ScreenState.RESULT -> {
                    // A RESULT state without an entity gets only the container visibility from
                    // renderScreenState and skips binding the fields, the tip card and the ad.
                    val receiptEntity = state.receiptEntity ?: return@observe
                    bindReceiptEntity(receiptEntity)
                    bindTipOperationCard(state)
                    updateTipResultCard(state.tipSummary)
                    if (!hasShownNativeAd) {
                        hasShownNativeAd = true
                        showNativeAd()
                    }
                }

                ScanReceiptResultViewModel.ScreenState.LOADING,
                ScanReceiptResultViewModel.ScreenState.FAIL -> {
                    hasShownNativeAd = false
                }
            }
        }
    }

    /**
     * Switches between the loading, fail and result containers. LOADING and FAIL also reset the
     * tip-card animation so the next RESULT slides the card in again; RESULT does not show the
     * card directly but schedules it. Each event is tracked every time its state is rendered.
     */
    private fun renderScreenState(state: ScanReceiptResultViewModel.UiState) {
        when (state.screenState) {
            ScanReceiptResultViewModel.ScreenState.LOADING -> {
                resetTipResultEnterAnimation()
                binding.llLoading.visibility = View.VISIBLE
                binding.llFail.visibility = View.GONE
                binding.viewScroll.visibility = View.GONE
                binding.layoutTipResult.visibility = View.GONE
                binding.ivShare.visibility = View.GONE
                binding.ivDelete.visibility = View.GONE
            }

            ScanReceiptResultViewModel.ScreenState.FAIL -> {
                resetTipResultEnterAnimation()
                EventReport.track("Bill_ScanResult_Fail_Show")
                binding.llLoading.visibility = View.GONE
                binding.llFail.visibility = View.VISIBLE
                binding.viewScroll.visibility = View.GONE
                binding.layoutTipResult.visibility = View.GONE
                binding.ivShare.visibility = View.GONE
                binding.ivDelete.visibility = View.GONE
            }

            ScanReceiptResultViewModel.ScreenState.RESULT -> {
                EventReport.track("Bill_ScanResult_Show")
                binding.llLoading.visibility = View.GONE
                binding.llFail.visibility = View.GONE
                binding.viewScroll.visibility = View.VISIBLE
                binding.ivShare.visibility = View.VISIBLE
                binding.ivDelete.visibility = View.VISIBLE
                showTipResultWithDelay()
            }
        }
    }

    /**
     * The default notFoundText is the same text as receiptValueNotFound.
     */
    private fun bindReceiptEntity(receiptEntity: ReceiptEntity, notFoundText: String = "—") {
        binding.tvSubtotal.text = formatAmount(receiptEntity.subtotal, notFoundText)
        binding.tvTax.text = formatAmount(receiptEntity.tax, notFoundText)
        binding.tvTotal.text = formatAmount(receiptEntity.total, notFoundText)
        binding.tvTipWarning.visibility = if (receiptEntity.maybeIncludesTip) View.VISIBLE else View.GONE
        bindReceiptPreview(receiptEntity.receiptPath)
    }

    private fun bindReceiptPreview(receiptPath: String) {
        // An empty path gives a null file, which is handled like a missing file: the preview is
        // hidden and its drawable cleared so an earlier image does not stay on screen.
        val imageFile = receiptPath.takeIf { it.isNotEmpty() }?.let(::File)
        binding.ivReceiptPreview.visibility = if (imageFile?.exists() == true) View.VISIBLE else View.GONE
        if (imageFile?.exists() == true) {
            Glide.with(binding.ivReceiptPreview)
                .`as`(Drawable::class.java)
                .load(imageFile)
                .into(binding.ivReceiptPreview)
        } else {
            binding.ivReceiptPreview.setImageDrawable(null)
        }
    }

    /**
     * The selected tip base gets color c5 and a check mark, while the other uses t1 and an
     * INVISIBLE check that keeps its space. The split text is rewritten only when it differs,
     * because setSplitCountText moves the cursor to the end; "007" typed by the user is sent as 7
     * and then normalized here to "7".
     */
    private fun bindTipOperationCard(state: ScanReceiptResultViewModel.UiState) {
        val activeColor = ContextCompat.getColor(this, R.color.c5)
        val normalColor = ContextCompat.getColor(this, R.color.t1)
        binding.ivOnSubtotalCorrect.visibility = if (state.tipOnSubtotal) View.VISIBLE else View.INVISIBLE
        binding.ivOnTotalCorrect.visibility = if (state.tipOnSubtotal) View.INVISIBLE else View.VISIBLE
        binding.tvOnSubtotal.setTextColor(if (state.tipOnSubtotal) activeColor else normalColor)
        binding.tvOnTotal.setTextColor(if (state.tipOnSubtotal) normalColor else activeColor)
        binding.tvTipPercentValue.text = formatPercent(state.tipPercent)
        val splitCountText = state.splitCount.toString()
        if (binding.tvSplitCount.text?.toString() != splitCountText) {
            setSplitCountText(splitCountText)
        }
        lastValidSplitCountText = splitCountText
        // The buttons stay inside the range 1..100 that sanitizeSplitCountInput accepts: at 1 the
        // minus button is disabled and dimmed to 0.35 alpha, and at 100 the plus button is.
        binding.tvSplitDecrease.isEnabled = state.splitCount > 1
        binding.tvSplitDecrease.alpha = if (state.splitCount > 1) 1f else 0.35f
        binding.tvSplitIncrease.isEnabled = state.splitCount < 100
        binding.tvSplitIncrease.alpha = if (state.splitCount < 100) 1f else 0.35f
        if (binding.switchRoundTip.isChecked != state.roundTipEnabled) {
            binding.switchRoundTip.isChecked = state.roundTipEnabled
        }
    }

    /**
     * After the first slide-in, later RESULT states just show the card at rest. Otherwise the card
     * is hidden and the slide-in is posted 300 ms later; removing callbacks first keeps at most
     * one runnable pending.
     */
    private fun showTipResultWithDelay() {
        if (hasPlayedTipResultEnterAnimation) {
            binding.layoutTipResult.visibility = View.VISIBLE
            binding.layoutTipResult.translationY = 0f
            return
        }

        if (isTipResultEnterAnimationScheduled) return

        isTipResultEnterAnimationScheduled = true
        binding.layoutTipResult.visibility = View.GONE
        binding.layoutTipResult.removeCallbacks(showTipResultRunnable)
        binding.layoutTipResult.postDelayed(showTipResultRunnable, 300)
    }

    /**
     * Slides the card up from 72 dp below its place, which is density × 72 px, for example 216 px
     * at density 3, to its place in 360 ms with deceleration; the guard lets it play once until it
     * is reset.
     */
    private fun startTipResultEnterAnimation() {
        if (hasPlayedTipResultEnterAnimation) return
        hasPlayedTipResultEnterAnimation = true
        val offset = resources.displayMetrics.density * 72f
        val resultCard = binding.layoutTipResult
        resultCard.translationY = offset
        resultCard.isVisible = true
        resultCard.animate()
            .translationY(0f)
            .setDuration(360L)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * Cancels any pending post and any running slide, puts the card back at zero offset and clears
     * both flags, so the next RESULT schedules a fresh slide-in; renderScreenState handles the
     * card's visibility.
     */
    private fun resetTipResultEnterAnimation() {
        binding.layoutTipResult.removeCallbacks(showTipResultRunnable)
        binding.layoutTipResult.animate().cancel()
        binding.layoutTipResult.translationY = 0f
        hasPlayedTipResultEnterAnimation = false
        isTipResultEnterAnimationScheduled = false
    }

    /**
     * Shows or hides the divider and both per-person rows. When the card is visible and laid out,
     * the card's height is animated from its current value to a measured target while the rows
     * fade; otherwise the rows snap to their final visibility at full alpha and the card goes back
     * to WRAP_CONTENT.
     */
    private fun animatePerPersonSection(show: Boolean) {
        val animatedViews = listOf(
            binding.viewTipPerPersonDivider,
            binding.llTipPerPerson,
            binding.llAmountPerPerson
        )
        val resultCard = binding.layoutTipResult
        if (resultCard.visibility == View.VISIBLE &&
            resultCard.width != 0 &&
            resultCard.height != 0
        ) {
            // Nothing to do when no animation is running and all three rows already match the
            // requested visibility.
            if (tipResultAnimator == null && animatedViews.all { view -> view.isVisible == show }) {
                return
            }

            // Cancelling makes the old listener mark itself canceled, so it does not apply its
            // final state. startHeight is then the mid-animation height, so a reversal continues
            // from where the card currently is.
            tipResultAnimator?.cancel()
            val startHeight = resultCard.height
            val endHeight = measureTipResultHeight(show)
            // The height would not change, so the final row state and WRAP_CONTENT are applied
            // without animating.
            if (startHeight == endHeight) {
                animatedViews.forEach { view ->
                    view.alpha = 1f
                    view.visibility = if (show) View.VISIBLE else View.GONE
                }
                resultCard.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                resultCard.requestLayout()
                return
            }

            // Pins the card at its current pixel height before the rows are made visible for the
            // fade, so showing them does not make the card jump.
            resultCard.layoutParams.height = startHeight
            resultCard.requestLayout()

            // When hiding, the rows stay VISIBLE at full alpha while the card shrinks and fade out
            // during it; onAnimationEnd then sets them GONE.
            if (show) {
                animatedViews.forEach { view ->
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                }
            } else {
                animatedViews.forEach { view ->
                    view.alpha = 1f
                    view.visibility = View.VISIBLE
                }
            }

            // Example: showing from 400 to 520 px over 260 ms. At an animated fraction of 0.5 the
            // card is 460 px tall and the rows have alpha 0.5; hiding uses 220 ms and the inverse
            // alpha.
            tipResultAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
                duration = if (show) 260L else 220L
                interpolator = DecelerateInterpolator()
                addUpdateListener { animator ->
                    val progress = animator.animatedFraction
                    val animatedHeight = animator.animatedValue as Int
                    resultCard.layoutParams.height = animatedHeight
                    resultCard.requestLayout()
                    animatedViews.forEach { view ->
                        view.alpha = if (show) progress else 1f - progress
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    // onAnimationEnd also runs after a cancel; this flag keeps a cancelled run
                    // from overwriting the rows. cancel() calls onAnimationEnd before the
                    // replacement animator is assigned, so setting the field to null there does
                    // not clear the new one.
                    private var canceled = false

                    override fun onAnimationCancel(animation: Animator) {
                        canceled = true
                    }

                    // Restores WRAP_CONTENT after a finished run, so later text changes resize the
                    // card normally.
                    override fun onAnimationEnd(animation: Animator) {
                        if (!canceled) {
                            animatedViews.forEach { view ->
                                view.alpha = 1f
                                view.visibility = if (show) View.VISIBLE else View.GONE
                            }
                            resultCard.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            resultCard.requestLayout()
                        }
                        tipResultAnimator = null
                    }
                })
                start()
            }
            return
        }

        // The card is hidden or not laid out yet (width or height is 0), so there is nothing to
        // animate.
        tipResultAnimator?.cancel()
        tipResultAnimator = null
        animatedViews.forEach { view ->
            view.alpha = 1f
            view.visibility = if (show) View.VISIBLE else View.GONE
        }
        resultCard.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        resultCard.requestLayout()
    }

    /**
     * Measures the card at its current width and unbounded height with the rows set to the target
     * visibility, then restores each row's original visibility and alpha so the measurement leaves
     * nothing visibly changed.
     */
    private fun measureTipResultHeight(show: Boolean): Int {
        val resultCard = binding.layoutTipResult
        val animatedViews = listOf(
            binding.viewTipPerPersonDivider,
            binding.llTipPerPerson,
            binding.llAmountPerPerson
        )
        val originalVisibility = animatedViews.map { it.visibility }
        val originalAlpha = animatedViews.map { it.alpha }

        animatedViews.forEach { view ->
            view.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                view.alpha = 1f
            }
        }
        resultCard.measure(
            View.MeasureSpec.makeMeasureSpec(resultCard.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = resultCard.measuredHeight
        animatedViews.forEachIndexed { index, view ->
            view.visibility = originalVisibility[index]
            view.alpha = originalAlpha[index]
        }
        return measuredHeight
    }

    /**
     * -1.0 marks a value that was not found; any other value, negatives included, prints with two
     * decimals, for example 12.5 becomes "12.50".
     */
    private fun formatAmount(value: Double, notFoundText: String): String {
        return if (value == -1.0) notFoundText else String.format("%.2f", value)
    }

    /**
     * Whole values print with no decimals, for example 15.0 becomes "15%". Other values are
     * rounded to two places and trailing zeros and the dot are removed, so 12.5 becomes "12.50"
     * and then "12.5%".
     */
    private fun formatPercent(value: Double): String {
        val wholeValue = value.toLong()
        val text = if (value == wholeValue.toDouble()) {
            wholeValue.toString()
        } else {
            String.format("%.2f", value).trimEnd('0').trimEnd('.')
        }
        return "$text%"
    }

    /**
     * Trims the same way as formatPercent without the percent sign: 42.0 becomes "42" and 3.1
     * becomes "3.1".
     */
    private fun formatCurrencyAmount(value: Double): String {
        val wholeValue = value.toLong()
        return if (value == wholeValue.toDouble()) {
            wholeValue.toString()
        } else {
            String.format("%.2f", value).trimEnd('0').trimEnd('.')
        }
    }

    private fun resToColor(colorRes: Int): Int {
        return ContextCompat.getColor(this, colorRes)
    }

    /**
     * The per-person texts are written only when they will be shown, so hidden rows keep their old
     * text; the section is then animated to match showPerPerson.
     */
    private fun updateTipResultCard(tipSummary: ReceiptRepository.TipSummary) {
        binding.tvTipTotalResult.text = formatCurrencyAmount(tipSummary.totalTip)
        binding.tvFinalAmountResult.text = formatCurrencyAmount(tipSummary.finalAmount)
        if (tipSummary.showPerPerson) {
            binding.tvTipPerPersonResult.text = formatCurrencyAmount(tipSummary.tipPerPerson)
            binding.tvAmountPerPersonResult.text = formatCurrencyAmount(tipSummary.amountPerPerson)
        }
        animatePerPersonSection(tipSummary.showPerPerson)
    }

    /**
     * Keeps the first three digits found and accepts them only if their value is in 1..100;
     * otherwise it returns "", which callers treat as invalid. "a7b" gives "7", and "007" is
     * returned unchanged because the digits, not the number, are returned.
     */
    private fun sanitizeSplitCountInput(rawValue: String): String {
        val digitsOnly = rawValue.filter(Char::isDigit).take(3)
        if (digitsOnly.isBlank()) return ""
        val numericValue = digitsOnly.toIntOrNull() ?: return ""
        return if (numericValue !in 1..100) "" else digitsOnly
    }

    /**
     * The text watcher runs synchronously inside setText, so raising the flag around this single
     * call is enough to make it skip this write; the cursor is then put at the end.
     */
    private fun setSplitCountText(value: String) {
        ignoreSplitCountTextChange = true
        binding.tvSplitCount.setText(value)
        binding.tvSplitCount.setSelection(value.length)
        ignoreSplitCountTextChange = false
    }

    /**
     * Commits the current text. Invalid or empty input becomes "1", so an empty field on Done sets
     * a split count of 1; then the keyboard is hidden and focus cleared.
     */
    private fun finishSplitCountEditing() {
        val sanitizedValue = sanitizeSplitCountInput(binding.tvSplitCount.text?.toString().orEmpty())
            .ifBlank { "1" }
        if (binding.tvSplitCount.text?.toString() != sanitizedValue) {
            setSplitCountText(sanitizedValue)
        }
        lastValidSplitCountText = sanitizedValue
        sanitizedValue.toIntOrNull()?.let(viewModel::setSplitCount)
        hideSplitCountKeyboard()
        binding.tvSplitCount.clearFocus()
    }

    private fun hideSplitCountKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(binding.tvSplitCount.windowToken, 0)
    }

    /**
     * A missing amount (-1.0) opens with an empty input; submitted text that is blank or not a
     * number comes back as -1.0, so clearing a field marks it as not found.
     */
    private fun showAmountEditDialog(title: String, currentAmount: Double, field: ScanReceiptResultViewModel.ReceiptAmountField) {
        val currentText = if (currentAmount == -1.0) "" else toPlainInput(currentAmount)
        ReceiptAmountEditDialog(
            title,
            currentText
        ) { value ->
            viewModel.updateReceiptAmount(field, toAmountValue(value))
        }.showSingleDialog(supportFragmentManager)
    }

    private fun showTipPercentEditDialog() {
        ReceiptTipPercentDialog(
            latestUiState.tipPercent
        ) { value ->
            viewModel.updateTipPercent(value)
        }.showSingleDialog(supportFragmentManager)
    }

    /**
     * Keeps whole numbers without a fraction and trims trailing zeros otherwise, for example 20.0
     * becomes "20" and 12.5 stays "12.5".
     */
    private fun toPlainInput(value: Double): String {
        val wholeValue = value.toLong()
        return if (value == wholeValue.toDouble()) wholeValue.toString() else value.toString().trimEnd('0').trimEnd('.')
    }

    private fun toAmountValue(value: String): Double {
        if (value.isBlank()) return -1.0
        return value.toDoubleOrNull() ?: -1.0
    }

    /**
     * Inflates a separate share layout that is never attached to the window and fills it from the
     * cached state. It is drawn into a bitmap on the main thread before the save on IO; nothing
     * happens when there is no receipt entity.
     */
    private fun shareReceiptResult() {
        val receiptEntity = latestUiState.receiptEntity ?: return
        val shareBinding = LayoutShareReceiptResultBinding.inflate(layoutInflater)
        bindShareLayout(shareBinding, latestUiState, receiptEntity)
        shareBitmap(buildShareBitmap(shareBinding))
    }

    /**
     * The binding parameter shadows the activity's binding field, so every write here goes to the
     * share layout; the per-person rows are set with isVisible directly, with no animation.
     */
    private fun bindShareLayout(binding: LayoutShareReceiptResultBinding, state: ScanReceiptResultViewModel.UiState, receiptEntity: ReceiptEntity) {
        binding.tvSubtotal.text = formatAmount(receiptEntity.subtotal, receiptValueNotFound)
        binding.tvTax.text = formatAmount(receiptEntity.tax, receiptValueNotFound)
        binding.tvTotal.text = formatAmount(receiptEntity.total, receiptValueNotFound)
        binding.tvTipWarning.visibility = if (receiptEntity.maybeIncludesTip) View.VISIBLE else View.GONE
        bindShareReceiptPreview(binding.ivReceiptPreview, receiptEntity.receiptPath)

        val activeColor = resToColor(R.color.c5)
        val normalColor = resToColor(R.color.t1)
        binding.ivOnSubtotalCorrect.visibility = if (state.tipOnSubtotal) View.VISIBLE else View.INVISIBLE
        binding.ivOnTotalCorrect.visibility = if (state.tipOnSubtotal) View.INVISIBLE else View.VISIBLE
        binding.tvOnSubtotal.setTextColor(if (state.tipOnSubtotal) activeColor else normalColor)
        binding.tvOnTotal.setTextColor(if (state.tipOnSubtotal) normalColor else activeColor)
        binding.tvTipPercentValue.text = formatPercent(state.tipPercent)
        binding.tvSplitCount.text = state.splitCount.toString()
        binding.switchRoundTip.isChecked = state.roundTipEnabled

        val tipSummary = state.tipSummary
        binding.tvTipTotalResult.text = formatCurrencyAmount(tipSummary.totalTip)
        binding.tvFinalAmountResult.text = formatCurrencyAmount(tipSummary.finalAmount)
        binding.viewTipPerPersonDivider.isVisible = tipSummary.showPerPerson
        binding.llTipPerPerson.isVisible = tipSummary.showPerPerson
        binding.llAmountPerPerson.isVisible = tipSummary.showPerPerson
        if (tipSummary.showPerPerson) {
            binding.tvTipPerPersonResult.text = formatCurrencyAmount(tipSummary.tipPerPerson)
            binding.tvAmountPerPersonResult.text = formatCurrencyAmount(tipSummary.amountPerPerson)
        }
        binding.viewShareBottom.updateBgColor(resToColor(R.color.c1_1_start))
    }

    /**
     * Decodes the file synchronously, so the image is already set when buildShareBitmap draws the
     * view right after binding.
     */
    private fun bindShareReceiptPreview(imageView: AppCompatImageView, receiptPath: String) {
        val imageFile = receiptPath.takeIf { it.isNotEmpty() }?.let(::File)
        if (imageFile?.exists() == true) {
            imageView.isVisible = true
            imageView.setImageBitmap(BitmapFactory.decodeFile(imageFile.absolutePath))
        } else {
            imageView.isVisible = false
            imageView.setImageDrawable(null)
        }
    }

    /**
     * Opens the full-screen preview with a one-item list, and only when the file still exists.
     */
    private fun openReceiptPreview() {
        val receiptPath = latestUiState.receiptEntity?.receiptPath.orEmpty()
        if (receiptPath.isBlank() || !File(receiptPath).exists()) return
        ImgPreviewListActivity.start(
            context = this,
            source = ImgPreviewListActivity.KEY_SOURCE_FILE_PATH,
            filePathList = Collections.singletonList(receiptPath),
            currentIndex = 0
        )
    }

    /**
     * Saving runs on IO inside lifecycleScope, so it is cancelled with the activity. Any exception
     * from saving becomes null and the share quietly does nothing; otherwise the chooser is
     * started back on Main.
     */
    private fun shareBitmap(shareBitmap: Bitmap) {
        lifecycleScope.launch(Dispatchers.IO) {
            val imageUri = runCatching {
                BitmapUtils.saveImageToCache(this@ScanReceiptResultActivity, shareBitmap)
            }.getOrNull()
            if (imageUri != null) {
                withContext(Dispatchers.Main) {
                    startShareIntent(imageUri)
                }
            }
        }
    }

    /**
     * A view that was never attached has no size, so the root is measured at exactly the screen
     * width with unbounded height and laid out at that size before drawing; the bitmap background
     * is color c1_1_start.
     */
    private fun buildShareBitmap(shareBinding: LayoutShareReceiptResultBinding): Bitmap {
        val screenWidth = DimensUtil.getScreenWidth(this)
        shareBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        shareBinding.root.layout(
            0,
            0,
            screenWidth,
            shareBinding.root.measuredHeight
        )
        return BitmapUtils.viewToBitmap(shareBinding.root, resToColor(R.color.c1_1_start))
    }

    /**
     * Gives the receiving app read permission on the cached image URI; the chooser has no title,
     * and a missing target is caught and ignored.
     */
    private fun startShareIntent(imageUri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            startActivity(Intent.createChooser(intent, null))
        } catch (_: ActivityNotFoundException) {
        }
    }

    /**
     * Deleting goes through the ViewModel, and the screen closes only when its callback reports
     * true; otherwise it stays open.
     */
    private fun showDeleteConfirmDialog() {
        val popupInfo = PopupInfo()
        popupInfo.a = true
        popupInfo.b = true
        popupInfo.c = true
        popupInfo.d = null
        popupInfo.e = null
        val title = getString(R.string.App_Create95)
        val content = getString(R.string.App_DeleteDialoge_Content)
        val confirmListener = OnConfirmListener {
            viewModel.deleteCurrentReceipt { deleted ->
                if (deleted) {
                    finish()
                }
            }
        }
        val confirmPopupView = ConfirmPopupView(this)
        confirmPopupView.addInnerContent()
        confirmPopupView.C = title
        confirmPopupView.D = content
        confirmPopupView.E = null
        confirmPopupView.F = null
        confirmPopupView.v = confirmListener
        confirmPopupView.popupInfo = popupInfo
        confirmPopupView.F = getString(R.string.dialog_delete_positive_button)
        confirmPopupView.E = getString(R.string.dialog_delete_negative_button)
        confirmPopupView.show()
    }

    /**
     * The ad layout is hidden by the lambda callback and on onNoReady, and shown on onStartShow.
     */
    private fun showNativeAd() {
        AdControl.showNative(
            binding.viewAd.adContainer,
            NativeType.Native2,
            "Nt_007",
            {
                binding.viewAd.adLayout.isVisible = false
            },
            object : AdListenerAdapter() {
                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.adLayout.isVisible = false
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.adLayout.isVisible = true
                }
            }
        )
    }

    /**
     * Left empty; observation of the ViewModel is done in observeViewModel, which onCreate calls.
     */
    override fun observe() {
    }

    /**
     * Closes the screen only from the interstitial's onClose or onFail callback, and runs the
     * image cleanup just before finish in both cases.
     */
    private fun finishWithAd() {
        AdControl.checkShowInter(
            this,
            "Bill_Result_Back",
            object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    deleteFileIfNeeded()
                    finish()
                }

                override fun onFail() {
                    super.onFail()
                    deleteFileIfNeeded()
                    finish()
                }
            })
    }

    /**
     * Deletes the scan image only when the state asks for it; exceptions are ignored and the
     * result of delete() is not used.
     */
    private fun deleteFileIfNeeded() {
        if (!latestUiState.shouldDeleteImageOnClose) return
        try {
            File(latestUiState.receiptImagePath).delete()
        } catch (_: Exception) {
        }
    }

    companion object {
        private const val KEY_IMAGE_PATH = "image_path"
        private const val KEY_RECEIPT_ID = "receipt_id"

        /**
         * Starts from a new scan image, with no receipt id, so onCreate reads -1L.
         */
        fun launch(context: Context, imagePath: String) {
            context.startActivity(Intent(context, ScanReceiptResultActivity::class.java).apply {
                putExtra(KEY_IMAGE_PATH, imagePath)
            })
        }

        /**
         * Opens a receipt by id; the image path is optional and defaults to an empty string.
         */
        fun launch(context: Context, receiptId: Long, imagePath: String = ""
        ) {
            context.startActivity(Intent(context, ScanReceiptResultActivity::class.java).apply {
                putExtra(KEY_RECEIPT_ID, receiptId)
                putExtra(KEY_IMAGE_PATH, imagePath)
            })
        }
    }
}
