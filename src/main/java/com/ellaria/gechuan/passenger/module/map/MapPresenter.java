/*
 * Drives the passenger map screen by turning EventBus messages and Rx results into calls on
 * MapView2. resume() picks a camera center from a saved preference or a default, and animates to
 * the last known location when the presenter is active. It then requests ads for the current
 * service type when no bitmap is cached, shows the passenger's face and registers for events;
 * pause() destroys the MapManager and unregisters, so the two calls must alternate. onMapEvent
 * dispatches on an integer code. For carpool codes it builds waypoint lists from the order's
 * passenger entries and passes them to planRoute, or fits the camera around them.
 */
package com.ellaria.gechuan.passenger.module.map;

import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.RideTypeConfig;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.AllPasOrderInfoEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.event.ValueMessage;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.DriverCarVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.util.PolylineDecoder;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 地图页 presenter
 */
public class MapPresenter extends BasePresenter implements Resettable {
    /**
     * Not set by the constructor. MapPresenter_MembersInjector fills it after construction, so
     * resume() must not run before injection.
     */
    PreferenceHelper preferences;
    private final MapView2 mapView;
    /**
     * Holds the last camera center: codes 101 and 106 write to it and resume() reads from it.
     */
    private final AddressRepository locationSource;
    private final PassengerRepositoryImpl passengerRepository;
    private final FlightModel routeRepository;
    /**
     * Only read here, for service type, seat count and step index; nothing in this class writes to
     * it.
     */
    private final HomePresenter orderStore;
    /**
     * Shared holder of the cached bitmap, the last location fix, the area code and the route
     * search used by every planning method below.
     */
    private final MapManager mapHelper;

    public MapPresenter(MapView2 mapView, AddressRepository locationSource,
                        PassengerRepositoryImpl passengerRepository,
                        FlightModel routeRepository,
                        HomePresenter orderStore,
                        MapManager mapManager,
                        PreferenceHelper preferences) {
        this.mapView = mapView;
        this.locationSource = locationSource;
        this.passengerRepository = passengerRepository;
        this.routeRepository = routeRepository;
        this.orderStore = orderStore;
        this.mapHelper = mapManager;
    }

    /**
     * Widens the camera bounds to every passenger's origin and destination, plus the driver when
     * known. For example, two orders and a driver give five points. Used by codes 3003 and 3004.
     */
    private void fitBounds(CarpoolOrderVO carpoolOrderVO, LatLng driverLatLng) {
        List<AllPasOrderInfoEntity> allOrders = carpoolOrderVO.getAllPassengerOrderInfo();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int j = 0; j < allOrders.size(); j++) {
            builder.include(new LatLng(allOrders.get(j).getOriginLat(), allOrders.get(j).getOriginLng()));
            builder.include(new LatLng(allOrders.get(j).getDestLat(), allOrders.get(j).getDestLng()));
        }
        if (driverLatLng != null) {
            builder.include(driverLatLng);
        }
        mapView.zoomToBounds(builder);
    }

    /**
     * Clearing the cached bitmap keeps loadCars' null check passing, so the next loadCars call
     * retries the ad request instead of skipping it.
     */
    private void onError(Throwable error) {
        setCachedBitmap(null);
        common.util.log.Logger.error(error);
    }

    /**
     * Draws the driver-to-origin route from routeDriverToOrigin, passing the car so the view can
     * place it.
     */
    private void drawOriginRoute(DriverCarVO carVO, DriveRouteResult driveRouteResult) {
        mapView.showCarRoute(driveRouteResult, carVO);
    }

    /**
     * Draws the driver-to-destination route from routeDriverToDestination, using a different view
     * method than the origin leg.
     */
    private void drawDestinationRoute(DriverCarVO carVO, DriveRouteResult driveRouteResult) {
        mapView.showDriverRoute(driveRouteResult, carVO);
    }

    private void animateToCenter(LatLng center) {
        mapView.moveToLatLng(center, true);
    }

    /**
     * The error is ignored. The camera falls back to the saved or default center worked out in
     * resume().
     */
    private void onCameraError(LatLng center, Throwable error) {
        mapView.moveToLatLng(center, true);
    }
    private void showPassengerFace(PassengerEntity user) {
        mapView.showTitle(user.getFace());
    }

    /**
     * Reached when the passenger load fails or comes back empty (resume() turns empty into an
     * error); the face stays unset and only the markers are refreshed.
     */
    private void onUserError(Throwable error) {
        mapView.refreshMarkers();
    }

    /**
     * Searches a driving route from origin to destination through the waypoints and hands the
     * result to showDriveRoute; failures are only logged. Codes 3012 and 3013 call it with lists
     * built from carpool orders.
     */
    public void planRoute(LatLonPoint origin, LatLonPoint destination, List<LatLonPoint> passengers) {

        subscriptions.add(mapHelper.searchDriveRoute(origin, destination, passengers)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(mapView::showDriveRoute, common.util.log.Logger::error));
    }

    /**
     * Stores the bitmap in MapManager, where getBitmap and loadCars read it. Passing null makes
     * the next loadCars call fetch again.
     */
    public void setCachedBitmap(Bitmap passengerBitmap) {
        mapHelper.setBitmap(passengerBitmap);
    }

    /**
     * True when the seat count is below 300: a count of 2 gives true, 300 gives false. Code 308
     * feeds the result to setLoading2.
     */
    public boolean isWithinRange() {
        return orderStore.getSeatCount() < 300;
    }

    /**
     * Undoes resume(): it destroys the MapManager and unregisters from EventBus. EventBus rejects
     * a second register of the same subscriber, so each resume() needs a pause() before the next
     * one.
     */
    @Override
    public void pause() {
        super.pause();
        mapHelper.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resume() {
        // A center saved under defaultLatLng wins; with nothing saved, the default from
        // RideTypeConfig is used.
        ConfigValueEntity.HomeBean.MapOriginPointBean mapOriginPointBean = preferences.getObject("defaultLatLng", ConfigValueEntity.HomeBean.MapOriginPointBean.class);
        LatLng center = RideTypeConfig.Companion.getDefaultCenter();
        if (mapOriginPointBean != null) {
            center = new LatLng(mapOriginPointBean.getLat(), mapOriginPointBean.getLng());
        }

        // Only an active presenter moves the camera. An empty location stream is turned into an
        // error so that the fallback center is still shown.
        if (active) {
            // center is reassigned above, so it is copied into an effectively final local that the
            // error lambda can capture.
            LatLng center1 = center;
            subscriptions.add(locationSource.getLocation().compose(RxSchedulers.applySchedulers())
                    .switchIfEmpty(rx.Observable.error(new Throwable("No last camera center")))
                    .subscribe(MapPresenter.this::animateToCenter, e -> onCameraError(center1, e)));
        }

        // Requests ads for the current service type; loadCars does nothing while a bitmap is
        // cached.
        loadCars(ServiceType.getCode(orderStore.getServiceType()));

        subscriptions.add(passengerRepository.loadCurrentPassenger()
                .compose(RxSchedulers.applySchedulers())
                .switchIfEmpty(rx.Observable.error(new Throwable("No user information")))
                .subscribe(MapPresenter.this::showPassengerFace, MapPresenter.this::onUserError));

        // Registered after the requests above are set up, so events reach this presenter only from
        // here on; pause() unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Requests ads for MapManager's area code and the given service, and shows them on success; on
     * failure onError clears the bitmap and logs. The request is skipped while a bitmap is cached,
     * so repeated resume() calls don't fetch again.
     */
    public void loadCars(Integer service) {
        if (mapHelper.getBitmap() == null) {
            subscriptions.add(routeRepository.loadAds(mapHelper.getAdCode2(), service, 6)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(mapView::showAds, this::onError));
        }
    }

    public Bitmap getBitmap() {
        return mapHelper.getBitmap();
    }

    public ServiceType getOrderState() {
        return orderStore.getServiceType();
    }

    /**
     * Posts code 1001 with the center. onMapEvent has no case for 1001, so this presenter does not
     * act on its own post.
     */
    public void postMapEvent(LatLng adClickCenter) {
        EventBus.getDefault().post(new PayloadMessage(1001, adClickCenter));
    }

    /**
     * Plans from the driver's position to this order's origin with no waypoints, then draws the
     * route with the car attached.
     */
    public void routeDriverToOrigin(AllPasOrderInfoEntity carpoolOrderVO, DriverCarVO carDriverVO) {
        LatLonPoint driverPoint = new LatLonPoint(carDriverVO.getLatLng().latitude, carDriverVO.getLatLng().longitude);
        LatLonPoint originPoint = new LatLonPoint(carpoolOrderVO.getOriginLat(), carpoolOrderVO.getOriginLng());

        subscriptions.add(mapHelper.searchDriveRoute(driverPoint, originPoint, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(driveRouteResult -> drawOriginRoute(carDriverVO, driveRouteResult), common.util.log.Logger::error));
    }

    /**
     * Plans from the driver's position to the order's destination through planPoints as given,
     * then draws it with the selected car.
     */
    public void routeDriverToDestination(DriverCarVO selectedCar, AllPasOrderInfoEntity order, List<LatLonPoint> planPoints) {
        LatLonPoint driverPoint = new LatLonPoint(selectedCar.getLatLng().latitude, selectedCar.getLatLng().longitude);
        LatLonPoint destPoint = new LatLonPoint(order.getDestLat(), order.getDestLng());

        subscriptions.add(mapHelper.searchDriveRoute(driverPoint, destPoint, planPoints)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(driveRouteResult -> drawDestinationRoute(selectedCar, driveRouteResult), common.util.log.Logger::error));
    }

    /**
     * Delivered on the main thread because every case touches the view. Each case casts arg1 to
     * arg3 to fixed types, so a sender must supply those types or a ClassCastException is thrown.
     * Unlisted codes do nothing, and several cases return early when a needed argument is null.
     */
    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(PayloadMessage event) {
        int code = event.code;

        switch (code) {
            case 113:
                mapView.showMessage3((String) event.arg1);
                break;

            case 103: {
                LocationVO locationVO = (LocationVO) event.arg1;
                // A missing arg2 counts as not selected.
                boolean isOriginSelected = event.arg2 != null && (boolean) event.arg2;
                mapView.addLocationMarker(locationVO, isOriginSelected);
                break;
            }
            case 106:
                AMapLocation location = (AMapLocation) event.arg1;
                // A null fix still reaches updateLocation, but only a real fix becomes the stored
                // center.
                if (location != null) {
                    locationSource.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                mapView.updateLocation(location);
                break;
            case 101:
                LatLng center = (LatLng) event.arg1;
                // Stored in locationSource as well as shown, so resume() reads this center back.
                locationSource.setLocation(center);
                mapView.moveToLatLng(center, true);
                break;
            case 102:
                mapView.showCount((Integer) event.arg1, (Integer) event.arg2);
                break;
            case 105:
                mapView.setMapEnabled((Boolean) event.arg1);
                break;
            case 306:
                mapView.hideProgress();
                break;
            case 104:
                mapView.setLocationType((LocationVO.LocationVOType) event.arg1);
                break;
            case 115:
                mapView.showNoRoute();
                break;
            case 110: {
                if (event.arg1 == null) return;
                DriverCarVO driverCarVO0 = (DriverCarVO) event.arg1;
                // The bubble type on the car decides the type expected in arg2: a single passenger
                // order for come-over, the whole carpool order for ongoing.
                switch (driverCarVO0.getBubbleType()) {
                    case SHOW_COME_OVER_BUBBLE: {
                        if (event.arg2 == null) return;
                        AllPasOrderInfoEntity passengerOrderVO = (AllPasOrderInfoEntity) event.arg2;
                        mapView.showDriverOrder(driverCarVO0, passengerOrderVO);
                        break;
                    }
                    case SHOW_ONGOING_BUBBLE: {
                        if (event.arg2 == null) return;
                        CarpoolOrderVO carpoolOrderVO = (CarpoolOrderVO) event.arg2;

                        // Stays an empty entity if no order matches activateOrderUuid; in that
                        // case every destination becomes a waypoint.
                        AllPasOrderInfoEntity orderVO = new AllPasOrderInfoEntity();
                        List<AllPasOrderInfoEntity> definitiveOrders = new ArrayList<>(carpoolOrderVO.getAllPassengerOrderInfo());
                        List<LatLonPoint> planPoints = new ArrayList<>();
                        // Destinations of orders before the active one become waypoints. For
                        // example, orders A, B, C with B active give planPoints [dest A] and
                        // orderVO B, and C is never looked at.
                        for (int j = 0; j < definitiveOrders.size(); j++) {
                            if (carpoolOrderVO.getActivateOrderUuid().equals(definitiveOrders.get(j).getOrderUuid())) {
                                orderVO = definitiveOrders.get(j);
                                break;
                            } else {
                                planPoints.add(new LatLonPoint(definitiveOrders.get(j).getDestLat(), definitiveOrders.get(j).getDestLng()));
                            }
                        }

                        mapView.showRouteForOrder(driverCarVO0, orderVO, planPoints);
                        break;
                    }
                    default:
                        // Any other bubble type shows the driver with no order.
                        mapView.showDriverOrder(driverCarVO0, null);
                        break;
                }
                break;
            }
            case 114: {
                List cars = (List) event.arg1;
                // A null list leaves the cars already on the map untouched.
                if (cars != null) {
                    mapView.showCars(cars);
                }
                break;
            }
            case 111:
                mapView.showCar((CarVO) event.arg1);
                break;
            case 112:
                mapView.showNearbyCar((CarVO) event.arg1);
                break;
            case 311: {
                if (event.arg1 == null) return;
                LatLng latLng = (LatLng) event.arg2;
                LocationVO locationVO = (LocationVO) event.arg1;
                mapView.showLocation(locationVO);
                // The bounds cover arg2, the chosen location and, when MapManager has a fix, the
                // user's last location.
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include(latLng).include(locationVO.getLatLng());
                if (mapHelper.getLastLocation() != null) {
                    builder.include(new LatLng(mapHelper.getLastLocation().getLatitude(), mapHelper.getLastLocation().getLongitude()));
                }
                mapView.zoomToBounds(builder);
                break;
            }
            case 200:
                mapView.showError((String) event.arg1);
                break;
            case 201:
                mapView.showProgress();
                break;
            case 202:
                mapView.clearMap();
                break;
            case 203:
                mapView.resetView();
                break;
            case 301:
                mapView.hideDialog();
                break;
            case 300: {
                LocationVO origin = (LocationVO) event.arg1;
                LocationVO destination = (LocationVO) event.arg2;
                mapView.showPlanning(origin, destination);
                break;
            }
            case 302: {
                LocationVO origin = (LocationVO) event.arg1;
                LocationVO destination = (LocationVO) event.arg2;
                mapView.showRoutePreview(origin, destination);
                break;
            }
            case 304: {
                LocationVO origin = (LocationVO) event.arg1;
                LocationVO destination = (LocationVO) event.arg2;
                mapView.moveCamera(origin, destination);
                break;
            }
            case 309: {
                LocationVO origin = (LocationVO) event.arg1;
                LocationVO destination = (LocationVO) event.arg2;
                mapView.showStartAndEndLocations(origin, destination);
                break;
            }
            case 310: {
                LocationVO origin = (LocationVO) event.arg1;
                LocationVO destination = (LocationVO) event.arg2;
                // arg3 carries an encoded polyline string, which PolylineDecoder turns into the
                // points drawn between the two ends.
                List<LatLng> latLngs = PolylineDecoder.decode((String) event.arg3);

                mapView.drawPathBetween(origin, destination, latLngs);
                break;
            }
            case 303:
                mapView.hideRouteInfo();
                break;
            case 305:
                mapView.showEmptyState();
                break;
            case 307:
                // No hint text at step 1 or when the airport type (seat count) is 2. Otherwise the
                // user is asked to pick an airport first.
                mapView.showHint((orderStore.getStepIndex() == 1 || orderStore.getSeatCount() == 2) ? "" : "请先选择机场");
                break;
            case 308:
                // Loading is on while the seat count is under 300, as computed by isWithinRange.
                mapView.setLoading2(isWithinRange());
                break;
            case 3016:
                if (event.arg1 == null) return;
                int locationVORealCount = (int) event.arg1;
                // Counts below 500 turn loading on: 499 gives true and 500 gives false.
                if (locationVORealCount < 500) {
                    mapView.setLoading2(true);
                } else {
                    mapView.setLoading2(false);
                }
                break;
            case 3001: {
                if (event.arg1 == null) return;
                CarpoolOrderVO carpoolOrder = (CarpoolOrderVO) event.arg1;
                mapView.showCarpoolOrder(carpoolOrder);
                break;
            }
            case 3002: {
                if (event.arg1 == null) return;
                CarpoolOrderVO carpoolOrder = (CarpoolOrderVO) event.arg1;
                mapView.showCarpoolDetail(carpoolOrder);
                break;
            }
            case 3003: {
                if (event.arg1 == null) return;
                CarpoolOrderVO carpoolOrder = (CarpoolOrderVO) event.arg1;
                LatLng lastLatLngOfDriver = (LatLng) event.arg2;
                mapView.showCarpoolDetail(carpoolOrder);
                // Shows the same detail as 3002, then also fits the camera to every passenger and
                // the driver. The driver position may be null.
                fitBounds(carpoolOrder, lastLatLngOfDriver);

                break;
            }
            case 3004: {
                if (event.arg1 == null) return;
                CarpoolOrderVO carpoolOrder = (CarpoolOrderVO) event.arg1;
                LatLng driverLatLng = (LatLng) event.arg2;
                // Updates the order in place rather than showing the detail again, then fits the
                // camera the same way as 3003.
                mapView.updateCarpoolOrder(carpoolOrder);
                fitBounds(carpoolOrder, driverLatLng);
                break;
            }
            case 3012: {
                if (event.arg1 == null) return;
                if (event.arg2 == null) return;
                CarpoolOrderVO carpoolOrder = (CarpoolOrderVO) event.arg1;
                LatLng driverLatLng = (LatLng) event.arg2;
                OrderStatus status = (OrderStatus) event.arg3;
                List<AllPasOrderInfoEntity> orders = new ArrayList<>(carpoolOrder.getAllPassengerOrderInfo());
                List<LatLonPoint> planPoints = new ArrayList<>();
                LatLonPoint driverPoint = new LatLonPoint(driverLatLng.latitude, driverLatLng.longitude);
                // Taken from the entry whose orderUuid equals the carpool order's uuid, and used
                // only for the COME_OVER zoom.
                LatLng originLatLng = null;
                // waypoints are the origins of orders whose join status is below 430
                for (int j = 0; j < orders.size(); j++) {
                    // For example, statuses 400, 450 and 420 for A, B and C give planPoints
                    // [origin A, origin C], and the route runs from the driver to origin C through
                    // both.
                    if (orders.get(j).getJoinStatus() < 430) {
                        planPoints.add(new LatLonPoint(orders.get(j).getOriginLat(), orders.get(j).getOriginLng()));
                    }
                    if (orders.get(j).getOrderUuid().equals(carpoolOrder.getUuid())) {
                        originLatLng = new LatLng(orders.get(j).getOriginLat(), orders.get(j).getOriginLng());
                    }
                }
                // The last waypoint doubles as the route destination; with every passenger aboard
                // there is none, and no route is planned.
                if (!planPoints.isEmpty()) {
                    planRoute(driverPoint, planPoints.get(planPoints.size() - 1), planPoints);
                }
                // Only COME_OVER zooms to the driver and this order's origin; other statuses leave
                // the camera where it is.
                if (status == OrderStatus.COME_OVER) {
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(driverLatLng);
                    builder.include(originLatLng);
                    mapView.zoomToBounds(builder);
                }
                break;
            }
            case 3013: {
                if (event.arg1 == null) return;
                if (event.arg2 == null) return;
                CarpoolOrderVO carpoolOrder = (CarpoolOrderVO) event.arg1;
                LatLng driverLatLng = (LatLng) event.arg2;
                List<AllPasOrderInfoEntity> inSpacePassengers = new ArrayList<>(carpoolOrder.getAllPassengerOrderInfo());
                List<LatLonPoint> inSpacePlanPoints = new ArrayList<>();
                LatLonPoint driverPoint = new LatLonPoint(driverLatLng.latitude, driverLatLng.longitude);
                // The driver point is both the route origin and the first waypoint.
                inSpacePlanPoints.add(driverPoint);
                LatLonPoint activatedPoint = null;
                // route through the destinations up to this order's one, or up to the last one
                for (int j = 0; j < inSpacePassengers.size(); j++) {
                    // For example, A(500), B(700) and C(500), with C matching the uuid, give
                    // waypoints [driver, dest A, dest C] and destination dest C. B is skipped
                    // because its status is 600 or above.
                    if (inSpacePassengers.get(j).getJoinStatus() < 600) {
                        LatLonPoint destPoint = new LatLonPoint(inSpacePassengers.get(j).getDestLat(), inSpacePassengers.get(j).getDestLng());
                        inSpacePlanPoints.add(destPoint);
                        if (carpoolOrder.getUuid().equals(inSpacePassengers.get(j).getOrderUuid())) {
                            activatedPoint = destPoint;
                            break;
                        }
                        if (j == inSpacePassengers.size() - 1) {
                            activatedPoint = destPoint;
                        }
                    }
                }
                planRoute(driverPoint, activatedPoint, inSpacePlanPoints);
                break;
            }
            case 3015: {
                if (event.arg1 == null) return;
                if (event.arg2 == null) return;
                CarpoolOrderVO carpoolOrder = (CarpoolOrderVO) event.arg1;
                LatLng driverLatLng = (LatLng) event.arg2;
                OrderStatus status = (OrderStatus) event.arg3;
                // Unlike 3012, the origin comes from the carpool order itself rather than from a
                // matching passenger entry.
                LatLng originLatLng = new LatLng(carpoolOrder.getOriginLat(), carpoolOrder.getOriginLng());
                LatLngBounds.Builder builder = LatLngBounds.builder();
                // COME_OVER frames the driver and origin, and ARRIVE adds the user's last fix when
                // one exists. PICK and ON_GOING cover both ends of every order plus the driver,
                // and other statuses add no points before the zoom.
                switch (status) {
                    case COME_OVER:
                        builder.include(driverLatLng);
                        builder.include(originLatLng);
                        break;
                    case ARRIVE:
                        builder.include(driverLatLng);
                        builder.include(originLatLng);
                        if (mapHelper.getLastLocation() != null) {
                            builder.include(new LatLng(mapHelper.getLastLocation().getLatitude(), mapHelper.getLastLocation().getLongitude()));
                        }
                        break;
                    case PICK:
                    case ON_GOING: {
                        List<AllPasOrderInfoEntity> allOrders = carpoolOrder.getAllPassengerOrderInfo();
                        for (int j = 0; j < allOrders.size(); j++) {
                            builder.include(new LatLng(allOrders.get(j).getOriginLat(), allOrders.get(j).getOriginLng()));
                            builder.include(new LatLng(allOrders.get(j).getDestLat(), allOrders.get(j).getDestLng()));
                        }
                        builder.include(driverLatLng);
                        break;
                    }
                    default:
                        break;
                }
                mapView.zoomToBounds(builder);
                break;
            }
        }
    }

    /**
     * Code 2 signals a new service type in arg1. The bitmap is cleared first so that loadCars'
     * null check passes, then ads load for that service. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(ValueMessage event) {
        int code = event.code;

        switch (code) {
            case 2:
                setCachedBitmap(null);
                loadCars(ServiceType.getCode((ServiceType) event.arg1));
                break;
        }
    }
}
