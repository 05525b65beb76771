// Stand-in for AMap's AMap: keeps the markers, polylines and camera the code sets and calls its listeners; draws nothing.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /** A new map looks at Beijing at city zoom until the code moves it. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 10, 0, 0);
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private Runnable pendingFinish;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.getPosition());
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, new ArrayList<>(options.getPoints()));
        polylines.add(polyline);
        return polyline;
    }

    /** The markers now on the map (the live list). */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    /** The polylines now on the map (the live list). */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    /**
     * The camera takes its new place at once; the finish is reported when the animation time is
     * over, unless a later move cut the animation short.
     */
    public void animateCamera(CameraUpdate update, long duration, CancelableCallback callback) {
        CameraPosition position = update.bounds == null ? update.position : fit(update.bounds, update.padding);
        camera = position;
        handler.removeCallbacks(pendingFinish);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
        pendingFinish = () -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(position);
            }
            if (callback != null) {
                callback.onFinish();
            }
        };
        handler.postDelayed(pendingFinish, duration);
    }

    /** Centre of the bounds, at the largest zoom (256 px Mercator tiles) at which they fit the padded view. */
    private CameraPosition fit(LatLngBounds bounds, int[] padding) {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        int width = Math.max(1, view.getWidth() - padding[0] - padding[1]);
        int height = Math.max(1, view.getHeight() - padding[2] - padding[3]);
        double zoomX = Math.log(width * 360.0 / 256 / (ne.longitude - sw.longitude)) / Math.log(2);
        double cosLat = Math.cos(Math.toRadians((sw.latitude + ne.latitude) / 2));
        double zoomY = Math.log(height * 360.0 * cosLat / 256 / (ne.latitude - sw.latitude)) / Math.log(2);
        float zoom = (float) Math.max(3, Math.min(20, Math.min(zoomX, zoomY)));
        return new CameraPosition(new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2), zoom, 0, 0);
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    // The own-position dot and the screen anchor only change what a real map draws.
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setPointToCenter(int x, int y) {
    }
}
