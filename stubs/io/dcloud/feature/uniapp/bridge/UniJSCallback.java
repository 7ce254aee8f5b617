package io.dcloud.feature.uniapp.bridge;

/**
 * Stand-in for the uni-app host (see README): a page's callback.
 */
public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
