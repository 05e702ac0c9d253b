/*
 * Drives the Google User Messaging Platform consent flow for an activity. Three methods only start
 * a consent info update, one of them with debug settings, and hand the outcome to callback
 * objects. The requestAds methods first ask canRequestAds. If ads are allowed they save
 * preferences, call onAdShown and return true; otherwise they start an update routed through a
 * ConsentFlowHandler built with a mode number and return false. showConsentFormIfRequired launches
 * the form and reports the permission state as it stands when the call returns. UMP's update and
 * form calls are asynchronous, so a false return only means consent was not yet available.
 */
package com.mitavio.sdk;

import async.CoroutineLauncher;
import async.CoroutineScopeHolder;
import ad.bridge.AdCallbackBridge;
import callbacks.ConsentFailureCallback;
import consent.ConsentErrorCallback;
import app.listeners.ListenerAdapter;
import app.ads.AdLifecycleCallback;
import app.ads.ConsentDismissListener;
import mediation.ConsentFlowHandler;
import options.ConsentFlag;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.jetbrains.annotations.NotNull;

public abstract class ConsentHelper {
   public static String consentTestId = "";

   /**
    * Geography 1 is UMP's EEA debug setting, so the device whose hashed id is testId is treated as
    * in the EEA. The outcome goes to ConsentErrorCallback instances built with 2 for success and 3
    * for failure.
    */
   public static final void requestConsentDebug(@NotNull Activity activity, @NotNull String testId, AdLifecycleCallback onInitializationComplete) {
      ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
      ConsentDebugSettings debugSettings = (new ConsentDebugSettings.Builder(activity)).setDebugGeography(1).addTestDeviceHashedId(testId).build();
      ConsentRequestParameters params = (new ConsentRequestParameters.Builder()).setConsentDebugSettings(debugSettings).build();
      ConsentErrorCallback successListener = new ConsentErrorCallback(2);
      ConsentErrorCallback failureListener = new ConsentErrorCallback(3);
      consentInformation.requestConsentInfoUpdate(activity, params, successListener, failureListener);
   }

   /**
    * Same request as requestConsentDebug but with default parameters, so real geography applies.
    */
   public static final void requestConsentInfo(@NotNull Activity activity, AdLifecycleCallback onInitializationComplete) {
      ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
      ConsentRequestParameters params = (new ConsentRequestParameters.Builder()).build();
      ConsentErrorCallback successListener = new ConsentErrorCallback(2);
      ConsentErrorCallback failureListener = new ConsentErrorCallback(3);
      consentInformation.requestConsentInfoUpdate(activity, params, successListener, failureListener);
   }

   /**
    * The ConsentInformation comes from the bridge's secondary object rather than from
    * UserMessagingPlatform directly. Both the success and failure paths feed a handler built with
    * mode 1.
    */
   public static final void requestConsentUpdate(@NotNull Activity activity, AdLifecycleCallback onInitializationComplete) {
      AdCallbackBridge bridge = new AdCallbackBridge(activity);
      ConsentFlowHandler handler = new ConsentFlowHandler(bridge, activity, 1);
      ConsentRequestParameters params = (new ConsentRequestParameters.Builder()).build();
      ListenerAdapter listener = new ListenerAdapter(3, bridge, handler);
      ConsentFailureCallback failureListener = new ConsentFailureCallback(handler, 2);
      ((ConsentInformation)bridge.secondary).requestConsentInfoUpdate(activity, params, listener, failureListener);
   }

   /**
    * Only launches ConsentPrefsTask with the default preferences and returns, so the preferences
    * may not be written yet when callers continue.
    */
   public static void saveConsentPreferences(Activity activity) {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
      CoroutineLauncher.launch(CoroutineScopeHolder.scope, null, null, new ConsentPrefsTask(prefs, null), 3);
   }

   public static final boolean requestAdsIfConsented(@NotNull Activity activity, ConsentFlag consentFlag, AdLifecycleCallback onInitializationComplete) {
      AdCallbackBridge bridge = new AdCallbackBridge(activity);
      ConsentInformation consentInformation = (ConsentInformation)bridge.secondary;
      // When ads are already allowed, no update request is made; preferences are saved and
      // onAdShown fires synchronously.
      if (consentInformation.canRequestAds()) {
         saveConsentPreferences(activity);
         if (onInitializationComplete != null) {
            onInitializationComplete.onAdShown();
         }

         return true;
      }

      // On the false path the callback is not called here; the outcome goes to a handler built
      // with mode 0.
      ConsentFlowHandler handler = new ConsentFlowHandler(bridge, activity, 0);
      consentInformation.requestConsentInfoUpdate(activity, (new ConsentRequestParameters.Builder()).build(), new ListenerAdapter(3, bridge, handler), new ConsentFailureCallback(handler, 2));
      return false;
   }

   public static final boolean requestAdsWithDebugId(@NotNull Activity activity, @NotNull String testId, ConsentFlag consentFlag, AdLifecycleCallback onInitializationComplete) {
      AdCallbackBridge bridge = new AdCallbackBridge(activity);
      ConsentInformation consentInformation = (ConsentInformation)bridge.secondary;
      if (consentInformation.canRequestAds()) {
         saveConsentPreferences(activity);
         if (onInitializationComplete != null) {
            onInitializationComplete.onAdShown();
         }

         return true;
      }

      // Mirrors requestAdsIfConsented but uses handler mode 3, listener mode 4, failure mode 3,
      // and the EEA debug settings for testId.
      ConsentFlowHandler handler = new ConsentFlowHandler(bridge, activity, 3);
      ConsentDebugSettings debugSettings = (new ConsentDebugSettings.Builder(activity)).setDebugGeography(1).addTestDeviceHashedId(testId).build();
      ConsentRequestParameters params = (new ConsentRequestParameters.Builder()).setConsentDebugSettings(debugSettings).build();
      consentInformation.requestConsentInfoUpdate(activity, params, new ListenerAdapter(4, bridge, handler), new ConsentFailureCallback(handler, 3));
      return false;
   }

   public static final int getConsentStatus2(@NotNull Activity activity) {
      // Returns UMP's integer consent status as cached for this device.
      return UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
   }

   public static final boolean showConsentFormIfRequired(@NotNull Activity activity, AdLifecycleCallback onInitializationComplete) {
      AdCallbackBridge bridge = new AdCallbackBridge(activity);
      ConsentFlowHandler handler = new ConsentFlowHandler(bridge, activity, 2);
      ConsentInformation consentInformation = (ConsentInformation)bridge.secondary;
      // onAdClosed is called before the form is requested whenever ads cannot yet be requested.
      if (!consentInformation.canRequestAds() && onInitializationComplete != null) {
         onInitializationComplete.onAdClosed();
      }

      UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(handler, 0));
      // canRequestAds is read again right after the asynchronous form call, so it reflects the
      // state at that moment. For a user without consent, onAdClosed fires, the form is launched,
      // and false is returned; the dismissal reaches ConsentDismissListener later.
      if (consentInformation.canRequestAds()) {
         if (onInitializationComplete != null) {
            onInitializationComplete.onAdShown();
         }

         return true;
      }

      return false;
   }
}
