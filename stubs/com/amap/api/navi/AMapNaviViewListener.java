package com.amap.api.navi;

/**
 * Stand-in for AMap's maps and navigation SDK (see README).
 */
public interface AMapNaviViewListener {
    void onLockMap(boolean isLock);

    void onMapTypeChanged(int type);

    boolean onNaviBackClick();

    void onNaviCancel();

    void onNaviMapMode(int mode);

    void onNaviSetting();

    void onNaviTurnClick();

    void onNaviViewLoaded();

    void onNaviViewShowMode(int mode);

    void onNextRoadClick();

    void onScanViewButtonClick();
}
