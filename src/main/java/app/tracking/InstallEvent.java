/*
 * Builds the install entry that RegisterEvent embeds: the app's first install time, its installer
 * package, a nonce and a timestamp.
 */
package app.tracking;

import android.content.Context;

import com.google.gson.JsonObject;

import app.util3.ServerClock;
import com.yandex.div.internal.util.b_2;

/**
 * Install payload: first install time and installer source.
 */
public abstract class InstallEvent extends Event {

    public static JsonObject buildInstallPayload(Context context) {
        JsonObject payload = new JsonObject();
        payload.addProperty("o4tc", "install");
        String pkg = b_2.C(context);

        long installedAt = 0L;
        try {
            // If the lookup fails, 0 is sent as the install time.
            installedAt = context.getPackageManager().getPackageInfo(pkg, 0).firstInstallTime;
        } catch (Throwable ignored) {
        }
        payload.addProperty("jciw", installedAt);

        String installer = null;
        try {
            installer = context.getPackageManager().getInstallerPackageName(pkg);
        } catch (Throwable ignored) {
        }
        // A missing installer is sent as an empty string rather than JSON null.
        payload.addProperty("zj30", installer == null ? "" : installer);

        addCommonFields(payload, ServerClock.now());
        return payload;
    }
}
