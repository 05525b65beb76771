// Stand-in for AMap's geocoding service, a server: a reverse geocode names the point by its coordinates, inside one plain region.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * Every point lies in the region below (Xiamen, where the app's own default map centre is); a test
 * may change it. Answers come through the listener on the main thread, as from the real server.
 */
public class GeocodeSearch {
    public static final String AMAP = "amap";

    public static String province = "福建省";
    public static String city = "厦门市";
    public static String district = "思明区";
    public static String adCode = "350203";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** How this server names the street at a point, e.g. 北纬24.487662东经118.104384. */
    public static String streetOf(double latitude, double longitude) {
        return String.format(Locale.CHINA, "北纬%.6f东经%.6f", latitude, longitude);
    }

    /** E.g. 福建省厦门市思明区北纬24.487662东经118.104384; township is left empty. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        String street = streetOf(point.getLatitude(), point.getLongitude());
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(province + city + district + street,
                province, city, district, "", adCode));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
