/*
 * Wraps the AMap location, geocoding, POI search and driving-route APIs as RxJava 1 Observables.
 * Each create lambda starts one asynchronous SDK request and turns the listener callback into
 * onNext plus onCompleted, or into onError. A single AMapLocationClient is created lazily by
 * whichever of getLastLocation, getLocation or observeLocation runs first, and those calls share
 * it until destroy releases it. The location paths write any area code they receive to the
 * injected preferences under "AD_CODE". observeLocation keeps a reference fix in lastLocation and
 * a callback count in locateCount, and these two decide when a continuous update run emits and
 * stops.
 */
package com.ellaria.gechuan.passenger.location;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.util.PoiConverter;
import com.ellaria.gechuan.utils.PreferenceHelper;

import common.util.log.Logger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds a Context for building SDK objects, plus the shared location state. A new RouteSearch,
 * PoiSearch or GeocodeSearch is built for each request, so requests never share a listener.
 */
public class MapManager {

    /**
     * Package-private so that MapManagerMembersInjector can assign it directly. It stays null
     * until injection, and the location paths call put on it whenever a fix carries a non-empty
     * area code.
     */
    PreferenceHelper preferences;

    private final Context context;
    private AMapLocationClient locationClient;
    /**
     * Reference fix that startLocationUpdates takes from the client's last known location.
     * onLocationChanged measures distance from it but never replaces it.
     */
    private AMapLocation lastLocation;
    /**
     * Counts every location callback, including null or zero-coordinate ones. It is reset to 0
     * only when a count-based emission happens, and starting a new observeLocation run does not
     * reset it.
     */
    private int locateCount;
    private Bitmap bitmap = null;

    public MapManager(Context context) {
        this.context = context;
    }

    /**
     * Releases the client and nulls the field, so the next location call builds a fresh client
     * instead of reusing the destroyed one.
     */
    public void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    public Observable<AddressEntity> reverseGeocode(LatLng point) {
        BigDecimal b1 = new BigDecimal(point.latitude);
        BigDecimal b2 = new BigDecimal(point.longitude);
        // 取6小数位
        final double latitude = b1.setScale(6, RoundingMode.DOWN).doubleValue();
        // RoundingMode.DOWN truncates toward zero, so 30.1234567 becomes 30.123456 and -12.3456789
        // becomes -12.345678. These truncated values are stored only on the emitted AddressEntity;
        // the geocode query itself uses the untouched point.
        final double longitude = b2.setScale(6, RoundingMode.DOWN).doubleValue();

        return Observable.create(emitter -> doReverseGeocode(point, latitude, longitude, emitter));
    }

    /**
     * Each subscription configures the shared client and starts continuous updates;
     * onLocationChanged decides when the run emits and stops.
     */
    public Observable<AMapLocation> observeLocation() {
        return Observable.create(emitter -> startLocationUpdates(emitter));
    }

    /**
     * Returns the SDK's cached fix without starting a location request, so the result can be null
     * or stale.
     */
    public AMapLocation getLastLocation() {
        if (null == locationClient) {
            locationClient = new AMapLocationClient(context);
        }
        return locationClient.getLastKnownLocation();
    }

    /**
     * Emits the client's last known fix once per subscription without starting a location request;
     * see locateOnce.
     */
    public Observable<AMapLocation> getLocation() {
        return Observable.create(emitter -> locateOnce(emitter));
    }

    public Observable<DriveRouteResult> searchDriveRoute(LatLonPoint from, LatLonPoint to,
                                                List<LatLonPoint> wayPoints) {
        return Observable.create(emitter -> doSearchDriveRoute(from, to, wayPoints, emitter));
    }

    /**
     * An empty or null waypoint list reaches the query as null. wayPoints and emitter are raw
     * types, so their element and emission types are not checked here.
     */
    private void doSearchDriveRoute(LatLonPoint from, LatLonPoint to, List wayPoints, Subscriber emitter) {
        RouteSearch routeSearch = new RouteSearch(context);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
        //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = null;
        if (wayPoints != null && wayPoints.size() > 0) {
            query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, wayPoints, null, "");
        } else {
            query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");
        }

        routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // Code 1000 means success. A non-empty path list emits the whole result, while a
                // null result, null paths or zero paths all emit the same no-data error. Codes 27
                // and 32 get fixed messages, and any other code is appended to a generic message.
                if (errorCode == 1000) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            emitter.onNext(result);
                            emitter.onCompleted();
                        } else {
                            emitter.onError(new Throwable("对不起，没有搜索到相关数据！"));
                        }
                    } else {
                        emitter.onError(new Throwable("对不起，没有搜索到相关数据！"));
                    }
                } else if (errorCode == 27) {
                    emitter.onError(new Throwable("搜索失败,请检查网络连接！"));
                } else if (errorCode == 32) {
                    emitter.onError(new Throwable("Key 验证无效！"));
                } else {
                    emitter.onError(new Throwable("未知错误，请稍后重试！错误码为" + errorCode));
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
    }

    // 根据poi和区域查询地址列表
    public Observable<List<AddressEntity>> searchPois(String poiName, String city) {
        return Observable.create(emitter -> doSearchPois(poiName, city, emitter));
    }

    /**
     * Only the first page of at most 10 results is requested, and setCityLimit(true) keeps the
     * results inside cityName.
     */
    private void doSearchPois(String quertyStr, String cityName, Subscriber emitter) {
        //第一个参数表示查询关键字，第二个参数表示查询POI类型，第三个参数表示查询范围城市或城市编码（cityCode）
        PoiSearch.Query query = new PoiSearch.Query(quertyStr, null, cityName);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(context, query);

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }

            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // On code 1000 each PoiItem is converted in order through PoiConverter. A page
                // with no POIs still emits an empty list and completes. Any other code emits an
                // error built from the search_address_error string.
                if (rCode == 1000) {
                    List<PoiItem> poiList = result.getPois();
                    List<AddressEntity> addresses = new ArrayList<>();
                    for (PoiItem poi : poiList) {
                        addresses.add(PoiConverter.toAddressEntity(poi));
                    }

                    emitter.onNext(addresses);
                    emitter.onCompleted();
                } else {
                    emitter.onError(new Throwable(context.getResources().getString(R.string.search_address_error)));
                }
            }
        });
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * Reads only the client's cached fix and never calls startLocation here, so a client that has
     * not located yet leads to the failure error.
     */
    private void locateOnce(Subscriber emitter) {
        if (null == locationClient) {
            locationClient = new AMapLocationClient(context);
        }
        AMapLocation lastLocation = locationClient.getLastKnownLocation();
        if (lastLocation == null) {
            emitter.onError(new Throwable("定位失败，请稍后重试！"));
            return;
        }
        // The area code is saved before the error check, so a cached fix with a non-zero error
        // code still updates AD_CODE when it carries one.
        String adCode = lastLocation.getAdCode();
        if (!TextUtils.isEmpty(adCode)) {
            preferences.put("AD_CODE", adCode);
        }
        if (lastLocation.getErrorCode() == 0) {
            emitter.onNext(lastLocation);
            emitter.onCompleted();
        } else {
            emitter.onError(new Throwable(lastLocation.getErrorInfo()));
        }
    }

    /**
     * 获取城市Ad Code
     */
    public String getAdCode2() {
        // Goes through getLastLocation, so it may create the client. It returns null when there is
        // no cached fix.
        AMapLocation lastLocation = getLastLocation();
        if (null == lastLocation) {
            return null;
        }
        return lastLocation.getAdCode();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * High-accuracy mode and the 1000 ms interval are set before startLocation, so the first
     * request uses them.
     */
    private void startLocationUpdates(Subscriber emitter) {
        if (null == locationClient) {
            locationClient = new AMapLocationClient(context);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 高精度
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 1s
        option.setInterval(1000);
        locationClient.setLocationOption(option);
        // 立即启动定位
        locationClient.startLocation();

        // 发射一次上次定位信息
        lastLocation = locationClient.getLastKnownLocation();
        Logger.debug("AMap", lastLocation);
        // The cached fix is emitted right away when it exists, and it is also kept in the field as
        // the reference point for distance checks. A null cached fix makes every later distance 0.
        if (lastLocation != null) {
            emitter.onNext(lastLocation);
        }
        // The listener is attached after startLocation. Each callback goes to onLocationChanged
        // together with this subscriber.
        locationClient.setLocationListener(location -> onLocationChanged(emitter, location));
    }

    /**
     * Null fixes and fixes with a zero latitude or longitude are dropped, but they still advance
     * locateCount.
     */
    private void onLocationChanged(Subscriber emitter, AMapLocation location) {
        locateCount++;
        if (location == null || location.getLatitude() == 0.0 || location.getLongitude() == 0.0) {
            return;
        }
        String adCode = location.getAdCode();
        if (!TextUtils.isEmpty(adCode)) {
            preferences.put("AD_CODE", adCode);
        }
        Logger.error(location.getErrorCode());
        if (location.getErrorCode() == 0) {
            // With no reference fix the distance is 0, so the first valid callback emits only once
            // locateCount has reached 5. With a reference fix 15 m away, the first valid callback
            // emits at once and stops the client.
            float distance = lastLocation == null ? 0 : AMapUtils.calculateLineDistance(
                    new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                    new LatLng(location.getLatitude(), location.getLongitude()));
            Logger.error(distance);
            // Moving more than 10 m from the reference point stops updates and skips the count
            // check below.
            if (distance > 10) {
                emitter.onNext(location);
                emitter.onCompleted();
                locationClient.stopLocation();
                return;
            }
            // Apart from that, the first valid callback from the fifth since the last reset on,
            // roughly 5 s at the 1000 ms interval, is passed on and resets the counter.
            if (locateCount < 5) {
                return;
            }
            locateCount = 0;
            emitter.onNext(location);
            emitter.onCompleted();
        } else {
            // A non-zero error code emits onError at once, whatever the count or distance.
            emitter.onError(new Throwable(location.getErrorInfo()));
        }
        // This line is reached after a count-based emission or an error, and both stop the client.
        // The early returns above leave the client running.
        locationClient.stopLocation();
    }

    private void doReverseGeocode(LatLng point, double latitude, double longitude, Subscriber emitter) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(point.latitude, point.longitude),
                200, GeocodeSearch.AMAP);//第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == 1000) {//返回成功
                    // A result counts as found only when the address and a non-empty city are
                    // present. Anything else takes the geocode_search_empty error path.
                    if (result != null && result.getRegeocodeAddress() != null && !TextUtils.isEmpty(result.getRegeocodeAddress().getCity())) {
                        AddressEntity address = new AddressEntity();
                        // The title is the formatted address with the first match of the province,
                        // then the city, then the district removed. replaceFirst treats each of
                        // these parts as a regular expression pattern.
                        String addressTitle = result.getRegeocodeAddress().getFormatAddress()
                                .replaceFirst(result.getRegeocodeAddress().getProvince(), "")
                                .replaceFirst(result.getRegeocodeAddress().getCity(), "")
                                .replaceFirst(result.getRegeocodeAddress().getDistrict(), "");
                        // If more than 9 characters remain, the township is stripped too. A
                        // 12-character remainder loses it, while an 8-character one keeps it.
                        if (addressTitle.length() > 9) {
                            addressTitle = addressTitle.replaceFirst(result.getRegeocodeAddress().getTownship(), "");
                        }
                        address.setAddressTitle(addressTitle);
                        address.setAddress(result.getRegeocodeAddress().getFormatAddress());
                        address.setAdCode(result.getRegeocodeAddress().getAdCode());
                        address.setCity(result.getRegeocodeAddress().getCity());
                        address.setProvince(result.getRegeocodeAddress().getProvince());
                        address.setDistrict(result.getRegeocodeAddress().getDistrict());
                        address.setLat(latitude);
                        address.setLng(longitude);
                        emitter.onNext(address);
                        emitter.onCompleted();
                    } else {
                        Logger.error("AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                        emitter.onError(new Throwable(context.getString(R.string.geocode_search_empty)));
                    }
                } else {
                    Logger.error("AMapManager#onRegeocodeSearched(): " + rCode);
                    emitter.onError(new Throwable(context.getString(R.string.geocode_search_error)));
                }
            }
        });
    }
}
