/*
 * Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationRequest.
 */
package com.tencent.map.geolocation;

/**
 * Reads only the interval; level and direction change nothing, unlike the real SDK.
 */
public final class TencentLocationRequest {
    private long interval = 5000;
    private int requestLevel;
    private boolean allowDirection;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    long getInterval() {
        return interval;
    }
}
