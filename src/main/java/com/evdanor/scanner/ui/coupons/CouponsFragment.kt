/*
 * Shows a tabbed coupons screen. initView styles the title bar, clears the coupons red-dot flag,
 * posts a MainRedCheck event, then asks CouponsRepository for the coupon type list. When the list
 * arrives, setupTabs stores it in dataList, installs a FragmentStateAdapter that builds one
 * CouponsItemFragment per type, and links the TabLayout to the ViewPager2 with a
 * TabLayoutMediator. Page changes write the selected type into the shared companion field
 * mCurrencyType and report a show event once per newly selected page. The mediator is detached in
 * onDestroyView.
 */
package com.evdanor.scanner.ui.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import viewclick.ViewClickBinder
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.FragmentCouponsBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.network.entity.resp.TypeItem
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.bus.MainRedCheck
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.EdgeToEdge
import app.utils.CommonUtils.setLightStatusBar

class CouponsFragment : BaseFragment() {
    private lateinit var binding: FragmentCouponsBinding
    private var mediator: TabLayoutMediator? = null
    /**
     * Caches child fragments keyed by TypeItem.type, not by page position, so two items with the
     * same type share one fragment; cleared on every setupTabs call.
     */
    private val fragments = HashMap<Int, Fragment>()
    private val dataList = ArrayList<TypeItem>()
    /**
     * Starts at -1 so the first selection, position 0, counts as a change and is reported.
     */
    private var lastPosition = -1

    companion object {
        /**
         * Companion state, shared by all instances; holds the type of the selected page and stays
         * -1 until tabs are set up.
         */
        var mCurrencyType: Int = -1
        fun getCurrencyType(): Int {
            return mCurrencyType
        }
    }

    override fun observe() {}

    private fun createTabView(tabText: String): View {
        // The flavor-chosen layout must contain a TextView with id tab_text, which receives the
        // tab name.
        val customLayout = ScanApp.flavor.getCouponsTabViewLayout()
        val tv = LayoutInflater.from(requireContext())
            .inflate(customLayout, null) as View
        tv.findViewById<TextView>(R.id.tab_text).text = tabText
        return tv
    }

    private fun initTab() {
        CouponsRepository.getCouponsTypeList(this) {
            return@getCouponsTypeList setupTabs(it)
        }
    }

    private fun setupTabs(list: List<TypeItem>) {
        // The repository callback can arrive after the fragment is removed; views are not touched
        // then.
        if (!isAdded) return
        val activity = activity
        // On an empty list or a gone activity, only the empty view is shown; its refresh button
        // calls initTab again.
        if (activity == null || list.isEmpty() ||
            activity.isDestroyed || activity.isFinishing
        ) {
            binding.llEmpty.visibility = View.VISIBLE
            return
        } else {
            binding.tabLayout.visibility = View.VISIBLE
        }
        fragments.clear()
        binding.llEmpty.visibility = View.GONE
        this.dataList.clear()
        this.dataList.addAll(list)

        // Same list object as the field, so the adapter and page callback always read the current
        // contents.
        val dataList = this.dataList

        binding.viewPage2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return dataList.size
            }

            override fun createFragment(position: Int): Fragment {

                val typeItem = dataList[position]

                // Builds a fragment only when none is cached for the type; with types [3, 5],
                // recreating page 0 later returns the cached fragment for 3.
                if (!fragments.containsKey(typeItem.type) || fragments[typeItem.type] == null) {
                    fragments[typeItem.type] = CouponsItemFragment.newInstance(typeItem.type)

                    typeItem.name
                    typeItem.type
                }
                return fragments[typeItem.type]!!
            }
        }

        mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPage2
        ) { tab: TabLayout.Tab, i: Int ->
            configureTabView(binding, tab, i)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                ScanApp.flavor.updateCouponsTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                ScanApp.flavor.updateCouponsTabView(tab, false)

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }

        )
        binding.viewPage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Updated on every selection; the tracking below runs only when the position
                // differs from the last one.
                mCurrencyType = dataList[position].type

                if (position != lastPosition) {
                    lastPosition = position
                    // Calls onResume directly on the cached page fragment; nothing happens if that
                    // page's fragment was not created yet.
                    fragments[dataList[position].type]?.onResume()

                    EventReport.track("Coupons_Show", "From" to dataList[position].name)

                }
            }
        })
        // Attaching calls configureTabView once per page to build each custom tab view.
        mediator?.attach()

        binding.viewPage2.setCurrentItem(0)
        // dataList is non-empty here because of the earlier check, so index 0 exists.
        mCurrencyType = dataList[0].type
        // Styles tab 0 as selected directly rather than through the tab selection listener.
        ScanApp.flavor.updateCouponsTabView(binding.tabLayout.getTabAt(0), true)

    }

    private fun configureTabView(
        binding: FragmentCouponsBinding,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val item = dataList[position]
        tab.customView = createTabView(item.name)
    }

    override fun initView() {
        setLightStatusBar(requireActivity(), !isNight())
        binding.apply {

            ScanApp.flavor.updateCouponsEmptyIcon(ivEmptyIcon)

            if (ScanApp.flavor.isMsnFlavor()) {
                viewTitle.tvTitle.setTextColor(R.color.c5.resToColor())
                viewTitle.ivBack.visibility = View.VISIBLE
                viewTitle.ivBack.setImageResource(R.drawable.svg_tab_coupons)
                viewTitle.ivBack.setColorFilter(R.color.c5.resToColor())
                viewTitle.tvTitle.setPaddingRelative(DisplayUtil.dp2px(2f), 0, 0, 0)
            }

            // Status-bar inset goes to the title bar as padding when it is visible, otherwise to
            // the tab layout as a margin.
            if (viewTitle.root.visibility == View.VISIBLE) {
                EdgeToEdge.fitStatusBars(viewTitle.root)
            } else {
                EdgeToEdge.fitStatusBarsMargin(tabLayout)
            }

            // Clears the coupons red-dot flag and posts MainRedCheck, keyed by its class name, so
            // listeners re-check the flag.
            CacheControl.couponsRed = false
            val check = MainRedCheck()
            (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(check, MainRedCheck::class.java.name)


            viewTitle.tvTitle.setText(R.string.App_Coupons)
            viewTitle.root.elevation = 0.0f
            viewTitle.root.setBackgroundColor(ScanApp.flavor.getCouponsTitleBgColor())
            tabLayout.setBackgroundColor(ScanApp.flavor.getCouponsTitleBgColor())

            // Tabs stay hidden until setupTabs receives a non-empty list.
            tabLayout.isVisible = false

            initTab()

            // Reloads the type list; setupTabs then replaces the adapter and clears the fragment
            // cache.
            ViewClickBinder.bind(tvRefresh) {
                initTab()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCouponsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediator?.detach()
    }
}
