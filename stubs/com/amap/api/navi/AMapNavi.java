/*
 * Plans and guides no route, unlike the real engine: it keeps only a key, one shared instance and
 * set values.
 */
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapTravelInfo;

/**
 * Stand-in for AMap's maps and navigation SDK (see README): the navigation engine's entry,
 * which refuses to start until its privacy text was shown and agreed.
 */
public class AMapNavi {
    private static String sApiKey;
    private static AMapNavi sInstance;
    private boolean mNaviTravelView = true;
    private AMapTravelInfo mTravelInfo;

    public static void setApiKey(Context context, String key) {
        sApiKey = key;
    }

    public static String getApiKey() {
        return sApiKey;
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (!NaviSetting.sPrivacyShown || !NaviSetting.sPrivacyAgreed) {
            throw new AMapException("privacy not agreed");
        }
        if (sInstance == null) {
            sInstance = new AMapNavi();
        }
        return sInstance;
    }

    public void setIsNaviTravelView(boolean isNaviTravelView) {
        mNaviTravelView = isNaviTravelView;
    }

    public boolean isNaviTravelView() {
        return mNaviTravelView;
    }

    public void setTravelInfo(AMapTravelInfo travelInfo) {
        mTravelInfo = travelInfo;
    }

    public AMapTravelInfo getTravelInfo() {
        return mTravelInfo;
    }
}
