package com.amap.api.maps.model;

/**
 * Stand-in for AMap's maps and navigation SDK (see README): a map's own style.
 */
public class CustomMapStyleOptions {
    private boolean enable;
    private String styleId;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleId(String styleId) {
        this.styleId = styleId;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getStyleId() {
        return styleId;
    }
}
