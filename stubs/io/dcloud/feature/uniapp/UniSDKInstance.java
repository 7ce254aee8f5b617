package io.dcloud.feature.uniapp;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the uni-app host (see README): a page, which receives the events that its
 * components fire, in order.
 */
public class UniSDKInstance {
    private final Context mContext;
    public final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    public UniSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The event is only recorded here, unlike uni-app, which delivers it to the page's script.
     */
    public void fireEvent(String type, Map<String, Object> params) {
        events.add(new AbstractMap.SimpleEntry<>(type, params));
    }
}
