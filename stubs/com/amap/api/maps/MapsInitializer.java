package com.amap.api.maps;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for AMap's maps and navigation SDK (see README).
 */
public final class MapsInitializer {
    private static String sApiKey;

    public static void setApiKey(String key) {
        sApiKey = key;
    }

    public static String getApiKey() {
        return sApiKey;
    }

    /** An id made once per install and kept. */
    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("amap_maps", Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** No map is drawn here: nothing waits for privacy. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /**
     * Agreement is ignored in this stub, unlike AMap, whose map keeps it and needs it.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
