/*
 * Exposes map-SDK setup, privacy consent, location-permission checks and route display to uni-app
 * page code. Key and privacy calls fan one value out to the location, map, search-service and
 * navigation SDKs. Permission work goes through the PermissionUtil singleton, and routes go
 * through the GaodeOneNaviManager singleton. Calls that need a context take it from
 * mUniSDKInstance, and the permission checks work only when that context is an Activity. Results
 * of permission requests arrive in onRequestPermissionsResult, which passes them on so pending
 * checks can complete.
 */
package com.velrotor.amap;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.ServiceSettings;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.velrotor.amap.navi.onenavi.GaodeOneNaviManager;
import com.velrotor.amaptrack.util.PermissionUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class AMapModule extends UniModule {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded after super so PermissionUtil sees the outcome of requests it started for the
        // check methods below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @UniJSMethod
    public void setCollectInfoEnable(boolean enable) {
        AMapUtilCoreApi.setCollectInfoEnable(enable);
    }

    @UniJSMethod
    public void initWithKey(String key) {
        // Sets the one key on each SDK in turn; only the navigation setter needs the context.
        AMapLocationClient.setApiKey(key);
        MapsInitializer.setApiKey(key);
        ServiceSettings.getInstance().setApiKey(key);
        AMapNavi.setApiKey(mUniSDKInstance.getContext(), key);
    }

    /**
     * uiThread = false makes this a synchronous method whose return value goes straight back to
     * JS.
     */
    @UniJSMethod(uiThread = false)
    public String getDeviceId() {
        return MapsInitializer.getDeviceId(mUniSDKInstance.getContext());
    }

    @UniJSMethod
    public void startActivity(String action) {
        // The action is the only thing set on the intent. An action that no activity handles makes
        // startActivity throw ActivityNotFoundException out of this method.
        Intent intent = new Intent(action);
        mUniSDKInstance.getContext().startActivity(intent);
    }


    @UniJSMethod(uiThread = false)
    public boolean locationServicesEnabled() {
        return PermissionUtil.getInstance().locationServicesEnabled(mUniSDKInstance.getContext());
    }

    @UniJSMethod
    public void openLocationSetting() {
        PermissionUtil.getInstance().openLocationSetting(mUniSDKInstance.getContext());
    }

    @UniJSMethod(uiThread = false)
    public boolean grantedLocation() {
        // With a non-Activity context this reports false, whatever the real permission state is.
        if (mUniSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mUniSDKInstance.getContext();
            return PermissionUtil.getInstance().grantedLocation(activity);
        }
        return false;
    }

    @UniJSMethod
    public void checkLocationPermission(UniJSCallback jsCallback) {
        // With a non-Activity context nothing runs and the callback is never invoked. Otherwise
        // the callback gets {result: granted, msg: msg} when the listener fires, and a null
        // callback still lets the check run.
        if (mUniSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mUniSDKInstance.getContext();
            PermissionUtil.getInstance().checkLocationPermission(activity, new PermissionUtil.OnPermissionListener() {
                @Override
                public void onCompleted(boolean granted, String msg) {
                    if (jsCallback != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("result", granted);
                        jsonObject.put("msg", msg);
                        jsCallback.invoke(jsonObject);
                    }
                }
            });
        }
    }


    @UniJSMethod(uiThread = false)
    public boolean grantedAlwaysLocation() {
        // Same non-Activity fallback to false as grantedLocation.
        if (mUniSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mUniSDKInstance.getContext();
            return PermissionUtil.getInstance().grantedAlwaysLocation(activity);
        }
        return false;
    }

    @UniJSMethod
    public void checkAlwaysLocationPermission(UniJSCallback jsCallback) {
        // Same Activity requirement and result shape as checkLocationPermission.
        if (mUniSDKInstance.getContext() instanceof Activity) {
            Activity activity = (Activity) mUniSDKInstance.getContext();
            PermissionUtil.getInstance().checkAlwaysLocationPermission(activity, new PermissionUtil.OnPermissionListener() {
                @Override
                public void onCompleted(boolean granted, String msg) {
                    if (jsCallback != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("result", granted);
                        jsonObject.put("msg", msg);
                        jsCallback.invoke(jsonObject);
                    }
                }
            });
        }
    }


    @UniJSMethod
    public void updatePrivacyShow(boolean isShow, boolean isAgree) {
        // Passes identical flags to all four SDKs, so they are updated together in one call.
        MapsInitializer.updatePrivacyShow(mUniSDKInstance.getContext(), isShow, isAgree);
        ServiceSettings.updatePrivacyShow(mUniSDKInstance.getContext(), isShow, isAgree);
        AMapLocationClient.updatePrivacyShow(mUniSDKInstance.getContext(), isShow, isAgree);
        NaviSetting.updatePrivacyShow(mUniSDKInstance.getContext(), isShow, isAgree);
    }


    @UniJSMethod
    public void updatePrivacyAgree(boolean isAgree) {
        // Same fan-out as updatePrivacyShow, for the agree flag only.
        MapsInitializer.updatePrivacyAgree(mUniSDKInstance.getContext(), isAgree);
        ServiceSettings.updatePrivacyAgree(mUniSDKInstance.getContext(), isAgree);
        AMapLocationClient.updatePrivacyAgree(mUniSDKInstance.getContext(), isAgree);
        NaviSetting.updatePrivacyAgree(mUniSDKInstance.getContext(), isAgree);
    }

    @UniJSMethod
    public void showRoute(JSONObject jsonObject,UniJSCallback callback) {
        // The arguments pass through unchanged, and the manager is handed the context it needs.
        GaodeOneNaviManager.getInstance().showRoute(mUniSDKInstance.getContext(), jsonObject,callback);
    }

    @UniJSMethod
    public void exitRoute(){
        // Takes no arguments and no context, and acts on whatever the shared manager holds.
        GaodeOneNaviManager.getInstance().exitRoute();
    }


}
