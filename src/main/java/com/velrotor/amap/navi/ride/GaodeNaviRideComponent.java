/*
 * A riding navigation component that takes all its behaviour from GaodeNaviComponent; its
 * constructor only forwards the uni-app instance, parent and component data.
 */
package com.velrotor.amap.navi.ride;

import com.velrotor.amap.navi.GaodeNaviComponent;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;

/**
 * 骑行导航组件
 */
public class GaodeNaviRideComponent extends GaodeNaviComponent {
    public GaodeNaviRideComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
}
