/*
 * Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.TencentMap (see MapView):
 * keeps the camera position, the markers (markers may be added from any thread) and the UI settings;
 * moving the camera reports the new position to the camera-change listener on the main thread.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = Collections.synchronizedList(new ArrayList<Marker>());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.9087, 116.3975), 10, 0, 0);
    private OnCameraChangeListener onCameraChangeListener;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = resolve(update);
        final CameraPosition position = cameraPosition;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChange(position);
                onCameraChangeListener.onCameraChangeFinished(position);
            }
        });
    }

    /** No animation is drawn: the same as moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Bounds become their centre, at the largest zoom that fits them in the view less the padding. */
    private CameraPosition resolve(CameraUpdate update) {
        if (update.bounds == null) {
            return update.position;
        }
        LatLng sw = update.bounds.southwest;
        LatLng ne = update.bounds.northeast;
        DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
        int width = (mapView.getWidth() > 0 ? mapView.getWidth() : metrics.widthPixels) - 2 * update.padding;
        int height = (mapView.getHeight() > 0 ? mapView.getHeight() : metrics.heightPixels) - 2 * update.padding;
        // share of the world's width and (Mercator) height that the bounds cover
        double x = Math.max((ne.longitude - sw.longitude) / 360, 1e-9);
        double y = Math.max((mercator(ne.latitude) - mercator(sw.latitude)) / (2 * Math.PI), 1e-9);
        double zoom = Math.log(Math.min(Math.max(width, 1) / x, Math.max(height, 1) / y) / 256) / Math.log(2);
        zoom = Math.max(3, Math.min(20, zoom));
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        return new CameraPosition(centre, (float) zoom, 0, 0);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }
}
