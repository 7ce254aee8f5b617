/*
 * Hooks app start-up to wire map and navigation features into the uni-app engine. onCreate picks
 * the properties file, registers module and component classes under the string names page code
 * uses, and initializes the track plugin. It then installs lifecycle callbacks that forward the
 * PandoraEntryActivity's events to the GaodeManager singleton and ignore other activities.
 * Registration and plugin init are caught separately, so a failure in one leaves the other and the
 * callback install still running.
 */
package com.velrotor.amap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrotor.amap.base.GaodeManager;
import com.velrotor.amap.map.GaodeMapComponent;
import com.velrotor.amap.map.distancesearch.DistanceSearchModule;
import com.velrotor.amap.map.offlinemap.GaodeOfflineMapModule;
import com.velrotor.amap.map.utils.AMapUtilsModule;
import com.velrotor.amap.navi.GaodeNaviComponent;
import com.velrotor.amap.navi.GaodeNaviModule;
import com.velrotor.amap.navi.onenavi.GaodeOneNaviModule;
import com.velrotor.amap.navi.path.GaodeNaviPathModule;
import com.velrotor.amap.navi.ride.GaodeNaviRideComponent;
import com.velrotor.amap.navi.ride.GaodeNaviRideModule;
import com.velrotor.amap.navi.walk.GaodeNaviWalkComponent;
import com.velrotor.amap.navi.walk.GaodeNaviWalkModule;
import com.velrotor.amaptrack.AMapTrackModule;
import com.velrotor.amaptrack.AMapTrackPlugin;

import io.dcloud.common.util.BaseInfo;
import io.dcloud.feature.uniapp.UniAppHookProxy;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.weex.WeexInstanceMgr;

public class AMapAppProxy implements UniAppHookProxy {

    @Override
    public void onCreate(Application application) {
        // This must run before the registrations below. supportVueMap is true when the
        // Uniapp_AMap_Key meta-data is absent, empty or equal to "vue_map" in any case, and then
        // the engine reads the separate ext properties file.
        if (supportVueMap(application)) {
            // vue视图使用单独的配置文件
            BaseInfo.s_properties = "/data/dcloud_properties_ext.xml";
        }
        // An exception on any registration skips every name after it in this block, but it is only
        // printed, so onCreate goes on to the plugin init.
        try {
            //注册uniapp模块
            UniSDKEngine.registerUniModule("AMap-OneNavi", GaodeOneNaviModule.class);
            UniSDKEngine.registerUniModule("AMap-Navi", GaodeNaviModule.class);
            UniSDKEngine.registerUniComponent("amap_navi_view", GaodeNaviComponent.class);
            UniSDKEngine.registerUniModule("AMap-Navi-Ride", GaodeNaviRideModule.class);
            UniSDKEngine.registerUniComponent("amap_navi_ride_view", GaodeNaviRideComponent.class);
            UniSDKEngine.registerUniModule("AMap-Navi-Walk", GaodeNaviWalkModule.class);
            UniSDKEngine.registerUniComponent("amap_navi_walk_view", GaodeNaviWalkComponent.class);
            UniSDKEngine.registerUniModule("AMap-Navi-Path", GaodeNaviPathModule.class);

            // 注册地图组件 兼容vue地图和weex地图
            UniSDKEngine.registerUniVContainer("amap_map_view", GaodeMapComponent.class);
            // The same name also goes into WeexInstanceMgr, so both the container registry above
            // and the Weex component table map amap_map_view to GaodeMapComponent.
            WeexInstanceMgr.self().addComponentByName("amap_map_view", GaodeMapComponent.class);

            UniSDKEngine.registerUniModule("AMap-Utils", AMapUtilsModule.class);
            UniSDKEngine.registerUniModule("AMap-OfflineMap", GaodeOfflineMapModule.class);
            UniSDKEngine.registerUniModule("AMap-DistanceSearch", DistanceSearchModule.class);
            UniSDKEngine.registerUniModule("AMap-LocTrack", AMapTrackModule.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This has its own try, so a registration failure does not skip it and its own failure
        // does not skip the callback install.
        try {
            AMapTrackPlugin.initPlugin(application);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The callbacks field is set when the proxy object is built, so it is non-null here even
        // though it is declared further down.
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * 是否支持vue的map 未配置Uniapp_AMap_Key时默认支持
     */
    private boolean supportVueMap(Context application) {
        // Examples: a meta value of "VUE_MAP" gives true and "weex" gives false. A missing or
        // empty value gives true, and NameNotFoundException is printed and also falls through to
        // true.
        try {
            PackageManager packageManager = application.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String key = applicationInfo.metaData.getString("Uniapp_AMap_Key");
            if (!TextUtils.isEmpty(key)) {
                return "vue_map".equalsIgnoreCase(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Left empty, so sub-processes get no modules, no plugin and no lifecycle callbacks.
     */
    @Override
    public void onSubProcessCreate(Application application) {

    }

    /**
     * Each callback matches the activity by its exact class name, so subclasses and all other
     * activities are ignored; the null check guards the getClass call.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                // The bundle is null on a first launch and holds saved state on recreation; it is
                // handed over unchanged.
                GaodeManager.getInstance().setSavedInstanceState(bundle);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                GaodeManager.getInstance().onActivityStarted();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                GaodeManager.getInstance().onActivityResumed();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                GaodeManager.getInstance().onActivityPaused();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                GaodeManager.getInstance().onActivityStoped();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                // Passes the outgoing bundle so the manager can add its own state to it.
                GaodeManager.getInstance().onActivitySaveInstanceState(bundle);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity != null && "io.dcloud.PandoraEntryActivity".equals(activity.getClass().getName())) {
                GaodeManager.getInstance().onActivityDestroyed();
            }
        }
    };
}
