/*
 * Edits an existing loyalty card or creates a new one. Text fields and pickers push changes into
 * LoyaltyCardEditViewModel, and its UiState is rendered back into the fields, the design preview
 * and the save button. Tapping the search-logo row starts a chain: the bottom spacer is grown, the
 * row is scrolled under the toolbar, the code waits for the scroll to settle, and then the store
 * search overlay is shown. The window-insets listener and the overlay share the keyboard-seen
 * flag, which decides when the overlay closes and when the spacer is reset. Saving writes the
 * entity through the DAO on the IO dispatcher and then finishes the page.
 */
package com.evdanor.scanner.ui.loyaltycard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityLoyaltyCardEditBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.download.FileTool
import com.evdanor.scanner.loyaltycard.resolveLogoUrl
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.dialog.PhotoSourcePickDialog
import com.evdanor.scanner.ui.loyaltycard.viewmodel.LoyaltyCardEditViewModel
import viewclick.onClick as setOnClick
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 会员卡编辑页
 */
class LoyaltyCardEditActivity : BaseActivity() {

    /**
     * Assigned in onCreate; every other method, onDestroy included, reads it, so none may run
     * before onCreate.
     */
    private lateinit var binding: ActivityLoyaltyCardEditBinding
    private lateinit var viewModel: LoyaltyCardEditViewModel

    companion object {
        private const val EXTRA_BARCODE = "extra_barcode"

        private const val EXTRA_LOYALTY_CARD_ID = "extra_loyalty_card_id"

        fun start(context: Context, loyaltyCardId: Long? = null, barcode: Barcode? = null) {
            val intent = Intent(context, LoyaltyCardEditActivity::class.java)
            // The id is only put when non-null. onCreate treats a missing or non-positive id as
            // create mode and reads the barcode back with getSerializableExtra.
            loyaltyCardId?.let { intent.putExtra(EXTRA_LOYALTY_CARD_ID, it) }
            barcode?.let { intent.putExtra(EXTRA_BARCODE, it) }
            context.startActivity(intent)
        }
    }

    /**
     * Scrolls so the search row sits just below the toolbar, then shows the overlay. The target is
     * clamped to the scroll range: with scrollY 100, delta 250 and max 300 the target is 300, not
     * 350. That is why the spacer is enlarged first. If the view is already within 1px of the
     * target, the overlay is shown at once, because no scroll events would come to trigger it.
     */
    fun alignRowSearchLogoUnderToolbarThenShowOverlay() {
        if (isFinishing) return
        val scroll = binding.scrollContent
        // Without a LinearLayout child, nothing is scrolled and the overlay is never shown.
        val child = (scroll.getChildAt(0) as? LinearLayout) ?: return
        val dy = storeSearchRowScrollDeltaYPx()
        val maxScroll = nestedScrollMaxScrollY(scroll, child)
        val targetY = (scroll.scrollY + dy).coerceIn(0, maxScroll)
        if (abs(scroll.scrollY - targetY) <= 1) {
            showStoreSearchOverlayNow()
            return
        }
        // The target and listener are armed before smoothScrollTo, so the first scroll callbacks
        // already see the new target.
        armScrollSettleThenShowOverlay(targetY)
        scroll.smoothScrollTo(0, targetY)
    }

    /**
     * A non-null value means an overlay show is pending; the settle runnable clears it when it
     * shows the overlay.
     */
    private var pendingOverlayTargetScrollY: Int? = null  // 记录当前一轮的目标 scrollY
    private var pendingOverlaySettleRunnable: Runnable? = null
    private var storeSearchOverlayKeyboardEverShown = false
    /**
     * The scroll listener is installed only once; later rounds only replace the target value.
     */
    private var storeSearchOverlayScrollListenerArmed = false

    private fun armScrollSettleThenShowOverlay(targetScrollY: Int) {
        val scroll: View = binding.scrollContent
        pendingOverlayTargetScrollY = targetScrollY
        // Cancels a runnable from an earlier round, so it cannot act on a stale target.
        pendingOverlaySettleRunnable?.let { scroll.removeCallbacks(it) }
        pendingOverlaySettleRunnable = null
        if (!storeSearchOverlayScrollListenerArmed) {
            storeSearchOverlayScrollListenerArmed = true
            // The listener only reacts when within 2px of the target. Each such event reschedules
            // the check, so the overlay appears 30ms after the last scroll event that lands near
            // the target.
            scroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val target = pendingOverlayTargetScrollY ?: return@setOnScrollChangeListener
                if (abs(scrollY - target) > 2) return@setOnScrollChangeListener
                scheduleOverlayShowAfterSettle()
            }
        }
        // 立刻排一次 settle 检测
        scheduleOverlayShowAfterSettle()
    }

    /**
     * Debounce: any queued check is removed and replaced by a new one.
     */
    private fun scheduleOverlayShowAfterSettle() {
        val scroll = binding.scrollContent
        val target = pendingOverlayTargetScrollY ?: return
        pendingOverlaySettleRunnable?.let { scroll.removeCallbacks(it) }
        val settleRunnable = Runnable {
            if (isFinishing) return@Runnable
            // If the scroll has not arrived yet, the target stays set and later scroll events
            // schedule another check.
            if (abs(scroll.scrollY - target) > 2) return@Runnable
            // The target is cleared before showing, so scroll events that follow, while the
            // listener is still attached, schedule nothing.
            pendingOverlayTargetScrollY = null
            pendingOverlaySettleRunnable = null
            showStoreSearchOverlayNow()
        }
        pendingOverlaySettleRunnable = settleRunnable
        // 用 postDelayed 再检查一次位置是否到位
        scroll.postDelayed(settleRunnable, 30L)
    }

    /**
     * Gap, in screen coordinates, between the spacer's bottom edge and the root's bottom edge,
     * never negative.
     */
    private fun computeSpaceBottomToRootBottomDistancePx(): Int {
        val rootLocation = IntArray(2)
        binding.root.getLocationOnScreen(rootLocation)
        val rootBottomY = rootLocation[1] + binding.root.height
        val spaceLocation = IntArray(2)
        binding.space.getLocationOnScreen(spaceLocation)
        val spaceBottomY = spaceLocation[1] + binding.space.height
        val d = rootBottomY - spaceBottomY
        return if (d < 0) 0 else d
    }

    /**
     * Spacer height = how far the target exceeds the current scroll range, plus the gap below the
     * spacer. Example: scrollY 100 and delta 250 give target 350. With max 300 the extra is 50,
     * and with a 120px gap the result is 170.
     */
    private fun computeStoreSearchBottomSpacePx(): Int {
        val scroll = binding.scrollContent
        val child = (scroll.getChildAt(0) as? LinearLayout) ?: return 0
        val targetScrollY = scroll.scrollY + storeSearchRowScrollDeltaYPx()
        val maxScroll = nestedScrollMaxScrollY(scroll, child)
        val extraNeeded = targetScrollY - maxScroll
        val extra = if (extraNeeded < 0) 0 else extraNeeded
        return extra + computeSpaceBottomToRootBottomDistancePx()
    }

    /**
     * Uses the larger of laid-out and measured heights, so a value measured but not yet laid out
     * still counts. Example: a 1800px child with no margins in a 1200px view with no padding gives
     * 600. A result below zero is clamped to 0.
     */
    private fun nestedScrollMaxScrollY(scroll: NestedScrollView, child: View): Int {
        val childParams = child.layoutParams as? ViewGroup.MarginLayoutParams
        val childH = maxOf(child.height, child.measuredHeight)
        val fullH = childH +
            (childParams?.topMargin ?: 0) +
            (childParams?.bottomMargin ?: 0)
        val scrollVisibleH = (maxOf(scroll.height, scroll.measuredHeight)
            - scroll.paddingTop
            - scroll.paddingBottom)
        val max = fullH - (if (scrollVisibleH < 0) 0 else scrollVisibleH)
        return if (max >= 0) max else 0
    }

    private fun prepareStoreSearchScrollThenShowOverlay() {
        // Reset so that only a keyboard appearance in this round can trigger the auto-hide later.
        storeSearchOverlayKeyboardEverShown = false

        // Posted so the measurements use the current layout rather than one still pending.
        binding.scrollContent.post {
            val bottomSpace = computeStoreSearchBottomSpacePx()
            val scroll = binding.scrollContent
            // Ensures that only the first of the layout callback and the 80ms fallback runs the
            // alignment.
            val applied = AtomicBoolean(false)
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The observer captured earlier may no longer be alive, so this is checked
                    // before removing the listener.
                    if (!scroll.viewTreeObserver.isAlive) return
                    scroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (applied.compareAndSet(false, true)) {
                        alignRowSearchLogoUnderToolbarThenShowOverlay()
                    }
                }
            }
            // Registered before the height change, so the layout pass it causes is caught.
            scroll.viewTreeObserver.addOnGlobalLayoutListener(listener)
            val lp = binding.space.layoutParams as LinearLayout.LayoutParams
            lp.height = bottomSpace
            binding.space.layoutParams = lp
            scroll.requestLayout()
            // 布局回调未触发时的兜底
            scroll.postDelayed({
                if (isFinishing) return@postDelayed
                if (applied.compareAndSet(false, true)) {
                    if (scroll.viewTreeObserver.isAlive) {
                        scroll.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                    alignRowSearchLogoUnderToolbarThenShowOverlay()
                }
            }, 80L)
        }
    }

    private fun resetStoreSearchBottomSpace() {
        val lp = binding.space.layoutParams as? LinearLayout.LayoutParams ?: return
        // An already-zero spacer is left alone, which avoids an extra layout request.
        if (lp.height == 0) return
        lp.height = 0
        binding.space.layoutParams = lp
        binding.space.requestLayout()
    }

    /**
     * Records that the keyboard appeared while the overlay was up. It posts the reaction to the
     * root and returns the insets unconsumed. The overlay is hidden on a zero IME inset only if
     * the keyboard had been shown in this round. Otherwise an overlay opened before the keyboard
     * rises would close on the first inset pass.
     */
    private val rootWindowInsetsListener = OnApplyWindowInsetsListener { _, insets ->
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        if (binding.storeSearchOverlay.isSearchOverlayVisible() && imeBottom > 0) {
            storeSearchOverlayKeyboardEverShown = true
        }
        binding.root.post {
            if (isFinishing) return@post
            if (binding.storeSearchOverlay.isSearchOverlayVisible()) {
                if (imeBottom == 0 && storeSearchOverlayKeyboardEverShown) {
                    // 键盘收起后关闭搜索浮层
                    binding.storeSearchOverlay.hide()
                    storeSearchOverlayKeyboardEverShown = false
                } else {
                    binding.storeSearchOverlay.onImeInsetChanged(binding.rowSearchLogo, imeBottom)
                }
            }
            // Checked after the possible hide above, so an overlay closed in this pass also gets
            // the spacer reset.
            if (imeBottom == 0 && !binding.storeSearchOverlay.isSearchOverlayVisible()) {
                resetStoreSearchBottomSpace()
            }
        }
        insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyCardEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Removed again in onDestroy.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, rootWindowInsetsListener)
        fitStatusBarsMargin(binding.toolbar, 0)
        fitNavigationBarsMargin(binding.bottomBar)
        binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.t1))
        viewModel = ViewModelProvider(this).get(LoyaltyCardEditViewModel::class.java)
        binding.toolbar.setTitle(getString(R.string.App_loyalty_card_edit_title))
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Each edit goes to the view model; the state observer writes text back only when it
        // differs, which stops a feedback loop.
        binding.etCardName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onCardNameChanged(s?.toString() ?: "")
            }
        })
        binding.etCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onCardNumberChanged(s?.toString() ?: "")
            }
        })

        binding.rowSearchLogo.setOnClick {
            EventReport.track("Card_ScanResult_SearchLogo_Click")
            prepareStoreSearchScrollThenShowOverlay()
        }
        binding.rowCustomLogo.setOnClick {
            EventReport.track("Card_ScanResult_DIYLogo_Click")
            PhotoSourcePickDialog.newInstance { uri, _ ->
                val file = File(getExternalFilesDir(null), "${System.currentTimeMillis()}.jpg")
                if (FileTool.copyImageFromUri(this, uri, file)) {
                    viewModel.onCustomLogoChanged(file.absolutePath)
                }
            }.showSingleDialog(supportFragmentManager)
        }
        binding.rowCardColor.setOnClick {
            showCardColorPicker()
        }
        binding.rowDeleteCard.setOnClick {
            val popup = XPopup.Builder(this).asConfirm(
                getString(R.string.App_Create95),
                getString(R.string.App_DeleteDialoge_Content2)
            ) { viewModel.delete() }
            popup.setConfirmText(getString(R.string.dialog_delete_positive_button))
            popup.setCancelText(getString(R.string.dialog_delete_negative_button))
            popup.show()
        }
        binding.btnSave.setOnClick {
            saveToDbAndFinish()
        }

        viewModel.uiState.observe(this) { state ->
            binding.rowDeleteCard.visibility = if (state.isEditMode) View.VISIBLE else View.GONE
            // Save stays disabled until both name and number contain non-blank text.
            val canSave = state.cardName.isNotBlank() && state.cardNumber.isNotBlank()
            binding.btnSave.isEnabled = canSave
            // Comparing first avoids a setText that would fire afterTextChanged again and reset
            // the cursor; after setting, the cursor is moved to the end.
            if ((binding.etCardName.text?.toString() ?: "") != state.cardName) {
                binding.etCardName.setText(state.cardName)
                binding.etCardName.setSelection(state.cardName.length)
            }
            if ((binding.etCardNumber.text?.toString() ?: "") != state.cardNumber) {
                binding.etCardNumber.setText(state.cardNumber)
                binding.etCardNumber.setSelection(state.cardNumber.length)
            }
            // 未选择 logo 时才展示颜色圆点
            val showColorDot = state.logoSource == LoyaltyCardEditViewModel.LogoSource.NONE
            // The color dot is visible only when there is no logo; its background is updated only
            // then.
            binding.flyColorDot.visibility = if (showColorDot) View.VISIBLE else View.GONE
            if (showColorDot) {
                binding.viewColorDot.setBackgroundColor(state.cardColor)
            }
            renderDesignPreview(state)
        }

        viewModel.close.observe(this) { finish() }

        // The default of 0 together with takeIf maps a missing or non-positive id to null. Edit
        // mode is simply "an id is present".
        val loyaltyCardId = intent.getLongExtra(EXTRA_LOYALTY_CARD_ID, 0L).takeIf { it > 0L }
        val barcode = intent.getSerializableExtra(EXTRA_BARCODE) as? Barcode

        if (loyaltyCardId == null) {
            EventReport.track("Card_ScanResult_Show")
        }
        viewModel.load(loyaltyCardId != null, loyaltyCardId, barcode)
    }

    override fun onDestroy() {
        // The insets listener is detached before the activity is torn down.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
        super.onDestroy()
    }

    override fun observe() = Unit

    private fun renderDesignPreview(state: LoyaltyCardEditViewModel.UiState) {
        val isStoreSearch = state.logoSource == LoyaltyCardEditViewModel.LogoSource.STORE_SEARCH
        // In store-search mode the store's color wins, falling back to the card color when the
        // store has none.
        val color = if (isStoreSearch) state.storeColor ?: state.cardColor else state.cardColor
        binding.designPreview.refresh(color, state.cardName.trim(), state.imageUrl, isStoreSearch)
    }

    private fun showCardColorPicker() {
        val state = viewModel.uiState.value ?: return
        EventReport.track("Card_ScanResult_Color_Click")
        LoyaltyCardColorPickerDialog.newInstance(
            state.cardColor,
            state.colorPickerHueHint
        ) { color, hueHint ->
            viewModel.onCardColorChanged(color, hueHint)
        }.showSingleDialog(supportFragmentManager)
    }

    private fun showStoreSearchOverlayNow() {
        // Reads the current IME inset; if the keyboard is already up, the keyboard-seen flag is
        // set at once.
        val imeBottom = ViewCompat.getRootWindowInsets(window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.ime())
            ?.bottom ?: 0
        storeSearchOverlayKeyboardEverShown =
            storeSearchOverlayKeyboardEverShown || imeBottom > 0
        binding.storeSearchOverlay.show(
            binding.rowSearchLogo,
            this,
            imeBottom,
            { store ->
                val name = store.name
                // The store id falls back to the store name when it is null. The dismiss callback
                // clears the flag and shrinks the spacer.
                viewModel.onStoreSelected(
                    store.id ?: store.name,
                    name,
                    store.color?.toArgb(),
                    store.resolveLogoUrl()
                )
            },
            {
                storeSearchOverlayKeyboardEverShown = false
                resetStoreSearchBottomSpace()
            },
        )
    }

    /** rowSearchLogo 顶部（含 margin）与 Toolbar 下沿之间的纵向距离。 */
    private fun storeSearchRowScrollDeltaYPx(): Int {
        // Example: a row top at 600, a toolbar bottom at 200 and a 16px margin give 384. The
        // result is negative when the row is already above that line.
        val rowSearch = binding.rowSearchLogo
        val toolbar = binding.toolbar
        val rowLoc = IntArray(2)
        val toolbarLoc = IntArray(2)
        rowSearch.getLocationOnScreen(rowLoc)
        toolbar.getLocationOnScreen(toolbarLoc)
        val toolbarBottom = toolbarLoc[1] + toolbar.height
        val lp = rowSearch.layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = lp?.topMargin ?: 0
        return rowLoc[1] - (toolbarBottom + topMargin)
    }

    /** 保存会员卡；新建时跳转详情页，随后关闭本页。 */
    private fun saveToDbAndFinish() {
        // Uses a snapshot of the state taken before the coroutine; the event is tracked before the
        // write completes.
        val state = viewModel.uiState.value ?: return
        EventReport.track("Card_ScanResult_SaveSuccess")
        val now = System.currentTimeMillis()
        lifecycleScope.launch {
            // A null or non-positive editingId means create mode, and 0 is passed as the entity
            // id.
            val existingId = state.editingId ?: 0L
            val isEdit = existingId > 0
            // The stored row is loaded only when editing, to carry over its photos and barcode.
            val old = if (isEdit && state.editingId != null) {
                withContext(Dispatchers.IO) {
                    DataDatabase.getInstance().loyaltyCardDao().find(state.editingId!!)
                }
            } else null
            val cardNo = state.cardNumber.trim()
            val stateBarcode = state.inputBarcode
            // When editing, the stored barcode is kept. A new card keeps the scanned barcode only
            // if its trimmed text equals the trimmed card number. A scan of "123 " with the number
            // "123" keeps it; changing the number to "124" drops it.
            val barcodeForSave = if (isEdit) {
                old?.barcode
            } else {
                val scannedText = stateBarcode?.text?.trim()
                stateBarcode.takeIf { !scannedText.isNullOrBlank() && scannedText == cardNo }
            }
            // The logo source is stored as 0, 1 or 2.
            val logoSource = when (state.logoSource) {
                LoyaltyCardEditViewModel.LogoSource.NONE -> 0
                LoyaltyCardEditViewModel.LogoSource.CUSTOM -> 1
                LoyaltyCardEditViewModel.LogoSource.STORE_SEARCH -> 2
            }
            val entity = LoyaltyCardEntity(
                existingId,
                state.cardName.trim(),
                cardNo,
                state.cardColor,
                state.storeColor,
                logoSource,
                state.storeId,
                state.imageUrl,
                old?.cardPhoto1,
                old?.cardPhoto2,
                state.colorPickerHueHint,
                now,
                barcodeForSave,
            )
            // Update yields null, so no detail page opens; save's result is the id used to open
            // the detail page.
            val newId = withContext(Dispatchers.IO) {
                DataDatabase.getInstance().loyaltyCardDao().run {
                    if (isEdit) {
                        update(entity)
                        null
                    } else {
                        save(entity)
                    }
                }
            }
            if (newId != null) {
                LoyaltyCardDetailActivity.start(this@LoyaltyCardEditActivity, newId, true)
            }
            // Runs in both modes, after any navigation has started.
            finish()
        }
    }
}
