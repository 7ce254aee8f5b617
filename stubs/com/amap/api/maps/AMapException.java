package com.amap.api.maps;

/**
 * Stand-in for AMap's maps and navigation SDK (see README).
 */
public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
