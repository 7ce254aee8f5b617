package io.dcloud.common.util;

/**
 * Stand-in for the uni-app host (see README).
 */
public class BaseInfo {
    /** The host's properties file. */
    public static String s_properties = "/data/dcloud_properties.xml";
}
