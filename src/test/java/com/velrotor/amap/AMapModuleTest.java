/*
 * Robolectric tests of the AMap module's page-facing methods on an entry activity. They cover key
 * setup and privacy gating, opening settings screens, detecting location services, and the
 * permission request flow with its callback results. They also cover behaviour without an activity
 * and the one-tap route page. openPage gives each test a fresh activity and module, and the shared
 * Calls records every callback so assertions can compare the exact order.
 */
package com.velrotor.amap;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Arrays;

import io.dcloud.PandoraEntryActivity;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.UniSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class AMapModuleTest {
    /**
     * Records pile up over a whole test, so later assertions index into them, as with subList(3,
     * 5).
     */
    private final Calls calls = new Calls();
    private PandoraEntryActivity activity;
    private AMapModule module;

    @Before
    public void openPage() throws Exception {
        activity = Robolectric.buildActivity(PandoraEntryActivity.class).setup().get();
        module = (AMapModule) UniSDKEngine.getModule(new UniSDKInstance(activity), "AMap");
    }

    /** The user answers the last request, and the system hands it to the activity. */
    private String answerRequest(int... results) {
        // Reads what the module actually asked for, so the returned string lets a test check both
        // the permissions and their order.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The permission answers arrive as an activity result that reaches the activity's
        // onRequestPermissionsResult. Each value in results matches the asked permission at the
        // same position: 0 is granted and -1 is denied.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
        return Arrays.toString(asked);
    }

    @Test
    public void keyPrivacyAndDeviceId() throws Exception {
        module.setCollectInfoEnable(false);
        module.initWithKey("key-1");
        assertEquals("key-1", MapsInitializer.getApiKey());
        assertEquals("key-1", AMapNavi.getApiKey());
        module.updatePrivacyShow(true, true);
        module.updatePrivacyAgree(false);
        // Privacy is shown but not agreed, so the navigation SDK must refuse to create an
        // instance.
        assertThrows(Exception.class, () -> AMapNavi.getInstance(activity));
        module.updatePrivacyAgree(true);
        AMapNavi.getInstance(activity);
        assertFalse(module.getDeviceId().isEmpty());
    }

    @Test
    public void activitiesAndLocationServices() {
        module.startActivity(Settings.ACTION_WIFI_SETTINGS);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        module.openLocationSetting();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowLocationManager manager = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Network alone is enough for true; turning it off while GPS is already off then gives
        // false.
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertTrue(module.locationServicesEnabled());
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(module.locationServicesEnabled());
    }

    @Test
    public void locationPermissions() {
        shadowOf(activity).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        assertFalse(module.grantedLocation());
        module.checkLocationPermission(calls);
        // Fine granted and coarse denied gives the first record, result false, because every
        // result must be granted.
        assertEquals("[" + ACCESS_FINE_LOCATION + ", " + ACCESS_COARSE_LOCATION + "]", answerRequest(0, -1));
        module.checkLocationPermission(calls);
        // A foreign request code is ignored, so the pending listener stays in place for the real
        // answer on the next line, which gives the second record, true.
        module.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION}, new int[]{0});
        answerRequest(0, 0);
        shadowOf(activity).grantPermissions(ACCESS_COARSE_LOCATION);
        assertTrue(module.grantedLocation());
        // Already granted, so the callback fires at once with no request and gives the third
        // record; the null listener after it must not throw and adds nothing.
        module.checkLocationPermission(calls);
        module.checkLocationPermission(null);
        assertEquals("[{\"result\":false,\"msg\":\"denied\"}, {\"result\":true,\"msg\":\"granted\"}, "
                + "{\"result\":true,\"msg\":\"granted\"}]", calls.invoked.toString());

        // Coarse is granted but background is not, so the always check still fails.
        assertFalse(module.grantedAlwaysLocation());
        module.checkAlwaysLocationPermission(calls);
        // Background is asked for last; denying it gives the fourth record, false.
        assertTrue(answerRequest(0, 0, -1).endsWith(ACCESS_BACKGROUND_LOCATION + "]"));
        shadowOf(activity).grantPermissions(ACCESS_BACKGROUND_LOCATION);
        assertTrue(module.grantedAlwaysLocation());
        // Now fully granted, so this call answers at once with the fifth record, true.
        module.checkAlwaysLocationPermission(calls);
        assertEquals("[{\"result\":false,\"msg\":\"denied\"}, {\"result\":true,\"msg\":\"granted\"}]",
                calls.invoked.subList(3, 5).toString());
    }

    @Test
    public void permissionsNeedAnActivity() throws Exception {
        // A module whose instance holds the Application instead of an activity.
        module = (AMapModule) UniSDKEngine.getModule(new UniSDKInstance(activity.getApplication()), "AMap");
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        // Even with the permissions granted to the application, both checks report false and no
        // callback runs, because requests need an activity.
        assertFalse(module.grantedLocation() || module.grantedAlwaysLocation());
        module.checkLocationPermission(calls);
        module.checkAlwaysLocationPermission(calls);
        assertTrue(calls.invoked.isEmpty());
    }

    @Test
    public void showRouteThenExit() {
        // The end has no poiId and the way point has only a name, which exercises toPoi's
        // defaults; with no naviType the type is DRIVER.
        module.showRoute(JSON.parseObject("{start: {name: 'A', latitude: 39.9, longitude: 116.4, poiId: 'p1'}, "
                + "end: {name: 'B', latitude: 31.2, longitude: 121.5}, ways: [{name: 'W'}]}"), calls);
        AmapNaviParams params = AmapNaviPage.getInstance().getShownParams();
        assertEquals("p1 39.9 121.5 W DRIVER", params.start.poiId + " " + params.start.coordinate.latitude + " "
                + params.end.coordinate.longitude + " " + params.ways.get(0).name + " " + params.naviType);
        // Exiting clears the shown params and fires the exit callback once through
        // invokeAndKeepAlive, with page type 1.
        module.exitRoute();
        assertNull(AmapNaviPage.getInstance().getShownParams());
        assertEquals("[{\"data\":1,\"type\":\"onExitPage\"}]", calls.keptAlive.toString());

        // A missing start gives a null start Poi, and a null callback must not break showing or
        // exiting.
        module.showRoute(JSON.parseObject("{naviType: 'WALK'}"), null);
        params = AmapNaviPage.getInstance().getShownParams();
        assertEquals("null WALK", params.start + " " + params.naviType);
        module.exitRoute();
    }
}
