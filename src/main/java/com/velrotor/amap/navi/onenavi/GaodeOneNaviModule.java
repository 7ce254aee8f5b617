package com.velrotor.amap.navi.onenavi;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * 一键导航模块
 */
public class GaodeOneNaviModule extends UniModule {
}
