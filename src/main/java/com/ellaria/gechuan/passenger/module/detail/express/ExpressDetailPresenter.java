/*
 * Drives the detail screen of one express order, feeding an ExpressDetailView and a
 * MapBubblePublisher from RxJava requests, two interval timers and EventBus events. refreshOrder
 * is the hub: resume, socket code 102, dialog confirmation, payment success and several payment
 * error paths all re-fetch the order. applyOrder then stores subStatus, driverUuid, driver,
 * passengerInfo and couponUuid, which calling, paying and the socket handler read later.
 * setOrderUuid and setServiceType must run before refreshOrder or resume, because every request is
 * keyed by those fields. The @Subscribe handlers receive events only between registerAndLoadConfig
 * and unregisterEventBus. Many requests join the inherited subscriptions set, while several
 * one-off calls subscribe without it.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressDetailPresenter extends BasePresenter implements Resettable {

    /**
     * Several methods cast this to Fragment, and dialServiceHotline casts it to
     * ExpressDetailFragment, to obtain a Context. The calling and dialog paths therefore need the
     * view to be that fragment, or they throw ClassCastException.
     */
    private ExpressDetailView view;
    /**
     * Filled only by onPassengerInfoLoaded after resume loads it; callDriver takes the
     * private-number route only when this is non-null.
     */
    private PassengerEntity passenger;
    /**
     * Receives route, bubble and status updates, and also holds the coupon that applyOrder prefers
     * over the order's own coupon uuid.
     */
    private MapBubblePublisher mapPresenter;
    private OrderRepositoryImpl orderRepository;
    /**
     * Receives each order's sub-status through setRetryCount and supplies the remark passed to
     * loadAds.
     */
    private final HomePresenter orderStateHolder;
    private FlightModel flightModel;
    private ConfigRepository configRepository;
    private final MapManager locationProvider;
    /**
     * Package-private and not a constructor argument, so ExpressDetailPresenterMembersInjector
     * assigns it after construction; every preference-reading method needs that injection to have
     * run.
     */
    PreferenceHelper preferences;
    private NoticeRepository paymentRepository;
    private PassengerRepositoryImpl passengerInfoSource;

    private String orderUuid;
    private ServiceType serviceType;
    /**
     * Sub-status from the latest applyOrder, 0 before any order loads; callDriver,
     * onPrivacyCallError and the socket code 201 handler branch on it.
     */
    private int subStatus;
    /**
     * Null whenever the latest order has no driver entity, which makes postRefreshEvent skip its
     * post; it is also built into the CarVO created on socket code 201.
     */
    private String driverUuid;
    /**
     * Assigned together with passengerInfo only when the order carries a driver entity; a later
     * load without one leaves both at their earlier values.
     */
    private DriverVO driver;
    private PassengerVO passengerInfo;
    /**
     * Taken from the order when its main status is 3, and replaced by the map publisher's coupon
     * uuid when the publisher has one. payExpressOrder, cancelOrder and requestPayment send it,
     * and it is null if neither assignment has happened.
     */
    private String couponUuid;
    /**
     * Driver position wrapper, rebuilt on each socket code 201 event and drawn on every fare tick.
     */
    private CarVO car;
    /**
     * Seconds of waiting shown in the bubble; onFareTick adds one per tick, and applyWaitInfo
     * overwrites it and waitFare with server values.
     */
    private int waitTime = 0;
    private double waitFare = 0;
    /**
     * Set by fetchTotalFare, replaced by a non-zero fare from socket code 201 in sub-status 300 or
     * 400, and shown in that bubble.
     */
    private double totalFare = 0;
    /**
     * Each timer keeps its own handle, separate from subscriptions, so it can be stopped alone
     * when the order status moves on.
     */
    private Subscription waitTimerSubscription;
    private Subscription fareTickerSubscription;

    /**
     * Stores collaborators only; preferences and the base presenter's injected members come later
     * from ExpressDetailPresenterMembersInjector, which ExpressDetailPresenterFactory runs before
     * handing the instance out.
     */
    public ExpressDetailPresenter(ExpressDetailView view, MapBubblePublisher mapPresenter, OrderRepositoryImpl orderRepository, HomePresenter orderStateHolder, FlightModel flightModel, ConfigRepository configRepository, MapManager locationProvider, NoticeRepository paymentRepository, PassengerRepositoryImpl passengerInfoSource) {
        this.view = view;
        this.mapPresenter = mapPresenter;
        this.orderRepository = orderRepository;
        this.orderStateHolder = orderStateHolder;
        this.flightModel = flightModel;
        this.configRepository = configRepository;
        this.locationProvider = locationProvider;
        this.paymentRepository = paymentRepository;
        this.passengerInfoSource = passengerInfoSource;
    }

    /**
     * Runs the payment check (getNoticeDetail) for the current order.
     * Success refreshes the order and toasts pay_success, and errors go to handleLoginError. The
     * call is not added to subscriptions.
     */
    public void checkPayment() {
        // doOnTerminate fires before onCompleted or onError reaches the subscriber, so on failure
        // loading is hidden before handleLoginError runs; the other loading requests here use
        // doAfterTerminate instead.
        paymentRepository.getNoticeDetail(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    view.setLoading(false);
                })
                .doOnTerminate(() -> {
                    view.hideLoading();
                })
                .subscribe(
                        s -> {
                            onPayComplete(s);
                        },
                        e -> {
                            handleLoginError(e);
                        }
                );
    }

    /**
     * Error codes 10001 and 10002 open the coupon dialog through showCouponDialog. Every other error,
     * including a non-RequestError, gets the generic network_error message.
     */
    private void handleLoginError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError e2 = (RequestError) e;
            if (e2.getErrCode() == 10001
                    || e2.getErrCode() == 10002
            ) {
                view.showCouponDialog();
            } else {
                handleError(e, R.string.network_error, view);
            }
        } else {
            handleError(e, R.string.network_error, view);
        }
    }

    /**
     * Prefers the alarm number from the risk-control entity and uses the service number only when
     * the alarm number is null or empty; for example, an empty alarm number with a service number
     * set dials the service number.
     */
    private void dialServiceHotline(LimitEntity entity) {
        String serviceTelphone = entity.getServiceTelphone();
        String alarmTelphone = entity.getAlarmTelphone();
        PhoneUtils.call(((ExpressDetailFragment) view).getContext(), TextUtils.isEmpty(alarmTelphone) ? serviceTelphone : alarmTelphone);
    }

    private void showAds(List<AdFixedVO> adFixedVOs) {
        view.showAdvertisements(adFixedVOs);
    }

    /**
     * Ads pass through ExpressOrderListFilter before being mapped and collected into one list.
     * Errors reach common.util.log.Logger.error only, so the view shows nothing on failure.
     */
    public void loadAds() {
        // toList emits once, after the ad source completes, so showAds receives the whole filtered
        // list at once, or an empty list when no ads arrive or all are filtered out.
        subscriptions.add(flightModel.loadAds(orderStateHolder.getRemark(), null, 4)
                .flatMapIterable(ExpressOrderListFilter.INSTANCE)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        adFixedVOs -> {
                            showAds(adFixedVOs);
                        },
                        e -> {
                            common.util.log.Logger.error(e);
                        }
                ));
    }

    /**
     * Recent tags go through ExpressOrderListSorter, become TagVO items and reach showTags as one
     * list after the source completes. Failures show the generic network_error message, and
     * doAfterTerminate hides loading only after that handler finishes.
     */
    public void loadTags() {
        subscriptions.add(flightModel.loadRecentTags()
                .flatMapIterable(ExpressOrderListSorter.INSTANCE)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    view.setLoading(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoading();
                })
                .subscribe(
                        tagVOs -> {
                            showTags(tagVOs);
                        },
                        e -> {
                            handleLoadError(e);
                        }
                )
        );
    }

    private void showTags(List<TagVO> tags) {
        view.showTags(tags);
    }

    /**
     * Does nothing when the timer was never started or is already stopped; the stopped
     * subscription stays in subscriptions.
     */
    private void stopWaitTimer() {
        if (waitTimerSubscription != null && !waitTimerSubscription.isUnsubscribed()) {
            waitTimerSubscription.unsubscribe();
        }
    }

    private void stopFareTicker() {
        if (fareTickerSubscription != null && !fareTickerSubscription.isUnsubscribed()) {
            fareTickerSubscription.unsubscribe();
        }
    }

    /**
     * Returns early while a ticker is running, so repeated socket code 201 events in sub-status
     * 220 keep a single ticker. The interval emits 0 at once and then one value per second to
     * onFareTick.
     */
    private void startFareTicker(CarVO car) {
        if (fareTickerSubscription != null && !fareTickerSubscription.isUnsubscribed()) {
            return;
        }
        this.car = car;
        fareTickerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        aLong -> {
                            onFareTick(aLong);
                        },
                        e -> {
                            common.util.log.Logger.error(e);
                        }
                );
        subscriptions.add(fareTickerSubscription);
    }

    /**
     * Stops any earlier timer first, so repeated calls from applyOrder and applyTotalFare leave
     * only one running. It fires at 0, 15, 30 seconds and so on, and each tick calls
     * postRefreshEvent.
     */
    private void startWaitTimer() {
        stopWaitTimer();
        waitTimerSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        aLong -> {
                            postRefreshEvent(aLong);
                        },
                        e -> {
                            common.util.log.Logger.error(e);
                        }
                );
        subscriptions.add(waitTimerSubscription);
    }

    /**
     * Posts ExtendedMessage code 302 with the order and driver uuids, but only while a driver uuid
     * is known.
     */
    private void postRefreshEvent(Long aLong) {
        if (driverUuid != null) {
            EventBus.getDefault().post(new ExtendedMessage(302, orderUuid, driverUuid));
        }
    }

    /**
     * Server wait info is fetched on the first tick (aLong 0) and whenever waitTime is a multiple
     * of 60. With waitTime at 59, the bubble shows 59, the counter becomes 60, and the next tick
     * fetches. Between fetches the local counter advances by one per tick, and the fetched values
     * overwrite it when the response arrives.
     */
    private void onFareTick(Long aLong) {
        if (aLong.longValue() == 0 || waitTime % 60 == 0) {
            orderRepository.fetchWaitInfo(orderUuid)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                            waitEntity -> {
                                applyWaitInfo(waitEntity);
                            },
                            e -> {
                                common.util.log.Logger.error(e);
                            }
                    );
        }
        mapPresenter.showWaitingTimeAndMoneyBubble(car, waitTime, waitFare);
        waitTime++;
    }

    /**
     * The server's waitTime replaces the local count, so the next tick's bubble and its
     * multiple-of-60 check use the server value.
     */
    private void applyWaitInfo(WaitEntity waitEntity) {
        WaitVO waitVO = WaitVO.createFrom(waitEntity);
        waitFare = waitVO.getWaitFare();
        waitTime = waitVO.getWaitTime();
    }

    private void handleLoadError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Error 4001 toasts the server message followed by its data under a "sensitive words" label.
     * Other RequestError codes show nothing, and non-RequestError failures go only to common.util.log.Logger.error.
     */
    public void sendChatMessage(final int returnResult, final String returnContent, final String tags) {
        // Sends returnResult, returnContent and tags to submitOrderRating for the current order;
        // on success showTipDialog passes the same three values to view.showDialog.
        subscriptions.add(orderRepository.submitOrderRating(orderUuid, returnResult, returnContent, tags)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        s -> {
                            showTipDialog(returnResult, returnContent, tags, s);
                        },
                        e -> {
                            if (e instanceof RequestError) {
                                RequestError requestError = (RequestError) e;
                                if (requestError.getErrCode() == 4001) {
                                    ToastUtils.getInstance().show(requestError.getMessage() + ",敏感词：" + requestError.getData());
                                }
                            } else {
                                common.util.log.Logger.error(e);
                            }
                        }
                )
        );
    }


    private void showTipDialog(int returnResult, String returnContent, String tags, String tip) {
        view.showDialog(returnResult, returnContent, tags);
    }

    public void registerAndLoadConfig() {
        EventBus.getDefault().register(this);

        checkRealTimeBilling();
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Posts ExtendedMessage code 1 only when the inherited active flag is set. It then loads the
     * current passenger on the io scheduler, delivers it on the main thread, and refreshes the
     * order without waiting for that load. A passenger load failure is only logged.
     */
    @Override
    public void resume() {
        if (active) {
            EventBus.getDefault().post(new ExtendedMessage(1));
        }

        passengerInfoSource.loadCurrentPassenger()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onPassengerInfoLoaded,
                        common.util.log.Logger::error
                );
        refreshOrder();
    }

    /**
     * Reads the home config synchronously on the calling thread and loops over its active business
     * entries.
     */
    private void checkRealTimeBilling() {
        List<ConfigValueEntity.HomeBean.ActiveBizBean> activeBizs = configRepository.getHomeConfig().getActiveBiz();
        for (ConfigValueEntity.HomeBean.ActiveBizBean activeBiz : activeBizs) {
            if (activeBiz.getBusinessType() == 4) {
                activeBiz.isRealTimeBilling();
            }
        }
    }

    public void stopMapAnimation() {
        mapPresenter.refreshBubble();
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * A null result is ignored, so a passenger loaded earlier is kept.
     */
    public void onPassengerInfoLoaded(PassengerEntity passenger) {
        if (passenger != null)
            this.passenger = passenger;
    }

    public void showOrderDetail() {
        view.showTitle(orderUuid);
    }

    /**
     * Called from resume, socket code 102, dialog confirmation, payment success and several
     * payment error handlers. Each call adds a new subscription, hands the mapped OrderVO to
     * applyOrder on success, and shows current_order_not_found_error on any failure.
     */
    public void refreshOrder() {
        orderRepository.removeCachedOrder(orderUuid);
        subscriptions.add(orderRepository.fetchOrder(serviceType, orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        this::applyOrder,
                        this::handleOrderNotFound
                )
        );

    }

    private void applyOrder(OrderVO orderVO) {
        // subStatus is stored first because the timers, calling and the socket handler read it
        // after this method returns; orderStateHolder receives the same value.
        subStatus = orderVO.getSubStatus();
        orderStateHolder.setRetryCount(subStatus);
        // PayloadMessage code 308 is posted on every order load, before the view is updated.
        EventBus.getDefault().post(new PayloadMessage(308));
        // Without a driver entity, driverUuid becomes null; that null is passed to the map
        // publisher and stops postRefreshEvent from posting.
        if (orderVO.getDriver() != null && orderVO.getDriver().getEntity() != null) {
            driverUuid = orderVO.getDriver().getEntity().getUuid();
            driver = orderVO.getDriver();
            passengerInfo = orderVO.getPassenger();
        } else {
            driverUuid = null;
        }

        mapPresenter.postMessageEvent(driverUuid);
        view.setOrderStatus(TripStatus.fromCode(orderVO.getMainStatus()));
        view.showOrder(orderVO);
        view.showDriverInfo(orderVO.getDriver());
        mapPresenter.setOrderStatus(TripStatus.fromCode(orderVO.getMainStatus()));

        // Main status 2 with sub-status 210 or 220 starts the 15-second refresh timer. With
        // sub-status 300 or 400 it fetches the total fare, whose success restarts that timer, and
        // stops the fare ticker. Main statuses 3, 4 and 5 stop both timers. Any other combination,
        // such as main 2 with sub 200, leaves the timers as they were.
        switch (orderVO.getMainStatus()) {
            case 2:
                if (orderVO.getSubStatus() == 210 ||
                        orderVO.getSubStatus() == 220) {
                    startWaitTimer();
                } else if (orderVO.getSubStatus() == 300
                        || orderVO.getSubStatus() == 400) {
                    fetchTotalFare();
                    stopFareTicker();
                }
                break;
            case 3:
            case 4:
            case 5:
                stopWaitTimer();
                stopFareTicker();
                break;
        }

        LocationVO origin = new LocationVO(orderVO.getOrigin(), orderVO.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO dest = new LocationVO(orderVO.getDest(), orderVO.getDestAddress(), LocationVO.LocationVOType.DEST);
        // Main status 5, or sub-status 200, 210 or 220, uses postLocationPairAndRefreshThree. Main
        // status 3 or 4 with non-empty trace points uses postLocationPairAndRefreshFour with those
        // points. Everything else uses postLocationPairAndRefreshTwo; for example, main status 3
        // with empty trace points falls through to that last case.
        if (orderVO.getMainStatus() == 5 || orderVO.getSubStatus() == 200
                || orderVO.getSubStatus() == 210
                || orderVO.getSubStatus() == 220) {
            mapPresenter.postLocationPairAndRefreshThree(origin, dest);
        } else if (!TextUtils.isEmpty(orderVO.getTracePoints())
                && (orderVO.getMainStatus() == 3 || orderVO.getMainStatus() == 4)) {
            mapPresenter.postLocationPairAndRefreshFour(origin, dest, orderVO.getTracePoints());
        } else
            mapPresenter.postLocationPairAndRefreshTwo(origin, dest);

        // For main status 3, the order's coupon uuid is the default, but a coupon held by the map
        // publisher takes precedence; the view is shown that publisher coupon, which may be null.
        if (orderVO.getMainStatus() == 3) {
            couponUuid = orderVO.getCouponUuid();
            if (mapPresenter.getCoupon() != null)
                couponUuid = mapPresenter.getCoupon().getUuid();
            view.showCoupon(mapPresenter.getCoupon());
        }
    }

    /**
     * Every fetch failure, whatever its cause, is reported with the current_order_not_found_error
     * message.
     */
    private void handleOrderNotFound(Throwable e) {
        handleError(e, R.string.current_order_not_found_error, view);
    }

    /**
     * Does nothing until applyOrder has set both driver and passengerInfo. The privacy route also
     * needs passenger, which only resume() loads; without it the direct-dial rules apply.
     */
    public void callDriver() {
        if (passengerInfo != null && driver != null) {
            if (isPrivacyNumber() && passenger != null) {
                // The private number is requested with the passenger's mobile; a result is dialed
                // through dialPrivateNumber, and a failure falls back to the direct-dial rules in
                // onPrivacyCallError.
                configRepository.getPrivateNumber(orderUuid, passenger.getMobile())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                entity -> dialPrivateNumber(entity),
                                e -> onPrivacyCallError(e)
                        );
            } else {
                // Sub-status 101 through 500 inclusive dials the driver's mobile. Outside that
                // range, say 600, it dials the configured service number, or the
                // app_config_contact_us_phone string when that number is null or empty.
                if (subStatus > 100 && subStatus <= 500)
                    PhoneUtils.call(((Fragment) view).getContext(), driver.getMobile());
                else
                    CallUtils.dial(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());
            }
        }
    }

    /**
     * Applies the same sub-status range rule as callDriver's direct path, so a failed
     * private-number request still dials a number.
     */
    private void onPrivacyCallError(Throwable e) {
        common.util.log.Logger.error(e);
        if (subStatus > 100 && subStatus <= 500)
            PhoneUtils.call(((Fragment) view).getContext(), driver.getMobile());
        else
            CallUtils.dial(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());

    }

    /**
     * Sends the order uuid and the current couponUuid to fetchWechatPayInfo and hands the returned
     * entity to view.showWechatInfo; errors go through handleOrderCancelError.
     */
    public void payExpressOrder() {
        subscriptions.add(orderRepository.fetchWechatPayInfo(orderUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    view.setLoading(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoading();
                })
                .subscribe(
                        wechatEntity -> {
                            showWechat(wechatEntity);
                        },
                        e -> {
                            handleOrderCancelError(e);
                        }
                )
        );
    }

    private void showWechat(WechatEntity wechat) {
        view.showWechatInfo(wechat);
    }

    private void handleCallError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * These are two independent requests. Dialing the hotline does not wait for the location
     * report to finish. A limit failure calls common.util.log.Logger.trace() without the error.
     */
    public void callPolice() {
        // getLastLocation() must return a location, since its longitude and latitude are read
        // before the request is built; a successful result only triggers the call_police_success
        // message.
        orderRepository.reverseGeocode(orderUuid, locationProvider.getLastLocation().getLongitude(), locationProvider.getLastLocation().getLatitude())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    view.setLoading(false);
                })
                .doAfterTerminate(() -> {
                    view.hideLoading();
                })
                .subscribe(
                        s -> {
                            showPoliceCallSuccess(s);
                        },
                        e -> {
                            handleCallError(e);
                        }
                );
        configRepository.getRiskControl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> {
                            dialServiceHotline(entity);
                        },
                        e -> {
                            common.util.log.Logger.trace();
                        }
                );
    }

    private void showPoliceCallSuccess(String message) {
        view.showError(R.string.call_police_success);
    }

    /**
     * Clearing the publisher's coupon makes the next main-status-3 applyOrder keep the order's own
     * coupon uuid and show a null coupon.
     */
    public void resetMapOverlay() {
        mapPresenter.setCoupon(null);
    }

    private void showCouponInfo(String couponInfo) {
        view.showTip(couponInfo);
    }

    /**
     * Used by cancelOrder; the AfterCancel pair below is used by requestPayment.
     */
    private void showLoadingAfterPay() {
        view.setLoading(false);
    }

    private void showLoadingAfterCancel() {
        view.setLoading(false);
    }

    private void hideLoadingAfterCancel() {
        view.hideLoading();
    }

    private void hideLoadingAfterPay() {
        view.hideLoading();
    }

    /**
     * Shares its error mapping with handlePayError and handleCancelError. Codes 30001 and 30002
     * refresh the order and show the server message; 9000 only shows the message and returns; 9001
     * refreshes silently; any other code shows network_error. Every RequestError except 9000 then
     * runs queryPaymentStatus, and other throwables pass without any message.
     */
    private void handleOrderCancelError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError requestError = (RequestError) e;
            if (requestError.getErrCode() == 30001
                    || requestError.getErrCode() == 30002
            ) {
                refreshOrder();
                view.showMessage(e.getMessage());
            } else if (requestError.getErrCode() == 9000) {
                view.showMessage(requestError.getMessage());
                return;
            } else if (requestError.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
            queryPaymentStatus();
        }
    }

    /**
     * Sends the order uuid and couponUuid to queryStatus; the returned string is shown with
     * view.showTip, and errors follow handlePayError.
     */
    public void cancelOrder() {
        subscriptions.add(orderRepository.queryStatus(orderUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showLoadingAfterPay();
                })
                .doAfterTerminate(() -> {
                    hideLoadingAfterPay();
                })
                .subscribe(
                        s -> {
                            showCouponInfo(s);
                        },
                        e -> {
                            handlePayError(e);
                        }
                )
        );
    }

    /**
     * Same mapping as handleOrderCancelError; for example, code 30002 refreshes, shows the
     * message, then queries payment status. The three copies are separate, so a change to one does
     * not reach the others.
     */
    private void handlePayError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError requestError = (RequestError) e;
            if (requestError.getErrCode() == 30001
                    || requestError.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(e.getMessage());
            } else if (requestError.getErrCode() == 9000) {
                view.showMessage(requestError.getMessage());
                return;
            } else if (requestError.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
            queryPaymentStatus();
        }

    }


    /**
     * Refreshes the order, then shows pay_success through view.showError; onPaySuccess below does
     * the same for requestPayment.
     */
    private void onPayComplete(String message) {
        refreshOrder();
        view.showError(R.string.pay_success);
    }

    private void onPaySuccess(String message) {
        refreshOrder();
        view.showError(R.string.pay_success);
    }

    /**
     * Sends the order uuid and couponUuid to queryPayState; success refreshes the order and shows
     * pay_success, and errors follow handleCancelError.
     */
    public void requestPayment() {
        subscriptions.add(orderRepository.queryPayState(orderUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showLoadingAfterCancel();
                })
                .doAfterTerminate(() -> {
                    hideLoadingAfterCancel();
                })
                .subscribe(
                        s -> {
                            onPaySuccess(s);
                        },
                        e -> {
                            handleCancelError(e);
                        }
                )
        );
    }

    private void handleCancelError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError requestError = (RequestError) e;
            if (requestError.getErrCode() == 30001
                    || requestError.getErrCode() == 30002
            ) {
                refreshOrder();
                view.showMessage(e.getMessage());
            } else if (requestError.getErrCode() == 9000) {
                view.showMessage(requestError.getMessage());
                return;
            } else if (requestError.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(e, R.string.network_error, view);
            }
            queryPaymentStatus();
        }
    }

    /**
     * Runs from applyOrder in main status 2 with sub-status 300 or 400. totalFare is updated and
     * the refresh timer restarted only when this succeeds; failures show network_error.
     */
    private void fetchTotalFare() {
        subscriptions.add(orderRepository.fetchWaitFare(ServiceType.EXPRESS, orderUuid)
                .map(WaitVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        waitVO -> {
                            applyTotalFare(waitVO);
                        },
                        e -> {
                            handleFareError(e);
                        }
                )
        );
    }

    private void handleFareError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void applyTotalFare(WaitVO waitVO) {
        totalFare = waitVO.getTotalFare();
        startWaitTimer();
    }

    /**
     * Stores false under the same key that isPrivacyNumberFirst reads; until then that method
     * returns its default of true.
     */
    public void disablePrivateNumberFirst() {
        preferences.put("LaunchActivity#PRIVATE_NUMBER_FIRST", Boolean.FALSE);
    }

    public boolean isPrivacyNumberFirst() {
        return preferences.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    /**
     * Delivered on the main thread. Code 102 refreshes the order. Codes 103 and 104 show the same
     * confirm dialog, with arg1 as title and arg2 as message, both cast to String, and confirming
     * refreshes the order. Code 201 carries the driver position and is handled by sub-status
     * below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage msg) {
        switch (msg.code) {
            case 102:
                refreshOrder();
                break;
            case 103:
                ConfirmDialog dialog = new ConfirmDialog(((Fragment) view).getContext());
                dialog.builder();
                dialog.setTitle((String) msg.arg1);
                dialog.setMessage((String) msg.arg2);
                dialog.setPositiveButton(((Fragment) view).getString(R.string.confirm), d -> onDialogConfirm(d));
                dialog.show();
                break;
            case 104:
                ConfirmDialog dialog2 = new ConfirmDialog(((Fragment) view).getContext());
                dialog2.builder();
                dialog2.setTitle((String) msg.arg1);
                dialog2.setMessage((String) msg.arg2);
                dialog2.setPositiveButton(((Fragment) view).getString(R.string.confirm), d -> onDialogConfirm(d));
                dialog2.show();
                break;
            case 201:
                // arg1 must be a LatLng; the car is rebuilt on every 201 event with the current
                // driverUuid, even when no branch below matches.
                car = new CarVO((LatLng) msg.arg1, ServiceType.EXPRESS, driverUuid);
                if (subStatus == 210)
                    mapPresenter.showRouteDistanceAndTimeBubble(car);
                // startFareTicker ignores this while a ticker runs, so only the first 201 event in
                // sub-status 220 starts one.
                if (subStatus == 220) {
                    startFareTicker(car);
                }
                // arg2 must be a Double or null here. A null or zero fare keeps the previous
                // totalFare, so 0.0 leaves it unchanged while 23.5 replaces it before the bubble
                // is drawn.
                if (subStatus == 300 || subStatus == 400) {
                    Double fare = (Double) msg.arg2;
                    if (fare != null && fare != 0)
                        totalFare = fare;
                    mapPresenter.showSpecialRouteBubble(car, totalFare, configRepository.isFeatureEnabled(4));
                }
                break;
            default:
                break;
        }
    }


    private void onDialogConfirm(ConfirmDialog d) {
        d.dismiss();
        refreshOrder();
    }

    /**
     * Returns false when the key is absent, so callDriver dials directly unless true has been
     * stored under "isPrivacyNumber".
     */
    public boolean isPrivacyNumber() {
        return preferences.getBoolean("isPrivacyNumber", false);
    }

    /**
     * Only the coordinates reach common.util.log.Logger.info. The address itself is not used.
     */
    public void loadCurrentAddress() {
        subscriptions.add(locationProvider.getLocation()
                .compose(RxSchedulers.applySchedulers())
                .map(AddressVO::createFrom)
                .subscribe(
                        addressVO -> {
                            common.util.log.Logger.info(addressVO.getLatlng());
                        },
                        e -> {
                            common.util.log.Logger.error(e);
                        }
                )
        );
    }

    private void dialPrivateNumber(PrivateNumberEntity entity) {
        PhoneUtils.call(((Fragment) view).getContext(), entity.getPrivacyMobile());
    }

    /**
     * Requires a PayBean stored under "payBean" and returns its channel list as stored.
     */
    public List<Integer> getPayChannels() {
        return preferences.getObject("payBean", ConfigValueEntity.PayBean.class).getChannel();
    }

    /**
     * When this is null or empty, callDriver and onPrivacyCallError fall back to the
     * app_config_contact_us_phone string.
     */
    public String getContactPhone() {
        return configRepository.getServiceTel();
    }

    /**
     * Code 1 requests the H5 page and code 3 runs the payment status query; other codes are
     * ignored, and both requests only log their results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(SimpleMessage simpleMessage) {
        switch (simpleMessage.code) {
            case 1:
                confirmPaymentResult();
                break;
            case 3:
                queryPaymentStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Results and errors both go to common.util.log.Logger.error. The view is not updated, and the call is not added
     * to subscriptions.
     */
    private void confirmPaymentResult() {
        configRepository.getH5Page(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        common.util.log.Logger::error,
                        common.util.log.Logger::error
                );
    }


    /**
     * Requests getUserAgreement for the order and logs both the result and any error; triggered by
     * pay event code 3 and by most RequestError outcomes of the three payment error handlers.
     */
    private void queryPaymentStatus() {
        configRepository.getUserAgreement(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        common.util.log.Logger::error,
                        common.util.log.Logger::error
                );
    }


}
