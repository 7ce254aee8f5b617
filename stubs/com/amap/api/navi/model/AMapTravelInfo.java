package com.amap.api.navi.model;

/**
 * Stand-in for AMap's maps and navigation SDK (see README).
 */
public class AMapTravelInfo {
    public AMapTravelInfo(int type) {
    }
}
