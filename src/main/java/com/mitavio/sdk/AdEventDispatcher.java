/*
 * Forwards ad lifecycle events from an adapter to the single AdListener given at construction. The
 * listener is never replaced. Nine notify methods check the listener for null before calling it,
 * while load, notifyImpressionData, setPriority and notifyAdLoaded call it directly and throw on a
 * null listener. The closed flag is the only mutable state and makes the close report happen once.
 * Interstitial subclasses get extra steps: closing resets ActivityFinisher, and a loaded event can
 * launch a TimerScheduleLambda before the listener hears of it.
 */
package com.mitavio.sdk;

import android.app.Application;

import async.CoroutineLauncher;
import async.CoroutineScopeHolder;
import async.DispatcherProvider;
import mainthread.DefaultDispatcher;
import app.ads.ActivityFinisher;
import app.ads.AdListener;
import app.ads.BaseInterstitialAdapter;
import app.ads.PriceStep;
import scheduling.WorkerScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdEventDispatcher {
   public final AdListener listener;
   /**
    * Starts false and is set true by the first setPriority call. Nothing here sets it back, so a
    * dispatcher reports at most one close in its lifetime.
    */
   public final AtomicBoolean closed;

   public AdEventDispatcher(AdListener listener) {
      this.listener = listener;
      this.closed = new AtomicBoolean(false);
   }

   /**
    * Static helper that reports a revenue of 0.0 through the given dispatcher's listener; passing
    * a null dispatcher throws NullPointerException.
    */
   public static void zeroRevenue(AdEventDispatcher dispatcher) {
      dispatcher.notifyRevenue(0.0D);
   }

   public final void load() {
      if (this instanceof BaseInterstitialAdapter) {
         boolean finishOnDestroy = ActivityFinisher.finishOnDestroy;
         Application application = AppContext.application;
      }

      // Unlike most notify methods there is no null check here, so a dispatcher built with a null
      // listener throws on this call.
      this.listener.onAdClicked();
   }

   public final void notifyPrice(double price) {
      AdListener listener = this.listener;
      if (listener != null) {
         listener.onPrice(price);
      }
   }

   public final void notifyBidResult(double price, int type) {
      AdListener listener = this.listener;
      if (listener != null) {
         listener.onBidResult(price, type);
      }
   }

   public final void notifyError(int code, String message) {
      AdListener listener = this.listener;
      if (listener != null) {
         listener.onError(code, message);
      }
   }

   public final void notifyImpressionData(PriceStep step) {
      // No null check, so a null listener throws here, unlike notifyPrice and the other guarded
      // notify methods.
      this.listener.onImpressionData(step);
   }

   public final void notifyAdInfo(String info) {
      AdListener listener = this.listener;
      if (listener != null) {
         listener.onAdInfo(info);
      }
   }

   public final void notifyShown() {
      AdListener listener = this.listener;
      if (listener != null) {
         listener.onShown();
      }
   }

   public final void notifyRevenue(double revenue) {
      AdListener listener = this.listener;
      if (listener != null) {
         listener.onRevenue(revenue);
      }
   }

   // Reports the close only once per dispatcher.
   public final void setPriority(int reason) {
      AtomicBoolean closed = this.closed;
      if (closed.get()) {
         return;
      }

      // The flag is set before the reset and the listener call, so a nested call made from inside
      // onClosed returns at the check above instead of reporting twice.
      closed.set(true);
      if (this instanceof BaseInterstitialAdapter) {
         ActivityFinisher.reset();
      }

      this.listener.onClosed(reason);
   }

   public final void notifyShowError(int code, String message) {
      AdListener listener = this.listener;
      if (listener != null) {
         listener.onShowError(code, message);
      }
   }

   public final void notifyAdLoaded() {
      if (this instanceof BaseInterstitialAdapter) {
         boolean finishOnDestroy = ActivityFinisher.finishOnDestroy;
         // An interstitial launches the timer coroutine on the default dispatcher only when
         // AppContext.hasTimeout() is true. The launch call returns before onAdLoaded is sent, so
         // the timer starts no later than the listener hears of the load.
         if (AppContext.hasTimeout()) {
            CoroutineScopeHolder scope = CoroutineScopeHolder.scope;
            WorkerScheduler defaultScheduler = DispatcherProvider.defaultScheduler;
            CoroutineLauncher.launch(scope, DefaultDispatcher.dispatcher, null, new TimerScheduleLambda(this, null), 2);
         }
      }

      this.listener.onAdLoaded();
   }

   public final void notifyLoadFailed(int code) {
      AdListener listener = this.listener;
      if (listener != null) {
         listener.onLoadFailed(code);
      }
   }

   public final void notifyLoadSuccess(int code) {
      AdListener listener = this.listener;
      if (listener != null) {
         listener.onLoadSuccess(code);
      }
   }
}
