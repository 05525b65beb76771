/*
 * Drives the taxi home screen through its HOME, CONFIRM and WAITING states, all read from the
 * shared HomePresenter held as orderManager. resume() registers with the default EventBus, which
 * pause() undoes, and starts the RxJava loads that the state and the active flag call for; their
 * results come back through private handlers that update the view and orderManager. EventBus
 * messages (map centre moves, socket pushes and UI commands) start reverse geocoding, dialogs and
 * state switches. Two subscriptions kept in fields run the 300-second wait countdown and the
 * 15-second nearby-car poll, and every subscription is also added to the inherited subscriptions
 * collection.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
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
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.module.home.BaseOrderActivity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.util.OrderUtils;
import com.ellaria.gechuan.passenger.util.RetryWithDelay;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the taxi home screen. What resume() does depends on the HomeState from
 * orderManager and on the active flag. The constructor does not set cache;
 * TaxiHomePresenterMembersInjector fills it afterwards, so nothing may read cache before
 * injection.
 */
public class TaxiHomePresenter extends BaseOrderActivity implements Resettable {

    /**
     * Package-private so TaxiHomePresenterMembersInjector, in the same package, can assign it
     * directly.
     */
    PreferenceHelper cache;

    private TaxiHomeView view;
    private MapManager locationProvider;
    private AddressRepository addressStore;
    private PassengerRepositoryImpl configRepo;
    private OrderRepositoryImpl taxiRepo;
    private FlightModel resourceRepo;
    /**
     * Shared screen state: the state, origin, destination, order id, order type and wait times are
     * all read and written through it.
     */
    private HomePresenter orderManager;

    /**
     * Current wait countdown; startWaitCountdown replaces it and onOrderSubmitted stops it.
     */
    private Subscription timerSubscription;
    /**
     * Current nearby-car poll; cancelPolling stops it before a new poll starts and once a
     * destination loads.
     */
    private Subscription pollSubscription;

    /**
     * Starts empty, so isInCity returns false for every address until resume() copies the taxi
     * entry's resources from the cached city list.
     */
    private List<ResourcesEntity> resources = new ArrayList<>();
    /**
     * Sent with each order as typeTrip; both order modes reset it to 1.
     */
    private int tripType = 1;
    /** The word for the driver; the home state's remark holds the area code. */
    private String remark;

    public TaxiHomePresenter(TaxiHomeView view,
                             MapManager locationProvider,
                             AddressRepository addressStore,
                             PassengerRepositoryImpl configRepo,
                             OrderRepositoryImpl taxiRepo,
                             FlightModel resourceRepo,
                               HomePresenter orderManager) {
        this.view = view;
        this.locationProvider = locationProvider;
        this.addressStore = addressStore;
        this.configRepo = configRepo;
        this.taxiRepo = taxiRepo;
        this.resourceRepo = resourceRepo;
        this.orderManager = orderManager;
    }

    @Override
    public void pause() {
        super.pause();
        // Pairs with the register call in resume(). greenrobot EventBus throws when the same
        // subscriber registers twice, so once registered, each resume() must be preceded by
        // pause().
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resume() {

        EventBus.getDefault().register(this);
        // The service type is set to TAXI before the state is shown and the order mode is applied.
        orderManager.setServiceType(ServiceType.TAXI);
        view.showState(orderManager.getState());
        // Any order type other than NOW or BOOKING, including null, ends up as NOW inside
        // setOrderMode.
        setOrderMode(orderManager.getOrderType());
        // Passes true only while the state is HOME.
        orderManager.postTogglePanel(orderManager.getState() == HomeState.HOME);

        // When active, resources is replaced by the list of the first cached business entry whose
        // type equals the taxi code. A null cache list or a list with no taxi entry leaves the
        // earlier resources in place.
        if (active) {
            // 业务城市
            List<BusinessEntity> businessList = cache.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (businessList != null) {
                for (BusinessEntity businessEntity : businessList) {
                    if (ServiceType.getCode(ServiceType.TAXI) == businessEntity.getType()) {
                        resources = businessEntity.getResources();
                        break;
                    }
                }
            }
        }

        // Registration happened at the top of resume(), so this presenter's own onMapEvent
        // receives the 1001 post below and reverse-geocodes the origin; with no origin, the
        // location stream is observed instead.
        if (active && orderManager.getState() == HomeState.HOME) {
            // 当前位置
            if (orderManager.getOrigin() == null) {
                subscriptions.add(locationProvider.observeLocation()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::onLocationFound, this::onLocateFailed));

            } else {
                // The map is cleared only when no destination is set.
                if (orderManager.getDestination() == null) {
                    orderManager.postClearMap();
                }
                view.showAddress(orderManager.getOrigin());
                EventBus.getDefault().post(new PayloadMessage(1001, orderManager.getOrigin().getLatlng()));
            }

        }

        // When not active, the stored pickup is shown, falling back to the current location when
        // the store emits nothing. An empty stored destination becomes the "No DestAddresss"
        // error, which onRouteError recognises and answers by clearing the map.
        if (!active && orderManager.getState() == HomeState.HOME) {
            // 出发地址
            if (orderManager.getDestination() == null) {
                orderManager.postClearMap();
            }

            subscriptions.add(addressStore.getPickup()
                    .map(AddressVO::createFrom)
                    .switchIfEmpty(locationProvider.getLocation()
                            .map(AddressVO::createFrom))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onPickupLoaded, this::onPickupError));
            // 目的地址
            subscriptions.add(addressStore.getDestination()
                    .map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .switchIfEmpty(Observable.error(new Throwable("No DestAddresss")))
                    .subscribe(this::onDestinationLoaded, this::onRouteError));

        }

        if (active && orderManager.getState() == HomeState.CONFIRM) {
            // 路径信息
            orderManager.goToConfirm();
        }

        // Runs in CONFIRM whether active or not; only the ad code load further down depends on the
        // flag.
        if (orderManager.getState() == HomeState.CONFIRM) {
            // 乘车人信息
            subscriptions.add(configRepo.getCurrentPassenger()
                    .map(PassengerVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onPassengerLoaded, common.util.log.Logger::error));
        }

        // An empty ad code becomes the "no word" error, which onKeywordError turns into a cleared
        // origin text; onKeywordError ignores every other error.
        if (!active && orderManager.getState() == HomeState.CONFIRM) {
            subscriptions.add(resourceRepo.getAdCode()
                    .compose(RxSchedulers.applySchedulers())
                    .switchIfEmpty(Observable.error(new Throwable("no word")))
                    .subscribe(this::onKeywordLoaded, this::onKeywordError));
        }

        // Resumes the countdown from the saved wait start time. The cached order is dropped before
        // its status is fetched; onOrderUpdated leaves WAITING only once the sub-status is no
        // longer waiting.
        if (orderManager.getState() == HomeState.WAITING) {
            startWaitCountdown();

            taxiRepo.removeCachedOrder(orderManager.getOrderId());
            subscriptions.add(
                    taxiRepo.fetchOrder(ServiceType.TAXI, orderManager.getOrderId())
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::onOrderUpdated, common.util.log.Logger::error));
        }
    }




    // ----------------- functions -----------------

    /**
     * 设置预订或即时出行
     */
    public void setOrderMode(OrderType orderType) {
        // The type is stored before branching, so an unknown type is stored briefly and then
        // overwritten by the recursive call.
        orderManager.setOrderType(orderType);

        // NOW: addresses are disabled and peak hour is off.
        if (orderType == OrderType.NOW) {
            setTripType(1);
            view.setAddressEnabled(false);
            orderManager.setPeakHour(false);

        } else if (orderType == OrderType.BOOKING) {
            // BOOKING: addresses are enabled, peak hour is on and the saved expire time is shown.
            setTripType(1);
            view.setAddressEnabled(true);
            orderManager.setPeakHour(true);
            view.updateTime(orderManager.getExpireTime());

        } else {
            // Example: a null type matches neither branch, is stored as null and is then replaced
            // by NOW with NOW's view settings.
            setOrderMode(OrderType.NOW);
        }
    }

    /**
     * 查询订单状态
     */
    public void queryOrderStatus() {
        // The cached order is dropped before the order is called again. handleOrderStatus then
        // either waits for the new order or opens the order.
        taxiRepo.removeCachedOrder(orderManager.getOrderId());
        // Loading is shown on subscribe and dismissed after either success or error, because
        // doAfterTerminate runs after onCompleted and after onError.
        subscriptions.add(
                taxiRepo.callAgain(ServiceType.TAXI, orderManager.getOrderId())
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(this::handleOrderStatus, this::onNetworkError));
    }

    /**
     * 保存时间并更新显示
     */
    public void setWaitingTime(long time) {
        // Stored and shown together, so the view and orderManager stay in step.
        orderManager.setExpireTime(time);
        view.updateTime(time);
    }

    /**
     * 组装订单参数并下单
     */
    public void requestOrder() {
        OrderParam param = new OrderParam();
        // initParam fills the parameters from orderManager first; the setters below then overwrite
        // trip type, remark and passenger coordinates.
        param.initParam(orderManager);

        param.setTypeTrip(tripType);
        // This is the driver remark set by setRemark, not the ad code that orderManager keeps as
        // its remark.
        param.setRemark(remark);
        // getLastLocation() is read twice and must not be null at this point.
        param.setPassengerLng(locationProvider.getLastLocation().getLongitude());
        param.setPassengerLat(locationProvider.getLastLocation().getLatitude());

        // Hands off to the inherited requestOrder overload together with the view.
        requestOrder(view, param);
    }

    /**
     * 设置乘车人
     */
    public void setPassenger(PassengerVO passenger) {
        orderManager.setRider(passenger);
    }

    /**
     * 设置乘车人数
     */
    public void setPassengerCount(int count) {
        orderManager.setPassengerNumber(count);
    }

    /**
     * 设置备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 设置行程类型
     */
    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    /**
     * 清空确认页的乘车人、地址等状态
     */
    private void resetOrderState() {
        // Used when returning home, when waiting starts and when an order is opened: it clears the
        // confirm view, the stored ad code, the current passenger, the passenger count (set to 0)
        // and the rider, then dismisses any dialog.
        view.resetConfirm();
        view.showPassenger(null);
        view.updateOriginAddress(null);
        resourceRepo.setAdCode(null);
        configRepo.updatePassenger(null);
        orderManager.setPassengerNumber(0);
        orderManager.setRider(null);
        view.dismiss();
    }

    // ----------------- subscribe -----------------

    public void requestLocation() {
        // throttleFirst keeps the first location in each one-second window; each kept location is
        // posted as message 106.
        subscriptions.add(
                locationProvider.getLocation()
                        .compose(RxSchedulers.applySchedulers())
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(location -> EventBus.getDefault().post(new PayloadMessage(106, location)), this::onLocateError));
    }

    /**
     * 将地图中心点形成的当前地址赋值给请求参数
     */
    private void onAddressSelected(AddressVO address) {
        view.showAddress(address);
        // orderManager's remark holds the ad code of the address chosen from the map centre.
        orderManager.setRemark(address.getAdCode());

        EventBus.getDefault().post(new PayloadMessage(200));
    }

    /**
     * 地图交互或地址更新失败
     */
    private void onMapEventError(Throwable throwable) {
        // The ad code is cleared before any error is handled, so a later order does not carry the
        // previous address's area.
        orderManager.setRemark(null);

        // The first text is what RxJava 1's first() raises as NoSuchElementException when isInCity
        // filtered out every geocoded address. Either matching text resets the home view and posts
        // 201; any other error clears the address and posts 202.
        if ("Sequence contains no elements".equals(throwable.getMessage()) ||
                "Attempt to read from field 'int java.lang.String.count' on a null object reference".equals(throwable.getMessage())) {
            view.resetHome();
            EventBus.getDefault().post(new PayloadMessage(201));

        } else {
            view.showAddress(null);
            EventBus.getDefault().post(new PayloadMessage(202));
        }
    }

    /**
     * 按当前页面状态设置地图边距
     */
    public void postMapPadding() {
        // Only CONFIRM and WAITING post padding (message 102); HOME posts nothing.
        if (orderManager.getState() == HomeState.CONFIRM) {
            EventBus.getDefault().post(new PayloadMessage(102,
                    Integer.valueOf(96), Integer.valueOf(258)));

        } else if (orderManager.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new PayloadMessage(102,
                    Integer.valueOf(135), Integer.valueOf(50)));
        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // The reason argument is null. On success onOrderSubmitted stops the countdown and returns
        // home.
        subscriptions.add(
                taxiRepo.cancelOrder(orderManager.getOrderId(), null)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showLoadingInline)
                        .doAfterTerminate(this::hideLoadingInline)
                        .subscribe(this::onOrderSubmitted, this::onOrderSubmitError));
    }

    /**
     * 轮询空车接口
     */
    public void pollNearbyCars(double currentLat, double currentLng) {
        // Cancelling first keeps at most one poll running at a time.
        cancelPolling();
        // interval(0, 15) fetches at once and then every 15 seconds. flatMap lets a slow fetch
        // overlap the next tick, and an error from any fetch logs and ends the whole poll until
        // pollNearbyCars is called again.
        pollSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .flatMap(t -> fetchNearbyCars(currentLat, currentLng, t))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(cars -> EventBus.getDefault().post(new PayloadMessage(114, cars)), common.util.log.Logger::error);
        // Also added to subscriptions, so the inherited collection can stop it along with the
        // rest.
        subscriptions.add(pollSubscription);
    }

    /**
     * 是否有录音权限
     */
    public boolean hasRecordAuth() {
        // Reads false when the key has never been stored; cache must already be injected.
        return cache.getBoolean("RecordingAuth", false);
    }

    /**
     * 是否登录
     */
    public boolean isLoggedIn() {
        return configRepo.isLoggedIn();
    }

    // ----------------- handler -----------------

    /**
     * 显示出发地址并保存
     */
    private void onPickupLoaded(AddressVO address) {
        view.showAddress(address);
        // The origin is stored before the map is centred on it.
        orderManager.setOrigin(address);
        orderManager.postMapCenter(address.getLatlng());
    }

    /**
     * 出发地址加载失败
     */
    private void onPickupError(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    /**
     * 目的地址加载后计算路径并停止轮询空车
     */
    private void onDestinationLoaded(AddressVO address) {
        orderManager.setDestination(address);
        // The destination is set before goToConfirm so the confirm step can use it.
        orderManager.goToConfirm();

        // Polling stops once a destination exists.
        cancelPolling();
    }

    /**
     * 地址更新失败
     */
    private void onAddressError(Throwable throwable) {
        // Runs through doOnError in onMapEvent, before onMapEventError, so a failed geocode also
        // drops the stored pickup.
        addressStore.setPickup(null);
    }

    /**
     * 目的地址加载失败
     */
    private void onRouteError(Throwable throwable) {
        // Only the "No DestAddresss" error raised in resume() quietly resets the destination. All
        // other errors show the locate error.
        if ("No DestAddresss".equals(throwable.getMessage())) {
            orderManager.postClearMap();

        } else {
            handleError(throwable, R.string.locate_error, view);
        }
    }

    // ----------------- view -----------------

    private void showLoading() {
        // The loading pair and the inline loading pair below behave the same: set loading on, then
        // dismiss the view.
        view.setLoading(true);
    }

    private void hideLoading() {
        view.dismiss();
    }

    private void showLoadingInline() {
        view.setLoading(true);
    }

    private void hideLoadingInline() {
        view.dismiss();
    }

    /**
     * 根据订单子状态继续等待或进入订单
     */
    private void handleOrderStatus(OrderEntity orderVO) {
        // A still-waiting sub-status restarts waiting under the returned uuid; any other status
        // stores the uuid as the order id and then resets home.
        if (OrderUtils.isWaiting(orderVO.getSubStatus())) {
            orderManager.startOrderWaiting(orderVO.getUuid());
        } else {
            orderManager.setOrderId(orderVO.getUuid());
            orderManager.resetToHome();
        }
    }

    /**
     * 显示网络错误
     */
    private void onNetworkError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }


    private void onOrderSubmitted(String orderUuid) {
        // The countdown is stopped before cancelToHome so that onCountdownFinished cannot still show
        // the no-driver dialog after a cancel.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        orderManager.cancelToHome();
    }

    /**
     * 等待应答倒计时，满300秒提示无司机
     */
    private void startWaitCountdown() {
        // Any running countdown is stopped first, so two timers never update the view at once.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        // A start time of 0 counts as not started, so no countdown runs and no dialog appears.
        if (orderManager.getStartTime() == 0L) {
            return;
        }

        // Elapsed whole seconds since the wait started; a clock earlier than the start gives a
        // negative value, which is clamped to 0.
        int currentTime = (int) ((System.currentTimeMillis() - orderManager.getStartTime()) / 1000L);
        if (currentTime < 0) {
            currentTime = 0;
        }
        // Exactly 300 seconds shows the no-driver dialog straight away; more than 300 returns
        // home.
        if (currentTime == 300) {
            view.showNoDriverDialog();

        } else if (currentTime < 300) {
            final int initTime = currentTime;

            // Example: started 120 s ago, so take(180) emits ticks 0 to 179 and shows 120 to 299,
            // then completion opens the no-driver dialog. interval(0, 1) emits its first tick at
            // once.
            timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .take(300 - currentTime)
                    .subscribe(
                            aLong -> updateCountdown(initTime, aLong),
                            this::onCountdownError,
                            this::onCountdownFinished);

            // Also added to subscriptions, so the inherited collection can stop it too.
            subscriptions.add(timerSubscription);

        } else {
            // 超过5分钟，重置主页
            orderManager.cancelToHome();
        }
    }

    private void updateCountdown(int initTime, Long aLong) {
        // Shown time is the seconds already elapsed at start plus the tick count.
        view.showWaitingTime(initTime + aLong.intValue());
    }

    private void onCountdownError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onCountdownFinished() {
        view.showNoDriverDialog();
    }

    private void onKeywordLoaded(String keyword) {
        view.updateOriginAddress(keyword);
    }

    private void onPassengerLoaded(PassengerVO passenger) {
        view.showPassenger(passenger);
        orderManager.setRider(passenger);
    }

    private void onKeywordError(Throwable throwable) {
        // Only the "no word" error from resume() clears the origin text; any other error leaves
        // the view as it is.
        if ("no word".equals(throwable.getMessage())) {
            view.updateOriginAddress(null);
        }
    }

    private void onOrderSubmitError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onOrderUpdated(OrderEntity order) {
        // Leaves WAITING only once the sub-status is no longer waiting; a still-waiting order
        // changes nothing.
        if (!OrderUtils.isWaiting(order.getSubStatus())) {
            orderManager.resetToHome();
        }
    }

    /**
     * 订单应答
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage event) {

        switch (event.type) {
            // Handled only on the waiting page; in any other state the push is only logged.
            case 101:
                if (orderManager.getState() == HomeState.WAITING) {
                    orderManager.resetToHome();
                } else {
                    common.util.log.Logger.error("TaxiHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;

            // Shown only while waiting and only when extra holds non-empty text.
            case 103:
                if (orderManager.getState() == HomeState.WAITING) {
                    if (!TextUtils.isEmpty((String) event.extra)) {
                        // view must be a Fragment here, and title and extra must be Strings; other
                        // types throw ClassCastException.
                        ConfirmDialog dialog = new ConfirmDialog(((Fragment) view).getContext());
                        dialog.setup();
                        dialog.setTitle((String) event.title);
                        dialog.setContent((String) event.extra);
                        // Confirming dismisses the dialog and then cancels back to home.
                        dialog.setPositiveButton(((Fragment) view).getString(R.string.confirm), this::onSocketDialogConfirm);
                        dialog.show();
                    }
                }
                break;

            default:
                break;
        }
    }

    private void onSocketDialogConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        orderManager.cancelToHome();
    }

    private Observable fetchNearbyCars(double currentLat, double currentLng, Long aLong) {
        // The tick is ignored. Each fetched list is flattened, each car mapped to a CarVO, and all
        // of them collected into one list, which toList emits only after getCars completes; an
        // empty result gives an empty list.
        return addressStore.getCars(ServiceType.TAXI, currentLat, currentLng)
                .flatMapIterable(list -> list)
                .map(CarVO::createFrom)
                .toList();
    }

    // ----------------- location -----------------

    /**
     * 定位失败
     */
    private void onLocateError(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    /**
     * 定位并更新当前位置
     */
    private void onLocationFound(AddressVO address) {
        view.showAddress(address);
        // The pickup entity is saved before the origin is set, and the origin is set before it is
        // read for the 1001 post below.
        addressStore.setPickup(address.toEntity());
        orderManager.setRemark(address.getAdCode());
        orderManager.setOrigin(address);
        orderManager.postMapCenter(address.getLatlng());

        // Posting 1001 makes this presenter's onMapEvent reverse-geocode the same point.
        EventBus.getDefault().post(new PayloadMessage(1001, orderManager.getOrigin().getLatlng()));
    }

    private void onLocateFailed(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    // ----------------- EventBus -----------------

    /**
     * 取消轮询
     */
    private void cancelPolling() {
        // Does nothing when no poll was started or the poll has already ended.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    /**
     * 地图中心点的位置改变, 显示当前地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(PayloadMessage event) {
        // Only 1001 messages in HOME start a lookup; each one adds a new subscription and does not
        // cancel earlier lookups.
        if (event.type == 1001) {
            // 中心点改变时重新请求最新地址
            if (orderManager.getState() == HomeState.HOME) {
                // Only addresses that pass isInCity are kept and first() takes one, with retries
                // through RetryWithDelay. doOnNext sits after the retry, so only the address
                // finally delivered is saved as pickup.
                subscriptions.add(
                        locationProvider.reverseGeocode((LatLng) event.data)
                                .filter(this::isInCity)
                                .first()
                                .retryWhen(new RetryWithDelay())
                                .doOnNext(this::saveAddress)
                                .doOnError(this::onAddressError)
                                .map(AddressVO::createFrom)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(this::onAddressSelected, this::onMapEventError));
            }
        }
    }

    /**
     * 判断地址是否在服务城市
     */
    private Boolean isInCity(AddressEntity addressEntity) {
        // With an empty resources list the loop never runs and every address counts as outside the
        // service area.
        for (int i = 0; i < resources.size(); i++) {
            // Exact match of the ad code and the city ID.
            if (addressEntity.getAdCode().equals(resources.get(i).getCityID())) {
                return true;
            }
            // Prefix match on the first four digits plus "00". Example: ad code "123456" becomes
            // "123400", which matches a city ID of "123400" or "1234". An ad code shorter than
            // four characters throws StringIndexOutOfBoundsException.
            if ((addressEntity.getAdCode().substring(0, 4) + "00").startsWith(resources.get(i).getCityID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 地址存储起来
     */
    private void saveAddress(AddressEntity addressEntity) {
        // Stores the geocoded entity as pickup, used through doOnNext in onMapEvent.
        addressStore.setPickup(addressEntity);
    }

    /**
     * 控制器事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(ValueMessage event) {
        switch (event.type) {
            // Before going home the order state is cleared, and then a fresh location is
            // requested.
            case 3: // 返回主页
                resetOrderState();
                view.showState(HomeState.HOME);
                requestLocation();
                break;

            case 4: // 切换到确认页面
                view.showState(HomeState.CONFIRM);
                break;

            case 5: // 开始等待应答
                resetOrderState();
                view.showState(HomeState.WAITING);
                // The expire time is reset to 0 and that 0 is shown.
                orderManager.setExpireTime(0L);
                view.updateTime(orderManager.getExpireTime());
                break;

            // Restarts the countdown from the saved start time; see startWaitCountdown.
            case 10: // 重新刷新计时
                startWaitCountdown();
                break;

            case 8: // 未应答的回调
                view.showNoResponseDialog();
                break;

            case 100: // 打开订单
                resetOrderState();
                // event.data must be the order id String.
                view.openOrderDetail((String) event.data);
                break;

            default:
                break;
        }
    }
}
