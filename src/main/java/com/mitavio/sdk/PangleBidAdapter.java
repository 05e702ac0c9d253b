/*
 * An SdkInitializer for Pangle's PAGSdk. It fills auction macros in notification URL templates and
 * starts SDK initialization. formatPrice and formatRevenue perform the same four replacements with
 * a loss value of "0", while buildBidRequest picks a loss code from the LossReason. Initialization
 * reports at once if PAGSdk is already up and otherwise runs a PangleInitCoroutine on the IO
 * scheduler.
 */
package com.mitavio.sdk;

import async.CoroutineLauncher;
import async.CoroutineScopeHolder;
import async.DispatcherProvider;
import app.ads.InitCallbackAdapter;
import app.ads.SdkInitializer;
import scheduling.IoScheduler;
import scheduling.WorkerScheduler;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import kotlin.text.StringsKt;

public final class PangleBidAdapter extends SdkInitializer {
   public int pendingBidCount;

   @Override
   public final String formatPrice(double price, String template) {
      // Replacements are case-sensitive. For example, price 1.5 and template
      // "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" give "p=1.5&l=0".
      String priceText = String.valueOf(price);
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "${AUCTION_PRICE}", priceText, false),
            "${MIN_BID_TO_WIN}", priceText, false), "${AUCTION_LOSS}", "0", false), "${AUCTION_BID_TO_WIN}", priceText, false);
   }

   @Override
   public final String buildBidRequest(String template, double price, LossReason reason) {
      if (template == null) {
         return "";
      }

      // Loss code substituted for ${AUCTION_LOSS}.
      int lossCode = reason == LossReason.LOST_TO_HIGHER_BIDDER ? 102 : reason == LossReason.INTERNAL ? 9 : 2;
      String priceText = String.valueOf(price);
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "${AUCTION_PRICE}", priceText, false),
            "${MIN_BID_TO_WIN}", priceText, false), "${AUCTION_LOSS}", String.valueOf(lossCode), false), "${AUCTION_BID_TO_WIN}",
            priceText, false);
   }

   @Override
   public final void startInit(InitCallbackAdapter callback) {
      // An already-initialized SDK is reported as success with an empty message on the calling
      // thread, and no coroutine is launched.
      if (PAGSdk.isInitSuccess()) {
         callback.owner.onInitResult(true, "");
      } else {
         CoroutineScopeHolder scope = CoroutineScopeHolder.scope;
         WorkerScheduler defaultScheduler = DispatcherProvider.defaultScheduler;
         CoroutineLauncher.launch(scope, IoScheduler.INSTANCE, null, new PangleInitCoroutine(callback, this, null), 2);
      }
   }

   @Override
   public final String formatRevenue(double price, String template) {
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "${AUCTION_PRICE}",
            String.valueOf(price), false), "${MIN_BID_TO_WIN}", String.valueOf(price), false), "${AUCTION_LOSS}", "0",
            false), "${AUCTION_BID_TO_WIN}", String.valueOf(price), false);
   }

   @Override
   public final String getSdkVersion() {
      // Despite the method name, the value returned is PAGSdk's bidding token, or null until
      // initialization has succeeded.
      if (PAGSdk.isInitSuccess()) {
         return PAGSdk.getBiddingToken();
      }

      return null;
   }
}
