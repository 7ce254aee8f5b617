/*
 * A FrameLayout base that adds itself to the GaodeManager singleton when it is built, so the
 * manager can pass each entry-activity lifecycle call on to it. Subclasses override the empty
 * hooks; the destroy hook takes the view back out.
 */
package com.velrotor.amap.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 高德视图基类，创建时加入GaodeManager，接收入口Activity的生命周期
 */
public class GaodeBaseView extends FrameLayout {
    public GaodeBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GaodeManager.getInstance().addView(this);
    }

    public Bundle getSavedInstanceState() {
        return GaodeManager.getInstance().getSavedInstanceState();
    }

    public void onActivityStarted() {
    }

    public void onActivityResumed() {
    }

    public void onActivityPaused() {
    }

    public void onActivityStoped() {
    }

    public void onActivitySaveInstanceState(Bundle outState) {
    }

    public void onActivityDestroyed() {
        // Subclasses that override this must call super, or the manager keeps the destroyed view
        // and keeps calling it.
        GaodeManager.getInstance().removeView(this);
    }
}
