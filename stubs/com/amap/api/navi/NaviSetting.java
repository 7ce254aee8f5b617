package com.amap.api.navi;

import android.content.Context;

/**
 * Stand-in for AMap's maps and navigation SDK (see README): navigation's privacy state.
 */
public class NaviSetting {
    static boolean sPrivacyShown;
    static boolean sPrivacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }
}
