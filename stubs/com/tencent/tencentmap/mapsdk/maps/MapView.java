/*
 * Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.MapView. The served SDK
 * (tencent-map-vector-sdk 4.3.9.9) needs its native engine (libtxmapengine), which cannot load
 * under Robolectric. This plain stand-in draws no map: it is an empty tinted FrameLayout holding
 * a TencentMap that keeps the camera, markers and listeners, so the screens' logic runs.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE4, 0xEC, 0xE0));
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }
}
