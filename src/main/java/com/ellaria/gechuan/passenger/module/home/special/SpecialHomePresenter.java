/*
 * Drives the special-car home screen through its HOME, CONFIRM and WAITING states, which are held
 * in the shared homeState object. It picks the pickup and destination addresses, plans a drive
 * route, quotes a price, and submits, polls or cancels an order while timing the wait for a
 * driver. Requests are Rx chains composed with RxSchedulers.applySchedulers() and added to the
 * inherited subscriptions collection. Their results reach private apply and on callbacks that
 * update homeState and the view. EventBus works both ways: the presenter posts typed
 * PayloadMessages, and between resume() and pause() it receives ValueMessage, PayloadMessage and
 * ExtendedMessage events on the main thread. A quote runs planRoute, then onRouteResult, then
 * requestCost, and submitOrder later sends the valuation id that the quote stored.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.BizEnum;
import com.ellaria.gechuan.passenger.constant.OrderType;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.data.entity.BusinessEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.data.entity.OrderEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.data.params.OrderParam;
import com.ellaria.gechuan.passenger.event.ExtendedMessage;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.event.ValueMessage;
import com.ellaria.gechuan.passenger.module.home.BaseOrderActivity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.CostVO;
import com.ellaria.gechuan.passenger.module.vo.FlightNoVO;
import com.ellaria.gechuan.passenger.module.vo.LimitVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.util.OrderUtils;
import com.ellaria.gechuan.passenger.util.RetryWithDelay;
import com.ellaria.gechuan.utils.DeviceIdHelper;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the special-car home screen. resume() registers for events and starts the work
 * for the current home state; pause() unregisters.
 */
public class SpecialHomePresenter extends BaseOrderActivity implements Resettable {

    /**
     * 行程类型，默认为1
     */
    private int tripType = 1;

    private final SpecialHomeView view;
    private final MapManager locator;
    private final AddressRepository addressRepository;
    private final PassengerRepositoryImpl passengerRepository;
    private final OrderRepositoryImpl orderRepository;
    /**
     * Shared home-screen state. The screen state, order type, addresses, order id, times and flags
     * are read and written here rather than kept in fields of this presenter.
     */
    private final HomePresenter homeState;
    private final ConfigRepository configRepository;
    /**
     * Source and store of the selected flight, read in subscribeFlightNo and cleared in
     * resetOrderState.
     */
    private final FlightModel mapRepository;
    /**
     * Last quote received by applyCost; each successful quote replaces it, and resetOrderState
     * does not clear it.
     */
    CostVO cost;
    /**
     * Service-city entries for the special business, loaded from preferences in resume() while
     * active. While the list is empty, isInServiceCity returns false for every address, so
     * reverse-geocoded pickups never pass its filter.
     */
    private List<ResourcesEntity> resources = new ArrayList<>();

    PreferenceHelper preferences;

    /**
     * 计算等待时长的倒计时订阅
     */
    private Subscription timerSubscription;

    /**
     * 每15秒查询附近车辆的订阅
     */
    private Subscription priceSubscription;


    /**
     * Route estimates written by onRouteResult and zeroed by resetOrderState; requestCost refuses
     * to quote while planDistance is zero or less.
     */
    private int planMinutes;
    private double planDistance;
    /**
     * Car model last given to requestCarPrice, requestCost or planRoute; switchOrderType and
     * setDepartTime re-quote with it.
     */
    private String carModelUuid;
    /**
     * Valuation id from the last successful quote via applyCost, sent by submitOrder for
     * non-rental orders and set to null when a quote fails.
     */
    private String carModelValuationUuid;
    /**
     * Valuation id sent by submitOrder for RENT orders. It is stored before the rental quote is
     * requested, so it keeps its value even if that quote fails.
     */
    private String rentValuationUuid;

    /**
     * 航班号
     */
    private String flightNumber;
    /**
     * Distance bounds from the risk-control config fetched in resume(); while this is still null,
     * requestCost skips the distance check.
     */
    private LimitVO limit;
    /**
     * Labels built by loadTripTypes; null until that method has run.
     */
    private String[] tripTypes;

    /**
     * Collaborators are fixed here. The view must also be a Fragment, because it is cast to one
     * wherever a Context or string resource is needed.
     */
    public SpecialHomePresenter(SpecialHomeView view,
                                MapManager locator,
                                AddressRepository addressRepository,
                                PassengerRepositoryImpl passengerRepository,
                                OrderRepositoryImpl orderRepository,
                                HomePresenter homePresenter,
                                ConfigRepository configRepository,
                                FlightModel mapRepository) {
        this.view = view;
        this.locator = locator;
        this.addressRepository = addressRepository;
        this.passengerRepository = passengerRepository;
        this.orderRepository = orderRepository;
        this.homeState = homePresenter;
        this.configRepository = configRepository;
        this.mapRepository = mapRepository;
    }

    /**
     * 获取支持的行程类型
     */
    public void loadTripTypes() {
        List tripTypeList = new ArrayList();
        tripTypeList.add("现在");
        tripTypeList.add("预约");
        // Only active businesses of type 2 add optional labels, airport transfer before daily
        // rental. The two fixed labels always come first, so a config that enables both yields
        // four entries.
        List<ConfigValueEntity.HomeBean.ActiveBizBean> bizList = configRepository.getHomeConfig().getActiveBiz();
        for (int i = 0; i < bizList.size(); i++) {
            if (bizList.get(i).getBusinessType() == 2) {
                final ConfigValueEntity.HomeBean.ActiveBizBean.TripTypeBean types = bizList.get(i).getTripType();
                if (types.isAirportTransportation()) {
                    tripTypeList.add("接送机");
                }
                if (types.isCarRental()) {
                    tripTypeList.add("日租");
                }
            }
        }
        tripTypes = (String[]) tripTypeList.toArray(new String[tripTypeList.size()]);
    }

    public String[] getTripTypes() {
        return tripTypes;
    }

    /**
     * 提交订单
     */
    public void submitOrder() {
        // initParam fills the shared fields from homeState first; the setters after it add this
        // presenter's own route, car and flight values.
        OrderParam params = new OrderParam();
        params.initParam(homeState);
        params.setTypeTrip(tripType);
        // The passenger position is the last known device fix, read twice, not the chosen pickup
        // address.
        params.setPassengerLng(locator.getLastLocation().getLongitude());
        params.setPassengerLat(locator.getLastLocation().getLatitude());
        params.setPlanTrip(planDistance);
        params.setPlanDuration(planMinutes);
        params.setCarModelUuid(carModelUuid);
        // The device id is looked up twice, and diu is set only when that id is non-empty.
        if (!TextUtils.isEmpty(DeviceIdHelper.getDeviceId(((Fragment) view).getContext())))
            params.setDiu(DeviceIdHelper.getDeviceId(((Fragment) view).getContext()));
        // RENT orders send the id stored by requestCostForValuation; every other order type sends
        // the one stored by applyCost.
        params.setCarModelValuationUuid(homeState.getOrderType() == OrderType.RENT ? rentValuationUuid : carModelValuationUuid);
        params.setFlightNumber(flightNumber);
        requestOrder(view, params);
    }

    private void onRouteResult(long departTime, DrivePath path) {
        // Metres become kilometres rounded to one decimal through a formatted string: 12345 m
        // gives "12.3", then 12.3. The CHINA locale writes a dot as the decimal point, which
        // parseDouble accepts.
        planDistance = Double.parseDouble(String.format(Locale.CHINA, "%.01f", path.getDistance() / 1000.0));
        // The cast binds before the division, so seconds become whole minutes by integer division:
        // 1530 s gives 25.
        planMinutes = (int) path.getDuration() / 60;
        // departTime is passed on as chosen in planRoute: 0 for an immediate trip, the expire time
        // for a booking.
        requestCost(departTime, carModelUuid);
    }

    /**
     * 取消订单请求，需要停止轮询请求
     */
    public void cancelOrder() {
        // The waiting timer is stopped only on success, in onOrderCancelled. On failure the error
        // is reported and the state is left as it was.
        subscriptions.add(orderRepository.cancelOrder(homeState.getOrderId(), null)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showCancelProgress())
                .doAfterTerminate(view::dismiss)
                .subscribe(s -> onOrderCancelled(s),
                        e -> onCancelOrderFailed(e)));
    }

    /**
     * 获得附近车辆的位置
     */
    public void pollNearbyCars(double originLat, double originLng) {
        // Any earlier poll is stopped first, so only one poll runs at a time; the reference is
        // kept for this and for applyDestAddress.
        cancelPriceRequest();
        // The first tick fires at once, then one every 15 seconds. flatMap lets a slow request
        // overlap the next one, and an error from any request ends the whole poll after it is
        // logged.
        priceSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .flatMap(tick -> {
                    return fetchNearbyCars(originLat, originLng, tick);
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(cars -> EventBus.getDefault().post(new PayloadMessage(114, cars)),
                        common.util.log.Logger::error);
        subscriptions.add(priceSubscription);
    }

    /**
     * 取消附近车辆的轮询
     */
    private void cancelPriceRequest() {
        if (null != priceSubscription && !priceSubscription.isUnsubscribed()) {
            priceSubscription.unsubscribe();
        }
    }

    /**
     * 获得附近的车辆位置
     *
     * @param originLat 纬度
     * @param originLng 经度
     * @param tick      轮询次数
     */
    private Observable fetchNearbyCars(double originLat, double originLng, Long tick) {
        // Each entity list returned becomes one CarVO list, and subscribeOn(io) runs every request
        // on the io scheduler.
        return addressRepository.getCars(BizEnum.SPECIAL, originLat, originLng)
                .subscribeOn(RxSchedulers.io())
                .flatMapIterable(list -> list)
                .map(CarVO::createFrom)
                .toList();
    }

    /**
     * 获得指定车型的计费规则
     *
     * @param carModelUuid 车型id
     */
    public void requestCarPrice(String carModelUuid) {
        // The model is remembered even if the price rules fail to load; on failure pickup is
        // disabled and the error message is shown as a tip.
        this.carModelUuid = carModelUuid;
        subscriptions.add(orderRepository.listTypeTimes(BizEnum.SPECIAL, homeState.getRemark(), carModelUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(view::showResources,
                        e -> onCarPriceFailed(e)));
    }

    /**
     * 包车询价
     *
     * @param carModelUuid 计价规则id
     */
    public void requestCostForValuation(String carModelUuid) {
        // Rental quotes need no route. Their result goes through the same applyCost as route
        // quotes, which also overwrites carModelValuationUuid.
        this.rentValuationUuid = carModelUuid;
        subscriptions.add(orderRepository.fetchRentalCost(BizEnum.SPECIAL, carModelUuid)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showPriceLoading())
                .doAfterTerminate(() -> hidePriceLoading())
                .subscribe(vo -> applyCost(vo),
                        e -> onValuationCostFailed(e)));
    }



    /**
     * 询价
     */
    public void requestCost(long date, String carModelUuid) {
        this.carModelUuid = carModelUuid;
        // With no route (planDistance 0, as after resetOrderState), pickup is disabled with no
        // tip, so planRoute must finish before a quote can be made.
        if (planDistance <= 0) {
            view.setPickupEnabled(false);
            return;
        }

        // 距离限制判断
        if (limit != null) {
            // The limits are truncated to whole kilometres before comparing: with a maximum of 30,
            // a 30.4 km trip is refused.
            if (planDistance > limit.getMaxDistance().intValue()) {
                view.setPickupEnabled(false);
                view.showTip("很抱歉，暂不支持大于" + limit.getMaxDistance() + "公里的行程");
                return;
            } else if (planDistance < limit.getMinDistance().intValue()) {
                view.setPickupEnabled(false);
                view.showTip("很抱歉，暂不支持小于" + limit.getMinDistance() + "公里的行程");
                return;
            }
        }

        // Origin and destination must both be set in homeState, and adCode is the remark stored
        // when the pickup was resolved.
        HashMap<String, Object> params = new HashMap<>();
        params.put("planTrip", planDistance);
        params.put("planTime", planMinutes);
        params.put("departTime", date);
        params.put("carModelUuid", carModelUuid);
        params.put("adCode", homeState.getRemark());
        params.put("originLng", homeState.getOrigin().getLng());
        params.put("originLat", homeState.getOrigin().getLat());
        params.put("destLng", homeState.getDestination().getLng());
        params.put("destLat", homeState.getDestination().getLat());
        if (!TextUtils.isEmpty(DeviceIdHelper.getDeviceId(((Fragment) view).getContext())))
            params.put("diu", DeviceIdHelper.getDeviceId(((Fragment) view).getContext()));

        // Only transfer quotes carry an orderType: 9 when tripType is 5, otherwise 8.
        if (homeState.getOrderType() == OrderType.TRANSFER) {
            params.put("orderType", tripType == 5 ? 9 : 8);
        }

        // Through the loading hooks, pickup is enabled when the request starts and disabled again
        // after it ends, whether it succeeded or failed.
        subscriptions.add(orderRepository.fetchValuation(BizEnum.SPECIAL, params)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showEstimateLoading())
                .doAfterTerminate(() -> hideEstimateLoading())
                .subscribe(vo -> applyCost(vo),
                        e -> onCostRequestFailed(e)));
    }

    /**
     * 计算等待时间
     */
    private void startWaitingTimer() {
        // A start time of 0 means no order start is recorded, so no timer is started.
        if (homeState.getStartTime() == 0L) {
            return;
        }
        // 时间超出，不再启动倒计时更新
        int savedPeriod = (int) ((System.currentTimeMillis() - homeState.getStartTime()) / 1000L);
        // At exactly 300 only the countdown is cancelled; past 300 the order goes back to home;
        // below 300 a timer runs for the remainder.
        if (savedPeriod == 300) {
            view.cancelWaitingCountdown();
        } else if (savedPeriod < 300) {
            // Example: for an order started 120 s ago, take(180) emits ticks 0 to 179, which
            // onTimerTick shows as 120 to 299; completion then cancels the countdown. The
            // subscription is kept so that a cancelled order can stop it.
            Subscription subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .take(300 - savedPeriod)
                    .subscribe(tick -> onTimerTick(savedPeriod, tick),
                            e -> onTimerFailed(e),
                            view::cancelWaitingCountdown);
            timerSubscription = subscription;
            subscriptions.add(subscription);
        } else {
            homeState.cancelToHome();
        }
    }

    /**
     * 轮询查询司机是否应答
     */
    public void checkOrderStatus() {
        orderRepository.removeCachedOrder(homeState.getOrderId());
        // The result goes to onOrderQueried. If the order still waits for a reply, waiting
        // restarts under the returned uuid; otherwise the screen resets to home.
        subscriptions.add(orderRepository.callAgain(BizEnum.SPECIAL, homeState.getOrderId())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showOrderProgress())
                .doAfterTerminate(view::dismiss)
                .subscribe(newOrder -> onOrderQueried(newOrder),
                        e -> onOrderQueryFailed(e)));
    }

    /**
     * 设置乘车人
     */
    public void setPassenger(PassengerVO passengerVO) {
        // Stores the rider on homeState only; the view is not updated here.
        homeState.setRider(passengerVO);
    }

    /**
     * 订阅乘车人
     */
    private void subscribePassenger() {
        // Subscribed on CONFIRM and, for rental orders, on HOME; every emission updates both the
        // view and homeState's rider.
        subscriptions.add(passengerRepository.getCurrentPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(passengerVO -> applyPassenger(passengerVO),
                        common.util.log.Logger::error));
    }

    /**
     * 订阅航班号
     */
    private void subscribeFlightNo() {
        // Only transfer orders on CONFIRM subscribe, and the number stored here is what
        // submitOrder sends.
        subscriptions.add(mapRepository.getSelectedFlight()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(flight -> applyFlightNo(flight),
                        common.util.log.Logger::error));
    }

    /**
     * 是否已有乘车人
     */
    public boolean hasPassenger() {
        // Whether a rider exists is answered by the passenger repository's login state.
        return passengerRepository.isLoggedIn();
    }

    /**
     * The type is stored first, so requestCost and adjustMapCenter below already see the new type
     * and peak flag.
     */
    public void switchOrderType(OrderType orderType) {
        homeState.setOrderType(orderType);
        switch (orderType) {
            // NOW and BOOKING both reset tripType to 1 and re-quote only on CONFIRM: NOW with a
            // depart time of 0, BOOKING with homeState's expire time.
            case NOW:
                tripType = 1;
                view.setOrderEnabled(false);
                homeState.setPeakHour(false);
                adjustMapCenter();
                if (homeState.getState() == HomeState.CONFIRM) {
                    requestCost(0L, carModelUuid);
                }
                break;
            case BOOKING:
                tripType = 1;
                view.setOrderEnabled(true);
                homeState.setPeakHour(true);
                view.updateCountdown(homeState.getExpireTime());
                adjustMapCenter();
                if (homeState.getState() == HomeState.CONFIRM) {
                    requestCost(homeState.getExpireTime(), carModelUuid);
                }
                break;
            // TRANSFER keeps the tripType given to setTripType, marks the order as booked only
            // while active, and does not re-quote.
            case TRANSFER:
                view.showTransferMode();
                if (active) {
                    homeState.setPeakHour(true);
                }
                view.updateCountdown(homeState.getExpireTime());
                adjustMapCenter();
                break;
            // RENT resets the home view and leaves the map where it is.
            case RENT:
                view.resetHome();
                homeState.setPeakHour(true);
                view.updateCountdown(homeState.getExpireTime());
                break;
            // Any other value falls back to NOW; a null type throws at the switch.
            default:
                switchOrderType(OrderType.NOW);
                break;
        }
    }

    public OrderType getOrderType() {
        return homeState.getOrderType();
    }

    /**
     * 是否为预约单
     */
    public boolean isReservation() {
        // The reservation flag is stored in homeState as its peak-hour flag.
        return homeState.isPeakHour();
    }

    public void setReservation(boolean reservation) {
        homeState.setPeakHour(reservation);
    }

    /**
     * A new depart time triggers a new quote only on CONFIRM, using the current car model.
     */
    public void setDepartTime(long date) {
        homeState.setExpireTime(date);
        view.updateCountdown(date);
        if (homeState.getState() == HomeState.CONFIRM) {
            requestCost(date, carModelUuid);
        }
    }

    /**
     * Only the field changes. The new value takes effect at the next quote, submit or resume, and
     * switching to NOW or BOOKING sets it back to 1.
     */
    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    /**
     * Pairs with resume(), which registers with EventBus. The two must alternate: registering an
     * already registered subscriber makes EventBus throw.
     */
    @Override
    public void pause() {
        super.pause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the work for the current home state. Every subscription goes into subscriptions, and
     * calling pause() afterwards unregisters from EventBus.
     */
    @Override
    public void resume() {
        // Registration comes first, so a type 1001 PayloadMessage posted later in this method
        // reaches onMapEvent.
        EventBus.getDefault().register(this);

        homeState.setServiceType(BizEnum.SPECIAL);
        view.switchState(homeState.getState());
        // Risk-control limits arrive asynchronously, so a quote made before they arrive skips the
        // distance check.
        subscriptions.add(configRepository.getRiskControl()
                .compose(RxSchedulers.applySchedulers())
                .map(LimitVO::createFrom)
                .subscribe(this::applyLimit, common.util.log.Logger::error));
        // Re-applies the stored order type so that the view, tripType and map offset match it.
        switchOrderType(homeState.getOrderType());
        homeState.postTogglePanel(homeState.getState() == HomeState.HOME);

        // 从本地加载城市列表
        if (active) {
            // Keeps the resources of the first business whose type matches the special business
            // code. With no stored list, resources stays as it was.
            List<BusinessEntity> businessList = preferences.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (businessList != null) {
                for (BusinessEntity business : businessList) {
                    if (BizEnum.getCode(BizEnum.SPECIAL) == business.getType()) {
                        resources = business.getResources();
                        break;
                    }
                }
            }
        }

        if (active && homeState.getState() == HomeState.HOME) {
            // Without an origin, the device location is watched and each fix is applied, and
            // completion restores the rental view. With an origin, that known address is shown and
            // posted for reverse geocoding.
            if (homeState.getOrigin() == null) {
                subscriptions.add(locator.observeLocation()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(addressVO -> applyCurrentAddress(addressVO),
                                e -> onCenterLocateFailed(e),
                                () -> restoreRentState()));
            } else {
                view.showDestinationAddress(homeState.getOrigin());
                EventBus.getDefault().post(new PayloadMessage(1001, homeState.getOrigin().getLatlng()));
            }
        }

        // 绑定上车地址
        if (!active && homeState.getState() == HomeState.HOME) {
            Observable<AddressVO> addressObjSub;
            // Transfers with tripType 5 bind the departure address. Other orders bind the stored
            // pickup and fall back to the current location when none is stored.
            if (homeState.getOrderType() == OrderType.TRANSFER && tripType == 5) {
                addressObjSub = addressRepository.getDeparture()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.applySchedulers());
                subscriptions.add(addressObjSub.subscribe(addressObjSub1 -> applyTransferAddress(addressObjSub1),
                        e -> onTransferAddressFailed(e)));
            } else {
                addressObjSub = addressRepository.getPickup()
                        .map(AddressVO::createFrom)
                        .switchIfEmpty(locator.getLocation().map(AddressVO::createFrom))
                        .compose(RxSchedulers.applySchedulers());
                subscriptions.add(addressObjSub.subscribe(addressVO -> applyPickupAddress(addressVO),
                        e -> onAddressBindFailed(e)));
            }
        }

        // 获取下车地址
        if (!active && homeState.getState() == HomeState.HOME) {
            if (homeState.getOrderType() != OrderType.RENT) {
                // An empty destination is turned into an error whose message onDestAddressFailed
                // matches in order to clear the map.
                subscriptions.add(addressRepository.getDestination()
                        .map(AddressVO::createFrom)
                        .switchIfEmpty(Observable.error(new Throwable("No DestAddress")))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(destAddress -> applyDestAddress(destAddress),
                                e -> onDestAddressFailed(e)));
            } else {
                // Rental orders need no destination and load the passenger instead.
                subscribePassenger();
            }
        }

        // On CONFIRM while active, the confirm step is entered again and the car list reloaded.
        if (active && homeState.getState() == HomeState.CONFIRM) {
            homeState.goToConfirm();
            loadCars();
        }

        if (homeState.getState() == HomeState.CONFIRM) {
            subscribePassenger();
            if (homeState.getOrderType() == OrderType.TRANSFER) {
                subscribeFlightNo();
            }
        }

        // WAITING resumes the timer and checks the order once; any status other than waiting for a
        // reply sends the screen home.
        if (homeState.getState() == HomeState.WAITING) {
            startWaitingTimer();
            orderRepository.removeCachedOrder(homeState.getOrderId());
            subscriptions.add(orderRepository.fetchOrder(BizEnum.SPECIAL, homeState.getOrderId())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(newOrder -> onOrderStatusChanged(newOrder),
                            common.util.log.Logger::error));
        }
    }

    /**
     * The entities are flattened and gathered back into one list for the view.
     */
    public void loadCars() {
        subscriptions.add(orderRepository.listCarTypes(BizEnum.SPECIAL)
                .flatMapIterable(list -> list)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(view::showCarTypes,
                        e -> onLoadCarsFailed(e)));
    }

    /**
     * 重新定位
     */
    public void relocate() {
        // The located position is posted as type 106; errors show the locate-error message.
        subscriptions.add(locator.getLocation()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(location -> EventBus.getDefault().post(new PayloadMessage(106, location)),
                        e -> onLocationFailed(e)));
    }

    public void closeOrder() {
        // Has the same outcome as cancelOrder but goes through requestCancel, with success handled
        // by onCancelFetchDone.
        subscriptions.add(orderRepository.requestCancel(homeState.getOrderId(), null)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showPayProgress())
                .doAfterTerminate(view::dismiss)
                .subscribe(s -> onCancelFetchDone(s),
                        e -> onSubmitFailed(e)));
    }

    public void adjustMapCenter() {
        if (homeState.getState() == HomeState.CONFIRM) {
            // On CONFIRM a booked order adds 45 to the second value, so 218 becomes 263. WAITING
            // posts fixed values, and HOME posts nothing.
            int height = homeState.isPeakHour() ? 45 : 0;
            EventBus.getDefault().post(new PayloadMessage(102, 96, 218 + height));
        } else if (homeState.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new PayloadMessage(102, 135, 50));
        }
    }

    public void planRoute(String carModelUuid) {
        AddressVO originAddress = homeState.getOrigin();
        AddressVO destAddress = homeState.getDestination();
        // Immediate orders use 0 as the depart time; bookings use homeState's expire time,
        // captured now for the later quote.
        long departTime = (homeState.isPeakHour() ? homeState.getExpireTime() : 0L);
        // Both addresses must be set; a null origin or destination throws here.
        LatLonPoint startPoint = new LatLonPoint(originAddress.getLat(), originAddress.getLng());
        LatLonPoint endPoint = new LatLonPoint(destAddress.getLat(), destAddress.getLng());

        this.carModelUuid = carModelUuid;
        subscriptions.add(locator.searchDriveRoute(startPoint, endPoint, null)
                .map(result -> result.getPaths().get(0))
                .compose(RxSchedulers.applySchedulers())
                .retryWhen(new RetryWithDelay())
                .subscribe(path -> onRouteResult(departTime, path),
                        e -> onRouteFailed(e)));
    }

    public void centerOnTransferOrigin() {
        // Runs only while inactive on HOME, the same case in which resume() binds addresses, and
        // it only recentres the map.
        if (active || homeState.getState() != HomeState.HOME) return;
        subscriptions.add(addressRepository.getDeparture()
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(addressVO -> updateStartLatLng(addressVO),
                        e -> onTransferOriginFailed(e)));
    }

    /**
     * Delivered on the main thread between resume() and pause(). The cases that reset first clear
     * the route, estimate, passenger and flight before the state changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(ValueMessage value) {
        switch (value.type) {
            case 100:
                // data must be a String, since it is cast for the order id.
                resetOrderState();
                view.openOrderDetail((String) value.data);
                break;
            case 10:
                startWaitingTimer();
                break;
            case 8:
                view.showNoResponseDialog();
                break;
            case 5:
                resetOrderState();
                view.switchState(HomeState.WAITING);
                // The expire time is zeroed, and that zero is what the countdown receives.
                homeState.setExpireTime(0L);
                view.updateCountdown(homeState.getExpireTime());
                break;
            case 4:
                view.switchState(HomeState.CONFIRM);
                break;
            case 3:
                resetOrderState();
                view.switchState(HomeState.HOME);
                // After returning home, the device is located again and the fix is posted as type
                // 106.
                relocate();
                break;
        }
    }

    /**
     * Clears the route, flight and passenger in the view, in the repositories and in homeState.
     * The next quote then needs a new planRoute, and the next confirm a new rider.
     */
    private void resetOrderState() {
        planMinutes = 0;
        planDistance = 0;
        flightNumber = null;
        view.clearEstimate();
        view.showPassenger(null);
        view.showFlightInfo(null);
        passengerRepository.updatePassenger(null);
        homeState.setRider(null);
        mapRepository.setSelectedFlight(null);
        view.dismiss();
    }

    /**
     * Only type 1001 on HOME is handled; every other message, or the same type in another state,
     * is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(PayloadMessage value) {
        if (1001 == value.type && homeState.getState() == HomeState.HOME) {
            LatLng latLng = (LatLng) value.data;
            // Reverse geocoding is retried on error. filter keeps results in service cities,
            // first() fails when none passes, and that failure is retried as well.
            subscriptions.add(locator.reverseGeocode(latLng)
                    .retryWhen(new RetryWithDelay())
                    .filter(v -> isInServiceCity(v))
                    .first()
                    .retryWhen(new RetryWithDelay())
                    .doOnNext(addressRepository::setPickup)
                    .doOnError(e -> onAddressSearchFailed(e))
                    .map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(vo -> applyLocatedAddress(vo),
                            e -> onAddressResolveFailed(e)));
        }
    }

    /**
     * Type 101 resets to home only on WAITING and is logged in any other state. Type 103 needs
     * WAITING and non-empty text, casts title and extra to String, and confirming the dialog
     * cancels back to home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage value) {
        switch (value.type) {
            case 101:
                // 被抢
                if (homeState.getState() == HomeState.WAITING) {
                    homeState.resetToHome();
                } else {
                    common.util.log.Logger.error("SpecialHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;
            case 103:
                if (homeState.getState() == HomeState.WAITING && !TextUtils.isEmpty((String) value.extra)) {
                    // 弹出提示对话框
                    ConfirmDialog dialog = new ConfirmDialog(((Fragment) view).getContext());
                    dialog.hideCancelButton();
                    dialog.setTitle((String) value.title);
                    dialog.setMessage((String) value.extra);
                    dialog.setPositiveButton(((Fragment) view).getString(R.string.confirm), dialog1 -> onDialogConfirmed(dialog1));
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Matches the exact adCode, or its first four characters plus "00" used against any city id as
     * a prefix: "110105" becomes "110100", which matches a city id of "110100" or "1101". An
     * adCode shorter than four characters makes substring throw.
     */
    private Boolean isInServiceCity(AddressEntity addressEntity) {
        for (int i = 0; i < resources.size(); i++) {
            if (addressEntity.getAdCode().equals(resources.get(i).getCityID())) {
                return true;
            } else if ((addressEntity.getAdCode().substring(0, 4) + "00").startsWith(resources.get(i).getCityID())) {
                return true;
            }
        }
        return false;
    }

    private void onAddressSearchFailed(Throwable e) {
        // A failed lookup clears the stored pickup, so an earlier address is not left in the
        // repository.
        addressRepository.setPickup(null);
    }

    private void applyLocatedAddress(AddressVO vo) {
        // The comparison runs before setRemark below, so a rental reloads its cars only when the
        // city code changes.
        if (homeState.getOrderType() == OrderType.RENT && !vo.getAdCode().equals(homeState.getRemark())) {
            loadCars();
        }
        view.showDestinationAddress(vo);
        homeState.setRemark(vo.getAdCode());
        homeState.setOrigin(vo);
        // Type 200 follows a resolved pickup; onAddressResolveFailed posts 201 for a failed one.
        EventBus.getDefault().post(new PayloadMessage(200));
    }

    private void onAddressResolveFailed(Throwable e) {
        // The city code is cleared, so later quotes send no adCode and a rental compares against
        // null.
        homeState.setRemark(null);
        if (homeState.getOrderType() == OrderType.RENT) {
            view.showTip("该车型暂未开通，无法获取价格");
        }
        // For these two messages (the no-element error from first() and the null-string message),
        // loading is hidden and the shown address is kept. Any other error also clears the shown
        // address.
        if ("Sequence contains no elements".equals(e.getMessage()) ||
                "Attempt to read from field 'int java.lang.String.count' on a null object reference".equals(e.getMessage())) {
            view.hideLoading();
            EventBus.getDefault().post(new PayloadMessage(201));
        } else {
            view.showDestinationAddress(null);
            EventBus.getDefault().post(new PayloadMessage(201));
        }
    }

    private void onAddressBindFailed(Throwable e) {
        handleError(e, R.string.locate_error, view);
    }

    private void onTransferAddressFailed(Throwable e) {
        handleError(e, R.string.locate_error, view);
    }

    private void onTransferOriginFailed(Throwable e) {
        handleError(e, R.string.locate_error, view);
    }

    private void onDestAddressFailed(Throwable e) {

        // Matches the error built in resume() for a missing destination; it clears the map
        // instead of reporting an error.
        if ("No DestAddress".equals(e.getMessage())) {
            homeState.postClearMap();
        } else {
            handleError(e, R.string.locate_error, view);
        }
    }

    private void onLoadCarsFailed(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void onCarPriceFailed(Throwable e) {
        view.setPickupEnabled(false);
        view.showTip(e.getMessage());
    }

    /**
     * Codes 20001 and 20002 show the server's message; every other failure shows the generic
     * estimate-failure label.
     */
    private void onValuationCostFailed(Throwable e) {
        carModelValuationUuid = null;
        if (e instanceof RequestError) {
            final RequestError error = (RequestError) e;
            if (error.getErrCode() == 20001 || error.getErrCode() == 20002) {
                view.showTip(e.getMessage());
                return;
            }
        }
        view.showTip(view.getLabel(R.string.estimates_of_failure));
    }

    /**
     * Here only 20001 shows the server's message. Other request errors show the generic label, and
     * errors that are not request errors show a single space.
     */
    private void onCostRequestFailed(Throwable e) {
        carModelValuationUuid = null;
        if (e instanceof RequestError) {
            if (((RequestError) e).getErrCode() == 20001) {
                view.showTip(e.getMessage());
            } else
                view.showTip(view.getLabel(R.string.estimates_of_failure));
        } else
            view.showTip(" ");
    }

    private void onCancelOrderFailed(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void onSubmitFailed(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Shows the seconds since the order started: saved is the elapsed count when the timer began,
     * and tick counts up from 0.
     */
    private void onTimerTick(int saved, Long tick) {
        view.updateWaitingTime((int) tick.longValue() + saved);
    }

    private void onTimerFailed(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void onRouteFailed(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void onLocationFailed(Throwable e) {
        handleError(e, R.string.locate_error, view);
    }

    private void onOrderQueryFailed(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * The waiting timer is stopped before going home, so its completion cannot cancel the
     * countdown afterwards.
     */
    private void onOrderCancelled(String status) {
        // 取消订单后，停止等待计时
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        homeState.cancelToHome();
    }

    /**
     * Same steps as onOrderCancelled, reached through closeOrder.
     */
    private void onCancelFetchDone(String status) {
        // 取消订单后，停止等待计时
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        homeState.cancelToHome();
    }

    private void onCenterLocateFailed(Throwable e) {
        handleError(e, R.string.locate_error, view);
    }

    /**
     * 恢复包车 订单类型
     */
    private void restoreRentState() {
        // Runs when location observation completes and only affects rental orders.
        if (homeState.getOrderType() == OrderType.RENT) {
            view.resetHome();
            view.updateCountdown(homeState.getExpireTime());
        }
    }

    /**
     * Also posts the origin as type 1001, which onMapEvent reverse-geocodes into the stored
     * pickup.
     */
    private void applyCurrentAddress(AddressVO addressVO) {
        view.showDestinationAddress(addressVO);
        homeState.setRemark(addressVO.getAdCode());
        homeState.setOrigin(addressVO);
        homeState.postMapCenter(addressVO.getLatlng());
        EventBus.getDefault().post(new PayloadMessage(1001, homeState.getOrigin().getLatlng()));
    }

    /**
     * Unlike applyCurrentAddress, posts no type 1001, so no reverse geocoding follows.
     */
    private void applyPickupAddress(AddressVO addressVO) {
        view.showDestinationAddress(addressVO);
        homeState.setRemark(addressVO.getAdCode());
        homeState.setOrigin(addressVO);
        homeState.postMapCenter(addressVO.getLatlng());
    }

    /**
     * The transfer departure fills the view's origin slot and leaves the city code unchanged.
     */
    private void applyTransferAddress(AddressVO addressVO) {
        view.showOriginAddress(addressVO);
        homeState.setOrigin(addressVO);
        homeState.postMapCenter(addressVO.getLatlng());
    }

    /**
     * A new destination enters the confirm step and stops the nearby-car poll before the car
     * list is reloaded.
     */
    private void applyDestAddress(AddressVO addressVO) {
        homeState.setDestination(addressVO);
        homeState.goToConfirm();
        cancelPriceRequest();
        loadCars();
    }

    private void applyCost(CostVO vo) {
        // The whole quote is stored along with its valuation id before the view shows the paid
        // amount, coupon money and fare difference.
        cost = vo;
        double actPaid = vo.getActPaid();
        carModelValuationUuid = cost.getCarModelValuationUuid();
        Double couponMoney = cost.getCouponMoney();
        view.showEstimatedRoute(actPaid, couponMoney, cost.getDifferFare());
    }

    private void applyLimit(LimitVO vo) {
        limit = vo;
    }

    private void updateStartLatLng(AddressVO addressVO) {
        homeState.postMapCenter(addressVO.getLatlng());
    }

    private void applyFlightNo(FlightNoVO flightNoVO) {
        view.showFlightInfo(flightNoVO);
        this.flightNumber = flightNoVO.getNumber();
    }

    private void applyPassenger(PassengerVO passengerVO) {
        view.showPassenger(passengerVO);
        homeState.setRider(passengerVO);
    }

    /**
     * If the order still waits for a reply, waiting restarts under the returned uuid; otherwise
     * the uuid is kept and the screen goes home.
     */
    private void onOrderQueried(OrderEntity newOrder) {
        if (OrderUtils.isWaitingReply(newOrder.getSubStatus())) {
            homeState.startOrderWaiting(newOrder.getUuid());
        } else {
            homeState.setOrderId(newOrder.getUuid());
            homeState.resetToHome();
        }
    }

    /**
     * An order no longer waiting for a reply sends the screen home; a waiting order changes
     * nothing.
     */
    private void onOrderStatusChanged(OrderEntity newOrder) {
        if (OrderUtils.isWaitingReply(newOrder.getSubStatus())) {
            return;
        }
        homeState.resetToHome();
    }

    private void onDialogConfirmed(ConfirmDialog dialog) {
        dialog.dismiss();
        homeState.cancelToHome();
    }

    /**
     * These hooks enable pickup while a quote request runs and disable it once the request ends,
     * whether it succeeded or failed.
     */
    private void showEstimateLoading() {
        view.setPickupEnabled(true);
    }

    private void hideEstimateLoading() {
        view.setPickupEnabled(false);
    }

    private void showPriceLoading() {
        view.setPickupEnabled(true);
    }

    private void hidePriceLoading() {
        view.setPickupEnabled(false);
    }

    /**
     * Progress is shown for cancel, close and order checks, and each of those chains hides it
     * through view::dismiss once it ends.
     */
    private void showCancelProgress() {
        view.setLoading(true);
    }

    private void showPayProgress() {
        view.setLoading(true);
    }

    private void showOrderProgress() {
        view.setLoading(true);
    }

    public boolean hasRecordingAuth() {
        // Reads the stored flag, with false when the preference is absent.
        return preferences.getBoolean("RecordingAuth", false);
    }
}
