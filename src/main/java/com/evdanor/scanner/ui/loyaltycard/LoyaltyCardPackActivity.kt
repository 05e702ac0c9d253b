/*
 * Shows the saved loyalty cards in a two-column grid with a card count and an empty state, and
 * lets the user open a card or start adding one. onCreate wires the toolbar, grid, add button and
 * analytics events once. Data is not observed: every onResume calls refresh, which reads the card
 * list off the main thread and then updates the adapter, the count label and which of grid or
 * empty view is visible.
 */
package com.evdanor.scanner.ui.loyaltycard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import viewclick.ViewClickBinder
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityLoyaltyCardPackBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Card Pack 列表页。
 *   - 标题 + 张数
 *   - 2 列卡片网格
 *   - 加号按钮 → 跳扫码添加
 */
class LoyaltyCardPackActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoyaltyCardPackActivity::class.java))
        }
    }

    private lateinit var binding: ActivityLoyaltyCardPackBinding

    /**
     * The adapter is built with the activity, so its click lambda can use the activity as the
     * Context and pass the tapped card's id to the detail screen.
     */
    private val adapter = PackAdapter { card: LoyaltyCardEntity ->
        LoyaltyCardDetailActivity.start(this, card.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyCardPackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 状态栏：toolbar 顶部加 margin 让开系统栏
        fitStatusBarsMargin(binding.toolbar, 0)

        // 返回箭头着色为 t1
        binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.t1))

        // 导航栏：加号按钮避让底部系统栏
        fitNavigationBarsMargin(binding.btnAdd, 16)

        binding.toolbar.title = getString(R.string.App_loyalty_card_pack_title)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        // The spacing decoration is added once, in onCreate, along with the two-span layout
        // manager.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())

        // The add tap is tracked before the scan screen opens, and the scan screen gets the
        // entrance tag "entranceLoyaltyCard".
        ViewClickBinder.bind(binding.btnAdd) {
            EventReport.track("MyCard_NewCard_Click")
            // LoyaltyCard 默认走扫码流程
            ScanCodeActivity.launch(this, "entranceLoyaltyCard")
        }

        EventReport.track("MyCard_Show")
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means cards added from the scan flow or changed on the detail
        // screen show up on return, with no separate observer.
        refresh()
    }

    override fun observe() {
        // 数据通过页面 onResume 直接刷新
    }

    private fun refresh() {
        lifecycleScope.launch {
            // The DAO query runs on the IO dispatcher, and control comes back to the main thread
            // before any view is touched.
            val list = withContext(Dispatchers.IO) {
                DataDatabase.getInstance().loyaltyCardDao().getList()
            }
            adapter.submit(list)
            // The count2 string is used for 0 or 1 cards and the other string for 2 or more. The
            // size is passed as text, so 3 cards format the count string with "3".
            binding.tvCount.text = getString(
                if (list.size <= 1) R.string.App_loyalty_card_pack_count2
                else R.string.App_loyalty_card_pack_count,
                list.size.toString()
            )
            // These two lines always set opposite states: an empty list shows only emptyView, and
            // a non-empty list shows only the grid.
            binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
    }

}
