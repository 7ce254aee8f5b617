/*
 * A singleton location helper: it checks whether the GPS or network provider is on, opens the
 * system location settings, and checks or requests foreground and background location permission.
 * A request stores its listener in one shared field. The host must forward the activity's
 * onRequestPermissionsResult here, which answers that listener and then clears it. A second
 * request made before the first result arrives replaces the earlier listener, so only the latest
 * one is called back.
 */
package com.velrotor.amaptrack.util;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 定位权限与定位服务
 */
public class PermissionUtil {
    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE_LOCATION = 10086;
    private static final PermissionUtil sInstance = new PermissionUtil();
    /**
     * The listener for the one outstanding request; null when nothing is waiting.
     */
    private OnPermissionListener mListener;

    public interface OnPermissionListener {
        void onCompleted(boolean granted, String msg);
    }

    public static PermissionUtil getInstance() {
        return sInstance;
    }

    public boolean locationServicesEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts as on: GPS off with network on returns true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void openLocationSetting(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity without
        // throwing.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public boolean grantedLocation(Activity activity) {
        // Coarse permission alone is enough to count as granted.
        return granted(activity, ACCESS_FINE_LOCATION) || granted(activity, ACCESS_COARSE_LOCATION);
    }

    /**
     * Android 10起还需后台定位权限
     */
    public boolean grantedAlwaysLocation(Activity activity) {
        // Below Android 10 (Q) background access comes with foreground access, so only the
        // foreground check applies there.
        return grantedLocation(activity) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(activity, ACCESS_BACKGROUND_LOCATION));
    }

    public void checkLocationPermission(Activity activity, OnPermissionListener listener) {
        check(activity, grantedLocation(activity), listener, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    public void checkAlwaysLocationPermission(Activity activity, OnPermissionListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            checkLocationPermission(activity, listener);
        } else {
            // All three permissions are asked for together, so denying background fails the whole
            // request even when both foreground ones are granted.
            check(activity, grantedAlwaysLocation(activity), listener, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        }
    }

    /**
     * 已授权时直接回调，否则向Activity申请，在onRequestPermissionsResult中回调
     */
    private void check(Activity activity, boolean granted, OnPermissionListener listener, String... permissions) {
        if (granted) {
            listener.onCompleted(true, "granted");
        } else {
            mListener = listener;
            activity.requestPermissions(permissions, REQUEST_CODE_LOCATION);
        }
    }

    /**
     * 全部授权才算成功；其他请求码的结果不处理
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_LOCATION || mListener == null) {
            return;
        }
        // An empty result array, which Android sends when the request is interrupted, counts as
        // denied instead of granted by default.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // The field is cleared before the call so that a listener which starts a new request
        // inside onCompleted keeps that new request's listener.
        OnPermissionListener listener = mListener;
        mListener = null;
        listener.onCompleted(granted, granted ? "granted" : "denied");
    }

    private boolean granted(Activity activity, String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
