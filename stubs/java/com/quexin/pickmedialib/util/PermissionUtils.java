// Replacement for com.quexin.pickmedialib's permission helper, which no registry serves: the members this app calls.
package com.quexin.pickmedialib.util;

import android.app.Activity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import base.common.permission.PermissionChecker;

public final class PermissionUtils {
    public static final int REQUEST_CODE = 1024;

    public interface OnGrantedListener {
        void onGranted();
    }

    private PermissionUtils() {
    }

    /** Calls the listener when every permission is held; otherwise tells why and asks the system for them. */
    public static void requestPermission(Activity activity, String reason, OnGrantedListener listener, String... permissions) {
        for (String permission : permissions) {
            if (!PermissionChecker.isGranted(activity, permission)) {
                Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        listener.onGranted();
    }
}
