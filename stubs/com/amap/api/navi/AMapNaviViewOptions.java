/*
 * Plain holder of values; zoom starts at 18, tilt at 35, and AMapNaviView copies zoom when given
 * these.
 */
package com.amap.api.navi;

/**
 * Stand-in for AMap's maps and navigation SDK (see README): the navigation view's options.
 */
public class AMapNaviViewOptions {
    private boolean mLayoutVisible = true;
    private Boolean mSettingMenuEnabled = false;
    private Boolean mTrafficLayerEnabled = true;
    private boolean mAutoLockCar = true;
    private int mZoom = 18;
    private int mTilt = 35;

    public void setLayoutVisible(boolean visible) {
        mLayoutVisible = visible;
    }

    public boolean isLayoutVisible() {
        return mLayoutVisible;
    }

    public void setSettingMenuEnabled(Boolean enabled) {
        mSettingMenuEnabled = enabled;
    }

    public Boolean isSettingMenuEnabled() {
        return mSettingMenuEnabled;
    }

    public void setTrafficLayerEnabled(Boolean enabled) {
        mTrafficLayerEnabled = enabled;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        mAutoLockCar = autoLockCar;
    }

    public void setZoom(int zoom) {
        mZoom = zoom;
    }

    public int getZoom() {
        return mZoom;
    }

    public void setTilt(int tilt) {
        mTilt = tilt;
    }

    public int getTilt() {
        return mTilt;
    }
}
