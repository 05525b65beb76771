/*
 * Drives the taxi order detail screen. refreshOrder fetches the order by orderUuid and detailType,
 * and applyOrder stores the driver, passenger and subStatus, pushes them to the view and the map
 * publisher, and starts or stops two timers by the main status. The 15-second poll posts
 * driver-update events while driverUuid is set, and the one-second wait timer counts seconds
 * locally and resyncs with the server. Payment, tip, rating, phone and police actions each run one
 * request with a loading indicator, and map RequestError codes to messages or a new order fetch.
 * resume reads orderUuid and detailType, so set them first, and registerEventBus must run before
 * the two @Subscribe handlers get events.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.constant.TripStatus;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.data.entity.LimitEntity;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.data.entity.PrivateNumberEntity;
import com.ellaria.gechuan.passenger.data.entity.WaitEntity;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.event.ExtendedMessage;
import com.ellaria.gechuan.passenger.event.PayEvent;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.module.vo.WaitVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.utils.CallUtils;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.utils.ToastUtils;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class TaxiDetailPresenter extends BasePresenter implements Resettable {
    /**
     * Package-private so the members injector can assign it after the constructor returns; until
     * then it is null, so the preference getters below only work once injection has run.
     */
    PreferenceHelper configStore;
    private OrderRepositoryImpl waitRepository;
    private final HomePresenter statusRepository;
    private FlightModel tagService;
    private ConfigRepository orderService;
    private final MapManager locationService;
    private NoticeRepository payRepository;
    private PassengerRepositoryImpl passengerRepository;
    private TaxiDetailView view;
    private MapBubblePublisher mapPresenter;
    /**
     * driver and passenger are replaced only when an order with a driver entity arrives, and are
     * never set back to null, so callDriver and handlePhoneError can rely on driver once it has
     * been set.
     */
    private DriverVO driver;
    private PassengerVO passenger;
    /**
     * Updated on each resume, but only with non-null results, so a failed or empty load keeps the
     * previous entity.
     */
    private PassengerEntity passengerEntity;
    private String orderUuid;
    /**
     * Sub-status from the last applyOrder; the call, fallback and socket handlers branch on it
     * (210, 220, 300, 400, or the range 101 to 500).
     */
    private int subStatus;
    private ServiceType detailType;
    /**
     * Sent with payOrder, confirmPayment and tipDriver. It is only set when the order's main
     * status is 3, and then the map publisher's coupon wins over the order's own couponUuid.
     */
    private String couponUuid;
    /**
     * Both timer subscriptions are kept in their own fields so each can be stopped alone, and are
     * also added to subscriptions so the base presenter's set holds them.
     */
    private Subscription orderPollSubscription;
    private Subscription waitTimerSubscription;
    /**
     * Cleared when the order has no driver entity; postDriverEvent posts nothing while it is null.
     */
    private String driverUuid;
    /**
     * Local seconds counter advanced by onPollTick. It is overwritten with the server value
     * whenever fetchWaitInfo returns.
     */
    private int waitTime = 0;
    /**
     * Never changed locally; only updateWaitFromEntity replaces it with the server's fare.
     */
    private double waitFare = 0.0;
    /**
     * Last car position built from a 201 socket event; the wait timer passes it to the waiting
     * bubble each second.
     */
    private CarVO car;

    public TaxiDetailPresenter(TaxiDetailView view, MapBubblePublisher mapPresenter, OrderRepositoryImpl waitRepository, HomePresenter statusRepository, FlightModel tagService, ConfigRepository orderService, MapManager locationService, NoticeRepository payRepository, PassengerRepositoryImpl passengerRepository) {
        this.view = view;
        this.mapPresenter = mapPresenter;
        this.waitRepository = waitRepository;
        this.statusRepository = statusRepository;
        this.tagService = tagService;
        this.orderService = orderService;
        this.locationService = locationService;
        this.payRepository = payRepository;
        this.passengerRepository = passengerRepository;
    }

    @Override
    public void pause() {
        super.pause();
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * Drops null so a missing result does not erase a passenger that was already loaded.
     */
    private void updatePassengerEntity(PassengerEntity passengerEntity) {
        if (passengerEntity != null) {
            this.passengerEntity = passengerEntity;
        }
    }

    public void setDetailType(ServiceType detailType) {
        this.detailType = detailType;
    }

    /**
     * The resolved address is only logged and is not stored or shown.
     */
    public void loadCurrentAddress() {
        subscriptions.add(locationService.getLocation().compose(RxSchedulers.applySchedulers())
                .map(AddressVO::createFrom).subscribe(vo -> common.util.log.Logger.info(vo.getLatlng()), common.util.log.Logger::error));
    }

    @Override
    public void resume() {
        // The posted message is only sent while the presenter is active; the passenger load and
        // the order refresh below then run as independent requests, so either may finish first.
        if (active) {
            EventBus.getDefault().post(new ExtendedMessage(1));
        }
        passengerRepository.loadCurrentPassenger()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updatePassengerEntity, common.util.log.Logger::error);

        refreshOrder();
    }

    public void showDetail() {
        view.showPhone(orderUuid);
    }

    public void clearRoute() {
        mapPresenter.refreshBubble();
    }

    /**
     * Among RequestErrors only code 4001 shows a toast, built from the message and the error data.
     * Other RequestErrors produce nothing, and any other error goes to common.util.log.Logger.error.
     */
    public void submitOrderInfo(final int score, final String c,
                                final String d) { // 提交评价
        // The server's reply string is passed on but showRatingResult gives the view only the
        // score and the two texts.
        subscriptions.add(waitRepository.submitOrderRating(orderUuid, score, c,
                d).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> showRatingResult(score, c, d, s), e -> {
                    if (e instanceof RequestError) {
                        RequestError error = (RequestError) e;
                        if (error.getErrCode() == 4001) {// 不合规数据的错误
                            ToastUtils.getInstance().show(error.getMessage() + ",敏感词：" + error.getData());
                        }
                    } else {
                        common.util.log.Logger.error(e);
                    }

                }));
    }

    public void registerEventBus() { // 注册EventBus
        EventBus.getDefault().register(this);
    }

    // 解注册EventBus
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * On success the returned string goes to view.showMessage2; errors follow
     * handleOrderStatusError, which ignores anything that is not a RequestError.
     */
    public void payOrder() {// 支付订单
        subscriptions.add(waitRepository.queryStatus(orderUuid, couponUuid).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showCancelLoading()).doAfterTerminate(() -> hideCancelLoading()).subscribe(q -> showMessage(q), e -> handleOrderStatusError(e)));
    }

    /**
     * On success onPaySuccess refreshes the order before the pay_success message, so the screen
     * moves on to the paid state; handleCallError also reports non-RequestError failures.
     */
    public void confirmPayment() { // 支付
        subscriptions.add(waitRepository.queryPayState(orderUuid, couponUuid).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoadingForPay()).doAfterTerminate(() -> hideLoadingForPay()).subscribe(q -> onPaySuccess(q), e -> handleCallError(e)));
    }

    /**
     * The payment info returned is handed unchanged to view.showWechat.
     */
    public void tipDriver() {
        subscriptions.add(waitRepository.fetchWechatPayInfo(orderUuid, couponUuid).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoadingForCallback()).doAfterTerminate(() -> hideLoadingForCallback()).subscribe(w -> onWechatInfo(w),
                        e -> handleConfirmError(e)));
    }

    /**
     * Example: privacy numbers on and passengerEntity loaded, so the private number is fetched and
     * dialled, and a failure falls back through handlePhoneError. With privacy off and subStatus
     * 300 the driver's own mobile is called; with subStatus 100 or 600 the service line is
     * dialled, or the app's contact-us string when getServicePhone is empty.
     */
    public void callDriver() { // 呼叫司机
        if (passenger == null || driver == null) {
            return;
        }

        if (isPrivacyNumberEnabled() && passengerEntity != null) {
            // 隐私保护号码
            orderService.getPrivateNumber(orderUuid, passengerEntity.getMobile()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(privateNumberEntity -> callPrivateNumber(privateNumberEntity), e -> handlePhoneError(e));
        } else {
            // 正常号码
            if (subStatus > 100 && subStatus <= 500) {
                PhoneUtils.call(((Fragment) view).getContext(), driver.getMobile());
            } else {
                // 平台联系我们的号码
                CallUtils.dial(((Fragment) view).getContext(), TextUtils.isEmpty(getServicePhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getServicePhone());
            }

        }
    }

    public String getServicePhone() {
        return orderService.getServiceTel();
    }

    public void callPolice() { // 报警
        // Two requests start together and do not wait for each other: this one sends the last
        // known location for the order and shows call_police_success, and the next one fetches the
        // numbers to dial.
        waitRepository.reverseGeocode(orderUuid, locationService.getLastLocation().getLongitude(), locationService.getLastLocation().getLatitude()).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoadingForPhone()).doAfterTerminate(() -> hideLoadingForPhone()).subscribe(s -> onPoliceSuccess(s), e -> handleDefaultError(e));
        orderService.getRiskControl().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceTelEntity -> callServicePhone(serviceTelEntity), e -> {
                    common.util.log.Logger.error(e);
                    handleDefaultError(e);
                });

    }

    private void callPrivateNumber(PrivateNumberEntity privateNumberEntity) {
        PhoneUtils.call(((Fragment) view).getContext(), privateNumberEntity.getPrivacyMobile());
    }

    /**
     * Prefers the alarm number and falls back to the service number; for example an empty alarm
     * number dials the service number.
     */
    private void callServicePhone(LimitEntity serviceTelEntity) {
        String serviceTelphone = serviceTelEntity.getServiceTelphone();
        String alarmTelphone = serviceTelEntity.getAlarmTelphone();
        PhoneUtils.call(((TaxiDetailFragment) view).getContext(), TextUtils.isEmpty(alarmTelphone) ? serviceTelphone : alarmTelphone);
    }

    public void loadAds() {
        // flatMapIterable splits the loaded list into single ads, map converts each one, and
        // toList collects them again, so the view always gets one list, empty when no ads come
        // back.
        subscriptions.add(tagService.loadAds(statusRepository.getRemark(), null, 4).flatMapIterable(AdFixedListMapper.INSTANCE)
                .map(AdFixedVO::createFrom).toList().compose(RxSchedulers.applySchedulers()).subscribe(adFixedEntities -> showAdList(adFixedEntities), common.util.log.Logger::error));
    }

    public void loadTags() {
        // Same flatten, convert and collect steps as loadAds; the tag loading indicator wraps the
        // whole request.
        subscriptions.add(tagService.loadRecentTags().flatMapIterable(TagListMapper.INSTANCE)
                .map(TagVO::createFrom).toList().compose(RxSchedulers.applySchedulers()).doOnSubscribe(() -> showTagLoading()).doAfterTerminate(() -> hideTagLoading())
                .subscribe(tagVOs -> showTagList(tagVOs), e -> handleNetworkError(e)));
    }

    /**
     * removeCachedOrder always runs before fetchOrder, and the result is handled by applyOrder.
     */
    private void refreshOrder() {
        waitRepository.removeCachedOrder(orderUuid);
        subscriptions.add(waitRepository.fetchOrder(detailType, orderUuid).map(OrderVO::createFrom).compose(RxSchedulers.applySchedulers())
                .subscribe(vo -> applyOrder(vo), e -> handleCurrentOrderError(e)));
    }

    /**
     * The steps run in this order: status and events first, then the driver fields, view and map,
     * then timers, route and coupon. Later steps read state set by earlier ones, such as
     * driverUuid.
     */
    private void applyOrder(OrderVO vo) {
        subStatus = vo.getSubStatus();
        // statusRepository receives the sub-status before anything else reacts to the new order.
        statusRepository.setRetryCount(subStatus);
        EventBus.getDefault().post(new PayloadMessage(308));

        // Without a driver entity only driverUuid is cleared; driver and passenger keep the values
        // from the previous order load.
        if (vo.getDriver() != null && vo.getDriver().getEntity() != null) {
            this.driverUuid = vo.getDriver().getEntity().getUuid();
            this.driver = vo.getDriver();
            this.passenger = vo.getPassenger();
        } else {
            this.driverUuid = null;
        }

        mapPresenter.postMessageEvent(driverUuid);
        view.showUserInfo(TripStatus.fromCode(vo.getMainStatus()));
        view.showOrder(vo);
        view.showDriver(vo.getDriver());
        mapPresenter.setOrderStatus(TripStatus.fromCode(vo.getMainStatus()));

        // 根据订单状态启停轮询
        switch (vo.getMainStatus()) {
            // Main status 2 with sub-status 210 or 220 starts polling; 300 or 400 also stops the
            // wait timer. Any other sub-status leaves both timers as they are.
            case 2:
                int childStatus = vo.getSubStatus();
                if (childStatus == 210 || childStatus == 220) {
                    startOrderPolling(); // 轮询订单
                } else if (childStatus == 300 || childStatus == 400) {
                    startOrderPolling();
                    stopWaitTimer(); //停止定时
                }
                break;
            // Main statuses 3, 4 and 5 stop both timers, so no more driver events or waiting
            // bubbles follow.
            case 3:
            case 4:
            case 5:
                stopOrderPolling();
                stopWaitTimer(); // 停止定时
                break;
            default:
                break;
        }
        // 设置marker和路线
        LocationVO origin = new LocationVO(vo.getOrigin(), vo.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO dest = new LocationVO(vo.getDest(), vo.getDestAddress(), LocationVO.LocationVOType.DEST);
        // Route choice, for example: main 5, or sub 200, 210 or 220, uses
        // postLocationPairAndRefreshThree. Main 3 or 4 with trace points uses the Four variant
        // with the trace. Everything else, such as main 4, sub 400 and an empty trace, uses the
        // Two variant.
        if (vo.getMainStatus() != 5 && vo.getSubStatus() != 200
                && vo.getSubStatus() != 210 && vo.getSubStatus() != 220) {
            if (!TextUtils.isEmpty(vo.getTracePoints()) && (vo.getMainStatus() == 3 || vo.getMainStatus() == 4)) {
                mapPresenter.postLocationPairAndRefreshFour(origin, dest, vo.getTracePoints());
            } else {
                mapPresenter.postLocationPairAndRefreshTwo(origin, dest);
            }
        } else {
            mapPresenter.postLocationPairAndRefreshThree(origin, dest);
        }

        // With main status 3 the coupon chosen on the map overrides the order's coupon; resetMap
        // clears it, so the order's couponUuid applies again on the next refresh.
        if (vo.getMainStatus() == 3) {
            couponUuid = vo.getCouponUuid();
            if (mapPresenter.getCoupon() != null) {
                couponUuid = mapPresenter.getCoupon().getUuid();
            }
            view.showCoupon(mapPresenter.getCoupon());
        }
    }

    /**
     * The server message is ignored; the order is refreshed before the fixed pay_success text is
     * shown.
     */
    private void onPaySuccess(String message) {
        refreshOrder();
        view.showError(R.string.pay_success);
    }

    private void onPoliceSuccess(String message) {
        view.showError(R.string.call_police_success);
    }

    private void onWechatInfo(WechatEntity w) {
        view.showWechat(w);
    } // 微信支付

    /**
     * Same handling as onPaySuccess; used for the result of requestPayment.
     */
    private void onRechargeSuccess(String message) {
        refreshOrder();
        view.showError(R.string.pay_success);
    }

    private void showTagList(List<TagVO> tagVOs) {
        view.showTags(tagVOs);
    }

    private void showAdList(List<AdFixedVO> adFixedEntities) {
        view.showAds(adFixedEntities);
    }

    public List<Integer> getPayChannels() {
        // Reads the stored "payBean" object from preferences and returns its channel list.
        return configStore.getObject("payBean", ConfigValueEntity.PayBean.class).getChannel();
    }

    public boolean isPrivacyNumberEnabled() {
        return configStore.getBoolean("isPrivacyNumber", false);
    }

    // 是否第一次展示隐私
    public boolean isPrivateNumberFirst() {
        // Defaults to true until showPrivateNumberHint stores false, so the hint is shown once per
        // stored preference.
        return configStore.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    public void showPrivateNumberHint() {
        configStore.put("LaunchActivity#PRIVATE_NUMBER_FIRST", Boolean.FALSE);
    }

    /**
     * Returns early while a timer is running, so repeated 201 events during sub-status 220 do not
     * stack timers. The interval's first tick (0) fires at once.
     */
    private void startWaitTimer(CarVO carVO) { // 每秒计时司机等待时间
        if (waitTimerSubscription != null && !waitTimerSubscription.isUnsubscribed()) {
            return;
        }
        this.car = carVO;
        waitTimerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS).compose(RxSchedulers.applySchedulers())
                .subscribe(p -> onPollTick(p), common.util.log.Logger::error);
        subscriptions.add(waitTimerSubscription);
    }

    private void stopWaitTimer() { // 停止定时
        if (waitTimerSubscription != null && !waitTimerSubscription.isUnsubscribed()) {
            waitTimerSubscription.unsubscribe();
        }
    }

    private void startOrderPolling() { // 启动订单轮询
        // Stopping first ensures only one poll runs; each call restarts the 15-second schedule
        // with an immediate first tick.
        stopOrderPolling(); // 停止订单轮询
        orderPollSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS).compose(RxSchedulers.applySchedulers())
                .subscribe(tick -> postDriverEvent(tick), common.util.log.Logger::error);
        subscriptions.add(orderPollSubscription);
    }


    private void onPollTick(Long tick) {
        // Example: waitTime starts at 0, so tick 0 fetches; it reaches 60 after 60 ticks and
        // fetches again. If the server answers 125, the next fetch happens when the local count
        // reaches 180. The fetch is asynchronous, so the bubble on that tick still shows the local
        // count.
        if (tick == 0 || waitTime % 60 == 0) {// 刚开始或者每分钟请求一次后台，更新时间与费用
            waitRepository.fetchWaitInfo(orderUuid).compose(RxSchedulers.applySchedulers())
                    .subscribe(entity -> updateWaitFromEntity(entity), common.util.log.Logger::error);
        }
        mapPresenter.showWaitingTimeAndMoneyBubble(car, waitTime, waitFare);
        // waitTime is not reset when the timer stops; a restarted timer continues from the old
        // count until its tick-0 fetch overwrites it.
        waitTime++;
    }

    /**
     * The tick value is unused; every 15 seconds it only asks the listener for fresh driver data,
     * and nothing is sent while no driver is assigned.
     */
    private void postDriverEvent(Long tick) {
        if (driverUuid != null) { // 更新司机信息
            EventBus.getDefault().post(new ExtendedMessage(301, driverUuid));
        }
    }

    /**
     * Both local values are overwritten, so the per-second counter continues from the server's
     * count.
     */
    private void updateWaitFromEntity(WaitEntity wait) { // 更新等待时长
        waitFare = WaitVO.createFrom(wait).getWaitFare();
        waitTime = WaitVO.createFrom(wait).getWaitTime();
    }

    private void stopOrderPolling() { // 停止订单轮询
        if (orderPollSubscription != null && !orderPollSubscription.isUnsubscribed()) {
            orderPollSubscription.unsubscribe();
        }
    }

    /**
     * Shows the reply from payOrder through the view's second message method.
     */
    private void showMessage(String message) {
        view.showMessage2(message);
    }

    /**
     * The result string is not passed on.
     */
    private void showRatingResult(int score, String c, String d, String result) {
        view.showPayResult(score, c, d);
    }

    /**
     * Only RequestError is handled here. Codes 30001 and 30002 refresh the order and show the
     * message. 9000 shows the message and returns; it is the only branch that skips
     * queryCancelResult. 9001 refreshes silently. Other codes get the generic network error.
     * handleConfirmError follows the same rules; handleCallError also reports other errors.
     */
    private void handleOrderStatusError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            if (error.getErrCode() == 30001 || error.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(e.getMessage());
            } else if (error.getErrCode() == 9000) {
                view.showMessage(error.getMessage());
                return;
            } else if (error.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
            queryCancelResult();
        }
    }

    private void handleCallError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            if (error.getErrCode() == 30001 || error.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(e.getMessage());
            } else if (error.getErrCode() == 9000) {
                view.showMessage(error.getMessage());
                return;
            } else if (error.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
            queryCancelResult();
        } else {
            handleError(e, R.string.network_error, view);
        }

    }

    private void handleDefaultError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Codes 10001 and 10002 only open the coupon dialog, with no message.
     */
    private void handleFetchError(Throwable e) {

        // Any other error, including other RequestError codes, gets the generic network error.
        if (e instanceof RequestError && (((RequestError) e).getErrCode() == 10001 || ((RequestError) e).getErrCode() == 10002)) {
            view.showCouponDialog();
        } else {
            handleError(e, R.string.network_error, view);
        }

    }

    private void handleConfirmError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            if (error.getErrCode() == 30001 || error.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(e.getMessage());
            } else if (error.getErrCode() == 9000) {
                view.showMessage(error.getMessage());
                return;
            } else if (error.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
            queryCancelResult();
        }

    }

    /**
     * Falls back to the normal dialling choice from callDriver after the private-number request
     * fails, using the same subStatus range; the error is logged first.
     */
    private void handlePhoneError(Throwable e) {
        common.util.log.Logger.error(e);
        if (subStatus > 100 && subStatus <= 500) {
            PhoneUtils.call(((Fragment) view).getContext(), driver.getMobile());
        } else {
            // 平台联系我们的号码
            CallUtils.dial(((Fragment) view).getContext(), TextUtils.isEmpty(getServicePhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getServicePhone());
        }
    }

    private void handleNetworkError(Throwable e) {
        handleError(e, R.string.network_error, view);
    } // 网络错误

    /**
     * Used only for refreshOrder failures, so a failed reload shows the order-not-found text
     * instead of the generic network error.
     */
    private void handleCurrentOrderError(Throwable e) {
        handleError(e, R.string.current_order_not_found_error, view);
    }

    private void queryPayResult() {
        // Requests the H5 page for the order, and both the result and any error go only to the
        // logger.
        orderService.getH5Page(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(common.util.log.Logger::error, common.util.log.Logger::error);
    }

    private void queryCancelResult() {
        // Run after most RequestError branches and on PayEvent type 3; like queryPayResult, its
        // outcome only reaches the logger.
        orderService.getUserAgreement(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(common.util.log.Logger::error, common.util.log.Logger::error);
    }

    /**
     * Every show and hide helper below calls view.setLoading(false) or view.dismiss(); they differ
     * only in which request they bracket.
     */
    private void showCancelLoading() {
        view.setLoading(false);
    }

    private void hideCancelLoading() {
        view.dismiss();
    }

    private void showLoadingForPay() {
        view.setLoading(false);
    }

    private void hideLoadingForPay() {
        view.dismiss();
    }

    private void showLoadingForPhone() {
        view.setLoading(false);
    }

    private void showLoadingForPolice() {
        view.setLoading(false);
    }

    private void hideLoadingForPhone() {
        view.dismiss();
    }

    private void hideLoadingForPolice() {
        view.dismiss();
    }

    //微信
    private void showLoadingForCallback() {
        view.setLoading(false);
    }

    private void hideLoadingForCallback() {
        view.dismiss();
    }

    private void hideTagLoading() {
        view.dismiss();
    }

    private void showTagLoading() {
        view.setLoading(false);
    }

    /**
     * Closing the dialog also reloads the order, since 103 and 104 socket messages announce a
     * change to it.
     */
    private void onConfirmDialog(ConfirmDialog dialog) {
        dialog.dismiss();
        refreshOrder();
    }


    public void resetMap() {
        // Clearing the map coupon makes the next main-status-3 applyOrder fall back to the order's
        // own couponUuid.
        mapPresenter.setCoupon(null);
    }

    public void requestPayment() {
        // Shares the police loading helpers; success refreshes the order and shows pay_success,
        // and coupon error codes open the coupon dialog through handleFetchError.
        payRepository.getNoticeDetail(orderUuid).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoadingForPolice()).doAfterTerminate(() -> hideLoadingForPolice())
                .subscribe(s -> onRechargeSuccess(s), e -> handleFetchError(e));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Runs on the main thread; type 1 checks the pay result, type 3 the cancel result, and
        // every other type is ignored.
        switch (event.type) {
            case 1:
                queryPayResult();
                break;
            case 3:
                queryCancelResult();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage event) {
        // Runs on the main thread, and only once registerEventBus has been called.
        switch (event.type) {
            case 201: {
                // 201 携带司机位置
                CarVO carVO = car = new CarVO((LatLng) event.content, ServiceType.TAXI, driverUuid);
                if (subStatus == 210) {
                    mapPresenter.showRouteDistanceAndTimeBubble(carVO);
                }
                // Sub-status 220 starts the wait timer on the first location; later events only
                // refresh car, which the running timer reads.
                if (subStatus == 220) {
                    startWaitTimer(car);
                }
                if (subStatus == 300 || subStatus == 400) {
                    mapPresenter.showCarWithoutBubble(car);
                }
                break;
            }
            // A 102 message only reloads the order; applyOrder then decides timers and route from
            // the new status.
            case 102:
                refreshOrder();
                break;
            case 103:
            case 104: {
                // For 103 and 104 both content and extra must be strings, used as the dialog title
                // and body; confirming dismisses it and refreshes the order.
                ConfirmDialog dialog = new ConfirmDialog(((Fragment) view).getContext());
                dialog.setSingleButton();
                dialog.setTitle((String) event.content);
                dialog.setContent((String) event.extra);
                dialog.setConfirm(((Fragment) view).getString(R.string.confirm), d -> onConfirmDialog(d));
                dialog.show();
                break;
            }
            default:
                break;
        }
    }
}
