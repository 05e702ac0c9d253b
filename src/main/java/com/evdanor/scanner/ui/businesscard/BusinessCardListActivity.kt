/*
 * Shows two BusinessCardFragment pages in a ViewPager2 with a TabLayout, and takes a Source
 * ordinal from the intent extra. start() writes that ordinal, and initTab() reads it back, reports
 * it, builds both pages up front and links them to the tabs through TabLayoutMediator. A
 * tab-selection listener recolors the tab text and reports which page is shown. Back presses from
 * the system and from the toolbar arrow share one callback, which may show an interstitial ad
 * before finishing.
 */
package com.evdanor.scanner.ui.businesscard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityBusinessCardListBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawableTintColor
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.report.EventReport
import ad.callback.AdListenerAdapter

class BusinessCardListActivity: BaseActivity() {
    enum class Source {
        Home,
        MyCard
    }

    companion object {
        val KEY_SOURCE = "key_source"

        fun start(context: Context, source: Source) {
            val intent = Intent(context, BusinessCardListActivity::class.java)
            // The enum travels as its ordinal and is read back through Source.values(), so
            // reordering the enum changes which name is reported for a stored value.
            intent.putExtra(KEY_SOURCE, source.ordinal)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBusinessCardListBinding
    private var mediator: TabLayoutMediator? = null

    private fun createTabView(tabText: String): View {
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_business_card_tab, null)
        view.findViewById<TextView>(R.id.tab_text).setText(tabText)
        return view
    }

    private fun initTab() {
        // Falls back to Home's ordinal when the extra is absent; an ordinal outside the enum's
        // range would throw at values()[source].
        val source = intent.getIntExtra(KEY_SOURCE, Source.Home.ordinal)
        EventReport.trackCoreFun(
            "CreateBusinessCard",
            "From" to Source.values()[source].name
        )

        val titles = listOf(
            R.string.App_Business_Card2,
            R.string.App_Business_Card3
        )
        // Both pages are created once, keyed by title resource, so createFragment returns these
        // same instances; the boolean is the only difference between them.
        val fragments = mapOf(
            R.string.App_Business_Card2 to BusinessCardFragment.newInstance(
                false,
                source
            ),
            R.string.App_Business_Card3 to BusinessCardFragment.newInstance(
                true,
                source
            )
        )
        binding.viewPage2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                // Safe to force-unwrap because every entry in titles is a key in fragments.
                return fragments[titles[position]]!!
            }
        }

        // Runs for each tab as the mediator fills the TabLayout; besides setting the custom view,
        // it calls onResume on that page's fragment directly.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPage2) { tab, position ->
            tab.customView = createTabView(titles[position].resToString())
            val fragment = fragments[titles[position]]
            fragment?.onResume()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabView(tab, true)
                if (binding.tabLayout.getTabAt(0) == tab) {
                    EventReport.track("Create_Business_Show1")
                } else {
                    EventReport.track("Create_Business_Show2")
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabView(tab, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mediator?.attach()
        // Styles the first tab as selected once attach() has created the tab views; a missing tab
        // is tolerated by the safe calls in updateTabView.
        updateTabView(binding.tabLayout.getTabAt(0), true)
    }

    /**
     * Selected tabs get white text and unselected tabs get t3; a null tab or a custom view without
     * tab_text is skipped.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        val view = tab?.customView
        val title = view?.findViewById<TextView>(R.id.tab_text)
        if (isSelected) {
            title?.setTextColor(resources.getColor(R.color.white))
            title?.isSelected = true
        } else {
            title?.setTextColor(resources.getColor(R.color.t3))
            title?.isSelected = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessCardListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTab()

        // Resets these two scenes each time the activity is created, so the back check below
        // starts with neither recorded.
        AdControl.removeShowScened("BusinessCard_Edit_Back")
        AdControl.removeShowScened("BusinessCard_Result_Back")

        val callback = onBackPressedDispatcher.addCallback {
            // When neither scene is recorded, the list-back interstitial is requested and
            // finishing waits for the ad to close or fail; otherwise the activity finishes at
            // once.
            if (!(AdControl.isShowScened("BusinessCard_Edit_Back") || AdControl.isShowScened("BusinessCard_Result_Back"))) {
                AdControl.showInter(this@BusinessCardListActivity, "BusinessCard_List_Back", object: AdListenerAdapter() {
                    override fun onClose() {
                        super.onClose()
                        finish()
                    }

                    override fun onFail() {
                        super.onFail()
                        finish()
                    }
                })

            } else {
                finish()
            }
        }
        binding.toolbar.setNavigationIcon(
            R.drawable.svg_icon_line_arrow_left_small.resToDrawableTintColor(
                R.color.i1.resToColor()
            )
        )
        // The toolbar arrow calls the same callback, so it takes the same ad-then-finish path as
        // system back.
        binding.toolbar.setNavigationOnClickListener {
            callback.handleOnBackPressed()
        }
        fitStatusBarsMargin(binding.toolbar)
    }

    override fun observe() {

    }
}
