package io.dcloud;

import android.app.Activity;

import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * Stand-in for the uni-app host (see README): its entry activity, which hands permission results to the modules.
 */
public class PandoraEntryActivity extends Activity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (UniModule module : UniSDKEngine.modules) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
