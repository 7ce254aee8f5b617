/*
 * A uni-app component that exposes a navigation map view to JavaScript. initComponentHostView
 * builds a full-size GaodeNaviView and links it back to this component, so that view callbacks can
 * fire component events. Each JS-callable method forwards to the AMapNaviView held by the host
 * view. Those methods do nothing once that view has been removed or destroyed. Activity
 * destruction and component destruction both tell the host view to tear down its inner navi view,
 * and createNaviView and setNaviBackEnabled can build it again.
 */
package com.velrotor.amap.navi;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

/**
 * 高德地图导航组件
 */
public class GaodeNaviComponent extends UniComponent<GaodeNaviView> {
    public GaodeNaviComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    public GaodeNaviView initComponentHostView(Context context) {
        GaodeNaviView naviView = new GaodeNaviView(context);
        // The back link lets the view's listener callbacks fire "onNaviViewListener" through this
        // component; without it, only a registered JS callback would receive them.
        naviView.setComponent(this);
        naviView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return naviView;
    }

    @Override
    public void createViewImpl() {
        super.createViewImpl();
        // Fired with no payload, only after the base class has created the host view.
        fireEvent("onViewCreated");
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The host view destroys its inner navi view and sets the field to null, so later JS calls
        // fall into the null checks and do nothing.
        getHostView().onActivityDestroyed();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The same teardown runs on component destroy; because the host view checks and clears its
        // field, reaching here after onActivityDestroy does not destroy the inner view a second
        // time.
        getHostView().onActivityDestroyed();
    }

    @UniJSMethod
    public void createNaviView() {
        // Does nothing while a navi view already exists, so it only takes effect after
        // removeNaviView or a destroy.
        getHostView().createNaviView();
    }

    @UniJSMethod
    public void removeNaviView() {
        getHostView().removeNaviView();
    }

    /**
     * 设置导航界面点击监听器，带保持存活
     * @param callback
     */
    @UniJSMethod
    public void setAMapNaviViewListener(UniJSCallback callback) {
        // Replaces any earlier callback; the view invokes it with keep-alive, so this one callback
        // receives every later navigation view event.
        getHostView().setAMapNaviViewListener(callback);
    }

    /**
     * 显示全览模式下的全览界面。
     */
    @UniJSMethod()
    public void displayOverview() {
        // getMapNaviView returns null after removeNaviView or destroy, which is why every
        // forwarding method guards on it.
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().displayOverview();
        }
    }

    /**
     * 刷新车标的位置到屏幕中心，回到锁车状态。
     */
    @UniJSMethod()
    public void recoverLockMode() {
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().recoverLockMode();
        }
    }


    /**
     * 设置导航隐藏车标状态，true显示车标位置；false隐藏车标位置
     * @param visible
     */
    @UniJSMethod()
    public void setCarOverlayVisible(boolean visible) {
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().setCarOverlayVisible(visible);
        }
    }

    /**
     * 切换日夜模式，AMapNavi.NIGHT_MODE:传入值表示夜间模式切换到白天模式；AMapNavi.DAY_MODE:传入值表示白天模式切换到夜间模式。
     * 需要先停止导航，然后在导航设置界面调用setNaviMode，
     * 设置完成之后再开启导航（startNavi）才有效。
     * @param naviMode
     */
    @UniJSMethod()
    public void setNaviMode(int naviMode) {
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().setNaviMode(naviMode);
        }
    }



    /**
     * 设置是否显示起点。
     * --
     * 设置是否显示终点
     * --
     * 设置是否显示途经点标记。
     * @param startVisible
     * @param endVisible
     * @param wayVisible
     */
    @UniJSMethod()
    public void setRouteMarkerVisible(boolean startVisible, boolean endVisible, boolean wayVisible) {
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().setRouteMarkerVisible(startVisible, endVisible, wayVisible);
        }
    }

    /**
     * 设置导航界面模式，仅设置导航界面模式，需要配合AMapNaviViewOptions中的setLayoutVisible方法一起使用，才能达到显示隐藏View的效果。
     * @param showMode
     */
    @UniJSMethod()
    public void setShowMode(int showMode) {
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().setShowMode(showMode);
        }
    }

    /**
     * 是否显示道路红绿灯拥挤度。
     * @param visible
     */
    @UniJSMethod()
    public void setShowTrafficLightView(boolean visible) {
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().setShowTrafficLightView(visible);
        }
    }

    /**
     * 设置交通灯图层是否可见，默认为不可见。
     * @param visible
     */
    @UniJSMethod()
    public void setTrafficLightsVisible(boolean visible) {
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().setTrafficLightsVisible(visible);
        }
    }

    /**
     * 配置导航界面参数，该方法需要和初始化导航界面方法（onCreate）一起使用才有效
     * @param jo
     */
    @UniJSMethod()
    public void setViewOptions(JSONObject jo) {
        if (jo != null && getHostView().getMapNaviView() != null) {
            // Reads the options currently applied, lets the converter fill them from the JSON, and
            // applies the returned object; a null argument or a missing view skips all three
            // steps.
            AMapNaviViewOptions options = getHostView().getMapNaviView().getViewOptions();
            options = GaodeNaviConverter.convertToAMapNaviViewOptions(getContext(), options, jo);
            getHostView().getMapNaviView().setViewOptions(options);
        }
    }

    /**
     * 导航地图放大，调用此方法可以使地图缩放级别加1
     */
    @UniJSMethod()
    public void zoomIn() {
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().zoomIn();
        }
    }

    /**
     * 导航地图缩小，调用此方法可以使地图缩放级别减1
     */
    @UniJSMethod()
    public void zoomOut() {
        if (getHostView().getMapNaviView() != null) {
            getHostView().getMapNaviView().zoomOut();
        }
    }


    /**
     * setCustomMapStyle 设置地图自定义样式
     *
     * @param jo {
     *          customMapStyleOptions：{
     *               enable: true,  //是否启用自定义样式
     *               styleData:[{featureName: "poilabel", styleName:"visibility", stylerValue: "off"}],  //Json串数组
     *               stylePath: "http://*****", //地图样式文件下载路径
     *               backColor: 0x121212 //地图空白区域（新加载块）颜色
     *          }
     * }
     */
    @UniJSMethod()
    public void setCustomMapStyle(JSONObject jo) {
        AMapNaviView mapView = getHostView().getMapNaviView();
        if (mapView != null && jo != null) {
            // getMap can return null, so the style is applied only when both the view and its map
            // exist.
            AMap map = mapView.getMap();
            if (map != null) {
                // fastjson maps the keys of the nested "customMapStyleOptions" object onto
                // CustomMapStyleOptions fields by name, for example enable and styleData as shown
                // in the doc comment above.
                CustomMapStyleOptions options = JSON.toJavaObject(jo.getJSONObject("customMapStyleOptions"), CustomMapStyleOptions.class);
                map.setCustomMapStyle(options);
            }
        }
    }

    /**
     * true 创建导航视图，false 移除导航视图
     * @param enabled
     */
    @UniJSMethod()
    public void setNaviBackEnabled(boolean enabled) {
        // Only toggles whether the inner view exists: true behaves like createNaviView and false
        // like removeNaviView.
        if (enabled) {
            getHostView().createNaviView();
        } else {
            getHostView().removeNaviView();
        }
    }
}
