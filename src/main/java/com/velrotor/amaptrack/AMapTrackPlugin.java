/*
 * Keeps the Application passed to initPlugin in a static field; each later call replaces it.
 */
package com.velrotor.amaptrack;

import android.app.Application;

/**
 * 轨迹插件，保存Application供轨迹功能使用
 */
public class AMapTrackPlugin {
    private static Application sApplication;

    public static void initPlugin(Application application) {
        sApplication = application;
    }
}
