/*
 * Rates the device as LOW, MID or HIGH from its shorter screen side, its Android version and its
 * total memory. The result is computed on the first call and then kept in a static field. isLowEnd
 * reads the same cached result.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.mitavio.sdk.d4$a;

public abstract class DeviceLevel {
    public static final d4$a defaultLevel = d4$app.util2.MID;

    /**
     * Null until getDeviceLevel first runs to completion; after that it is returned directly by
     * every call.
     */
    public static d4$a cachedLevel;

    public static d4$a getDeviceLevel() {
        double memoryGb;
        d4$a level = defaultLevel;
        d4$a cached = cachedLevel;
        if (cached != null) {
            return cached;
        }
        try {
            Context context = com.mitavio.sdk.o0_2.e();
            // Without an application context, the default MID is cached, so later calls keep
            // returning MID even if a context becomes available.
            if (context == null) {
                cachedLevel = level;
                return level;
            }
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int minDimension = Math.min(metrics.widthPixels, metrics.heightPixels);

            // Only the shorter side counts, so orientation makes no difference. A 1280x600 screen
            // gives 600 and is LOW; 1920x1080 gives 1080 and goes on to the memory check. API
            // levels below 26 are also LOW.
            if (minDimension < 720 || Build.VERSION.SDK_INT < 26) {
                level = d4$app.util2.LOW;
            } else {
                Object service = context.getSystemService("activity");
                ActivityManager manager = service instanceof ActivityManager ? (ActivityManager) service : null;
                if (manager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    manager.getMemoryInfo(memoryInfo);
                    // Converts bytes to GiB: 4 294 967 296 / 1 073 741 824 = 4.0, which falls in
                    // the MID range of 3 up to but not including 7.
                    memoryGb = (double) memoryInfo.totalMem / (double) 1073741824L;
                } else {
                    // Without an ActivityManager, memory counts as 0, which makes the device LOW.
                    memoryGb = 0.0;
                }
                if (memoryGb < 3.0) {
                    level = d4$app.util2.LOW;
                } else if (memoryGb < 7.0) {
                    level = d4$app.util2.MID;
                } else {
                    level = d4$app.util2.HIGH;
                }
            }
        } catch (Exception ignored) {
        }
        // Reached on success and after any exception. In both cases the level found so far, MID
        // unless already changed, is cached.
        cachedLevel = level;
        return level;
    }

    public static boolean isLowEnd() {
        return getDeviceLevel() == d4$app.util2.LOW;
    }
}
