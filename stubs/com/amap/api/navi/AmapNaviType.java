package com.amap.api.navi;

/**
 * Stand-in for AMap's maps and navigation SDK (see README).
 */
public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
