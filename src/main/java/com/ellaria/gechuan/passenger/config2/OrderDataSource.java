/*
 * Declares the order operations shared by a repository, an in-memory local source and a
 * network-backed remote source, with every method returning an RxJava 1 Observable except
 * cacheOrder and removeCachedOrder. OrderRepositoryImpl implements it by forwarding most calls to
 * the remote source. It uses the local source only for fetchOrder and removeCachedOrder, and
 * fetchOrder stores each remotely fetched order back into the local map. Methods that take a
 * ServiceType let the remote source choose between its special-car and express APIs.
 */
package com.ellaria.gechuan.passenger.config2;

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
 * 订单数据源
 */
public interface OrderDataSource {

    Observable<CommentEntity> fetchComment(String id);

    Observable<WaitEntity> fetchWaitInfo(String id);

    Observable<DriverDetailEntity> fetchDriverDetail(String id);

    Observable<CancelEntity> fetchCancelReason(String id);

    Observable<String> submitFeedback(String uuid, String content, String deal, int flags);

    Observable<RouteEntity> fetchRoute(int Id);

    Observable<List<OrderEvaluationEntity>> fetchEvaluations(String Id, int type);

    Observable<String> requestCancel(String orderId, String reason);

    Observable<String> queryStatus(String orderId, String param);

    Observable<String> queryPayState(String uuid, String param);

    Observable<OrderEntity> createOrder(OrderParam orderParam);

    Observable<CostEntity> fetchCost(String orderuuid, String miles);

    /**
     * The remote source sends ServiceType.getCode(serviceType) rather than the enum itself.
     */
    Observable<OrderEntity> callAgain(ServiceType serviceType, String uuid);

    /**
     * In the remote source, this method, fetchWaitFare, fetchValuation and listTypeTimes reach an
     * API only for SPECIAL or EXPRESS; other types yield an empty Observable that completes
     * without emitting.
     */
    Observable<CostEntity> fetchRentalCost(ServiceType serviceType, String uuid);

    Observable<WaitEntity> fetchWaitFare(ServiceType serviceType, String uuid);

    Observable<String> reverseGeocode(String Id, double latitude, double longitude);

    Observable<CostEntity> fetchValuation(ServiceType serviceType, HashMap<String, Object> params);

    /**
     * Through the repository this emits the first non-null order, taken from the local map if
     * present and otherwise from the remote source.
     */
    Observable<OrderEntity> fetchOrder(ServiceType serviceType, String uuid);

    /**
     * Only the local source stores anything here; the repository and remote versions do nothing,
     * so calling it on the repository does not fill the cache.
     */
    void cacheOrder(OrderEntity order);

    Observable<String> submitOrderRating(String orderId, int ratingValue, String remark, String tags);

    Observable<HomeOrderEntity> fetchHomeOrder();

    Observable<String> cancelOrder(String uuid, String reason);

    /**
     * Through the repository this removes the uuid from the local map, so the next repository
     * fetchOrder for it goes to the remote source.
     */
    void removeCachedOrder(String uuid);

    Observable<List<ResourcesEntity>> listTypeTimes(ServiceType serviceType, String longitude, String latitude);

    Observable<WechatEntity> fetchWechatPayInfo(String totalPrice, String orderUuid);

    Observable<String> requestRefund(String orderId, String reason);

    Observable<List<CarTypeEntity>> listCarTypes(ServiceType serviceType);
}
