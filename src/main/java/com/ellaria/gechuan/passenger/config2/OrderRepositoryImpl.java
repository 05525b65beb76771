/*
 * Puts an in-memory local order source and a network remote source behind OrderDataSource, with
 * the passenger session gating one call. Most methods pass their arguments unchanged to the remote
 * source and return its Observable. fetchOrder is the one read that uses both sources: the local
 * map is tried first and a remote result is stored back into it. removeCachedOrder clears an entry
 * so the next fetchOrder goes to the remote source again. fetchHomeOrder checks the session before
 * any network call is built.
 */
package com.ellaria.gechuan.passenger.config2;

import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.order.repository.local.LocalOrderDataSource;
import com.ellaria.gechuan.passenger.order.repository.remote.RemoteOrderDataSource;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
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
 * 订单仓库实现
 */
public class OrderRepositoryImpl implements OrderDataSource {

    /**
     * Read only by fetchHomeOrder, to decide whether the remote request is made at all.
     */
    private final PassengerRepositoryImpl session;
    /**
     * Typed as the interface although the constructor takes LocalOrderDataSource; used only by
     * fetchOrder and removeCachedOrder.
     */
    private final OrderDataSource localSource;
    /**
     * Target of all plain forwarding methods and the fallback for fetchOrder.
     */
    private final OrderDataSource remoteSource;

    /**
     * Receives its three dependencies from OrderRepositoryFactory.get().
     */
    public OrderRepositoryImpl(LocalOrderDataSource localSource,
                               RemoteOrderDataSource remoteSource,
                               PassengerRepositoryImpl session) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.session = session;
    }

    @Override
    public Observable<CommentEntity> fetchComment(String uuid) {
        return remoteSource.fetchComment(uuid);
    }

    @Override
    public Observable<WaitEntity> fetchWaitInfo(String uuid) {
        return remoteSource.fetchWaitInfo(uuid);
    }

    @Override
    public Observable<DriverDetailEntity> fetchDriverDetail(String uuid){
        return remoteSource.fetchDriverDetail(uuid);
    }

    @Override
    public Observable<CancelEntity> fetchCancelReason(String uuid) {
        return remoteSource.fetchCancelReason(uuid);
    }

    @Override
    public Observable<String> submitFeedback(String uuid, String content, String deal, int flags) {
        return remoteSource.submitFeedback(uuid, content, deal, flags);
    }

    /**
     * The id here is an int, unlike the String ids of the other calls, and is passed through
     * unchanged.
     */
    @Override
    public Observable<RouteEntity> fetchRoute(int uuid) {
        return remoteSource.fetchRoute(uuid);
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> fetchEvaluations(String uuid, int type) {
        return remoteSource.fetchEvaluations(uuid, type);
    }

    @Override
    public Observable<String> requestCancel(String uuid, String reason){
        return remoteSource.requestCancel(uuid, reason);
    }

    /**
     * Parameter names differ between the interface, this class and the sources; forwarding depends
     * only on argument position.
     */
    @Override
    public Observable<String> queryStatus(String uuid, String price) {
        return remoteSource.queryStatus(uuid, price);
    }

    @Override
    public Observable<String> queryPayState(String uuid, String key) {
        return remoteSource.queryPayState(uuid, key);
    }

    @Override
    public Observable<OrderEntity> createOrder(OrderParam orderParam) {
        return remoteSource.createOrder(orderParam);
    }

    /**
     * The distance is passed as a String, not a number, and is not parsed here.
     */
    @Override
    public Observable<CostEntity> fetchCost(String orderuuid, String miles) {
        return remoteSource.fetchCost(orderuuid, miles);
    }

    @Override
    public Observable<OrderEntity> callAgain(ServiceType serviceType, String uuid) {
        return remoteSource.callAgain(serviceType, uuid);
    }

    @Override
    public Observable<CostEntity> fetchRentalCost(ServiceType serviceType, String uuid){
        return remoteSource.fetchRentalCost(serviceType, uuid);
    }

    @Override
    public Observable<WaitEntity> fetchWaitFare(ServiceType serviceType, String uuid) {
        return remoteSource.fetchWaitFare(serviceType, uuid);
    }

    @Override
    public Observable<String> reverseGeocode(String Id, double latitude,
                                             double longitude) {
        return remoteSource.reverseGeocode(Id, latitude, longitude);
    }

    @Override
    public Observable<CostEntity> fetchValuation(ServiceType serviceType, HashMap<String, Object> params) {
        return remoteSource.fetchValuation(serviceType, params);
    }

    /**
     * Both fetchOrder calls run as soon as this method runs, because their Observables are built
     * before concat. concat subscribes to the remote Observable only after the local one
     * completes. If the local map holds the uuid, takeFirst completes on that order and
     * unsubscribes, so the remote Observable is never subscribed. If neither source emits a
     * non-null order, the result completes without emitting.
     */
    @Override
    public Observable<OrderEntity> fetchOrder(ServiceType serviceType, String uuid) {
        // Local cache first, then the remote order, which is cached locally on arrival
        return Observable.concat(
                localSource.fetchOrder(serviceType, uuid),
                remoteSource.fetchOrder(serviceType, uuid).doOnNext(localSource::cacheOrder))
                .takeFirst(order -> order != null);
    }

    /**
     * A no-op on the repository. Caching happens inside fetchOrder through localSource.cacheOrder,
     * so calling this stores nothing.
     */
    @Override
    public void cacheOrder(OrderEntity order) {
        /* do nothing */
    }

    @Override
    public Observable<String> submitOrderRating(String orderId, int ratingValue, String remark, String tags) {
        return remoteSource.submitOrderRating(orderId, ratingValue, remark, tags);
    }

    /**
     * When the session is not logged in, Observable.empty() is returned and the remote source is never called.
     */
    @Override
    public Observable<HomeOrderEntity> fetchHomeOrder() {
        // isLoggedIn is read when this method is called, not at subscription, so the branch is
        // fixed once the Observable is returned.
        if(!session.isLoggedIn())
            return Observable.empty();
        return remoteSource.fetchHomeOrder();
    }

    @Override
    public Observable<String> cancelOrder(String uuid, String reason) {
        return remoteSource.cancelOrder(uuid, reason);
    }

    /**
     * Only the local map changes; the remote source is not called.
     */
    @Override
    public void removeCachedOrder(String uuid) {
        localSource.removeCachedOrder(uuid);
    }

    @Override
    public Observable<List<ResourcesEntity>> listTypeTimes(ServiceType serviceType, String longitude, String latitude) {
        return remoteSource.listTypeTimes(serviceType, longitude, latitude);
    }

    @Override
    public Observable<WechatEntity> fetchWechatPayInfo(String price, String orderUuid) {
        return remoteSource.fetchWechatPayInfo(price, orderUuid);
    }

    @Override
    public Observable<String> requestRefund(String orderId, String reason) {
        return remoteSource.requestRefund(orderId, reason);
    }

    @Override
    public Observable<List<CarTypeEntity>> listCarTypes(ServiceType serviceType) {
        return remoteSource.listCarTypes(serviceType);
    }
}
