/*
 * Modules and components share one name map, so reusing a name replaces the earlier class;
 * getModule builds a new module on each call and keeps each in modules.
 */
package io.dcloud.feature.uniapp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

/**
 * Stand-in for the uni-app host (see README): the registry of modules and components, and the
 * look-up by name that a page uses.
 */
public class UniSDKEngine {
    private static final Map<String, Class<?>> registry = new HashMap<>();
    /** They receive the entry activity's permission results. */
    public static final List<UniModule> modules = new ArrayList<>();

    public static void registerUniModule(String name, Class<? extends UniModule> moduleClass) {
        registry.put(name, moduleClass);
    }

    public static void registerUniComponent(String name, Class<? extends UniComponent> componentClass) {
        registry.put(name, componentClass);
    }

    public static void registerUniVContainer(String name, Class<? extends AbsVContainer> containerClass) {
        registry.put(name, containerClass);
    }

    public static Class<?> getRegistered(String name) {
        return registry.get(name);
    }

    public static UniModule getModule(UniSDKInstance instance, String name) throws Exception {
        UniModule module = (UniModule) registry.get(name).getConstructor().newInstance();
        module.mUniSDKInstance = instance;
        modules.add(module);
        return module;
    }

    public static UniComponent createComponent(UniSDKInstance instance, String name) throws Exception {
        UniComponent component = (UniComponent) registry.get(name)
                .getConstructor(UniSDKInstance.class, AbsVContainer.class, AbsComponentData.class)
                .newInstance(instance, null, new AbsComponentData());
        component.createViewImpl();
        return component;
    }
}
