/*
 * Shows a list of hot news items. On creation it asks NewsViewModel.dealRecommendByPush for items,
 * and its callback switches between the recycler list and an empty-state layout. The adapter is
 * built lazily the first time there is data. Building it also attaches it to the RecyclerView with
 * a bottom spacer. Tapping an item opens NewsDetailsActivity tagged with the HotNewsList source.
 */
package com.evdanor.scanner.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityHotNewsBinding
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.news.adapter.NewsHotAdapter
import com.evdanor.scanner.utils.dp2px
import viewclick.ViewClickBinder

class HotNewsActivity : BaseActivity() {

    private lateinit var binding: ActivityHotNewsBinding

    private val mViewModel = NewsViewModel()

    /**
     * Because this is lazy, the layout manager and adapter are only attached to rvRecommend when
     * setData first runs with a non-empty result. It also relies on binding already being
     * inflated, which onCreate does before requesting data.
     */
    private val newHotAdapter: NewsHotAdapter by lazy {
        NewsHotAdapter().apply {
            binding.rvRecommend.layoutManager = LinearLayoutManager(this@HotNewsActivity)
            binding.rvRecommend.adapter = this
            // An empty view 80dp tall, added as a footer so the last item is not flush with the
            // bottom edge.
            addFooterView(View(this@HotNewsActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dp2px(this@HotNewsActivity, 80)
                )
            })
            onItemChildClickListener = (object : NewsHotAdapter.OnItemChildClickListener {
                override fun onClick(position: Int, newLocalBean: NewsData.NewsLocalBean) {
                    // Items whose newsInfo is null do nothing when tapped.
                    newLocalBean.newsInfo?.let {
                        NewsDetailsActivity.start(
                            this@HotNewsActivity,
                            it,
                            NewsDetailsActivity.Companion.Source.HotNewsList,
                            finishPageCallback = {

                            }
                        )
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventReport.track("HotNewsList_Show")

        fitStatusBarsMargin(binding.llTitle)
        ViewClickBinder.bindClick(binding.ivBack) {
            finish()
        }

        mViewModel.dealRecommendByPush(
            true,
            NewsDetailsActivity.Companion.Source.HotNewsList,
            0L,
            true,
            this
        ) {
            // Ignores a result delivered after the activity has started finishing or been
            // destroyed, so views are not touched then.
            if (isFinishing || isDestroyed) return@dealRecommendByPush
            binding.rvRecommend.isVisible = it.isNotEmpty()
            binding.llEmpty.isVisible = it.isEmpty()
            // An empty result only shows llEmpty and never creates the adapter.
            if (it.size > 0) newHotAdapter.setData(it)
        }
    }

    override fun observe() {

    }

    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, HotNewsActivity::class.java)
            context.startActivity(intent)
        }

    }

}
