package io.dcloud.feature.uniapp;

import android.app.Application;

/**
 * Stand-in for the uni-app host (see README).
 */
public interface UniAppHookProxy {
    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
