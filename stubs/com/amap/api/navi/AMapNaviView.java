/*
 * Each setter and lifecycle step is stored under its own name ("lifecycle" for the latter) for
 * getState to read; zoom is a plain counter, seeded from the options, moved by one per zoomIn or
 * zoomOut and kept through the saved bundle.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AMap's maps and navigation SDK (see README): the navigation view, which draws no map. It keeps
 * what it is told, by setter or lifecycle step, and tells its listener what the real view tells.
 */
public class AMapNaviView extends FrameLayout {
    public static final int SHOW_MODE_LOCK_CAR = 1;
    public static final int SHOW_MODE_DISPLAY_OVERVIEW = 2;
    private final AMap mMap = new AMap();
    private final Map<String, Object> mState = new HashMap<>();
    private AMapNaviViewOptions mOptions;
    private AMapNaviViewListener mListener;
    private int mZoom;

    public AMapNaviView(Context context, AMapNaviViewOptions options) {
        super(context);
        setViewOptions(options);
    }

    public Object getState(String name) {
        return mState.get(name);
    }

    public int getZoom() {
        return mZoom;
    }

    public void onCreate(Bundle savedInstanceState) {
        mState.put("lifecycle", "created");
        if (savedInstanceState != null) {
            mZoom = savedInstanceState.getInt("amap_navi_zoom", mZoom);
        }
    }

    public void onResume() {
        mState.put("lifecycle", "resumed");
    }

    public void onPause() {
        mState.put("lifecycle", "paused");
    }

    public void onDestroy() {
        mState.put("lifecycle", "destroyed");
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("amap_navi_zoom", mZoom);
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        mListener = listener;
    }

    public AMapNaviViewOptions getViewOptions() {
        return mOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        mOptions = options;
        mZoom = options.getZoom();
    }

    public AMap getMap() {
        return mMap;
    }

    public void displayOverview() {
        setShowMode(SHOW_MODE_DISPLAY_OVERVIEW);
    }

    public void recoverLockMode() {
        setShowMode(SHOW_MODE_LOCK_CAR);
        if (mListener != null) {
            mListener.onLockMap(true);
        }
    }

    public void setShowMode(int showMode) {
        mState.put("setShowMode", showMode);
        if (mListener != null) {
            mListener.onNaviViewShowMode(showMode);
        }
    }

    public void setNaviMode(int naviMode) {
        mState.put("setNaviMode", naviMode);
        if (mListener != null) {
            mListener.onNaviMapMode(naviMode);
        }
    }

    public void setCarOverlayVisible(boolean visible) {
        mState.put("setCarOverlayVisible", visible);
    }

    public void setRouteMarkerVisible(boolean startVisible, boolean endVisible, boolean wayVisible) {
        mState.put("setRouteMarkerVisible", startVisible + "," + endVisible + "," + wayVisible);
    }

    public void setShowTrafficLightView(boolean visible) {
        mState.put("setShowTrafficLightView", visible);
    }

    public void setTrafficLightsVisible(boolean visible) {
        mState.put("setTrafficLightsVisible", visible);
    }

    public void zoomIn() {
        mZoom++;
    }

    public void zoomOut() {
        mZoom--;
    }
}
