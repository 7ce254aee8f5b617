/*
 * Holds every constructed GaodeBaseView for the whole process and sends each entry-activity
 * lifecycle call to them in the order they registered. Views join through addView from their
 * constructor and leave through removeView in their destroy hook. The manager also keeps the
 * saved-instance Bundle the activity hands in, which views read back through
 * getSavedInstanceState.
 */
package com.velrotor.amap.base;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 把入口Activity的生命周期分发给每个存活的GaodeBaseView
 */
public class GaodeManager {
    private static final GaodeManager sInstance = new GaodeManager();
    /**
     * Copy-on-write so that onActivityDestroyed can iterate while each view removes itself; the
     * loop walks a snapshot, so every registered view still gets the call.
     */
    private final List<GaodeBaseView> mViews = new CopyOnWriteArrayList<>();
    /**
     * Null until setSavedInstanceState is called.
     */
    private Bundle mSavedInstanceState;

    public static GaodeManager getInstance() {
        return sInstance;
    }

    public void setSavedInstanceState(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
    }

    public Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }

    void addView(GaodeBaseView view) {
        mViews.add(view);
    }

    void removeView(GaodeBaseView view) {
        mViews.remove(view);
    }

    public void onActivityStarted() {
        mViews.forEach(GaodeBaseView::onActivityStarted);
    }

    public void onActivityResumed() {
        mViews.forEach(GaodeBaseView::onActivityResumed);
    }

    public void onActivityPaused() {
        mViews.forEach(GaodeBaseView::onActivityPaused);
    }

    public void onActivityStoped() {
        mViews.forEach(GaodeBaseView::onActivityStoped);
    }

    public void onActivitySaveInstanceState(Bundle outState) {
        mViews.forEach(view -> view.onActivitySaveInstanceState(outState));
    }

    public void onActivityDestroyed() {
        mViews.forEach(GaodeBaseView::onActivityDestroyed);
    }
}
