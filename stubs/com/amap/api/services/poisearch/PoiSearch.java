// Stand-in for AMap's place search, a server: it answers places named after the query's keyword, in the query's city, around its centre.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;

import java.util.ArrayList;

import stubserver.StubServer;

/**
 * Places lie around the centre of the query's city (an open city of the stand-in server's seed;
 * for another city, or none, the stand-in device's position): the n-th of all pages n * 300 m
 * further out than the keyword's own ring (0 to 2.7 km), turning 137.5 degrees each time from the
 * keyword's own direction, so different keywords find places apart. Province, district and ad code
 * are the stand-in geocoder's region. An empty keyword finds nothing. Answers come on the main thread.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** Every place found lies in the query's city anyway. */
        public void setCityLimit(boolean limit) {
        }
    }

    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        AMapLocation device = new AMapLocationClient(context).getLastKnownLocation();
        String city = TextUtils.isEmpty(query.city) ? GeocodeSearch.city : query.city;
        double[] centre = StubServer.cityCentre(city);
        if (centre == null) centre = new double[]{device.getLatitude(), device.getLongitude()};
        int seed = TextUtils.isEmpty(query.keyword) ? 0 : query.keyword.hashCode();
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = 0; !TextUtils.isEmpty(query.keyword) && i < query.pageSize; i++) {
            int n = (query.pageNum - 1) * query.pageSize + i + 1;
            double angle = Math.toRadians(n * 137.5 + Math.floorMod(seed, 360));
            double distance = n * 300 + Math.floorMod(seed / 360, 10) * 300;
            double lat = centre[0] + distance * Math.cos(angle) / 111320;
            double lng = centre[1] + distance * Math.sin(angle) / (111320 * Math.cos(Math.toRadians(lat)));
            pois.add(new PoiItem(new LatLonPoint(lat, lng), n == 1 ? query.keyword : query.keyword + "(" + n + ")",
                    GeocodeSearch.district + GeocodeSearch.streetOf(lat, lng), GeocodeSearch.province, city, GeocodeSearch.district, GeocodeSearch.adCode));
        }
        PoiResult result = new PoiResult(pois);
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }
}
