package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * Stand-in for the uni-app host (see README): WeChat payment's callback activity. WeChat is not rebuilt, so
 * it reports nothing as paid and closes once created.
 */
public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
