/*
 * Embeds the same two-tab business-card layout inside another screen, carrying the Source ordinal
 * in its arguments under the activity's KEY_SOURCE. initView() runs initTab(), which reads and
 * reports the source and then sets up the pager adapter. That adapter builds a new
 * BusinessCardFragment for each position on demand. TabLayoutMediator supplies custom tab views,
 * and a selection listener switches tab text between t1 and t2. Binding is lateinit and set in
 * onCreateView, so initTab only works after the view has been created.
 */
package com.evdanor.scanner.ui.businesscard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.databinding.FragmentBusinessCardListBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.report.EventReport

class BusinessCardListFragment: BaseFragment() {
    companion object {
        /**
         * source must be a Source ordinal, because initTab uses it as an index into
         * Source.values().
         */
        fun newInstance(source: Int): BusinessCardListFragment {
            val args = Bundle()
            args.putInt(BusinessCardListActivity.KEY_SOURCE, source)
            val fragment = BusinessCardListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var adapter: FragmentStateAdapter
    private lateinit var binding: FragmentBusinessCardListBinding
    private var mediator: TabLayoutMediator? = null

    private fun createTabView(tabText: String): View {
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_business_card_tab2, null)
        view.findViewById<TextView>(R.id.tab_text).setText(tabText)
        return view
    }

    private fun initTab() {
        // Uses Home both when arguments is null and when the key is missing.
        val source = arguments?.getInt(
            BusinessCardListActivity.KEY_SOURCE,
            BusinessCardListActivity.Source.Home.ordinal
        ) ?: BusinessCardListActivity.Source.Home.ordinal
        EventReport.trackCoreFun(
            "CreateBusinessCard",
            "From" to BusinessCardListActivity.Source.values()[source].name
        )

        val titles = listOf(
            R.string.App_Business_Card2,
            R.string.App_Business_Card3
        )
        // Built from this fragment, so the pages live in its child fragment manager and follow its
        // lifecycle.
        adapter = object : FragmentStateAdapter(this@BusinessCardListFragment) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 gets the false variant and position 1 the true variant; other
                // positions throw, and none can occur while getItemCount returns 2.
                return when (position) {
                    0 -> {
                        BusinessCardFragment.newInstance(false, source)
                    }

                    1 -> {
                        BusinessCardFragment.newInstance(true, source)
                    }

                    else -> throw IllegalArgumentException("Invalid position")
                }
            }
        }

        binding.tabLayout.setBackgroundColor(R.color.transparent.resToColor())
        binding.viewPage2.adapter = adapter

        // Only the custom view is set here, unlike the activity, which also calls onResume on the
        // page.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPage2) { tab, position ->
            tab.customView = createTabView(titles[position].resToString())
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

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        mediator?.attach()
        // Marks the first tab as selected once attach() has created the tabs.
        updateTabView(binding.tabLayout.getTabAt(0), true)
    }

    /**
     * Same logic as the activity's version, with t1 for selected text and t2 otherwise.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        val view = tab?.customView
        val title = view?.findViewById<TextView>(R.id.tab_text)
        if (isSelected) {
            title?.setTextColor(resources.getColor(R.color.t1))
            title?.isSelected = true
        } else {
            title?.setTextColor(resources.getColor(R.color.t2))
            title?.isSelected = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBusinessCardListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun observe() {

    }

    override fun initView() {
        binding.run {
            initTab()
        }
    }
}
