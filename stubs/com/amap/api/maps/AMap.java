package com.amap.api.maps;

import com.amap.api.maps.model.CustomMapStyleOptions;

/**
 * Stand-in for AMap's maps and navigation SDK (see README): the map, which keeps its style.
 */
public class AMap {
    private CustomMapStyleOptions mStyle;

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        mStyle = options;
    }

    public CustomMapStyleOptions getCustomMapStyle() {
        return mStyle;
    }
}
