/*
 * Runs a per-placement ad auction on top of BaseBidStrategy. updateBids sorts an incoming BidItem
 * list into bucket lists by bidType() and item flags, and sets the counters that isBidding and
 * isEnabled read. prepare then runs loadSuspend, processFirstBid, startPendingBids and bidAll
 * concurrently over those buckets and ends with clearAllBids, as finish also does. Each network
 * request comes from session.createRequest, and its callback resumes a suspended coroutine, so
 * results return as a Boolean or a completed deferred. Winners and losers are notified through the
 * result's BidCallback and reported to ReportManager, while session.bidCache and
 * AdCacheRegistry.cache keep bids across rounds; here the registry cache is changed only under its
 * own lock and is persisted through LocalStore.
 */
package com.mitavio.sdk

import adapter.BidCallback
import android.content.Context
import android.os.SystemClock
import app.ads.AdCacheRegistry
import bidding.BaseBidStrategy
import bidding.BidAction
import bidding.BidResultCallback
import app.ads.DeviceLevel
import bidding.FirstBidCallback
import app.ads.ItemComparator
import app.ads.JobDelegate
import bidding.LocalStore
import bidding.NetworkRegistry
import bidding.PriceRules
import bidding.PriceSource
import app.ads.ReportManager
import bidding.SequentialBidCallback
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import model.BidItem
import model.PlacementConfig

/**
 * The constructor passes config.settings to BaseBidStrategy, and placementId and taskStore are
 * read once from session, so they stay fixed for the life of this object.
 */
class AuctionManager(
    val config: PlacementConfig,
    val session: AuctionSession
) : BaseBidStrategy(config.settings) {
    private val placementId: String? = session.placementId
    private val taskStore = session.taskStore
    /**
     * Holds bidType() 4 items that are neither disabled nor priority; processFirstBid only ever
     * uses the first element.
     */
    private val pendingBids = ArrayList<BidItem>()
    /**
     * Holds the priority bidType() 4 items; runAuctionRound takes only the first one, and only
     * when the floor is at least 2.0.
     */
    private val priorityBids = ArrayList<BidItem>()
    /**
     * Non-deferred bidType() 11 items, passed to BidFetcher.fetchBids by startPendingBids.
     */
    private val secondaryBids = ArrayList<BidItem>()
    /**
     * Non-secondary bidType() 26 items, taken from the preferred or the other subset as updateBids
     * decides and sorted there; bidAll loads them.
     */
    private val sortedBids = ArrayList<BidItem>()
    private val cachedBids = ArrayList<BidItem>()
    private val fallbackBids = ArrayList<BidItem>()
    private val reserveBids = ArrayList<BidItem>()
    /**
     * bidType() 22 items that are not secondary, priority or deferred; the first element drives
     * loadSuspend and the rest are the raiseBids candidates.
     */
    private val retryBids = ArrayList<BidItem>()
    /**
     * Priority bidType() 22 items; runAuctionRound uses only the first one.
     */
    private val expiredBids = ArrayList<BidItem>()
    private val timeoutBids = ArrayList<BidItem>()
    private val loserBids = ArrayList<BidItem>()
    private val finalBids = ArrayList<BidItem>()
    private val reportedBids = ArrayList<BidItem>()
    private val maxBids = ArrayList<BidItem>()
    private val topBids = ArrayList<BidItem>()
    private val winnerBids = ArrayList<BidItem>()
    private val readyBids = ArrayList<BidItem>()
    private val skippedBids = ArrayList<BidItem>()
    /**
     * adCount is rebuilt by updateBids and is the limit isBidding compares against before
     * initialization; waitingCount and lowPriorityCount gate isEnabled and prepareAll.
     */
    private var adCount: Int = 0
    private var waitingCount: Int = 0
    private var lowPriorityCount: Int = 0

    /**
     * Keyed by requestId, so a later notifier with the same id replaces the earlier one;
     * clearAllBids tells each stored notifier that it is unready.
     */
    private val toponNotifiers = LinkedHashMap<String, ToponStrategy1Notify>()
    /**
     * Copy-on-write, so joinAll in runAuctionRound iterates a snapshot while loadBid adds entries
     * from other coroutines.
     */
    private val activeBids = CopyOnWriteArrayList<JobDelegate>()
    private val tradplusNotifiers = LinkedHashMap<String, TradplusBidNotify>()
    private val requestRecords = ArrayList<JobDelegate>()
    /**
     * Compared with SystemClock.uptimeMillis in isReady. Because it starts at 0, the first check
     * passes as soon as uptime exceeds refreshIntervalMs.
     */
    private var lastRefreshTime: Long = 0L
    private val refreshIntervalMs: Long = 30 * 60 * 1000L // 定时器30分钟
    /**
     * In raiseBids the first candidate gets decreaseRatio × base and the second gets increaseRatio
     * × base; for example, base 2.0 gives 2.6 and 2.1.
     */
    private val increaseRatio = 1.05
    private val decreaseRatio = 1.3
    private val requestLimiter = z6.b_2()
    /**
     * Set by updateBids: true when any main bucket is non-empty, false otherwise; isBidding
     * filters its count only while it is true.
     */
    private var firstRound: Boolean = true
    /**
     * needsRefresh becomes true only in clearAllBids, so prepareAll does nothing until one prepare
     * or finish has completed. isBlocked is set by updateBids only while needsRefresh is false,
     * and prepareAll clears it.
     */
    private var needsRefresh: Boolean = false
    private var initialized: Boolean = false
    private var isBlocked: Boolean = false
    /**
     * Limit on entries with networkId 4 in taskStore.y before startBid refuses and runAuctionRound
     * drops its priority candidate; updateBids also adds this value to adCount when pending or
     * priority bids exist. For example, a low-end device with the low-end setting gets 2.
     */
    val maxConcurrentBids: Int
        get() = when {
            AppContext.lowEndEnabled && DeviceLevel.isLowEnd() -> 2      // 低端机
            AppContext.isRestricted -> 3
            else -> 6
        }
    /**
     * isReportAll selects the bid-floor variants of ReportManager. The per-unit lookup needs both
     * adUnitId and placementId; if either is null, the default floor of the chosen variant is
     * returned. The third argument is always an empty string here.
     */
    fun getFloorPrice(adUnitId: String? = null): Double {
        val isReportAll = !AppContext.isRestricted && config.adType == 2
        if (adUnitId != null) {
            val id = placementId
            if (id != null) {
                return if (!isReportAll) {
                    ReportManager.getFloorPrice(adUnitId, id, "")
                } else {
                    ReportManager.getBidFloorPrice(adUnitId, id, "")
                }
            }
        }
        return if (!isReportAll) {
            ReportManager.getDefaultFloorPrice(null)
        } else {
            ReportManager.getDefaultBidFloorPrice()
        }
    }

    /**
     * Handles the head of retryBids, then always runs an auction round. If the head's unit is
     * absent and taskStore.y is empty, the head is sent with FirstBidCallback and awaited, then
     * raiseBids follows if hasEnoughFloor holds. If other entries exist, raiseBids runs when
     * hasEnoughFloor holds; otherwise the head is bid at the current floor. If the head's unit is
     * already present, only the raiseBids check is made.
     */
    suspend fun loadSuspend() {
        val first = retryBids.firstOrNull()
        if (first != null) {
            val loading = taskStore.y(placementId).any { it.bid.adUnitId == first.adUnitId }
            val noTasks = taskStore.y(placementId).isEmpty()
            if (!loading) {
                if (noTasks) {
                    // These refs and the flag are shared with FirstBidCallback, which writes into
                    // them and completes deferred. requestRef is filled after createRequest
                    // returns and before start, so the callback can reach its own request.
                    val price = Ref.DoubleRef()
                    val count = Ref.IntRef()
                    val done = AtomicBoolean(false)
                    requestRecords.add(JobDelegate(first.adUnitId))
                    val deferred = CompletableDeferred<Unit>()
                    val requestRef = Ref.ObjectRef<BidRequest>()
                    val callback = FirstBidCallback(this, done, deferred, first, count, price, requestRef)
                    val request = session.createRequest(first, -1.0, callback)
                    requestRef.element = request
                    request.start()
                    // 等待首个请求完成
                    deferred.await()
                    if (hasEnoughFloor()) {
                        raiseBids()
                    }
                } else if (hasEnoughFloor()) {
                    raiseBids()
                } else {
                    bidItem(first, getFloorPrice())
                }
            } else if (hasEnoughFloor()) {
                raiseBids()
            }
        }
        runAuctionRound()
    }

    suspend fun startPendingBids(context: Context) {
        // 3000 × 1000 ms is 3,000,000 ms. Each cache pair holds its fetch time in milliseconds as
        // the first element.
        val cachePeriod = 3000L * 1000 // 50分钟缓存
        // 找出过期数据
        val expired = session.bidCache.filter { (time, _) -> System.currentTimeMillis() - time > cachePeriod }
        // 清理并上报过期数据
        for (pair in expired) {
            // remove returns false when the pair is already gone, so only pairs this call actually
            // removed are reported. Expired pairs get a null LossReason, unlike the price losers
            // below.
            if (session.bidCache.remove(pair)) {
                val bidItem = pair.second
                reportFailure(bidItem.adUnitId, bidItem.result?.hashCode().toString())
                notifyLoss(pair.second, null)
            }
        }
        // Expiry runs even when there is nothing new to fetch.
        if (secondaryBids.isEmpty()) {
            return
        }
        val mergedList = BidFetcher.fetchBids(context, secondaryBids, 1)
        // 合并 bids 缓存到 bidCache 中
        val fetchTime = System.currentTimeMillis()
        // All fetched items share one timestamp, so they expire together.
        mergedList.forEach { bidItem ->
            session.bidCache.add(fetchTime to bidItem)
        }
        // 排序
        if (session.bidCache.size > 1) {
            session.bidCache.sortWith(ItemComparator(14))
        }
        // With nothing in taskStore.y, the head of the sorted cache wins without a floor check.
        // Every other pair is told it lost, removed and reported, so the cache is empty before the
        // winner is bid.
        if (taskStore.y(placementId).isEmpty()) {
            session.bidCache.firstOrNull()?.second?.let { topBidItem ->
                val bidCache = session.bidCache
                // 通知第一个广告类为 winner
                bidCache.removeAt(0)
                notifyWin(topBidItem)
                reportPrice(topBidItem)
                bidCache.firstOrNull()?.second
                // 发送未成功竞价通知
                val losers = bidCache.toList()
                for (loser in losers) {
                    notifyLoss(loser.second, LossReason.LOST_TO_HIGHER_BIDDER)
                    bidCache.remove(loser)
                    reportFailure(loser.second.adUnitId, loser.second.result?.hashCode().toString())
                }
                // 对胜出者发起竞价请求
                bidItem(topBidItem)
            }
        } else {
            val s = getFloorPrice()
            session.bidCache.firstOrNull()?.second?.let { topBidItem ->
                val df = topBidItem.result?.price ?: 0.0
                val bidCache = session.bidCache
                // The head wins only when its price is strictly above the floor, or when both are
                // 0.0; a missing result counts as 0.0. For example, with floor 0.5, price 0.5 goes
                // to the else branch and price 0.6 wins.
                if (df > s || (df == 0.0 && s == 0.0)) {
                    // 通知第一个广告类为 winner
                    bidCache.removeAt(0)
                    notifyWin(topBidItem)
                    reportPrice(topBidItem)
                    // 发送未成功竞价通知
                    val losers = bidCache.toList()
                    for (loser in losers) {
                        notifyLoss(loser.second, LossReason.LOST_TO_HIGHER_BIDDER)
                        bidCache.remove(loser)
                        reportFailure(loser.second.adUnitId, loser.second.result?.hashCode().toString())
                    }
                    // 对胜出者发起竞价请求
                    bidItem(topBidItem)
                } else {
                    // On a failed floor check the head stays cached for a later call, while all
                    // lower pairs are dropped as losers.
                    val losers = bidCache.drop(1)
                    for (loser in losers) {
                        notifyLoss(loser.second, LossReason.LOST_TO_HIGHER_BIDDER)
                        bidCache.remove(loser)
                        reportFailure(loser.second.adUnitId, loser.second.result?.hashCode().toString())
                    }
                }
            }
        }
    }

    suspend fun processTopBid(
        context: Context,
        bids: ArrayList<BidItem>
    ) {
        // Only the first fetched candidate is used: it is told it won and is then bid. The
        // remaining candidates get no notice from this method.
        val candidateList = BidFetcher.fetchBids(context, bids, 1)
        if (candidateList.isEmpty()) {
            return
        }
        val top = candidateList[0]
        notifyWin(top)
        bidItem(top)
    }

    suspend fun processFirstBid() {
        // Returns at once when pendingBids is empty or startBid refused at the concurrency limit.
        // After a started bid returns, the same item is started again after the delay, and that
        // second result is ignored.
        val first: BidItem = pendingBids.firstOrNull() ?: return
        if (!startBid(first).first) {
            return
        }
        // 一秒后再次尝试
        delay(1000L)
        startBid(first)
    }

    /**
     * Builds the token that is passed to reportFailure. For networkId 60, 14 and 6 it is the
     * result's hash only when hasBid() is true, and empty otherwise. For 11, a null result gives
     * the text "null", because toString runs on the null safe-call value. For 4 the hash of the
     * request itself is used.
     */
    fun getBidToken(request: BidRequest, e1: BidItem): String = when (e1.networkId) {
        60 -> if (e1.hasBid()) e1.result?.hashCode().toString() else ""
        14 -> if (e1.hasBid()) e1.result?.hashCode().toString() else ""
        11 -> e1.result?.hashCode().toString()
        4 -> request.hashCode().toString()
        6 -> if (e1.hasBid()) e1.result?.hashCode().toString() else ""
        else -> ""
    }

    suspend fun notifyLosers(context: Context, bids: List<BidItem>) {
        val candidateList = BidFetcher.fetchBids(context, bids, 1)
        if (candidateList.isEmpty()) {
            return
        }
        // Same floor rule as startPendingBids: the price must be strictly above the floor, or both
        // must be 0.0. When the top fails that check it stays in candidateList, so every
        // candidate, the top included, is told it lost; for example, floor 1.0 and top price 0.8.
        val s = getFloorPrice()
        val top = candidateList[0]
        val df = top.price
        if (df > s || (df == 0.0 && s == 0.0)) {
            notifyWin(top)
            reportPrice(top)
            if (candidateList.isNotEmpty()) {
                candidateList.removeAt(0)
            }
            bidItem(top)
        }
        candidateList.forEach { bid -> notifyLoss(bid, LossReason.LOST_TO_HIGHER_BIDDER) }
    }

    /**
     * The first element says whether a bid was started, and the second is bidItem's result. A
     * refused call returns (false, false) without sending any request.
     */
    suspend fun startBid(e1: BidItem): Pair<Boolean, Boolean> {
        // 检查当前活跃请求数量
        val activeCount = taskStore.y(placementId).count { it.bid.networkId == 4 }
        // 请求数量已达上限时不再发起
        if (activeCount >= maxConcurrentBids) {
            return Pair(false, false)
        }
        val result = bidItem(e1)
        return Pair(true, result)
    }

    /**
     * Suspends until BidResultCallback resumes the continuation with the Boolean result. The
     * callback must resume exactly once: if it never resumes, the caller stays suspended, and a
     * second resume throws IllegalStateException. A priceThreshold of -1.0 is the default when the
     * caller gives no price.
     */
    suspend fun bidItem(
        e1: BidItem,
        priceThreshold: Double = -1.0
    ): Boolean = suspendCoroutine { continuation ->
        val isRequestCancelled = AtomicBoolean(false)
        // 1. 先创建结果回调
        val x = BidResultCallback(this, isRequestCancelled, continuation)
        // 2. 通过session创建请求实例，并立即启动执行
        session.createRequest(e1, priceThreshold, x).start()
    }

    suspend fun bidAll() {
        if (sortedBids.isEmpty()) {
            return
        }
        // With nothing in taskStore.y and no restriction, every sorted bid loads in parallel.
        // supervisorScope keeps one failing loadBid from cancelling the others, and the loop reads
        // a copy, so later changes to sortedBids do not affect it. Otherwise bids run one after
        // another.
        if (taskStore.y(placementId).isEmpty() && !AppContext.isRestricted) {
            supervisorScope {
                for (bid in ArrayList(sortedBids)) {
                    launch { loadBid(bid) }
                }
            }
            return
        }
        // 跳过已在加载中的广告
        val idleBids = sortedBids.filter { e -> taskStore.y(placementId).none { it.bid.adUnitId == e.adUnitId } }
        for (e in idleBids) {
            loadBid(e)
        }
    }

    suspend fun raiseBids() {
        // With no current price group, nothing is raised. The base is the group's threshold for
        // this adType, raised to the floor when lower. Candidates are retryBids after the first,
        // sorted by ItemComparator(7). The first gets 1.3 × base and the second 1.05 × base, and a
        // third candidate ends the method. For example, threshold 1.0 and floor 1.2 give 1.56,
        // then 1.26. The loop stops at the first bid that returns true.
        val group = PriceRules.currentGroup() ?: return
        var basePrice = PriceRules.thresholds[group]?.get(config.adType) ?: 0.0
        val tasks = taskStore.y(placementId)
        val candidates = retryBids.drop(1)
        // 已有候选在加载时不再提价
        if (candidates.any { bid -> tasks.any { it.bid.adUnitId == bid.adUnitId } }) {
            return
        }
        val sorted = candidates.sortedWith(ItemComparator(7))
        val floor = getFloorPrice()
        if (basePrice < floor) {
            basePrice = floor
        }
        val prices = listOf(decreaseRatio * basePrice, basePrice * increaseRatio)
        for ((index, bid) in sorted.withIndex()) {
            val price = prices.getOrNull(index) ?: return
            if (bidItem(bid, price)) {
                break
            }
        }
    }

    suspend fun runAuctionRound() {
        // Nothing happens while the floor is 0.0 or below. The expired candidate is the head of
        // expiredBids when its unit is not in taskStore.y. The priority candidate is the head of
        // priorityBids, used only when the floor is at least 2.0 and fewer than maxConcurrentBids
        // networkId 4 entries exist.
        val floor = getFloorPrice()
        if (floor <= 0.0) return
        val firstExpired = expiredBids.firstOrNull()
        val expired = if (firstExpired != null &&
            taskStore.y(placementId).none { it.bid.adUnitId == firstExpired.adUnitId }
        ) firstExpired else null
        val firstPriority = if (!(floor < 2.0)) priorityBids.firstOrNull() else null
        val priority = if (firstPriority != null &&
            taskStore.y(placementId).count { it.bid.networkId == 4 } < maxConcurrentBids
        ) firstPriority else null
        if (expired == null && priority == null) return
        // The 1.5 s pause happens only when retryBids is empty.
        if (retryBids.isEmpty()) {
            delay(1500L)
        }
        // 等待所有进行中的请求结束
        activeBids.joinAll()
        // coroutineScope returns only after both launched bids finish. startBid checks the
        // concurrency limit again at launch time.
        coroutineScope {
            if (expired != null) {
                launch { bidItem(expired, floor) }
            }
            if (priority != null) {
                launch { startBid(priority) }
            }
        }
    }

    fun hasNoTasks(): Boolean {
        val start = taskStore.y(placementId)
        return start.isEmpty()
    }

    suspend fun prepareAll() {
        // Runs only after clearAllBids has set needsRefresh, so the first prepare or finish skips
        // it. Only past this check is isBlocked lifted, letting isEnabled pass again.
        if (!needsRefresh) return
        isBlocked = false
        if (this.waitingCount > 0) {
            val bids = ArrayList<BidItem>()
            bids.addAll(topBids)
            bids.addAll(winnerBids)
            bids.addAll(readyBids)
            BidFetcher.prepareBids(bids)
            // Only the network of the first winnerBids item is checked, and the 2 s wait happens
            // at most once, with no check afterwards.
            if (winnerBids.isNotEmpty()) {
                val network = NetworkRegistry.find(winnerBids[0].networkId)
                if (network == null || !network.isInitialized()) {
                    delay(2000L)
                }
            }
            cacheTopBid(AppContext.getContext(), bids)
        }
        if (this.lowPriorityCount > 0) {
            AppContext.getContext()
            preloadBids(skippedBids)
        }
    }

    /**
     * Clears the bucket lists and notifier maps and sets needsRefresh. timeoutBids, reportedBids
     * and maxBids are left as they are, and the counters keep their values. updateBids overwrites
     * waitingCount and lowPriorityCount only when a deferred bucket is non-empty.
     */
    fun clearAllBids() {
        pendingBids.clear()
        priorityBids.clear()
        secondaryBids.clear()
        sortedBids.clear()
        cachedBids.clear()
        fallbackBids.clear()
        reserveBids.clear()
        retryBids.clear()
        expiredBids.clear()
        loserBids.clear()
        finalBids.clear()

        topBids.clear()
        winnerBids.clear()
        readyBids.clear()
        skippedBids.clear()

        // Each topon notifier is told it is unready before the map is emptied.
        toponNotifiers.forEach { it.value.onToponCustomUnReady() }
        toponNotifiers.clear()
        activeBids.clear() // CopyOnWriteArrayList on Android is fine as is
        tradplusNotifiers.clear()
        requestRecords.clear()

        needsRefresh = true
    }

    /**
     * Each call waits for StrategyHelper.awaitReady, then runs the four loaders concurrently
     * unless initialized is true and taskStore.y has entries; coroutineScope waits for all of
     * them. It runs prepareAll when isEnabled is false and then clears every bucket. Because
     * clearing comes last, updateBids must supply a new list before the next prepare has anything
     * to load.
     */
    override suspend fun prepare() {
        val context = AppContext.getContext()
        StrategyHelper.awaitReady(this)
        if (!initialized || taskStore.y(placementId).isEmpty()) {
            coroutineScope {
                launch { loadSuspend() }
                launch { processFirstBid() }
                launch { startPendingBids(context) }
                launch { bidAll() }
            }
        }

        // 检查是否可执行竞价
        if (!isEnabled) {
            prepareAll()
        }

        clearAllBids()
    }

    /**
     * Same ending as prepare, without the loaders.
     */
    override suspend fun finish() {
        prepareAll()
        clearAllBids()
    }

    override val isBidding: Boolean
        get() {
            // Before initialization the target is min(loadCount + 5, adCount), or min(loadCount,
            // adCount) when restricted; for example, loadCount 3 and adCount 5, unrestricted, give
            // min(8, 5) = 5. When adCount is 0 the target is 0, so the property is true.
            val k: Int = config.loadCount
            if (initialized) {
                // After initialization, only networkId 20 entries are counted, against
                // maxBids.size.
                val count = taskStore.y(placementId).count {
                    it.bid.networkId == 20
                }
                val loadingBids: Int = if (!AppContext.isRestricted) k + 5 else k
                val target: Int = min(loadingBids, maxBids.size)
                return count >= target
            }
            val loadingBids: Int = if (!AppContext.isRestricted) k + 5 else k
            val loadingSize: Int = min(loadingBids, adCount)
            val loading = taskStore.y(placementId).count {
                if (!firstRound) {
                    true
                } else {
                    // 仅首轮需要检查这些条件
                    !it.bid.isCached &&
                            it.bid.networkId !in listOf(6, 14, 60)
                }
            }
            return loading >= loadingSize
        }


    override val isEnabled: Boolean
        get() {
            // Returns false while blocked. When either count is non-zero, the registry list for
            // this adType is loaded under the cache lock. It needs at least 2 entries valid for
            // best price and at least min(lowPriorityCount, 2) entries valid for floor price; for
            // example, lowPriorityCount 5 needs 2 floor-valid entries. With both counts at 0 the
            // registry is not touched.
            if (this.isBlocked) {
                return false
            }
            val i = config.adType
            if (this.waitingCount != 0 || this.lowPriorityCount != 0) {
                synchronized(AdCacheRegistry.cache) {
                    AdCacheRegistry.load(i)
                    val list = AdCacheRegistry.cache[i]
                    val validForBestPrice = if (list.isNullOrEmpty()) 0 else list.count { it.isBestPriceValid() }
                    val validForFloorPrice = if (list.isNullOrEmpty()) 0 else list.count { it.isFloorPriceValid() }
                    val s = if (this.lowPriorityCount > 2) 2 else this.lowPriorityCount

                    if (validForBestPrice < 2 || validForFloorPrice < s) {
                        return false
                    }
                }
            }
            return true
        }

    override fun isReady(): Boolean {
        if (!isBidding) {
            // Returns true only when isBidding is false and more than refreshIntervalMs of uptime
            // has passed since the last true result. A true result restarts the interval, so there
            // is at most one true per interval.
            val currentTime = SystemClock.uptimeMillis()
            val timeSinceLastRefresh = currentTime - this.lastRefreshTime

            return if (timeSinceLastRefresh > this.refreshIntervalMs) {
                this.lastRefreshTime = SystemClock.uptimeMillis()
                true
            } else {
                false
            }
        }
        return false
    }

    suspend fun cacheTopBid(context: Context, bids: ArrayList<BidItem>) {
        // Only the top candidate can win, and only when its price is strictly above the best
        // cached price for the adType, which is 0.0 when there is none. The cache list is copied,
        // extended, sorted and written back under the registry lock, and then the whole map is
        // serialized with gson and stored under "data7". A winner without a cacheEntry is still
        // told it won but adds nothing.
        val candidateList = BidFetcher.fetchBids(context, bids, 1, true)
        if (candidateList.isEmpty()) {
            return
        }
        val bestPrice = AdCacheRegistry.bestPrice(config.adType) ?: 0.0
        if (candidateList[0].price > bestPrice) {
            val winners = candidateList.take(1)
            for (bid in winners) {
                notifyWin(bid)
            }
            val adType = config.adType
            // 将胜出者写入本地缓存
            synchronized(AdCacheRegistry.cache) {
                val entries = AdCacheRegistry.cache[adType]?.let { ArrayList(it) } ?: ArrayList()
                for (bid in winners) {
                    val entry = bid.result?.cacheEntry ?: continue
                    entries.add(entry)
                }
                if (entries.size > 1) {
                    entries.sortWith(ItemComparator(3))
                }
                AdCacheRegistry.cache[adType] = entries
                LocalStore.put("data7", AdCacheRegistry.gson.value.toJson(AdCacheRegistry.cache))
            }
            for (bid in candidateList.drop(1)) {
                notifyLoss(bid, LossReason.LOST_TO_HIGHER_BIDDER)
            }
            return
        }
        // The top is not above the best price, so every candidate, the top included, gets a loss
        // notice.
        for (bid in candidateList) {
            notifyLoss(bid, LossReason.LOST_TO_HIGHER_BIDDER)
        }
    }

    suspend fun preloadBids(bids: ArrayList<BidItem>) {
        // Units already in the registry cache or in pendingIds are skipped. loadMode 2 and 5
        // choose the loader, with the current best price as floor. Any other mode, or a null entry
        // from the loader, stops the whole loop, so later bids in the list are not tried.
        for (bid in bids) {
            val adType = config.adType
            val adUnitId = bid.adUnitId
            // 已缓存或正在加载的广告跳过
            val known = synchronized(AdCacheRegistry.cache) {
                AdCacheRegistry.cache[adType]?.any { it.adId() == adUnitId } == true ||
                        AdCacheRegistry.pendingIds.contains(adUnitId)
            }
            if (known) {
                continue
            }
            val floor = AdCacheRegistry.bestPrice(config.adType)
            val entry = when (bid.loadMode) {
                2 -> PreBidLoader.loadByBid(bid, floor)
                5 -> PreBidLoader.loadByWaterfall(bid, floor)
                else -> null
            } ?: break
            val entryAdType = config.adType
            // Same copy, add, sort and persist steps as cacheTopBid, here with ItemComparator(4).
            synchronized(AdCacheRegistry.cache) {
                val entries = AdCacheRegistry.cache[entryAdType]?.let { ArrayList(it) } ?: ArrayList()
                entries.add(entry)
                if (entries.size > 1) {
                    entries.sortWith(ItemComparator(4))
                }
                AdCacheRegistry.cache[entryAdType] = entries
                LocalStore.put("data7", AdCacheRegistry.gson.value.toJson(AdCacheRegistry.cache))
            }
        }
    }

    suspend fun loadBid(e1: BidItem) {
        // Adds a JobDelegate to activeBids at most once per adUnitId, then suspends until
        // SequentialBidCallback resumes the continuation. requestRef is set before start so the
        // callback can reach its own request.
        suspendCoroutine<Unit> { continuation ->
            val finished = Ref.BooleanRef()
            val action = BidAction(1)
            if (activeBids.none { it.adUnitId == e1.adUnitId }) {
                activeBids.add(JobDelegate(e1.adUnitId))
            }
            val requestRef = Ref.ObjectRef<BidRequest>()
            val callback = SequentialBidCallback(this, finished, action, e1, requestRef, continuation)
            val request = session.createRequest(e1, -1.0, callback)
            requestRef.element = request
            request.start()
        }
    }

    fun reportPrice(e1: BidItem) {
        // Skips items without a result; the token is the result's hashCode as text.
        val result = e1.result ?: return
        val c: String = result.hashCode().toString()
        reportBidPrice(e1.result?.price ?: 0.0, e1.adUnitId, c)
    }

    fun notifyWin(e1: BidItem) {
        // Does nothing when the item has no result or no callback, and notifyLoss behaves the same
        // way. The middle argument of onLoss is always null here.
        val adaptiveCallback: BidCallback = e1.result?.callback ?: return
        adaptiveCallback.onWin(e1)
    }

    fun notifyLoss(e1: BidItem, z2: LossReason?) {
        val adaptiveCallback: BidCallback = e1.result?.callback ?: return
        adaptiveCallback.onLoss(e1, null, z2)
    }

    fun reportFailure(adUnitId: String, token: String) {
        ReportManager.reportLoss(config.adType, adUnitId, this.placementId, token)
    }

    fun reportBidPrice(df: Double, adUnitId: String, token: String) {
        ReportManager.reportWinPrice(adUnitId, this.placementId, token, config.adType, df, false)
    }

    /* ---------- Topon / Tradplus ---------- */
    override fun registerToponNotify(ts: ToponStrategy1Notify) {
        // Blank request ids are ignored without notice, and a repeated id replaces the earlier
        // notifier.
        val requestId = ts.requestId
        if (requestId.isBlank()) return
        toponNotifiers[requestId] = ts
    }

    override fun registerTradplusNotify(n: TradplusBidNotify) {
        val requestId = n.requestId
        // Only an empty id is rejected here, and that notifier is told its C2S request failed; an
        // id made of spaces is stored.
        if (requestId.isEmpty()) {
            n.onC2SFailed()
        } else {
            tradplusNotifiers[requestId] = n
        }
    }
    override fun onToponNotify(n: ToponNotify) {
    }
    @Synchronized
    override fun updateBids(list: ArrayList<BidItem>) {
        com.google.android.play.core.appupdate.c.f(list)
        var rand: ArrayList<BidItem>? = null
        var important: ArrayList<BidItem>? = null
        // bidType() 4 items: disabled ones are dropped, priority ones go to priorityBids and the
        // rest go to pendingBids, keeping list order.
        val i = list.listIterator()
        while (i.hasNext()) {
            val n = i.next()
            val delayAds = n.bidType()
            if (delayAds == 4) {
                if (n.isDisabled) {
                    continue
                }
                if (n.isPriority) {
                    if (important == null) {
                        important = ArrayList()
                    }
                    important.add(n)
                } else {
                    if (rand == null) {
                        rand = ArrayList()
                    }
                    rand.add(n)
                }
            }
        }
        this.pendingBids.clear()
        if (rand != null) {
            this.pendingBids.addAll(rand)
        }
        // 重要
        this.priorityBids.clear()
        if (important != null) {
            this.priorityBids.addAll(important)
        }

        this.secondaryBids.clear()
        // 特定渠道不加载此类广告，判断结果会被缓存
        var excluded = com.yandex.div.core.actions.d_2.h_3
        if (excluded == null) {
            val channel = LocalStore.get("data3") ?: ""
            excluded = kotlin.text.x_2.t(channel, "onedigitalturbine_int") || kotlin.text.x_2.t(channel, "aura_int")
            com.yandex.div.core.actions.d_2.h_3 = excluded
        }
        // When excluded is true, secondaryBids stays empty, and topBids below follows the same
        // flag.
        if (!excluded) {
            // Non-deferred bidType() 11 items go here, and deferred ones go to topBids below.
            this.secondaryBids.addAll(list.filter { it.bidType() == 11 && !it.isDeferred() })
        }

        this.topBids.clear()
        var excludedTop = com.yandex.div.core.actions.d_2.h_3
        if (excludedTop == null) {
            val channel = LocalStore.get("data3") ?: ""
            excludedTop = kotlin.text.x_2.t(channel, "onedigitalturbine_int") || kotlin.text.x_2.t(channel, "aura_int")
            com.yandex.div.core.actions.d_2.h_3 = excludedTop
        }
        if (!excludedTop) {
            this.topBids.addAll(list.filter { it.bidType() == 11 && it.isDeferred() })
        }

        var sortedAlt: ArrayList<BidItem>? = null
        var sortedMain: ArrayList<BidItem>? = null
        var cachedMain: ArrayList<BidItem>? = null
        var cachedAlt: ArrayList<BidItem>? = null
        // bidType() 26 items are split four ways: secondary ones go to the cached pair of lists
        // and the rest to the sorted pair, each split again by isPreferred().
        for (bid in list) {
            if (bid.bidType() == 26) {
                if (bid.isSecondary()) {
                    if (bid.isPreferred()) {
                        if (cachedAlt == null) {
                            cachedAlt = ArrayList()
                        }
                        cachedAlt.add(bid)
                        continue
                    }
                    if (cachedMain == null) {
                        cachedMain = ArrayList()
                    }
                    cachedMain.add(bid)
                    continue
                }
                if (bid.isPreferred()) {
                    if (sortedAlt == null) {
                        sortedAlt = ArrayList()
                    }
                    sortedAlt.add(bid)
                    continue
                }
                if (sortedMain == null) {
                    sortedMain = ArrayList()
                }
                sortedMain.add(bid)
            }
        }
        this.sortedBids.clear()
        // The preferred subset is used only when NetworkRegistry.preferAlternate() is true and
        // that subset is non-empty; otherwise the other subset is used, even if empty. The two
        // cases sort with different comparators.
        if (NetworkRegistry.preferAlternate() && sortedAlt != null && sortedAlt.isNotEmpty()) {
            this.sortedBids.addAll(sortedAlt)
            if (this.sortedBids.size > 1) {
                this.sortedBids.sortWith(ItemComparator(9))
            }
        } else {
            if (sortedMain != null) {
                this.sortedBids.addAll(sortedMain)
            }
            if (this.sortedBids.size > 1) {
                this.sortedBids.sortWith(ItemComparator(10))
            }
        }
        this.cachedBids.clear()
        if (NetworkRegistry.preferAlternate() && cachedAlt != null && cachedAlt.isNotEmpty()) {
            this.cachedBids.addAll(cachedAlt)
        } else if (cachedMain != null) {
            this.cachedBids.addAll(cachedMain)
        }

        var retryMain: ArrayList<BidItem>? = null
        var retryAlt: ArrayList<BidItem>? = null
        var timeoutMain: ArrayList<BidItem>? = null
        var timeoutAlt: ArrayList<BidItem>? = null
        var expiredMain: ArrayList<BidItem>? = null
        var expiredAlt: ArrayList<BidItem>? = null
        var skippedMain: ArrayList<BidItem>? = null
        var skippedAlt: ArrayList<BidItem>? = null
        // For bidType() 22 the first matching flag decides: secondary goes to timeout, else
        // priority goes to expired, else deferred goes to skipped, else the item goes to retry,
        // and each then splits by isPreferred(). An item that is both priority and deferred
        // therefore lands only in expired.
        for (bid in list) {
            if (bid.bidType() == 22) {
                if (bid.isSecondary()) {
                    if (bid.isPreferred()) {
                        if (timeoutAlt == null) {
                            timeoutAlt = ArrayList()
                        }
                        timeoutAlt.add(bid)
                        continue
                    }
                    if (timeoutMain == null) {
                        timeoutMain = ArrayList()
                    }
                    timeoutMain.add(bid)
                    continue
                }
                if (bid.isPriority) {
                    if (bid.isPreferred()) {
                        if (expiredAlt == null) {
                            expiredAlt = ArrayList()
                        }
                        expiredAlt.add(bid)
                        continue
                    }
                    if (expiredMain == null) {
                        expiredMain = ArrayList()
                    }
                    expiredMain.add(bid)
                    continue
                }
                if (bid.isDeferred()) {
                    if (bid.isPreferred()) {
                        if (skippedAlt == null) {
                            skippedAlt = ArrayList()
                        }
                        skippedAlt.add(bid)
                        continue
                    }
                    if (skippedMain == null) {
                        skippedMain = ArrayList()
                    }
                    skippedMain.add(bid)
                    continue
                }
                if (bid.isPreferred()) {
                    if (retryAlt == null) {
                        retryAlt = ArrayList()
                    }
                    retryAlt.add(bid)
                    continue
                }
                if (retryMain == null) {
                    retryMain = ArrayList()
                }
                retryMain.add(bid)
            }
        }
        // Same choice rule as sortedBids; of these four lists, only retryBids is sorted.
        this.retryBids.clear()
        if (NetworkRegistry.preferAlternate() && retryAlt != null && retryAlt.isNotEmpty()) {
            this.retryBids.addAll(retryAlt)
            if (this.retryBids.size > 1) {
                this.retryBids.sortWith(ItemComparator(11))
            }
        } else {
            if (retryMain != null) {
                this.retryBids.addAll(retryMain)
            }
            if (this.retryBids.size > 1) {
                this.retryBids.sortWith(ItemComparator(12))
            }
        }
        this.expiredBids.clear()
        if (NetworkRegistry.preferAlternate() && expiredAlt != null && expiredAlt.isNotEmpty()) {
            this.expiredBids.addAll(expiredAlt)
        } else if (expiredMain != null) {
            this.expiredBids.addAll(expiredMain)
        }
        this.timeoutBids.clear()
        if (NetworkRegistry.preferAlternate() && timeoutAlt != null && timeoutAlt.isNotEmpty()) {
            this.timeoutBids.addAll(timeoutAlt)
        } else if (timeoutMain != null) {
            this.timeoutBids.addAll(timeoutMain)
        }
        this.skippedBids.clear()
        if (NetworkRegistry.preferAlternate() && skippedAlt != null && skippedAlt.isNotEmpty()) {
            this.skippedBids.addAll(skippedAlt)
        } else if (skippedMain != null) {
            this.skippedBids.addAll(skippedMain)
        }

        // The three bidType() 6 lists are filled only when d_2.J() returns false or
        // AppContext.mode is 0. They split by hasBid() and isDeferred().
        val restricted = com.yandex.div.core.actions.d_2.J()
        this.fallbackBids.clear()
        if (!restricted || AppContext.mode == 0) {
            this.fallbackBids.addAll(list.filter { it.bidType() == 6 && !it.hasBid() })
        }
        this.reserveBids.clear()
        if (!restricted || AppContext.mode == 0) {
            this.reserveBids.addAll(list.filter { it.bidType() == 6 && it.hasBid() && !it.isDeferred() })
        }
        this.winnerBids.clear()
        if (!restricted || AppContext.mode == 0) {
            this.winnerBids.addAll(list.filter { it.bidType() == 6 && it.hasBid() && it.isDeferred() })
        }
        this.loserBids.clear()
        this.loserBids.addAll(list.filter { it.bidType() == 14 && it.hasBid() && !it.isDeferred() })
        this.readyBids.clear()
        this.readyBids.addAll(list.filter { it.bidType() == 14 && it.hasBid() && it.isDeferred() })
        this.finalBids.clear()
        this.finalBids.addAll(list.filter { it.bidType() == 60 && it.hasBid() })
        // Each update gives every bidType() 60 item that has a bid a new random requestId, so ids
        // do not carry over between updates.
        for (b in this.finalBids) {
            b.requestId = UUID.randomUUID().toString()
        }
        this.reportedBids.clear()
        if (list.size > 0) {
            this.reportedBids.addAll(ArrayList<BidItem>())
        }
        StrategyHelper.onBidsUpdated(this, list)

        // adCount adds maxConcurrentBids if pending or priority bids exist, adds 5 (2 on a low-end
        // device with the low-end setting) if secondaryBids exist, then adds the sizes of
        // sortedBids, retryBids and expiredBids. For example, pending present, limit 6, secondary
        // present, 3 sorted and 2 retry give 6 + 5 + 3 + 2 = 16.
        this.adCount = 0
        this.adCount = if (this.pendingBids.isEmpty() && this.priorityBids.isEmpty()) 0 else maxConcurrentBids
        this.adCount += if (this.secondaryBids.isNotEmpty()) {
            if (AppContext.lowEndEnabled && DeviceLevel.isLowEnd()) 2 else 5
        } else {
            0
        }
        this.adCount += this.sortedBids.size
        this.adCount += this.retryBids.size
        this.adCount += this.expiredBids.size
        // Only when that sum is 0 does the round count as not first. adCount then becomes one per
        // non-empty fallback group, at most 5.
        if (this.adCount == 0) {
            this.firstRound = false
            this.adCount += if (this.cachedBids.isNotEmpty()) 1 else 0
            this.adCount += if (this.timeoutBids.isNotEmpty()) 1 else 0
            this.adCount += if (this.fallbackBids.isNotEmpty()) 1 else 0
            this.adCount += if (this.reserveBids.isEmpty() && this.loserBids.isEmpty() && this.finalBids.isEmpty()) 0 else 1
            this.adCount += if (this.reportedBids.isNotEmpty()) 1 else 0
        } else {
            this.firstRound = true
        }

        // Deferred buckets block isEnabled until prepareAll runs, but only before the first
        // clearAllBids; the two counts are overwritten only inside this branch.
        if (this.topBids.isNotEmpty() || this.winnerBids.isNotEmpty() || this.readyBids.isNotEmpty() || this.skippedBids.isNotEmpty()) {
            if (!needsRefresh) {
                this.isBlocked = true
            }
            this.waitingCount = this.topBids.size + this.winnerBids.size + this.readyBids.size
            this.lowPriorityCount = this.skippedBids.size
        }

        // Before initialization, each request returned by taskStore.n for this placement is
        // reported as a failure, with its token from getBidToken.
        if (!initialized) {
            taskStore.n(placementId, B7.y_2(6))?.let { requests ->
                for (request in requests) {
                    val token = getBidToken(request, request.bid)
                    reportFailure(request.bid.adUnitId, token)
                }
            }
        }
    }

    fun hasEnoughFloor(): Boolean {
        // Returns true only when the current price for this adType is positive and at least the
        // current group's threshold, which must itself be positive. For example, price 1.2 and
        // threshold 1.0 give true, while threshold 0.0 or a missing group gives false.
        val adType = config.adType
        val price = PriceRules.currentPrice(adType, PriceSource(this, 1))
        if (price <= 0.0) {
            return false
        }
        val group = PriceRules.currentGroup() ?: return false
        val threshold = PriceRules.thresholds[group]?.get(adType) ?: 0.0
        return threshold > 0.0 && price >= threshold
    }
}
