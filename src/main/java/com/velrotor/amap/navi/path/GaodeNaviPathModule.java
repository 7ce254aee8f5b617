package com.velrotor.amap.navi.path;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * 路径规划模块
 */
public class GaodeNaviPathModule extends UniModule {
}
