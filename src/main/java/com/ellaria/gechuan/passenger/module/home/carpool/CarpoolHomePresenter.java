/*
 * Drives a carpool and airport-line home screen through the HOME, CONFIRM and WAITING states read
 * from homeStore. On HOME it locates the passenger or reads cached lines, picks the first nearby
 * line flagged as matching the point, and settles a pickup address and a destination line. Once
 * both lines are known, requestEstimates loads car types, site info and the departure-time config.
 * requestCost fills and keeps orderParam, and submitOrder completes and sends it, so requestCost
 * must run first. EventBus carries map-center (1001), UI and socket events to this presenter; it
 * receives them only between resume, which registers, and pause, which unregisters.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.data.entity.CarTypeData;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.DeparTimeConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.OrderEntity;
import com.ellaria.gechuan.passenger.data.params.OrderParam;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.event.SocketEvent;
import com.ellaria.gechuan.passenger.event.UIEvent;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.CostVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.util.OrderUtils;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.passenger.util.RetryWithDelay;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;

/**
 * 拼车/机场专线首页 Presenter
 */
public class CarpoolHomePresenter extends BasePresenter implements Resettable {

    private final CarpoolRepository carpoolRepository;
    private final HomePresenter homeStore;
    private final CarpoolView view;
    private final MapManager locator;
    private final PassengerRepositoryImpl passengerModel;
    private final OrderRepositoryImpl orderService;

    private final AddressRepository addressService;

    private final ConfigRepository appInfo;
    private final FlightModel adService;

    /**
     * Holds 1, 2 or 4, set by onServiceTypeSelected and returned by getServiceType; nearby-line
     * queries send getOrderType(), the step index, not this field.
     */
    private int orderType = 1;
    /**
     * Set by whichever line load or match finishes last, and cleared by onCityNotOpen;
     * requestEstimates, onEstimatesLoaded and requestCost read its uuid.
     */
    private CarpoolLineVO originLine;
    /**
     * Set by onDestinationSelected, or restored from homeStore's carpool draft when resume finds
     * the CONFIRM state; clearDestination does not reset it.
     */
    private CarpoolLineVO destLine;
    private DeparTimeConfigEntity departTimeConfig;
    /**
     * Assigned only in requestCost, before the estimate request starts, so it is kept even when
     * that estimate fails; submitOrder completes this same object.
     */
    private OrderParam orderParam;
    /**
     * Written only by setDepartTimeMillis and copied into orderParam by submitOrder; it stays null
     * if never set.
     */
    private Long departTime;//出发时间

    /**
     * Package-private; it only stores collaborators and starts no requests.
     */
    CarpoolHomePresenter(CarpoolView view, MapManager locator,
                         PassengerRepositoryImpl passengerModel,
                         OrderRepositoryImpl orderModel,
                         HomePresenter homePresenter,
                         CarpoolRepository carpoolRepository,
                         AddressRepository addressService,
                         FlightModel adService, ConfigRepository appInfo) {
        this.view = view;
        this.locator = locator;
        this.passengerModel = passengerModel;
        this.orderService = orderModel;
        this.homeStore = homePresenter;
        this.carpoolRepository = carpoolRepository;
        this.addressService = addressService;
        this.adService = adService;
        this.appInfo = appInfo;
    }

    /**
     * Called from onCityNotOpen. With a seat count of 2 the whole origin is dropped: line,
     * preview, origin address, stored pickup and the ORIGIN cache, and the view is blanked. Any
     * other seat count clears only the ORIGIN_PICK cache and leaves the shown origin in place.
     * Both paths then clear the destination.
     */
    private void resetState() {
        if (homeStore.getSeatCount() == 2) {
            originLine = null;
            homeStore.setCarpoolPreview(null);
            homeStore.setOrigin(null);
            view.showLineInfo(null);
            view.showAddress(null);
            addressService.setPickup(null);
            carpoolRepository.cacheLine(AddressType.ORIGIN, null);//起点缓存置空
        } else {
            carpoolRepository.cacheLine(AddressType.ORIGIN_PICK, null);//起点缓存置空
        }
        clearDestination();//清空终点
    }

    @Override
    public void pause() {
        super.pause();
        // resume() registers with EventBus and pause() unregisters. EventBus throws if a
        // subscriber registers twice, so every resume needs a matching pause before the next one.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resume() {
        EventBus.getDefault().register(this);
        // Step index 1 selects CARPOOL; any other step index selects AIRPORT_LINE.
        homeStore.setServiceType(homeStore.getStepIndex() == 1 ?
                ServiceType.CARPOOL : ServiceType.AIRPORT_LINE);
        view.switchPage(homeStore.getState());

        // The peak-hour flag is true only while the state is HOME.
        homeStore.setPeakHour(homeStore.getState() == HomeState.HOME);

        //首页定位
        if (active && homeStore.getState() == HomeState.HOME) {
            // Without an origin a fresh location fix starts the line match. With one, the saved
            // origin is shown and re-posted as a 1001 map-center event. Because registration
            // happened at the top of this method, onMapEvent receives that post and re-checks the
            // line.
            if (homeStore.getOrigin() == null) {
                subscriptions.add(
                        locator.observeLocation()
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(this::onLocationFetched, this::onLocateError));
            } else {
                view.showAddress(homeStore.getOrigin());
                EventBus.getDefault().post(new PayloadMessage(1001, homeStore.getOrigin().getLatlng()));
            }
        }

        // When inactive on HOME, lines come from the cache. An empty origin cache becomes a "no
        // line" error for onLineError. The destination stream has no such guard, so an empty
        // destination cache just completes without calling onDestinationSelected.
        if (!active && homeStore.getState() == HomeState.HOME) {
            // 当前线路
            subscriptions.add(this.carpoolRepository.getCachedLine(currentPickType())
                    .map(CarpoolLineVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .switchIfEmpty(Observable.error(new Throwable("no line")))
                    .subscribe(this::onOriginLineLoaded, this::onLineError));
            // 目的地
            subscriptions.add(
                    carpoolRepository.getCachedLine(AddressType.DESTINATION)
                            .map(CarpoolLineVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::onDestinationSelected, this::onDestinationError));
        }

        // Restores both lines from homeStore before requestEstimates, which returns early if
        // either is still null.
        if (active && homeStore.getState() == HomeState.CONFIRM) {
            //进入确认下单状态
            homeStore.goToConfirm();
            destLine = homeStore.getCarpoolDraft();
            originLine = homeStore.getCarpoolPreview();
            requestEstimates();
        }

        if (homeStore.getState() == HomeState.CONFIRM) {
            loadPassengerInfo();
            view.showStationNames(homeStore.getMessage(), homeStore.getSelectedOptions());
            view.showPassengerCount(homeStore.getPageIndex());
        }

        // Drops the cached copy of the order before fetching it; onOrderStatusUpdate returns to
        // HOME once the sub-status is no longer waiting.
        if (homeStore.getState() == HomeState.WAITING) {
            orderService.removeCachedOrder(homeStore.getOrderId());
            subscriptions.add(orderService.fetchOrder(ServiceType.CARPOOL, homeStore.getOrderId())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onOrderStatusUpdate, common.util.log.Logger::error));
        }

        //首页广告
        if (homeStore.getState() == HomeState.HOME) {
            // The remark passed here is the area code that applyPickupAddress and
            // applyOriginAddress2 store through setRemark.
            adService.loadAds(homeStore.getRemark(), null, 7)
                    .subscribeOn(Schedulers.io())
                    .flatMapIterable(list -> list)
                    .map(AdFixedVO::createFrom)
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::showAds, common.util.log.Logger::error);
        }
    }

    public void releaseHome() {
        homeStore.cancelToHome();
    }

    /**
     * 获取线路可用的车型及站点信息
     */
    public void requestEstimates() {
        // Both resume on CONFIRM and the destination handlers call this, so it waits until both
        // ends are known.
        if (originLine == null || destLine == null) {
            return;
        }
        // Chain order is car types, then the seat limit is stored, then the view is updated, then
        // onEstimatesLoaded starts the departure-time request. The site-info request below runs
        // alongside it.
        carpoolRepository.loadCarType(originLine.getUuid(), destLine.getUuid())
                .subscribeOn(Schedulers.io())
                .doOnNext(this::applyCarTypeSeats)
                .flatMap(carType -> Observable.just(carType.getCarLevelList()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEstimatesLoaded, common.util.log.Logger::error);

        carpoolRepository.queryInfoBySite(originLine.getUuid(), destLine.getUuid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(view::showSiteInfo, this::onLoadError);
    }

    private void applyCarTypeSeats(CarTypeData carTypeData) {
        // Runs on the io thread, because doOnNext sits before observeOn. The stored maximum
        // passenger seats is what getSeatCount later returns.
        homeStore.setZoomLevel(carTypeData.getMaxPassengerSeats());
    }

    /**
     * After showing the car types, this triggers the departure-time config for the same origin and
     * destination line uuids.
     */
    private void onEstimatesLoaded(ArrayList carTypeEntities) {
        // 显示车型
        view.showCarTypes(carTypeEntities);
        fetchRoutePrice(originLine.getUuid(), destLine.getUuid());
    }

    /**
     * 获取起终点站点间的发车时间配置
     */
    public void fetchRoutePrice(String originSiteUuid, String destSiteUuid) {
        // The two uuids go into a JSON body under the keys originSiteUuid and destSiteUuid.
        // Loading is shown on subscribe and dismissed after either success or error.
        JSONObject param = new JSONObject();
        param.put("originSiteUuid", originSiteUuid);
        param.put("destSiteUuid", destSiteUuid);
        carpoolRepository.loadDepartTimeConfig(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    showLoadingFlag();
                })
                .doAfterTerminate(view::dismiss)
                .subscribe(this::onDepartTimeConfig, this::onDepartTimeError);
    }

    /**
     * 设置出发时间
     */
    public void setDepartTime(long time) {
        // Feeds homeStore.onHeartbeat and the countdown view. The value submitOrder sends comes
        // from setDepartTimeMillis, not from here.
        homeStore.onHeartbeat(time);
        view.showCountdown(time);
    }

    /**
     * 加载捎话标签，显示捎话弹窗
     */
    public void loadAirportInfo() {
        // Tags are requested with the CARPOOL service code and the fixed arguments 1 and 1; the
        // result goes straight to the view.
        carpoolRepository.loadTags(ServiceType.getCode(ServiceType.CARPOOL), 1, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(view::showTags, this::onLoadError);
    }

    public DeparTimeConfigEntity getDepartTimeConfig() {
        return departTimeConfig;
    }

    /**
     * 提交订单
     */
    public void submitOrder() {
        // orderParam must already exist from requestCost. This method overwrites its source,
        // departure time, address fields and rider on top of what requestCost set.
        orderParam.setOrderSource(1);
        orderParam.setDeparTime(departTime);
        // Origin text fields and coordinates are replaced only when an origin exists; otherwise
        // the coordinates requestCost copied stay. The origin gets an area code, while the
        // destination block sets none.
        if (homeStore.getOrigin() != null) {
            orderParam.setOriginAreaCode(homeStore.getOrigin().getAdCode());
            orderParam.setOriginCity(homeStore.getOrigin().getCity());
            orderParam.setOriginAddress(homeStore.getOrigin().getTitle());
            orderParam.setOriginDetailAddress(homeStore.getOrigin().getAddress());
            orderParam.setOriginLat(homeStore.getOrigin().getLat());
            orderParam.setOriginLng(homeStore.getOrigin().getLng());
        }

        if (homeStore.getDestination() != null) {
            orderParam.setDestCity(homeStore.getDestination().getCity());
            orderParam.setDestAddress(homeStore.getDestination().getTitle());
            orderParam.setDestDetailAddress(homeStore.getDestination().getAddress());
            orderParam.setDestLat(homeStore.getDestination().getLat());
            orderParam.setDestLng(homeStore.getDestination().getLng());
        }

        // The rider is whatever setPassenger or applyPassenger stored last.
        if (homeStore.getRider() != null) {
            orderParam.setActualName(homeStore.getRider().getName());
            orderParam.setActualMobile(homeStore.getRider().getMobile());
        }

        //乘客当前定位
        orderParam.setPassengerLat(locator.getLastLocation().getLatitude());
        orderParam.setPassengerLng(locator.getLastLocation().getLongitude());
        // Loading is shown on subscribe and dismissed after termination. Success goes to
        // onOrderCreated, and error codes are sorted by onOrderError.
        carpoolRepository.createOrder(orderParam)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoadingOrder)
                .doAfterTerminate(view::dismiss)
                .subscribe(this::onOrderCreated, this::onOrderError);
    }

    /**
     * Returns the car type's maximum passenger seats stored by applyCarTypeSeats. This differs
     * from homeStore.getSeatCount(), which fetchPickupDetail sets and currentPickType reads.
     */
    public int getSeatCount() {
        return homeStore.getZoomLevel();
    }

    public void setPassenger(PassengerVO passengerVO) {
        // Shares the rider slot with applyPassenger, so whichever runs later decides who
        // submitOrder sends.
        homeStore.setRider(passengerVO);
    }

    /**
     * Returns the service number from appInfo.
     */
    public String getServiceTel() {
        return appInfo.getServiceTel();
    }

    public void setRemark(String s) {
        // Stored as the message that showStationNames displays and setPassengerNumber resets to an
        // empty string. It is separate from getRemark, which holds an area code.
        homeStore.setMessage(s);
    }

    public void setTags(List<String> tags) {
        homeStore.setSelectedOptions(tags);
    }

    /**
     * 获取当前选择的服务类型
     * 1 经济拼车 2 包车 4 二人快车
     *
     * @return
     */
    public int getServiceType() {
        return orderType;
    }

    public boolean isVip() {
        return passengerModel.isLoggedIn();
    }

    public void loadPassengerInfo() {
        // Added to subscriptions, unlike most requests here. The loaded passenger is both shown
        // and stored as the rider.
        subscriptions.add(passengerModel.getCurrentPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::applyPassenger, common.util.log.Logger::error));
    }

    private void applyPassenger(PassengerVO passengerVO) {
        view.showPassenger(passengerVO);
        homeStore.setRider(passengerVO);
    }

    /**
     * 设置默认人数
     */
    public void setSeatCount(int position) {
        // Stored as the page index that showPassengerCount reads and setPassengerNumber resets to
        // 1. This is a different value from homeStore's seat count.
        homeStore.setPageIndex(position);
    }

    public void setDepartTimeMillis(Long time) {
        this.departTime = time;
    }

    //经济拼车/包车/二人快车
    public void onServiceTypeSelected(String serviceType) {
        // For example "包车" gives 2. Any unlisted label keeps the previous orderType, but the view
        // is still refreshed with it.
        switch (serviceType) {
            case "经济拼车":
                orderType = 1;
                break;
            case "包车":
                orderType = 2;
                break;
            case "二人快车":
                orderType = 4;
                break;
            default:
                break;
        }
        view.showSeatCount(orderType);
    }

    public void loadNotices() {
        // Same pipeline as the home ads in resume, but with the CARPOOL service code and 3 in
        // place of null and 7.
        adService.loadAds(homeStore.getRemark(), ServiceType.getCode(ServiceType.CARPOOL), 3)
                .subscribeOn(Schedulers.io())
                .flatMapIterable(list -> list)
                .map(AdFixedVO::createFrom)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showAds, common.util.log.Logger::error);
    }

    /*
    地图中心点变化时匹配线路
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(PayloadMessage msg) {
        // Only 1001 events while on HOME are handled; a null payload is ignored.
        if (msg.code == 1001 && homeStore.getState() == HomeState.HOME) {
            LatLng center = (LatLng) msg.payload;
            if (center == null) {
                return;
            }
            // With no current line, both reference coordinates fall back to 0.0.
            double lineLat = originLine == null ? 0.0 : originLine.getCenterLat();
            double lineLng = originLine != null ? originLine.getCenterLng() : 0.0;
            // 中心点就在当前线路站点上，无需重新匹配
            if (Math.abs(lineLat - center.latitude) < 5e-06 && Math.abs(lineLng - center.longitude) < 5e-06) {
                if (originLine.getType() == 2) {
                    EventBus.getDefault().post(new PayloadMessage(200, originLine.getName()));
                } else {
                    EventBus.getDefault().post(new PayloadMessage(200));
                }
                return;
            }
            // Queried with the step index, homeStore's seat count and 1. matchMapLine picks the
            // first flagged line; no match arrives as the city-not-open error for onCityNotOpen.
            carpoolRepository.loadNearbyLines(center.latitude, center.longitude,
                    getOrderType(), homeStore.getSeatCount(), 1)
                    .subscribeOn(Schedulers.io())
                    .flatMap(this::matchMapLine)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(line -> onMapLineMatched(msg, line), this::onCityNotOpen);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // Code 101 returns to HOME only while WAITING; in any other state the push is only logged.
        if (event.code == 101) {
            if (homeStore.getState() == HomeState.WAITING) {
                homeStore.resetToHome();
            } else {
                common.util.log.Logger.error("CarpoolHomePresenter#onSocketEvent(): \u4e0d\u5728\u7b49\u5f85\u5e94\u7b54\u9875\u9762\uff0c\u6536\u5230\u8ba2\u5355\u88ab\u62a2\u7684\u63a8\u9001");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        // Codes 3, 5 and 100 first wipe the order inputs through setPassengerNumber. Code 3 also
        // restarts the one-second location feed, and code 100 opens the detail for the order id
        // carried as a String payload.
        switch (event.code) {
            case 3:
                setPassengerNumber();
                view.switchPage(HomeState.HOME);
                startLocationTimer();
                break;
            case 4:
                view.switchPage(HomeState.CONFIRM);
                break;
            case 5:
                setPassengerNumber();
                view.switchPage(HomeState.WAITING);
                break;
            case 100:
                setPassengerNumber();
                view.openOrderDetail((String) event.payload);
                break;
            default:
                break;
        }
    }

    private void onMapLineMatched(PayloadMessage msg, CarpoolLineVO lineVO) {
        // State is replaced, and the destination cleared, only when the matched uuid differs from
        // the current line. Re-matching the same line keeps the chosen destination.
        if (originLine == null || !originLine.getUuid().equals(lineVO.getUuid())) {
            view.showLineInfo(lineVO);
            originLine = lineVO;
            homeStore.setCarpoolPreview(lineVO);
            clearDestination();
        }
        // For type 1 the map center itself is reverse-geocoded as the pickup; other types post the
        // line name instead.
        if (lineVO.getType() == 1) {
            EventBus.getDefault().post(new PayloadMessage(200));
            locateAddress((LatLng) msg.payload);
        } else {
            EventBus.getDefault().post(new PayloadMessage(200, lineVO.getName()));
        }
    }

    private Observable<CarpoolLineVO> matchMapLine(List<CarpoolLineEntity> carpoolLineEntities) {
        // Scans in list order and returns the first entity flagged as matching the current point.
        // An empty list or no flag gives the city-not-open error. It caches the entity before
        // conversion, like matchLineAlt and matchLineOrError.
        for (int index = 0; index < carpoolLineEntities.size(); index++) {
            if (carpoolLineEntities.get(index).getMatchCurPoint()) {
                return Observable.just(carpoolLineEntities.get(index))
                        .doOnNext(this::cacheMapLine)
                        .map(CarpoolLineVO::createFrom);
            }
        }
        return cityNotOpenResult();
    }

    private void cacheMapLine(CarpoolLineEntity carpoolLineEntity) {
        // Runs on the io thread and writes under currentPickType(), so it depends on the step
        // index and seat count at that moment.
        carpoolRepository.cacheLine(currentPickType(), carpoolLineEntity);
    }

    public void fetchPickupDetail(int seatCount) {
        //保留选择的座位数
        homeStore.setSeatCount(seatCount);
        this.carpoolRepository.getCachedLine(currentPickType())
                .map(CarpoolLineVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onAirportLineLoaded, this::onLineFetchError);
    }

    /**
     * For type 1 with a known origin, the stored pickup is reloaded. Without an origin, the line
     * center is geocoded instead. Other types use the line itself as the origin.
     */
    private void onAirportLineLoaded(CarpoolLineVO line) {
        originLine = line;
        view.showLineInfo(line);
        homeStore.setCarpoolPreview(originLine);
        if (line.getType() == 1) {
            if (homeStore.getOrigin() != null) {
                // An empty stored pickup becomes a "no address" error, which onAirportAddressError
                // turns into a blank address.
                addressService.getPickup()
                        .map(AddressVO::createFrom)
                        .switchIfEmpty(Observable.error(new Throwable("no address")))
                        .compose(RxSchedulers.applySchedulers())
                        .filter(this::checkAddressValid)
                        .subscribe(this::applyOriginAddress2, this::onAirportAddressError);
            } else {
                //定位到线路中心点
                locateAddress(new LatLng(originLine.getCenterLat(), originLine.getCenterLng()));
            }
        } else {
            homeStore.setOrigin(AddressVO.createFrom(line)); //设置乘车地址
            view.showAddress(null);
            EventBus.getDefault().post(new PayloadMessage(200));
        }
    }

    private Boolean checkAddressValid(AddressVO addressVO) {
        // A null address blanks the view and is filtered out, so the subscriber receives nothing.
        if (addressVO == null) {
            view.showAddress(null);
        }
        return addressVO != null;
    }

    /**
     * Same as applyPickupAddress, but it also posts the 200 event.
     */
    private void applyOriginAddress2(AddressVO address) {
        view.showAddress(address);
        homeStore.setRemark(address.getAdCode());
        homeStore.setOrigin(address);
        homeStore.postMapCenter(address.getLatlng());
        EventBus.getDefault().post(new PayloadMessage(200));
    }

    private void onAirportAddressError(Throwable tr) {
        // The message text tells the empty-pickup case apart from request failures, which go to
        // handleRequestError.
        if (tr.getMessage().equals("no address")) {
            view.showAddress(null);
        } else {
            handleRequestError(tr, view);
        }
    }

    public void startLocationTimer() {
        // Emits at most one location per second as a 106 event; added to subscriptions, so pause's
        // parent handling applies to it.
        subscriptions.add(locator.getLocation()
                .compose(RxSchedulers.applySchedulers())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(location -> EventBus.getDefault().post(new PayloadMessage(106, location)),
                        this::onTimerError));
    }

    //判断当前线路类型-起点
    private AddressType currentPickType() {
        // ORIGIN_PICK only for step 2 with 1 seat; for example step 1 with 1 seat, or step 2 with
        // 2 seats, uses ORIGIN.
        return homeStore.getStepIndex() == 2 && homeStore.getSeatCount() == 1 ?
                AddressType.ORIGIN_PICK : AddressType.ORIGIN;
    }

    private void onLineFetchError(Throwable tr) {
        // "no airport" sends the city-not-open error straight to onCityNotOpen and shows the map.
        // A location failure falls back to matching lines around the last known location. Anything
        // else is a request error.
        if (tr.getMessage().equals("no airport")) {
            this.cityNotOpenResult().subscribe(line -> { }, this::onCityNotOpen);
            view.showMap();
        } else if (tr.getMessage().equals("定位失败")) { //按上次定位点匹配附近的线路
            carpoolRepository.loadNearbyLines(locator.getLastLocation().getLatitude(), locator.getLastLocation().getLongitude(),
                    getOrderType(), homeStore.getSeatCount(), 1)
                    .flatMap(this::matchLineAlt)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onLineLocated, this::onCityNotOpen);
        } else {
            handleRequestError(tr, view);
        }
    }

    /**
     * Same first-flagged scan as matchMapLine; used by the last-location fallback in
     * onLineFetchError.
     */
    private Observable<CarpoolLineVO> matchLineAlt(List<CarpoolLineEntity> carpoolLineEntities) {
        for (int index = 0; index < carpoolLineEntities.size(); index++) {
            if (carpoolLineEntities.get(index).getMatchCurPoint()) {
                return Observable.just(carpoolLineEntities.get(index))
                        .doOnNext(this::postDestPick)
                        .map(CarpoolLineVO::createFrom);
            }
        }
        return cityNotOpenResult();
    }

    public int getOrderType() {
        // Returns the step index, which is sent as the order type to loadNearbyLines and as the
        // order demand in requestCost.
        return homeStore.getStepIndex();
    }

    private void postDestPick(CarpoolLineEntity carpoolLineEntity) {
        // Writes under currentPickType(), the same key cacheMapLine and postOriginPick use, not
        // under DESTINATION.
        this.carpoolRepository.cacheLine(currentPickType(), carpoolLineEntity);
    }

    //城市未开通
    private Observable<CarpoolLineVO> cityNotOpenResult() {
        // onCityNotOpen compares error messages with this same string to choose its branch.
        return Observable.error(new Error(ResourceUtils.getString(R.string.city_not_open)));
    }

    //下单成功事件
    private void onOrderCreated(CarpoolOrderEntity order) {
        // The id is stored for the WAITING branch of resume(), which watches this order.
        homeStore.setOrderId(order.getUuid());
        homeStore.resetToHome();
    }

    private void onCityNotOpen(Throwable tr) {
        // Every error routed here drops the current line and resets the origin and destination
        // first.
        originLine = null;
        boolean back = ResourceUtils.getString(R.string.city_not_open).equals(tr.getMessage());
        resetState();

        // Only the city-not-open message counts as back. Step 2 with 1 seat then shows the map,
        // otherwise progress, and 307 is posted. Any other error posts 203.
        if (back) {
            if (homeStore.getStepIndex() == 2 && homeStore.getSeatCount() == 1) {
                view.showMap();
            } else {
                view.showProgress();
            }
            EventBus.getDefault().post(new PayloadMessage(307));
        } else {
            EventBus.getDefault().post(new PayloadMessage(203));
        }
    }

    private void onDepartTimeConfig(DeparTimeConfigEntity configEntity) {
        // Stored for getDepartTimeConfig.
        this.departTimeConfig = configEntity;
        // The config is what the time picker reads, so the picker opens once it has arrived.
        view.disableSubmit();
    }

    /**
     * 加载缓存的起点线路
     */
    private void onOriginLineLoaded(CarpoolLineVO line) {
        // Unlike onAirportLineLoaded, this re-centers the map on the line first, has no geocoding
        // fallback, and posts no 200 event. Non-type-1 lines also clear the stored pickup.
        originLine = line;
        view.showLineInfo(line);
        homeStore.setCarpoolPreview(originLine);
        homeStore.postMapCenter(new LatLng(line.getCenterLat(), line.getCenterLng()));
        if (line.getType() == 1) {
            // Here switchIfEmpty comes after the scheduler change, but the result matches
            // onAirportLineLoaded: an empty pickup becomes "no address" for onAddressLoadError.
            addressService.getPickup()
                    .map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .switchIfEmpty(Observable.error(new Throwable("no address")))
                    .filter(this::checkAddressValid2)
                    .subscribe(this::applyPickupAddress, this::onAddressLoadError);
        } else {
            homeStore.setOrigin(AddressVO.createFrom(line)); //设置乘车地址
            view.showAddress(null);
            addressService.setPickup(null);//设置乘车地址为空
        }
    }

    /**
     * Same as checkAddressValid.
     */
    private Boolean checkAddressValid2(AddressVO addressVO) {
        if (addressVO == null) {
            view.showAddress(null);
        }
        return addressVO != null;
    }

    private void applyPickupAddress(AddressVO address) {
        // Besides showing the pickup, it stores the area code as the remark used by ad loading and
        // moves the map to the address.
        view.showAddress(address);
        homeStore.setRemark(address.getAdCode());
        homeStore.setOrigin(address);
        homeStore.postMapCenter(address.getLatlng());
    }

    private void applyCurrentAddress(AddressVO address) {
        // Used after reverse geocoding; it sets neither the remark nor the map center.
        view.showAddress(address);
        homeStore.setOrigin(address);
    }

    private void showLoadingFlag() {
        view.setLoading(true);
    }

    private void onLineError(Throwable tr) {
        handleRequestError(tr, view);
    }

    private void onAddressLoadError(Throwable tr) {
        handleRequestError(tr, view);
    }

    private void onTimerError(Throwable tr) {
        handleRequestError(tr, view);
    }

    /**
     * 选择终点线路
     *
     * @param line 选择的目的地
     */
    private void onDestinationSelected(CarpoolLineVO line) {
        // Type 1 loads the stored destination address first; applyOriginAddress then runs the
        // confirm sequence. Other types use the line as the destination and enter confirm at once.
        destLine = line;
        homeStore.setCarpoolDraft(line);
        if (line.getType() == 1) {
            view.showLineDetail(line);
            // Added to subscriptions; an empty stored destination completes without moving to
            // confirm.
            subscriptions.add(addressService.getDestination()
                    .map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::applyOriginAddress, this::onAddressError));
        } else {
            homeStore.setDestination(AddressVO.createFrom(line));
            homeStore.goToConfirm();
            requestEstimates();
            loadPassengerInfo();
            view.showStationNames(homeStore.getMessage(), homeStore.getSelectedOptions());
            view.showPassengerCount(homeStore.getPageIndex());
        }
    }

    private void onAddressError(Throwable tr) {
        handleRequestError(tr, view);
    }

    private void applyOriginAddress(AddressVO address) {
        // Stores the loaded address as the destination, then repeats the confirm steps of the
        // other branch of onDestinationSelected.
        homeStore.setDestination(address);
        homeStore.goToConfirm();
        requestEstimates();
        loadPassengerInfo();
        view.showStationNames(homeStore.getMessage(), homeStore.getSelectedOptions());
        view.showPassengerCount(homeStore.getPageIndex());
    }

    private void onDestinationError(Throwable tr) {
        handleRequestError(tr, view);
        // Clearing after the error keeps a failed destination from being read back from the cache.
        clearDestination();
    }

    private void clearDestination() {
        // Clears the draft, the view's line detail, the stored destination address and the
        // DESTINATION cache. destLine itself is left as it was.
        homeStore.setCarpoolDraft(null);
        view.showLineDetail(null);
        addressService.setDestination(null);
        carpoolRepository.cacheLine(AddressType.DESTINATION, null);//终点缓存置空
    }

    private void onOrderStatusUpdate(OrderEntity order) {
        // Any sub-status other than waiting sends the screen back to HOME.
        if (!OrderUtils.isWaiting(order.getSubStatus())) {
            homeStore.resetToHome();
        }
    }

    /**
     * Same first-flagged scan; used by onLocationFetched for a fresh location fix.
     */
    private Observable<CarpoolLineVO> matchLineOrError(List<CarpoolLineEntity> carpoolLineEntity) {
        for (int i = 0; i < carpoolLineEntity.size(); i++) {
            //匹配包含当前点的线路
            if (carpoolLineEntity.get(i).getMatchCurPoint()) {
                return Observable.just(carpoolLineEntity.get(i))
                        .doOnNext(this::postOriginPick)
                        .map(CarpoolLineVO::createFrom);
            }
        }
        return cityNotOpenResult();
    }

    private void postOriginPick(CarpoolLineEntity carpoolLineEntity) {
        carpoolRepository.cacheLine(currentPickType(), carpoolLineEntity);
    }

    public void adjustMapPadding() {
        // Posts 102 with two numbers that differ by state; in HOME nothing is posted.
        if (homeStore.getState() == HomeState.CONFIRM) {
            EventBus.getDefault().post(new PayloadMessage(102, 96, 320));
        } else if (homeStore.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new PayloadMessage(102, 135, 50));
        }
    }

    private void hideLoading2() {
        // Runs after the estimate terminates and sets confirm enabled to false, undoing
        // hideLoading's true.
        view.setConfirmEnabled(false);
    }

    //预估费用
    public void requestCost(OrderParam order) {
        // Requires originLine, destLine, the origin and the destination all to be set, since each
        // is dereferenced without a check.
        order.setOriginUuid(originLine.getUuid());
        order.setDestUuid(destLine.getUuid());
        order.setOriginLat(homeStore.getOrigin().getLat());
        order.setOriginLng(homeStore.getOrigin().getLng());
        order.setDestLat(homeStore.getDestination().getLat());
        order.setDestLng(homeStore.getDestination().getLng());
        order.setOrderDemand(homeStore.getStepIndex());
        // Kept before the request starts, so submitOrder can use it even if the estimate fails.
        orderParam = order;
        carpoolRepository.estimateCost(order)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideLoading)
                .doAfterTerminate(this::hideLoading2)
                .subscribe(this::showCost, this::onEstimateError);
    }

    private void hideLoading() {
        view.setConfirmEnabled(true);
    }

    private void showLoadingOrder() {
        view.setLoading(true);
    }

    private void onEstimateError(Throwable tr) {
        // Error code 20001 shows the server's own message; every other failure shows the generic
        // estimate-failed text.
        if (tr instanceof RequestError && ((RequestError) tr).getErrCode() == 20001) {
            view.showTip(tr.getMessage());
        } else {
            view.showTip(view.getLabel(R.string.estimates_of_failure));
        }
    }

    private void showCost(CostVO raw) {
        view.showCost(raw);
    }

    private void onOrderError(Throwable tr) {
        if (tr instanceof RequestError && ((RequestError) tr).getErrCode() == 20002) {
            // Code 20002 shows a one-button dialog; this requires the view to be a
            // CarpoolHomeFragment.
            ConfirmDialog confirmDialog = new ConfirmDialog(((CarpoolHomeFragment) view).getActivity());
            confirmDialog.hideTitle();
            confirmDialog.setContent(tr.getMessage());
            confirmDialog.setPositiveButton("好的", ConfirmDialog::dismiss);
            confirmDialog.show();
        } else if (tr instanceof RequestError && ((RequestError) tr).getErrCode() == 5002) {
            // For code 5002 the error message is passed on as an order uuid to the cancel dialog.
            String currentUuid = tr.getMessage();
            view.showCancelOrderDialog(currentUuid);
        } else {
            handleRequestError(tr, view);
        }
    }

    /**
     * 定位成功后匹配附近的线路
     */
    private void onLocationFetched(AMapLocation location) {
        // The map is centered before matching. A match goes to onNearestLine, and no match or any
        // error goes to onCityNotOpen.
        homeStore.postMapCenter(new LatLng(location.getLatitude(), location.getLongitude()));
        carpoolRepository.loadNearbyLines(location.getLatitude(), location.getLongitude(),
                getOrderType(), homeStore.getSeatCount(), 1)
                .flatMap(this::matchLineOrError)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        carpoolLineEntity -> onNearestLine(location, carpoolLineEntity),
                        this::onCityNotOpen);
    }

    private void onNearestLine(AMapLocation location, CarpoolLineVO line) {
        // For type 1 the fix itself is geocoded as the pickup; other types take the line as the
        // origin and post its name.
        view.showLineInfo(line);
        originLine = line;
        homeStore.setCarpoolPreview(originLine);

        if (originLine.getType() == 1) {
            //当前直接定位点
            locateAddress(new LatLng(location.getLatitude(), location.getLongitude()));
            EventBus.getDefault().post(new PayloadMessage(200));
        } else {
            homeStore.setOrigin(AddressVO.createFrom(originLine)); //设置乘车地址
            EventBus.getDefault().post(new PayloadMessage(200, line.getName()));
        }
    }

    private void onLocateError(Throwable tr) {
        handleError(tr, R.string.locate_error, this.view);
    }

    /**
     * 根据坐标解析上车地址
     */
    private void locateAddress(LatLng latLng) {
        // first() keeps only the first result; an empty stream fails with "Sequence contains no
        // elements", which onAddressFailure checks for. RetryWithDelay decides when to
        // resubscribe. The raw result is stored as the pickup before mapping, and the pickup is
        // cleared once an error gets past the retries.
        locator.reverseGeocode(latLng)
                .first()
                .retryWhen(new RetryWithDelay())
                .doOnNext(addressService::setPickup) //设置选中起点地址
                .doOnError(ex -> clearAddressOnError(ex))
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::applyCurrentAddress, this::onAddressFailure);
    }

    private void onAddressFailure(Throwable tr) {
        // No address posts 307 with progress; any other failure blanks the address and posts 202.
        if ("Sequence contains no elements".equals(tr.getMessage())) {
            // 没有解析出地址
            view.showProgress();
            EventBus.getDefault().post(new PayloadMessage(307));
        } else {
            view.showAddress(null);
            EventBus.getDefault().post(new PayloadMessage(202));
        }
    }

    private void clearAddressOnError(Throwable ex) {
        addressService.setPickup(null);
    }

    private void onLoadError(Throwable tr) {
        handleRequestError(tr, view);
    }

    private void onDepartTimeError(Throwable tr) {
        handleRequestError(tr, view);
    }

    private void onLineLocated(CarpoolLineVO line) {
        // Same as onNearestLine, except the geocoded point is the last known location from the
        // fallback path.
        view.showLineInfo(line);
        originLine = line;
        homeStore.setCarpoolPreview(originLine);
        if (originLine.getType() == 1) {
            //按上次定位点解析地址
            locateAddress(new LatLng(locator.getLastLocation().getLatitude(), locator.getLastLocation().getLongitude()));
            EventBus.getDefault().post(new PayloadMessage(200));
        } else {
            homeStore.setOrigin(AddressVO.createFrom(originLine)); //设置乘车地址
            EventBus.getDefault().post(new PayloadMessage(200, line.getName()));
        }
    }

    // 清空乘车人、线路、备注等下单信息
    private void setPassengerNumber() {
        // Called for UI codes 3, 5 and 100. It resets the page index to 1, the message to empty,
        // the tags to an empty list, the countdown to 0 and the heartbeat to null. It clears the
        // DESTINATION cache but neither origin cache, and leaves originLine and destLine as they
        // were.
        view.showPassenger(null);
        view.showLineDetail(null);
        carpoolRepository.cacheLine(AddressType.DESTINATION, null);
        passengerModel.updatePassenger(null);
        homeStore.setRider(null);
        homeStore.setCarpoolPreview(null);
        homeStore.setCarpoolDraft(null);
        homeStore.setMessage("");
        homeStore.setSelectedOptions(new ArrayList<>());
        homeStore.setPageIndex(1);
        view.dismiss();
        view.resetConfirm();
        view.showCountdown(0L);
        homeStore.onHeartbeat(null);
        view.disableSubmit();
    }
}
