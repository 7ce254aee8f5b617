/*
 * A uni-app container component whose host view is a plain ViewGroup; its constructor only passes
 * the instance, parent and component data to AbsVContainer.
 */
package com.velrotor.amap.map;

import android.view.ViewGroup;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;

/**
 * 高德地图组件，兼容vue地图和weex地图
 */
public class GaodeMapComponent extends AbsVContainer<ViewGroup> {
    public GaodeMapComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
}
