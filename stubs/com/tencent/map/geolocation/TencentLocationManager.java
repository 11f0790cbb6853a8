/*
 * Stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationManager. The
 * served SDK (TencentLocationSdk-openplatform 7.2.8) fails bytecode verification under
 * Robolectric and, being a device, could get no fix here anyway. This stand-in reports, on the
 * main thread, at once and then every interval, the fix given by the setting `location.fix`
 * (system property, else env LOCATION_FIX) as "lat,lng,city,name", e.g.
 * "20.0440,110.1999,海口市,海南大厦"; while it is unset each report is the error ERROR_UNKNOWN.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /** Starts the reports for the listener (replacing its earlier ones); 0 means started. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        final long interval = request.getInterval();
        Runnable report = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, interval);
                String setting = System.getProperty("location.fix");
                if (setting == null || setting.isEmpty()) {
                    setting = System.getenv("LOCATION_FIX");
                }
                if (setting == null || setting.isEmpty()) {
                    listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "没有位置（未设置 location.fix）");
                } else {
                    listener.onLocationChanged(new Fix(setting.split(",", 4)), TencentLocation.ERROR_OK, "OK");
                }
            }
        };
        updates.put(listener, report);
        handler.post(report);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable report = updates.remove(listener);
        if (report != null) {
            handler.removeCallbacks(report);
        }
    }

    /** A fix read from the setting: "lat,lng,city,name". */
    private static final class Fix implements TencentLocation {
        private final String[] parts;
        private final Bundle extra = new Bundle();

        Fix(String[] parts) {
            this.parts = parts;
            extra.putDouble("direction", 0);
        }

        @Override
        public String getProvider() {
            return "gps";
        }

        @Override
        public double getLatitude() {
            return Double.parseDouble(parts[0].trim());
        }

        @Override
        public double getLongitude() {
            return Double.parseDouble(parts[1].trim());
        }

        @Override
        public float getAccuracy() {
            return 10;
        }

        @Override
        public String getName() {
            return parts.length > 3 ? parts[3] : "";
        }

        @Override
        public String getAddress() {
            return getCity() + getName();
        }

        @Override
        public String getCity() {
            return parts.length > 2 ? parts[2] : "";
        }

        @Override
        public String getCityCode() {
            return "";
        }

        @Override
        public Bundle getExtra() {
            return extra;
        }
    }
}
