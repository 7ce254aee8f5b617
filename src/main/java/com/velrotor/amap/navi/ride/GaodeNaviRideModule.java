package com.velrotor.amap.navi.ride;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * 骑行导航模块
 */
public class GaodeNaviRideModule extends UniModule {
}
