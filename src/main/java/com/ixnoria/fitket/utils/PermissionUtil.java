package com.ixnoria.fitket.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import com.ixnoria.fitket.common.CommonMobileActivity;

/**
 * Singleton around a weakly held static context. Each getInstance call replaces the context, so
 * checkPermissions acts on the most recent caller.
 */
public class PermissionUtil {

    public static int PERMISSION_ALL = 1;

    private static String[] PERMISSIONS = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACTIVITY_RECOGNITION
    };
    private static WeakReference<Context> mContext;
    private static PermissionUtil permissionUtil;

    public static PermissionUtil getInstance(Context context) {
        // Overwritten on every call, even when the instance already exists.
        PermissionUtil.mContext = new WeakReference<>(context);
        if (null == permissionUtil) {
            permissionUtil = new PermissionUtil();
        }

        return permissionUtil;
    }

    /**
     * Determines if an application should prompt for permissions.
     *
     * @return true if the current platform is Marshmallow or higher (Android 6+)
     */
    public static boolean shouldAskPermission() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * Android 6+ permission check on legacy compulsory permissions
     */
    public void checkPermissions() {
        Context context = mContext != null ? mContext.get() : null;
        if (context == null) {
            return;
        }
        if (shouldAskPermission() && !hasPermissions(context, PERMISSIONS)) {
            // The stored context must be a CommonMobileActivity here, otherwise the cast throws
            // ClassCastException.
            ActivityCompat.requestPermissions((CommonMobileActivity) context, PERMISSIONS, PERMISSION_ALL);
        } else if (hasPermissions(context, PERMISSIONS)) {
            // The flag is only ever set to true here. When permissions are missing on Android 6+,
            // it keeps its previous value.
            Config.isAllPermissionGranted = true;
        }
    }


    /**
     * Check to see if we have the necessary permissions for this app.
     *
     * @param context     application context
     * @param permissions permissions to check
     * @return true if all permissions are granted
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or null array skips the loop and reports all granted; an empty array also
        // returns true.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
