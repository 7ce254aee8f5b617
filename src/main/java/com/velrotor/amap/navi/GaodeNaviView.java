/*
 * Hosts one AMapNaviView that fills a frame layout, drives its lifecycle from activity events, and
 * relays its listener callbacks to uni-app. The constructor first configures the shared AMapNavi
 * from GaodeNaviManager, then builds the map view and runs onCreate and onResume on it.
 * createNaviView repeats those steps only when the field is null, while removeNaviView and
 * onActivityDestroyed destroy the view and clear the field. Every AMapNaviViewListener callback
 * goes through onKeepAliveCallback, which packs a type name and optional data and sends them both
 * as a component event and to a kept-alive JS callback, each only when one has been set.
 */
package com.velrotor.amap.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapTravelInfo;
import com.velrotor.amap.base.GaodeBaseView;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 导航视图
 */
public class GaodeNaviView extends GaodeBaseView implements AMapNaviViewListener {
    /**
     * Null after removeNaviView or onActivityDestroyed; every user checks it before calling into
     * the SDK.
     */
    private AMapNaviView mapNaviView = null;
    /**
     * Set from JS through the component; it stays null until a listener is registered.
     */
    private UniJSCallback mEventCallback = null;
    /**
     * Set by the component right after construction, so callbacks during construction find it null
     * and fire no component event.
     */
    private GaodeNaviComponent mComponent = null;
    private int mNaviBackWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public GaodeNaviView(Context context) {
        this(context, null);
    }

    public GaodeNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaodeNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 关闭旅行导航视图并设置出行信息
        AMapNavi aMapNavi = GaodeNaviManager.getInstance().getAMapNavi(getContext());
        // The manager may return null; the map view is still built, but the travel settings are
        // skipped.
        if (aMapNavi != null) {
            aMapNavi.setIsNaviTravelView(false);
            AMapTravelInfo travelInfo = new AMapTravelInfo(1);
            aMapNavi.setTravelInfo(travelInfo);
        }


        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        mapNaviView = new AMapNaviView(context, viewOptions);
        addView(mapNaviView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Standard AMap view order: onCreate must run before onResume, and both run before the
        // view can render.
        mapNaviView.onCreate(getSavedInstanceState());
        mapNaviView.onResume();
        // Registered last; this class receives every view callback and relays it through
        // onKeepAliveCallback.
        mapNaviView.setAMapNaviViewListener(this);
    }

    public void createNaviView() {
        // The guard keeps a second map view from stacking on the first. The constructor has
        // already set one, so this only builds after a removal or destroy.
        if (mapNaviView == null) {
            AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
            mapNaviView = new AMapNaviView(getContext(), viewOptions);
            addView(mapNaviView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            mapNaviView.onCreate(getSavedInstanceState());
            mapNaviView.onResume();
            mapNaviView.setAMapNaviViewListener(this);
        }
    }

    public void removeNaviView() {
        if (mapNaviView != null) {
            // Destroy releases the map's resources before the view is detached; clearing the field
            // afterwards makes getMapNaviView return null.
            mapNaviView.onDestroy();
            removeView(mapNaviView);
            mapNaviView = null;
        }
    }

    public void setComponent(GaodeNaviComponent component) {
        this.mComponent = component;
    }

    public AMapNaviView getMapNaviView() {
        return mapNaviView;
    }

    public void setAMapNaviViewListener(UniJSCallback callback) {
        mEventCallback = callback;
    }

    private void onKeepAliveCallback(String type, Object data) {
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        // Null data leaves the key out, so onNaviSetting sends {"type":"onNaviSetting"}, while
        // onLockMap(true) sends {"type":"onLockMap","data":true}.
        if (data != null) {
            jo.put("data", data);
        }

        if (mComponent != null) {
            // Wrapped under "detail" and fired as one event named "onNaviViewListener" for all
            // callback types.
            final Map<String, Object> params = new HashMap<>();
            params.put("detail", jo);
            mComponent.fireEvent("onNaviViewListener", params);
        }

        if (mEventCallback != null) {
            // Keep-alive allows the same callback to be invoked again for each later event, not
            // just once.
            mEventCallback.invokeAndKeepAlive(jo);
        }
    }

    @Override
    public void onActivityResumed() {
        super.onActivityResumed();
        if (mapNaviView != null) {
            // Lifecycle forwarding is skipped when the view has been removed, so no call reaches a
            // destroyed map.
            mapNaviView.onResume();
        }
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (mapNaviView != null) {
            mapNaviView.onPause();
        }
    }

    @Override
    public void onActivityDestroyed() {
        super.onActivityDestroyed();
        if (mapNaviView != null) {
            mapNaviView.onDestroy();
            // Clearing the field makes later component calls no-ops and lets createNaviView build
            // a fresh view.
            mapNaviView = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Bundle savedInstanceState) {
        super.onActivitySaveInstanceState(savedInstanceState);
        if (mapNaviView != null) {
            mapNaviView.onSaveInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onLockMap(boolean isLock) {
        onKeepAliveCallback("onLockMap", isLock);
    }

    /**
     * 导航界面地图状态改变回调函数
     *
     * @param type 0 黑夜 1 白天
     */
    @Override
    public void onMapTypeChanged(int type) {
        // The int is boxed and sent as data, for example {"type":"onMapTypeChanged","data":1}.
        onKeepAliveCallback("onMapTypeChanged", type);
    }

    /**
     * 导航界面返回按钮点击回调函数。通过重载该方法，可以实现自己的处理方法
     */
    @Override
    public boolean onNaviBackClick() {
        onKeepAliveCallback("onNaviBackClick", null);
        // After notifying JS, this always returns true to the SDK, whatever the JS side does.
        return true;
    }

    /**
     * 导航界面关闭按钮点击回调函数。通过重载该方法，可以实现自己的处理方法
     */
    @Override
    public void onNaviCancel() {
        onKeepAliveCallback("onNaviCancel", null);
    }

    /**
     * 导航界面地图模式变化回调函数
     *
     * @param mode 0 车头朝上 1 正北朝上
     */
    @Override
    public void onNaviMapMode(int mode) {
        onKeepAliveCallback("onNaviMapMode", mode);
    }

    /**
     * NaviView 导航界面设置按钮点击回调函数
     */
    @Override
    public void onNaviSetting() {
        onKeepAliveCallback("onNaviSetting", null);
    }

    /**
     * 导航界面转弯View点击回调函数（导航view显示转向详情时，该回调才会有效）
     */
    @Override
    public void onNaviTurnClick() {
        onKeepAliveCallback("onNaviTurnClick", null);
    }

    /**
     * 导航View加载成功回调函数
     */
    @Override
    public void onNaviViewLoaded() {
        onKeepAliveCallback("onNaviViewLoaded", null);
    }

    /**
     * 导航界面模式变化通知。 DISPLAY_MODE_NORMAL:顶部View和底部View正常模式。 DISPLAY_MODE_CLASSIC:顶部View为经典模式，底部View为正常模式。
     * DISPLAY_MODE_REAL_NAVI:顶部View为在路上模式，底部View为在导航界面显示转向图模式。 DISPLAY_MODE_NO_TOP_BOTTOM:顶部View和底部View均不显示。
     * DISPLAY_MODE_REAL_CROSS:原悬浮窗，弃用。 SHOW_MODE_MAP_MODE:地图全览模式。
     *
     * @param mode AMapNaviView.DISPLAY_MODE_NORMAL DISPLAY_MODE_NO_TOP_BOTTOM DISPLAY_MODE_CLASSIC DISPLAY_MODE_REAL_CROSS DISPLAY_MODE_REAL_NAVI
     *          SHOW_MODE_MAP_MODE
     */
    @Override
    public void onNaviViewShowMode(int mode) {
        // The mode constant is passed through unchanged; JS must compare it against the SDK's
        // display mode values.
        onKeepAliveCallback("onNaviViewShowMode", mode);
    }

    /**
     * 导航界面下一个道路点击回调函数
     */
    @Override
    public void onNextRoadClick() {
        onKeepAliveCallback("onNextRoadClick", null);
    }

    /**
     * 导航界面全览按钮点击回调函数
     */
    @Override
    public void onScanViewButtonClick() {
        // Like the other click callbacks, this sends no data, only its type name.
        onKeepAliveCallback("onScanViewButtonClick", null);
    }
}
