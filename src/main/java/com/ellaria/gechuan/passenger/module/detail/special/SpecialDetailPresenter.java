/*
 * Drives the special-car trip detail screen: it fetches the order, pushes its status, driver,
 * route and coupon to the DetailView and the map bubble publisher, and reacts to EventBus
 * messages. resume() loads the current passenger and refreshes the order. applyOrder then uses the
 * main and sub status to choose between a 15-second driver-poll timer, a wait-fare fetch or
 * stopping the timers, and to choose which route drawing to request. Socket messages carrying the
 * car position feed the map bubbles and can start a 1-second wait-fare ticker. Fields such as
 * subStatus, driver, driverUuid, couponUuid and totalFare are shared by these callbacks, so
 * calling, paying and polling act on whatever the last order refresh stored.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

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
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.event.SimpleMessage;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.module.vo.WaitVO;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class SpecialDetailPresenter extends BasePresenter implements Resettable {
    /**
     * The view is cast to Fragment (and once to SpecialDetailFragment) for context and strings, so
     * the DetailView passed in must be one.
     */
    private DetailView view;
    private MapBubblePublisher mapPresenter;
    private final HomePresenter orderStatusManager;
    private OrderRepositoryImpl orderRepo;
    private FlightModel tagRepo;
    private final MapManager locationRepo;
    private final NoticeRepository walletRepo;
    /**
     * Package-private so SpecialDetailPresenterMembersInjector can assign it after construction;
     * every prefs-reading method needs that injection to have run first.
     */
    PreferenceHelper prefs;
    private PassengerRepositoryImpl passengerInfoRepo;
    private final ConfigRepository configRepo;
    /**
     * Set through setOrderUuid; every order, wait, payment and safety request below is keyed on
     * it.
     */
    private String orderUuid;
    private String driverUuid;
    /**
     * Only assigned while the order's main status is 3, so payment calls made earlier pass null.
     */
    private String couponUuid;

    /**
     * Seconds shown in the waiting bubble: the 1-second ticker adds one per tick, and server wait
     * info overwrites it.
     */
    private int waitSeconds = 0;
    private double waitFare = 0;
    /**
     * Last known fare, taken from the wait-fare response or from a socket payload; a null or zero
     * payload leaves it unchanged.
     */
    private double totalFare = 0;

    /**
     * Handle of the 15-second driver poll, kept so the poll can be stopped or replaced.
     */
    private Subscription refreshSubscription;
    private ServiceType serviceType;
    private DriverVO driver;
    /**
     * Handle of the 1-second wait ticker; while it is live, startFarePolling does nothing.
     */
    private Subscription fareSubscription;
    private CarVO car;
    /**
     * Sub status from the latest order refresh; it stays 0 until the first refresh lands.
     */
    private int subStatus;
    private PassengerVO passengerVO;
    private PassengerEntity passenger;

    /**
     * Only stores the collaborators; prefs and the base-class fields are filled afterwards by the
     * members injector.
     */
    public SpecialDetailPresenter(DetailView view,
                                  MapBubblePublisher mapPresenter,
                                  OrderRepositoryImpl orderRepo,
                                  HomePresenter orderStatusManager,
                                  FlightModel tagRepo,
                                  ConfigRepository configRepo,
                                  MapManager locationRepo,
                                  NoticeRepository walletRepo,
                                  PassengerRepositoryImpl passengerInfoRepo) {
        this.view = view;
        this.mapPresenter = mapPresenter;
        this.orderRepo = orderRepo;
        this.orderStatusManager = orderStatusManager;
        this.tagRepo = tagRepo;
        this.configRepo = configRepo;
        this.locationRepo = locationRepo;
        this.walletRepo = walletRepo;
        this.passengerInfoRepo = passengerInfoRepo;
    }

    @Override
    public void pause() {
        super.pause();
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public void resume() {
        // The ExtendedMessage(1) post is gated on the base class's active flag; the passenger load
        // and the order refresh below run on every resume.
        if (active) {
            EventBus.getDefault().post(new ExtendedMessage(1));
        }

        // Runs on the io scheduler alongside refreshOrder, so until it returns, passenger is null
        // and callDriver skips the private-number branch.
        passengerInfoRepo.loadCurrentPassenger()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyPassenger, common.util.log.Logger::error);

        refreshOrder();
    }

    /**
     * A null result keeps the previously loaded passenger.
     */
    public void applyPassenger(PassengerEntity passengerEntity) {
        if (passengerEntity != null) {
            passenger = passengerEntity;
        }
    }

    /**
     * Subscribes onPayEvent and onSocketEvent on the main thread; pair it with unregisterEvents,
     * because EventBus keeps the registered presenter.
     */
    public void registerEvents() {
        EventBus.getDefault().register(this);
        checkRealTimeBilling();
    }

    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The resolved address is only logged; nothing is passed to the view.
     */
    public void loadCurrentAddress() {
        subscriptions.add(locationRepo.getLocation()
                .compose(RxSchedulers.applySchedulers())
                .map(AddressVO::createFrom)
                .subscribe(vo -> {
                    common.util.log.Logger.info(vo.getLatlng());

                },common.util.log.Logger::error));

    }

    /**
     * Does nothing until an order refresh has stored a driver and passenger. If the privacy flag
     * is set and the passenger is loaded, it asks for a private number and falls back to
     * callContactFallback on error. Otherwise a sub status in (100, 500] calls the driver
     * directly: 300 dials the driver, while 600 dials the configured service number, or the app's
     * contact string when that is empty.
     */
    public void callDriver() {
        if (passengerVO == null || driver == null) {
            return;
        }

        if (isPrivacyNumber() && passenger != null) {
            //如果当前订单是隐私直拨，调用获取全局隐私直拨号
            configRepo.getPrivateNumber(orderUuid, passenger.getMobile())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::callPrivateNumber, this::callContactFallback);
        } else {
            if (subStatus > 100 &&
                    subStatus <= 500) {
                PhoneUtils.call(((Fragment) view).getContext(), driver.getMobile());
            } else {
                CallUtils.dial(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());
            }
        }
    }

    public void saveLaunchFlag() {
        // Writes the key that isPrivateNumberFirst reads with a default of true, so after this
        // call that method returns false.
        prefs.put("LaunchActivity#PRIVATE_NUMBER_FIRST", false);
    }

    public void checkPayment() {
        // On success the order is refreshed and pay_success is shown; errors go to
        // handleLoginError, where codes 10001/10002 open the coupon dialog.
        walletRepo.getNoticeDetail(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showWalletLoading())
                .doAfterTerminate(() -> dismissWalletLoading())
                .subscribe(s -> onWalletSuccess(s), e -> handleLoginError(e));
    }

    /**
     * applyOrder prefers the publisher's coupon, so after clearing it the next main-status-3
     * refresh falls back to the order's own couponUuid.
     */
    public void clearMapRoute() {
        mapPresenter.setCoupon(null);
    }

    public void loadAds() {
        // Passes the remark from orderStatusManager, null and 4 to loadAds, keeps the items
        // ListFilterFunction yields, and emits them as one AdFixedVO list.
        subscriptions.add(tagRepo.loadAds(orderStatusManager.getRemark(), null, 4)
                .flatMapIterable(ListFilterFunction.INSTANCE)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> {
                    showAds(list);
                }, common.util.log.Logger::error));
    }

    public void loadTags() {
        // Expands the recent tags through ListSortFunction and collects them into a single TagVO
        // list; the loading indicator spans the whole request.
        subscriptions.add(tagRepo.loadRecentTags()
                .flatMapIterable(ListSortFunction.INSTANCE)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showTagsLoading())
                .doAfterTerminate(() -> dismissTagsLoading())
                .subscribe(list -> {
                    showTags(list);
                }, e -> handleTagsError(e)));
    }


    public List<Integer> getPayChannels() {
        // Reads the stored "payBean" object and returns its channel list.
        return prefs
                .getObject("payBean", ConfigValueEntity.PayBean.class).getChannel();
    }

    public String getContactPhone() {
        return configRepo.getServiceTel();
    }

    public boolean isPrivateNumberFirst() {
        return prefs.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(SimpleMessage data) {
        // Code 1 loads the H5 page and code 3 loads the user agreement; any other code is ignored.
        switch (data.code) {
            case 1:
                loadH5Page();
                break;
            case 3:
                loadUserAgreement();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage data) {
        // Code 201 carries the car position; 102 refreshes the order; 103 and 104 show a confirm
        // dialog whose OK refreshes the order. Other codes are ignored.
        switch (data.code) {
            case 201:
                // Each 201 message replaces car with the new position and the driverUuid from the
                // last refresh.
                car = new CarVO((LatLng) data.arg1, ServiceType.SPECIAL, driverUuid);

                // The subStatus checks are independent; only one can match because they compare
                // against different values.
                if (subStatus == 210) {
                    mapPresenter.showRouteDistanceAndTimeBubble(car);
                }

                if (subStatus == 220) {
                    // The first 201 message at sub status 220 starts the 1-second ticker; later
                    // ones only move car, which the ticker reads each second.
                    startFarePolling(car);
                }

                if (subStatus == 300 || subStatus == 400) {
                    Double e = (Double) data.arg2;
                    // For example, with totalFare at 35.5, an arg2 of 0.0 or null keeps 35.5,
                    // while 42.0 replaces it.
                    if (e != null && e != 0) {
                        totalFare = e;
                    }
                    mapPresenter.showSpecialRouteBubble(car, totalFare, configRepo.isFeatureEnabled(2));
                }
                break;
            case 102:
                refreshOrder();
                break;
            case 103:
            case 104:
                // Title and message come from arg1 and arg2 as strings.
                ConfirmDialog dialog = new ConfirmDialog(((Fragment) view).getContext());
                dialog.init();
                dialog.setTitle((String) data.arg1);
                dialog.setMessage((String) data.arg2);
                dialog.setPositiveButton(((Fragment) view).getString(R.string.confirm), this::onDialogConfirm);
                dialog.show();
                break;
        }
    }

    public void showCarNo() {
        view.showCarNo(orderUuid);
    }

    public void refreshBubble() {
        mapPresenter.refreshBubble();
    }

    public void checkSensitiveWord(int code, String content, String orderId) {
        // Sends the rating; success forwards code, content and orderId to the view and ignores the
        // response string. A RequestError with code 4001 toasts its message plus the returned
        // data, other RequestErrors produce no output, and any other error is logged.
        subscriptions.add(orderRepo.submitOrderRating(orderUuid, code, content, orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data ->
                {
                    showSensitiveError(code, content, orderId, data);
                },e->{
                    if (e instanceof RequestError){
                        RequestError error = (RequestError) e;
                        if (error.getErrCode() == 4001){
                            ToastUtils.getInstance().show(error.getMessage()+",敏感词："+error.getData());
                        }
                    }else{
                        common.util.log.Logger.error(e);
                    }
                }));
    }

    /*********************************私有方法********************************/
    private void onDialogConfirm(ConfirmDialog confirmDialog) {
        // Dismissing first and then refreshing picks up the order change that caused the dialog.
        confirmDialog.dismiss();
        refreshOrder();
    }

    // 读取专车业务的实时计费配置（结果未使用）
    private void checkRealTimeBilling() {
        // Runs on every registerEvents call.
        for (ConfigValueEntity.HomeBean.ActiveBizBean bean : configRepo.getHomeConfig().getActiveBiz()) {
            if (bean.getBusinessType() == 2) {
                bean.isRealTimeBilling();
            }
        }
    }

    private void refreshOrder() {
        // The cached entry for orderUuid is removed before each fetch; the fetched order goes
        // through OrderVO.createFrom and applyOrder on the main thread, and errors are only
        // logged.
        orderRepo.removeCachedOrder(orderUuid);

        subscriptions.add(orderRepo.fetchOrder(serviceType, orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(vo -> applyOrder(vo),
                        common.util.log.Logger::error));
    }

    private void applyOrder(OrderVO vo) {
        subStatus = vo.getSubStatus();

        orderStatusManager.setRetryCount(subStatus);

        // Posted on every refresh, before any view update.
        EventBus.getDefault().post(new PayloadMessage(308));

        // Driver, passengerVO and driverUuid are replaced only when the order has a driver entity.
        // Without one, driverUuid is cleared but driver and passengerVO keep their earlier values,
        // so sendDriverPoll stops posting while callDriver can still use the old driver.
        if (vo.getDriver() != null && vo.getDriver().getEntity() != null) {
            driverUuid = vo.getDriver().getEntity().getUuid();
            driver = vo.getDriver();
            passengerVO = vo.getPassenger();
        } else {
            driverUuid = null;
        }

        // Publishes the possibly null driverUuid to the map side on every refresh.
        mapPresenter.postMessageEvent(driverUuid);

        //更新标签
        view.showStatus(TripStatus.fromCode(vo.getMainStatus()));

        view.showOrder(vo);

        view.showDriver(vo.getDriver());

        //将订单真实状态传到气泡逻辑中
        mapPresenter.setOrderStatus(TripStatus.fromCode(vo.getMainStatus()));

        // 订单状态判断
        switch (vo.getMainStatus()) {
            // Main status 2 with sub 210/220 starts the driver poll. Sub 300/400 requests the wait
            // fare, whose success restarts that poll, and stops the 1-second ticker. Main 3, 4 or
            // 5 stops both timers; any other combination leaves the timers as they were.
            case 2:
                switch (vo.getSubStatus()) {
                    case 210:
                    case 220:
                        //轮询订单状态
                        startOrderPolling();
                        break;
                    case 300:
                    case 400:
                        //开始查询等待费
                        startWaitPolling();
                        stopFarePolling();
                        break;
                }
                break;
            case 3:
            case 4:
            case 5:
                // 订单完成，取消轮询等待
                stopOrderPolling();
                stopFarePolling();
                break;
        }

        LocationVO origin = new LocationVO(vo.getOrigin(), vo.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO dest = new LocationVO(vo.getDest(), vo.getDestAddress(), LocationVO.LocationVOType.DEST);

        // Main 5, or sub 200/210/220, takes the Three refresh. Otherwise, main 3 or 4 with
        // non-empty trace points draws the trace through Four, and the rest take Two. For example,
        // main 3 with sub 300 and an empty trace takes Two.
        if(vo.getMainStatus()==5
                ||vo.getSubStatus()==200
                ||vo.getSubStatus()==210
                ||vo.getSubStatus()==220){
            mapPresenter.postLocationPairAndRefreshThree(origin, dest);
        }else {
            if (!TextUtils.isEmpty(vo.getTracePoints())
                    && (vo.getMainStatus() == 3 || vo.getMainStatus() == 4)) {
                mapPresenter.postLocationPairAndRefreshFour(origin, dest, vo.getTracePoints());
            } else {
                mapPresenter.postLocationPairAndRefreshTwo(origin, dest);
            }
        }

        // The map publisher's coupon, when set, overrides the order's; the resulting couponUuid is
        // what the payment and status queries send.
        if (vo.getMainStatus() == 3) {
            couponUuid = vo.getCouponUuid();

            if(mapPresenter.getCoupon() !=   null){
                couponUuid = mapPresenter.getCoupon().getUuid();
            }

            view.showCoupon(mapPresenter.getCoupon());

        }
    }

    /**
     * The tick count is ignored; the message with order and driver ids is posted only while a
     * driver is known.
     */
    private void sendDriverPoll(Long aLong) {
        if (driverUuid != null) {
            EventBus.getDefault().post(new ExtendedMessage(302, orderUuid, driverUuid));
        }
    }

    private void startOrderPolling() {
        // Stopping first keeps at most one poll alive; the interval fires at once and then every
        // 15 seconds. It is also added to the base subscriptions, so base cleanup cancels it.
        stopOrderPolling();
        Subscription orderPolling = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::sendDriverPoll, common.util.log.Logger::error);
        refreshSubscription = orderPolling;
        subscriptions.add(orderPolling);
    }

    private void stopOrderPolling() {
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    private void updateWaitFare(Long aLong) {
        // Refetches on the first tick and whenever waitSeconds is a multiple of 60. The fetch is
        // asynchronous, so the bubble keeps counting locally: if the server reports 125, the ticks
        // show 125, 126 and so on, and the tick at 180 refetches.
        if (aLong == 0 || waitSeconds % 60 == 0) {
            orderRepo.fetchWaitInfo(orderUuid)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(w -> applyWaitEntity(w), common.util.log.Logger::error);
        }

        // Uses the car stored by the latest 201 message.
        mapPresenter.showWaitingTimeAndMoneyBubble(car, waitSeconds, waitFare);

        waitSeconds++;
    }

    private void applyWaitEntity(WaitEntity w) {
        // Both values come from the same entity, so wait fare and wait time stay consistent with
        // each other.
        waitFare = WaitVO.createFrom(w).getWaitFare();
        waitSeconds = WaitVO.createFrom(w).getWaitTime();
    }

    private void startFarePolling(CarVO car) {
        // A second call while the ticker is live returns at once, so repeated 201 messages never
        // stack tickers; only stopFarePolling in applyOrder ends it.
        if (fareSubscription != null && !fareSubscription.isUnsubscribed()) return;
        this.car = car;
        Subscription farePolling = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::updateWaitFare, common.util.log.Logger::error);
        fareSubscription = farePolling;
        subscriptions.add(farePolling);
    }

    private void stopFarePolling() {
        if (fareSubscription != null && !fareSubscription.isUnsubscribed()) {
            fareSubscription.unsubscribe();
        }
    }

    private void startWaitPolling() {
        // A single request, not a timer; success stores totalFare and restarts the 15-second
        // driver poll, and failures show the generic network error.
        subscriptions.add(orderRepo.fetchWaitFare(ServiceType.SPECIAL, orderUuid)
                .map(WaitVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(e -> applyWaitVO(e), e -> handleFareError(e)));
    }

    private void applyWaitVO(WaitVO e) {
        totalFare = e.getTotalFare();
        startOrderPolling();
    }

    private void loadUserAgreement() {
        // Both the response and any error are passed to Logger.error; nothing reaches the view.
        configRepo.getUserAgreement(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(common.util.log.Logger::error,
                        common.util.log.Logger::error);
    }

    private void loadH5Page() {
        // Handled like loadUserAgreement: the result is only logged.
        configRepo.getH5Page(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(common.util.log.Logger::error,
                        common.util.log.Logger::error);
    }

    /***********************************界面刷新*****************************/
    private void showAds(List<AdFixedVO> list) {
        view.showAds(list);
    }

    private void showTagsLoading() {
        // Every show/dismiss helper in this section calls setLoading(false) or dismiss() and is
        // attached through doOnSubscribe/doAfterTerminate, so the indicator closes on success and
        // on error.
        view.setLoading(false);
    }

    private void dismissTagsLoading() {
        view.dismiss();
    }

    private void showTags(List<TagVO> list) {
        view.showTags(list);
    }

    private void handleTagsError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void showRouteLoading() {
        view.setLoading(false);
    }

    private void dismissOrderLoading() {
        view.dismiss();
    }

    private void showNotice(String result) {
        view.showNotice(result);
    }

    private void handleNoticeError(Throwable e) {
        // For a RequestError: 30001/30002 refresh the order and show the message; 9000 only shows
        // the message and returns early; 9001 refreshes silently; any other code shows the generic
        // network error. Every branch except 9000 then calls loadUserAgreement. An error that is
        // not a RequestError produces no output.
        if (e instanceof RequestError) {
            RequestError orderError = (RequestError) e;
            if (orderError.getErrCode() == 30001 || orderError.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(e.getMessage());
            } else if (orderError.getErrCode() == 9000) {
                view.showMessage(orderError.getMessage());
                return;
            } else if (orderError.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
            loadUserAgreement();

        }
    }

    private void showCallLoading() {
        view.setLoading(false);
    }

    private void dismissCallLoading() {
        view.dismiss();
    }

    private void onPaySuccess(String result) {
        // Refreshes first so the screen reflects the paid state, then shows pay_success through
        // showError.
        refreshOrder();
        view.showError(R.string.pay_success);
    }

    private void handlePayError(Throwable e) {
        // Follows the same branches as handleNoticeError.
        if (e instanceof RequestError) {
            RequestError orderError = (RequestError) e;
            if (orderError.getErrCode() == 30001 || orderError.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(e.getMessage());
            } else if (orderError.getErrCode() == 9000) {
                view.showMessage(orderError.getMessage());
                return;
            } else if (orderError.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
            loadUserAgreement();

        }
    }

    private void showWechatLoading() {
        view.setLoading(false);
    }

    private void dismissWechat() {
        view.dismiss();
    }

    private void showWechat(WechatEntity s) {
        view.showWechat(s);
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void dismissLoading() {
        view.dismiss();
    }

    private void onCallPoliceSuccess(String s) {
        view.showError(R.string.call_police_success);
    }

    private void handleConfigError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void showWalletLoading() {
        view.setLoading(false);
    }

    private void dismissWalletLoading() {
        view.dismiss();
    }

    private void onWalletSuccess(String s) {
        refreshOrder();
        view.showError(R.string.pay_success);
    }

    private void handleLoginError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            // Codes 10001 and 10002 go to showCouponDialog instead of the generic network message.
            if (error.getErrCode() == 10001 || error.getErrCode() == 10002) {
                view.showCouponDialog();
                return;
            }
        }
        handleError(e, R.string.network_error, view);
    }

    private void handleWalletError(Throwable e) {
        // Follows the same branches as handleNoticeError and is used for the WeChat payment
        // request.
        if (e instanceof RequestError) {
            RequestError orderError = (RequestError) e;
            if (orderError.getErrCode() == 30001 || orderError.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(e.getMessage());
            } else if (orderError.getErrCode() == 9000) {
                view.showMessage(orderError.getMessage());
                return;
            } else if (orderError.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
            loadUserAgreement();
        }
    }

    private void handleFareError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void showSensitiveError(int code, String content, String orderId, String data) {
        // The response data is not passed on; the view receives only the original rating
        // arguments.
        view.showError(code,content,orderId);
    }

    /**************************隐私直拨****************************/

    private void callContactFallback(Throwable err) {
        // The private-number error is dropped, and the choice repeats callDriver's non-private
        // branch; driver is non-null because callDriver checked it.
        if (subStatus > 100 &&
                subStatus <= 500) {
            PhoneUtils.call(((Fragment) view).getContext(), driver.getMobile());
        } else {
            CallUtils.dial(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());
        }
    }

    private void callPrivateNumber(PrivateNumberEntity entity) {
        String number = entity.getPrivacyMobile();
        PhoneUtils.call(((Fragment) view).getContext(), number);
    }

    /**
     * Defaults to false, so without a stored flag callDriver always uses the direct-call path.
     */
    public boolean isPrivacyNumber() {
        return prefs.getBoolean("isPrivacyNumber", false);
    }

    /**************************安全中心*********************************/

    /**
     * 一键报警
     */
    public void loadCallPoliceInfo() {
        // Starts two independent requests. The reverse geocode sends the last location as
        // longitude then latitude and reports call_police_success. The risk-control lookup runs in
        // parallel, and its error is only traced.
        orderRepo
                .reverseGeocode(orderUuid, locationRepo.getLastLocation().getLongitude(), locationRepo.getLastLocation().getLatitude())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> dismissLoading())
                .subscribe(s -> onCallPoliceSuccess(s),
                        e -> handleConfigError(e));

        configRepo.getRiskControl().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> callLimitPhone(entity),
                        e -> common.util.log.Logger.trace()
                );
    }

    /**
     * 优先拨打报警电话，没有时拨打客服电话
     *
     * @param entity
     */
    private void callLimitPhone(LimitEntity entity) {
        String serviceTelphone = entity.getServiceTelphone();
        String alarmTelphone = entity.getAlarmTelphone();
        // TextUtils.isEmpty treats a null or empty alarm number the same, so either case dials the
        // service number.
        PhoneUtils.call(((SpecialDetailFragment)view).getContext(), !TextUtils.isEmpty(alarmTelphone) ? alarmTelphone : serviceTelphone);
    }

    /**************************准备支付金额************************************/

    public void fetchWechatPay() {
        // Sends the couponUuid from the last main-status-3 refresh; its errors go to
        // handleWalletError.
        subscriptions.add(
                orderRepo
                        .fetchWechatPayInfo(orderUuid, couponUuid)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(() -> showWechatLoading())
                        .doAfterTerminate(() -> dismissWechat())
                        .subscribe(wechatEntity -> showWechat(wechatEntity),
                                e -> handleWalletError(e))
        );
    }

    public void queryPayState() {
        // On success the order is refreshed and pay_success is shown; errors go to handlePayError.
        subscriptions.add(orderRepo.queryPayState(orderUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showCallLoading())
                .doAfterTerminate(() -> dismissCallLoading())
                .subscribe(s -> onPaySuccess(s),
                        e -> handlePayError(e)));
    }

    /****************************公告**********************************************/

    public void checkOrderStatus() {
        // The returned string is passed to the view as the notice; errors go to handleNoticeError.
        subscriptions.add(orderRepo
                .queryStatus(orderUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showRouteLoading())
                .doAfterTerminate(() -> dismissOrderLoading())
                .subscribe(resultEntity -> showNotice(resultEntity),
                        e -> handleNoticeError(e)));
    }


}
