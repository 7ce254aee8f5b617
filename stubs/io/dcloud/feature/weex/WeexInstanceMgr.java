package io.dcloud.feature.weex;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the uni-app host (see README): the weex pages' component registry.
 */
public class WeexInstanceMgr {
    private static final WeexInstanceMgr sInstance = new WeexInstanceMgr();
    public final Map<String, Class<?>> components = new HashMap<>();

    public static WeexInstanceMgr self() {
        return sInstance;
    }

    public void addComponentByName(String name, Class<?> componentClass) {
        components.put(name, componentClass);
    }
}
