// Stand-in for AMap's location client, a device: it reports the position a test sets with setTestLocation (by default 24.487662, 118.104384 in Xiamen, the app's own default map centre).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.GeocodeSearch;

/**
 * While started, the fix goes to the listener at once and then every option interval, on the
 * main thread. A fix's address is the one the stand-in geocoder gives its point.
 */
public class AMapLocationClient {
    private static double latitude = 24.487662;
    private static double longitude = 118.104384;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            // Scheduled first, so a listener that stops the client also cancels this.
            handler.postDelayed(this, option.interval);
            if (listener != null) {
                listener.onLocationChanged(getLastKnownLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** Where the device is from now on; running clients report it at their next interval. */
    public static void setTestLocation(double latitude, double longitude) {
        AMapLocationClient.latitude = latitude;
        AMapLocationClient.longitude = longitude;
    }

    public AMapLocation getLastKnownLocation() {
        return new AMapLocation(latitude, longitude, GeocodeSearch.province + GeocodeSearch.city + GeocodeSearch.district
                + GeocodeSearch.streetOf(latitude, longitude), GeocodeSearch.city, GeocodeSearch.district, GeocodeSearch.adCode);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
