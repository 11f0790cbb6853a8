/*
 * Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocation (see
 * TencentLocationManager).
 */
package com.tencent.map.geolocation;

import android.os.Bundle;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    String getProvider();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getName();

    String getAddress();

    String getCity();

    String getCityCode();

    /** Holds "direction" (double, degrees). */
    Bundle getExtra();
}
