/*
 * Declares form-encoded Retrofit POST endpoints for an existing order: details, paged history,
 * re-dispatch, cancellation, status, waiting fare, complaint state and fare breakdown. The paths
 * carry no prefix, so which URL they reach depends entirely on the base the Retrofit instance is
 * built with.
 */
package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.CancelEntity;
import com.ellaria.gechuan.passenger.data.entity.CommentEntity;
import com.ellaria.gechuan.passenger.data.entity.CostEntity;
import com.ellaria.gechuan.passenger.data.entity.HomeOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.OrderEntity;
import com.ellaria.gechuan.passenger.data.entity.RouteEntity;
import com.ellaria.gechuan.passenger.data.entity.WaitEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {
    @FormUrlEncoded
    @POST("info")
    rx.Observable<OrderEntity> getOrderInfo(
        @Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("list")
    rx.Observable<RouteEntity> listOrders(
        @Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("callAgain")
    rx.Observable<OrderEntity> callAgain(@Field("typeTrip") int typeTrip, @Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("cancelDescription")
    rx.Observable<CancelEntity> getCancelDescription(
        @Field("orderUuid") String orderUuid);

    /**
     * confirmCancel, cancelOrder and autoCancelOrder send the same orderUuid and cancelMsg fields
     * and differ only in their path.
     */
    @FormUrlEncoded
    @POST("confirmCancel")
    rx.Observable<String> confirmCancel(
        @Field("orderUuid") String orderUuid, @Field("cancelMsg") String cancelMsg);

    @POST("status")
    rx.Observable<HomeOrderEntity> getOrderStatus();

    @FormUrlEncoded
    @POST("waitFare")
    rx.Observable<WaitEntity> getWaitFare(
        @Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("isComplain")
    rx.Observable<CommentEntity> isComplain(
        @Field("orderUuid") String orderUuid);

    /**
     * A null couponUuid leaves that field out of the form, so the fare breakdown can be requested
     * without a coupon.
     */
    @FormUrlEncoded
    @POST("fareItems")
    rx.Observable<CostEntity> getOrderFareItems(
        @Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid);

    @FormUrlEncoded
    @POST("cancel")
    rx.Observable<String> cancelOrder(
        @Field("orderUuid") String orderUuid, @Field("cancelMsg") String cancelMsg);

    @FormUrlEncoded
    @POST("autoCancel")
    rx.Observable<String> autoCancelOrder(
        @Field("orderUuid") String orderUuid, @Field("cancelMsg") String cancelMsg);
}
