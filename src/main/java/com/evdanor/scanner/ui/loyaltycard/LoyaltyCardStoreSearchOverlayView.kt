/*
 * Shows a dimmed overlay with a search field and a store list that floats at a given anchor view,
 * and reports the store the user picks. show() makes the overlay visible, loads the store
 * definitions off the main thread and registers a back handler. After a post it positions the
 * panel and opens the keyboard. The list is filtered only once both the panel is positioned and
 * the data has arrived, whichever comes last, and each edit refilters the full list. Every
 * dismissal (dim tap, back, pick, hide(), or a repeated show()) goes through hideInternal, which
 * resets all state and fires the dismiss callback.
 */
package com.evdanor.scanner.ui.loyaltycard

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdanor.scanner.databinding.LayoutLoyaltyCardStoreSearchOverlayBinding
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.loyaltycard.LoyaltyCardStoreDefinitions
import com.evdanor.scanner.loyaltycard.StoreDefinition
import com.evdanor.scanner.loyaltycard.filteredByStoreNameQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewclick.onClick as click

class LoyaltyCardStoreSearchOverlayView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    // Inflated with attachToRoot true, so the layout becomes this FrameLayout's child.
    private val binding =
        LayoutLoyaltyCardStoreSearchOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    private val listAdapter = LoyaltyCardStoreRowAdapter()
    // Complete store list loaded by show(). It is emptied on hide, so a later session refilters
    // only freshly loaded data.
    private var fullList: List<StoreDefinition> = emptyList()
    // This flag and isDataReady are the two gates that applyFilterIfReady waits on. Both reset on
    // every show and hide.
    private var isPanelPositioned = false
    private var isDataReady = false
    private var currentQuery: String = ""

    private var anchorView: View? = null
    // Keyboard height in pixels that positionPanel subtracts from the list's height budget. It is
    // kept at zero or above.
    private var lastImeBottomPx = 0

    private var backPressedCallback: OnBackPressedCallback? = null

    private var pickListener: ((StoreDefinition) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    init {
        binding.recyclerStores.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            // The decoration is added only when the list has none, so row offsets are never
            // applied twice.
            if (itemDecorationCount == 0) addItemDecoration(
                LoyaltyStoreRecyclerItemDecoration.default(context),
            )
        }

        binding.viewDim.click { hideInternal() }
        // Clearing the text runs afterTextChanged, which hides this button and refilters.
        binding.btnOverlayClearSearch.click { binding.etOverlayStoreSearch.setText("") }

        binding.etOverlayStoreSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // While the overlay is hidden, the query is still stored, but applyFilterIfReady
                // returns early.
                override fun afterTextChanged(s: Editable?) {
                    val query = s?.toString().orEmpty()
                    currentQuery = query

                    binding.btnOverlayClearSearch.isVisible = query.isNotEmpty()

                    applyFilterIfReady()
                }
            },
        )

        // The pick callback runs before hideInternal, so onPicked always fires before onDismissed.
        listAdapter.setOnItemClickListener { _, _, position ->
            val picked = listAdapter.getItem(position)
            pickListener?.invoke(picked)
            hideInternal()
        }

        // The overlay starts hidden, and only show() makes it visible.
        isVisible = false
    }

    // If the data arrives before the post in show() runs, this call returns at the positioning
    // gate and the post's call filters; otherwise the coroutine's call does it.
    private fun applyFilterIfReady() {
        if (!isVisible) return
        if (!isPanelPositioned || !isDataReady) return

        val filtered = fullList.filteredByStoreNameQuery(currentQuery)
        listAdapter.setList(filtered)
        // Jumps back to the top so each new query starts at its first match.
        binding.recyclerStores.scrollToPosition(0)
        // With no matches, the list is hidden rather than shown empty.
        binding.recyclerStores.isVisible = filtered.isNotEmpty()
    }

    // Aligns the floating panel with the anchor and caps the list height to the space left above the keyboard.
    private fun positionPanel(anchor: View) {
        anchorView = anchor

        val anchorLoc = IntArray(2)
        val parentLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)
        getLocationOnScreen(parentLoc)

        // Offsets are taken relative to this overlay because the panel's margins are in this
        // view's coordinates.
        val left = anchorLoc[0] - parentLoc[0]
        val topUnderAnchor = anchorLoc[1] - parentLoc[1]
        val width = anchor.width

        val gapPx = 6.dpToPx(context).toInt()
        val belowAnchor = topUnderAnchor + anchor.height + gapPx

        val bottomDockPaddingPx = 45.dpToPx(context).toInt()

        // Example at density 2: overlay height 2000, belowAnchor 400, dock padding 90 and keyboard
        // 800 give 2000 − 400 − 90 − 800 = 710 px.
        val availableHeight =
            height - belowAnchor - bottomDockPaddingPx - lastImeBottomPx

        val minHeightPx = 48.dpToPx(context).toInt()
        // A floor of 48dp keeps the list from collapsing when the keyboard leaves almost no room.
        val maxHeight =
            if (availableHeight < minHeightPx) minHeightPx else availableHeight

        binding.recyclerStores.setMaxHeightPx(maxHeight)

        // The panel matches the anchor's width, and LEFT|TOP gravity makes the margins absolute
        // offsets from the overlay's corner.
        val lp = LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.LEFT or Gravity.TOP).apply {
            leftMargin = left
            topMargin = topUnderAnchor
        }
        binding.floatingPanel.layoutParams = lp
        binding.floatingPanel.requestLayout()
    }

    private fun showIme() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
        imm.showSoftInput(binding.etOverlayStoreSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideIme() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(binding.etOverlayStoreSearch.windowToken, 0)
    }

    fun isSearchOverlayVisible(): Boolean = isVisible

    fun onImeInsetChanged(anchor: View, imeBottomPx: Int) {
        lastImeBottomPx = if (imeBottomPx < 0) 0 else imeBottomPx
        anchorView = anchor
        // Before show's post has positioned the panel, only the inset is stored, and the first
        // positionPanel uses it.
        if (isVisible && isPanelPositioned) positionPanel(anchor)
    }

    fun show(
        anchor: View,
        activity: AppCompatActivity,
        initialImeBottomPx: Int = 0,
        onPicked: (StoreDefinition) -> Unit,
        onDismissed: () -> Unit = { },
    ) {
        // Showing again while visible ends the previous session first, which fires the old
        // onDismissed.
        if (isVisible) hideInternal()

        pickListener = onPicked
        dismissListener = onDismissed

        anchorView = anchor
        lastImeBottomPx = if (initialImeBottomPx < 0) 0 else initialImeBottomPx

        isVisible = true
        // The panel and list stay hidden until they are positioned and filtered, so they never
        // appear at a stale position.
        binding.floatingPanel.isVisible = false
        binding.recyclerStores.isVisible = false

        isPanelPositioned = false
        isDataReady = false

        currentQuery = binding.etOverlayStoreSearch.text?.toString().orEmpty()

        // The store list is fetched on Dispatchers.Default, and execution resumes in the
        // activity's lifecycleScope to set the flags. The job is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            fullList = withContext(Dispatchers.Default) {
                LoyaltyCardStoreDefinitions.all
            }
            isDataReady = true
            applyFilterIfReady()
        }

        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = hideInternal()
            }
        // Registering with the activity as lifecycle owner also drops the callback when that
        // lifecycle is destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, callback)
        backPressedCallback = callback

        // Posting defers the work until after layout, so getLocationOnScreen and height hold
        // measured values.
        post {
            positionPanel(anchor)
            isPanelPositioned = true
            binding.floatingPanel.isVisible = true

            applyFilterIfReady()

            // The field is focused before showIme because showSoftInput targets the focused view.
            binding.etOverlayStoreSearch.requestFocus()
            showIme()
        }
    }

    fun hide() = hideInternal()

    private fun hideInternal() {
        // Repeated calls do nothing, so several dismissal paths can share this method.
        if (!isVisible) return

        // Visibility is cleared first so that setText("") below triggers no refilter.
        isVisible = false

        backPressedCallback?.remove()
        backPressedCallback = null

        binding.etOverlayStoreSearch.setText("")
        binding.btnOverlayClearSearch.isVisible = false
        binding.floatingPanel.isVisible = false
        binding.recyclerStores.isVisible = false

        fullList = emptyList()
        listAdapter.setList(fullList)

        isPanelPositioned = false
        isDataReady = false

        anchorView = null
        lastImeBottomPx = 0

        binding.etOverlayStoreSearch.clearFocus()
        hideIme()

        // The dismiss listener is cleared after it is invoked, so onDismissed fires at most once
        // per show.
        pickListener = null
        dismissListener?.invoke()
        dismissListener = null
    }
}
