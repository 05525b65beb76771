/*
 * Drives the home-screen controls, keeping the selected service type and the screen state in the
 * shared HomePresenter store. On resume it builds the service-type list from the home config,
 * gives it to the view, selects the first entry, and loads ads, fixed notices and the order
 * summary. While resumed it is registered on the default EventBus and reacts to network, socket
 * and UI messages; pause unregisters it, so the two calls are expected to pair. A type chosen
 * through postBusinessType returns as a ValueMessage with code 2, which updates the store and
 * reloads all three data sets.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.RideTypeConfig;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.event.ExtendedMessage;
import com.ellaria.gechuan.passenger.event.ObjectMessage;
import com.ellaria.gechuan.passenger.event.ValueMessage;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.network.NetworkMonitor;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeControlsPresenter extends BasePresenter implements Resettable {

    private final HomeControlsView view;
    private final PassengerRepositoryImpl userSession;
    private final NoticeRepository httpService;
    private final HomePresenter store;
    private final NetworkMonitor networkStatus;
    private final FlightModel configRepository;
    private final CarpoolRepository orderRepository;
    private final ConfigRepository adRepository;
    /**
     * Set only in resume when active is true; until then it is null, and getBusinessTypes returns
     * it as it is.
     */
    private ServiceType[] businessTypes;

    HomeControlsPresenter(HomeControlsView view, HomePresenter store, PassengerRepositoryImpl userSession, FlightModel configRepository, NetworkMonitor connectivity, NoticeRepository httpService, CarpoolRepository orderRepository, ConfigRepository adRepository) {
        this.view = view;
        this.store = store;
        this.userSession = userSession;
        this.configRepository = configRepository;
        this.networkStatus = connectivity;
        this.httpService = httpService;
        this.orderRepository = orderRepository;
        this.adRepository = adRepository;
    }

    @Override
    public void pause() {
        super.pause();
        EventBus.getDefault().unregister(this);
        // Once unregistered, the presenter gets no state messages, so the store's current state is
        // pushed to the view one more time.
        this.view.showState(store.getState());
    }

    @Override
    public void resume() {
        List<ServiceType> result = new ArrayList<>();
        ServiceType[] defaultBusinessTypes = RideTypeConfig.Companion.getRideTypes();
        // active comes from BasePresenter; when it is false, no types, ads or orders are loaded,
        // and only home data, state, the network flag and registration run.
        if (active) {
            final List<ConfigValueEntity.HomeBean.ActiveBizBean> activityList = adRepository.getHomeConfig().getActiveBiz();
            for (int i = 0; i < activityList.size(); i++) {
                // Any code not matched below, such as 4, stays EXPRESS; for example, codes [3, 7]
                // become [CARPOOL, EXPRESS].
                ServiceType transactionRequest = ServiceType.EXPRESS;
                switch (activityList.get(i).getBusinessType()) {
                    case 1:
                        transactionRequest = ServiceType.TAXI;
                        break;
                    case 2:
                        transactionRequest = ServiceType.SPECIAL;
                        break;
                    case 3:
                        transactionRequest = ServiceType.CARPOOL;
                        break;
                    case 5:
                        transactionRequest = ServiceType.GOODS;
                        break;
                    case 100:
                        transactionRequest = ServiceType.AIRPORT_LINE;
                        break;
                }
                result.add(transactionRequest);
            }
            businessTypes = result.toArray(new ServiceType[]{});

            // With no active businesses, the full RideTypeConfig defaults are shown and their
            // first entry is selected, while businessTypes itself stays an empty array.
            ServiceType defaultBusinessType = businessTypes.length == 0 ? defaultBusinessTypes[0] : businessTypes[0];
            this.view.setCarTypes(businessTypes.length == 0 ? defaultBusinessTypes : businessTypes);
            this.view.selectCarType(defaultBusinessType);
            this.loadAds();
            this.loadOrderSummary();
        }
        this.loadHomeData();
        this.view.showState(store.getState());
        // The monitor reports availability, so the value is negated: no network means the error is
        // shown.
        this.view.showNetworkError(!this.networkStatus.isNetworkAvailable());
        EventBus.getDefault().register(this);
    }

    public void loadHomeData() {
        // The availability map records which service types are done: the slot-1 ad load runs once
        // per type, and only in HOME state.
        if (store.getState() == HomeState.HOME && store.getServiceAvailability().get(this.store.getServiceType()) == null) {
            subscriptions.add(configRepository.loadAds(this.store.getRemark(), ServiceType.getCode(this.store.getServiceType()), 1).compose(RxSchedulers.applySchedulers()).subscribe(view::showAds, common.util.log.Logger::error));

            // The marker is set as soon as the request is subscribed, not when it succeeds, so a
            // failed load is not retried by this method.
            store.getServiceAvailability().put(this.store.getServiceType(), true);
        }
    }

    public ServiceType[] getBusinessTypes() {
        return this.businessTypes;
    }

    public ServiceType getBusinessType() {
        return store.getServiceType();
    }

    // 加载用户当前拼车订单摘要
    public void loadOrderSummary() {
        // Orders are loaded only for CARPOOL, GOODS or AIRPORT_LINE, only in HOME state, and only
        // with a logged-in session.
        if ((store.getServiceType() == ServiceType.CARPOOL || store.getServiceType() == ServiceType.GOODS || store.getServiceType() == ServiceType.AIRPORT_LINE) && store.getState() == HomeState.HOME && userSession.isLoggedIn()) {
            // Only the airport line filters by status 2; the other types pass null.
            Integer status = store.getServiceType() == ServiceType.AIRPORT_LINE ? Integer.valueOf(2) : null;
            // Each raw item is mapped to a CarpoolOrderVO, and view.showOrders receives the whole
            // list at once; errors are only logged.
            subscriptions.add(orderRepository.loadOrders(ServiceType.getCode(this.store.getServiceType()), status).flatMapIterable(list -> list).map(CarpoolOrderVO::createFrom).toList().compose(RxSchedulers.applySchedulers()).subscribe(view::showOrders, common.util.log.Logger::error));
        }
    }

    // 获取首页固定广告
    public void loadAds() {
        if (store.getState() == HomeState.HOME) {
            // This reads the same ad source as loadHomeData but uses slot 2 and maps the items to
            // AdFixedVO. No availability marker gates it, so it reloads on every call in HOME
            // state.
            subscriptions.add(configRepository.loadAds(this.store.getRemark(), ServiceType.getCode(this.store.getServiceType()), 2).flatMapIterable(list -> list).map(AdFixedVO::createFrom).toList().compose(RxSchedulers.applySchedulers()).subscribe(view::showNotices, common.util.log.Logger::error));
        }
    }

    public boolean isHome() {
        return this.store.getState() == HomeState.HOME;
    }

    public boolean isLoggedIn() {
        return userSession.isLoggedIn();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ObjectMessage e) {
        if (e.code == 1) {
            // The value must be a Boolean: another type throws ClassCastException, and null throws
            // a NullPointerException when unboxed.
            view.showNetworkError(!(Boolean) e.value);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ExtendedMessage message) {
        if (message.code == 103) {
            // loadOrderSummary still applies its own service-type, state and login checks.
            loadOrderSummary();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(ValueMessage message) {
        switch (message.code) {
            // 切换服务类型事件
            case 2:
                // Code 2 must carry a ServiceType value.
                ServiceType businessType = (ServiceType) message.value;
                view.syncCarType(businessType);
                // The loads below read the type from the store, so this update must come before
                // them.
                store.setServiceType(businessType);

                if (businessType == ServiceType.CARPOOL ||
                        businessType == ServiceType.AIRPORT_LINE ||
                        businessType == ServiceType.GOODS) {

                    // AIRPORT_LINE starts at step 2 with one seat, and CARPOOL and GOODS start at
                    // step 1. Other types leave the step and seat count unchanged.
                    store.setStepIndex(businessType == ServiceType.AIRPORT_LINE ? 2 : 1);

                    if (businessType == ServiceType.AIRPORT_LINE) {
                        store.setSeatCount(1);
                    }
                }

                loadAds();
                loadHomeData();
                loadOrderSummary();
                break;
            case 3:
                view.showState(HomeState.HOME);
                break;
            // 确认下单事件
            case 4:
                view.showState(HomeState.CONFIRM);
                break;
            // 等待接单事件
            case 5:
                view.showState(HomeState.WAITING);
                break;
            case 11:
                view.showState(HomeState.MESSAGE);
                break;
            default:
                // just ignore any unhandled events
                break;
        }
    }

    public void postBusinessType(ServiceType businessType) {
        // Nothing changes directly; the type is applied when onUIEvent receives this code-2
        // message, which happens only while this presenter is registered.
        EventBus.getDefault().post(new ValueMessage(2, businessType));
    }

    public void resetState() {
        // Cancelling is delegated entirely to the store.
        store.onCancelPressed();
    }

    public void requestData(String messageId) {
        // The returned detail is ignored, and only failures are logged.
        httpService.getMessageDetail(messageId).compose(RxSchedulers.applySchedulers()).subscribe(x -> {
        }, common.util.log.Logger::error);
    }
}
