/*
 * Lists the callbacks a map screen offers its presenter: showing cars, routes, orders, hints, ads
 * and progress, and moving, zooming or clearing the map. The instance comes from MapModule through
 * MapModule_ProvideViewFactory, and MapPresenter_Factory receives it in DaggerMapComponent. It
 * extends MessageView<Object>, so implementers also take on that interface's methods.
 */
package com.ellaria.gechuan.passenger.module.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.AllPasOrderInfoEntity;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.DriverCarVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.view.admanager.AdEntity;

import java.util.List;

public interface MapView2 extends MessageView<Object> {
    void showHint(String text);
    /**
     * positions uses the search service's LatLonPoint type, unlike drawPathBetween and
     * moveToLatLng, which take the map's LatLng.
     */
    void showRouteForOrder(DriverCarVO driverInfoVO, AllPasOrderInfoEntity listEntity, List<LatLonPoint> positions);
    void showDriverOrder(DriverCarVO driverInfoVO, AllPasOrderInfoEntity listEntity);
    void showTitle(String text);
    void showCars(List<CarVO> carList);
    void showNearbyCar(CarVO carVO);
    void setMapEnabled(boolean enable);

    void drawPathBetween(LocationVO start, LocationVO end, List<LatLng> latLngs);

    void showLocation(LocationVO selectStart);

    void updateCarpoolOrder(CarpoolOrderVO carpoolOrder);

    void resetView();

    void showCount(int count, int duration);

    void showCarRoute(DriveRouteResult driveRouteResult, CarVO carVO);

    void showPlanning(LocationVO startLocationVO, LocationVO endLocationVO);

    void showRoutePreview(LocationVO departureLocationVO, LocationVO desLocationVO);

    void showDriveRoute(DriveRouteResult driveRouteResult);

    void showMessage3(String id);

    void showCarpoolOrder(CarpoolOrderVO orderVO);

    void hideRouteInfo();

    void refreshMarkers();

    void moveToLatLng(LatLng target, boolean init);

    void setLoading2(boolean loading);

    void showCar(CarVO carVO);

    /**
     * The only method declared here that returns a value: the Marker that was added, which gives
     * the caller a handle to it.
     */
    Marker addLocationMarker(LocationVO vo, boolean isStart);

    void moveCamera(LocationVO start, LocationVO end);

    void showStartAndEndLocations(LocationVO start, LocationVO end);

    void clearMap();

    void showEmptyState();

    void showProgress();

    void hideProgress();

    void hideDialog();


    void setLocationType(LocationVO.LocationVOType text);

    void showDriverRoute(DriveRouteResult result, DriverCarVO driverCarVO);

    void showCarpoolDetail(CarpoolOrderVO order);

    void showNoRoute();

    void showError(String s);

    /**
     * Receives the LatLngBounds.Builder itself rather than finished bounds, so building them is
     * left to the implementation.
     */
    void zoomToBounds(LatLngBounds.Builder boundsBuilder);

    void showAds(List<AdEntity> list);

    /**
     * Takes the raw AMapLocation from the location SDK, while showLocation takes a LocationVO.
     */
    void updateLocation(AMapLocation s);
}
