/*
 * A runnable walk-through of a page that uses the plug-in. It gets the AMap module, sets a key and
 * privacy consent, asks for location permission and answers it. It then creates a navigation view,
 * drives it and prints the callbacks and page events. It asserts nothing; its output is meant to
 * be read.
 */
package com.velrotor.amap;

import static org.robolectric.Shadows.shadowOf;

import com.velrotor.amap.navi.GaodeNaviComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import io.dcloud.PandoraEntryActivity;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.UniSDKInstance;

/** The start: a page that uses the plug-in as the host runs it. Run it by name. */
@RunWith(RobolectricTestRunner.class)
public class PageExample {

    @Test
    public void page() throws Exception {
        PandoraEntryActivity activity = Robolectric.buildActivity(PandoraEntryActivity.class).setup().get();
        UniSDKInstance page = new UniSDKInstance(activity);
        AMapModule amap = (AMapModule) UniSDKEngine.getModule(page, "AMap");
        amap.initWithKey("example-key");
        amap.updatePrivacyShow(true, true);
        // Privacy agreement comes before any navigation use; without it AMapNavi.getInstance
        // throws.
        amap.updatePrivacyAgree(true);
        System.out.println("getDeviceId: " + amap.getDeviceId());
        Calls calls = new Calls();
        amap.checkLocationPermission(calls);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Calling the activity directly with the recorded request code delivers {0, 0}, both
        // granted, to the pending listener.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0}); // the user allows

        GaodeNaviComponent navi = (GaodeNaviComponent) UniSDKEngine.createComponent(page, "amap_navi_view");
        navi.setAMapNaviViewListener(calls);
        navi.zoomIn();
        System.out.println("zoom: " + navi.getHostView().getMapNaviView().getZoom());
        navi.displayOverview();
        System.out.println("callbacks: " + calls.invoked + ", kept alive: " + calls.keptAlive);
        page.events.forEach(event -> System.out.println("event " + event.getKey() + ": " + event.getValue()));
    }
}
