package com.velrotor.amaptrack;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * 轨迹模块
 */
public class AMapTrackModule extends UniModule {
}
