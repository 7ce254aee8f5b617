/*
 * Adds nothing of its own; all behavior comes from AbsWXPayCallbackActivity.
 */
package car.mqhdshop.com.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
