/*
 * Drives the carpool order detail screen. It loads one order by orderUuid, turns its close and
 * join status codes into an OrderStatus, and pushes the matching map events through mapHelper and
 * panel updates to the view. resume reloads the passenger and the order; renderOrder then starts
 * or stops a 5-second timer that posts driver-location requests on the EventBus, and a driver
 * position received in ARRIVE starts a 1-second timer that counts the driver's wait time. Socket
 * and payment messages arrive through EventBus subscriber methods, so registerEventBus must be
 * called before they can be delivered. Pay, cancel and complete actions send the coupon chosen in
 * renderOrder and route RequestError codes through handleRequestError.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.data.entity.PrivateNumberEntity;
import com.ellaria.gechuan.passenger.event.ExtendedMessage;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.event.SimpleMessage;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.service.socket.SocketData;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.utils.CallUtils;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.utils.ToastUtils;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;
import com.ellaria.gechuan.passenger.module.detail.PanelActions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarpoolDetailPresenter extends BasePresenter implements Resettable, PanelActions {

    private final CarpoolDetailView view;
    private final OrderRepositoryImpl carpoolApi;
    private final MapBubblePublisher mapHelper;
    private final HomePresenter cityInfo;
    private final FlightModel adManager;
    private final ConfigRepository carpoolRepository;
    private final CarpoolRepository orderApi;
    private final PassengerRepositoryImpl passengerRepository;
    /**
     * Set only by setPassengerEntity with a non-null value, so a failed or empty load keeps the
     * previous passenger; callDriver uses its mobile for the private number request.
     */
    private PassengerEntity passengerEntity;

    /**
     * Not assigned by the constructor; isPrivacyNumberEnabled, isPrivacyNumberFirst,
     * disablePrivacyFirst and getPayChannels use it, so it must be set before any of them run.
     */
    PreferenceHelper preferences;

    /**
     * Handle of the 5-second timer, kept so stopOrderPolling can end it and a restart never leaves
     * two such timers running.
     */
    private Subscription orderPollSubscription;
    /**
     * Handle of the 1-second wait-time timer; startDriverPolling checks it so a second timer is
     * not started while this one is live.
     */
    private Subscription driverPollSubscription;
    private String orderUuid;
    /**
     * null when the last rendered order had no driver, in which case postDriverLocationRequest
     * posts nothing.
     */
    private String driverUuid;
    private CarpoolOrderVO order;
    /**
     * Grows by one per 1-second tick and is replaced by the server's value from the queries made
     * at ticks 0, 60, 120 and so on.
     */
    private int driverWaitTime = 0;
    /**
     * Last driver position from a code-201 socket message; renderOrder passes it to map events, so
     * it is null until the first such message.
     */
    private LatLng driverLatLng;
    /**
     * null until renderOrder runs; updateMapForStatus and the code-201 handler switch on it, and a
     * switch on a null enum throws NullPointerException.
     */
    private OrderStatus orderStatus;
    private CarVO car;
    private DriverVO driver;
    private PassengerVO passenger;
    /**
     * Raw join status of the last rendered order; callDriver and onCallFailed dial the driver only
     * when it lies strictly between 100 and 600.
     */
    private int joinStatus;
    /**
     * Sent with cancelCarpool, payCarpool and completeOrder; renderOrder sets it only for join
     * status 100 or 530.
     */
    private String couponUuid;

    public CarpoolDetailPresenter(CarpoolDetailView view, MapBubblePublisher mapHelper,
                           OrderRepositoryImpl carpoolApi, HomePresenter cityInfo,
                           FlightModel adManager,
                           ConfigRepository carpoolRepository,
                           MapManager mapManager,
                           CarpoolRepository orderApi, PassengerRepositoryImpl passengerRepository) {
        this.view = view;
        this.mapHelper = mapHelper;
        this.carpoolApi = carpoolApi;
        this.cityInfo = cityInfo;
        this.adManager = adManager;
        this.carpoolRepository = carpoolRepository;
        this.orderApi = orderApi;
        this.passengerRepository = passengerRepository;
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        // Posts ExtendedMessage code 1 only when the inherited active flag is set.
        if (active) {
            EventBus.getDefault().post(new ExtendedMessage(1));
        }
        // The passenger load and loadOrder run side by side, so passengerEntity can still be null
        // when the order renders; callDriver then takes the direct dialing path. Load errors are
        // only logged.
        passengerRepository.loadCurrentPassenger()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPassengerEntity, common.util.log.Logger::error);
        loadOrder();
    }

    /**
     * Call driver
     */
    public void callDriver() {
        // Both are set by renderOrder only when the order has a driver, so calls are ignored until
        // such an order has loaded.
        if (passenger == null || driver == null) {
            return;
        }
        // Asks for a private number for this order, using the mobile of the passenger loaded in
        // resume. On failure, onCallFailed dials the same targets as the non-privacy path.
        if (isPrivacyNumberEnabled() && passengerEntity != null) {
            carpoolRepository
                    .getPrivateNumber(orderUuid, passengerEntity.getMobile())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> callPrivacyNumber(entity),
                            this::onCallFailed);
        } else {
            // While the order is in service the driver is called, otherwise customer service
            if (joinStatus > 100 && joinStatus < 600) {
                // Bounds are exclusive: joinStatus 300 dials the driver here, while 100 and 600 go
                // to the contact number below.
                PhoneUtils.callPhone(((Fragment) view).getContext(), driver.getMobile());
            } else {
                // An empty getContactPhone result falls back to the app_config_contact_us_phone
                // string resource.
                CallUtils.call(((Fragment) view).getContext(),
                        TextUtils.isEmpty(getContactPhone())
                                ? ((Fragment) view).getString(R.string.app_config_contact_us_phone)
                                : getContactPhone());
            }
        }
    }

    /**
     * Dials the privacy mobile returned for this order in place of the driver's own number.
     */
    private void callPrivacyNumber(PrivateNumberEntity entity) {
        PhoneUtils.callPhone(((Fragment) view).getContext(), entity.getPrivacyMobile());
    }

    private void onCallFailed(Throwable throwable) {
        if (joinStatus > 100 && joinStatus < 600) {
            PhoneUtils.callPhone(((Fragment) view).getContext(), driver.getMobile());
        } else {
            CallUtils.call(((Fragment) view).getContext(),
                    TextUtils.isEmpty(getContactPhone())
                            ? ((Fragment) view).getString(R.string.app_config_contact_us_phone)
                            : getContactPhone());
        }
    }

    /**
     * Writes false under the key isPrivacyNumberFirst reads with a default of true, so from then
     * on that method returns false.
     */
    public void disablePrivacyFirst() {
        preferences.put("LaunchActivity#PRIVATE_NUMBER_FIRST", false);
    }

    /**
     * Cancel order
     */
    public void cancelOrder() {
        // Success only reloads the order, so the view learns of the cancellation from the
        // refreshed status; failures go to handleError with the network_error text.
        subscriptions.add(orderApi
                .queryOrderStatus(orderUuid, "取消订单")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> onCancelSuccess(s),
                        throwable -> showLoadError(throwable)));
    }

    public void clearRoute() {
        // With no coupon held by mapHelper, the next renderOrder for join status 100 or 530 keeps
        // the order's own couponUuid.
        mapHelper.setCoupon(null);
    }

    public void submitPayment(int payChannel, String price, String uuid) {
        // On success the returned string is dropped, and view.onEvaluated receives the same
        // channel, price and uuid that were passed in.
        subscriptions.add(carpoolApi
                .submitOrderRating(orderUuid, payChannel, price, uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> showPaymentDialog(payChannel, price, uuid, s),
                        throwable -> {
                            if (throwable instanceof RequestError) {
                                RequestError requestError = (RequestError) throwable;
                                // Only code 4001 gives feedback, showing the message with
                                // getData() appended. Other RequestError codes show nothing, and
                                // other throwables go only to common.util.log.Logger.error.
                                if (requestError.getErrCode() == 4001) {
                                    ToastUtils.getInstance().show(requestError.getMessage() + ",敏感词：" + requestError.getData());
                                }
                            } else {
                                common.util.log.Logger.error(throwable);
                            }
                        }));
    }

    /**
     * Each ad is converted with AdFixedVO.createFrom before showAdList. Errors go only to
     * common.util.log.Logger.error.
     */
    public void loadAds() {
        subscriptions.add(adManager
                .loadAds(cityInfo.getRemark(), null, 4)
                .flatMapIterable(list -> list)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(view::showAdList, common.util.log.Logger::error));
    }

    /**
     * onPayEvent and onSocketEvent receive messages only between this call and unregisterEventBus;
     * EventBus throws if the same instance is registered twice.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void loadTags() {
        // Each recent tag is mapped with TagVO.createFrom and the whole list reaches showTags in
        // one call; loading is shown on subscribe and hidden after success or error.
        subscriptions.add(adManager
                .loadRecentTags()
                .flatMapIterable(list -> list)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoadingOnFinish)
                .doAfterTerminate(view::hideLoading)
                .subscribe(view::showTags,
                        this::showNetworkError));
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public List<Integer> getPayChannels() {
        // A payBean object must already be stored, since getChannel is called on the result
        // without a null check.
        return preferences.getObject("payBean", ConfigValueEntity.PayBean.class).getChannel();
    }

    public void openOrderDetail() {
        view.openNeedHelp(orderUuid);
    }

    public void setOrderUuid(String orderUuid) {
        // Must be set before resume or any action, since every request here is keyed by orderUuid.
        this.orderUuid = orderUuid;
    }

    public void setPassengerEntity(PassengerEntity passengerEntity) {
        if (passengerEntity != null) {
            this.passengerEntity = passengerEntity;
        }
    }

    /**
     * The contact number is whatever getServiceTel returns. Callers treat an empty value as
     * absent.
     */
    public String getContactPhone() {
        return carpoolRepository.getServiceTel();
    }

    public void updateMapForStatus() {
        // ARRIVE, ON_GOING and COME_OVER redraw with the latest driverLatLng; every other status
        // only refreshes the bubble.
        switch (orderStatus) {
            case ARRIVE:
            case ON_GOING:
            case COME_OVER:
                mapHelper.postCarpoolCompleteEvent(order, driverLatLng, orderStatus);
                break;
            default:
                mapHelper.refreshBubble();
                break;
        }
    }

    public void showContactTip() {
        view.pausePayHolder();
    }

    public void cancelCarpool() {
        // Sends the current couponUuid and passes the result to view.showPaymentLink; only
        // RequestError failures reach handleRequestError.
        subscriptions.add(carpoolApi.queryStatus(orderUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoadingOnCancel)
                .doAfterTerminate(view::hideLoading)
                .subscribe(view::showPaymentLink,
                        this::handleCancelError));
    }

    public boolean isPrivacyNumberFirst() {
        return preferences.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    public void payCarpool() {
        // On success onPaySuccess reloads the order; a RequestError goes through
        // handleRequestError and any other error to handleError with network_error.
        subscriptions.add(carpoolApi.queryPayState(orderUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoadingOnPay)
                .doAfterTerminate(this::hideLoadingOnPay)
                .subscribe(this::onPaySuccess,
                        this::handlePayError));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(SimpleMessage message) {
        // Code 1 reloads through getH5Page and code 3 through getUserAgreement; any other code is
        // ignored.
        switch (message.code) {
            case 1:
                reloadPaymentStatus();
                break;
            case 3:
                refreshPaymentState();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage message) {
        // Code 102 reloads the order, 103 and 104 show a one-button dialog, 500 shows a toast, and
        // 201 carries a driver position; other codes do nothing.
        switch (message.code) {
            case 102:
                loadOrder();
                break;
            case 103:
            case 104:
                // arg1 and arg2 are cast to String for title and content; confirming dismisses the
                // dialog and reloads the order.
                ConfirmDialog confirmDialog = new ConfirmDialog(((Fragment) view).getContext());
                confirmDialog.hideCancelButton();
                confirmDialog.setTitle((String) message.arg1);
                confirmDialog.setContent((String) message.arg2);
                confirmDialog.setConfirmButton(((Fragment) view).getString(R.string.confirm),
                        this::onDialogConfirmed);
                confirmDialog.show();
                break;
            case 500:
                if (message.arg1 == null) {
                    return;
                }
                SocketData socketData = (SocketData) message.arg1;
                // Messages for other orders are dropped, so only content about this order is
                // toasted.
                if (socketData.getOrderUuid().equals(orderUuid)) {
                    view.showToast(socketData.getContent());
                }
                break;
            case 201:
                if (message.arg1 == null) {
                    return;
                }
                // Each position replaces driverLatLng and car before the map reaction is chosen
                // from the current orderStatus.
                driverLatLng = (LatLng) message.arg1;
                car = new CarVO(driverLatLng, ServiceType.CARPOOL, driverUuid);
                switch (orderStatus) {
                    case COME_OVER:
                    case PICK:
                        mapHelper.postCarpoolArrivalEvent(order, driverLatLng, orderStatus);
                        mapHelper.showCarBubbleHidden(car, orderStatus);
                        break;
                    case ON_GOING:
                        mapHelper.postCarpoolPositionEvent(order, driverLatLng);
                        mapHelper.showOngoingBubble(order, car);
                        break;
                    case ARRIVE:
                        mapHelper.showCarBubbleHidden(car, orderStatus);
                        // Later ARRIVE positions reach this call too; startDriverPolling then
                        // returns early, and the running timer keeps drawing the field car that
                        // was just replaced.
                        startDriverPolling(car);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void onDialogConfirmed(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        loadOrder();
    }

    private void loadOrder() {
        // The entity is mapped to CarpoolOrderVO before renderOrder; a failure shows
        // current_order_not_found_error.
        subscriptions.add(orderApi
                .queryOrder(orderUuid)
                .map(CarpoolOrderVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::renderOrder,
                        this::showOrderNotFound));
    }

    private void startOrderPolling() {
        // Stopping first keeps one 5-second timer alive when renderOrder runs again in a polling
        // status.
        stopOrderPolling();
        // The initial delay is 0, so the first request is posted at once and then every 5 seconds.
        orderPollSubscription = Observable
                .interval(0L, 5L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::postDriverLocationRequest,
                        common.util.log.Logger::error);
        subscriptions.add(orderPollSubscription);
    }

    private void postDriverLocationRequest(Long ignored) {
        // Posts code 301 with the driver's uuid; nothing is posted while the order has no driver.
        if (driverUuid != null) {
            EventBus.getDefault().post(new ExtendedMessage(301, driverUuid));
        }
    }

    private void stopOrderPolling() {
        if (orderPollSubscription != null && !orderPollSubscription.isUnsubscribed()) {
            orderPollSubscription.unsubscribe();
        }
    }

    private void startDriverPolling(CarVO car) {
        // Returns while a timer is live, so only one 1-second timer runs and driverWaitTime keeps
        // counting from where it is.
        if (driverPollSubscription != null && !driverPollSubscription.isUnsubscribed()) return;
        this.car = car;
        driverPollSubscription = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::pollDriverLocation,
                        common.util.log.Logger::error);
        subscriptions.add(driverPollSubscription);
    }

    private void pollDriverLocation(Long seconds) {
        // Refresh the driver's wait time from the server once a minute
        if (seconds == 0 || seconds % 60L == 0L) {
            orderApi
                    .queryOrder(orderUuid)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::updateDriverWaitTime,
                            common.util.log.Logger::error);
        }
        // The bubble shows the count before the increment: from 0, ticks 0, 1 and 2 show 0, 1 and
        // 2 unless the tick-0 query has returned and replaced the value.
        mapHelper.showWaitingTimeBubble(car, driverWaitTime, 0.0);
        driverWaitTime++;
    }

    private void stopDriverPolling() {
        if (driverPollSubscription != null && !driverPollSubscription.isUnsubscribed()) {
            driverPollSubscription.unsubscribe();
        }
    }

    /**
     * The result is passed only to common.util.log.Logger.error.
     */
    private void refreshPaymentState() {
        carpoolRepository.getUserAgreement(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(common.util.log.Logger::error, common.util.log.Logger::error);
    }

    private void reloadPaymentStatus() {
        // As with refreshPaymentState, the result is only passed to common.util.log.Logger.error.
        carpoolRepository.getH5Page(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(common.util.log.Logger::error, common.util.log.Logger::error);
    }

    private void showPaymentDialog(int payChannel, String price, String uuid, String path) {
        view.onEvaluated(payChannel, price, uuid);
    }

    private void updateDriverWaitTime(CarpoolOrderEntity order) {
        // Replaces the locally counted value, which pollDriverLocation then keeps incrementing
        // once per tick.
        driverWaitTime = order.getDriverWaitTime();
    }

    private void handlePayError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError requestError = (RequestError) e;
            handleRequestError(requestError);
        } else {
            handleError(e, R.string.network_error, view);
        }
    }

    private void hideLoadingOnPay() {
        view.hideLoading();
    }

    private void onPaySuccess(String uuid) {
        // Reloads the order so the view gets the new status, then shows pay_success through
        // showError.
        loadOrder();
        view.showError(R.string.pay_success);
    }

    private void handleCancelError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError requestError = (RequestError) throwable;
            handleRequestError(requestError);
        }
    }

    private void handleRequestError(RequestError requestError) {
        // 30001 and 30002 reload the order and show the server message; 9000 only shows the
        // message and returns before refreshPaymentState; 9001 reloads without a message; any
        // other code goes to handleError. Every case except 9000 ends with refreshPaymentState.
        if (requestError.getErrCode() == 30001 || requestError.getErrCode() == 30002) {
            loadOrder();
            view.showMessage(requestError.getMessage());
        } else if (requestError.getErrCode() == 9000) {
            view.showMessage(requestError.getMessage());
            return;
        } else if (requestError.getErrCode() == 9001) {
            loadOrder();
        } else {
            handleError(requestError, R.string.network_error, view);
        }
        refreshPaymentState();
    }

    private void onCancelSuccess(String s) {
        loadOrder();
    }

    private void showLoadError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void renderOrder(CarpoolOrderVO order) {
        // Posts the main join status with code 3016 before any field of this presenter is updated.
        EventBus.getDefault().post(new PayloadMessage(3016, order.getMainJoinStatus()));
        this.joinStatus = order.getJoinStatus();
        this.order = order;
        // When the new order has no driver, only driverUuid is cleared; driver and passenger keep
        // their previous values.
        if (order.getDriver() != null) {
            driverUuid = order.getDriver().getUuid();
            driver = order.getDriver();
            passenger = order.getPassenger();
        } else {
            driverUuid = null;
        }
        mapHelper.postMessageEvent(driverUuid);
        // Both the close and the join code decide the status, and every later step here branches
        // on it.
        orderStatus = OrderStatus.fromCodes(order.getCloseStatus(), order.getJoinStatus());
        switch (orderStatus) {
            // PICK and ON_GOING fall through: they stop the wait-time timer and then start order
            // polling, as COME_OVER and ARRIVE do. Any other status stops both timers.
            case PICK:
            case ON_GOING:
                stopDriverPolling();
            case COME_OVER:
            case ARRIVE:
                startOrderPolling();
                break;
            default:
                stopDriverPolling();
                stopOrderPolling();
                break;
        }
        view.onStatusChanged(orderStatus, order.getUuid());
        view.showCarpoolOrder(order);
        view.showDriver(order.getDriver());

        // Origin and destination are built for every status; the switch below picks the map event
        // that uses them.
        LocationVO origin = new LocationVO(
                order.getOriginLatLng(), order.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO dest = new LocationVO(
                order.getDestLatLng(), order.getDestAddress(), LocationVO.LocationVOType.DEST);

        switch (orderStatus) {
            case PAYING:
            case APPOINTMENT:
            case ARRANGED:
                mapHelper.postLocationPairAndRefreshThree(origin, dest);
                break;
            case ON_GOING:
                // driverLatLng is still null here if no code-201 position has arrived yet.
                mapHelper.postCarpoolMoveEvent(order, driverLatLng);
                break;
            case SET_OUT:
                mapHelper.postLocationPairAndRefreshThree(origin, dest);
                mapHelper.postCarpoolInfoEvent(order);
                break;
            case PICK:
                mapHelper.postCarpoolStartEvent(order, driverLatLng);
                break;
            case ARRIVE:
                mapHelper.postLocationEvent(origin, driverLatLng);
                break;
            case COME_OVER:
                mapHelper.postCarpoolCancelEvent(order);
                break;
            case CANCELED:
                mapHelper.postLocationPairAndRefreshOne(origin, dest);
                break;
            case EVALUATE:
            case COMPLETED:
                // Evaluated and completed orders also draw the recorded trace points.
                mapHelper.postLocationPairAndRefreshFour(origin, dest, order.getTracePoints());
                break;
            default:
                mapHelper.postLocationPairAndRefreshTwo(origin, dest);
                break;
        }

        // Example: join status 530 with a coupon held by mapHelper sends that coupon's uuid, and
        // with none held the order's couponUuid is used. For other join statuses couponUuid keeps
        // its last value.
        if (order.getJoinStatus() == 100 || order.getJoinStatus() == 530) {
            couponUuid = order.getCouponUuid();
            if (mapHelper.getCoupon() != null) {
                couponUuid = mapHelper.getCoupon().getUuid();
            }
            view.showCoupon(mapHelper.getCoupon());
        }
    }

    private void showOrderNotFound(Throwable throwable) {
        handleError(throwable, R.string.current_order_not_found_error, view);
    }

    /**
     * All four loading helpers make the same setLoading(false) call and differ only in which
     * action uses them.
     */
    private void showLoadingOnPay() {
        view.setLoading(false);
    }

    private void showLoadingOnAction() {
        view.setLoading(false);
    }

    private void showLoadingOnCancel() {
        view.setLoading(false);
    }

    private void showLoadingOnFinish() {
        view.setLoading(false);
    }

    private void showNetworkError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    public void completeOrder() {
        // Passes the fetchWechatPayInfo result, requested with the current couponUuid, to
        // view.showWechatInfo; only RequestError failures reach handleRequestError.
        subscriptions.add(carpoolApi
                .fetchWechatPayInfo(orderUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoadingOnAction)
                .doAfterTerminate(view::hideLoading)
                .subscribe(view::showWechatInfo,
                        this::handleArriveError));
    }

    private void handleArriveError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError requestError = (RequestError) throwable;
            handleRequestError(requestError);
        }
    }

    public boolean isPrivacyNumberEnabled() {
        // Defaults to false, so callDriver dials directly unless isPrivacyNumber has been stored
        // as true.
        return preferences.getBoolean("isPrivacyNumber", false);
    }
}
