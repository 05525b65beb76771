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

import m.c;

/**
 * 订单数据源
 */
public interface OrderDataSource {

    /**
     * Contract shared by the repository and the local and remote sources. The local source returns
     * null for everything except fetchOrder, cacheOrder and removeCachedOrder.
     */
    c<CommentEntity> fetchComment(String id);

    c<WaitEntity> fetchWaitInfo(String id);

    c<DriverDetailEntity> fetchDriverDetail(String id);

    c<CancelEntity> fetchCancelReason(String id);

    c<String> submitFeedback(String uuid, String content, String deal, int flags);

    /**
     * The route id is an int, unlike the String ids used elsewhere.
     */
    c<RouteEntity> fetchRoute(int Id);

    /**
     * The remote source names these parameters driverId and page. Their positions are the same.
     */
    c<List<OrderEvaluationEntity>> fetchEvaluations(String Id, int type);

    c<String> requestCancel(String orderId, String reason);

    c<String> queryStatus(String orderId, String param);

    c<String> queryPayState(String uuid, String param);

    c<OrderEntity> createOrder(OrderParam orderParam);

    c<CostEntity> fetchCost(String orderuuid, String miles);

    c<OrderEntity> callAgain(ServiceType serviceType, String uuid);

    c<CostEntity> fetchRentalCost(ServiceType serviceType, String uuid);

    c<WaitEntity> fetchWaitFare(ServiceType serviceType, String uuid);

    c<String> reverseGeocode(String Id, double latitude, double longitude);

    c<CostEntity> fetchValuation(ServiceType serviceType, HashMap<String, Object> params);

    c<OrderEntity> fetchOrder(ServiceType serviceType, String uuid);

    /**
     * Synchronous and without a result. The remote source and the repository ignore it; only the
     * local source stores the order.
     */
    void cacheOrder(OrderEntity order);

    c<String> submitOrderRating(String orderId, int ratingValue, String remark, String tags);

    c<HomeOrderEntity> fetchHomeOrder();

    c<String> cancelOrder(String uuid, String reason);

    /**
     * The remote source ignores this too. Removing an unknown uuid leaves the local map unchanged.
     */
    void removeCachedOrder(String uuid);

    c<List<ResourcesEntity>> listTypeTimes(ServiceType serviceType, String longitude, String latitude);

    c<WechatEntity> fetchWechatPayInfo(String totalPrice, String orderUuid);

    c<String> requestRefund(String orderId, String reason);

    c<List<CarTypeEntity>> listCarTypes(ServiceType serviceType);
}
