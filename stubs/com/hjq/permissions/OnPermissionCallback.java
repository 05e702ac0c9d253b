// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not served): the result of
// XXPermissions.request. onGranted gets the granted permissions and whether all asked were granted;
// onDenied gets the denied ones and whether any of them is denied for good ("don't ask again").
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
