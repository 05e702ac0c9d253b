/*
 * Wraps a TradPlus TPBanner as a banner adapter. loadWithOptions may read a default config text
 * for the placement and then hands off to loadBanner. loadBanner records the placement and header
 * values, asks the shared AdLoadTask whether loading may go ahead, and then builds, configures and
 * loads a fresh TPBanner. The banner field is the shared state: isNotReady, showBanner and destroy
 * all read it, and after destroy clears it, showBanner returns false. Whenever a banner is found
 * not ready, removeCachedBanner runs against the type-22 initializer.
 */
package com.mitavio.sdk;

import app.ads.AdEventReporter;
import app.ads.AdServiceHelper;
import app.ads.BannerAdEventForwarder;
import app.ads.BaseAdAdapter;
import app.ads.EcpmHelper;
import app.ads.EmptyBiddingListener;
import app.ads.SdkInitializer;
import coroutine.CoroutineLauncher;
import coroutine.CoroutineScopeHolder;
import dispatch.DispatcherProvider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;

public final class BannerAdapter2 extends BaseAdAdapter {
  public String placementId = "";
  public String extraData = "";
  public String requestId = "";
  public TPBanner banner;
  public final AdEventReporter stateTracker = new AdEventReporter();
  public final AdLoadTask loader = new AdLoadTask(adFormat, AdConfig.TYPE_BANNER, 2);
  /**
   * Starts at 50 and is set back to 50 on every loadBanner call.
   */
  public float bannerHeight = 50f;
  public double price;

  public BannerAdapter2(BannerAdapterListener listener) {
    super(listener);
  }

  /**
   * useMultiBid is not read. With no context nothing is loaded and no error is reported, unlike
   * the null-context path inside loadBanner.
   */
  @Override
  public final void loadWithOptions(String placementId, boolean useMultiBid, HashMap headers) {
    Context context = SdkGlobals.getContext();

    if (context != null) {
      // The asset text is read only when EcpmHelper.shouldRequest allows it. Otherwise null is
      // passed, and loadBanner then skips setDefaultConfig.
      if (EcpmHelper.shouldRequest(placementId)) {
        String defaultConfig = EcpmHelper.readAssetText(context, placementId);

        loadBanner(placementId, headers, defaultConfig);
      } else {
        loadBanner(placementId, headers, null);
      }
    }
  }

  /**
   * headers must be non-null, since both lookups call get on it. prefetchedText may be null.
   */
  public final void loadBanner(String placementId, HashMap headers, String prefetchedText) {
    com.yandex.div.internal.util.b_2.h(placementId);
    this.placementId = placementId;

    Object object = headers.get("yhxx");
    String text;
    // Any non-null "yhxx" value is stored through toString. A missing value becomes "".
    if (object == null || (text = object.toString()) == null) {
      text = "";
    }
    this.extraData = text;
    object = headers.get("wbwe");
    // "wbwe" is kept only when it is a String. Any other type, or a missing value, gives an empty
    // requestId.
    object = object instanceof String ? (String) object : null;

    this.requestId = (String) (object == null ? "" : object);
    // When the loader refuses, the method returns with no banner built and no error reported.
    if (!this.loader.canLoad(placementId, this)) {
      return;
    }

    final Context context = SdkGlobals.getContext();

    if (context != null) {
      // Each call replaces the field that isNotReady, showBanner and destroy read.
      this.banner = new TPBanner(context);
      TPBanner _banner = this.banner;

      if (_banner != null) {
        if (prefetchedText != null) {
          // Text for which x_2.B returns true is dropped, so setDefaultConfig only gets text that
          // failed that check.
          if (kotlin.text.x_2.B(prefetchedText)) {
            prefetchedText = null;
          }

          if (prefetchedText != null) {
            _banner.setDefaultConfig(placementId, prefetchedText);
          }
        }
      }

      final HashMap<String, Object> publicParams = new HashMap<String, Object>();

      androidx.window.embedding.d_2.D(320, publicParams, "width", 50, "height");
      bannerHeight = 50f;
      _banner = this.banner;

      if (_banner != null) {
        _banner.setCustomParams(publicParams);
      }

      _banner = this.banner;

      if (_banner != null) {
        _banner.setAutoLoadCallback(true);
      }

      _banner = this.banner;

      if (_banner != null) {
        _banner.setAdListener(new BannerAdEventForwarder(this, placementId));
      }

      _banner = this.banner;

      if (_banner != null) {
        _banner.setAllAdLoadListener(new EmptyBiddingListener(0));
      }

      _banner = this.banner;

      if (_banner != null) {
        if (!_banner.isReady()) {
          removeCachedBanner();
        }
      }

      _banner = this.banner;

      if (_banner != null) {
        // Auto show is turned off, so the banner is displayed only through showBanner.
        _banner.closeAutoShow();
      }

      _banner = this.banner;

      if (_banner != null) {
        _banner.loadAd(placementId);
      }

      // The banner was just constructed, so this is non-null whenever a context exists. The -10008
      // error below is therefore reached only when the context is null.
      if (_banner != null) {
        return;
      }
    }

    notifyError(-10008, "ERROR_LOAD_NULL");
  }

  /**
   * The listener is detached before onDestroy so that the banner sends no further events to this
   * adapter. The field is then cleared.
   */
  @Override
  public final void destroy() {
    TPBanner _banner = this.banner;
    if (_banner != null) {
      _banner.setAdListener(null);
    }
    _banner = this.banner;
    if (_banner != null) {
      _banner.onDestroy();
    }
    this.banner = null;
  }

  // Drops this placement from the pending set of the hot initializer
  public final void removeCachedBanner() {
    // The initializer is looked up by type 22 and is changed only when it is a
    // HotAdapterInitializer. Any other result leaves everything as it is.
    final SdkInitializer initializer = AdServiceHelper.INSTANCE.getInstanceByType(22);
    if (initializer instanceof HotAdapterInitializer) {
      ((HotAdapterInitializer) initializer).pendingPlacements.remove(this.placementId);
    }
  }

  /**
   * Checking readiness has a side effect: a present but unready banner triggers removeCachedBanner
   * before the result is computed.
   */
  @Override
  public final boolean isNotReady() {
    TPBanner _banner = this.banner;

    if (_banner != null) {
      if (!_banner.isReady()) {
        this.removeCachedBanner();
      }
    }

    _banner = this.banner;
    return _banner == null || !_banner.isReady();
  }

  /**
   * Only checks that a banner exists, not that it is ready. Attaching to the container happens
   * later in BannerViewAttacher, so true means the attach was scheduled, not that it finished.
   */
  @Override
  public final boolean showBanner(Activity activity, ViewGroup container) {
    final TPBanner _banner = this.banner;

    if (_banner != null) {
      CoroutineLauncher.launch(CoroutineScopeHolder.INSTANCE, DispatcherProvider.dispatcher, null, new BannerViewAttacher(this, container, null), 2);
      return true;
    }

    return false;
  }

  /**
   * Leaves the banner alive; only destroy tears it down.
   */
  @Override
  public final void release() {
    this.removeCachedBanner();
  }
}
