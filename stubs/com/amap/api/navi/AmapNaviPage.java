package com.amap.api.navi;

import android.content.Context;

/**
 * Stand-in for AMap's maps and navigation SDK (see README): AMap's route page, kept as the page shown; it draws and routes nothing.
 */
public class AmapNaviPage {
    public static final int ROUTE_ACTIVITY = 1;
    private static final AmapNaviPage sInstance = new AmapNaviPage();
    private AmapNaviParams mParams;
    private INaviInfoCallback mCallback;

    public static AmapNaviPage getInstance() {
        return sInstance;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        mParams = params;
        mCallback = callback;
    }

    /** The params of the page shown, or null. */
    public AmapNaviParams getShownParams() {
        return mParams;
    }

    public void exitRouteActivity() {
        INaviInfoCallback callback = mCallback;
        mParams = null;
        mCallback = null;
        if (callback != null) {
            callback.onExitPage(ROUTE_ACTIVITY);
        }
    }
}
