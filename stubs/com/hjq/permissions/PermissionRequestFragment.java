// Part of the XXPermissions stand-in (com.hjq.permissions, not served): a view-less fragment that
// XXPermissions.request adds to the activity to run the system permission dialog and report the
// answer to the OnPermissionCallback, then removes itself. A fragment re-created by the system has
// no callback and just removes itself.
package com.hjq.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionRequestFragment extends Fragment {

    private String[] permissions;
    private OnPermissionCallback callback;
    private boolean launched;

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    public PermissionRequestFragment() {
    }

    void setRequest(String[] permissions, OnPermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null || callback == null) {
            removeSelf();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!launched && permissions != null) {
            launched = true;
            launcher.launch(permissions);
        }
    }

    private void onResult(Map<String, Boolean> result) {
        OnPermissionCallback cb = callback;
        String[] asked = permissions;
        callback = null;
        Activity activity = getActivity();
        if (cb == null || asked == null || activity == null) {
            removeSelf();
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : asked) {
            if (XXPermissions.isGranted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
            }
        }
        removeSelf();
        XXPermissions.deliver(activity, cb, granted, denied);
    }

    private void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
