/*
 * Starts a preload with a buffer of three at most once per ad source id, recording started ids
 * under this object's lock. On every call it also launches PreloadPollCoroutine with this
 * preloader, both ids and the caller's callback. Subclasses supply isPreloaded and startPreload.
 */
package com.mitavio.sdk;

import ads.EmptyPreloadCallback;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopeHolder;

import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;

import java.util.ArrayList;

public abstract class AdPreloader {
   /**
    * 15,000 ms, or 15 seconds.
    */
   public final long timeoutMs = 15_000L;

   public final ArrayList preloadedIds = new ArrayList();

   public final void preload(String adUnitId, String adSourceId, PreloadCallbackV2 preloadCallback) {
      synchronized (this) {
         if (!preloadedIds.contains(adSourceId)) {
            try {
               PreloadConfiguration config = new PreloadConfiguration.Builder(adSourceId).setBufferSize(3).build();
               EmptyPreloadCallback callback = new EmptyPreloadCallback();
               // The id is recorded only after startPreload returns, so a thrown exception leaves
               // it unrecorded and a later call tries again.
               startPreload(adSourceId, config, callback);
               preloadedIds.add(adSourceId);
            } catch (Exception e) {
            }
         }
      }
      CoroutineLauncher.launch(
              CoroutineScopeHolder.INSTANCE,
              null,
              null,
              new PreloadPollCoroutine(this, adSourceId, adUnitId, preloadCallback, null),
              3);
   }

   public abstract boolean isPreloaded(String id);

   public abstract boolean startPreload(String id, PreloadConfiguration config, EmptyPreloadCallback callback);
}
