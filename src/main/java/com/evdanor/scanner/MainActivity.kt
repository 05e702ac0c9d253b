/*
 * Customizes the main screen's bottom navigation. It tints tab icons and labels, and colors a
 * coupons badge according to CacheControl.couponsRed. Until the currency tab has been selected, it
 * clears that tab's icon and shows a Lottie overlay aligned over the tab. Selecting the currency
 * tab sets CacheControl.hadClickCurrencyTab and reruns doSquareLottie, which hides the overlay and
 * restores the icon.
 */
package com.evdanor.scanner

import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import viewclick.onClick as clicks
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.extension.resToDrawable
import com.evdanor.scanner.utils.dp2px

class MainActivity : BaseMainActivity() {
    companion object {
        /**
         * Restores the real currency icon and navigates through the flavor's jumpCurrencyPage with
         * type 1. It does not set hadClickCurrencyTab; that flag is set only in
         * updateCurrencyTabIfNeed.
         */
        private fun onCurrencyClick(activity: MainActivity, view: View) {
            val tabItem = activity.binding.navView.menu.findItem(AppResources.id.navigation_currency)
            tabItem.setIcon(AppResources.drawable.sel_tab_currency.resToDrawable())

            ScanApp.flavor.jumpCurrencyPage(activity, 1)
        }

        // Horizontally aligns the lottie with its bottom navigation tab
        private fun positionLottie(activity: MainActivity) {
            // With coupons shown, the target is a fixed point at half the screen width minus 12dp,
            // with no measuring. Otherwise a tab's on-screen left edge is measured and offset by
            // half of (tab width − 24dp), which centers a 24dp-wide item. Example: a tab at x=300
            // that is 120px wide, with 24dp = 72px, gives 300 + (120−72)/2 = 324.
            val viewOffsetClick = when {
                activity.showCoupons() -> {
                    val halfScreenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 2
                    (halfScreenWidth - activity.dp2px(12)).toFloat()
                }

                // In RTL, the create tab's position is measured instead of the currency tab's.
                activity.isRTL -> {
                    with(activity.binding.navView.findViewById<View>(AppResources.id.navigation_create)!!) {
                        val location = IntArray(2)
                        getLocationOnScreen(location)
                        val x = location[0]
                        x + (width - activity.dp2px(24)) / 2f
                    }
                }

                else -> {
                    with(activity.binding.navView.findViewById<View>(AppResources.id.navigation_currency)!!) {
                        val location = IntArray(2)
                        getLocationOnScreen(location)
                        val x = location[0]
                        x + (width - activity.dp2px(24)) / 2f
                    }
                }
            }
            // In RTL, the computed offset is negated before it is applied as translationX.
            val realX = if (activity.isRTL) {
                -viewOffsetClick
            } else {
                viewOffsetClick
            }
            activity.binding.viewLottie.translationX = realX
        }
    }
    override fun checkRed() {
        if (showCoupons()) {
            // Does nothing when coupons are hidden. Otherwise the badge is always created, and a
            // false couponsRed paints it transparent rather than removing it.
            binding.navView.getOrCreateBadge(AppResources.id.navigation_coupons)
                .backgroundColor = ContextCompat.getColor(
                    this,
                    if (CacheControl.couponsRed) AppResources.color.t7 else AppResources.color.transparent
                )
        }
    }

    override fun doMoreOperation() {
        super.doMoreOperation()
        // Icons and labels share the same color state list, so both change together on selection.
        binding.navView.itemIconTintList = ContextCompat.getColorStateList(
            this,
            AppResources.color.color_t3_c5
        )
        binding.navView.itemTextColor = ContextCompat.getColorStateList(
            this,
            AppResources.color.color_t3_c5
        )
    }

    override fun doSquareLottie() {
        super.doSquareLottie()
        val tabItem = binding.navView.menu.findItem(AppResources.id.navigation_currency)
        // Before the first currency selection, the menu icon is cleared, so only the Lottie
        // overlay shows in that slot.
        if (!CacheControl.hadClickCurrencyTab) {
            tabItem.setIcon(null)
        } else {
            tabItem.setIcon(AppResources.drawable.sel_tab_currency.resToDrawable())
        }
        binding.viewLottie.isVisible = !CacheControl.hadClickCurrencyTab
        if (binding.viewLottie.isVisible) {
            // Positioning is posted so it runs after layout, when getLocationOnScreen and width
            // return measured values rather than zero.
            binding.viewLottie.post { positionLottie(this) }
            binding.viewLottie.clicks { view ->
                onCurrencyClick(this, view)
            }
        } else {
            // Any exception from the lookup or the drawable load is swallowed, leaving the icon as
            // it was.
            try {
                binding.navView.menu.findItem(AppResources.id.navigation_currency)?.setIcon(AppResources.drawable.sel_tab_currency.resToDrawable())
            } catch (e: Exception) {
            }
        }
    }

    override fun updateCurrencyTabIfNeed(item: MenuItem) {
        super.updateCurrencyTabIfNeed(item)
        // Only the currency tab sets the flag. The following doSquareLottie call then takes the
        // hidden branch and restores the icon.
        if (item.itemId == AppResources.id.navigation_currency) {
            CacheControl.hadClickCurrencyTab = true
            doSquareLottie()
        }
    }
}
