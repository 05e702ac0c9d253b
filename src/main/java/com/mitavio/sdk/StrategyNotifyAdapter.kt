/*
 * Routes ad lifecycle callbacks from AdEventReporter2 to one of three strategy workers, chosen by
 * strategyType, and turns the load, close, failure, impression, click, reason and message
 * callbacks into bookkeeping on that worker. Load, click and failure callbacks work on the
 * worker's store (taskStore, dataSource or bidRepository), launch a worker-specific coroutine on
 * the shared scope and dispatcher, and then report to the worker or to ReportHub.scoreTable under
 * a per-instance token. The token comes from AuctionManager.getBidToken, from resolveInstanceKey,
 * or, for AdCacheManager, from an inline rule on the item type. setReason and setMessage look up
 * custom notifiers by key and tell them the ad is no longer ready.
 */
package com.mitavio.sdk

import app.ads.AbTestConfig
import app.ads.AdEventReporter2
import app.ads.BidStrategy
import app.ads.ReportHub
import coroutine.CoroutineLauncher
import coroutine.CoroutineScopeHolder
import dispatch.DispatcherHolder
import model.BidItem

/**
 * Callback adapter shared by the strategy workers. [strategyType] selects the worker that
 * handles a callback: 0 for [AuctionManager], 1 for [AdCacheManager], any other value for
 * [BiddingManager].
 */
abstract class StrategyNotifyAdapter(val worker: BidStrategy, val strategyType: Int) : AdEventReporter2 {

  private fun reportEventStart(bidItem: BidItem) {}

  private fun reportResultReady(adInstance: AdInstance) {}

  private fun updateCachedFlag(flag: Boolean) {}

  private fun recordPrice(price: Double) {}

  private fun recordPriceLevel(price: Double, level: Int) {}

  private fun recordPriceCurrency(price: Double, currency: String) {}

  private fun recordCount(count: Int) {}

  private fun onEventFailed(bidItem: BidItem) {}

  private fun onResultFailed(adInstance: AdInstance) {}

  private fun updateLoadFlag(flag: Boolean) {}

  private fun reportEventError(code: Int, bidItem: BidItem, message: String) {
  }

  private fun logPair(first: String, second: String) {}

  private fun updateShowFlag(flag: Boolean) {}

  private fun reportEventShown(code: Int, bidItem: BidItem, message: String) {}

  private fun logPairShown(first: String, second: String) {}

  private fun updateClickFlag(flag: Boolean) {}

  private fun reportEventClicked(code: Int, bidItem: BidItem, message: String) {}

  private fun logPairReset(first: String, second: String) {}

  private fun updateRewardFlag(flag: Boolean) {}

  private fun recordStep(step: Int) {}

  private fun recordStage(stage: Int) {}

  private fun recordState(state: Int) {}

  private fun onResultRewarded(adInstance: AdInstance) {}

  private fun logMessage(message: String) {}

  private fun logTag(tag: String) {}

  private fun logText(text: String) {}

  private fun trackPrice(price: Double) {}

  private fun trackPriceLevel(price: Double, level: Int) {}

  private fun trackPriceCurrency(price: Double, currency: String) {}

  private fun trackCount(count: Int) {}

  private fun trackEvent(bidItem: BidItem) {}

  private fun trackResult(adInstance: AdInstance) {}

  private fun trackFlag(flag: Boolean) {}

  private fun trackValue(value: Double) {}

  private fun trackValueLevel(value: Double, level: Int) {}

  private fun trackValueCurrency(value: Double, currency: String) {}

  private fun trackIndex(index: Int) {}

  /**
   * Like onAdLoaded, onAdShown, onAdClosed, onAdRequest, setReason and setMessage, this override
   * is final, so subclasses cannot replace its dispatch. The other overrides stay open to
   * subclasses.
   */
  final override fun setPriceValue(price: Double) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  override fun setErrorDetail(first: String, second: String) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  override fun setPlacement(placement: String) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  /**
   * Passes the loaded instance to the worker's store. The auction and bidding workers key it by
   * placementId and the cache worker by appKey. Each branch casts worker before use, so a
   * strategyType that does not match the worker's real class throws ClassCastException.
   */
  final override fun onAdLoaded(h: AdInstance) {
    when (strategyType) {
      0 -> {
        worker as AuctionManager
        worker.taskStore.r(worker.placementId, h)
      }

      1 -> { // AdCacheManager
        worker as AdCacheManager
        worker.dataSource.r(worker.appKey, h)
      }

      else -> { // BiddingManager
        worker as BiddingManager
        worker.bidRepository.r(worker.placementId, h)
      }
    }
  }

  final override fun onAdShown(h: AdInstance) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  /**
   * On close, the auction worker reports a failure and the bidding worker reports a request, both
   * with the ad item's name and a per-instance token. The cache worker does nothing. Example: a
   * bidding item of type 4 gets the instance's hash code as its token.
   */
  final override fun onAdClosed(h: AdInstance) {
    when (strategyType) {
      0 -> { // AuctionManager
        val adItem = h.adInfo
        val bidToken = AuctionManager.getBidToken(h, adItem)
        (worker as AuctionManager).reportFailure(adItem.name, bidToken)
      }

      1 -> { // AdCacheManager
      }

      else -> { // BiddingManager
        val adItem = h.adInfo
        val bidToken = resolveInstanceKey(h, adItem)
        worker as BiddingManager
        worker.reportRequest(adItem.name, bidToken)
      }
    }
  }

  final override fun onAdRequest(bidItem: BidItem) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  override fun onAdError(code: Int, bidItem: BidItem, message: String) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  /**
   * Each branch first launches its failure coroutine with the error code and message. On the
   * calling thread it then calls the store's o and finally reports or removes a score entry. The
   * shown code does not wait for the coroutine before these synchronous steps.
   */
  override fun onAdFailed(h: AdInstance, bidItem: BidItem, code: Int, message: String) {
    when (strategyType) {
      0 -> { // AuctionManager
        CoroutineLauncher.launch(
          scope = CoroutineScopeHolder.scope,
          context = DispatcherHolder.dispatcher,
          block = ReportFailureCoroutine(
            workerObject = worker as AuctionManager,
            adInstance = h,
            errCode = code,
            errMsg = message,
            completion = null
          )
        )
        worker as AuctionManager
        worker.taskStore.o()
        val adItem = h.adInfo
        val bidToken = AuctionManager.getBidToken(h, adItem)
        worker.reportFailure(adItem.name, bidToken)
      }

      1 -> { // AdCacheManager
        CoroutineLauncher.launch(
          scope = CoroutineScopeHolder.scope,
          context = DispatcherHolder.dispatcher,
          block = FailureNotifyCoroutine(
            workerObject = worker as AdCacheManager,
            adInstance = h,
            errCode = code,
            errMsg = message,
            completion = null
          )
        )
        worker as AdCacheManager
        worker.dataSource.o()
        val adItem = h.adInfo
        // Type 11 hashes the item's info, type 4 hashes the instance, and any other type gives an
        // empty token. If info is null, the safe call yields null and toString gives the text
        // "null", not an empty string. onAdImpression and onAdClicked repeat this rule.
        val bidToken = when (adItem.type) {
          11 -> adItem.info?.hashCode().toString()
          4 -> h.hashCode().toString()
          else -> ""
        }
        // The removal uses the same adType, name, appKey and token that onAdClicked passes to
        // addOrUpdate, so it matches an entry stored by an earlier click for this instance.
        ReportHub.scoreTable.remove(worker.config.adType, adItem.name, worker.appKey, bidToken)
      }

      else -> { // BiddingManager
        CoroutineLauncher.launch(
          scope = CoroutineScopeHolder.scope,
          context = DispatcherHolder.dispatcher,
          block = BiddingFailureCoroutine(
            workerObject = worker as BiddingManager,
            adInstance = h,
            errCode = code,
            errMsg = message,
            completion = null
          )
        )
        worker as BiddingManager
        worker.bidRepository.o()
        val adItem = h.adInfo
        val bidToken = resolveInstanceKey(h, adItem)
        worker.reportRequest(adItem.name, bidToken)
      }
    }
  }

  /**
   * For the auction and bidding workers, the item's price and detail go to AbTestConfig first. The
   * worker's coroutine is launched only when the session or pool has both autoReload and enabled
   * set and bidItem is non-null with type 22. A null bidItem skips the launch.
   */
  override fun onAdImpression(h: AdInstance, bidItem: BidItem?) {
    when (strategyType) {
      0 -> { // AuctionManager
        val adItem = h.adInfo
        AbTestConfig.apply(adItem.price, adItem.detail)
        val bidSession = (worker as AuctionManager).bidSession
        if (bidSession.autoReload && bidSession.enabled) {
          if (bidItem != null && bidItem.type == 22) {
            CoroutineLauncher.launch(
              scope = CoroutineScopeHolder.scope,
              context = DispatcherHolder.dispatcher,
              block = MarkReadyCoroutine(workerObject = worker as AuctionManager, completion = null)
            )
          }
        }
      }

      // The cache worker only removes the score entry here, using the same type-based token rule
      // as in onAdFailed.
      1 -> { // AdCacheManager
        val adItem = h.adInfo
        val bidToken = when (adItem.type) {
          11 -> adItem.info?.hashCode().toString()
          4 -> h.hashCode().toString()
          else -> ""
        }
        worker as AdCacheManager
        ReportHub.scoreTable.remove(worker.config.adType, adItem.name, worker.appKey, bidToken)
      }

      else -> { // BiddingManager
        val adItem = h.adInfo
        AbTestConfig.apply(adItem.price, adItem.detail)
        val bidPool = (worker as BiddingManager).bidPool
        if (bidPool.autoReload && bidPool.enabled) {
          if (bidItem != null && bidItem.type == 22) {
            CoroutineLauncher.launch(
              scope = CoroutineScopeHolder.scope,
              context = DispatcherHolder.dispatcher,
              block = EnableLoadingCoroutine(workerObject = worker as BiddingManager, completion = null)
            )
          }
        }
      }
    }
  }

  /**
   * Every branch keeps the same order: call the store's r with the instance, launch the success
   * coroutine, set active to true, call the store's o, then report the price with a token. In
   * onAdFailed the store's r is not called before o.
   */
  override fun onAdClicked(h: AdInstance, bidItem: BidItem) {
    when (strategyType) {
      0 -> { // AuctionManager
        worker as AuctionManager
        worker.taskStore.r(worker.placementId, h)
        CoroutineLauncher.launch(
          scope = CoroutineScopeHolder.scope,
          context = DispatcherHolder.dispatcher,
          block = ReportSuccessCoroutine(
            workerObject = worker,
            adInstance = h,
            completion = null
          )
        )
        worker.bidSession.active = true
        worker.taskStore.o()
        val adItem = h.adInfo
        val bidToken = AuctionManager.getBidToken(h, adItem)
        worker.reportBid(adItem.price, adItem.name, bidToken)
      }

      1 -> { // AdCacheManager
        worker as AdCacheManager
        worker.dataSource.r(worker.appKey, h)
        CoroutineLauncher.launch(
          scope = CoroutineScopeHolder.scope,
          context = DispatcherHolder.dispatcher,
          block = SuccessNotifyCoroutine(
            workerObject = worker,
            adInstance = h,
            completion = null
          )
        )
        // For the cache worker, the active flag is on request rather than on a session or pool.
        worker.request.active = true
        worker.dataSource.o()
        val adItem = h.adInfo
        val bidToken = when (adItem.type) {
          11 -> adItem.info?.hashCode().toString()
          4 -> h.hashCode().toString()
          else -> ""
        }

        val price = adItem.price
        val name = adItem.name
        val adType = worker.config.adType
        // Only ad types 2 and 5 write a score entry. Any other adType leaves the table untouched
        // on a click. Example: adType 5, price 1.2 and an empty token store an entry for that name
        // and appKey, with the final flag true.
        if (adType == 2 || adType == 5) {
          ReportHub.scoreTable.addOrUpdate(name, worker.appKey, bidToken, adType, price, true)
        }
      }

      else -> { // BiddingManager
        worker as BiddingManager
        worker.bidRepository.r(worker.placementId, h)
        CoroutineLauncher.launch(
          scope = CoroutineScopeHolder.scope,
          context = DispatcherHolder.dispatcher,
          block = BiddingSuccessCoroutine(
            workerObject = worker,
            adInstance = h,
            completion = null
          )
        )
        // onAdImpression reads autoReload and enabled on the same pool, not this active flag.
        worker.bidPool.active = true
        worker.bidRepository.o()
        val adItem = h.adInfo
        val bidToken = resolveInstanceKey(h, adItem)
        worker.reportEvent(adItem.price, adItem.name, bidToken)
      }
    }
  }

  override fun onRevenue(price: Double, currency: String) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }


  override fun setPriceWithCurrency(price: Double, level: Int) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  override fun setFlag(flag: Boolean) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  override fun setRetryCount(count: Int) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  override fun setCode(code: Int) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  /**
   * A null reason does nothing. The auction and bidding workers remove the notifier stored under
   * the key, so a second call with the same key finds nothing and signals no one. The cache worker
   * only reads the map, so its notifier stays and is signalled again on every repeated call.
   */
  final override fun setReason(reason: String?) {
    when (strategyType) {
      0 -> { // AuctionManager
        reason?.let {
          val key = reason
          val cust = (worker as AuctionManager).tradplusNotifiers.remove(key)
          if (cust != null) {
            cust.onCustomUnReady()
          }
        }
      }

      1 -> { // AdCacheManager
        reason?.let {
          val key = reason
          val cust = (worker as AdCacheManager).tradplusNotifies[key]
          if (cust != null) {
            cust.onCustomUnReady()
          }
        }
      }

      else -> { // BiddingManager
        reason?.let {
          val key = reason
          val cust = (worker as BiddingManager).tradplusNotifies.remove(key)
          if (cust != null) {
            cust.onCustomUnReady()
          }
        }
      }
    }
  }

  override fun setSuccess(success: Boolean) {
    when (strategyType) {
      0 -> { // AuctionManager
      }

      1 -> { // AdCacheManager
      }

      2 -> { // BiddingManager
      }
    }
  }

  /**
   * Uses the same lookup as setReason but on the topon notifier maps, calling
   * onToponCustomUnReady. Again, only the cache worker keeps the entry after signalling.
   */
  final override fun setMessage(message: String?) {
    when (strategyType) {
      0 -> { // AuctionManager
        message?.let {
          val key = message
          val cust = (worker as AuctionManager).toponNotifiers.remove(key)
          if (cust != null) {
            cust.onToponCustomUnReady()
          }
        }
      }

      1 -> { // AdCacheManager
        message?.let {
          val key = message
          val cust = (worker as AdCacheManager).toponNotifies[key]
          if (cust != null) {
            cust.onToponCustomUnReady()
          }
        }
      }

      else -> { // BiddingManager
        message?.let {
          val key = message
          val cust = (worker as BiddingManager).toponNotifies.remove(key)
          if (cust != null) {
            cust.onToponCustomUnReady()
          }
        }
      }
    }
  }

  companion object {
    // Key under which a loaded ad is reported, chosen by the bid item's type; empty when none applies.
    @JvmStatic
    fun resolveInstanceKey(instance: AdInstance, item: BidItem): String {
      // Example: an inactive item of type 6 returns "" at once. An active one returns its info's
      // hash as decimal text, or "null" when info is null. Type 11 skips the isActive check, and
      // type 4 ignores info entirely.
      return when (item.type) {
        6 -> {
          if (!item.isActive()) return ""
          item.info?.hashCode().toString()
        }

        14 -> {
          if (!item.isActive()) return ""
          item.info?.hashCode().toString()
        }

        11 -> {
          item.info?.hashCode().toString()
        }

        60 -> {
          if (!item.isActive()) return ""
          item.info?.hashCode().toString()
        }

        // Hashes the instance rather than the item, so two instances sharing one item still get
        // different tokens unless their hash codes collide.
        4 -> instance.hashCode().toString()

        else -> ""
      }
    }
  }
}
