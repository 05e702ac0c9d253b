/*
 * Application lifecycle callbacks that run in one of two modes fixed by the constructor. In mode 0
 * they mirror the activity lifecycle into the shared AppState: created activities go on
 * activityStack, ad activities also on adActivityStack with a flag in adActivityFlags, the resumed
 * activity is held by a weak reference, and a started counter plus the paused flag decide when
 * foreground turns false. In mode 1 the state is a weakly keyed set of launch intents, so each
 * intent's notification analytics are logged once per activity creation. Neither mode does
 * anything until the instance is registered with the Application.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.Stack;
import java.util.WeakHashMap;

import analytics.AnalyticsBridge;
import analytics.AnalyticsBridgeImpl;
import messaging.MessagingEvents;
import origins.OriginRules;
import platform.ComponentHost;

// Mode 0 keeps the shared AppState up to date; mode 1 reports notification opens from activity intents.
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Any value other than 0 takes the default branches, which hold the mode-1 behavior.
     */
    public final int mode;
    /**
     * Either an AppState (mode 0) or a Set of Intents (mode 1); every callback casts it according
     * to mode, so the constructor and the mode must stay paired.
     */
    public final Object state;

    public ActivityTracker(AppState appState) {
        this.mode = 0;
        this.state = appState;
    }

    /**
     * Intents are keys of a WeakHashMap, so an intent no longer reachable elsewhere drops out of
     * the set without an explicit remove.
     */
    public ActivityTracker() {
        this.mode = 1;
        this.state = Collections.newSetFromMap(new WeakHashMap());
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.mode) {
            default: {
                Intent intent = activity.getIntent();
                // add returns false for an intent already in the set, so a re-created activity
                // that still carries the same Intent object is not logged twice; Intent does not
                // override equals, so the set compares by identity.
                if (intent == null || !((Set) this.state).add(intent)) break;
                // On API level 25 and lower the logging is posted to the main looper instead of
                // running inline; from 26 on it runs immediately inside onActivityCreated.
                if (Build.VERSION.SDK_INT <= 25) {
                    new Handler(Looper.getMainLooper()).post(new com.applovin.impl.sdk.nativeAd.e(9, this, intent));
                    break;
                }
                ActivityTracker.logNotificationAnalytics(intent);
                break;
            }
            // Ad activities get a true flag at creation, the same value onActivityPaused sets;
            // onActivityResumed is the only place it becomes false.
            case 0: {
                AppState appState = (AppState)this.state;
                ((Stack)appState.activityStack).add(activity);
                if (!ActivityTracker.isAdActivity(activity)) break;
                ((Stack)appState.adActivityStack).add(activity);
                ((HashMap)appState.adActivityFlags).put(activity, true);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            default: {
                break;
            }
            // Removes the activity from all three collections; Stack.remove and HashMap.remove do
            // nothing when it is absent, so non-ad activities need no separate path.
            case 0: {
                AppState appState = (AppState)this.state;
                ((Stack)appState.activityStack).remove(activity);
                ((Stack)appState.adActivityStack).remove(activity);
                ((HashMap)appState.adActivityFlags).remove(activity);
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            default: {
                // Only a finishing activity releases its intent; a configuration change pauses
                // without finishing, so the intent stays in the set and the re-created activity is
                // not logged again.
                if (!activity.isFinishing()) break;
                ((Set)this.state).remove((Object)activity.getIntent());
                break;
            }
            case 0: {
                // paused is set here and cleared only on resume; onActivityStopped needs it true
                // to decide that the app has left the foreground.
                AppState appState = (AppState)this.state;
                appState.paused = true;
                WeakReference weakReference = (WeakReference) appState.currentActivityRef;
                // clear() empties the reference for anything else still holding the same
                // WeakReference object before the field is dropped.
                if (weakReference != null) {
                    weakReference.clear();
                }
                if (ActivityTracker.isAdActivity(activity)) {
                    ((HashMap)appState.adActivityFlags).put(activity, true);
                }
                appState.currentActivityRef = null;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            default: {
                break;
            }
            case 0: {
                AppState appState = (AppState)this.state;
                appState.paused = false;
                // An activity created before this tracker was registered is first seen here, so it
                // is added to activityStack on resume; ad activities found this way are not added
                // to adActivityStack.
                if (!((Stack)appState.activityStack).contains(activity)) {
                    ((Stack)appState.activityStack).add(activity);
                }
                if (ActivityTracker.isAdActivity(activity)) {
                    ((HashMap)appState.adActivityFlags).put(activity, false);
                }
                WeakReference weakReference = (WeakReference) appState.currentActivityRef;
                // The old reference is cleared and replaced, so currentActivityRef names the last
                // resumed activity until the next pause sets it to null.
                if (weakReference != null) {
                    weakReference.clear();
                    appState.currentActivityRef = null;
                }
                appState.currentActivityRef = new WeakReference(activity);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Saving instance state needs no action in either mode.
        switch (this.mode) {
            default: {
                return;
            }
            case 0: 
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            default: {
                break;
            }
            case 0: {
                AppState appState = (AppState)this.state;
                // startedCount counts activities between onStart and onStop, and foreground turns
                // true on every start.
                ++appState.startedCount;
                boolean wasForeground = appState.foreground;
                appState.foreground = true;
                if (wasForeground) break;
                Application application = com.mitavio.sdk.o0_2.a;
                boolean finishOnDestroy = ActivityFinisher.finishOnDestroy;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            default: {
                break;
            }
            case 0: {
                AppState appState = (AppState)this.state;
                // Clamped at 0 so a stop for an activity started before registration cannot drive
                // the count negative.
                if (--appState.startedCount < 0) {
                    appState.startedCount = 0;
                }
                // Foreground ends only when nothing is started and the last step seen was a pause.
                // E.g. moving from A to B: A pauses, B starts (count 2) and resumes (paused
                // false), A stops (count 1), foreground stays true; pressing Home pauses then
                // stops B (count 0, paused true), so foreground becomes false.
                if (appState.startedCount != 0 || !appState.foreground || !appState.paused) break;
                appState.foreground = false;
            }
        }
    }

    /**
     * Logs a notification open from the intent's extras; everything depends on the
     * gcm.n.analytics_data bundle, and a RuntimeException while reading extras is logged and
     * treated as no bundle, so nothing further is logged.
     */
    public static void logNotificationAnalytics(Intent intent) {
        Bundle analyticsData = null;
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                analyticsData = extras.getBundle("gcm.n.analytics_data");
            }
        }
        catch (RuntimeException runtimeException) {
            Log.w((String)"FirebaseMessaging", (String)"Failed trying to get analytics data from Intent extras.", (Throwable)runtimeException);
        }
        // Only bundles with google.c.a.e equal to "1" are processed; a missing key or any other
        // value ends the method without logging.
        boolean bl = analyticsData == null ? false : "1".equals(analyticsData.getString("google.c.a.e"));
        if (bl) {
            // With google.c.a.tc equal to "1", the campaign id from google.c.a.c_id is stored as
            // user property _ln under origin fcm when OriginRules allows both, and a _cmp event
            // with source, medium and campaign is logged even if the user property was refused.
            if (analyticsData != null && "1".equals(analyticsData.getString("google.c.a.tc"))) {
                AnalyticsBridge analyticsBridge = (AnalyticsBridge) ComponentHost.getInstance().get(AnalyticsBridge.class);
                if (Log.isLoggable((String)"FirebaseMessaging", (int)3)) {
                    Log.d((String)"FirebaseMessaging", (String)"Received event with track-conversion=true. Setting user property and reengagement event");
                }
                if (analyticsBridge != null) {
                    String campaignId = analyticsData.getString("google.c.a.c_id");
                    // Requires the registered AnalyticsBridge to be an AnalyticsBridgeImpl, since
                    // measurementSdk and this logEvent are reached through that cast.
                    AnalyticsBridgeImpl bridgeImpl = (AnalyticsBridgeImpl)analyticsBridge;
                    if (OriginRules.isAllowedOrigin("fcm") && OriginRules.isAllowedUserProperty("fcm", "_ln")) {
                        bridgeImpl.measurementSdk.setUserProperty("fcm", "_ln", campaignId);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "Firebase");
                    bundle.putString("medium", "notification");
                    bundle.putString("campaign", campaignId);
                    bridgeImpl.logEvent("fcm", "_cmp", bundle);
                } else {
                    Log.w((String)"FirebaseMessaging", (String)"Unable to set user property for conversion tracking:  analytics library is missing");
                }
            } else if (Log.isLoggable((String)"FirebaseMessaging", (int)3)) {
                Log.d((String)"FirebaseMessaging", (String)"Received event with track-conversion=false. Do not set user property");
            }
            // The _no event is logged for every bundle that passed the google.c.a.e check, whether
            // or not conversion tracking applied.
            MessagingEvents.logToScion(analyticsData, "_no");
        }
    }

    // True for activities that belong to a known ad SDK.
    public static boolean isAdActivity(Activity activity) {
        // Matching is by substring of the fully qualified class name, so any name containing one
        // of these strings counts, while a subclass declared in another package does not, even if
        // it extends an activity from that list.
        String name = activity.getClass().getName();
        return name.contains("com.google.android.gms.ads") || name.contains("com.facebook.ads") || name.contains("com.bytedance.sdk.openadsdk.activity") || name.contains("com.anythink.basead.ui") || name.contains("com.anythink.expressad.reward.player") || name.contains("sg.bigo.ads.api") || name.contains("com.mbridge.msdk.activity") || name.contains("com.mbridge.msdk.reward.player") || name.contains("com.tradplus.ads.mgr.interstitial.views") || name.contains("com.tp.adx.sdk.ui") || name.contains("com.vungle.ads.internal.ui") || name.contains("com.applovin.adview") || name.contains("com.unity3d.services.ads.adunit") || name.contains("com.unity3d.ads.adplayer") || name.contains("com.inmobi.ads.rendering") || name.contains("com.yandex.mobile.ads.common") || name.contains("com.chartboost.sdk") || name.contains("com.chartboost_helium.sdk") || name.contains("com.amazon.aps.ads.activity") || name.contains("com.appnext.ads.interstitial") || name.contains("com.appnext.ads.fullscreen") || name.contains("com.ironsource.sdk.controller") || name.contains("com.explorestack.iab") || name.contains("com.my.target.common") || name.contains("com.smaato.sdk") || name.contains("com.startapp.sdk") || name.contains("com.tapjoy.TJAdUnitActivity") || name.contains("com.tapjoy.TJContentActivity") || name.contains("com.fyber.inneractive.sdk.activities");
    }

    private void onLegacyPaused(Activity activity) {
    }

    private void onLegacyResumed(Activity activity) {
    }

    private void onLegacyCreated(Activity activity, Bundle bundle) {
    }

    private void onLegacySaved(Activity activity, Bundle bundle) {
    }

    private void onLegacyStarted(Activity activity) {
    }

    private void onLegacyStopped(Activity activity) {
    }
}
