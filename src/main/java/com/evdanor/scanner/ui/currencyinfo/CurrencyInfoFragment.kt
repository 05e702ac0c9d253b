/*
 * Shows a tabbed pager of coin and banknote listings, with a food tab added only when
 * FoodInfoRepository allows it. initView styles the title bar for the flavor and fits it to the
 * status bar. It then calls initTab, which builds the tab list, a fragment per title, the pager
 * adapter and the mediator that draws the flavor's custom tab views. Selection changes restyle
 * tabs through the flavor, and observe lets a CurrencySwitchTab event from the event bus jump to a
 * page. onDestroyView detaches the mediator and drops the adapter that initTab installed.
 */
package com.evdanor.scanner.ui.currencyinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.databinding.FragmentCurrencyInfoBinding
import com.evdanor.scanner.event.CurrencySwitchTab
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.ui.foodinfo.FoodInfoItemFragment
import com.evdanor.scanner.ui.foodinfo.FoodInfoRepository
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.EdgeToEdge

import app.utils.CommonUtils

import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner

import kotlinx.coroutines.Dispatchers

class CurrencyInfoFragment : BaseFragment() {
    private lateinit var binding: FragmentCurrencyInfoBinding
    private var mediator: TabLayoutMediator? = null
    /**
     * Updated on every page change but not read by the shown code.
     */
    private var lastPosition: Int = -1


    private fun initTab() {
        binding.apply {
            // The order here sets the page order, and the titles double as keys into
            // tabFragmentMap.
            val tabTitles = mutableListOf(
                AppResources.string.App_Currency_Tab_Title_Coins,
                AppResources.string.App_Currency_Tab_Title_Banknotes
            )
            if (FoodInfoRepository.checkShowFoodInfo()) {
                tabTitles.add(AppResources.string.App_Currency_Tab_Title_Food)
            }
            // All three fragments are created on each call, even when the food tab is left out;
            // the unused one is simply never returned.
            val tabFragmentMap = mapOf(
                AppResources.string.App_Currency_Tab_Title_Coins to CurrencyInfoItemFragment.newInstance(
                    1
                ),
                AppResources.string.App_Currency_Tab_Title_Banknotes to CurrencyInfoItemFragment.newInstance(
                    2
                ),
                AppResources.string.App_Currency_Tab_Title_Food to FoodInfoItemFragment.newInstance()
            )
            viewPage2.adapter = object :
                FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                // Returns the same prebuilt instance for a position instead of creating a new
                // fragment on each call.
                override fun createFragment(position: Int) =
                    tabFragmentMap[tabTitles[position]]!!


                override fun getItemCount() = tabTitles.size
            }
            mediator = TabLayoutMediator(tabLayout, viewPage2) { tab, position ->
                tab.setCustomView(
                    ScanApp.flavor.createCurrencyTabView(
                        requireContext(),
                        position,
                        resToString(tabTitles[position])
                    )
                )
                // Calls onResume on the page's fragment directly each time the mediator configures
                // that tab.
                val fragment = tabFragmentMap[tabTitles[position]]
                fragment?.onResume()
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    ScanApp.flavor.updateCouponsTabView(tab, true, ScanApp.flavor.isQrs2Flavor())
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    ScanApp.flavor.updateCouponsTabView(tab, false, ScanApp.flavor.isQrs2Flavor())
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            viewPage2.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position != lastPosition) {
                        lastPosition = position
                    }
                    super.onPageSelected(position)
                }
            })
            // Attached after the listeners are registered, so the tabs it creates get the custom
            // views and selection styling.
            mediator?.attach()
            viewPage2.setCurrentItem(0)
            // The first tab is styled as selected explicitly instead of relying on the selection
            // listener.
            ScanApp.flavor.updateCouponsTabView(
                tabLayout.getTabAt(0), true, ScanApp.flavor.isQrs2Flavor()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCurrencyInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Dark status bar icons in light mode, light ones at night.
        CommonUtils.setLightStatusBar(requireActivity(), !isNight())
        binding.apply {
            // In this flavor the back icon becomes a discover icon tinted like the title, and the
            // title gets a small start padding.
            if (ScanApp.flavor.isMsnFlavor()) {
                viewTitle.tvTitle.setTextColor(AppResources.color.c5.resToColor())
                viewTitle.ivBack.visibility = View.VISIBLE
                viewTitle.ivBack.setImageResource(AppResources.drawable.svg_discover)
                viewTitle.ivBack.setColorFilter(AppResources.color.c5.resToColor())
                viewTitle.tvTitle.setPaddingRelative(DisplayUtil.dp2px(2f), 0, 0, 0)
            }
            // Whichever of the title bar or the tab strip sits at the top absorbs the status bar
            // inset: padding on a visible title, otherwise a margin on the tabs.
            if (viewTitle.root.visibility == View.VISIBLE) {
                EdgeToEdge.fitStatusBars(viewTitle.root)
            } else {
                EdgeToEdge.fitStatusBarsMargin(tabLayout)
            }
            viewTitle.tvTitle.setText(AppResources.string.App_Tab_Square)
            viewTitle.root.elevation = 0f
            viewTitle.root.setBackgroundColor(ScanApp.flavor.getCouponsTitleBgColor())
            tabLayout.setBackgroundColor(ScanApp.flavor.getCouponsTitleBgColor())
            initTab()
        }
    }

    override fun observe() {
        // Other screens ask for a specific tab through the event bus
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).observeEvent(
            this,
            CurrencySwitchTab::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
        ) { tab: CurrencySwitchTab ->
            when (tab.type) {
                // Type 1 opens coins, 2 opens banknotes, and any other value opens the third page,
                // which is food when that tab is shown.
                1 -> {
                    binding.viewPage2.setCurrentItem(0)
                }

                2 -> {
                    binding.viewPage2.setCurrentItem(1)
                }

                else -> {
                    binding.viewPage2.setCurrentItem(2)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediator?.detach()
        // The pager then no longer holds the adapter built on the destroyed view's lifecycle.
        binding.viewPage2.adapter = null
    }
}
