/*
 * Static wrappers around Android APIs that need newer platform levels: typed Parcelable reads,
 * flag-object package queries and back-invoked callbacks. Callers must check the SDK level before
 * calling them.
 */
package com.facebook.ads;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;

import com.evdanor.scanner.ui.weather.model.City;

public abstract class a_2 {
    /**
     * Looks up the system package named "android"; this throws NameNotFoundException if it can't
     * be found.
     */
    public static PackageInfo b(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("android", packageInfoFlags);
    }

    public static PackageManager.ComponentInfoFlags c() {
        return PackageManager.ComponentInfoFlags.of(8);
    }

    public static Object i(Intent intent) {
        // Yields null if the extra is missing or is not a Messenger.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object j(Bundle bundle) {
        // Each City getter reads its own key and yields null if that key is missing.
        return bundle.getParcelable("key_city_1", City.class);
    }

    public static void o(OnBackInvokedDispatcher onBackInvokedDispatcher, android.window.OnBackInvokedCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static Object p(Bundle bundle) {
        return bundle.getParcelable("key_city_2", City.class);
    }

    public static Object r(Bundle bundle) {
        return bundle.getParcelable("key_city_selecct", City.class);
    }
}
