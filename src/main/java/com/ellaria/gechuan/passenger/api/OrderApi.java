package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.CancelEntity;
import com.ellaria.gechuan.passenger.data.entity.CommentEntity;
import com.ellaria.gechuan.passenger.data.entity.CostEntity;
import com.ellaria.gechuan.passenger.data.entity.HomeOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.OrderEntity;
import com.ellaria.gechuan.passenger.data.entity.RouteEntity;
import com.ellaria.gechuan.passenger.data.entity.WaitEntity;

import l.p.c;
import l.p.e;
import l.p.o;

/**
 * Paths are bare names such as "info" and "status", with no module prefix of their own.
 */
public interface OrderApi {
    @e
    @o("info")
    m.c<OrderEntity> getOrderInfo(
        @c("orderUuid") String orderUuid);

    @e
    @o("list")
    m.c<RouteEntity> listOrders(
        @c("nowPage") int nowPage);

    /**
     * typeTrip comes before orderUuid, unlike the other calls here.
     */
    @e
    @o("callAgain")
    m.c<OrderEntity> callAgain(@c("typeTrip") int typeTrip, @c("orderUuid") String orderUuid);

    @e
    @o("cancelDescription")
    m.c<CancelEntity> getCancelDescription(
        @c("orderUuid") String orderUuid);

    @e
    @o("confirmCancel")
    m.c<String> confirmCancel(
        @c("orderUuid") String orderUuid, @c("cancelMsg") String cancelMsg);

    @o("status")
    m.c<HomeOrderEntity> getOrderStatus();

    @e
    @o("waitFare")
    m.c<WaitEntity> getWaitFare(
        @c("orderUuid") String orderUuid);

    @e
    @o("isComplain")
    m.c<CommentEntity> isComplain(
        @c("orderUuid") String orderUuid);

    @e
    @o("fareItems")
    m.c<CostEntity> getOrderFareItems(
        @c("orderUuid") String orderUuid, @c("couponUuid") String couponUuid);

    /**
     * cancel, autoCancel and confirmCancel share one signature, so only the path separates them,
     * and calling the wrong one still compiles.
     */
    @e
    @o("cancel")
    m.c<String> cancelOrder(
        @c("orderUuid") String orderUuid, @c("cancelMsg") String cancelMsg);

    @e
    @o("autoCancel")
    m.c<String> autoCancelOrder(
        @c("orderUuid") String orderUuid, @c("cancelMsg") String cancelMsg);
}
