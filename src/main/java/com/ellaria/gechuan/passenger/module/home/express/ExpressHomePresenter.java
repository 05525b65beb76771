/*
 * Drives the express-ride home screen. resume() reads the current HomeState from the shared
 * stateStore and starts the matching work: locating the rider, restoring the saved pickup and
 * destination, planning a drive route, or polling the open order. A planned route fills
 * planDistance and planDuration, which estimateCost checks and sends. applyCost stores the quote,
 * and submitOrder later builds the order from it together with typeTrip and stateStore. Map,
 * socket and UI messages arrive through the EventBus subscriber methods on the main thread. Every
 * Rx stream is added to the inherited subscriptions collection.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.OrderType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.data.entity.BusinessEntity;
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
import com.ellaria.gechuan.passenger.module.vo.LimitVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.util.OrderUtils;
import com.ellaria.gechuan.passenger.util.RetryWithDelay;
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
import rx.functions.Func1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the express home screen. It moves between HOME, CONFIRM and WAITING through
 * stateStore and reacts to map, socket and UI events. resume() must be paired with pause(), because
 * registering with EventBus twice throws.
 */
public class ExpressHomePresenter extends BaseOrderActivity implements Resettable {


    // state
    private ExpressView view;
    /**
     * Starts empty, so isInServiceArea returns false for every address until resume() fills this on
     * first load.
     */
    private List<ResourcesEntity> resources = new ArrayList<>();

    // data
    private LimitVO limit;
    /**
     * Last quote stored by applyCost. It is replaced on each successful estimate or rental-cost
     * load and is never cleared on failure.
     */
    public CostVO cost;
    /**
     * Valuation id from the latest successful quote. Both error handlers reset it to null, and
     * submitOrder sends it for every order type except RENT.
     */
    private String carModelValuationUuid;
    /**
     * Route distance from applyRoutePlan: metres divided by 1000 and rounded to one decimal. While
     * it is zero or less, estimateCost sends no request.
     */
    private double planDistance;
    /**
     * Route duration from applyRoutePlan in whole minutes: seconds divided by 60 and truncated, so
     * 1530 s becomes 25.
     */
    private int planDuration;
    /**
     * Sent with every order by submitOrder. In this class the NOW and BOOKING branches both set it
     * to 1.
     */
    private int typeTrip = 1;
    private double actPaid; // 订单的实际支付费用
    private Double couponMoney; // 优惠券抵扣的费用

    // services
    private MapManager mapRepository;
    private PassengerRepositoryImpl carRepository;
    private OrderRepositoryImpl orderRepository;
    private AddressRepository addressRepository;
    private ConfigRepository limitRepository;
    /**
     * Valuation id picked through loadCost. submitOrder uses it only when the order type is RENT.
     */
    private String rentCarModelUuid;

    // subscriptions
    private Subscription estimateSubscription;
    /**
     * Kept separately so onPrepayResult can stop the waiting countdown before it leaves for home.
     */
    private Subscription countdownSubscription;

    // cache
    PreferenceHelper cache;

    // stores
    private HomePresenter stateStore;

    /**
     * Only stores its collaborators. cache and the inherited fields are not set here, and the
     * factory runs member injection right after this constructor returns.
     */
    public ExpressHomePresenter(ExpressView view,
                                MapManager mapRepository,
                                AddressRepository addressRepository,
                                PassengerRepositoryImpl carRepository,
                                OrderRepositoryImpl orderRepository,
                                HomePresenter stateStore,
                                ConfigRepository limitRepository) {
        this.view = view;
        this.mapRepository = mapRepository;
        this.addressRepository = addressRepository;
        this.carRepository = carRepository;
        this.orderRepository = orderRepository;
        this.stateStore = stateStore;
        this.limitRepository = limitRepository;
    }

    // -------------------------------------------------------------------
    //     actions
    // -------------------------------------------------------------------

    public void showMapHint() {
        // HOME and any other state post nothing. CONFIRM and WAITING post the same message code
        // with different numeric arguments.
        if (stateStore.getState() == HomeState.CONFIRM) {
            EventBus.getDefault().post(new PayloadMessage(102, 96, 218));
        } else if (stateStore.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new PayloadMessage(102, 135, 50));
        } else {
            return;
        }
    }

    /**
     * The order type is written to stateStore before the switch, so the estimate calls below
     * already see the new type.
     */
    public void switchOrderType(OrderType orderType) {
        stateStore.setOrderType(orderType);

        switch (orderType) {
            case NOW:
                setTypeTrip(1);
                view.setRefreshing(false);
                stateStore.setPeakHour(false);
                showMapHint();
                if (stateStore.getState() == HomeState.CONFIRM) {
                    // NOW quotes with departTime 0 rather than the stored expire time.
                    estimateCost(0L);
                }
                break;
            case BOOKING:
                setTypeTrip(1);
                view.setRefreshing(true);
                stateStore.setPeakHour(true);
                view.updateWaitingTime(stateStore.getExpireTime());
                showMapHint();
                if (stateStore.getState() == HomeState.CONFIRM) {
                    // BOOKING quotes with the stored expire time, so a change of booking time
                    // alters the request.
                    estimateCost(stateStore.getExpireTime());
                }
                break;
            case RENT:
                // RENT leaves typeTrip and the peak-hour flag as the previous type set them and
                // requests no estimate.
                view.resetHome();
                view.updateWaitingTime(stateStore.getExpireTime());
                break;
            default:
                // Any other value falls back to NOW through recursion. The recursion ends because
                // NOW has its own case.
                switchOrderType(OrderType.NOW);
                break;
        }
    }

    /**
     * Stores the time before updating the view, so a CONFIRM re-estimate and later reads of
     * getExpireTime agree.
     */
    public void setDepartTime(long time) {
        stateStore.setExpireTime(time);
        view.updateWaitingTime(time);
        if (stateStore.getState() == HomeState.CONFIRM) {
            estimateCost(time);
        }
    }

    public void setLimit(LimitVO limit) {
        this.limit = limit;
    }

    public void setPassenger(PassengerVO passenger) {
        stateStore.setRider(passenger);
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    public boolean isRecordingEnabled() {
        // Reads a flag from the injected cache and returns false when the key was never written.
        return cache.getBoolean("RecordingAuth", false);
    }

    public boolean isServiceAvailable() {
        // Returns the repository's login state unchanged.
        if (carRepository.isLoggedIn()) {
            return true;
        } else {
            return false;
        }
    }

    // -------------------------------------------------------------------
    //     use cases
    // -------------------------------------------------------------------

    @Override
    public void resume() {
        // Paired with the unregister in pause(). A second resume() without pause() would register
        // twice, and EventBus throws on that.
        EventBus.getDefault().register(this);
        // The service type is set before the view is drawn and before the order type is reapplied.
        stateStore.setServiceType(ServiceType.EXPRESS);
        view.showState(stateStore.getState());
        // The limits load asynchronously. An estimate that runs before they arrive skips the
        // distance checks in estimateCost, because limit is still null.
        subscriptions.add(limitRepository
                .getRiskControl()
                .compose(RxSchedulers.applySchedulers())
                .map(LimitVO::createFrom)
                .subscribe(this::setLimit, common.util.log.Logger::error));
        // Reapplies the stored order type so that typeTrip, the peak-hour flag and, in CONFIRM,
        // the quote match it after the screen returns.
        switchOrderType(stateStore.getOrderType());
        // The panel is opened only in HOME.
        stateStore.postTogglePanel(stateStore.getState() == HomeState.HOME);

        // 读取开通城市中快车的服务区域
        if (active) {
            // Takes the resources of the first business entry whose type code equals the express
            // code. If the list is null or nothing matches, resources keeps its earlier value.
            List list = cache.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (list != null) {
                for (Object item : list) {
                    BusinessEntity business = (BusinessEntity) item;
                    if (ServiceType.getCode(ServiceType.EXPRESS) == business.getType()) {
                        resources = business.getResources();
                        break;
                    }
                }
            }
        }

        if (active && stateStore.getState() == HomeState.HOME) {
            if (stateStore.getOrigin() == null) {
                // Each location fix becomes the origin through onLocateAddressFound.
                // refreshRentView runs once, when the location stream completes.
                subscriptions.add(mapRepository
                        .observeLocation()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                (address) -> onLocateAddressFound(address),
                                (error) -> onLocateAddressError(error),
                                () -> refreshRentView()
                        ));
            } else {
                if (stateStore.getDestination() == null) {
                    // With an origin but no destination, leftover route drawings are cleared
                    // before the origin is shown again.
                    stateStore.postClearMap();
                }
                view.showAddress(stateStore.getOrigin());
                // Message 1001 reaches onMapEvent in this same presenter, which reverse-geocodes
                // the origin while the state is still HOME.
                EventBus.getDefault().post(new PayloadMessage(1001, stateStore.getOrigin().getLatlng()));
            }
        }

        // In the inactive HOME path, the pickup comes from the saved address first and falls back
        // to the current location when none is saved.
        if (!active && stateStore.getState() == HomeState.HOME) {
            if (stateStore.getDestination() == null) {
                stateStore.postClearMap();
            }
            Func1<AddressEntity, AddressVO> toAddressVO = AddressVO::createFrom;
            subscriptions.add(addressRepository
                    .getPickup()
                    .map(toAddressVO)
                    .switchIfEmpty(mapRepository.getLocation().map(AddressVO::createFrom))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                            (address) -> applyStartAddress(address),
                            (error) -> onStartAddressError(error)
                    ));
            // For types other than RENT, a saved destination goes straight to CONFIRM through
            // applyDestination. No saved destination becomes the marker error that onDestError
            // recognises. RENT loads the passenger instead.
            if (stateStore.getOrderType() != OrderType.RENT) {
                subscriptions.add(addressRepository
                        .getDestination()
                        .map(toAddressVO)
                        .switchIfEmpty(Observable.error(new Throwable("No DestAddresss")))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                (address) -> applyDestination(address),
                                (error) -> onDestError(error)
                        ));
            } else {
                subscribePassenger();
            }
        }

        // A CONFIRM screen that comes back while active re-enters confirm and plans the route
        // again, which produces a fresh quote.
        if (active && stateStore.getState() == HomeState.CONFIRM) {
            stateStore.goToConfirm();
            planRoute();
        }

        if (stateStore.getState() == HomeState.CONFIRM) {
            // The passenger is loaded in CONFIRM whether or not active is set.
            subscribePassenger();
        }

        if (stateStore.getState() == HomeState.WAITING) {
            // The countdown resumes from the stored start time. The cached order for this id is
            // removed before fetching, and a fetched order that is no longer active sends the
            // screen home.
            startCountdown();
            orderRepository.removeCachedOrder(stateStore.getOrderId());
            subscriptions.add(orderRepository
                    .fetchOrder(ServiceType.EXPRESS, stateStore.getOrderId())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                            (order) -> onOrderStatusPolled(order),
                            common.util.log.Logger::error
                    ));
        }
    }

    @Override
    public void pause() {
        // Both steps must run so that the next resume() can register with EventBus again.
        super.pause();

        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取服务信息
     */
    public void loadServices() {
        // The current remark, which holds the area code, is passed as the area for the service
        // list. Its error message is shown as a remark.
        subscriptions.add(orderRepository
                .listTypeTimes(ServiceType.EXPRESS, stateStore.getRemark(), null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        (services) -> showServices(services),
                        (error) -> showError(error)
                ));
    }


    /**
     * 定位当前位置
     */
    public void startLocating() {
        // throttleFirst forwards one location and drops any that follow within one second.
        subscriptions.add(mapRepository
                .getLocation()
                .compose(RxSchedulers.applySchedulers())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        (aMapLocation) -> EventBus.getDefault().post(new PayloadMessage(106, aMapLocation)),
                        (error) -> onLocateError(error)
                ));
    }

    public void loadOrderStatus() {
        // The cached entry for this order id is removed before callAgain is requested for the same
        // id.
        orderRepository.removeCachedOrder(stateStore.getOrderId());
        subscriptions.add(orderRepository.callAgain(ServiceType.EXPRESS, stateStore.getOrderId())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showOrderLoading())
                .doAfterTerminate(() -> hideOrderLoading())
                .subscribe(
                        (order) -> onOrderLoaded2(order),
                        (error) -> onOrderFetchError(error)
                ));
    }

    /**
     * 预估价格
     */
    public void loadCost(String carModelValuationUuid) {
        // Stored before the request, so it stays set even if this request fails. onEstimateError
        // clears only carModelValuationUuid.
        rentCarModelUuid = carModelValuationUuid;
        subscriptions.add(orderRepository
                .fetchRentalCost(ServiceType.EXPRESS,carModelValuationUuid)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(
                        (cost) -> applyCost(cost),
                        (error) -> onEstimateError(error)
                ));
    }

    /**
     * 预估价格
     */
    public void estimateCost(long departTime) {
        // An unplanned or reset route leaves planDistance at 0. Cancelable is switched off and no
        // request is sent.
        if (planDistance <= 0) {
            view.setCancelable(false);
            return;
        }
        if (limit != null) {
            // For example, with a maximum of 50 and a planned 62.3, the over-distance remark is
            // shown and nothing is requested. The limits are compared in the same unit as
            // planDistance.
            if (planDistance > limit.getMaxDistance()) {
                view.setCancelable(false);
                view.showRemark("很抱歉，暂不支持大于" + limit.getMaxDistance() + "公里的" +
                        "行程");
                return;
            } else if (planDistance < limit.getMinDistance()) {
                view.setCancelable(false);
                view.showRemark("很抱歉，暂不支持小于" + limit.getMinDistance() + "公里的" + "行程");
                return;
            }
        }
        // The request carries distance, whole minutes, departure time and the remark area code
        // under these keys.
        HashMap<String, Object> params = new HashMap<>();
        params.put("planTrip", planDistance);
        params.put("planTime", planDuration);
        params.put("departTime", departTime);
        params.put("adCode", stateStore.getRemark());
        subscriptions.add(orderRepository
                .fetchValuation(ServiceType.EXPRESS, params)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showEstimateLoading())
                .doAfterTerminate(() -> hideEstimateLoading())
                .subscribe(
                        (cost) -> applyCost(cost),
                        (error) -> onCostError(error)
                ));
    }

    /**
     * 规划驾车路线
     */
    public void planRoute() {
        // Origin and destination must both be set. departTime is read now, so a later change to
        // the expire time does not reach this route's quote.
        AddressVO origin = stateStore.getOrigin();
        AddressVO dest = stateStore.getDestination();
        long departTime = stateStore.isPeakHour() ? stateStore.getExpireTime() : 0L;
        LatLonPoint startPoint = new LatLonPoint(origin.getLat(), origin.getLng());
        LatLonPoint endPoint = new LatLonPoint(dest.getLat(), dest.getLng());
        // Only the first path is used. An empty path list throws inside map, so it is retried by
        // RetryWithDelay along with other errors before onRouteError runs.
        subscriptions.add(mapRepository
                .searchDriveRoute(startPoint, endPoint, null)
                .map((driveRouteResult) -> driveRouteResult.getPaths().get(0))
                .compose(RxSchedulers.applySchedulers())
                .retryWhen(new RetryWithDelay())
                .subscribe(
                        (drivePath) -> applyRoutePlan(departTime, drivePath),
                        (error) -> onRouteError(error)
                ));
    }

    /**
     * 开启显示车辆
     */
    public void startCarPolling(double latitude, double longitude) {
        // The previous polling is stopped first, so only one car stream runs. The interval fires
        // at once and then every 15 seconds, each time fetching cars around the same fixed
        // coordinates.
        cancelEstimateSubscription();
        Subscription s = Observable
                .interval(0L, 15, TimeUnit.SECONDS)
                .flatMap(time -> fetchCars(latitude, longitude, time))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        (cars) -> EventBus.getDefault().post(new PayloadMessage(114, cars)),
                        common.util.log.Logger::error
                );
        // The handle is kept in both places: estimateSubscription lets cancelEstimateSubscription
        // stop this stream alone.
        estimateSubscription = s;
        subscriptions.add(s);
    }


    public void loadPrepayStatus() {
        // Sends cancelOrder for the current order id. On success onPrepayResult stops the
        // countdown and returns home, and failures go to handleError.
        subscriptions.add(orderRepository
                .cancelOrder(stateStore.getOrderId(), null)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLocatingLoading())
                .doAfterTerminate(() -> hideCarLoading())
                .subscribe(
                        (data) -> onPrepayResult(data),
                        (error) -> onNetworkError(error)
                ));

    }

    /**
     * 重置
     */
    private void resetState() {
        // Zeroing the plan stops estimateCost from sending anything until a new route is planned.
        planDuration = 0;
        planDistance = 0;


        view.refreshConfirm();
        // The passenger is cleared in the repository and in stateStore, so the next confirm starts
        // without one.
        carRepository.updatePassenger(null);
        stateStore.setRider(null);
        view.dismiss();

    }

    public void submitOrder() {
        // initParam copies the order fields from stateStore. The fields set after it replace or
        // add the type, position, plan and valuation id.
        OrderParam param = new OrderParam();
        param.initParam(stateStore);
        param.setTypeTrip(typeTrip);

        param.setPassengerLng(mapRepository.getLastLocation().getLongitude());
        param.setPassengerLat(mapRepository.getLastLocation().getLatitude());

        param.setPlanTrip(planDistance);
        param.setPlanDuration(planDuration);
        // RENT uses the package chosen in loadCost. Other types use the id from the last quote,
        // which is null after a failed estimate.
        param.setCarModelValuationUuid(stateStore.getOrderType() == OrderType.RENT?rentCarModelUuid:carModelValuationUuid);
        requestOrder(view,param);

    }

    // -------------------------------------------------------------------
    //     callbacks
    // -------------------------------------------------------------------

    private void onOrderStatusPolled(OrderEntity order) {
        // An active order needs no action here. An order that has ended sends the screen home.
        if (OrderUtils.isActive(order.getSubStatus())) {
        } else {
            // 订单已经结束
            stateStore.resetToHome();
        }
    }

    private void showOrderLoading() {
        view.setLoading(true);
    }

    private void hideOrderLoading() {
        view.dismiss();
    }

    private void onOrderFetchError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    private void onOrderLoaded2(OrderEntity order) {
        // An active order moves to waiting under its uuid. Otherwise the uuid is stored before
        // resetting home.
        if (OrderUtils.isActive(order.getSubStatus())) {
            stateStore.startOrderWaiting(order.getUuid());
        } else {
            stateStore.setOrderId(order.getUuid());
            stateStore.resetToHome();
        }
    }


    private void showLocatingLoading() {
        view.setLoading(true);
    }

    private void hideCarLoading() {
        view.dismiss();
    }

    private void showLoading() {
        view.setCancelable(true);
    }

    private void hideLoading() {
        view.setCancelable(false);
    }


    private void showEstimateLoading() {
        view.setCancelable(true);
    }

    private void hideEstimateLoading() {
        view.setCancelable(false);
    }

    private void onPrepayResult(String orderId) {
        // The countdown is stopped only if it is still running, then the order is cancelled back
        // to home.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        stateStore.cancelToHome();
    }


    private void onNetworkError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }


    private void onSocketConfirmed(ConfirmDialog dialog) {
        // The dialog is closed before the state change that leaves WAITING.
        dialog.dismiss();
        stateStore.cancelToHome();
    }

    private void cancelEstimateSubscription() {
        // Stops only the car-polling stream and leaves the other subscriptions running.
        if (estimateSubscription != null && !estimateSubscription.isUnsubscribed()) {
            estimateSubscription.unsubscribe();
        }
    }

    private void showServices(List extras) {
        view.showResources(extras);
    }

    private void applyCost(CostVO cost) {
        // Stores the quote, paid amount, valuation id and coupon amount, then shows paid, coupon
        // and difference fare on the view.
        this.cost = cost;
        actPaid = cost.getActPaid();
        carModelValuationUuid = this.cost.getCarModelValuationUuid();
        cost.getTotalFare();
        couponMoney = this.cost.getCouponMoney();
        view.updateLocation(actPaid, couponMoney, this.cost.getDifferFare());
    }

    private void onEstimateError(Throwable error) {
        // The valuation id is cleared so that submitOrder does not reuse an id from an older
        // quote.
        carModelValuationUuid = null;
        if (error instanceof RequestError) {
            // Error code 20001 shows the server's own message. Any other RequestError, and any
            // other throwable, shows the generic estimate-failure text.
            if (((RequestError) error).getErrCode() == 20001) {
                view.showRemark(error.getMessage());
            } else {
                view.showRemark(view.getLabel(R.string.estimates_of_failure));
            }
        } else {
            view.showRemark(view.getLabel(R.string.estimates_of_failure));
        }
    }

    private void onCostError(Throwable error) {
        // Same handling as onEstimateError, used for the distance-based quote.
        carModelValuationUuid = null;
        if (error instanceof RequestError) {
            if (((RequestError) error).getErrCode() == 20001) {
                view.showRemark(error.getMessage());
            } else {
                view.showRemark(view.getLabel(R.string.estimates_of_failure));
            }
        } else {
            view.showRemark(view.getLabel(R.string.estimates_of_failure));
        }
    }

    private void applyRoutePlan(long time, DrivePath drivePath) {
        // For example, 12345 m gives 12.345, formatted as 12.3. Locale.CHINA keeps '.' as the
        // decimal separator, so parseDouble can read the formatted text back.
        planDistance = Double.parseDouble(String.format(Locale.CHINA, "%.01f", drivePath.getDistance() / 1000.0));
        planDuration = (int) (drivePath.getDuration() / 60);
        // The route's quote uses the departure time that planRoute captured.
        estimateCost(time);
    }

    private void onRouteError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    private void applyStartAddress(AddressVO start) {
        view.showAddress(start);
        // The remark is set from the address's area code along with the origin, because
        // loadServices and estimateCost read it as the area.
        stateStore.setRemark(start.getAdCode());
        stateStore.setOrigin(start);
        stateStore.postMapCenter(start.getLatlng());
    }

    private void onStartAddressError(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    private void onLocateError(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    /**
     * 设置目的地
     */
    private void applyDestination(AddressVO dest) {
        // The destination is stored and the state moved to confirm first. Car polling is then
        // stopped so it does not keep running beside route planning.
        stateStore.setDestination(dest);
        stateStore.goToConfirm();
        cancelEstimateSubscription();
        planRoute();
    }

    private void onDestError(Throwable error) {
        // This matches the text thrown in resume() when no destination is stored. That case only
        // clears the map and shows no error.
        if (("No DestAddresss").equals(error.getMessage())) {
            stateStore.postClearMap();
        } else {
            handleError(error, R.string.locate_error, view);
        }
    }

    private void showError(Throwable error) {
        // Shows the raw error message as the remark.
        view.showRemark(error.getMessage());
    }


    private void refreshRentView() {
        // Only RENT resets the home view and shows the stored expire time. Other types are left as
        // they are.
        if (stateStore.getOrderType() == OrderType.RENT) {
            view.resetHome();
            view.updateWaitingTime(stateStore.getExpireTime());
        }
    }


    private void startCountdown() {
        // A start time of 0 means there is no countdown to run.
        if (stateStore.getStartTime() == 0) return;

        // For example, a start 120 s ago takes 180 ticks, and the progress runs 120 to 299 before
        // onCountdownDone. Exactly 300 resets the waiting view at once, and anything over 300
        // cancels to home.
        int timePassed = (int) ((System.currentTimeMillis() - stateStore.getStartTime()) / 1000);
        if (timePassed == 300) {
            view.resetWaiting();
        } else if (timePassed < 300) {
            Subscription s = Observable.interval(0L, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .take(300 - timePassed)
                    .subscribe(
                            (time) -> onCountdownTick(timePassed, time),
                            (error) -> onCountdownError(error),
                            () -> onCountdownDone()
                    );
            countdownSubscription = s;
            subscriptions.add(s);
        } else {
            stateStore.cancelToHome();
        }
    }

    private void onCountdownTick(int timePassed, Long aLong) {
        // The progress value is total seconds elapsed since the start time: the tick index plus
        // the seconds already passed.
        view.showWaitingProgress((int) aLong.longValue() + timePassed);
    }

    private void onCountdownDone() {
        view.resetWaiting();
    }

    private void onCountdownError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    private void onMapAddressSelected(AddressVO addressVO) {
        // In RENT the services are reloaded only when the new address's area code differs from the
        // remark stored before this method replaces it.
        if (stateStore.getOrderType() == OrderType.RENT && !addressVO.getAdCode().equals(stateStore.getRemark())) {
            loadServices();
        }
        view.showAddress(addressVO);
        stateStore.setRemark(addressVO.getAdCode());
        stateStore.setOrigin(addressVO);
        // Posts 200 after the origin and remark have been updated.
        EventBus.getDefault().post(new PayloadMessage(200));
    }

    private void onAddressError(Throwable error) {
        // The remark is cleared on every failure. RENT also shows the no-package text.
        stateStore.setRemark(null);
        if (stateStore.getOrderType() == OrderType.RENT) {
            view.showRemark("暂无套餐");
        }
        // The first message is what RxJava's first() raises when no geocoded address passes the
        // service-area filter. That case, and the listed null-field message, clear home and post
        // 201. Any other error clears the address and posts 202.
        if (("Sequence contains no elements").equals(error.getMessage()) || ("Attempt to read from field 'int java.lang.String.count' on a null object reference").equals(error.getMessage())) {
            view.clearHome();
            EventBus.getDefault().post(new PayloadMessage(201));
        } else {
            view.showAddress(null);
            EventBus.getDefault().post(new PayloadMessage(202));
        }
    }


    private void onLocateAddressFound(AddressVO addressVO) {
        view.showAddress(addressVO);
        // The located address is saved as the pickup and becomes the origin. The posted 1001 then
        // runs the service-area geocode in onMapEvent.
        addressRepository.setPickup(addressVO.toEntity());
        stateStore.setRemark(addressVO.getAdCode());
        stateStore.setOrigin(addressVO);
        stateStore.postMapCenter(addressVO.getLatlng());
        EventBus.getDefault().post(new PayloadMessage(1001, stateStore.getOrigin().getLatlng()));
    }

    private Observable fetchCars(double latitude, double longitude, Long time) {
        // The tick value is not used. Each call fetches cars on the io scheduler and turns the
        // list into a list of CarVO.
        return addressRepository.getCars(ServiceType.EXPRESS, latitude, longitude).subscribeOn(RxSchedulers.io())
                .flatMapIterable(list -> list)
                .map(CarVO::createFrom)
                .toList();
    }

    private void onLocateAddressError(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    private void saveAddress(AddressEntity address) {
        addressRepository.setPickup(address);
    }

    private void clearAddress(Throwable error) {
        // Runs through doOnError, so the saved pickup is cleared before onAddressError handles the
        // failure.
        addressRepository.setPickup(null);
    }

    private Boolean isInServiceArea(AddressEntity ad) {

        // For example, adCode 110105 against cityID 110100 fails the exact match, but 1101 + 00
        // gives 110100, which starts with the cityID. A shorter cityID that is a prefix of that
        // value also matches.
        for (int i = 0; i < resources.size(); i++) {
            if (ad.getAdCode().equals(resources.get(i).getCityID())) {
                return true;
            } else if ((ad.getAdCode().substring(0, 4) + "00").startsWith(resources.get(i).getCityID())) {
                return true;
            }
        }
        return false;
    }

    private void subscribePassenger() {
        // A failed passenger load is only logged, and the view keeps what it showed before.
        subscriptions.add(carRepository
                .getCurrentPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        (passenger) -> applyPassenger(passenger),
                        (e) -> common.util.log.Logger.error(e)
                ));
    }

    private void applyPassenger(PassengerVO passenger) {
        view.showPassenger(passenger);

        // The view is updated before stateStore, and stateStore keeps the rider for the order.
        stateStore.setRider(passenger);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(PayloadMessage payloadMessage) {
        // Only code 1001 is handled, and only in HOME. It takes the first reverse-geocoded address
        // inside the service area and retries through RetryWithDelay. It saves the address as
        // pickup on success and clears the pickup on error.
        switch (payloadMessage.code) {
            case 1001:
                if (stateStore.getState() == HomeState.HOME) {
                    LatLng latLng = (LatLng) payloadMessage.payload;
                    subscriptions.add(mapRepository
                            .reverseGeocode(latLng)
                            .filter(ad -> isInServiceArea(ad))
                            .first()
                            .retryWhen(new RetryWithDelay())
                            .doOnNext(cityCode -> saveAddress(cityCode))
                            .doOnError(error -> clearAddress(error))
                            .map(AddressVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(
                                    (address) -> onMapAddressSelected(address),
                                    (error) -> onAddressError(error)
                            ));
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage m) {
        // Code 103 shows a dialog only in WAITING and only when extra is non-empty. The payload is
        // the title and extra is the content. The view must be a Fragment for these casts.
        switch (m.code) {
            case 103:
                if (stateStore.getState() == HomeState.WAITING) {
                    if (!TextUtils.isEmpty((String) m.extra)) {
                        ConfirmDialog dialog = new ConfirmDialog(((Fragment) view).getContext());
                        dialog.initView();
                        dialog.setTitleText((String) m.payload);
                        dialog.setContentText((String) m.extra);
                        dialog.setConfirmButton(((Fragment) view).getString(R.string.confirm), (confirmDialog) -> onSocketConfirmed(confirmDialog));
                        dialog.show();
                    }
                }
                break;
            case 101:
                // Code 101 resets home only while waiting. In any other state it is just logged.
                if (stateStore.getState() == HomeState.WAITING) {
                    stateStore.resetToHome();

                } else {
                    common.util.log.Logger.error("ExpressHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(ValueMessage m) {
        // Codes 5, 3 and 100 first run resetState. Code 5 then shows WAITING with expire time 0,
        // code 3 returns home and relocates, and code 100 opens the order detail for the string
        // value.
        switch (m.code) {
            case 5:
                resetState();
                view.showState(HomeState.WAITING);
                stateStore.setExpireTime(0L);
                view.updateWaitingTime(stateStore.getExpireTime());

                break;
            case 3:// back
                resetState();
                view.showState(HomeState.HOME);
                startLocating();
                break;
            case 4:
                view.showState(HomeState.CONFIRM);
                break;
            case 10:
                startCountdown();
                break;
            case 100:
                resetState();
                view.openOrderDetail((String) m.value);
                break;
            case 8:
                view.stopWaiting();
                break;
        }
    }

}
