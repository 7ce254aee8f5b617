/*
 * Copies navigation-view settings from a fastjson object onto an existing AMapNaviViewOptions and
 * returns that same object. Only keys that are present are applied, so options that are not given
 * keep their current values.
 */
package com.velrotor.amap.navi;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AMapNaviViewOptions;

/**
 * JSON参数转导航SDK对象
 */
public class GaodeNaviConverter {

    /**
     * 把jo中有的键设置到options上，没有的保持不变
     */
    public static AMapNaviViewOptions convertToAMapNaviViewOptions(Context context, AMapNaviViewOptions options, JSONObject jo) {
        if (jo.containsKey("layoutVisible")) {
            options.setLayoutVisible(jo.getBooleanValue("layoutVisible"));
        }
        if (jo.containsKey("settingMenuEnabled")) {
            options.setSettingMenuEnabled(jo.getBoolean("settingMenuEnabled"));
        }
        if (jo.containsKey("trafficLayerEnabled")) {
            options.setTrafficLayerEnabled(jo.getBoolean("trafficLayerEnabled"));
        }
        if (jo.containsKey("autoLockCar")) {
            options.setAutoLockCar(jo.getBooleanValue("autoLockCar"));
        }
        if (jo.containsKey("zoom")) {
            // getIntValue reads a null value as 0, so {zoom: null} sets zoom 0 instead of leaving
            // it unchanged.
            options.setZoom(jo.getIntValue("zoom"));
        }
        if (jo.containsKey("tilt")) {
            options.setTilt(jo.getIntValue("tilt"));
        }
        return options;
    }
}
