/*
 * Fills in the subscription area of the Me screen from UserControl state and wires up its taps.
 * refreshVipInfo needs the view binding, so it does nothing once _binding is null. The build
 * flavor decides whether the VIP row is visible, and that visibility then decides the top
 * background and the settings title size. Tapping the VIP row runs the refresh again before
 * opening the subscribe screen, and the card pack item opens the loyalty card list.
 */
package com.evdanor.scanner.ui.me

import android.view.View
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardPackActivity
import com.evdanor.scanner.ui.pay.SubscribeActivity
import com.evdanor.scanner.utils.UserControl
import viewclick.ViewClickBinder

class MeFragment : BaseMeFragment() {

    override fun refreshVipInfo() {
        // Returns early when the binding is null, for example after the view is gone, so no line
        // below touches a missing view.
        val binding = _binding ?: return
        if (UserControl.isVip) {
            // A lifetime member sees the all-VIP text with the validity hint hidden, while a timed
            // member sees subscribeExpireDate with the hint shown.
            binding.tvVipDate.text = if (UserControl.isAlwaysVip) {
                this.resources.getString(R.string.App_all_vip)
            } else {
                UserControl.subscribeExpireDate
            }
            binding.tvVipHint.setText(getString(R.string.App_vip_validity))
            binding.tvVipHint.visibility =
                if (UserControl.isAlwaysVip) View.GONE else View.VISIBLE
            binding.ivGetNow.visibility = View.GONE
        } else {
            binding.tvVipDate.setText(getString(R.string.scan_VIP_Content2))
            binding.tvVipHint.setText(getString(R.string.scan_VIP_Content1))
            binding.tvVipHint.visibility = View.VISIBLE
            binding.ivGetNow.visibility = View.VISIBLE
        }
        binding.rlVipContainer.visibility = if (ScanApp.flavor.showVipEntrance()) View.VISIBLE else View.GONE
        // Reads back the visibility just set, so the background and title size follow the flavor
        // check: a visible container gives a 14f title and a hidden one gives 20f.
        binding.vipTopBg.visibility = if (binding.rlVipContainer.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        if (binding.rlVipContainer.visibility == View.VISIBLE) {
            binding.tvSettingTitle.textSize = 14f
        } else {
            binding.tvSettingTitle.textSize = 20f
        }
        // Refreshes the row first, then opens SubscribeActivity with the source tag "Me".
        ViewClickBinder.setClickListener(binding.rlVipContainer) {
            refreshVipInfo()
            SubscribeActivity.launch(requireContext(), "Me")
        }
        ViewClickBinder.setClickListener(binding.itemCardPack) {
            LoyaltyCardPackActivity.start(requireContext())
        }
    }

    override fun doMoreOpt() {
        super.doMoreOpt()
    }

    /**
     * Left empty, so this subclass makes no RTL-specific layout changes.
     */
    override fun updateRtlLayout() {
    }

}
