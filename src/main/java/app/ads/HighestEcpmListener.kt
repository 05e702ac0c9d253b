/*
 * Tracks the best bid seen during TradPlus bidding by writing into two shared Ref holders, so the
 * code that created them can read the winning eCPM and network id once loading ends. Only
 * onBiddingEnd does any work. Every other listener callback and private report helper has an empty
 * body. sdkKey and adType are accepted but not kept.
 */
package app.ads

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener
import kotlin.jvm.internal.Ref

// Keeps the highest bidding eCPM and the network that offered it.
class HighestEcpmListener(
    val highestEcpm: Ref.ObjectRef<Double?>,
    val highestNetworkId: Ref.ObjectRef<String?>,
    sdkKey: String?,
    adType: String?,
    val layerIndex: Int
) : LoadAdEveryLayerListener {

    private fun reportLoadStatus(network: String) {
    }

    private fun reportLayerStart(info: TPAdInfo) {
    }

    private fun reportLoadEvent(network: String) {
    }

    private fun reportLayerLoaded(info: TPAdInfo) {
    }

    private fun reportLayerFailed(error: TPAdError, info: TPAdInfo) {
    }

    private fun reportStartLoad(network: String) {
    }

    private fun reportBidStart(info: TPAdInfo) {
    }

    private fun reportLayerLoadStart(info: TPAdInfo) {
    }

    private fun reportLoading(network: String) {
    }

    private fun reportBidEnd(info: TPAdInfo) {
    }

    private fun reportBidFlag(isBidding: Boolean) {
    }

    private fun reportLayerEnd(info: TPAdInfo) {
    }

    private fun reportBidFailed(error: TPAdError, info: TPAdInfo) {
    }

    private fun reportAllLoaded(isLoaded: Boolean) {
    }

    override fun oneLayerLoaded(info: TPAdInfo?) {
    }

    override fun onAdIsLoading(network: String?) {
    }

    override fun onBiddingStart(info: TPAdInfo?) {
    }

    override fun onBiddingEnd(info: TPAdInfo?, error: TPAdError?) {
        // Both branches run the same comparison, so layerIndex does not change the result.
        when (layerIndex) {
            0 -> {
                // A bid counts only when an error object is present with errorCode 0 and info is
                // non-null. A null error skips the update entirely.
                if (error != null && error.errorCode == 0 && info != null) {
                    val currentEcpm = highestEcpm.element ?: 0.0
                    val options = info.ecpm.toDouble()
                    // The comparison is strictly greater, against a baseline of 0.0 when nothing
                    // is stored. A first bid of 1.2 is stored, and a later 1.2 is ignored, so a
                    // tie keeps the earlier network.
                    if (options > currentEcpm) {
                        highestEcpm.element = options
                        highestNetworkId.element = info.adNetworkId
                    }
                }
            }
            else -> {
                if (error != null && error.errorCode == 0 && info != null) {
                    val currentEcpm = highestEcpm.element ?: 0.0
                    val options = info.ecpm.toDouble()
                    if (options > currentEcpm) {
                        highestEcpm.element = options
                        highestNetworkId.element = info.adNetworkId
                    }
                }
            }
        }
    }

    override fun oneLayerLoadStart(info: TPAdInfo?) {
    }

    override fun onAdStartLoad(network: String?) {
    }

    override fun oneLayerLoadFailed(error: TPAdError?, info: TPAdInfo?) {
    }

    override fun onAdAllLoaded(isLoaded: Boolean) {
    }
}
