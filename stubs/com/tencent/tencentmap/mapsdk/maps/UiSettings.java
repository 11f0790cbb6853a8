/*
 * Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.UiSettings (see MapView).
 */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean rotateGesturesEnabled = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
