package com.velrotor.amap.map.offlinemap;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * 离线地图模块
 */
public class GaodeOfflineMapModule extends UniModule {
}
