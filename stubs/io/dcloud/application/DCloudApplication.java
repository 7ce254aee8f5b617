/*
 * App start fails with a RuntimeException on any missing asset, class or malformed entry; any
 * plugin type other than "module" registers as a component.
 */
package io.dcloud.application;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;

import io.dcloud.feature.uniapp.UniAppHookProxy;
import io.dcloud.feature.uniapp.UniSDKEngine;

/**
 * Stand-in for the uni-app host (see README): reads assets/dcloud_uniplugins.json, registers each
 * plugin by its type and runs each hooksClass's onCreate.
 */
public class DCloudApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try (InputStream in = getAssets().open("dcloud_uniplugins.json")) {
            JSONObject config = JSON.parseObject(in, JSONObject.class);
            for (JSONObject nativePlugin : config.getJSONArray("nativePlugins").toJavaList(JSONObject.class)) {
                for (JSONObject plugin : nativePlugin.getJSONArray("plugins").toJavaList(JSONObject.class)) {
                    Class c = Class.forName(plugin.getString("class"));
                    if ("module".equals(plugin.getString("type"))) {
                        UniSDKEngine.registerUniModule(plugin.getString("name"), c);
                    } else {
                        UniSDKEngine.registerUniComponent(plugin.getString("name"), c);
                    }
                }
                String hooksClass = nativePlugin.getString("hooksClass");
                if (hooksClass != null) {
                    ((UniAppHookProxy) Class.forName(hooksClass).getConstructor().newInstance()).onCreate(this);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
