/*
 * Builds one bid request from a list of ad items and device details, sends it through a bid
 * service created on first use, and returns the items that received a bid, priced and sorted.
 * fetchBids is the entry point and hands off to collectBids with caching off. collectBids fills
 * BidRequestBuilder impressions, then device data, then maps the response by resource id back onto
 * the items. resolveNetworkType supplies the connection code, and reportInstallerEvents runs after
 * matching. notifyAdsLoaded separately initializes each distinct network's adapter, and the
 * bidRepository field is shared by all calls.
 */
package com.mitavio.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.NetworkInfo.State
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.LongSparseArray
import app.ads.AdServiceHelper
import ads.Bid
import ads.BidDetail
import ads.BidInfo
import ads.BidResult
import app.ads.CacheInfo
import app.ads.DbIdService
import app.ads.EmptyInitListener
import app.ads.EventReporter
import app.ads.ItemComparator
import ads.MediationAdapter
import ads.ResponseData
import com.yandex.div.core.actions.d_2
import app.ads.adapter.AdListenerAdapter
import model.BidItem
import app.util2.AppUtils

internal object BidFetcher {
    /**
     * Created on the first request by collectBids and reused afterwards; if createBidService
     * returns null it stays null, no bids are fetched, and every item is dropped from the result.
     */
    private var bidRepository: DbIdService? = null

    /**
     * Suspends until the bid exchange completes; for items that win a bid, the input objects
     * themselves get bidInfo and price set.
     */
    suspend fun fetchBids(
        context: Context?,
        items: List<BidItem>?,
        installEvent: Int
    ): ArrayList<BidItem> {
        return collectBids(context, items, installEvent, false)
    }

    /**
     * Sends an "e0" test report for each item with networkId 11 and adType 2, carrying the
     * installer package name ("null" when unknown), the item key and whether a bid is attached (1
     * or 0). Only installEvent values 0 and 1 produce reports, and nothing is sent without an app
     * context.
     */
    private fun reportInstallerEvents(installEvent: Int, items: List<BidItem>) {
        val context = AppContext.getContext() ?: return
        if (installEvent != 0 && installEvent != 1) {
            return
        }

        items.forEach { item ->
            if (item.networkId == 11 && item.adType == 2) {
                val receiptType: String =
                    context.packageManager.getInstallerPackageName(context.packageName) ?: "null"
                val isBidPayload = if (item.bidInfo != null) 1 else 0
                val skip = EventReporter.eventFilter
                    .value
                    .isAllowed(AdFlagGate.EVENT_E)
                if (skip) {
                    return@forEach
                }
                val params = ArrayList<Pair<String?, String?>>()
                params.add(Pair("a", receiptType))
                params.add(Pair("b", item.key))
                params.add(Pair("c", isBidPayload.toString()))
                AppUtils.reportAdTest("e0", params)
            }
        }
    }

    /**
     * Collects each item's networkId and de-duplicates them, so an adapter is initialized once per
     * network even when several items share it; types the helper cannot resolve return null and
     * are skipped, and a null list does nothing.
     */
    fun notifyAdsLoaded(items: ArrayList<BidItem>?) {
        if (items != null) {
            val keys = ArrayList<Int>(items.size)
            items.forEach { piece ->
                keys.add(piece.networkId)
            }
            keys.distinct()
                .forEach { key: Int ->
                    val instance: MediationAdapter? =
                        AdServiceHelper.getInstanceByType(key)
                    instance?.initialize2(EmptyInitListener())
                }
        }
    }

    /**
     * Returns an empty list on a null context, null or empty items, no buildable request, or a
     * failure while fetching. cacheBid attaches a timestamped CacheInfo to each bid.
     */
    private suspend fun collectBids(
        context: Context?,
        items: List<BidItem>?,
        installEvent: Int,
        cacheBid: Boolean
    ): ArrayList<BidItem> {
        val mItems: ArrayList<BidItem> = ArrayList<BidItem>()
        if (context == null) {
            return mItems
        }
        if (items == null || items.isEmpty()) {
            return mItems
        }
        // Keyed by the response's resId but looked up by item id, so an item is kept only when its
        // id equals a returned resId.
        val bidMap: LongSparseArray<BidInfo> = LongSparseArray()
        val builder = BidRequestBuilder()
        val impressions: ArrayList<BidRequestBuilder.Impression?> =
            ArrayList<BidRequestBuilder.Impression?>()
        val device = BidRequestBuilder.Device()
        builder.setImpressions(impressions)
        builder.setDevice(device)
        // Items whose adapter is missing or reports no SDK version get no impression in the
        // request, though they stay in the items list that is matched afterwards.
        for (item in items) {
            val instance: MediationAdapter? = AdServiceHelper.getInstanceByType(item.networkId)
            val adapterVersion: String? = instance?.sdkVersion
            if (adapterVersion.isNullOrEmpty()) {
                continue
            }
            val impression = BidRequestBuilder.Impression()
            impression.setSdkVersion(adapterVersion)
            impression.setId(item.id)
            impression.setPlacementId(item.placementId)
            impression.setTagId(item.tagId)
            // A floor of zero or below is left out of the impression.
            if (item.bidFloor > 0) {
                impression.setBidFloor(item.bidFloor)
            }
            // Impression size by ad type
            when (item.adType) {
                // For example, adType 1 gives 320x50, while adType 2 or any unlisted type falls to
                // 768x1024.
                1 -> {
                    impression.setWidth(320)
                    impression.setHeight(50)
                }

                3 -> {
                    impression.setWidth(1200)
                    impression.setHeight(627)
                }

                else -> {
                    impression.setWidth(768)
                    impression.setHeight(1024)
                }
            }
            impressions.add(impression)
        }
        // Device data is filled only when at least one impression was added. Values kept on d_2
        // are set only while non-positive or empty, so later calls reuse them.
        if (impressions.size > 0) {
            device.setDeviceType(0)
            device.setMake(Build.BRAND)
            device.setModel(Build.MODEL)
            if (d_2.b <= 0) {
                d_2.b = Resources.getSystem().displayMetrics.widthPixels
            }
            device.setWidth(d_2.b)
            if (d_2.a <= 0) {
                d_2.a = Resources.getSystem().displayMetrics.heightPixels
            }
            device.setHeight(d_2.a)

            if (d_2.f_3.isEmpty()) {
                d_2.I(context)
            }
            device.setDeviceId(d_2.f_3)

            device.setOsVersion(Build.VERSION.RELEASE)
            device.setApiLevel(Build.VERSION.SDK_INT)
            if (d_2.c_3.isEmpty()) {
                d_2.c_3 = context.packageName
            }
            device.setPackageName(d_2.c_3)
            // The operator name is read from TelephonyManager only while the stored value is
            // empty; an empty operator name keeps it empty, so the lookup repeats on the next
            // call.
            if (TextUtils.isEmpty(d_2.d)) {
                val telephonyManager: TelephonyManager =
                    context.getSystemService("phone") as TelephonyManager
                d_2.d = telephonyManager.networkOperatorName
            }
            device.setCarrier(d_2.d)
            device.setSystemInfo(
                d_2.d(
                    context
                )
            )
            // Connection type code sent in the bid request
            val connectType = when (resolveNetworkType(context)) {
                // NT_5G, NT_UNKNOWN and NT_NO all fall to "0"; for example, an LTE connection
                // resolves to NT_4G and sends "1".
                NetworkType.NT_ETHERNET -> "2"
                NetworkType.NT_VPN -> "4"
                NetworkType.NT_WIFI -> "5"
                NetworkType.NT_2G -> "6"
                NetworkType.NT_3G -> "7"
                NetworkType.NT_4G -> "1"
                else -> "0"
            }
            device.setConnectionType(connectType)
            device.finish()
        }
        // A null or empty request list ends here, before any network call is made.
        val requests = builder.build()
        if (requests == null || requests.isEmpty()) {
            return mItems
        }
        try {
            if (bidRepository == null) {
                bidRepository = AdServiceHelper.createBidService()
            }
            val repository = bidRepository
            if (repository != null) {
                // The builder itself, not the built request list, is passed to the service.
                val response = repository.fetchDbId(builder)
                var data: ResponseData?
                var items2: List<BidResult>?
                var bid: Bid?
                var info: BidDetail?
                var price: Double
                var resId: Long
                var token: String?

                var listener: AdListenerAdapter
                var cache: CacheInfo?
                if (response != null) {
                    // The also blocks assign data and items2 while null-checking them, so a
                    // missing data or item list yields no bids.
                    if (response.getData()
                            .also({ data = it }) != null && data!!.getItems()
                            .also({ items2 = it }) != null
                    ) {
                        for (item2 in items2!!) {
                            // Results without a bid or bid detail are skipped; a later result with
                            // the same resId replaces an earlier one in bidMap.
                            if (item2.getBid().also({ bid = it }) != null && bid!!.getBid()
                                    .also({ info = it }) != null
                            ) {
                                item2.getBid()?.getCurrency()
                                price = info!!.getPrice()
                                resId = item2.getResId()
                                token = info!!.getToken()
                                listener = AdListenerAdapter(info!!, 28)
                                cache = null
                                // The cache copy snapshots the detail's fields with the current
                                // time; it stays null when caching is off.
                                if (cacheBid) {
                                    val newCache = CacheInfo()
                                    newCache.setPrice(info!!.getPrice())
                                    newCache.setToken(info!!.getToken())
                                    newCache.setPlacementId(info!!.getPlacementId())
                                    newCache.setNetworkName(info!!.getNetworkName())
                                    newCache.setExtra(info!!.getExtra())
                                    newCache.setTimestamp(System.currentTimeMillis())
                                    cache = newCache
                                }
                                bidMap.put(resId, BidInfo(price, token, listener, cache))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during the request or parsing discards all bids and returns the empty
            // list.
            return mItems
        }
        try {
            for (mItem in items) {
                // Attaches the bid and its price to the original item objects; when caching, the
                // cache entry is also updated with the item's key, network and ad unit.
                if (bidMap.get(mItem.id) != null) {
                    val bid = bidMap.get(mItem.id)
                    if (cacheBid) {
                        bid.cache?.update(
                            mItem.key,
                            mItem.networkId,
                            mItem.adUnitId
                        )
                    }
                    mItem.bidInfo = bid
                    mItem.price = bid?.price ?: 0.0
                }
            }
            // All items are copied, then those without a bid are removed; for example, ids 1, 2
            // and 3 with bids for 1 and 3 keep items 1 and 3.
            mItems.addAll(items)

            // Drop items that received no bid
            val removedItems: MutableList<BidItem> = ArrayList<BidItem>()
            for (mItem in mItems) {
                if (bidMap.get(mItem.id) == null) {
                    removedItems.add(mItem)
                }
            }
            mItems.removeAll(removedItems)
            // Uses the full input list, so matching items that got no bid are still reported, with
            // a bid flag of 0.
            reportInstallerEvents(installEvent, items)
            // Returns a new list ordered by ItemComparator(20).
            return ArrayList(mItems.sortedWith(ItemComparator(20)))
        } catch (e: Exception) {
            // A failure in this phase returns mItems as it stands at that point.
            return mItems
        }
    }

    /** Net Type */
    @SuppressLint("MissingPermission")
    private fun resolveNetworkType(context: Context): NetworkType {
        // Checks ethernet first, then VPN, then the active network, so a connected VPN is reported
        // as NT_VPN even when Wi-Fi is also up. CONNECTING counts as connected, and each probe
        // swallows its own exception so the next one still runs.
        try {
            val connectivity =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
            if (networkInfo != null) {
                val state: State? = networkInfo.state
                if (state != null) {
                    if (state === State.CONNECTED || state === State.CONNECTING) {
                        return NetworkType.NT_ETHERNET
                    }
                }
            }
        } catch (_: Exception) {
        }
        try {
            val connectivity =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_VPN)
            if (networkInfo != null) {
                val state: State? = networkInfo.state
                if (state != null) {
                    if (state === State.CONNECTED || state === State.CONNECTING) {
                        return NetworkType.NT_VPN
                    }
                }
            }
        } catch (_: Exception) {
        }
        var activeNetwork: NetworkInfo? = null
        try {
            val connectivity =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            activeNetwork = connectivity.activeNetworkInfo
        } catch (_: Exception) {
        }
        // No active network, or one marked unavailable, gives NT_NO; an active network that is
        // neither Wi-Fi nor mobile gives NT_UNKNOWN.
        if (activeNetwork != null && activeNetwork.isAvailable) {
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.NT_WIFI
            } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                when (activeNetwork.subtype) {
                    (TelephonyManager.NETWORK_TYPE_GPRS),
                    (TelephonyManager.NETWORK_TYPE_EDGE),
                    (TelephonyManager.NETWORK_TYPE_CDMA),
                    (TelephonyManager.NETWORK_TYPE_1xRTT),
                    (TelephonyManager.NETWORK_TYPE_IDEN),
                    (TelephonyManager.NETWORK_TYPE_GSM),
                    -> {
                        return NetworkType.NT_2G
                    }

                    (TelephonyManager.NETWORK_TYPE_UMTS),
                    (TelephonyManager.NETWORK_TYPE_EVDO_0),
                    (TelephonyManager.NETWORK_TYPE_EVDO_A),
                    (TelephonyManager.NETWORK_TYPE_HSDPA),
                    (TelephonyManager.NETWORK_TYPE_HSUPA),
                    (TelephonyManager.NETWORK_TYPE_HSPA),
                    (TelephonyManager.NETWORK_TYPE_EVDO_B),
                    (TelephonyManager.NETWORK_TYPE_EHRPD),
                    (TelephonyManager.NETWORK_TYPE_HSPAP),
                    (TelephonyManager.NETWORK_TYPE_TD_SCDMA),
                    -> {
                        return NetworkType.NT_3G
                    }

                    (TelephonyManager.NETWORK_TYPE_LTE),
                    (TelephonyManager.NETWORK_TYPE_IWLAN),
                    -> {
                        return NetworkType.NT_4G
                    }

                    20
                    -> {
                        return NetworkType.NT_5G
                    }

                    else -> {
                        // Unlisted subtypes fall back to the subtype name, matched
                        // case-insensitively; for example, "wcdma" gives NT_3G and any other name
                        // NT_UNKNOWN.
                        val subType = activeNetwork.subtypeName
                        if (subType.equals("TD-SCDMA", ignoreCase = true) ||
                            subType.equals("WCDMA", ignoreCase = true) ||
                            subType.equals("CDMA2000", ignoreCase = true)
                        ) {
                            return NetworkType.NT_3G
                        } else {
                            return NetworkType.NT_UNKNOWN
                        }
                    }
                }
            } else {
                return NetworkType.NT_UNKNOWN
            }
        } else {
            return NetworkType.NT_NO
        }
    }
}
