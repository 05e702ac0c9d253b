/*
 * Holds the form state for creating or editing a loyalty card as one immutable UiState in
 * LiveData, and replaces it with a copy on every user change. load must run first, because each
 * change handler returns early while no state exists. In edit mode, load publishes defaults at
 * once, then reads the card on the IO dispatcher and overwrites the state on the main thread
 * through applyLoaded. delete removes the row off the main thread, then sets close to true on the
 * main thread so the screen can finish.
 */
package com.evdanor.scanner.ui.loyaltycard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.scanner.R
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardDao
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Editor karty věrnosti: state formuláře, načtení z DB a smazání. */
class LoyaltyCardEditViewModel : ViewModel() {

    enum class LogoSource { NONE, CUSTOM, STORE_SEARCH }

    data class UiState(
        val isEditMode: Boolean,
        val editingId: Long? = null,
        val cardName: String,
        val cardNumber: String,
        val barcodeFormat: BarcodeFormat = BarcodeFormat.CODE_128,
        val inputBarcode: Barcode? = null,
        val cardColor: Int,
        /** Barva obchodu z výběru obchodu. */
        val storeColor: Int? = null,
        val imageUrl: String?,
        /** Zdroj loga karty. */
        val logoSource: LogoSource = LogoSource.NONE,
        val storeId: String? = null,
        /** Čistý odstín pro obnovu barvy v pickeru. */
        val colorPickerHueHint: Int? = null
    )

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    /**
     * Only ever set to true, after a delete has run; it is never reset here.
     */
    private val _close = MutableLiveData<Boolean>()
    val close: LiveData<Boolean> = _close

    /**
     * Inicializace editoru. Pro editační verzi asynchronně načte kartu z DB.
     */
    fun load(
        isEditMode: Boolean,
        editingId: Long? = null,
        barcode: Barcode? = null
    ) {
        val code = barcode?.text
        val format = barcode?.format
        // A scanned code fills the number only for new cards: with code " 123 " and no editingId,
        // the number becomes "123", while with an editingId it stays empty until the stored card
        // arrives. The format is CODE_128 when no barcode is given.
        _uiState.value = UiState(
            isEditMode = isEditMode,
            editingId = editingId,
            cardName = "",
            cardNumber = if (editingId == null) code?.trim() ?: "" else "",
            barcodeFormat = format ?: BarcodeFormat.CODE_128,
            inputBarcode = barcode,
            cardColor = R.color.c5.resToColor(),
            imageUrl = null,
        )

        if (editingId != null) {
            viewModelScope.launch {
                val entity = withContext(Dispatchers.IO) {
                    val loyaltyDao: LoyaltyCardDao = DataDatabase.getInstance().loyaltyCardDao()
                    loyaltyDao.find(editingId)
                }
                // If the id matches no row, the defaults published above stay in place.
                if (entity != null) applyLoaded(entity)
            }
        }
    }

    /**
     * Builds a fresh state instead of a copy, so inputBarcode becomes null and any edits made
     * before the load finished are replaced. An entity without a barcode gets CODE_128.
     */
    fun applyLoaded(entity: LoyaltyCardEntity) {
        _uiState.value = UiState(
            isEditMode = true,
            editingId = entity.id,
            cardName = entity.cardName,
            cardNumber = entity.cardNumber,
            barcodeFormat = entity.barcode?.format ?: BarcodeFormat.CODE_128,
            inputBarcode = null,
            cardColor = entity.cardColor,
            storeColor = entity.storeColor,
            imageUrl = entity.imageUrl,
            logoSource = when (entity.logoSource) {
                // Stored integers map 1 to CUSTOM and 2 to STORE_SEARCH, and any other value,
                // including 0, becomes NONE.
                1 -> LogoSource.CUSTOM
                2 -> LogoSource.STORE_SEARCH
                else -> LogoSource.NONE
            },
            storeId = entity.storeId,
            colorPickerHueHint = entity.colorPickerHueHint
        )
    }

    fun onCardNameChanged(value: String) {
        val current = _uiState.value ?: return
        _uiState.value = current.copy(cardName = value)
    }

    fun onCardNumberChanged(value: String) {
        val current = _uiState.value ?: return
        _uiState.value = current.copy(cardNumber = value)
    }

    /**
     * Při změně barvy zruší logo i vybraný obchod a nastaví nápovědu pro picker.
     * @param pureHueForPickerRestore čistý odstín pro obnovu barvy v pickeru.
     */
    fun onCardColorChanged(value: Int, pureHueForPickerRestore: Int) {
        val current = _uiState.value ?: return
        _uiState.value = current.copy(
            cardColor = value,
            logoSource = LogoSource.NONE,
            storeId = null,
            storeColor = null,
            imageUrl = null,
            colorPickerHueHint = pureHueForPickerRestore
        )
    }

    fun onCustomLogoChanged(value: String?) {
        // A null or blank value sets the source to NONE but still stores that value in imageUrl.
        // storeId is dropped while storeColor is kept.
        val current = _uiState.value ?: return
        _uiState.value = current.copy(
            imageUrl = value,
            logoSource = if (value.isNullOrBlank()) LogoSource.NONE else LogoSource.CUSTOM,
            storeId = null,
        )
    }

    fun onStoreSelected(storeId: String, storeName: String, storeColor: Int?, storeLogoUrl: String?) {
        val current = _uiState.value ?: return
        // The store name fills the card name only when that is blank, so a typed name survives
        // picking a store.
        _uiState.value = current.copy(
            cardName = current.cardName.ifBlank { storeName },
            storeId = storeId,
            storeColor = storeColor,
            imageUrl = storeLogoUrl,
            logoSource = LogoSource.STORE_SEARCH,
        )
    }

    /** Smaže kartu z DB a poté požádá o zavření editoru. */
    fun delete() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reading value off the main thread is allowed, and only setting it needs Main, hence
            // the switch below. A new card without editingId deletes nothing and never closes.
            val current = _uiState.value ?: return@launch
            val id = current.editingId ?: return@launch

            val loyaltyDao: LoyaltyCardDao = DataDatabase.getInstance().loyaltyCardDao()
            loyaltyDao.delete(id)

            withContext(Dispatchers.Main) { _close.value = true }
        }
    }

    /** Odstraní logo z vyhledávání obchodu, pokud je právě použito. */
    fun clearStoreSearchLogo() {
        val current = _uiState.value ?: return
        // A custom logo is left untouched, and unlike a color change, the card color stays as it
        // is.
        if (current.logoSource != LogoSource.STORE_SEARCH) return
        _uiState.value = current.copy(
            logoSource = LogoSource.NONE,
            storeId = null,
            storeColor = null,
            imageUrl = null
        )
    }
}
