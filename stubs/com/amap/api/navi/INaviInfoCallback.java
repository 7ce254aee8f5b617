package com.amap.api.navi;

/**
 * Stand-in for AMap's maps and navigation SDK (see README): the route page's events; only its exit, as its routing can't run here.
 */
public interface INaviInfoCallback {
    void onExitPage(int pageType);
}
