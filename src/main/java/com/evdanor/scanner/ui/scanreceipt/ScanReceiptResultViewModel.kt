/*
 * Runs the receipt result screen: it either OCRs an image and saves the parsed amounts as a new
 * receipt row, or loads an existing row by id, and publishes the outcome through one LiveData of
 * UiState. Tip settings (base, percent, split count, rounding) live in UiState, and every change
 * recomputes the tip summary through ReceiptRepository. These changes are only flagged as dirty
 * and are written to the entity when persistTipOperationStateIfNeeded is called. Database work
 * runs on Dispatchers.IO inside viewModelScope, and the state is assigned after the IO block
 * returns. initialize must be called first and takes effect only once per instance.
 */
package com.evdanor.scanner.ui.scanreceipt

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.receipt.ReceiptEntity
import com.evdanor.scanner.scan.receipt.ReceiptParser
import com.evdanor.scanner.scan.receipt.ReceiptRepository
import com.evdanor.scanner.scan.receipt.ReceiptResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanReceiptResultViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * LOADING covers a running OCR or database lookup, FAIL means no receipt was produced or
     * found, and RESULT means receiptEntity is set.
     */
    enum class ScreenState {
        LOADING,
        FAIL,
        RESULT
    }

    /**
     * Selects which of the entity's three amounts updateReceiptAmount overwrites.
     */
    enum class ReceiptAmountField {
        SUBTOTAL,
        TAX,
        TOTAL
    }

    /**
     * The defaults (18 percent on the subtotal, one payer, rounding on) apply until
     * buildResultState copies the tip settings stored on a loaded or saved entity.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.LOADING,
        val receiptImagePath: String = "",
        val receiptEntity: ReceiptEntity? = null,
        val shouldDeleteImageOnClose: Boolean = false,
        val tipOnSubtotal: Boolean = true,
        val tipPercent: Double = 18.0,
        val splitCount: Int = 1,
        val roundTipEnabled: Boolean = true,
        val tipSummary: ReceiptRepository.TipSummary = ReceiptRepository.TipSummary.EMPTY
    )

    /**
     * INVALID_RECEIPT_ID tells initialize to run OCR instead of a lookup, and AMOUNT_NOT_FOUND is
     * stored for any amount the parser returned as null.
     */
    companion object {
        const val INVALID_RECEIPT_ID = -1L
        const val AMOUNT_NOT_FOUND = -1.0
    }

    /**
     * Lazy, so the database singleton is first touched by a DAO call, and every such call here
     * sits inside a Dispatchers.IO block.
     */
    private val receiptDao by lazy { DataDatabase.getInstance().receiptDao() }

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    /**
     * Guards initialize so that a repeated call does not start a second OCR run or lookup on the
     * same instance.
     */
    private var initialized = false
    /**
     * Set by any tip setter that actually changes a value, and cleared after a successful persist
     * or when buildResultState syncs tip settings from an entity.
     */
    private var tipConfigDirty = false

    /**
     * With the default id, the image at imagePath is parsed and saved as a new receipt. Otherwise
     * the stored row is loaded and imagePath only serves as a fallback.
     */
    fun initialize(imagePath: String, receiptId: Long = INVALID_RECEIPT_ID) {
        if (initialized) {
            return
        }
        initialized = true
        if (receiptId != INVALID_RECEIPT_ID) {
            loadReceipt(receiptId, imagePath)
        } else {
            startOcr(imagePath)
        }
    }

    /**
     * Reuses the stored path, so after a blank-path failure a retry fails again at once.
     */
    fun retryOcr() {
        startOcr(currentState().receiptImagePath)
    }

    /**
     * Like the other tip setters, this returns early when the value is unchanged, so no dirty flag
     * is set and LiveData emits nothing.
     */
    fun setTipBaseOnSubtotal(onSubtotal: Boolean) {
        val state = currentState()
        if (state.tipOnSubtotal == onSubtotal) {
            return
        }
        tipConfigDirty = true
        _uiState.value = withTipSummary(state.copy(tipOnSubtotal = onSubtotal))
    }

    fun updateTipPercent(percent: Double) {
        val state = currentState()
        if (state.tipPercent == percent) {
            return
        }
        tipConfigDirty = true
        _uiState.value = withTipSummary(state.copy(tipPercent = percent))
    }

    /**
     * The upper bound of 100 matches the range that setSplitCount enforces.
     */
    fun increaseSplitCount() {
        val state = currentState()
        if (state.splitCount >= 100) {
            return
        }
        tipConfigDirty = true
        _uiState.value = withTipSummary(
            state.copy(
                splitCount = (state.splitCount + 1).coerceAtMost(100)
            )
        )
    }

    /**
     * Never goes below one payer.
     */
    fun decreaseSplitCount() {
        val state = currentState()
        if (state.splitCount <= 1) {
            return
        }
        tipConfigDirty = true
        _uiState.value = withTipSummary(
            state.copy(
                splitCount = state.splitCount - 1
            )
        )
    }

    fun setSplitCount(splitCount: Int) {
        // Out-of-range input is clamped rather than rejected, so for example 0 becomes 1 and 250
        // becomes 100.
        val normalized = splitCount.coerceIn(1, 100)
        val state = currentState()
        if (state.splitCount == normalized) {
            return
        }
        tipConfigDirty = true
        _uiState.value = withTipSummary(state.copy(splitCount = normalized))
    }

    fun setRoundTipEnabled(enabled: Boolean) {
        val state = currentState()
        if (state.roundTipEnabled == enabled) {
            return
        }
        tipConfigDirty = true
        _uiState.value = withTipSummary(state.copy(roundTipEnabled = enabled))
    }

    /**
     * Does nothing when no entity is loaded. The row is written before the state changes, so the
     * UI shows the new amount only after the update returns.
     */
    fun updateReceiptAmount(field: ReceiptAmountField, amount: Double) {
        val entity = currentState().receiptEntity ?: return
        val updated = when (field) {
            ReceiptAmountField.SUBTOTAL -> entity.copy(subtotal = amount)
            ReceiptAmountField.TAX -> entity.copy(tax = amount)
            ReceiptAmountField.TOTAL -> entity.copy(total = amount)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                receiptDao.update(updated)
            }
            // The flag false keeps the tip settings currently on screen. The updated entity still
            // carries the last persisted tip settings, so syncing from it would discard unsaved
            // tip edits.
            _uiState.value = buildResultState(
                baseState = currentState(),
                entity = updated,
                syncTipConfigFromEntity = false
            )
        }
    }

    /**
     * Takes a snapshot of the state before launching, so the entity written holds the tip settings
     * as they were at this call.
     */
    fun persistTipOperationStateIfNeeded() {
        if (!tipConfigDirty) {
            return
        }

        val state = currentState()
        val entity = state.receiptEntity ?: return
        val updated = withTipConfig(entity, state)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                receiptDao.update(updated)
            }
            tipConfigDirty = false
            // Swaps in the persisted entity and recomputes the summary from the state as it is
            // when the write returns.
            _uiState.value = withTipSummary(currentState().copy(receiptEntity = updated))
        }
    }

    /**
     * Prefers the entity's stored path and falls back to the screen's image path when no entity
     * exists.
     */
    fun deleteCurrentReceipt(onComplete: (Boolean) -> Unit) {
        val state = currentState()
        val entity = state.receiptEntity
        val receiptPath = entity?.receiptPath ?: state.receiptImagePath

        viewModelScope.launch {
            val deleted = withContext(Dispatchers.IO) {
                // Any exception from the DAO or the file call reports false. A false return from
                // File.delete is not an exception and still counts as success.
                runCatching {
                    entity?.id?.let { receiptDao.delete(it) }
                    if (receiptPath.isNotBlank()) {
                        File(receiptPath).delete()
                    }
                }.isSuccess
            }
            if (deleted) {
                // Built from the state captured before launching, not from the state current when
                // the deletion finishes.
                _uiState.value = state.copy(
                    receiptImagePath = "",
                    receiptEntity = null,
                    shouldDeleteImageOnClose = false
                )
            }
            onComplete(deleted)
        }
    }

    /**
     * A blank path fails at once without launching work. OCR failures set shouldDeleteImageOnClose
     * to true, unlike lookup failures.
     */
    private fun startOcr(imagePath: String) {
        if (imagePath.isBlank()) {
            _uiState.value = currentState().copy(
                screenState = ScreenState.FAIL,
                receiptImagePath = imagePath,
                receiptEntity = null,
                shouldDeleteImageOnClose = true,
                tipSummary = ReceiptRepository.TipSummary.EMPTY
            )
            return
        }

        _uiState.value = currentState().copy(
            screenState = ScreenState.LOADING,
            receiptImagePath = imagePath,
            shouldDeleteImageOnClose = false
        )

        viewModelScope.launch {
            val ocrResult = withContext(Dispatchers.IO) {
                ReceiptParser.parse(getApplication(), imagePath)
            }

            // A row is saved only when the parser found at least one value. Otherwise saved stays
            // null and the screen shows FAIL.
            val saved = if (ocrResult.hasAnyValue) {
                withContext(Dispatchers.IO) {
                    saveReceiptResult(imagePath, ocrResult)
                }
            } else {
                null
            }

            _uiState.value = if (saved != null) {
                buildResultState(currentState(), saved)
            } else {
                currentState().copy(
                    screenState = ScreenState.FAIL,
                    receiptEntity = null,
                    shouldDeleteImageOnClose = true,
                    tipSummary = ReceiptRepository.TipSummary.EMPTY
                )
            }
        }
    }

    /**
     * The fallback path is shown while loading. A found entity replaces it unless the entity's own
     * path is empty.
     */
    private fun loadReceipt(receiptId: Long, fallbackImagePath: String) {
        _uiState.value = currentState().copy(
            screenState = ScreenState.LOADING,
            receiptImagePath = fallbackImagePath,
            shouldDeleteImageOnClose = false
        )

        viewModelScope.launch {
            val entity = withContext(Dispatchers.IO) {
                receiptDao.find(receiptId).firstOrNull()
            }
            _uiState.value = if (entity != null) {
                buildResultState(
                    baseState = currentState(),
                    entity = entity
                )
            } else {
                currentState().copy(
                    screenState = ScreenState.FAIL,
                    receiptEntity = null,
                    shouldDeleteImageOnClose = false,
                    tipSummary = ReceiptRepository.TipSummary.EMPTY
                )
            }
        }
    }

    /**
     * Reads the row back by the id that save returns, so the entity returned carries its database
     * id. It is null if the lookup finds nothing.
     */
    private suspend fun saveReceiptResult(imagePath: String, result: ReceiptResult): ReceiptEntity? {
        val entity = ReceiptEntity(
            receiptPath = imagePath,
            subtotal = result.subtotal ?: AMOUNT_NOT_FOUND,
            tax = result.tax ?: AMOUNT_NOT_FOUND,
            total = result.total ?: AMOUNT_NOT_FOUND,
            maybeIncludesTip = result.maybeIncludesTip,
            rawText = result.rawText,
            date = System.currentTimeMillis()
        )
        val id = receiptDao.save(entity)
        return receiptDao.find(id).firstOrNull()
    }

    /**
     * The default flag, used after OCR and after loading, takes the tip settings from the entity
     * and clears the dirty flag. With false, the base state's tip values stay.
     */
    private fun buildResultState(
        baseState: UiState,
        entity: ReceiptEntity,
        syncTipConfigFromEntity: Boolean = true
    ): UiState {
        return withTipSummary(
            baseState.copy(
                screenState = ScreenState.RESULT,
                receiptImagePath = entity.receiptPath.ifEmpty { baseState.receiptImagePath },
                receiptEntity = entity,
                shouldDeleteImageOnClose = false,
                tipOnSubtotal = if (syncTipConfigFromEntity) entity.tipOnSubtotal else baseState.tipOnSubtotal,
                tipPercent = if (syncTipConfigFromEntity) entity.tipPercent else baseState.tipPercent,
                splitCount = if (syncTipConfigFromEntity) entity.splitCount else baseState.splitCount,
                roundTipEnabled = if (syncTipConfigFromEntity) entity.roundTipEnabled else baseState.roundTipEnabled
            )
        ).also {
            if (syncTipConfigFromEntity) {
                tipConfigDirty = false
            }
        }
    }

    /**
     * Copies the four tip settings from the state onto the entity so that a DAO update stores
     * them.
     */
    private fun withTipConfig(entity: ReceiptEntity, state: UiState): ReceiptEntity {
        return entity.copy(
            tipOnSubtotal = state.tipOnSubtotal,
            tipPercent = state.tipPercent,
            splitCount = state.splitCount,
            roundTipEnabled = state.roundTipEnabled
        )
    }

    /**
     * With no entity there is nothing to compute from, so the summary resets to EMPTY.
     */
    private fun withTipSummary(state: UiState): UiState {
        val entity = state.receiptEntity ?: return state.copy(
            tipSummary = ReceiptRepository.TipSummary.EMPTY
        )

        return state.copy(
            tipSummary = calculateTipSummary(
                entity = entity,
                tipOnSubtotal = state.tipOnSubtotal,
                tipPercent = state.tipPercent,
                splitCount = state.splitCount,
                roundTipEnabled = state.roundTipEnabled
            )
        )
    }

    /**
     * Falls back to a fresh default state if the LiveData value is ever null.
     */
    private fun currentState(): UiState = _uiState.value ?: UiState()

    /**
     * Passes each tip setting through unchanged to ReceiptRepository, which does the arithmetic.
     */
    private fun calculateTipSummary(
        entity: ReceiptEntity,
        tipOnSubtotal: Boolean,
        tipPercent: Double,
        splitCount: Int,
        roundTipEnabled: Boolean
    ): ReceiptRepository.TipSummary {
        return ReceiptRepository.calculateTipSummary(
            receiptEntity = entity,
            tipOnSubtotal = tipOnSubtotal,
            tipPercent = tipPercent,
            splitCount = splitCount,
            roundTipEnabled = roundTipEnabled
        )
    }
}
