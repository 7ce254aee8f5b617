/*
 * Turns a fastjson request into AmapNaviParams and opens the SDK's route-planning page, then
 * reports the page's exit back to the JS callback; exitRoute closes that page. The start, the end
 * and each way point go through toPoi, which maps a missing object to a null Poi. The singleton
 * keeps no state between calls.
 */
package com.velrotor.amap.navi.onenavi;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键导航：打开高德的路线规划页
 */
public class GaodeOneNaviManager {
    private static final GaodeOneNaviManager sInstance = new GaodeOneNaviManager();

    public static GaodeOneNaviManager getInstance() {
        return sInstance;
    }

    /**
     * @param jo {start: {name, latitude, longitude, poiId}, end: {...}, ways: [{...}], naviType: "DRIVER" | "WALK" | "RIDE"}
     *           缺少的起终点由路线页让用户选择
     */
    public void showRoute(Context context, JSONObject jo, UniJSCallback callback) {
        List<Poi> ways = new ArrayList<>();
        // A missing ways array leaves an empty list, not null.
        JSONArray ja = jo.getJSONArray("ways");
        if (ja != null) {
            for (int i = 0; i < ja.size(); i++) {
                ways.add(toPoi(ja.getJSONObject(i)));
            }
        }
        String naviType = jo.getString("naviType");
        // With no naviType the mode defaults to DRIVER. Any other string must match an
        // AmapNaviType constant name exactly, because valueOf throws IllegalArgumentException
        // otherwise, for example on 'walk' in lower case.
        AmapNaviParams params = new AmapNaviParams(toPoi(jo.getJSONObject("start")), ways, toPoi(jo.getJSONObject("end")),
                naviType == null ? AmapNaviType.DRIVER : AmapNaviType.valueOf(naviType));
        AmapNaviPage.getInstance().showRouteActivity(context, params, pageType -> {
            if (callback != null) {
                JSONObject data = new JSONObject();
                data.put("type", "onExitPage");
                data.put("data", pageType);
                // invokeAndKeepAlive keeps the JS callback usable after this message, so it can
                // fire again later; the page type goes through unchanged as data.
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    public void exitRoute() {
        AmapNaviPage.getInstance().exitRouteActivity();
    }

    private static Poi toPoi(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        // Missing latitude or longitude read as 0.0 through getDoubleValue, so a way point given
        // only as {name: 'W'} lands at LatLng(0, 0), with a null poiId.
        return new Poi(jo.getString("name"), new LatLng(jo.getDoubleValue("latitude"), jo.getDoubleValue("longitude")), jo.getString("poiId"));
    }
}
