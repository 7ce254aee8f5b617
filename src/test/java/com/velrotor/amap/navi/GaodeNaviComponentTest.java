/*
 * Robolectric tests of the navigation-view component. They check that its methods reach the
 * underlying AMapNaviView and that view events reach both a registered listener and the page. They
 * also check that view options and a custom map style are applied, and that without privacy
 * consent the view is torn down and can be built again. naviView sets privacy shown and the chosen
 * agreement before creating each component.
 */
package com.velrotor.amap.navi;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.NaviSetting;
import com.velrotor.amap.Calls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import io.dcloud.PandoraEntryActivity;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.UniSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class GaodeNaviComponentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own entry activity and page
     * events do not carry over.
     */
    private final UniSDKInstance page = new UniSDKInstance(Robolectric.buildActivity(PandoraEntryActivity.class).setup().get());

    private GaodeNaviComponent naviView(boolean privacyAgreed) throws Exception {
        NaviSetting.updatePrivacyShow(page.getContext(), true, true);
        NaviSetting.updatePrivacyAgree(page.getContext(), privacyAgreed);
        return (GaodeNaviComponent) UniSDKEngine.createComponent(page, "amap_navi_view");
    }

    @Test
    public void methodsReachNaviViewAndEventsReachPage() throws Exception {
        GaodeNaviComponent component = naviView(true);
        // Creating the component emits onViewCreated as the first page event.
        assertEquals("onViewCreated", page.events.get(0).getKey());
        AMapNavi navi = AMapNavi.getInstance(page.getContext());
        assertFalse(navi.isNaviTravelView());
        assertNotNull(navi.getTravelInfo());
        Calls calls = new Calls();
        component.setAMapNaviViewListener(calls);
        AMapNaviView view = component.getHostView().getMapNaviView();
        // Starting from zoom 18, in, out, in leaves 19.
        component.zoomIn();
        component.zoomOut();
        component.zoomIn();
        component.setCarOverlayVisible(false);
        component.setRouteMarkerVisible(true, false, true);
        component.setShowTrafficLightView(true);
        component.setTrafficLightsVisible(false);
        // Packs every result into one string so a single assertion shows all mismatches at once.
        assertEquals("19 false true,false,true true false", view.getZoom() + " " + view.getState("setCarOverlayVisible") + " "
                + view.getState("setRouteMarkerVisible") + " " + view.getState("setShowTrafficLightView") + " "
                + view.getState("setTrafficLightsVisible"));

        // Each call below gives one listener event, in order: overview gives show mode 2;
        // recovering the lock gives show mode 1 and then onLockMap true; then come show mode 3,
        // map mode 1 and the back click, which has no data.
        component.displayOverview();
        component.recoverLockMode();
        component.setShowMode(3);
        component.setNaviMode(1);
        component.getHostView().onNaviBackClick();
        assertEquals("[{\"data\":2,\"type\":\"onNaviViewShowMode\"}, {\"data\":1,\"type\":\"onNaviViewShowMode\"}, "
                + "{\"data\":true,\"type\":\"onLockMap\"}, {\"data\":3,\"type\":\"onNaviViewShowMode\"}, "
                + "{\"data\":1,\"type\":\"onNaviMapMode\"}, {\"type\":\"onNaviBackClick\"}]", calls.keptAlive.toString());
        // The page gets the same events as onNaviViewListener entries, whose detail equals each
        // listener payload in the same order.
        assertEquals(calls.keptAlive, page.events.stream().filter(e -> e.getKey().equals("onNaviViewListener"))
                .map(e -> e.getValue().get("detail")).collect(Collectors.toList()));
    }

    @Test
    public void viewOptionsAndMapStyle() throws Exception {
        GaodeNaviComponent component = naviView(true);
        AMapNaviView view = component.getHostView().getMapNaviView();
        // Null input must be ignored: no exception and no style set.
        component.setViewOptions(null);
        component.setCustomMapStyle(null);
        assertNull(view.getMap().getCustomMapStyle());
        component.setViewOptions(JSON.parseObject("{layoutVisible: false, zoom: 15, settingMenuEnabled: true}"));
        AMapNaviViewOptions options = view.getViewOptions();
        // Only the given keys change: tilt keeps the default of a fresh AMapNaviViewOptions, while
        // zoom 15 reaches the view itself.
        assertEquals("false true 15 " + new AMapNaviViewOptions().getTilt(),
                options.isLayoutVisible() + " " + options.isSettingMenuEnabled() + " " + view.getZoom() + " " + options.getTilt());
        component.setCustomMapStyle(JSON.parseObject("{customMapStyleOptions: {enable: true, styleId: 's1'}}"));
        assertEquals("s1", view.getMap().getCustomMapStyle().getStyleId());
        assertTrue(view.getMap().getCustomMapStyle().isEnable());
    }

    @Test
    public void naviViewWithoutPrivacyRemovedAndCreatedAgain() throws Exception {
        // Privacy is not agreed, so the view that is created first is expected to be torn down by
        // the calls that follow.
        GaodeNaviComponent component = naviView(false);
        GaodeNaviView host = component.getHostView();
        AMapNaviView first = host.getMapNaviView();
        component.setNaviBackEnabled(false);
        component.zoomIn();
        // The first view is expected to be destroyed and detached, with the host's reference
        // cleared.
        assertEquals("destroyed 0 null", first.getState("lifecycle") + " " + host.getChildCount() + " " + host.getMapNaviView());
        component.setNaviBackEnabled(true);
        // Enabling back again builds a fresh view, a different object from the destroyed one.
        assertNotSame(first, host.getMapNaviView());
        component.removeNaviView();
        component.createNaviView();
        // After removing and creating again, the host holds exactly one view and it is resumed.
        assertEquals("resumed 1", host.getMapNaviView().getState("lifecycle") + " " + host.getChildCount());
    }
}
