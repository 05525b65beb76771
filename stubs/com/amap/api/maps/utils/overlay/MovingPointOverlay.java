// Stand-in for AMap's MovingPointOverlay: moves its marker along the given points, step by step over the total duration.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {
    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<LatLng> points = new ArrayList<>();
    private int totalDuration;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    /** The moving marker. */
    public Object getObject() {
        return marker;
    }

    /** Stops any move and puts the marker on the first point. */
    public void setPoints(List<LatLng> points) {
        handler.removeCallbacksAndMessages(null);
        this.points = new ArrayList<>(points);
        if (!points.isEmpty()) {
            marker.setPosition(points.get(0));
        }
    }

    /** In seconds. */
    public void setTotalDuration(int seconds) {
        totalDuration = seconds;
    }

    /** The marker is not drawn, so its heading is not kept. */
    public void setRotate(float angle) {
    }

    public void startSmoothMove() {
        handler.removeCallbacksAndMessages(null);
        long step = points.size() > 1 ? totalDuration * 1000L / (points.size() - 1) : 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            handler.postDelayed(() -> marker.setPosition(point), i * step);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
