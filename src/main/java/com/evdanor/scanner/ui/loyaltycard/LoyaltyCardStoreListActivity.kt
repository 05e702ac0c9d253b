/*
 * Shows a searchable list of store definitions and returns the picked store's identifier to the
 * caller. The full list loads once in a coroutine into fullList. Both that load and every edit of
 * the search field go through applyFilter, which refills the adapter from fullList. A row tap sets
 * RESULT_OK with EXTRA_STORE_ID and finishes. Only a launch through createIntent for a result gets
 * that value back, because start() uses plain startActivity.
 */
package com.evdanor.scanner.ui.loyaltycard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityLoyaltyCardStoreListBinding
import com.evdanor.scanner.loyaltycard.LoyaltyCardStoreDefinitions
import com.evdanor.scanner.loyaltycard.StoreDefinition
import com.evdanor.scanner.loyaltycard.filteredByStoreNameQuery
import kotlinx.coroutines.launch

class LoyaltyCardStoreListActivity : BaseActivity() {

    companion object {
        const val EXTRA_FROM = "extra_from"
        const val EXTRA_STORE_ID = "extra_store_id"
        const val FROM_LOYALTY_CARD_EDIT = "from_loyalty_card_edit"

        /**
         * EXTRA_FROM is put only when from is non-blank, so a null or blank value leaves the
         * intent without that extra.
         */
        fun createIntent(context: Context, from: String? = null): Intent {
            return Intent(context, LoyaltyCardStoreListActivity::class.java).apply {
                if (!from.isNullOrBlank()) {
                    putExtra(EXTRA_FROM, from)
                }
            }
        }

        fun start(context: Context, from: String? = null) {
            context.startActivity(createIntent(context, from))
        }
    }

    private lateinit var binding: ActivityLoyaltyCardStoreListBinding

    /** 全量 store 列表。 */
    private var fullList: List<StoreDefinition> = emptyList()
    private val listAdapter = LoyaltyCardStoreRowAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyCardStoreListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fitStatusBarsMargin(binding.toolbar, 0)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.recyclerView.adapter = listAdapter
        // The decoration is added only while none is attached, so the row spacing is never applied
        // twice.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(LoyaltyStoreRecyclerItemDecoration.default(this))
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            val store = listAdapter.getItem(position) as StoreDefinition
            // The result carries the store's id, or its name when id is null, so the caller must
            // accept either kind of key.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_STORE_ID, store.id ?: store.name))
            finish()
        }

        binding.btnClearSearch.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this button and restores the
            // unfiltered list.
            binding.etSearch.setText("")
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                binding.btnClearSearch.isVisible = text.isNotEmpty()
                applyFilter(text)
            }
        })

        // Until this load finishes fullList is empty, so any query shows no rows. After the load
        // the filter is applied to whatever text was typed in the meantime, so early input still
        // takes effect.
        lifecycleScope.launch {
            fullList = LoyaltyCardStoreDefinitions.getAll()
            applyFilter(binding.etSearch.text?.toString().orEmpty())
        }
    }

    override fun observe() {}

    private fun applyFilter(query: String) {
        // The filter always starts from the full list and never from the last result, so deleting
        // characters widens the results again.
        listAdapter.setList(fullList.filteredByStoreNameQuery(query))
    }
}
