package com.velrotor.amap;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.List;

/** A page's callback: what it was given, and what kept it alive. */
public class Calls implements UniJSCallback {
    /**
     * One-shot results and kept-alive results are stored apart, so tests can tell which path was
     * used.
     */
    public final List<Object> invoked = new ArrayList<>();
    public final List<Object> keptAlive = new ArrayList<>();

    @Override
    public void invoke(Object data) {
        invoked.add(data);
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        keptAlive.add(data);
    }
}
