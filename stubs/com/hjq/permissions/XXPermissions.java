// Stand-in for com.hjq.permissions.XXPermissions (XXPermissions, JitPack only, not served):
// with(activity/fragment/context).permission(...).request(callback), isGranted and
// startPermissionActivity. Grants are read with ContextCompat.checkSelfPermission (overlay: the
// Settings check; notifications before Android 13: whether notifications are enabled). A request
// for permissions not yet granted shows the system dialog through a view-less fragment on the
// activity; without a FragmentActivity nothing can be asked and the missing ones are reported
// denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final Fragment fragment;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getContext(), fragment);
    }

    public XXPermissions permission(String... names) {
        if (names != null) {
            permissions.addAll(Arrays.asList(names));
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (callback == null || context == null) {
            return;
        }
        String[] asked = permissions.toArray(new String[0]);
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String p : asked) {
            (isGranted(context, p) ? granted : missing).add(p);
        }
        Activity activity = fragment != null ? fragment.getActivity() : findActivity(context);
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        // the overlay permission has no dialog: it stays denied until the settings page grants it
        List<String> dialog = new ArrayList<>(missing);
        // Here the overlay permission is only reported denied; the XXPermissions library itself
        // opens the overlay settings page during request for such special permissions, which this
        // stub never does.
        dialog.remove(Permission.SYSTEM_ALERT_WINDOW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            dialog.remove(Permission.POST_NOTIFICATIONS);
        }
        if (dialog.isEmpty() || !(activity instanceof FragmentActivity)
                || activity.isFinishing() || activity.isDestroyed()) {
            deliver(activity, callback, granted, missing);
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm.isDestroyed()) {
            deliver(activity, callback, granted, missing);
            return;
        }
        PermissionRequestFragment f = new PermissionRequestFragment();
        f.setRequest(asked, callback);
        fm.beginTransaction().add(f, "XXPermissions.request").commitAllowingStateLoss();
    }

    /** onGranted when all are granted, else onGranted for the granted part (if any) and onDenied. */
    static void deliver(Activity activity, OnPermissionCallback callback, List<String> granted,
                        List<String> denied) {
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        boolean never = false;
        if (activity != null) {
            for (String p : denied) {
                if (!Permission.SYSTEM_ALERT_WINDOW.equals(p)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    never = true;
                }
            }
        }
        callback.onDenied(denied, never);
    }

    public static boolean isGranted(Context context, String... names) {
        if (names == null) {
            return true;
        }
        for (String p : names) {
            if (!isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String name) {
        if (Permission.SYSTEM_ALERT_WINDOW.equals(name)) {
            return Settings.canDrawOverlays(context);
        }
        if (Permission.POST_NOTIFICATIONS.equals(name) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the system page where the first named permission can be granted by hand. */
    public static void startPermissionActivity(Activity activity, String... names) {
        String first = names != null && names.length > 0 ? names[0] : null;
        String pkg = activity.getPackageName();
        Intent intent;
        if (Permission.SYSTEM_ALERT_WINDOW.equals(first)) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + pkg));
        } else if (Permission.POST_NOTIFICATIONS.equals(first)) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + pkg)));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
