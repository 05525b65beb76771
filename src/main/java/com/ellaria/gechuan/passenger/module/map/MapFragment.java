/*
 * Drives the passenger map on an AMap MapView. It draws origin and destination markers, route
 * lines, nearby and assigned cars with an info-window bubble, and carpool stop markers, then moves
 * the camera to fit them. The injected presenter calls the view methods and is handed route
 * requests through planRoute, routeDriverToOrigin and routeDriverToDestination. Route results are
 * passed in through showDriveRoute, showDriverRoute and showCarRoute, which store distance and
 * time in fields that the info-window adapter reads when it builds the car bubble. Car state lives
 * in two maps keyed by car id that are always updated together. aMap exists only after
 * onCreateView has run initMap, so every map method depends on that order.
 */
package com.ellaria.gechuan.passenger.module.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.AllPasOrderInfoEntity;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.DriverCarVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.passenger.util.CircleBitmapUtil;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.passenger.util.RouteDrawer;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.view.admanager.AdEntity;

import common.util.log.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class MapFragment extends AuthFragment implements MapView2 {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.ll_map_nail)
    RelativeLayout mLlMapNail;
    @BindView(R.id.iv_map_nail)
    ImageView mIvMapNail;
    @BindView(R.id.tv_map_nail)
    TextView mTvMapNail;

    /**
     * One shared generator, used only by randomFloat to give each newly added car marker a
     * starting rotation.
     */
    private static final Random random = new Random();
    /**
     * The 75 dp base padding for showCount; it is converted to pixels once and cached in
     * paddingPx.
     */
    private static int maxPaddingDp = 75;
    /**
     * Integer.MIN_VALUE means "not yet converted", so showCount does the dp-to-pixel conversion
     * only on its first call, when a Context is available.
     */
    private int paddingPx = Integer.MIN_VALUE;
    /**
     * Set by moveToLatLng(latLng, false) and cleared by the next onCameraChangeFinish, so that one
     * programmatic move does not post a map event to the presenter.
     */
    private boolean skipNextCameraChange = false;
    private AMap aMap;

    /**
     * Route endpoints remembered by the marker methods; showDriverOrder picks the search end from
     * them, and hideRouteInfo nulls them, after which routeSearchAndShow2 refuses to search.
     */
    private LatLng originLatLng;
    private LatLng destLatLng;
    private LatLng carLatLng;
    /**
     * The drawn driving route from showDriveRoute; it is cleared before each redraw and dropped by
     * the planning, hiding and reset methods.
     */
    private RouteDrawer routeOverlay = null;
    /**
     * The single polyline drawn by drawPathBetween, kept apart from routeOverlay and removed
     * before a new one is added.
     */
    private Polyline pathPolyline = null;
    /**
     * Every traffic-segment point of the latest drive route, fed into the camera bounds in
     * showCount; it is emptied whenever the route is hidden.
     */
    private List<LatLonPoint> routePoints = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    /**
     * etaMinutes and distanceKm are written by showDriveRoute, while distanceKm and
     * durationMinutes are also written by showDriverRoute and showCarRoute. The bubble builders
     * read them only when an info window is built.
     */
    private int etaMinutes; // 预计到达时间
    private double distanceKm; // 预计的距离
    private double durationMinutes;//预计时常
    /**
     * When null, showMoneyBubble hides the amount; showDriverOrder and showRouteForOrder set it to
     * the driver's money, to 0.0 or to null depending on the bubble type.
     */
    private Double money;//气泡中显示的金额
    /**
     * The icon resource of the last car added by showNearbyCar, also used as Glide's placeholder
     * and error image in showAds.
     */
    private int carIconRes;
    /**
     * Inflated anew by the info-window adapter each time a driver marker's window is built; the
     * adapter then stores this view as the marker's object so later calls return the same view.
     */
    private View bubbleView;
    /**
     * Copied from the last driver passed to showDriverOrder or showRouteForOrder; it selects the
     * bubble content, and while it is null the adapter returns no window.
     */
    private DriverCarVO.BubbleType bubbleType;
    private MapFragment.DriverBubbleHolder bubbleHolder;
    /**
     * Origin and destination markers placed by addBubbleMarker2, keyed by their LocationVO;
     * setLocationType and removeBubbleMarker take entries out.
     */
    private Map<LocationVO, Marker> locationMarkers = new HashMap<>();
    /**
     * carOverlays and carPositions share car ids as keys. showNearbyCar adds to both and
     * showMessage3 removes from both, so a lookup in one assumes the entry exists in the other.
     */
    private Map<String, MovingPointOverlay> carOverlays = new HashMap<>();
    private Map<String, CarPosition> carPositions = new HashMap<>();
    /**
     * The scaled advertisement car image; it is also cached on the presenter so that later car
     * markers pick it up.
     */
    private Bitmap carBitmap = null;
    private int waitingSeconds; // 等待时长（秒）

    /**
     * Markers placed by showLocation and the carpool methods; each redraw takes the listed markers
     * off the map before adding new ones.
     */
    private List<Marker> originMarkers = new ArrayList<>();//原点标记
    private List<Marker> destMarkers = new ArrayList<>();//终点标记

    @Inject
    MapPresenter presenter;

    public MapFragment() {
    }

    /**
     * Last target position of a car plus the time of the showCars batch that last reported it; a
     * mismatching timestamp marks the car for removal.
     */
    private class CarPosition {

        LatLng position;
        long timestamp;

        CarPosition(LatLng position) {
            this.position = position;
        }
    }

    /**
     * Holds the three views of a car bubble layout; binding happens in the constructor, so the
     * fields are usable as soon as the holder exists.
     */
    static class DriverBubbleHolder {
        View view;
        @BindView(R.id.tv_bubble_money)
        TextView mTvBubbleMoney;
        @BindView(R.id.tv_bubble_info)
        TextView mTvBubbleInfo;
        @BindView(R.id.ll_bubble_money)
        LinearLayout mLlBubbleMoney;

        DriverBubbleHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing is read back from the arguments.
     */
    public static MapFragment newInstance() {
        Bundle arguments = new Bundle();
        MapFragment fragment = new MapFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Injection runs here so presenter exists before onCreateView, onResume or any view callback
     * uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerMapComponent.Builder builder = DaggerMapComponent.newBuilder();
        builder.appComponent(Application.getAppComponent());
        builder.mapModule(new MapModule(this));
        builder.build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        // Binding must come first because initMap uses the bound mMapView.
        ButterKnife.bind(this, rootView);

        // initMap assigns aMap, which setupMapListeners needs, so the two calls cannot be swapped.
        initMap(savedInstanceState);
        setupMapListeners();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView needs every lifecycle event forwarded from the fragment: create in initMap,
        // then resume, pause, save and destroy here.
        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter pause and resume bracket the map's own pause and resume, so presenter work
        // stops while the fragment is not in the foreground.
        presenter.pause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 展示乘客当前所在地址
     */
    @Override
    public void showLocation(LocationVO vo) {
        // First removes the markers in both lists from the map and clears the drawn route. It then
        // places one icon, picked by the location's type, and records it in that type's list.
        Bitmap iconBitmap;
        for (int i = 0; i < originMarkers.size(); i++) {
            originMarkers.get(i).remove();
        }
        for (int i = 0; i < destMarkers.size(); i++) {
            destMarkers.get(i).remove();
        }

        if (routeOverlay != null) {
            routeOverlay.clear();
        }

        if (vo.getType() == LocationVO.LocationVOType.ORIGIN) {
            iconBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dingwei_chufa_a);
        } else {
            iconBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dingwei_daoda_b);
        }

        Marker marker = aMap.addMarker(new MarkerOptions().position(vo.getLatLng())
                .anchor(0.5f, 0.5f)
                .title("")
                .icon(BitmapDescriptorFactory
                        .fromBitmap(iconBitmap)));
        if (vo.getType() == LocationVO.LocationVOType.ORIGIN) {
            originMarkers.add(marker);
        } else {
            destMarkers.add(marker);
        }

    }

    @Override
    public void showPlanning(LocationVO from, LocationVO dest) {
        // Adds plain icons, not bubbles. Each call first removes any earlier marker of the same
        // type, so at most one origin and one destination remain in locationMarkers.
        addLocationMarker(from, false);
        addLocationMarker(dest, false);
        // The old route is cleared and dropped so it no longer shows beside the new endpoints; no
        // new search is started here.
        if (routeOverlay != null) {
            routeOverlay.clear();
            routeOverlay = null;
        }
        // Remembered for showDriverOrder, which later routes the car to one of these points.
        originLatLng = from.getLatLng();
        destLatLng = dest.getLatLng();
    }

    @Override
    public void showRoutePreview(LocationVO from, LocationVO dest) {
        // Address bubbles for both ends, followed by a route search whose result comes back
        // through showDriveRoute.
        addBubbleMarker2(from, true);
        addBubbleMarker2(dest, true);
        routeSearchAndShow2(from.getLatLng(), dest.getLatLng());
    }

    @Override
    public void drawPathBetween(LocationVO from, LocationVO dest, List<LatLng> pathPoints) {
        // Precondition: pathPoints is not empty, otherwise get(0) throws
        // IndexOutOfBoundsException.
        if (routeOverlay != null) {
            routeOverlay.clear();
        }
        // Moves the caller's LocationVO objects onto the first and last polyline points so that
        // the end markers sit exactly on the drawn line.
        from.setLatLng(pathPoints.get(0));
        dest.setLatLng(pathPoints.get(pathPoints.size() - 1));
        //添加起终点的Marker
        addLocationMarker(from, false);
        addLocationMarker(dest, false);

        originLatLng = from.getLatLng();
        destLatLng = dest.getLatLng();
        //显示起点终点之后的路线规划
        if (pathPolyline != null) pathPolyline.remove();
        // Only one path polyline is kept: the previous one is removed just above, and this one is
        // stored so that hideRouteInfo and hideDialog can remove it.
        pathPolyline = aMap.addPolyline((new PolylineOptions())
                .addAll(pathPoints)
                .width(17)
                .color(getContext().getResources().getColor(R.color.map_route)));
    }


    @Override
    public void showStartAndEndLocations(LocationVO from, LocationVO dest) {
        // Bubbles with addresses are used only while the presenter's order state is CARPOOL or
        // GOODS; other states get plain icons.
        boolean showBubble = presenter.getOrderState() == ServiceType.CARPOOL || presenter.getOrderState() == ServiceType.GOODS;
        addLocationMarker(from, showBubble);
        addLocationMarker(dest, showBubble);
        if (routeOverlay != null) {
            routeOverlay.clear();
            routeOverlay = null;
        }
        originLatLng = from.getLatLng();
        destLatLng = dest.getLatLng();
    }

    /**
     * 在地图上画出规划的路线，并记录路线上的点
     */
    @Override
    public void showDriveRoute(DriveRouteResult result) {
        // Only the first path of the result is used, so the result must hold at least one path.
        DrivePath drivePath = result.getPaths().get(0);
        if (routeOverlay != null) {
            routeOverlay.clear();
        }
        LatLonPoint startPos = result.getStartPos();
        LatLonPoint targetPos = result.getTargetPos();
        LatLng start = new LatLng(startPos.getLatitude(), startPos.getLongitude());
        LatLng end = new LatLng(targetPos.getLatitude(), targetPos.getLongitude());
        routeOverlay = new RouteDrawer(aMap, drivePath, start, end, null);
        routeOverlay.drawRoute(getContext());
        // routePoints is rebuilt from each step's traffic segments so that showCount can fit the
        // whole route on screen.
        routePoints.clear();
        for (DriveStep step : drivePath.getSteps()) {
            for (TMC tmc : step.getTMCs()) {
                routePoints.addAll(tmc.getPolyline());
            }
        }
        // Outside the three route bubble types the stored figures are zeroed. For example, a
        // duration of 754.5 gives (int) 754, and 754 / 60 = 12 minutes, because the cast applies
        // before the integer division.
        if (bubbleType != DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME
                && bubbleType != DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY
                && bubbleType != DriverCarVO.BubbleType.SHOW_ONGOING_BUBBLE) {
            distanceKm = 0.0;
            etaMinutes = 0;
        } else {
            float duration = drivePath.getDuration();
            double distance = drivePath.getDistance();
            distanceKm = distance / 1000.0;
            etaMinutes = (int) duration / 60;
        }
    }

    @Override
    public void hideRouteInfo() {// 清除路线
        // After this, showDriverOrder's searches that depend on the nulled endpoints are skipped
        // by routeSearchAndShow2.
        if (pathPolyline != null) pathPolyline.remove();
        carLatLng = null;
        originLatLng = null;
        destLatLng = null;
        if (routeOverlay != null) {
            routeOverlay.clear();
            routeOverlay = null;
        }
        routePoints.clear();
    }


    @Override
    public void showDriverRoute(DriveRouteResult result, DriverCarVO driver) {
        DrivePath drivePath = result.getPaths().get(0);
        // Rounded half-up to one decimal through a decimal string, so 3456 m gives 3.456 and then
        // 3.5 km without binary rounding noise. Only distanceKm and durationMinutes change;
        // etaMinutes is left as it was.
        double distance = drivePath.getDistance() / 1000.0;
        double duration = drivePath.getDuration() / 60;
        BigDecimal b1 = new BigDecimal(Double.toString(distance));
        distance = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal b2 = new BigDecimal(Double.toString(duration));
        duration = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        distanceKm = distance;
        durationMinutes = duration;
    }

    @Override
    public Marker addLocationMarker(LocationVO vo, boolean showBubble) {
        // Returns null when addBubbleMarker2 rejects the location, that is, when it is null or has
        // a latitude or longitude of exactly 0.
        return addBubbleMarker2(vo, showBubble);
    }

    @Override
    public void setLocationType(LocationVO.LocationVOType locationType) {
        // Removes every location marker of the given type. Matches are collected first and removed
        // afterwards, because removing from locationMarkers while iterating its keySet would throw
        // ConcurrentModificationException.
        List<LocationVO> locationVOS = null;
        for (LocationVO locationVO : locationMarkers.keySet()) {
            if (locationVO.getType() == locationType) {
                if (locationVOS == null) {
                    locationVOS = new ArrayList<>();
                }
                locationVOS.add(locationVO);
            }
        }
        if (locationVOS != null) {
            for (LocationVO locationVO : locationVOS) {
                removeBubbleMarker(locationVO);
            }
        }
    }

    /**
     * 展示拼车的上车点
     */
    @Override
    public void showCarpoolOrder(CarpoolOrderVO carpoolOrder) {
        // Clears all origin and destination markers, then marks the carpool pickup points still
        // ahead; the first one in order gets the highlighted icon.
        setLocationType(LocationVO.LocationVOType.ORIGIN);
        setLocationType(LocationVO.LocationVOType.DEST);
        for (int i = 0; i < originMarkers.size(); i++) {
            originMarkers.get(i).remove();
        }
        for (int i = 0; i < destMarkers.size(); i++) {
            destMarkers.get(i).remove();
        }
        List<AllPasOrderInfoEntity> passengerOrderVO = new ArrayList<>();

        if (carpoolOrder.getAllPassengerOrderInfo() != null && carpoolOrder.getAllPassengerOrderInfo().size() > 0) {
            passengerOrderVO.addAll(carpoolOrder.getAllPassengerOrderInfo());
        }
        // Mode 1 returns origins filtered by the main join status; a status other than 410, 430 or
        // 500 yields no points.
        List<LatLng> originPoints = new ArrayList<>(getRemainingStopPoints(carpoolOrder, passengerOrderVO, 1));
        Bitmap iconBitmapLight = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start_light);

        Bitmap iconBitmap1 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start);
        Marker marker;

        for (int i = 0; i < originPoints.size(); i++) {
            if (i == 0) {
                marker = aMap.addMarker(new MarkerOptions().position(originPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(iconBitmapLight)));
            } else {
                marker = aMap.addMarker(new MarkerOptions().position(originPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(iconBitmap1)));
            }
            // Stop markers are not clickable, so taps do not open an info window for them.
            marker.setClickable(false);
            originMarkers.add(marker);
        }
    }

    /**
     * 展示其他乘客的起点和当前订单之前的终点
     */
    @Override
    public void showCarpoolDetail(CarpoolOrderVO carpoolOrder) {
        // Adds the other passengers' pickup points and the drop-off points listed before the
        // current order. Location markers are left in place; addPointMarkers only replaces the
        // markers in each list.
        List<AllPasOrderInfoEntity> passengerOrderVO = new ArrayList<>();
        if (carpoolOrder.getAllPassengerOrderInfo() != null && carpoolOrder.getAllPassengerOrderInfo().size() > 0) {
            passengerOrderVO.addAll(carpoolOrder.getAllPassengerOrderInfo());
        }

        List<LatLng> originPoints = new ArrayList<>(getPrecedingStopPoints(carpoolOrder, passengerOrderVO, 1));
        List<LatLng> destPoints = new ArrayList<>(getPrecedingStopPoints(carpoolOrder, passengerOrderVO, 2));
        Bitmap iconBitmap1 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start);
        Bitmap iconBitmap2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end);
        // Passing originMarkers or destMarkers makes addPointMarkers clear and refill that same
        // list.
        addPointMarkers(originPoints, iconBitmap1, originMarkers);
        addPointMarkers(destPoints, iconBitmap2, destMarkers);
    }

    /**
     * 展示拼车剩余的下车点
     */
    @Override
    public void updateCarpoolOrder(CarpoolOrderVO carpoolOrder) {
        // Clears all markers, then marks the drop-off points up to and including the current
        // order's. The last one gets the arrival icon, the first the highlighted icon, and the
        // rest the plain end icon.
        setLocationType(LocationVO.LocationVOType.ORIGIN);
        setLocationType(LocationVO.LocationVOType.DEST);
        for (int i = 0; i < originMarkers.size(); i++) {
            originMarkers.get(i).remove();
        }
        for (int i = 0; i < destMarkers.size(); i++) {
            destMarkers.get(i).remove();
        }
        List<AllPasOrderInfoEntity> passengerOrderVO = new ArrayList<>();
        if (carpoolOrder.getAllPassengerOrderInfo() != null && carpoolOrder.getAllPassengerOrderInfo().size() > 0) {
            passengerOrderVO.addAll(carpoolOrder.getAllPassengerOrderInfo());
        }
        List<LatLng> remainingPoints = new ArrayList<>(getRemainingStopPoints(carpoolOrder, passengerOrderVO, 2));
        Bitmap iconBitmapLight = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end_light);
        Bitmap iconBitmap1 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end);
        Bitmap iconBitmap2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dingwei_daoda_b);
        Marker marker;
        // The last-index test runs first. With three points, index 0 is highlighted, 1 is plain
        // and 2 gets the arrival icon; with one point, that point gets only the arrival icon.
        for (int i = 0; i < remainingPoints.size(); i++) {
            if (i == (remainingPoints.size() - 1)) {
                marker = aMap.addMarker(new MarkerOptions().position(remainingPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(iconBitmap2)));
            } else if (i == 0) {
                marker = aMap.addMarker(new MarkerOptions().position(remainingPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(iconBitmapLight)));
            } else {
                marker = aMap.addMarker(new MarkerOptions().position(remainingPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(iconBitmap1)));
            }
            marker.setClickable(false);
            destMarkers.add(marker);
        }

    }

    /**
     * 根据气泡类型展示司机的行程
     */
    @Override
    public void showDriverOrder(DriverCarVO driver, AllPasOrderInfoEntity order) {
        // Stores the car position and bubble type for the info window, then acts on the bubble
        // type by starting a route search and removing the location markers that no longer apply.
        carLatLng = driver.getLatLng();//获取当前汽车经纬度
        bubbleType = driver.getBubbleType();
        switch (driver.getBubbleType()) {
            case SHOW_CAR_NO_BUBBLE://无气泡
                // Without a bubble, only non-carpool, non-goods cars route to the destination;
                // carpool and goods orders leave the map as it is.
                if (!ServiceType.CARPOOL.equals(driver.getCarType()) && !ServiceType.GOODS.equals(driver.getCarType())) {
                    routeSearchAndShow2(carLatLng, destLatLng);
                    setLocationType(LocationVO.LocationVOType.ORIGIN);
                }
                break;
            case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY://距离 时间 金额
                money = driver.getMoney();
                routeSearchAndShow2(carLatLng, destLatLng);
                setLocationType(LocationVO.LocationVOType.ORIGIN);
                break;
            case SHOW_ROUTE_DISTANCE_AND_TIME://距离 时间
                money = null;
                // The distance-and-time bubble routes the car to the pickup point and removes
                // destination markers, whereas the money variant above routes to the destination
                // and removes the origin marker.
                routeSearchAndShow2(carLatLng, originLatLng);
                setLocationType(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_WAITING_TIME://等待时间
                // Waiting states draw no route; the bubble shows waitingSeconds, and the money
                // variant also shows the amount.
                hideRouteInfo();
                money = null;
                waitingSeconds = driver.getWaitingSec();
                setLocationType(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_WAITING_TIME_AND_MONEY://等待时间 金额
                hideRouteInfo();
                money = driver.getMoney();
                waitingSeconds = driver.getWaitingSec();
                setLocationType(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_COME_OVER_BUBBLE://司机前来接驾
                money = 0.0d;
                // The pickup route goes through the presenter, whose result is handed back through
                // showDriverRoute or showCarRoute to fill distanceKm and durationMinutes for the
                // come-over bubble.
                presenter.routeDriverToOrigin(order, driver);
                break;
            default:
                break;
        }
        // After 800 ms, on the main thread, the car is shown or moved and, for non-carpool orders,
        // the camera is fitted. A timer error is only logged.
        Observable.timer(800L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.mainThread())
                .subscribe(param -> onDelayedCarMove(driver, param), Logger::error);

    }


    private void removeBubbleMarker(LocationVO locationVO) {
        // A null location is ignored; a location with no stored marker is a no-op.
        if (locationVO == null) {
            return;
        }
        Marker marker = locationMarkers.get(locationVO);
        if (marker != null) {
            // The info window is disabled before removal when it is showing.
            if (marker.isInfoWindowShown()) {
                marker.setInfoWindowEnable(false);
            }
            marker.remove();
            locationMarkers.remove(locationVO);
        }
    }

    /**
     * 规划司机到订单目的地的路线
     */
    @Override
    public void showRouteForOrder(DriverCarVO driver, AllPasOrderInfoEntity order, List<LatLonPoint> allOrderLatLonPoints) {
        // Sets money to 0.0 and asks the presenter for the route to the destination through all
        // order points; 800 ms later the car marker is updated on the main thread without moving
        // the camera.
        carLatLng = driver.getLatLng();
        bubbleType = driver.getBubbleType();
        money = 0.0d;
        presenter.routeDriverToDestination(driver, order, allOrderLatLonPoints);
        Observable.timer(800L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.mainThread())
                .subscribe(param -> onDelayedCarUpdate(driver, param), Logger::error);
    }

    /**
     * 展示汽车的当前位置
     */
    @Override
    public void showCar(CarVO carVO) {
        // A car id not yet on the map is added through showNearbyCar. A known car either keeps its
        // place, when it moved less than 1 metre, or glides to the new position.
        if (carVO == null) {
            Logger.error("MapFragment#moveCar(): vo == null");
            return;
        }
        if (!carOverlays.containsKey(carVO.getCarId())) {
            showNearbyCar(carVO);
        } else if (carOverlays.containsKey(carVO.getCarId())) {
            MovingPointOverlay overlay = carOverlays.get(carVO.getCarId());
            Marker marker = (Marker) overlay.getObject();
            // The icon is refreshed on every update, so an advertisement bitmap cached later on
            // the presenter reaches existing cars.
            marker.setIcon(presenter.getBitmap() != null ? BitmapDescriptorFactory.fromBitmap(presenter.getBitmap()) : BitmapDescriptorFactory.fromResource(getCarIconRes(carVO.getCarType())));
            List<LatLng> points = new ArrayList<>();
            LatLng realValue = carPositions.get(carVO.getCarId()).position;
            LatLng vo = carVO.getLatLng();
            float distance = AMapUtils.calculateLineDistance(realValue, vo);
            // Below 1 metre no animation runs; only the info window state and the marker object
            // are refreshed.
            if (distance < 1) {
                if (carVO instanceof DriverCarVO) {
                    if (((DriverCarVO) carVO).getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                        marker.showInfoWindow();
                    } else {
                        marker.hideInfoWindow();
                    }
                }
                // Resetting the object to the CarVO makes the info-window adapter rebuild the
                // bubble from the current fields the next time it is asked.
                marker.setObject(carVO);
                return;
            }
            // Builds 16 evenly spaced points, including both ends. From (30.00, 120.00) to (30.15,
            // 120.30) each step adds 0.01 latitude and 0.02 longitude; i = 0 is the old position
            // and i = 15 is the new one.
            for (int i = 0; i <= 15; i++) {
                points.add(new LatLng(realValue.latitude + i * (vo.latitude - realValue.latitude) / 15, realValue.longitude + i * (vo.longitude - realValue.longitude) / 15));
            }
            overlay.setPoints(points);
            overlay.setTotalDuration(15);
            marker.setObject(carVO);
            overlay.startSmoothMove();
            // The stored position jumps to the target at once, so the next update interpolates
            // from where this animation ends.
            CarPosition carPosition = carPositions.get(carVO.getCarId());
            carPosition.position = carVO.getLatLng();
            carPositions.put(carVO.getCarId(), carPosition);
        }
    }

    /**
     * 展示周边汽车
     *
     * @param carVO
     */
    @Override
    public void showNearbyCar(CarVO carVO) {
        // Adds a car marker wrapped in a MovingPointOverlay. An existing entry for the same id is
        // torn down first, so each id has at most one overlay.
        if (carVO == null) {
            Logger.error("MapFragment#addCar(): vo == null");
            return;
        }

        if (carOverlays.containsKey(carVO.getCarId())) {
            carOverlays.get(carVO.getCarId()).destroy();
            showMessage3(carVO.getCarId());
        }

        // Remembered for showAds, which uses it as Glide's placeholder and error image.
        carIconRes = getCarIconRes(carVO.getCarType());
        Marker carMarker = aMap.addMarker(new MarkerOptions().position(carVO.getLatLng()));
        carMarker.setClickable(false);
        // The overlay owns the marker: later updates fetch the marker back through
        // overlay.getObject().
        MovingPointOverlay carOverlay = new MovingPointOverlay(aMap, carMarker);
        carMarker.setIcon(presenter.getBitmap() != null ? BitmapDescriptorFactory.fromBitmap(presenter.getBitmap()) : BitmapDescriptorFactory.fromResource(carIconRes));
        List<LatLng> points = new ArrayList<>();
        points.add(carVO.getLatLng());
        carOverlay.setPoints(points);
        // The car starts at a random heading between 0 and 360 degrees.
        carOverlay.setRotate(randomFloat(0f, 360f));
        if (carVO instanceof DriverCarVO) {
            if (((DriverCarVO) carVO).getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                carMarker.showInfoWindow();
            } else {
                carMarker.hideInfoWindow();
            }
        }
        carMarker.setObject(carVO);
        carOverlays.put(carVO.getCarId(), carOverlay);
        carPositions.put(carVO.getCarId(), new CarPosition(carVO.getLatLng()));// 把车存起来以便于判断它是还在 还是已经不见了
    }


    /**
     * 将汽车从地图上擦掉
     *
     * @param id 汽车ID
     */
    @Override
    public void showMessage3(String id) {
        // Removes the car with this id from both maps and destroys its marker and overlay; an
        // unknown id does nothing.
        if (carOverlays.containsKey(id)) {
            final MovingPointOverlay overlay = carOverlays.get(id);
            carOverlays.remove(id);
            carPositions.remove(id);
            if (overlay != null) {
                Marker marker = (Marker) overlay.getObject();
                marker.destroy();
                overlay.destroy();

            }
        }
    }

    /**
     * 展示起终点并规划路线
     */
    @Override
    public void moveCamera(LocationVO from, LocationVO dest) {
        // Like showStartAndEndLocations, but it keeps any drawn route and starts a new search
        // between the two points.
        boolean showBubble = presenter.getOrderState() == ServiceType.CARPOOL || presenter.getOrderState() == ServiceType.GOODS;
        addLocationMarker(from, showBubble);
        addLocationMarker(dest, showBubble);
        originLatLng = from.getLatLng();
        destLatLng = dest.getLatLng();
        routeSearchAndShow2(from.getLatLng(), dest.getLatLng());
    }

    //移动镜头以显示给定范围
    @Override
    public void zoomToBounds(LatLngBounds.Builder boundsBuilder) {
        // Animates over 200 ms to the bounds, with padding in pixels of 80 left, 80 right, 100 top
        // and 700 bottom.
        mMapView.getMap()
                .animateCamera(CameraUpdateFactory
                                .newLatLngBoundsRect(boundsBuilder.build(), 80, 80, 100, 700),
                        200L, null);
    }

    @Override
    public void moveToLatLng(LatLng latLng, boolean shouldNotify) {
        // When shouldNotify is false, the camera-finish listener swallows the event this move
        // produces.
        this.skipNextCameraChange = !shouldNotify;
        moveCameraTo(latLng);
    }

    @Override
    public void updateLocation(AMapLocation aMapLocation) {
        // Centers on the fix at zoom 17; skipNextCameraChange is left as it is, so the move is
        // reported to the presenter unless a pending skip consumes it.
        moveCameraTo(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
    }

    @Override
    public void showNoRoute() {
        // Destroys every car marker and empties both car maps, so later showCar calls re-add cars
        // from scratch.
        for (Map.Entry<String, MovingPointOverlay> entry : carOverlays.entrySet()) {
            Marker marker = (Marker) entry.getValue().getObject();
            marker.destroy();
        }
        carOverlays.clear();
        carPositions.clear();
    }

    @Override
    public void showCars(List<CarVO> locations) {
        // Every car in the list is shown and stamped with the same now value. Any stored car whose
        // stamp differs was missing from this batch and is removed afterwards, so the map ends up
        // matching the list.
        long now = System.currentTimeMillis();
        for (CarVO car : locations) {
            showCar(car);
            // showCar guarantees an entry: a new car is added by showNearbyCar, which creates its
            // CarPosition.
            carPositions.get(car.getCarId()).timestamp = now;
        }
        // Ids are collected first and removed afterwards, because showMessage3 removes from
        // carPositions, which is being iterated here.
        List<String> keys = null;
        for (Map.Entry<String, CarPosition> entry : carPositions.entrySet()) {
            if (entry.getValue().timestamp != now) {
                if (keys == null) {
                    keys = new ArrayList<>();
                }
                keys.add(entry.getKey());
            }
        }
        if (keys != null) {
            for (String key : keys) {
                showMessage3(key);
            }
        }
    }

    @Override
    public void setMapEnabled(boolean enable29) {
        // Only shows or hides the center pin overlay; the map itself stays interactive.
        mLlMapNail.setVisibility(enable29 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshMarkers() {
        // Restores the default my-location icon, for example replacing a portrait set by
        // showTitle.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void hideDialog() {
        // Removes the path, both location marker types and the route, but keeps the endpoint
        // fields, unlike hideRouteInfo.
        if (pathPolyline != null) pathPolyline.remove();
        setLocationType(LocationVO.LocationVOType.ORIGIN);
        setLocationType(LocationVO.LocationVOType.DEST);
        if (routeOverlay != null) {
            routeOverlay.clear();
            routeOverlay = null;
        }
        routePoints.clear();
    }

    @Override
    public void showCarRoute(DriveRouteResult driveRouteResult, CarVO car) {
        // Same one-decimal half-up rounding as showDriverRoute; the car argument is not used.
        DrivePath drivePath = driveRouteResult.getPaths().get(0);
        double distance = drivePath.getDistance() / 1000.0;
        double duration = drivePath.getDuration() / 60;
        BigDecimal b1 = new BigDecimal(Double.toString(distance));
        distance = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal b2 = new BigDecimal(Double.toString(duration));
        duration = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        distanceKm = distance;
        durationMinutes = duration;
    }

    @Override
    public void resetView() {
        // This and the four methods below only change the pin's text and color; showError and
        // showHint fall back to a fixed string when their argument is empty.
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.city_not_open);
        mTvMapNail.setTextColor(getColorCompat(R.color.aid_minor));
    }

    @Override
    public void clearMap() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.locate_error);
        mTvMapNail.setTextColor(getColorCompat(R.color.aid_minor));
    }

    @Override
    public void hideProgress() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.no_car_available_nearby);
        mTvMapNail.setTextColor(getColorCompat(R.color.aid_minor));
    }

    @Override
    public void showError(String address) {
        mTvMapNail.setVisibility(View.VISIBLE);
        // With an address the formatted boarding text is shown in the primary text color;
        // otherwise a generic prompt is used.
        if (TextUtils.isEmpty(address)) {
            mTvMapNail.setText(R.string.get_on_the_car_here);
        } else {
            mTvMapNail.setText(ResourceUtils.getFormattedString(R.string.get_on_the_car, address));
        }
        mTvMapNail.setTextColor(getColorCompat(R.color.text_primary));
    }

    @Override
    public void showHint(String message) {
        mTvMapNail.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(message)) {
            mTvMapNail.setText(R.string.point_not_open);
        } else {
            mTvMapNail.setText(message);
        }
        mTvMapNail.setTextColor(getColorCompat(R.color.aid_minor));
    }

    @Override
    public void showProgress() {
        // Lets the pin layout fill the whole map with no margin and re-centers the map point on
        // the view's middle.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        mLlMapNail.setLayoutParams(params);
        // Posted so that it runs after layout, when getWidth and getHeight are nonzero; the camera
        // is then re-animated on its current target so the new center point takes effect.
        mMapView.post(this::centerMapPoint);
        moveCameraTo(aMap.getCameraPosition().target);
    }

    @Override
    public void setLoading2(boolean loading) {
        aMap.setMyLocationEnabled(loading);
    }

    @Override
    public void showEmptyState() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A bottom margin of 200 dp lifts the pin's area. Its middle is (H - 200 dp) / 2 = H / 2 -
        // 100 dp, which is the point centerMapPointOffset sets.
        params.setMargins(0, 0, 0, DensityUtils.dpToPx(getContext(), 200));
        mLlMapNail.setLayoutParams(params);
        mMapView.post(this::centerMapPointOffset);
        moveCameraTo(aMap.getCameraPosition().target);
    }

    private void onDelayedCarMove(DriverCarVO carVo, Long param) {
        // Carpool and goods orders skip the camera fit; other orders fit with 100 dp top and 150
        // dp bottom padding.
        showCar(carVo);
        if (!carVo.getCarType().equals(ServiceType.CARPOOL) && !carVo.getCarType().equals(ServiceType.GOODS)) {
            showCount(100, 150);
        }
    }

    private void onDelayedCarUpdate(DriverCarVO updatedCar, Long param) {
        // Only redraws the car; the camera stays where it is.
        showCar(updatedCar);
    }

    @Override
    public void showAds(List<AdEntity> list) {
        // An empty or null list clears the presenter's cached bitmap, so cars fall back to their
        // type icons.
        if (list == null || list.isEmpty()) {
            presenter.setCachedBitmap(null);
            return;
        }
        // Only the first ad's image is used; an empty image path leaves the current icons and
        // cache untouched.
        if (!TextUtils.isEmpty(list.get(0).getImg())) {
            com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(getActivity())
                    .asBitmap()
                    .load(list.get(0).getImg());
            builder.placeholder(carIconRes);
            builder.error(carIconRes);
            builder.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
            builder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> animation) {
                    // Scaled to 17 x 30 dp and applied to every car currently on the map.
                    carBitmap = Bitmap.createScaledBitmap(resource, DensityUtils.dpToPx(getContext(), 17), DensityUtils.dpToPx(getContext(), 30), true);
                    for (Map.Entry<String, MovingPointOverlay> entry : carOverlays.entrySet()) {
                        final MovingPointOverlay overlay = entry.getValue();
                        Marker marker = (Marker) overlay.getObject();
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(carBitmap));
                    }
                    // Cached so that showCar and showNearbyCar use it for cars that come later.
                    presenter.setCachedBitmap(carBitmap);
                }
            });
        }
    }

    @Override
    public void showTitle(String portrait) {
        // Loads the portrait with a circular crop as the my-location icon; if loading fails, the
        // default icon is restored instead.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.with(this);
        imageLoader.load(portrait);
        imageLoader.prepare();
        imageLoader.transform(new jp.wasabeef.glide.transformations.CropCircleTransformation());
        imageLoader.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> animation) {
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(CircleBitmapUtil.toCircleBitmap(getActivity(), resource)));
                aMap.setMyLocationStyle(myLocationStyle);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
                aMap.setMyLocationStyle(myLocationStyle);
            }
        });
    }

    @Override
    public void showCount(int topPadding, int bottomPadding) {

        // Runs only when there is at least one location marker or car. The bounds then take in
        // location markers, car positions and every route point.
        if (locationMarkers != null && locationMarkers.size() + carOverlays.size() > 0) {
            LatLngBounds.Builder b = LatLngBounds.builder();
            // The padding is converted once and reused on later calls.
            if (paddingPx == Integer.MIN_VALUE) {
                paddingPx = DensityUtils.dpToPx(getContext(), maxPaddingDp);
            }
            for (LocationVO vo : locationMarkers.keySet()) {
                b.include(vo.getLatLng());
            }
            for (Map.Entry<String, CarPosition> carPosition : carPositions.entrySet()) {
                b.include(carPosition.getValue().position);
            }
            for (LatLonPoint p : routePoints) {
                b.include(new LatLng(p.getLatitude(), p.getLongitude()));
            }
            // If dpToPx maps 1 dp to 2 px, paddingPx is 150. With top 100 dp and bottom 150 dp,
            // the top padding is 75 + 200 = 275 px and the bottom padding is 75 + 300 = 375 px.
            int topPaddingPx = DensityUtils.dpToPx(getContext(), topPadding);
            int bottomPaddingPx = DensityUtils.dpToPx(getContext(), bottomPadding);
            if (b.build().northeast != null) {
                // When all points nearly coincide, with a span under 0.000005 degrees on either
                // axis, fitting bounds would zoom too far, so the camera goes to zoom 17 on the
                // northeast corner instead.
                if (b.build().northeast.latitude - b.build().southwest.latitude < 0.000005 || b.build().northeast.longitude - b.build().southwest.longitude < 0.000005) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(b.build().northeast, 17));
                } else {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(b.build(), paddingPx, paddingPx, paddingPx / 2 + topPaddingPx, paddingPx / 2 + bottomPaddingPx));
                }
            }
        }
    }

    /**
     * 初始化地图
     */
    private void initMap(Bundle savedInstanceState) {
        // The MapView must get onCreate before getMap is used.
        mMapView.onCreate(savedInstanceState);
        // aMap is kept if it already exists, so a repeated view creation reuses it.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Gestures scale around the map center, and rotation and tilt are off, so the center pin
        // keeps pointing at the camera target.
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setZoomInByScreenCenter(true);
        settings.setGestureScaleByMapCenter(true);
        settings.setZoomControlsEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);

        //我的位置的定位图标
        myLocationStyle = new MyLocationStyle();
        // Transparent stroke and fill hide the accuracy circle, leaving only the icon.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
        aMap.setMyLocationStyle(myLocationStyle);
        // Turns on the blue-dot layer; setLoading2 can switch it later.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 设置车辆气泡适配器和镜头移动监听
     */
    private void setupMapListeners() {
        // Installs the car bubble adapter and the camera listener that hides the pin text while
        // the map moves and reports the final target.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker aMarker) {
                // A marker holding a DriverCarVO gets a freshly built bubble. A marker whose
                // object is already bubbleView gets that view back. Any other marker gets null.
                if (aMarker.getObject() instanceof DriverCarVO) {
                    if (bubbleType == null) return null;
                    DriverCarVO driver = (DriverCarVO) aMarker.getObject();
                    // Inflating a new holder each time means the bubble reflects the fields as
                    // they are when the window is requested.
                    bubbleView = LayoutInflater.from(getContext()).inflate(R.layout.bubble_car_location, mMapView, false);
                    bubbleHolder = new DriverBubbleHolder(bubbleView);

                    switch (bubbleType) {
                        case SHOW_CAR_NO_BUBBLE:
                            return null;
                        case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY:
                        case SHOW_ROUTE_DISTANCE_AND_TIME:
                            showCarRouteBubble(driver.isToDest(), driver.isOpen());
                            break;
                        case SHOW_WAITING_TIME:
                        case SHOW_WAITING_TIME_AND_MONEY:
                            showWaitingBubble();
                            break;
                        case SHOW_COME_OVER_BUBBLE:
                            showComeOverBubble(distanceKm, durationMinutes);
                            break;
                        case SHOW_ONGOING_BUBBLE:
                            showOngoingBubble(distanceKm, durationMinutes);
                            break;
                    }
                    // Runs after every bubble type except SHOW_CAR_NO_BUBBLE, which returned
                    // earlier, and passes the money field itself.
                    showMoneyBubble(money, driver.isOpen());
                    // Swapping the object to the view means later calls hit the else-if branch and
                    // reuse it, until showCar sets the DriverCarVO back.
                    aMarker.setObject(bubbleView);
                } else if (aMarker.getObject() != bubbleView) {
                    return null;
                }
                return bubbleView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The pin text hides during the movement and reappears when it finishes.
                mTvMapNail.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                mTvMapNail.setVisibility(View.VISIBLE);
                // Consumes the one-shot skip set by moveToLatLng, so only the next finish is
                // suppressed.
                if (skipNextCameraChange) {
                    skipNextCameraChange = false;
                    return;
                }
                presenter.postMapEvent(cameraPosition.target);
            }
        });
    }


    private void centerMapPoint() {
        // Fixes the screen point that follows the camera target to the exact middle of the map
        // view.
        aMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
    }


    private void centerMapPointOffset() {
        // Places the center 100 dp above the middle, matching the pin area that has the 200 dp
        // bottom margin.
        aMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2 - DensityUtils.dpToPx(getContext(), 100));
    }

    private void moveCameraTo(LatLng latLng) {
        // Zoom 17 with tilt 0 and bearing 0.
        CameraUpdate cameraUpdate = buildCameraUpdate(17, latLng);
        aMap.animateCamera(cameraUpdate);
    }

    /**
     * 规划两点之间的路线
     */
    private void routeSearchAndShow2(LatLng from, LatLng to) {
        // Only the destination is checked for zero coordinates; both ends must be non-null.
        if (from == null || to == null) {
            Logger.error("MapFragment#routeSearchAndShow() : 该点不存在");
            return;
        }
        if (to.latitude == 0 || to.longitude == 0) {
            Logger.error("MapFragment#routeSearchAndShow() : 该点不存在");
            return;
        }
        LatLonPoint origin = new LatLonPoint(from.latitude, from.longitude);
        LatLonPoint destination = new LatLonPoint(to.latitude, to.longitude);
        // The search result comes back through the view methods; here the request is only sent
        // with no extra waypoints.
        presenter.planRoute(origin, destination, null);
    }

    /**
     * 添加起点或终点的标记
     */
    private Marker addBubbleMarker2(LocationVO vo, boolean isShowPlanning) {
        // Rejects null and exact-zero coordinates, logging and returning null. Otherwise it
        // replaces any marker of the same type and records the new one in locationMarkers.
        if (vo == null) {
            Logger.error("MapFragment#addBubbleMarker(): LocationVO == null");
            return null;
        } else if (vo.getLatLng().latitude == 0 || vo.getLatLng().longitude == 0) {
            Logger.error("MapFragment#addBubbleMarker(): 该点不存在");
            return null;
        }
        MarkerOptions markerOptions = null;
        // Planning mode gets an address bubble with a start or end badge; otherwise a plain A or B
        // icon is used.
        if (vo.getType() == LocationVO.LocationVOType.ORIGIN) {
            setLocationType(LocationVO.LocationVOType.ORIGIN);
            if (!isShowPlanning) {
                markerOptions = buildIconMarkerOptions(vo.getLatLng(), R.drawable.dingwei_chufa_a);
            } else {
                markerOptions = buildBubbleOptions(vo.getLatLng(), vo.getAddress(), R.drawable.ditu_icon_qidian, R.drawable.dingwei_chufa_a);
            }
        } else if (vo.getType() == LocationVO.LocationVOType.DEST) {
            setLocationType(LocationVO.LocationVOType.DEST);
            if (!isShowPlanning) {
                markerOptions = buildIconMarkerOptions(vo.getLatLng(), R.drawable.dingwei_daoda_b);
            } else {
                markerOptions = buildBubbleOptions(vo.getLatLng(), vo.getAddress(), R.drawable.ditu_icon_zongdian, R.drawable.dingwei_daoda_b);
            }
        }
        // Location markers are not clickable, and they carry their LocationVO so the info-window
        // adapter returns no window for them.
        Marker marker = aMap.addMarker(markerOptions);
        marker.setClickable(false);
        marker.setObject(vo);
        locationMarkers.put(vo, marker);
        return marker;
    }


    private MarkerOptions buildBubbleOptions(LatLng latLng, String info, int iconId, int placeholderId) {
        // Builds a marker icon from an inflated layout holding a badge, the address text and a pin
        // image.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bubble_map_location, mMapView, false);
        ImageView iv_bubble_icon = (ImageView) view.findViewById(R.id.iv_bubble_icon);
        iv_bubble_icon.setImageResource(iconId);
        TextView tv_bubble_info = (TextView) view.findViewById(R.id.tv_bubble_info);
        tv_bubble_info.setText(info);
        ImageView img_location = (ImageView) view.findViewById(R.id.img_location);
        img_location.setImageResource(placeholderId);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(latLng)
                .draggable(false);
        // An anchor of 0.88 vertically puts the point near the bottom of the bubble image, where
        // the pin sits.
        markerOptions.anchor(0.5f, 0.88f);
        return markerOptions;
    }

    private MarkerOptions buildIconMarkerOptions(LatLng position, int iconId) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(iconId))
                .position(position)
                .draggable(false);
        // A centered anchor puts the icon's middle on the coordinate.
        markerOptions.anchor(0.5f, 0.5f);
        return markerOptions;
    }

    private CameraUpdate buildCameraUpdate(int zoom, LatLng center) {
        // Tilt and bearing are 0, matching the disabled rotate and tilt gestures.
        CameraPosition cameraPosition = new CameraPosition(center, zoom, 0, 0);
        return CameraUpdateFactory.newCameraPosition(cameraPosition);
    }

    private int getColorCompat(int id) {
        // Reads the color straight from this fragment's resources.
        return getResources().getColor(id);
    }

    /**
     * 显示路线距离和时间
     */
    private void showCarRouteBubble(boolean toDest, boolean isOpenMoney) {
        // Builds the distance and ETA text. When heading to the destination, the money line shows
        // only if money is enabled and positive. A destination with a zero coordinate hides either
        // the money row or the info text.
        if (bubbleHolder == null) return;

        // Not heading to the destination, no amount is shown.
        if (toDest) {
            if (isOpenMoney && money > 0) {
                bubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
            } else {
                bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            }
            if (destLatLng != null) {
                if (destLatLng.latitude == 0 || destLatLng.longitude == 0) {
                    if (!isOpenMoney) {
                        bubbleHolder.mLlBubbleMoney.setVisibility(View.GONE);
                    } else {
                        bubbleHolder.mTvBubbleInfo.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        }

        // Alternates primary and text colors for numbers and units, all at 12 dp.
        SpanBuilder.Builder spanBuilder = SpanBuilder.of(getString(toDest ? R.string.bubble_diatance_from_end : R.string.bubble_diatance));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        // A distance of 3.456 prints as "3.5".
        spanBuilder.append(String.format(Locale.CHINA, "%.01f", distanceKm));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.primary));
        spanBuilder.append(getString(toDest ? R.string.bubble_kilometre_n : R.string.bubble_kilometre));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.append(getString(toDest ? R.string.bubble_expect : R.string.bubble_about));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.append("" + etaMinutes);
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.primary));
        spanBuilder.append(getString(R.string.bubble_time_2));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.into(bubbleHolder.mTvBubbleInfo);
    }

    /**
     * 显示金额
     */
    private void showMoneyBubble(Double money, boolean isOpenMoney) {
        // Hides the amount when money is disabled for this driver. Otherwise visibility follows
        // whether the amount is null, and the amount is written with one decimal and the currency
        // unit.
        if (bubbleHolder == null) return;
        if (!isOpenMoney) {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            return;
        }
        // The adapter passes this.money in as the argument, so the check here and the assignment
        // below see the same value.
        if (this.money == null) {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        } else {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
        }
        this.money = money;
        // An amount of 12.34 prints as "12.3", followed by the unit in a smaller 10 dp size.
        SpanBuilder.Builder spanBuilder = SpanBuilder.of(String.format(Locale.CHINA, "%.01f", money));
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 15), false);
        spanBuilder.append(getString(R.string.yuan));
        spanBuilder.color(getColorCompat(R.color.text_aid_minor));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 10), false);
        spanBuilder.into(bubbleHolder.mTvBubbleMoney);
    }

    private void showWaitingBubble() {
        // Nothing is drawn before a holder exists.
        if (bubbleHolder == null) return;

        SpanBuilder.Builder spanBuilder = SpanBuilder.of(getString(R.string.bubble_waiting_1));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        // Minutes and seconds padded to two digits, so 125 seconds shows as "02:05".
        spanBuilder.append(String.format(Locale.CHINA, "%02d:%02d", waitingSeconds / 60, waitingSeconds % 60));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.primary));
        spanBuilder.into(bubbleHolder.mTvBubbleInfo);
    }

    private void showComeOverBubble(double distanceKm, double durationMinutes) {
        // Precondition: bubbleHolder is set, which holds because only the adapter calls this,
        // right after creating the holder.
        bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        bubbleHolder.mTvBubbleInfo.setVisibility(View.VISIBLE);
        SpanBuilder.Builder spanBuilder = SpanBuilder.of("距您");
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.append(String.format(Locale.CHINA, "%.01f", distanceKm));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.primary));
        spanBuilder.append("公里");
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.append("大约行驶");
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.append(String.format(Locale.CHINA, "%.01f", durationMinutes));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.primary));
        spanBuilder.append("分钟");
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.into(bubbleHolder.mTvBubbleInfo);
    }

    private void showOngoingBubble(double distanceKm, double durationMinutes) {
        bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        bubbleHolder.mTvBubbleInfo.setVisibility(View.VISIBLE);
        SpanBuilder.Builder spanBuilder = SpanBuilder.of("距离终点");
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.append(String.format(Locale.CHINA, "%.01f", distanceKm));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.primary));
        // The newline puts the travel estimate on a second line; otherwise this matches the
        // come-over bubble.
        spanBuilder.append("公里\n");
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.append("预计行驶");
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.append(String.format(Locale.CHINA, "%.01f", durationMinutes));
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.primary));
        spanBuilder.append("分钟");
        spanBuilder.size(DensityUtils.dpToPx(getContext(), 12), false);
        spanBuilder.color(getColorCompat(R.color.text_primary));
        spanBuilder.into(bubbleHolder.mTvBubbleInfo);
    }

    private int getCarIconRes(ServiceType carType) {
        switch (carType) {
            case TAXI:
                return R.drawable.map_car_taxi;
            case EXPRESS:
                return R.drawable.map_car_white;
            case CARPOOL:
                return R.drawable.map_car_gray;
            case SPECIAL:
                return R.drawable.map_car_black;
            default:
                // Types without a car icon return 0.
                return 0;
        }


    }

    private static float randomFloat(float from, float to) {
        // An empty or reversed range returns the lower bound instead of a random value.
        if (from >= to) {
            return from;
        }
        return from + random.nextFloat() * (to - from);
    }

    private List<LatLng> getRemainingStopPoints(CarpoolOrderVO currentOrder, List<AllPasOrderInfoEntity> allOrders, int mode) {
        List<LatLng> stopPoints = new ArrayList<>();
        // Mode 1 collects origins and mode 2 collects destinations, both filtered by the current
        // order's main join status. Any other mode or status returns an empty list.
        if (mode == 1) {
            switch (currentOrder.getMainJoinStatus()) {
                case 410:
                case 430:
                    for (int i = 0; i < allOrders.size(); i++) {
                        if (allOrders.get(i).getJoinStatus() < 430) {
                            stopPoints.add(new LatLng(allOrders.get(i).getOriginLat(), allOrders.get(i).getOriginLng()));
                        }
                    }
                    break;
                case 500:
                    for (int i = 0; i < allOrders.size(); i++) {
                        if (allOrders.get(i).getJoinStatus() < 600) {
                            stopPoints.add(new LatLng(allOrders.get(i).getOriginLat(), allOrders.get(i).getOriginLng()));
                        }
                    }
                    break;
            }

        } else if (mode == 2) {
            // Destinations are taken in list order up to and including the current order. With
            // orders [A, B, C], current order B and status 430, the result is A's and B's
            // destinations.
            switch (currentOrder.getMainJoinStatus()) {
                case 410:
                case 430:
                    for (int i = 0; i < allOrders.size(); i++) {
                        LatLng latLng = new LatLng(allOrders.get(i).getDestLat(), allOrders.get(i).getDestLng());
                        // Orders are matched by uuid; if no order matches, every considered
                        // destination is included.
                        if (currentOrder.getUuid().equals(allOrders.get(i).getOrderUuid())) {
                            stopPoints.add(latLng);
                            break;
                        }
                        stopPoints.add(latLng);
                    }
                    break;
                case 500:
                    for (int i = 0; i < allOrders.size(); i++) {
                        if (allOrders.get(i).getJoinStatus() < 600) {
                            LatLng latLng = new LatLng(allOrders.get(i).getDestLat(), allOrders.get(i).getDestLng());
                            if (currentOrder.getUuid().equals(allOrders.get(i).getOrderUuid())) {
                                stopPoints.add(latLng);
                                break;
                            }
                            stopPoints.add(latLng);
                        }
                    }
                    break;
            }
        }

        return stopPoints;
    }

    /**
     * mode 1: 其他乘客的起点；mode 2: 当前订单之前的终点
     */
    private List<LatLng> getPrecedingStopPoints(CarpoolOrderVO currentOrder, List<AllPasOrderInfoEntity> allOrders, int mode) {
        // With orders [A, B, C] and current order B, mode 1 returns the origins of A and C, and
        // mode 2 returns only A's destination, because the loop stops before B.
        List<LatLng> stopPoints = new ArrayList<>();
        if (mode == 1) {
            for (int i = 0; i < allOrders.size(); i++) {
                LatLng latLng = new LatLng(allOrders.get(i).getOriginLat(), allOrders.get(i).getOriginLng());
                if (!currentOrder.getUuid().equals(allOrders.get(i).getOrderUuid())) {
                    stopPoints.add(latLng);
                }
            }
        } else if (mode == 2) {
            for (int i = 0; i < allOrders.size(); i++) {
                if (currentOrder.getUuid().equals(allOrders.get(i).getOrderUuid())) {
                    break;
                }
                stopPoints.add(new LatLng(allOrders.get(i).getDestLat(), allOrders.get(i).getDestLng()));
            }
        }
        return stopPoints;
    }

    private void addPointMarkers(List<LatLng> points, Bitmap iconBitmap, List<Marker> destMarkers) {
        // The list parameter has the same name as the field but is whichever list the caller
        // passes. Its markers are removed from the map and the new ones are appended to it.
        for (int i = 0; i < destMarkers.size(); i++) {
            destMarkers.get(i).remove();
        }
        for (int i = 0; i < points.size(); i++) {
            Marker marker;
            marker = aMap.addMarker(new MarkerOptions().position(points.get(i))
                    .anchor(0.5f, 0.5f)
                    .title("")
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(iconBitmap)));
            marker.setClickable(false);

            destMarkers.add(marker);
        }
    }
}
