/*
 * Reads facts about the running app from Android's package and activity managers: whether a
 * package is installed, the current process name, whether the app is in the foreground, and its
 * version code, version name and first install time. The three version fields are cached
 * statically. Each getter calls getVersionInfo only while its own field still holds the zero or
 * empty default, so after one successful lookup later calls skip the package manager.
 */
package com.evdanor.scanner.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

public class AppUtil {

    /**
     * Zero and the empty string mean "not loaded yet". A real version code or install time of 0
     * therefore triggers a fresh lookup on every call.
     */
    private static int AppVersionCode;
    private static String AppVersionName = "";
    private static long AppInstallTime;

    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // An unknown package throws NameNotFoundException, which maps to false. The flag
            // widens the lookup to packages the system still tracks after an uninstall that kept
            // their data.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Context getAppContext(Context context) {
        // A null input gives null. A context without an application context is returned as it is.
        Context appContext = context != null ? context.getApplicationContext() : null;
        return appContext != null ? appContext : context;
    }

    public static long getAppInstallTime(Context context) {
        if(AppInstallTime == 0){
            getVersionInfo(context);
        }
        return AppInstallTime;
    }

    public static String getCurProcessName(Context context) {
        // On API 28 and above the name comes straight from Application.getProcessName. An error or
        // an empty result falls through to scanning the running processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                String packageName = Application.getProcessName();
                if (!TextUtils.isEmpty(packageName)) {
                    return packageName;
                }
            } catch (Throwable e) {
            }
        }
        try {
            int pid = android.os.Process.myPid();
            // A null context or a null process list throws inside the try, and that ends in null.
            for (ActivityManager.RunningAppProcessInfo appProcess : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (appProcess != null && appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            return null;
        } catch (Exception e3) {
        }
        return null;
    }

    public static int getVersionCode(Context context) {
        if(AppVersionCode == 0){
            getVersionInfo(context);
        }
        return AppVersionCode;
    }

    private static void getVersionInfo(Context context) {
        if (context != null) {
            try {
                // Any lookup failure, or a null context, leaves the caches as they were and is
                // ignored.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Fills only fields still at their default, so a cached code or name is never
                // overwritten. The install time, however, is rewritten on every call.
                if (AppVersionCode == 0 && packageInfo.versionCode != 0) {
                    AppVersionCode = packageInfo.versionCode;
                }
                if (TextUtils.isEmpty(AppVersionName) && !TextUtils.isEmpty(packageInfo.versionName)) {
                    AppVersionName = packageInfo.versionName;
                }
                AppInstallTime = packageInfo.firstInstallTime;
            } catch (Throwable th) {
            }
        }
    }

    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(AppVersionName)) {
            getVersionInfo(context);
        }
        return AppVersionName;
    }

    public static boolean isAppOnForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // The activity manager may return null here, which counts as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcesses) {
            // Only a process named exactly like the package counts, so a secondary process whose
            // name has a suffix never makes this true.
            if (runningAppProcessInfo != null && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcessInfo.processName != null && runningAppProcessInfo.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
