/*
 * Keeps fetched orders in a HashMap keyed by order uuid so the repository can answer fetchOrder
 * without a network call. Only fetchOrder, cacheOrder and removeCachedOrder touch the map. The
 * repository fills it through cacheOrder and clears entries through removeCachedOrder. Its factory
 * creates a new instance on every get(), and each instance starts with its own empty map.
 */
package com.ellaria.gechuan.passenger.order.repository.local;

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
import java.util.Map;

import rx.Observable;

/**
 * 本地订单数据源
 */
public class LocalOrderDataSource implements OrderDataSource {

    /**
     * Keyed by OrderEntity.getUuid(); a later cacheOrder with the same uuid replaces the earlier
     * entry.
     */
    private Map<String, OrderEntity> orders = new HashMap<>();

    /**
     * Package-private, so code outside this package obtains instances through
     * LocalOrderDataSourceFactory.
     */
    LocalOrderDataSource() {
    }

    @Override
    public Observable<CommentEntity> fetchComment(String id) {
        return null;
    }

    @Override
    public Observable<WaitEntity> fetchWaitInfo(String id) {
        return null;
    }

    @Override
    public Observable<DriverDetailEntity> fetchDriverDetail(String id) {
        return null;
    }

    @Override
    public Observable<CancelEntity> fetchCancelReason(String id) {
        return null;
    }

    @Override
    public Observable<String> submitFeedback(String uuid, String content, String deal, int flags) {
        return null;
    }

    @Override
    public Observable<RouteEntity> fetchRoute(int Id) {
        return null;
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> fetchEvaluations(String Id, int type) {
        return null;
    }

    @Override
    public Observable<String> requestCancel(String orderId, String reason) {
        return null;
    }

    @Override
    public Observable<String> queryStatus(String orderId, String param) {
        return null;
    }

    @Override
    public Observable<String> queryPayState(String uuid, String param) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createOrder(OrderParam orderParam) {
        return null;
    }

    @Override
    public Observable<CostEntity> fetchCost(String orderuuid, String miles) {
        return null;
    }

    @Override
    public Observable<OrderEntity> callAgain(ServiceType serviceType, String uuid) {
        return null;
    }

    @Override
    public Observable<CostEntity> fetchRentalCost(ServiceType serviceType, String uuid) {
        return null;
    }

    @Override
    public Observable<WaitEntity> fetchWaitFare(ServiceType serviceType, String uuid) {
        return null;
    }

    @Override
    public Observable<String> reverseGeocode(String Id, double latitude, double longitude) {
        return null;
    }

    @Override
    public Observable<CostEntity> fetchValuation(ServiceType serviceType, HashMap<String, Object> params) {
        return null;
    }

    /**
     * serviceType is ignored, so an order is found by uuid alone whatever type is asked for. The
     * lookup happens at call time: Observable.just captures the order found now, so a later
     * cacheOrder or removeCachedOrder does not change what this Observable emits. An absent uuid
     * gives an empty Observable, which lets the repository's concat move on to the remote source.
     */
    @Override
    public Observable<OrderEntity> fetchOrder(ServiceType serviceType, String uuid) {
        if (!orders.containsKey(uuid)) return Observable.empty();
        return Observable.just(orders.get(uuid));
    }

    /**
     * order must be non-null because getUuid() is called on it. Example: caching order A with uuid
     * u, then order B with uuid u, leaves only B under u.
     */
    @Override
    public void cacheOrder(OrderEntity order) {
        orders.put(order.getUuid(), order);
    }

    @Override
    public Observable<String> submitOrderRating(String orderId, int ratingValue, String remark, String tags) {
        return null;
    }

    @Override
    public Observable<HomeOrderEntity> fetchHomeOrder() {
        return null;
    }

    @Override
    public Observable<String> cancelOrder(String uuid, String reason) {
        return null;
    }

    /**
     * Removing a uuid that is not in the map changes nothing. Afterwards fetchOrder for that uuid
     * returns empty until the order is cached again.
     */
    @Override
    public void removeCachedOrder(String uuid) {
        orders.remove(uuid);
    }

    @Override
    public Observable<List<ResourcesEntity>> listTypeTimes(ServiceType serviceType, String longitude, String latitude) {
        return null;
    }

    @Override
    public Observable<WechatEntity> fetchWechatPayInfo(String totalPrice, String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> requestRefund(String orderId, String reason) {
        return null;
    }

    @Override
    public Observable<List<CarTypeEntity>> listCarTypes(ServiceType serviceType) {
        return null;
    }
}
