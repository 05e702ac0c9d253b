/*
 * Coordinates a bidding round for one ad placement: onBidsReady sorts incoming candidates into
 * typed lists and computes how many loaded ads count as enough, and the suspend methods then
 * request ads from those lists at prices taken from the score table and A/B floors. Each request
 * goes through bidPool.createAd and checkPlatformAndLoad. Each won or lost bid is reported to the
 * item's ad info, and the item's price is added to or removed from the shared score table.
 * isBidding and isReady read the repository for this placement to decide whether more loading is
 * needed. loadSuspend launches the load coordinator and resets all per-round state.
 */
package com.mitavio.sdk

import android.content.Context
import android.os.SystemClock
import app.ads.AbTestConfig
import app.ads.BidCallback
import app.ads.BidCompletionCallback
import app.ads.BidStrategy
import app.ads.DelegatingJob
import app.ads.ItemComparator
import app.ads.Prefs
import app.ads.ReportManager
import app.ads.ScoreTable
import auction.AuctionConfig
import auction.BidItem
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import com.yandex.div.core.actions.d_2
import coroutines.CoroutineLauncher
import coroutines.delay
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.a_2
import limits.RequestLimiter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class BiddingManager(
    private val config: AuctionConfig,
    private val bidPool: AdLoader2
) : BidStrategy(config.strategyConfig) {

    private val placementId = bidPool.adUnitId
    private val bidRepository = bidPool.registry

    private val readyBids = mutableListOf<BidItem>()
    private val pendingRewardBids = mutableListOf<BidItem>()
    private val priorityBids = mutableListOf<BidItem>()
    private val secondaryBids = mutableListOf<BidItem>()
    private val topBids = mutableListOf<BidItem>()
    private val lockedBids = mutableListOf<BidItem>()
    private val waterfallBids = mutableListOf<BidItem>()
    private val premiumWaterfallBids = mutableListOf<BidItem>()
    private val lockedPriorityBids = mutableListOf<BidItem>()
    private val premiumFillBids = mutableListOf<BidItem>()
    private val premiumOtherBids = mutableListOf<BidItem>()
    private val filteredBids = mutableListOf<BidItem>()

    private val toponNotifies = LinkedHashMap<String, ToponStrategy1Notify>()
    private val listeners = CopyOnWriteArrayList<Any>()
    private val tradplusNotifies = LinkedHashMap<String, TradplusBidNotify>()

    private val requestIds = mutableListOf<DelegatingJob>()

    /**
     * Number of counted loaded ads that isBidding requires; recomputed by onBidsReady and capped
     * at five.
     */
    private var bidSlots: Int = 0
    /**
     * False when no bidding list had candidates, which makes isBidding count every loaded ad
     * rather than only unlocked, non-waterfall ones.
     */
    private var hasBidCandidates: Boolean = true

    private val mutex = RequestLimiter()
    /**
     * Uptime of the last check that isReady let through; it starts at 0, so the first check passes
     * only once uptime exceeds expiryMillis.
     */
    private var lastCheckTime = 0L
    private val expiryMillis = 1800000L
    /**
     * Holds -1.0 after onBidsReady until requestPrimaryBid sets it, which lets tryAlternateBid's
     * comparison pass whenever the second variant is above -1.0.
     */
    private var floorPrice = -1.0

    // Bit 1 of flags drops the key and falls back to the placement-wide score.
    fun resolvePrice(ad: String?, flags: Int): Double {
        val e = (flags and 1) != 0
        var key = ad
        if (e) key = null
        // When not in test mode and config.mode is 2, the active-score lookups are used instead of
        // the plain ones.
        val b = !SdkGlobals.testMode && config.mode == 2
        return when {
            key != null && placementId != null -> {
                if (!b) ScoreTable.maxScoreForKey(ReportManager.scoreTable, key, placementId, "")
                else ReportManager.scoreTable.maxScoreForKeyActive(key, placementId, "")
            }
            else -> {
                // With flags 3 (as every caller here passes), bit 1 is set, so this placement-wide
                // branch is always taken.
                if (!b) ReportManager.scoreTable.maxScoreOfType(null)
                else ReportManager.scoreTable.maxScore()
            }
        }
    }

    // Bit 2 of flags replaces the given price with -1.0.
    suspend fun requestBid(item: BidItem, price: Double, flags: Int): Boolean =
        suspendCoroutine { cont ->
            val target = if ((flags and 2) != 0) -1.0 else price
            // The flag and the continuation both go to BidCallback, which resumes this coroutine
            // with the Boolean result.
            val done = AtomicBoolean(false)
            val delegate = BidCallback(this, done, cont)
            bidPool.createAd(item, target, delegate).checkPlatformAndLoad()
        }

    /**
     * Takes only the first fetched candidate, if any, and reports it as won before loading it; an
     * empty fetch returns without a request.
     */
    suspend fun startBidding(context: Context, candidates: ArrayList<BidItem>) {
        val item = BidRequestHelper.fetchBids(context, candidates, 5)
            .takeIf { it.isNotEmpty() }
            ?.get(0) ?: return
        notifyWin(item)
        // Flags 6 include bit 2 (6 and 2 = 2), so the load uses a price of -1.0 and the 0.0
        // argument is ignored; the same holds for every call with flags 6.
        requestBid(item, 0.0, 6)
    }

    /**
     * Expires stale queue entries, rescales top bids, queues freshly fetched ones, then either
     * picks a winner or trims the queue down to its head.
     */
    suspend fun refreshQueue(context: Context) {
        val queue = bidPool
        val stale = ArrayList<Pair<Long, BidItem>>()
        queue.pending.forEach {
            // 300000 * 10 = 3,000,000 ms, so entries queued more than 50 minutes ago are dropped.
            if (System.currentTimeMillis() - it.first > 300000 * 10) stale.add(it)
        }
        stale.forEach {
            // Loss and score-table removal happen only if the entry was still queued, so a pair
            // already removed elsewhere is not reported twice.
            if (queue.pending.remove(it)) {
                reportRequest(it.second.requestId, it.second.info?.hashCode().toString())
                notifyLoss(it.second, null)
            }
        }

        if (topBids.isEmpty()) return
        val max = getMaxPrice()
        for (index in topBids.indices) {
            // Index 0 keeps its own score; index 1 gets the variant-0 scaling of the max price and
            // index 2 the variant-2 scaling.
            if (index == 1) topBids[index].score = AbTestConfig.scaledBid(max, 0)
            if (index == 2) topBids[index].score = AbTestConfig.scaledBid(max, 2)
        }

        val bidCandidates = BidRequestHelper.fetchBids(context, topBids, 5)
        val now = System.currentTimeMillis()
        bidCandidates.forEach { item ->
            queue.pending.add(Pair(now, item))
        }
        // After sorting with comparator 19, index 0 is the entry considered for the win.
        if (queue.pending.size > 1) queue.pending.sortWith(ItemComparator(19))

        val isEmpty = isPlacementEmpty()
        // With nothing loaded for the placement, the head wins unconditionally, with no price
        // check.
        if (isEmpty) {
            queue.pending.firstOrNull()?.second?.let { item ->
                queue.pending.removeAt(0)
                notifyWin(item)
                reportPrice(item)
                // toList returns a new list, so removing from queue.pending inside this loop does
                // not disturb the iteration.
                queue.pending.toList().forEach {
                    notifyLoss(it.second, AdInfoRequest.LOST_TO_HIGHER_BIDDER)
                    queue.pending.remove(it)
                    reportRequest(it.second.requestId, it.second.info?.hashCode().toString())
                }
                requestBid(item, 0.0, 6)
            }
        } else {
            val score = resolvePrice(null, 3)
            queue.pending.firstOrNull()?.second?.let { item ->
                val price = item.info?.price ?: 0.0
                // The head must beat the placement-wide score strictly; a tie wins only when both
                // are 0.0. For example, price 1.2 against score 1.2 loses and stays queued.
                if (price > score || (price == 0.0 && score == 0.0)) {
                    queue.pending.removeAt(0)
                    notifyWin(item)
                    reportPrice(item)
                    queue.pending.toList().forEach {
                        notifyLoss(it.second, AdInfoRequest.LOST_TO_HIGHER_BIDDER)
                        queue.pending.remove(it)
                        reportRequest(it.second.requestId, it.second.info?.hashCode().toString())
                    }
                    requestBid(item, 0.0, 6)
                } else {
                    // drop(1) builds a new list, so the head stays queued for a later refresh
                    // while every other entry loses and leaves the queue.
                    queue.pending.drop(1).forEach {
                        notifyLoss(it.second, AdInfoRequest.LOST_TO_HIGHER_BIDDER)
                        queue.pending.remove(it)
                        reportRequest(it.second.requestId, it.second.info?.hashCode().toString())
                    }
                }
            }
        }
    }

    /**
     * The same price test as refreshQueue, but over a one-off fetch with no queue: when the head
     * fails the test it is not removed, so it is reported as lost along with the rest.
     */
    suspend fun rejectLowerBids(context: Context, items: List<BidItem>) {
        val fetched = BidRequestHelper.fetchBids(context, items, 5)
        if (fetched.isEmpty()) return
        val score = resolvePrice(null, 3)
        val item = fetched[0]
        if (item.price > score || (item.price == 0.0 && score == 0.0)) {
            notifyWin(item)
            reportPrice(item)
            // Removing the winner here keeps it out of the loss loop below.
            if (fetched.isNotEmpty()) fetched.removeAt(0)
            requestBid(item, 0.0, 6)
        }
        for (other in fetched) {
            notifyLoss(other, AdInfoRequest.LOST_TO_HIGHER_BIDDER)
        }
    }

    suspend fun requestPrimaryBid() {
        // Skips the call when the top priority candidate is already loaded, matched by requestId,
        // or when there are no priority candidates.
        val item = priorityBids.firstOrNull()?.takeIf { candidate ->
            !bidRepository.y(placementId).any { it.adInfo.requestId == candidate.requestId }
        } ?: return
        val variantA = AbTestConfig.scaledBid(getMaxPrice(), 0)
        floorPrice = variantA
        val pivot = floorPrice
        val placeholder = Ref.DoubleRef()
        val active = Ref.IntRef()
        val done = AtomicBoolean(false)
        requestIds.add(DelegatingJob(item.requestId))
        // The gate is handed to the completion callback, and await suspends here on it after the
        // load starts.
        val gate = CoroutineLauncher.create()
        val current = Ref.ObjectRef<AdInstance>()
        val delegate = BidCompletionCallback(this, done, gate, item, active, placeholder, current)
        // The created instance is stored in a Ref so the callback, built before it exists, can
        // reach it.
        current.element = bidPool.createAd(item, pivot, delegate)
        current.element.checkPlatformAndLoad()
        gate.await()
        a_2.a(listeners)
        // A retry at the variant -1 scaling runs only if nothing loaded and floorPrice is
        // positive; flags 4 leave bit 2 clear, so that price is kept.
        if (bidRepository.y(placementId).isEmpty() && floorPrice > 0.0) {
            requestBid(item, AbTestConfig.scaledBid(getMaxPrice(), -1), 4)
        }
    }

    suspend fun tryAlternateBid() {
        if (priorityBids.size < 2) return
        // Proceeds only when the floor set by requestPrimaryBid is below the second A/B variant
        // value.
        if (!(floorPrice < (AbTestConfig.variants.elementAt(1) as Number).toDouble())) return
        val item = priorityBids[1].takeIf { candidate ->
            !bidRepository.y(placementId).any { it.adInfo.requestId == candidate.requestId }
        } ?: return
        val variantB = AbTestConfig.scaledBid(getMaxPrice(), 1)
        requestBid(item, variantB, 4)
        // If the variant-1 price loaded nothing, the same candidate is tried again at the
        // variant-0 price.
        if (bidRepository.y(placementId).isEmpty()) {
            val variantA = AbTestConfig.scaledBid(getMaxPrice(), 0)
            requestBid(item, variantA, 4)
        }
    }

    suspend fun checkSecondaryBid() {
        val item = secondaryBids.firstOrNull() ?: return
        // 30000 / 20 = 1500 ms wait, applied only when no priority candidate exists.
        if (priorityBids.isEmpty()) delay(30000 / 20)
        a_2.a(listeners)
        a_2.a(requestIds)
        val hasSame = bidRepository.y(placementId).any {
            it.adInfo.requestId == item.requestId
        }
        // Does not request a candidate whose requestId is already loaded.
        if (hasSame) return
        val variantA = AbTestConfig.scaledBid(getMaxPrice(), 0)
        requestBid(item, variantA, 4)
    }

    suspend fun rotateBids() {
        // Loads the first ready candidate twice, one second apart, both times at price -1.0.
        val item = readyBids.firstOrNull() ?: return
        requestBid(item, 0.0, 6)
        delay(1000)
        requestBid(item, 0.0, 6)
    }

    override suspend fun loadSuspend() {
        val context = SdkGlobals.context

        CoroutineLauncher.runCoroutine(LoadCoordinatorCoroutine(this, context))

        // lockedPriorityBids and filteredBids are not cleared here; onBidsReady clears both itself
        // before refilling them.
        readyBids.clear()
        topBids.clear()
        pendingRewardBids.clear()
        lockedBids.clear()
        waterfallBids.clear()
        premiumWaterfallBids.clear()
        priorityBids.clear()
        secondaryBids.clear()
        premiumFillBids.clear()
        premiumOtherBids.clear()

        // Each stored Topon notify is told it is not ready before the map is emptied; TradPlus
        // notifies are dropped without a call.
        toponNotifies.forEach { (_, notify) ->
            notify.onToponCustomUnReady()
        }
        toponNotifies.clear()
        listeners.clear()
        tradplusNotifies.clear()
        requestIds.clear()
    }

    override fun reportTopon(notify: ToponNotify) {
        // no-op
    }

    override fun reportToponStrategy(notify: ToponStrategy1Notify) {
        // Blank ids are ignored, and a later notify with the same id replaces the earlier one.
        notify.requestId.takeIf { it.isNotBlank() }?.let {
            toponNotifies[it] = notify
        }
    }

    override fun reportTradplusBid(notify: TradplusBidNotify) {
        val id = notify.requestId
        // Only an empty id fails at once; a blank but non-empty id is stored, unlike
        // reportToponStrategy, which also rejects blank ids.
        if (id.isEmpty()) {
            notify.onC2SFailed()
        } else {
            tradplusNotifies[id] = notify
        }
    }

    /**
     * Synchronized because it rebuilds every candidate list and bidSlots at once.
     */
    @Synchronized
    override fun onBidsReady(providers: ArrayList<BidItem>) {
        floorPrice = -1.0
        val source = providers.flatMapTo(readyBids.toMutableList()) {
            it.takeIf { item -> item.type == 4 }?.let { listOf(it) } ?: emptyList()
        }
        source.filter { !it.isExcluded }
            .filter { !it.isSecondary }
            .forEach(readyBids::add)
        topBids.clear()
        // The preference check runs once and its result is cached; topBids stays empty when the
        // stored string contains either marker.
        val flag = d_2.h_3 ?: (Prefs.getString("data3").orEmpty().let {
            it.contains("onedigitalturbine_int") || it.contains("aura_int")
        }).also { d_2.h_3 = it }
        if (!flag) {
            val pool = providers.filter { it.type == 11 }.toMutableList()
            if (pool.size > 1) pool.sortWith(ItemComparator(18))
            // Keeps at most the three best type-11 items by comparator 18.
            topBids.addAll(if (pool.size > 3) pool.take(3) else pool)
        }
        pendingRewardBids.addAll(
            providers.flatMapTo(pendingRewardBids.toMutableList()) {
                it.takeIf { item -> item.type == 26 && !item.isLocked }?.let { listOf(it) } ?: emptyList()
            }
        )
        lockedBids.addAll(
            providers.flatMapTo(lockedBids.toMutableList()) {
                it.takeIf { item -> item.type == 26 && item.isLocked }?.let { listOf(it) } ?: emptyList()
            }
        )
        priorityBids.addAll(
            providers.flatMapTo(priorityBids.toMutableList()) {
                it.takeIf { item -> item.type == 22 && !item.isLocked && !item.isSecondary }?.let { listOf(it) } ?: emptyList()
            }
        )
        // Priority candidates are sorted by comparator 15, so requestPrimaryBid and
        // tryAlternateBid use the first two in that order.
        if (priorityBids.size > 1) priorityBids.sortWith(ItemComparator(15))
        secondaryBids.addAll(
            providers.flatMapTo(secondaryBids.toMutableList()) {
                it.takeIf { item -> item.type == 22 && item.isSecondary }?.let { listOf(it) } ?: emptyList()
            }
        )
        lockedPriorityBids.clear()
        lockedPriorityBids.addAll(
            providers.flatMapTo(lockedPriorityBids.toMutableList()) {
                it.takeIf { item -> item.type == 22 && item.isLocked }?.let { listOf(it) } ?: emptyList()
            }
        )
        val isolated = d_2.J()
        waterfallBids.clear()
        // Both waterfall lists are filled only when the check returns false or bidMode is 0.
        if (!isolated || SdkGlobals.bidMode == 0) {
            waterfallBids.addAll(providers.filter { it.type == 6 && !it.isPremium() })
        }
        premiumWaterfallBids.clear()
        if (!isolated || SdkGlobals.bidMode == 0) {
            val pool = providers.filter { it.type == 6 && it.isPremium() }.toMutableList()
            if (pool.size > 1) pool.sortWith(ItemComparator(16))
            premiumWaterfallBids.addAll(if (pool.size > 3) pool.take(3) else pool)
        }
        premiumFillBids.addAll(
            providers.flatMapTo(premiumFillBids.toMutableList()) {
                it.takeIf { item -> item.type == 14 && item.isPremium() }?.let { listOf(it) } ?: emptyList()
            }
                .toMutableList()
                .also { pool ->
                    if (pool.size > 1) pool.sortWith(ItemComparator(17))
                }
                .let { pool ->
                    if (pool.size > 3) pool.take(3) else pool
                }
        )
        premiumOtherBids.addAll(
            providers.flatMapTo(premiumOtherBids.toMutableList()) {
                it.takeIf { item -> item.type == 60 && item.isPremium() }?.let { listOf(it) } ?: emptyList()
            }
        )
        // Every premium type-60 item gets a fresh random token on each call.
        premiumOtherBids.forEach { it.token = UUID.randomUUID().toString() }
        filteredBids.clear()
        if (providers.size > 0) {
            val list = ArrayList<BidItem>()

            filteredBids.addAll(list)
        }
        // Example: readyBids non-empty (5) plus three priority bids (capped at 2) gives 7; min
        // with maxBids 10 leaves 7, and the final cap gives 5.
        bidSlots = 0
        if (readyBids.isNotEmpty()) bidSlots += 5
        bidSlots += if (topBids.isNotEmpty()) 5 else 0
        if (pendingRewardBids.isNotEmpty()) bidSlots += 1
        bidSlots += if (priorityBids.size <= 2) priorityBids.size else 2
        if (secondaryBids.isNotEmpty()) bidSlots += 1
        // Locked, waterfall and filtered lists add one slot each only when all the bidding lists
        // were empty.
        if (bidSlots == 0) {
            hasBidCandidates = false
            bidSlots += if (lockedBids.isNotEmpty()) 1 else 0
            bidSlots += if (lockedPriorityBids.isNotEmpty()) 1 else 0
            bidSlots += if (waterfallBids.isNotEmpty()) 1 else 0
            bidSlots += if (premiumWaterfallBids.isNotEmpty() || premiumFillBids.isNotEmpty() || premiumOtherBids.isNotEmpty()) 1 else 0
            bidSlots += if (filteredBids.isNotEmpty()) 1 else 0
        } else {
            hasBidCandidates = true
        }
        bidSlots = min(bidSlots, config.maxBids)
        if (bidSlots > 5) {
            bidSlots = 5
        }
    }

    override fun isBidding(): Boolean {
        var count = 0
        bidRepository.y(placementId).forEach {
            // With bidding candidates, locked ads and types 6, 14 and 60 do not count toward the
            // slots.
            if (!hasBidCandidates || (!it.adInfo.isLocked && it.adInfo.type != 6 && it.adInfo.type != 14 && it.adInfo.type != 60)) {
                count++
            }
        }
        // With bidSlots 0, this is true even when nothing is loaded.
        return count >= bidSlots
    }

    override fun isReady(): Boolean {
        val shouldPrompt: Boolean
        val now: Long
        val flag: Boolean
        // Returns true at most once per 30 minutes (1,800,000 ms) of uptime, and only while
        // bidding is not yet satisfied.
        if (!isBidding()) {
            now = SystemClock.uptimeMillis()
            flag = (now - lastCheckTime > expiryMillis)
            if (flag) {
                lastCheckTime = SystemClock.uptimeMillis()
            }
            shouldPrompt = flag
        } else {
            shouldPrompt = false
        }
        return shouldPrompt
    }

    fun reportEvent(price: Double, requestId: String, hash: String) {
        val table = ReportManager.scoreTable

        // Keyed by mode, requestId, placement and hash; reportRequest removes an entry using the
        // same key parts.
        table.addOrUpdate(requestId, placementId, hash, config.mode, price, false)
    }

    fun notifyWin(item: BidItem) {
        item.info?.adInfo?.reportBidWin(item)
    }

    fun notifyLoss(item: BidItem, reason: AdInfoRequest?) {
        item.info?.adInfo?.reportBidLoss(item, null, reason)
    }

    fun reportRequest(requestId: String, hash: String) {
        ReportManager.scoreTable.remove(config.mode, requestId, placementId, hash)
    }

    fun reportPrice(item: BidItem) {
        item.info?.let { info ->
            reportEvent(
                info.price,
                item.requestId,
                info.hashCode().toString()
            )
        }
    }

    fun getMaxPrice(): Double {
        val stored = AbTestConfig.baseFloor(config.mode, null)
        val loaded = bidRepository.v(placementId)?.adInfo?.price ?: 0.0
        // Candidates are the base floor, the price of the placement's ad from the repository (0.0
        // if none), and the placement-wide score.
        val maxOfAll = listOf(stored, loaded, resolvePrice(null, 3)).maxOrNull() ?: 0.0
        // Example: 0.0, 0.0 and -1.0 give 0.0, so the minPrice of the threshold matching the
        // current group and mode is used, or 0.0 if none matches.
        val price = if (maxOfAll <= 0.0) {
            val cfg = SdkGlobals.thresholds
                ?.filter { AbTestConfig.currentGroup() == it.key }
                ?.firstOrNull { it.weight == config.mode }
            cfg?.minPrice ?: 0.0
        } else maxOfAll
        // Negative results are clamped to 0.0.
        return if (price < 0.0) 0.0 else price
    }

    fun isPlacementEmpty(): Boolean =
        bidRepository.y(placementId).isEmpty()
}
