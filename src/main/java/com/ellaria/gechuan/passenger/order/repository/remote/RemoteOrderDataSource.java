/*
 * Answers order calls from the network by mapping each OrderDataSource method onto one call of
 * five injected API interfaces and returning that call's Observable. The called API method does
 * not always share the method's name: requestCancel calls orderApi.cancelOrder, cancelOrder calls
 * orderApi.autoCancelOrder and requestRefund calls orderApi.confirmCancel. Calls that depend on
 * the service type use the special-car API for SPECIAL and the express API for EXPRESS. cacheOrder
 * and removeCachedOrder do nothing here. fetchOrder records a shared request in three instance
 * fields.
 */
package com.ellaria.gechuan.passenger.order.repository.remote;

import com.ellaria.gechuan.passenger.api.ExpressApi;
import com.ellaria.gechuan.passenger.api.OrderApi;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.passenger.api.SpecialCarService;
import com.ellaria.gechuan.passenger.config2.OrderDataSource;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CancelEntity;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.data.entity.CommentEntity;
import com.ellaria.gechuan.passenger.data.entity.CostEntity;
import com.ellaria.gechuan.passenger.data.entity.DriverDetailEntity;
import com.ellaria.gechuan.passenger.data.entity.HomeOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.OrderEntity;
import com.ellaria.gechuan.passenger.data.entity.OrderEvaluationEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.data.entity.RouteEntity;
import com.ellaria.gechuan.passenger.data.entity.WaitEntity;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.data.params.OrderParam;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 远端订单数据源
 */
public class RemoteOrderDataSource implements OrderDataSource {

    /**
     * Used for EXPRESS-type requests.
     */
    private final ExpressApi expressApi;
    /**
     * Used for SPECIAL-type requests, including listCarTypes.
     */
    private final SpecialCarService specialApi;
    /**
     * Used only by createOrder.
     */
    private final OrderService createOrderApi;
    /**
     * Serves calls not tied to a service type, such as driver details, complaints, evaluations,
     * payment and ratings.
     */
    private final PassengerService commonApi;
    /**
     * Serves order calls keyed by order id or uuid, such as order info, status, fares and
     * cancellation.
     */
    private final OrderApi orderApi;

    /**
     * Time in milliseconds when cachedOrder was set; fetchOrder compares it against a 3000 ms
     * window.
     */
    private long cacheTime;
    /**
     * Shared getOrderInfo Observable from the first fetchOrder call; assigned only while null, so
     * it is set at most once per instance.
     */
    private Observable<OrderEntity> cachedOrder;
    /**
     * The uuid of the request held in cachedOrder.
     */
    private String cachedOrderId;

    /**
     * The argument order differs from the field declaration order; RemoteOrderDataSourceFactory
     * passes its providers in this constructor order.
     */
    public RemoteOrderDataSource(PassengerService commonApi,
                                 OrderApi orderApi,
                                 SpecialCarService specialApi,
                                 ExpressApi expressApi,
                                 OrderService createOrderApi) {
        this.commonApi = commonApi;
        this.orderApi = orderApi;
        this.specialApi = specialApi;
        this.expressApi = expressApi;
        this.createOrderApi = createOrderApi;
    }

    @Override
    public Observable<CommentEntity> fetchComment(String uuid) {
        return orderApi.isComplain(uuid);
    }

    @Override
    public Observable<WaitEntity> fetchWaitInfo(String uuid) {
        return orderApi.getWaitFare(uuid);
    }

    @Override
    public Observable<DriverDetailEntity> fetchDriverDetail(String uuid){
        return commonApi.getDriverInfo(uuid);
    }

    @Override
    public Observable<CancelEntity> fetchCancelReason(String uuid) {
        return orderApi.getCancelDescription(uuid);
    }

    @Override
    public Observable<String> submitFeedback(String uuid, String content, String deal, int flags) {
        return commonApi.addComplaint(uuid, content, deal, flags);
    }

    @Override
    public Observable<RouteEntity> fetchRoute(int uuid) {
        return orderApi.listOrders(uuid);
    }

    /**
     * driverId and page correspond to the interface's Id and type and reach listDriverEvaluations
     * in the same order.
     */
    @Override
    public Observable<List<OrderEvaluationEntity>> fetchEvaluations(String driverId, int page) {
        return commonApi.listDriverEvaluations(driverId, page);
    }

    @Override
    public Observable<String> requestCancel(String orderId, String reason){
        return orderApi.cancelOrder(orderId, reason);
    }

    @Override
    public Observable<String> queryStatus(String orderId, String param) {
        return commonApi.getAlipayTradeUrl(orderId, param);
    }

    @Override
    public Observable<String> queryPayState(String uuid, String key) {
        return commonApi.payWithWallet(uuid, key);
    }

    @Override
    public Observable<OrderEntity> createOrder(OrderParam orderParam){
        return createOrderApi.createOrder(orderParam);
    }

    @Override
    public Observable<CostEntity> fetchCost(String orderuuid, String miles){
        return orderApi.getOrderFareItems(orderuuid, miles);
    }

    /**
     * The enum is converted with ServiceType.getCode before the request; the uuid passes through
     * unchanged.
     */
    @Override
    public Observable<OrderEntity> callAgain(ServiceType serviceType, String uuid) {
        return orderApi.callAgain(ServiceType.getCode(serviceType), uuid);
    }

    @Override
    public Observable<CostEntity> fetchRentalCost(ServiceType serviceType, String uuid){
        // Only SPECIAL and EXPRESS issue a request. Any other type, null included, gets Observable.empty(). The
        // same split holds for fetchWaitFare, fetchValuation and listTypeTimes.
        if (serviceType == ServiceType.SPECIAL)
            return specialApi.getRentalCost(uuid);
        else if (serviceType == ServiceType.EXPRESS)
            return expressApi.getRentalFare(uuid);
        return Observable.empty();
    }

    @Override
    public Observable<WaitEntity> fetchWaitFare(ServiceType serviceType, String uuid) {
        if (serviceType == ServiceType.SPECIAL)
            return specialApi.getRealtimeFare(uuid);
        else if (serviceType == ServiceType.EXPRESS)
            return expressApi.getRealTimeFare(uuid);
        return Observable.empty();
    }

    @Override
    public Observable<String> reverseGeocode(String Id, double latitude, double longitude) {
        return commonApi.addAlarm(Id, latitude, longitude);
    }

    @Override
    public Observable<CostEntity> fetchValuation(ServiceType serviceType, HashMap<String, Object> params) {
        if (serviceType == ServiceType.SPECIAL)
            return specialApi.getValuation(params);
        else if (serviceType == ServiceType.EXPRESS)
            return expressApi.getValuation(params);
        return Observable.empty();
    }

    /**
     * Example trace: the first call for uuid A at time t sets all three fields. A call for A at
     * t+1000 skips the block. A call at t+5000, or a call for uuid B, enters the block, but
     * cachedOrder is already non-null, so nothing is reassigned. The null check is repeated under
     * the lock, so two threads racing on the first call set the fields only once.
     */
    @Override
    public Observable<OrderEntity> fetchOrder(ServiceType serviceType, String uuid) {
        // Remembers the first request; the caller always gets a fresh request
        if (cachedOrder == null ||
                (cacheTime + 3000) < System.currentTimeMillis() ||
                !uuid.equals(cachedOrderId)) {
            synchronized (this) {
                if (cachedOrder == null) {
                    cacheTime = System.currentTimeMillis();
                    cachedOrderId = uuid;
                    cachedOrder = orderApi.getOrderInfo(uuid).share();
                }
            }
        }
        return orderApi.getOrderInfo(uuid);
    }

    /**
     * Repository caching goes to the local source; calling this here stores nothing.
     */
    @Override
    public void cacheOrder(OrderEntity order) {
        /* do nothing */
    }

    /**
     * addComment takes the rating last, after remark and tags, which is a different order from
     * this method's parameters.
     */
    @Override
    public Observable<String> submitOrderRating(String orderId, int ratingValue, String remark, String tags) {
        return commonApi.addComment(orderId, remark, tags, ratingValue);
    }

    @Override
    public Observable<HomeOrderEntity> fetchHomeOrder() {
        return orderApi.getOrderStatus();
    }

    @Override
    public Observable<String> cancelOrder(String uuid, String reason) {
        return orderApi.autoCancelOrder(uuid, reason);
    }

    /**
     * Does nothing; in particular cachedOrder and its related fields keep their values.
     */
    @Override
    public void removeCachedOrder(String uuid) {
        /* do nothing */
    }

    /**
     * The express API receives only longitude; latitude is used only on the SPECIAL path.
     */
    @Override
    public Observable<List<ResourcesEntity>> listTypeTimes(ServiceType serviceType, String longitude, String latitude) {
        if (serviceType == ServiceType.SPECIAL)
            return specialApi.listTypeTimes(longitude, latitude);
        else if (serviceType == ServiceType.EXPRESS)
            return expressApi.listTypeTimes(longitude);
        return Observable.empty();
    }

    /**
     * Passes totalPrice and orderUuid in that order, plus a constant third string argument.
     */
    @Override
    public Observable<WechatEntity> fetchWechatPayInfo(String totalPrice, String orderUuid) {
        return commonApi.getWechatTradeUrl(totalPrice, orderUuid, "192.168.1.1");
    }

    @Override
    public Observable<String> requestRefund(String orderId, String reason) {
        return orderApi.confirmCancel(orderId, reason);
    }

    @Override
    public Observable<List<CarTypeEntity>> listCarTypes(ServiceType serviceType) {
        // Only SPECIAL has car types here. EXPRESS falls through to Observable.empty() as well.
        if (serviceType == ServiceType.SPECIAL)
            return specialApi.listCarTypes();
        return Observable.empty();
    }
}
