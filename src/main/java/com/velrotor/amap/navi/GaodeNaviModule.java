package com.velrotor.amap.navi;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * 导航模块
 */
public class GaodeNaviModule extends UniModule {
}
