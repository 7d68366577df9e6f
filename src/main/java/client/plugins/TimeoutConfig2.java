/*
 * Holds a timeout plugin instance, its attribute key, and three per-instance timeout values.
 */
package client.plugins;

import app.http2.AttributeKey;

/**
 * 网络超时时间配置
 */
public final class TimeoutConfig2 {

    public static final TimeoutFeature plugin = new TimeoutFeature();

    public static final AttributeKey timeoutKey = new AttributeKey("TimeoutPlugin");

    /**
     * Each of the three timeouts is a boxed Long and may be null; the constructor stores them with
     * no checks.
     */
    public final Long requestTimeout;

    public final Long connectTimeout;

    public final Long socketTimeout;

    public TimeoutConfig2(Long requestTimeout, Long connectTimeout, Long socketTimeout) {
        this.requestTimeout = requestTimeout;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
    }
}
