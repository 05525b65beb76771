// Stand-in for AMap's route planner, a server: a drive route runs straight from its start through its way points to its end.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One step per leg, as long as the great-circle distance, with one free-flowing TMC over it; the
 * duration is the length at a fixed 30 km/h. Mode and avoid areas change nothing. Answers come on
 * the main thread.
 */
public class RouteSearch {
    private static final double SPEED_METRES_PER_SECOND = 30 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is ignored, and nothing reaches the network. AMap's RouteSearch queries its
     * servers.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.fromAndTo.from);
        if (query.passedByPoints != null) {
            points.addAll(query.passedByPoints);
        }
        points.add(query.fromAndTo.to);
        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            float leg = AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
            List<LatLonPoint> line = Arrays.asList(a, b);
            steps.add(new DriveStep(line, Collections.singletonList(new TMC(Math.round(leg), "畅通", line))));
            distance += leg;
        }
        DrivePath path = new DrivePath(distance, Math.round(distance / SPEED_METRES_PER_SECOND), steps);
        // The result always holds exactly one path. AMap's planner can return several paths for
        // some driving strategies.
        DriveRouteResult result = new DriveRouteResult(query.fromAndTo.from, query.fromAndTo.to, Collections.singletonList(path));
        handler.post(() -> {
            if (listener != null) {
                // 1000 is AMap's success code. This stub never reports an error code, while the
                // real search reports failures such as no network or a bad key.
                listener.onDriveRouteSearched(result, 1000);
            }
        });
    }
}
