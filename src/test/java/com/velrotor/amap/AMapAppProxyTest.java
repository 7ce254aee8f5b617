/*
 * Robolectric tests of application-level setup. They check that app start registers every module
 * and component under its uni-app name, which properties file is chosen from the AMap key
 * meta-data, and that two WeChat callback activities resolve and launch. They also check that the
 * entry activity's lifecycle reaches a navigation view and that the view's state survives
 * recreation of the activity.
 */
package com.velrotor.amap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.velrotor.amap.navi.GaodeNaviComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.PandoraEntryActivity;
import io.dcloud.common.util.BaseInfo;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.weex.WeexInstanceMgr;

@RunWith(RobolectricTestRunner.class)
public class AMapAppProxyTest {
    private static final String EXT = "/data/dcloud_properties_ext.xml";

    @Test
    public void appStartRegistersEveryPlugin() {
        // Each entry is 'registeredName SimpleClassName', split on the single space below; the
        // names contain hyphens and underscores but no spaces, which that split depends on.
        String[] registered = {"AMap AMapModule", "AMap-OneNavi GaodeOneNaviModule", "AMap-Navi GaodeNaviModule",
                "amap_navi_view GaodeNaviComponent", "AMap-Navi-Ride GaodeNaviRideModule", "amap_navi_ride_view GaodeNaviRideComponent",
                "AMap-Navi-Walk GaodeNaviWalkModule", "amap_navi_walk_view GaodeNaviWalkComponent", "AMap-Navi-Path GaodeNaviPathModule",
                "amap_map_view GaodeMapComponent", "AMap-Utils AMapUtilsModule", "AMap-OfflineMap GaodeOfflineMapModule",
                "AMap-DistanceSearch DistanceSearchModule", "AMap-LocTrack AMapTrackModule"};
        for (String entry : registered) {
            String[] nameAndClass = entry.split(" ");
            assertEquals(nameAndClass[1], UniSDKEngine.getRegistered(nameAndClass[0]).getSimpleName());
        }
        // The map component must map to the same class in the weex engine as in the uni engine, so
        // it works on both kinds of page.
        assertEquals(UniSDKEngine.getRegistered("amap_map_view"), WeexInstanceMgr.self().components.get("amap_map_view"));
        assertEquals(EXT, BaseInfo.s_properties);
    }

    @Test
    public void amapKeyChoosesPropertiesFile() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // Pairs of meta-data value and expected properties path: 'VUE_MAP' and an empty key both
        // switch to the extension file, while any other key leaves the preset 'host' unchanged.
        for (String[] keyAndFile : new String[][]{{"VUE_MAP", EXT}, {"", EXT}, {"my_key", "host"}}) {
            // Reset before each onCreate so a value left by the previous pair cannot make the
            // assertion pass.
            BaseInfo.s_properties = "host";
            metaData.putString("Uniapp_AMap_Key", keyAndFile[0]);
            new AMapAppProxy().onCreate(app);
            assertEquals(keyAndFile[1], BaseInfo.s_properties);
        }
    }

    @Test
    public void weChatCallbacksOpen() throws Exception {
        for (String name : new String[]{"car.mqhdshop.com.wxapi.WXEntryActivity", "car.mqhdshop.com.wxapi.WXPayEntryActivity"}) {
            Intent intent = new Intent().setComponent(new ComponentName("car.mqhdshop.com", name));
            // Resolving first proves the manifest declares the activity; setup then drives it
            // through create, start and resume.
            assertEquals(name, RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        }
    }

    @Test
    public void entryActivityLifecycleReachesNaviView() throws Exception {
        ActivityController<PandoraEntryActivity> entry = Robolectric.buildActivity(PandoraEntryActivity.class).setup();
        GaodeNaviComponent component = (GaodeNaviComponent) UniSDKEngine.createComponent(new UniSDKInstance(entry.get()), "amap_navi_view");
        AMapNaviView naviView = component.getHostView().getMapNaviView();
        entry.pause();
        assertEquals("paused", naviView.getState("lifecycle"));
        // An unrelated activity's lifecycle must not reach the view: it stays paused while the
        // other activity pauses, stops and is destroyed.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        assertEquals("paused", naviView.getState("lifecycle"));
        entry.resume();
        assertEquals("resumed", naviView.getState("lifecycle"));

        naviView.zoomIn(); // 18 -> 19, saved with the entry activity
        Bundle saved = new Bundle();
        // Saving into 'saved' before destroy is what lets zoom 19 return later; destroy also drops
        // the view from its host.
        entry.pause().stop().saveInstanceState(saved).destroy();
        assertEquals("destroyed", naviView.getState("lifecycle"));
        assertNull(component.getHostView().getMapNaviView());
        // setup(saved) passes the bundle to the new entry activity, and the component created next
        // must restore zoom 19 from it.
        PandoraEntryActivity recreated = Robolectric.buildActivity(PandoraEntryActivity.class).setup(saved).get();
        component = (GaodeNaviComponent) UniSDKEngine.createComponent(new UniSDKInstance(recreated), "amap_navi_view");
        assertEquals(19, component.getHostView().getMapNaviView().getZoom());
    }
}
