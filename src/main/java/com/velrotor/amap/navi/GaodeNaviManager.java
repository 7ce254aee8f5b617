/*
 * A singleton wrapper around AMapNavi.getInstance that turns the SDK's checked AMapException into
 * a null return, so callers must null-check the result.
 */
package com.velrotor.amap.navi;

import android.content.Context;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;

/**
 * 导航管理
 */
public class GaodeNaviManager {
    private static final GaodeNaviManager sInstance = new GaodeNaviManager();

    public static GaodeNaviManager getInstance() {
        return sInstance;
    }

    /**
     * 未同意隐私协议时返回null
     */
    public AMapNavi getAMapNavi(Context context) {
        try {
            return AMapNavi.getInstance(context);
        } catch (AMapException e) {
            return null;
        }
    }
}
