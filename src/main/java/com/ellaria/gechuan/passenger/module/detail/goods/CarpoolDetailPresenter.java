/*
 * Drives the detail screen of one carpool order: it loads the order by orderUuid, turns its close
 * and join codes into an OrderStatus, and from that status picks what the view shows, which events
 * go to the map renderer, and whether a 15-second position poll and a 1-second waiting-time timer
 * run. resume reloads the passenger and then the order. EventBus messages received between
 * registerEvents and unregisterEvents can reload the order, move the driver marker or open a
 * dialog. Payment, rating, cancel, ad and tag requests go through the repositories and send their
 * results to the view. Failures go through shared handlers that often reload the order or the pay
 * state. The fields written by onOrderLoaded and by driver position events are read later by
 * callDriver, the map refresh and the timers, so those methods depend on an order having loaded
 * first.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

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
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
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

import rx.Observable;
import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼车类型的订单详情页面
 */
public class CarpoolDetailPresenter extends BasePresenter implements Resettable, PanelActions {

    /**
     * Passed to every repository call here, so setOrderUuid should run before resume and the
     * request methods.
     */
    private String orderUuid;
    /**
     * Null whenever the last loaded order has no driver; onPollTick posts position requests only
     * while it is non-null, and it is stamped onto each CarVO built from a position event.
     */
    private String driverUuid;
    /**
     * Set only when an order with joinStatus 100 loads, from the order or from the map renderer's
     * coupon; prepareOrder, payOrder and requestCancel send it, so it stays null until then.
     */
    private String couponUuid;

    private final PassengerRepositoryImpl accountRepo;
    private final CarpoolRepository orderRepo;
    private final OrderRepositoryImpl orderActionRepo;
    private final MapBubblePublisher mapRenderer;
    private final ConfigRepository privateNumberRepo;
    private final HomePresenter globalStore;
    private final FlightModel adRepo;
    private final GoodsDetailView view;
    private final PreferenceHelper prefs;

    /**
     * Null until the first onOrderLoaded; refreshMapForStatus and the position branch of
     * onSocketEvent switch on it, and a switch on a null enum throws NullPointerException.
     */
    private OrderStatus orderStatus;
    /**
     * Copy of the order's join status; callDriver and dialFallbackPhone dial the driver directly
     * only for values strictly between 100 and 600.
     */
    private int joinStatus;
    /**
     * Waiting time shown in the bubble: replaced by the server value on tracking ticks 0, 60, 120
     * and so on, and raised by one on every tick.
     */
    private int driverWaitTime;
    private CarpoolOrderVO order;
    /**
     * passenger and driver are assigned only when an order with a driver loads, so they keep
     * earlier values when a later order has none; callDriver does nothing while either is null.
     */
    private PassengerVO passenger;
    private DriverVO driver;
    /**
     * Last driver position from a 201 socket event; it stays null until one arrives, and
     * onOrderLoaded passes it to the map as it is.
     */
    private LatLng currentLatLng;
    private CarVO car;
    /**
     * Keeps the last non-null passenger given to onPassengerLoaded; its mobile number is needed
     * for the private-number lookup in callDriver.
     */
    private PassengerEntity passengerEntity;

    /**
     * pollSubscription is replaced on each startPolling and ended by stopPolling;
     * trackSubscription is started only from a position event in ARRIVE status and is not
     * restarted while running.
     */
    private Subscription pollSubscription;
    private Subscription trackSubscription;

    public CarpoolDetailPresenter(GoodsDetailView view, PassengerRepositoryImpl accountRepo,
                                  CarpoolRepository orderRepo, MapBubblePublisher mapPositionRenderer,
                                  OrderRepositoryImpl orderActionRepo, ConfigRepository privateNumberRepo, FlightModel adRepo,
                                  HomePresenter globalStore, PreferenceHelper prefs, MapManager locationRepository) {
        this.accountRepo = accountRepo;
        this.orderRepo = orderRepo;
        this.mapRenderer = mapPositionRenderer;
        this.orderActionRepo = orderActionRepo;
        this.privateNumberRepo = privateNumberRepo;
        this.adRepo = adRepo;
        this.globalStore = globalStore;
        this.view = view;
        this.prefs = prefs;
    }

    /**
     * 设置订单id
     */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }


    /**
     * 切换业务类型
     *
     */
    public void onServiceTypeChanged(ServiceType serviceType) {
    }

    /**
     * 用户信息刷新
     *
     */
    public void onPassengerLoaded(PassengerEntity passengerEntity) {
        // A null entity is ignored, so a passenger loaded earlier stays usable for callDriver.
        if (passengerEntity != null) {
            this.passengerEntity = passengerEntity;
        }
    }

    /**
     * 订单加载完成后，按订单状态更新轮询、页面和地图
     */
    public void onOrderLoaded(CarpoolOrderVO order) {
        // Broadcasts event 3016 with the order's main join status to other EventBus subscribers
        // before this presenter's own state is updated.
        EventBus.getDefault().post(new PayloadMessage(3016, order.getMainJoinStatus()));
        joinStatus = order.getJoinStatus();
        this.order = order;

        // When the order has no driver, only driverUuid is cleared; driver and passenger keep
        // their previous values.
        if (order.getDriver() != null) {
            driverUuid = order.getDriver().getUuid();
            driver = order.getDriver();
            passenger = order.getPassenger();
        } else {
            driverUuid = null;
        }
        mapRenderer.postMessageEvent(driverUuid);
        orderStatus = OrderStatus.fromCodes(order.getCloseStatus(), order.getJoinStatus());

        // PICK and ON_GOING stop the waiting-time timer and then fall through into startPolling,
        // which is why they have no break. COME_OVER and ARRIVE start polling without touching the
        // timer. Every other status stops both.
        switch (orderStatus) {
            case PICK:
            case ON_GOING:
                stopTracking();
                // 继续开启轮询
            case COME_OVER:
            case ARRIVE:
                // 定时拉取司机位置
                startPolling();
                break;
            default:
                stopTracking();
                stopPolling();
                break;
        }
        // 更新订单状态
        view.showOrderStatus(orderStatus);
        // 显示订单信息
        view.showCarpoolOrder(order);
        // 显示司机信息
        view.showDriver(order.getDriver());

        LocationVO originLocation = new LocationVO(order.getOriginLatLng(), order.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO destLocation = new LocationVO(order.getDestLatLng(), order.getDestAddress(), LocationVO.LocationVOType.DEST);
        // PAYING, ARRANGED, APPOINTMENT and SET_OUT share the three-point origin/destination
        // refresh, and SET_OUT also sends the carpool info. ARRIVE, PICK and ON_GOING pass
        // currentLatLng, which may still be null. COMPLETED and EVALUATE add the trace points.
        // Unlisted statuses use the two-point refresh.
        switch (orderStatus) {
            case PAYING:
            case ARRANGED:
            case APPOINTMENT:


                mapRenderer.postLocationPairAndRefreshThree(originLocation, destLocation);
                break;

            case CANCELED:
                mapRenderer.postLocationPairAndRefreshOne(originLocation, destLocation);
                break;

            case SET_OUT:

                mapRenderer.postLocationPairAndRefreshThree(originLocation, destLocation);
                mapRenderer.postCarpoolInfoEvent(order);
                break;
            case ARRIVE:

                mapRenderer.postLocationEvent(originLocation, currentLatLng);
                break;
            case COME_OVER:
                mapRenderer.postCarpoolCancelEvent(order);
                break;
            case PICK:

                mapRenderer.postCarpoolStartEvent(order, currentLatLng);
                break;
            case ON_GOING:

                mapRenderer.postCarpoolMoveEvent(order, currentLatLng);
                break;
            case COMPLETED:
            case EVALUATE:
                mapRenderer.postLocationPairAndRefreshFour(originLocation, destLocation, order.getTracePoints());
                break;
            default:
                mapRenderer.postLocationPairAndRefreshTwo(originLocation, destLocation);
                break;
        }

        // joinStatus 为 100 时更新优惠券
        if (order.getJoinStatus() == 100) {
            couponUuid = order.getCouponUuid();
            // The renderer's coupon, when present, replaces the order's coupon id; the view is
            // always given the renderer's coupon, which may be null.
            if (mapRenderer.getCoupon() != null) {
                couponUuid = mapRenderer.getCoupon().getUuid();
            }
            view.showCoupon(mapRenderer.getCoupon());
        }
    }

    /**
     * 刷新当前拼车订单
     */
    private void refreshOrder() {
        // Converts the fetched entity to a CarpoolOrderVO and hands it to onOrderLoaded on the
        // main thread; a failure shows the order-not-found message. It runs on resume, after
        // cancel or payment success, for some error codes and for socket events 102, 103 and 104.
        subscriptions.add(orderRepo.queryOrder(orderUuid)
                .map(CarpoolOrderVO::createFrom)
                .compose(RxSchedulers.mainThread())
                .subscribe(this::onOrderLoaded, e -> handleOrderFetchError(e)));
    }

    /**
     * 根据订单实体来刷新计时器
     */
    private void updateDriverWaitTime(CarpoolOrderEntity entity) {
        // Overwrites the locally counted wait time with the server value; later tracking ticks
        // count up from there.
        driverWaitTime = entity.getDriverWaitTime();
    }

    @Override
    public void resume() {
        // active comes from BasePresenter; event 1 is posted only when it is set.
        if (active) {
            EventBus.getDefault().post(new ExtendedMessage(1));
        }
        // The passenger load and the order refresh run at the same time, so passengerEntity may
        // still be unset when the order arrives.
        accountRepo.loadCurrentPassenger().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPassengerLoaded, common.util.log.Logger::error);

        // 刷新当前订单
        refreshOrder();
    }

    /**
     * 提交评论和得分
     */
    public void submitPayment(int payChannel, String invoice, String score) {
        subscriptions.add(orderActionRepo.submitOrderRating(orderUuid, payChannel, invoice, score)
                .compose(RxSchedulers.mainThread())
                .subscribe(result -> {
                    onPayResult(payChannel, invoice, score, result);
                }, e -> {
                    // Code 4001 is shown with the rejected words from getData(). Any other
                    // RequestError shows the generic network error, and other throwables go to the
                    // generic handler.
                    if (e instanceof RequestError) {
                        RequestError error = (RequestError) e;
                        if (error.getErrCode() == 4001) {
                            ToastUtils.getInstance().show(error.getMessage() + "," + "敏感词：" + error.getData());
                        } else {
                            handleError(e, R.string.network_error, view);
                        }
                        return;
                    }
                    common.util.log.Logger.error(e);
                }));
    }

    private void onPayResult(int payChannel, String coupon, String score, String result) {
        view.showCancelInfo(payChannel, coupon, score);
    }

    public void callDriver() {
        // Nothing happens until an order with a driver has loaded, since passenger and driver are
        // set only then.
        if (passenger == null || driver == null) {
            return;
        }
        if (isPrivacyNumber() && passengerEntity != null) {
            // passengerEntity is set by onPassengerLoaded; until then the else branch dials. If the
            // private-number lookup fails, dialFallbackPhone uses the same rules as the else branch.
            privateNumberRepo.getPrivateNumber(orderUuid, passengerEntity.getMobile())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(entity -> dialPrivateNumber(entity), e -> dialFallbackPhone(e));
        } else {
            // Example: joinStatus 200 dials the driver's mobile. 100 or 600 calls the service
            // line, falling back to the app_config_contact_us_phone string when the configured
            // service number is empty.
            if (joinStatus > 100 && joinStatus < 600) {
                // The cast requires the GoodsDetailView to be a Fragment; any other view type
                // throws ClassCastException here.
                PhoneUtils.dial(((Fragment) view).getContext(), driver.getMobile());
            } else {
                CallUtils.call(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());
            }
        }

    }

    public void registerEvents() {
        // EventBus throws if the same object is registered twice, so each registerEvents needs a
        // matching unregisterEvents before it is called again.
        EventBus.getDefault().register(this);
    }

    public void cancelOrder() {
        // Sends the fixed reason text with the request; on success the order is reloaded, so the
        // new status drives the page.
        subscriptions.add(orderRepo.queryOrderStatus(orderUuid, "取消订单")
                .compose(RxSchedulers.mainThread())
                .subscribe(s -> onCancelOrderSuccess(s), e -> handleCancelError(e)));
    }

    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    public void disablePrivateNumberFirst() {
        // Writes false under the key isPrivateNumberFirst reads; that read returns true until this
        // has run.
        prefs.put("LaunchActivity#PRIVATE_NUMBER_FIRST", Boolean.FALSE);
    }

    public void openOrderDetail() {
        view.showPrice(orderUuid);
    }

    public void onPause() {

    }

    /**
     * 根据订单状态刷新地图
     */
    public void refreshMapForStatus() {
        // COME_OVER, ARRIVE and ON_GOING redraw the carpool with the last driver position and
        // current status; any other status only refreshes the bubble.
        switch (orderStatus) {
            case COME_OVER:
            case ARRIVE:
            case ON_GOING:
                mapRenderer.postCarpoolCompleteEvent(order, currentLatLng, orderStatus);
                break;
            default:
                mapRenderer.refreshBubble();
                break;
        }
    }

    /**
     * 加载广告位
     */
    public void loadAds() {
        // Passes the remark from the shared HomePresenter, null and 4. Each emitted list is
        // flattened by the identity function and mapped to AdFixedVO, and toList gathers the items
        // into one list, emitted once the source completes.
        subscriptions.add(adRepo.loadAds(globalStore.getRemark(), null, 4)
                .flatMapIterable(ListIdentityFunc.INSTANCE)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxSchedulers.mainThread())
                .subscribe(view::showAds, common.util.log.Logger::error));
    }

    /**
     * 加载订单信息
     */
    public void prepareOrder() {
        // The loading call runs on subscribe, and view.dismiss runs after either success or error.
        subscriptions.add(orderActionRepo.queryStatus(orderUuid, couponUuid)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> showLoadingAfterPrepare())
                .doAfterTerminate(() -> view.dismiss())
                .subscribe(result -> view.showError(result), e -> handlePrepareError(e)));
    }

    /**
     * 拉取标签
     */
    public void loadTags() {
        subscriptions.add(adRepo.loadRecentTags()
                .flatMapIterable(ListIdentityFuncAlt.INSTANCE)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> showLoadingAfterTags())
                .doAfterTerminate(() -> view.dismiss())
                .subscribe(view::showTags, e -> onNetworkError(e)));
    }

    public void payOrder() {
        // On success the order is reloaded and pay_success is shown. A RequestError goes to
        // handleRequestError; other errors show the network error and refresh the pay state.
        subscriptions.add(orderActionRepo.queryPayState(orderUuid, couponUuid)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> showLoadingAfterPay())
                .doAfterTerminate(() -> view.dismiss())
                .subscribe(result -> onPaySuccess(result), e -> handlePayError(e)));
    }


    public List<Integer> getPayChannels() {
        // The channel list comes from the PayBean stored under payBean in preferences.
        ConfigValueEntity.PayBean payBean = prefs.get("payBean", ConfigValueEntity.PayBean.class);
        return payBean.getChannel();
    }


    public void requestCancel() {
        // Fetches the WeChat pay info for the order and current coupon and hands the result to
        // view.showWechat.
        subscriptions.add(orderActionRepo.fetchWechatPayInfo(orderUuid, couponUuid)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> showLoadingAfterPayRequest())
                .doAfterTerminate(() -> view.dismiss())
                .subscribe(result -> view.showWechat(result), e -> handleOrderStartError(e)));
    }

    public String getContactPhone() {
        return privateNumberRepo.getServiceTel();
    }

    public boolean isPrivateNumberFirst() {
        return prefs.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    public boolean isPrivacyNumber() {
        return prefs.getBoolean("isPrivacyNumber", false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(SimpleMessage event) {
        // Code 1 requests the H5 page for the order and code 3 requests the user agreement; both
        // results are only logged, and any other code is ignored.
        switch (event.code) {
            case 1:
                onPayCompleted();
                break;
            case 3:
                refreshPayState();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage event) {
        switch (event.code) {
            case 201:
                // 司机位置变化
                if (event.arg1 == null) {
                    return;
                }

                currentLatLng = (LatLng) event.arg1;
                // car is rebuilt on every position event, so the waiting-time bubble drawn by
                // onTrackTick follows the latest position.
                car = new CarVO(currentLatLng, ServiceType.CARPOOL, driverUuid);

                // PICK and COME_OVER redraw the arrival and car bubble. ARRIVE starts the waiting
                // timer once. ON_GOING moves the trip and its bubble. Other statuses only record
                // the position.
                switch (orderStatus) {
                    case PICK:
                    case COME_OVER:
                        mapRenderer.postCarpoolArrivalEvent(order, currentLatLng, orderStatus);
                        mapRenderer.showCarBubbleHidden(car, orderStatus);
                        break;
                    case ARRIVE:
                        mapRenderer.showCarBubbleHidden(car, orderStatus);

                        startTracking(car);
                        break;
                    case ON_GOING:
                        //行程中
                        mapRenderer.postCarpoolPositionEvent(order, currentLatLng);
                        mapRenderer.showOngoingBubble(order, car);
                        break;
                    default:
                        break;
                }
                break;
            case 103:
            case 104:
                // Events 103 and 104 carry the title in arg1 and the message in arg2 as Strings;
                // confirming dismisses the dialog and reloads the order.
                final ConfirmDialog confirmDialog = new ConfirmDialog(((Fragment) view).getContext());
                confirmDialog.build();
                confirmDialog.setTitle((String) event.arg1);
                confirmDialog.setMessage((String) event.arg2);
                confirmDialog.setPositiveButton(((Fragment) view).getString(R.string.confirm), cmd -> onConfirmDialog(cmd));
                confirmDialog.show();
                break;
            case 102:
                refreshOrder();
                break;
            default:
                break;
        }
    }

    private void onConfirmDialog(ConfirmDialog cmd) {
        cmd.dismiss();
        refreshOrder();
    }

    private void onCancelOrderSuccess(String orderUuid) {
        refreshOrder();
    }

    /**
     * 开启轮询
     */
    private void startPolling() {
        // Stopping first keeps a single interval when onOrderLoaded runs repeatedly in a polling
        // status; the first tick fires at once, then every 15 seconds.
        stopPolling();
        pollSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Long>mainThread())
                .subscribe(refreshCount -> onPollTick(refreshCount), common.util.log.Logger::error);
        subscriptions.add(pollSubscription);
    }

    private void stopPolling() {
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    /**
     * 开启轮询
     */
    private void startTracking(CarVO car) {
        // 如果轨迹已经初始化了，不用继续再初始化一次
        if (trackSubscription != null && !trackSubscription.isUnsubscribed()) {
            return;
        }
        this.car = car;
        // Ticks start at 0 and come once a second; each tick adds one to driverWaitTime.
        trackSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Long>mainThread())
                .subscribe(count -> onTrackTick(count), common.util.log.Logger::error);
        subscriptions.add(trackSubscription);
    }

    private void stopTracking() {
        if (trackSubscription != null && !trackSubscription.isUnsubscribed()) {
            trackSubscription.unsubscribe();
        }
    }

    private void onPollTick(Long refreshCount) {
        // Each tick posts event 301 with the driver id; without a driver nothing is posted.
        if (driverUuid != null) {
            EventBus.getDefault().post(new ExtendedMessage(301, driverUuid));
        }
    }

    private void onTrackTick(Long count) {
        // Example: counts 0, 60 and 120 each start a server query, and every tick still adds one.
        // The query answers asynchronously, so the bubble on that same tick still shows the local
        // count.
        if (count == 0 || count % 60 == 0) {
            // 60秒刷新一次，或者初次进入的时候刷新一次
            orderRepo.queryOrder(orderUuid)
                    .compose(RxSchedulers.mainThread())
                    .subscribe(entity -> updateDriverWaitTime(entity), common.util.log.Logger::error);
        }
        // Shows the value before it is raised; on tick 0 that is whatever driverWaitTime held
        // before, since the first query has not answered yet.
        mapRenderer.showWaitingTimeBubble(car, driverWaitTime, 0.0);
        driverWaitTime++;
    }

    private void onPayCompleted() {
        privateNumberRepo.getH5Page(orderUuid)
                .compose(RxSchedulers.mainThread())
                .subscribe(common.util.log.Logger::error, common.util.log.Logger::error);
    }

    private void refreshPayState() {
        privateNumberRepo.getUserAgreement(orderUuid)
                .compose(RxSchedulers.mainThread())
                .subscribe(common.util.log.Logger::error, common.util.log.Logger::error);
    }

    private void onPaySuccess(String result) {
        refreshOrder();
        view.showError(R.string.pay_success);
    }

    private void dialPrivateNumber(PrivateNumberEntity entity) {
        // Dials the privacy number returned by the lookup rather than the driver's own mobile.
        PhoneUtils.dial(((Fragment) view).getContext(), entity.getPrivacyMobile());
    }

    private void dialFallbackPhone(Throwable e) {
        if (joinStatus > 100 && joinStatus < 600) {
            PhoneUtils.dial(((Fragment) view).getContext(), driver.getMobile());
        } else {
            CallUtils.call(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());
        }


    }

    private void onNetworkError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void handleCancelError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void handleOrderFetchError(Throwable e) {
        handleError(e, R.string.current_order_not_found_error, view);
    }

    private void showLoadingAfterPrepare() {
        view.setLoading(false);
    }

    private void showLoadingAfterTags() {
        view.setLoading(false);
    }

    private void showLoadingAfterPay() {
        view.setLoading(false);
    }

    private void showLoadingAfterPayRequest() {
        view.setLoading(false);
    }

    private void handlePrepareError(Throwable e) {
        if (e instanceof RequestError) {
            handleRequestError((RequestError) e);
        }
    }

    private void handlePayError(Throwable e) {
        if (e instanceof RequestError) {
            handleRequestError((RequestError) e);
        } else {
            handleError(e, R.string.network_error, view);
            refreshPayState();
        }
    }

    private void handleOrderStartError(Throwable e) {
        if (e instanceof RequestError) {
            handleRequestError((RequestError) e);
        }
    }

    /**
     * 支付相关请求失败时按错误码处理，之后刷新支付状态
     */
    private void handleRequestError(RequestError e) {
        // Example: 30001 or 30002 reloads the order, shows the message and refreshes the pay
        // state. 9000 only shows the message and returns before the pay-state refresh. 9001
        // reloads the order, then refreshes the pay state. Any other code shows the network error,
        // then refreshes the pay state.
        if (e.getErrCode() == 30001 || e.getErrCode() == 30002) {
            refreshOrder();
            view.showMessage(e.getMessage());
        } else {
            if (e.getErrCode() == 9000) {
                view.showMessage(e.getMessage());
                return;
            }
            if (e.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
        }
        refreshPayState();
    }
}
