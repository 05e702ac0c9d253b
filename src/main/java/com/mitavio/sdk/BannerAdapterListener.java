/*
 * Passes ad-network callbacks on to the BannerAdLoader it was built with, mostly by copying values
 * into owner.adapterConfig or calling the matching owner method. Three counters separate first
 * events from repeats. The first fill or first failure becomes the owner's load result, and later
 * fills become banner_fill_refresh events. The first show starts the owner's show flow, and later
 * shows become banner_show_refresh events plus a render coroutine. Once fillCount or failCount is
 * non-zero, owner.onAdLoaded and owner.onLoadFailed are no longer called.
 */
package com.mitavio.sdk;

import app.ads.AdListener;
import app.ads.BannerAdLoader;
import app.ads.PriceStep;
import bid.BidItem;
import coroutine.CoroutineLauncher;
import coroutine.CoroutineScopeHolder;
import dispatch.DispatcherProvider;
import app.util2.AppUtils;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class BannerAdapterListener implements AdListener {
  public final BannerAdLoader owner;
  /**
   * The counters only grow for the life of this listener.
   */
  public int fillCount;
  public int failCount;
  public int showCount;

  /**
   * The first call with both counters at zero reports a load. If a failure came first (failCount
   * 1), a later fill is sent only as a refresh event. fillCount grows in both branches.
   */
  @Override
  public void reportFillRefresh() {
    if (this.fillCount == 0 && this.failCount == 0) {
      this.owner.onAdLoaded();
    } else {
      // Later fills are refreshes and only get reported
      final BidItem adInfo = this.owner.adInfo;
      final long currentTimeMillis = System.currentTimeMillis();
      final String containerId = SdkGlobals.containerId;
      final long createdTime = adInfo.createdTime;
      // firmId is written under two keys, czz0 and oic6.
      final int firmId = adInfo.firmId;
      final int netType = adInfo.networkType;
      final int position = adInfo.position;
      final String pubId = adInfo.pubId;
      final JsonObject robject = new JsonObject();
      robject.addProperty("o4tc", "banner_fill_refresh");
      robject.addProperty("timestamp", currentTimeMillis);
      robject.addProperty("gu5o", containerId);
      robject.addProperty("fwig", createdTime);
      robject.addProperty("kq7g", netType);
      robject.addProperty("czz0", firmId);
      robject.addProperty("oic6", firmId);
      robject.addProperty("vn6b", position);
      robject.addProperty("wbwe", AppUtils.parseIadPubId(pubId));

      // The JSON is always built but is passed on only when an event reporter is set.
      if (SdkGlobals.eventReporter != null) {
        com.yandex.div.histogram.d_2.h(robject);
      }
    }

    ++this.fillCount;
  }

  /**
   * The price and currency type go straight to adapterConfig.
   */
  @Override
  public void onEcpmReported(double price, int currencyType) {
    this.owner.adapterConfig.setEcpm(price, currencyType);
  }

  @Override
  public void onBidFailed(int reason, String failureType, String message) {
    this.owner.adapterConfig.setBidError(failureType, message);
  }

  /**
   * Status callbacks are ignored.
   */
  @Override
  public void onStatus(int priority, String adType, String networkName, boolean isEvent) {
  }

  /**
   * Only a failure that comes before any fill or earlier failure reaches the owner. For example,
   * after a fill, a failure is only counted.
   */
  @Override
  public void onLoadFailed(int code, String str) {
    if (this.fillCount == 0 && this.failCount == 0) {
      this.owner.onLoadFailed(code, str);
    }

    ++this.failCount;
  }

  @Override
  public void onRevenue(double revenue) {
    this.owner.adInfo.updatePrice(revenue, this.owner.adReport);
  }

  @Override
  public void onMessage(String message) {
    this.owner.adapterConfig.setMsg(message);
  }

  @Override
  public void onPriority(int priority) {
    this.owner.setPriority(priority);
  }

  @Override
  public void onAdStatus(int status) {
    this.owner.updateStatus(status);
  }

  @Override
  public void onAdLoaded(PriceStep priceStep) {
    this.owner.handleLoadSuccess(priceStep);
  }

  /**
   * Only errorCode is kept, stored through setRetryCount. adType and detail are dropped.
   */
  @Override
  public void onShowError(int errorCode, String adType, String detail) {
    this.owner.adapterConfig.setRetryCount(errorCode);
  }

  @Override
  public void onShowFailed(int code, String message) {
    this.owner.onShowFailed(code, message);
  }

  /**
   * progress is ignored, and the owner always gets 0.
   */
  @Override
  public void onReportClose(int progress) {
    this.owner.reportClose(0);
  }

  @Override
  public void onBidInfo(String bidInfo) {
    this.owner.adapterConfig.setReason(bidInfo);
  }

  @Override
  public void onStateChanged(int state) {
    this.owner.adapterConfig.setCode(state);
  }

  @Override
  public void onPrice(double price) {
    this.owner.adapterConfig.setPrice(price);
  }

  @Override
  public void onNotify(int type, String message, String tag, boolean critical) {
  }

  @Override
  public void onAdClicked() {
    this.owner.reportClick();
  }

  /**
   * On the first show, network types 11, 6, 14 or 60 also report a bid win with the stored ecpm.
   * Later shows cancel the owner's show timer before sending the refresh event.
   */
  @Override
  public void reportShowRefresh() {
    if (this.showCount == 0) {
      this.owner.onShowStart();
      final int type = this.owner.adInfo.networkType;
      if (type == 11 || type == 6 || type == 14 || type == 60) {
        this.owner.onBidWon(this.owner.adInfo.ecpm);
      }
    } else {
      this.owner.cancelShowTimer();

      final String requestId = this.owner.requestId.toString();
      final long currentTimeMillis = System.currentTimeMillis();
      final String containerId = SdkGlobals.containerId;
      final long createdTime = this.owner.adInfo.createdTime;
      final int firmId = this.owner.adInfo.firmId;
      final String sourceName = this.owner.adInfo.sourceName;
      final int position = this.owner.adInfo.position;
      final String pubId = this.owner.adInfo.pubId;
      // Divides by 1000 to nine decimals with HALF_UP rounding. For example, an ecpm of 1234.5 is
      // sent as 1.2345.
      final double ecpm = new BigDecimal(this.owner.adInfo.ecpm).divide(new BigDecimal(1000), 9, RoundingMode.HALF_UP).doubleValue();
      final JsonObject obj = new JsonObject();
      obj.addProperty("o4tc", "banner_show_refresh");
      obj.addProperty("timestamp", currentTimeMillis);
      obj.addProperty("gu5o", containerId);
      obj.addProperty("fwig", createdTime);
      obj.addProperty("kq7g", this.owner.adInfo.networkType);
      obj.addProperty("czz0", firmId);
      obj.addProperty("oic6", firmId);
      obj.addProperty("c282", sourceName);
      obj.addProperty("vn6b", position);
      obj.addProperty("yhxx", requestId);
      obj.addProperty("rv9i", ecpm);
      obj.addProperty("wbwe", AppUtils.parseIadPubId(pubId));

      if (SdkGlobals.eventReporter != null) {
        com.yandex.div.histogram.d_2.h(obj);
      }

      // The render coroutine runs only for refresh shows, never for the first one.
      CoroutineLauncher.launch(CoroutineScopeHolder.INSTANCE, DispatcherProvider.dispatcher, null, new RenderListenerCoroutine(this.owner, null), 2);
    }

    ++this.showCount;
  }

  /**
   * Only placementId is stored. code and msg are not used.
   */
  @Override
  public void onCacheError(String placementId, int code, String msg) {
    this.owner.adapterConfig.setPlacement(placementId);
  }

  /**
   * Revenue and adUnitId are passed on. level and type are dropped.
   */
  @Override
  public void onBidWon(String adUnitId, String level, double revenue, int type) {
    this.owner.adapterConfig.onRevenue(revenue, adUnitId);
  }

  /**
   * owner must be non-null, because every callback dereferences it.
   */
  public BannerAdapterListener(BannerAdLoader owner) {
    this.owner = owner;
  }
}
