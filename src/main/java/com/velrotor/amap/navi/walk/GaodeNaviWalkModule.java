package com.velrotor.amap.navi.walk;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * 步行导航模块
 */
public class GaodeNaviWalkModule extends UniModule {
}
