/*
 * Turns the fields of a scanned Wi-Fi code into a network the system can join. The uppercased auth
 * type, plus whether an EAP method was given, picks the security: enterprise, WPA3/SAE, WEP, WPA
 * or open. From Android 10 on, a WifiNetworkSuggestion is built and passed to
 * addNetworkSuggestions. Before that, a WifiConfiguration is added and then enabled by the id it
 * returns. Both paths use enterpriseConfig for EAP networks.
 */
package com.evdanor.scanner.repository

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiEnterpriseConfig
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build

/**
 * Joins the Wi-Fi network of a scanned WIFI: code. From Android 10 on it is offered to the system
 * as a network suggestion; before that it is added and enabled directly.
 */
object WifiConnector {

    @JvmStatic
    fun tryToConnect(
        context: Context,
        authType: String,
        name: String,
        password: String,
        isHidden: Boolean,
        anonymousIdentity: String,
        identity: String,
        eapMethod: String,
        phase2Method: String,
    ) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi is switched on only below Android 10, because from 10 on apps can no longer toggle
        // it; the suggestion path leaves the radio as it is.
        if (!wifiManager.isWifiEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            wifiManager.isWifiEnabled = true
        }
        val type = authType.uppercase()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val builder = WifiNetworkSuggestion.Builder().setSsid(name).setIsHiddenSsid(isHidden)
            when {
                // Branch order matters here. "WPA2-EAP" also starts with "WPA", and a non-empty
                // eapMethod makes any type enterprise: "wpa" with eapMethod "TTLS" gets an EAP
                // config, not a passphrase.
                type.startsWith("WPA2-EAP") || type == "EAP" || eapMethod.isNotEmpty() ->
                    builder.setWpa2EnterpriseConfig(enterpriseConfig(anonymousIdentity, identity, password, eapMethod, phase2Method))
                type.startsWith("WPA3") || type == "SAE" -> builder.setWpa3Passphrase(password)
                // A WEP network returns here without adding any suggestion. A type that matches no
                // branch, such as "nopass", is suggested as an open network.
                type == "WEP" -> return
                type.startsWith("WPA") -> builder.setWpa2Passphrase(password)
            }
            wifiManager.addNetworkSuggestions(listOf(builder.build()))
        } else {
            @Suppress("DEPRECATION")
            val config = WifiConfiguration().apply {
                // WifiConfiguration expects the SSID and a text passphrase in double quotes; it
                // reads unquoted values as hex.
                SSID = "\"$name\""
                hiddenSSID = isHidden
                when {
                    type.startsWith("WPA2-EAP") || type == "EAP" || eapMethod.isNotEmpty() -> {
                        allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
                        enterpriseConfig = enterpriseConfig(anonymousIdentity, identity, password, eapMethod, phase2Method)
                    }
                    // Below Android 10, WPA3 and SAE also land here, since "WPA3" starts with
                    // "WPA", and they get a plain pre-shared key.
                    type.startsWith("WPA") || type == "SAE" -> preSharedKey = "\"$password\""
                    type == "WEP" -> {
                        allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        wepKeys[0] = "\"$password\""
                        wepTxKeyIndex = 0
                    }
                    else -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                }
            }
            @Suppress("DEPRECATION")
            val id = wifiManager.addNetwork(config)
            // addNetwork returns -1 on failure. Passing true to enableNetwork also disables the
            // other saved networks, so the device tries this one.
            @Suppress("DEPRECATION")
            if (id != -1) wifiManager.enableNetwork(id, true)
        }
    }

    private fun enterpriseConfig(
        anonymousIdentity: String,
        identity: String,
        password: String,
        eapMethod: String,
        phase2Method: String,
    ) = WifiEnterpriseConfig().apply {
        this.anonymousIdentity = anonymousIdentity
        this.identity = identity
        this.password = password
        // An unknown or empty EAP method falls back to PEAP, and an unknown phase-2 method falls
        // back to NONE. Matching ignores case, so "mschapv2" selects MSCHAPV2.
        this.eapMethod = when (eapMethod.uppercase()) {
            "TLS" -> WifiEnterpriseConfig.Eap.TLS
            "TTLS" -> WifiEnterpriseConfig.Eap.TTLS
            "PWD" -> WifiEnterpriseConfig.Eap.PWD
            "SIM" -> WifiEnterpriseConfig.Eap.SIM
            "AKA" -> WifiEnterpriseConfig.Eap.AKA
            else -> WifiEnterpriseConfig.Eap.PEAP
        }
        this.phase2Method = when (phase2Method.uppercase()) {
            "PAP" -> WifiEnterpriseConfig.Phase2.PAP
            "MSCHAP" -> WifiEnterpriseConfig.Phase2.MSCHAP
            "GTC" -> WifiEnterpriseConfig.Phase2.GTC
            "MSCHAPV2" -> WifiEnterpriseConfig.Phase2.MSCHAPV2
            else -> WifiEnterpriseConfig.Phase2.NONE
        }
    }
}
