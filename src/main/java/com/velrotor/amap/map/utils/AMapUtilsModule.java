package com.velrotor.amap.map.utils;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * 地图工具模块
 */
public class AMapUtilsModule extends UniModule {
}
