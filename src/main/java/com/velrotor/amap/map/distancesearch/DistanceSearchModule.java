package com.velrotor.amap.map.distancesearch;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * 距离测量模块
 */
public class DistanceSearchModule extends UniModule {
}
