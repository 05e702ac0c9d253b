/*
 * Builds the Wi-Fi form of the code creator: SSID and password fields, plus two read-only fields
 * that open a dropdown popup for the encryption type and for whether the network is hidden.
 * initView wires the listeners, and each text change re-runs curEnableCreate to toggle the create
 * button. Each popup selection writes the encryption and isHidden fields, which onSchema later
 * packs into a Wifi schema along with the current texts. The binding exists only between
 * onCreateView and onDestroyView, so initView, curEnableCreate and onSchema go through the
 * nullable _binding and do nothing, or return false or null, outside that window.
 */
package com.evdanor.scanner.ui.create.internal

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.AttachListPopupView
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.databinding.FragmentCreateWifiBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.Wifi

import com.lxj.xpopup.interfaces.OnSelectListener as ConfirmCallback
import com.lxj.xpopup.interfaces.SimpleCallback as PopupCallback

class CreateWifiFragment : BaseCreateFragment() {
    private var _binding: FragmentCreateWifiBinding? = null
    /**
     * Throws if read while the view is destroyed; only onCreateView uses it, right after
     * inflating.
     */
    private val binding get() = _binding!!

    /**
     * These are the values stored in the schema, indexed by popup position; the popup shows its
     * own labels, so position 2 is shown as "None" but stored as "nopass".
     */
    private val encryptionList = listOf("WPA/WPA2", "WEP", "nopass")
    /**
     * Defaults to the first type, which matches the initial text set on etEncryption.
     */
    private var encryption = encryptionList[0]
    /**
     * False by default, which matches the initial text App_Create50, the second popup option.
     */
    private var isHidden = false

    override fun initView() {
        _binding?.apply {
            civWifi.setDefault(getString(AppResources.string.App_Create44), getString(AppResources.string.App_Create45))
            civPassword.setDefault(getString(AppResources.string.App_Create46), getString(AppResources.string.App_Create47))
            civPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            civPassword.setOnTextChanged { changeCreateBtnEnable(curEnableCreate()) }
            civWifi.setOnTextChanged { changeCreateBtnEnable(curEnableCreate()) }
            etEncryption.setText(AppResources.string.fragment_create_qr_code_wifi_encryption_types1)
            etHideNetwork.setText(AppResources.string.App_Create50)
            etEncryption.setOnClickListener {
                // The arrow points up while the popup is open, and the dismiss callback turns it
                // back down.
                tilEncryption.setEndIconDrawable(AppResources.drawable.svg_icon_line_arrow_upper_small_14)
                showPop(etEncryption, arrayOf(resToString(AppResources.string.fragment_create_qr_code_wifi_encryption_types1), "WEP", "None"), { index, text ->
                    encryption = encryptionList[index]
                    etEncryption.setText(text)
                    // The third entry is an open network, which has no password
                    if (index == 2) {
                        civPassword.setText("")
                        civPassword.visibility = View.GONE
                    } else {
                        // Any other choice shows the password field again; its text was cleared if
                        // it had been hidden.
                        civPassword.visibility = View.VISIBLE
                    }
                }, {
                    tilEncryption.setEndIconDrawable(AppResources.drawable.svg_icon_line_arrow_lower_small_14)
                })
            }
            etHideNetwork.setOnClickListener {
                tilHideNetwork.setEndIconDrawable(AppResources.drawable.svg_icon_line_arrow_upper_small_14)
                // Option 0 marks the network hidden; option 1 is the same App_Create50 text set at
                // start.
                showPop(etHideNetwork, arrayOf(getString(AppResources.string.App_Create51), getString(AppResources.string.App_Create50)), { index, text ->
                    isHidden = index == 0
                    etHideNetwork.setText(text)
                }, {
                    tilHideNetwork.setEndIconDrawable(AppResources.drawable.svg_icon_line_arrow_lower_small_14)
                })
            }
        }
    }

    /**
     * Shows list as a dropdown anchored to touch and as wide as it. It calls selectListener with
     * the chosen index and label, and calls dismiss whenever the popup closes, whether or not an
     * item was picked.
     */
    private fun showPop(touch: TextInputEditText, list: Array<String>, selectListener: ConfirmCallback, dismiss: () -> Unit) {
        val popup = PopupInfo().apply {
            a = true
            b = true
            e = null
            d = touch
            c = false
            f = touch.width
            g = object : PopupCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    dismiss()
                }
            }
            e = PopupAnimation.ScrollAlphaFromTop
        }
        // A new popup is built on each click, so no state carries over between openings.
        val pop = WifiPop()
        pop.setStringData(list, null)
        pop.setOnSelectListener { position, text -> selectListener.onSelect(position, text) }
        pop.popupInfo = popup
        pop.show()
    }

    private fun curEnableCreate(): Boolean {
        _binding?.apply {
            // Enabled when either field has text: SSID "Home" with an empty password gives true,
            // and both fields blank gives false.
            return !(civWifi.text.isNullOrBlank() && civPassword.text.isNullOrBlank())
        }
        // Reached only when the view is gone.
        return false
    }

    inner class WifiPop : AttachListPopupView(
        requireContext(),
        AppResources.layout.layout_wifi_pop,
        AppResources.layout.item_wifi_pop,
    ) {
        /**
         * Stretches the list to the full width of its container; the cast fails if the content
         * view's layout params are not FrameLayout params.
         */
        init {
            (popupContentView as ViewGroup).apply {
                layoutParams.let {
                    it as FrameLayout.LayoutParams
                    it.width = FrameLayout.LayoutParams.MATCH_PARENT
                    layoutParams = it
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentCreateWifiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after destruction.
        _binding = null
    }

    override fun observe() {

    }

    /**
     * Returns null once the view is destroyed; otherwise it returns the current texts together
     * with the last selected encryption and hidden flag.
     */
    override fun onSchema(): Schema? {
        return _binding?.run {
            Wifi(encryption, civWifi.text, civPassword.text, isHidden)
        }
    }
}
