/*
 * Forwards per-ad-source bidding and load callbacks to the adapter held in listener, using type to
 * pick its class: 0 splash, 1 banner, 2 interstitial, 3 native. In the bidding-filled and
 * bidding-fail callbacks any other value is treated as a reward loader. Attempt events act only
 * for types 0 and 2 and start bid or load tracking. Bidding-filled passes the eCPM and mapped
 * network id to onBidFilled, and bidding-fail passes the mapped id to the tracker. A network
 * mapped to id 4 with ad info present is handed to a coroutine instead of being applied at once.
 */
package com.mitavio.sdk;

import app.ads.BannerAd;
import app.ads.InterstitialAdapter2;
import app.ads.RewardAdLoader;
import app.ads.SplashAdAdapter;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopeHolder;
import app.util.DivViewUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public final class AdSourceStatusListener implements ATAdSourceStatusListener {
   /**
    * Fixed at construction; it must match the listener's class, since each case casts listener and
    * a mismatch throws ClassCastException.
    */
   public final int type;
   /**
    * Held as the base dispatcher type and cast per event to the adapter that type names.
    */
   public final AdEventDispatcher listener;

   public AdSourceStatusListener(int type, AdEventDispatcher listener, String extra) {
      this.type = type;
      this.listener = listener;
   }

   private void handleBidStart(ATAdInfo adInfo) {

   }

   private void handleBidEnd(ATAdInfo adInfo) {

   }

   private void handleBidError(ATAdInfo adInfo, AdError adError) {

   }

   private void handleLoadStart(ATAdInfo adInfo) {
   }

   private void handleLoadEnd(ATAdInfo adInfo) {
   }

   private void handleLoadError(ATAdInfo adInfo, AdError adError) {
   }

   private void handleShowStart(ATAdInfo adInfo) {
   }

   private void handleShowEnd(ATAdInfo adInfo) {
   }

   private void handleShowError(ATAdInfo adInfo, AdError adError) {
   }

   private void handleFillError(ATAdInfo adInfo, AdError adError) {
   }

   private void handleImpression(ATAdInfo adInfo) {

   }

   private void handleClick(ATAdInfo adInfo) {
   }

   private void handleClickError(ATAdInfo adInfo, AdError adError) {
   }

   private void handleReward(ATAdInfo adInfo) {
   }

   private void handleClose(ATAdInfo adInfo) {
   }

   private void handleDismiss(ATAdInfo adInfo) {
   }


   @Override
   public final void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
      // Only splash (0) and interstitial (2) start bid tracking; a null adInfo is ignored.
      switch (type) {
         case 0:
            if (adInfo != null) {
               String adSourceId = adInfo.getAdsourceId();
               // The raw network firm id goes to the tracker here, not the mapped one.
               int networkFirmId = adInfo.getNetworkFirmId();
               SplashAdAdapter splashAdAdapter = (SplashAdAdapter) this.listener;
               // For splash, the tracker gets the adapter's extraData field.
               String extraData = splashAdAdapter.extraData;
               splashAdAdapter.tracker.onBidStart(networkFirmId, adSourceId, extraData);
            }

            break;
         case 1:
            break;
         case 2:
            if (adInfo != null) {
               String adSourceId = adInfo.getAdsourceId();
               int networkFirmId = adInfo.getNetworkFirmId();
               InterstitialAdapter2 interstitialAdapter2 = (InterstitialAdapter2) this.listener;
               // For interstitial, the adapter's adSourceId field fills the extra-data slot, while
               // the event's own source id goes in the second argument.
               String extraData = interstitialAdapter2.adSourceId;
               interstitialAdapter2.tracker.onBidStart(networkFirmId, adSourceId, extraData);
            }

            break;
         case 3:
            break;
      }

   }

   @Override
   public final void onAdSourceAttempt(ATAdInfo adInfo) {
      switch (type) {
         case 0:
            if (adInfo != null) {
               // The mapped id only decides the route. Id 4 defers to
               // DelayedBidUpdateSuspendLambda; every other network starts load tracking at once,
               // with the raw firm id and a header-bidding flag that is true only for 1.
               int mappedNetworkId = DivViewUtils.mapNetworkFirmId(adInfo.getNetworkFirmId());
               SplashAdAdapter splashAdAdapter = (SplashAdAdapter) this.listener;
               if (mappedNetworkId == 4) {
                  CoroutineLauncher.launch(
                          CoroutineScopeHolder.INSTANCE,
                          null,
                          null,
                          new DelayedBidUpdateSuspendLambda(splashAdAdapter, adInfo, null), 3);
               } else {
                  boolean isHeaderBidding = adInfo.isHeaderBiddingAdsource() == 1;
                  String adSourceId = adInfo.getAdsourceId();
                  int networkFirmId = adInfo.getNetworkFirmId();
                  String extraData = splashAdAdapter.extraData;
                  splashAdAdapter.tracker.onLoadStart(networkFirmId, adSourceId, extraData, isHeaderBidding);
               }
            }

            break;
         case 1:
            break;
         case 2:
            if (adInfo != null) {
               int mappedNetworkId = DivViewUtils.mapNetworkFirmId(adInfo.getNetworkFirmId());
               InterstitialAdapter2 interstitialAdapter2 = (InterstitialAdapter2) this.listener;
               // Same routing as splash, with InterstitialLoadStartTask as the deferred path for
               // mapped id 4.
               if (mappedNetworkId == 4) {
                  CoroutineLauncher.launch(
                          CoroutineScopeHolder.INSTANCE,
                          null,
                          null,
                          new InterstitialLoadStartTask(interstitialAdapter2, adInfo, null), 3);
               } else {
                  boolean isHeaderBidding = adInfo.isHeaderBiddingAdsource() == 1;
                  String adSourceId = adInfo.getAdsourceId();
                  int networkFirmId = adInfo.getNetworkFirmId();
                  String extraData = interstitialAdapter2.adSourceId;
                  interstitialAdapter2.tracker.onLoadStart(networkFirmId, adSourceId, extraData, isHeaderBidding);
               }
            }

            break;
         case 3:
            break;
      }

   }

   @Override
   public final void onAdSourceBiddingFilled(ATAdInfo adInfo) {
      CoroutineScopeHolder n = CoroutineScopeHolder.INSTANCE;
      AdEventDispatcher target = this.listener;
      // eCPM reported when adInfo is null.
      double ecPM = 0.0;
      // Firm id mapped in place of a missing adInfo, so a null event still resolves to a network
      // id.
      int types = 26;
      switch (type) {
         case 0: {
            int network = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : types);
            SplashAdAdapter splashAdAdapter = (SplashAdAdapter) target;
            // With mapped id 4 and real ad info, the price is reported from a coroutine. With null
            // ad info this branch means the fallback 26 mapped to 4, so a zero price is reported
            // for network 4 at once.
            if (network == 4) {
               if (adInfo != null) {
                  CoroutineLauncher.launch(n, null, null, new SplashPriceReportSuspendLambda(splashAdAdapter, adInfo, null), 3);
               } else {
                  splashAdAdapter.onBidFilled(0.0, 4);
               }
            } else {
               // Any other network gets its eCPM directly, or 0.0 when adInfo is null.
               splashAdAdapter.onBidFilled(adInfo != null ? adInfo.getEcpm() : ecPM, network);
            }
            break;
         }
         case 1: {
            // network1 and network2 come from the same expression, so the branch test and the
            // reported id agree.
            int network2 = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : 26);
            int network1 = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : types);
            BannerAd bannerAd2 = (BannerAd) target;
            if (network1 == 4) {
               if (adInfo != null) {
                  CoroutineLauncher.launch(n, null, null, new BannerPriceDelayLambda(bannerAd2, adInfo, null), 3);
               } else {
                  bannerAd2.onBidFilled(0.0, 4);
               }
            } else {
               bannerAd2.onBidFilled(adInfo != null ? adInfo.getEcpm() : ecPM, network2);
            }
            break;
         }
         case 2: {
            int network = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : types);
            InterstitialAdapter2 interstitialAdapter2 = (InterstitialAdapter2) target;
            if (network == 4) {
               if (adInfo != null) {
                  CoroutineLauncher.launch(n, null, null, new DelayedNativeLambda(interstitialAdapter2, adInfo, null), 3);
               } else {
                  interstitialAdapter2.onBidFilled(0.0, 4);
               }
            } else {
               interstitialAdapter2.onBidFilled(adInfo != null ? adInfo.getEcpm() : ecPM, network);
            }
            break;
         }
         case 3: {
            int network = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : types);
            // Type 3 casts to NativeAdAdapter2 here and in the fail callback; the attempt
            // callbacks do nothing for it.
            NativeAdAdapter2 nativeAdAdapter2 = (NativeAdAdapter2) target;
            if (network == 4) {
               if (adInfo != null) {
                  CoroutineLauncher.launch(n, null, null, new NativeAdDelayTask(nativeAdAdapter2, adInfo, null), 3);
               } else {
                  nativeAdAdapter2.onBidFilled(0.0, 4);
               }
            } else {
               nativeAdAdapter2.onBidFilled(adInfo != null ? adInfo.getEcpm() : ecPM, network);
            }
            break;
         }
         default: {
            int network = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : types);
            // Any type other than 0 to 3 is treated as a reward loader.
            RewardAdLoader rewardAdLoader = (RewardAdLoader) target;
            if (network == 4) {
               if (adInfo != null) {
                  CoroutineLauncher.launch(n, null, null, new RewardVideoDelayTask(rewardAdLoader, adInfo, null), 3);
               } else {
                  rewardAdLoader.onBidFilled(0.0, 4);
               }
            } else {
               rewardAdLoader.onBidFilled(adInfo != null ? adInfo.getEcpm() : ecPM, network);
            }
            break;
         }
      }
   }

   @Override
   public final void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
      // Every case maps the firm id, or 26 when adInfo is null, and hands it to that adapter's
      // tracker.
      switch (this.type) {
         case 0: {
            int networkId = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : 26);
            ((SplashAdAdapter) this.listener).tracker.onBidFail(networkId);
            break;
         }
         case 1: {
            int networkId = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : 26);
            ((BannerAd) this.listener).tracker.onBidFail(networkId);
            break;
         }
         case 2: {
            int networkId = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : 26);
            ((InterstitialAdapter2) this.listener).tracker.onBidFail(networkId);
            break;
         }
         case 3: {
            int networkId = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : 26);
            ((NativeAdAdapter2) this.listener).tracker.onBidFail(networkId);
            break;
         }
         default: {
            int networkId = DivViewUtils.mapNetworkFirmId(adInfo != null ? adInfo.getNetworkFirmId() : 26);
            ((RewardAdLoader) this.listener).tracker.onBidFail(networkId);
            break;
         }
      }

   }

   /**
    * Load-filled and load-fail events reach no adapter; only bidding outcomes and attempts are
    * forwarded.
    */
   @Override
   public final void onAdSourceLoadFilled(ATAdInfo adInfo) {
   }

   @Override
   public final void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
   }
}
