/*
 * Declares Retrofit endpoints for carpool ("join") rides: finding routes near a passenger or from
 * a chosen origin site, the car levels and fare between two sites, and creating, reading and
 * cancelling an order. Every method is a form-encoded POST with a relative path and returns an
 * RxJava 1 Observable of the converted response, so no request is made until it is subscribed.
 * Origin and destination site UUIDs are the keys shared by the lookup, pricing and ordering calls.
 */
package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.CarTypeData;
import com.ellaria.gechuan.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolWayEntity;
import com.ellaria.gechuan.passenger.data.entity.CostEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CarpoolApi {
    /**
     * Several Java names differ from the wire names: subscribeMode is sent as typeTime,
     * requireSeatsAdult as typeJoin and mark as remark. Boxed Long and Double arguments that are
     * null are left out of the form, while the primitive passengerLng and passengerLat are always
     * sent.
     */
    @FormUrlEncoded
    @POST("token/join/order/create")
    rx.Observable<CarpoolOrderEntity> createJoinOrder(
        @Field("typeTime") int subscribeMode, @Field("deparTime") Long departureTime,
        @Field("originUuid") String originUuid, @Field("destUuid") String destUuid,
        @Field("typeJoin") int requireSeatsAdult, @Field("carModelUuid") String carModelUuid,
        @Field("adultNum") int adultNum, @Field("originAreaCode") String originAreaCode,
        @Field("originCity") String originCity, @Field("originAddress") String originAddress,
        @Field("originDetailAddress") String originDetailAddress, @Field("originLng") Double originLng,
        @Field("originLat") Double originLat, @Field("destCity") String destCity,
        @Field("destAddress") String destAddress, @Field("destDetailAddress") String destDetailAddress,
        @Field("destLng") Double destLng, @Field("destLat") Double destLat,
        @Field("actualName") String actualName, @Field("actualMobile") String actualMobile,
        @Field("passengerLng") double passengerLng, @Field("passengerLat") double passengerLat,
        @Field("remark") String mark, @Field("orderSource") int orderSource, @Field("orderDemand") int orderDemand);

    /**
     * The mRemark argument is sent in the reason field.
     */
    @FormUrlEncoded
    @POST("token/join/order/cancel")
    rx.Observable<String> cancelJoinOrder(
        @Field("orderUuid") String mOrderUuid, @Field("reason") String mRemark);

    @FormUrlEncoded
    @POST("token/join/order/info")
    rx.Observable<CarpoolOrderEntity> getJoinOrderInfo(@Field("orderUuid") String mOrderUuid);

    @FormUrlEncoded
    @POST("join/listCarLevel")
    rx.Observable<CarTypeData> listJoinCarLevels(@Field("originUuid")String originUuid,@Field("destUuid") String destUuid);

    /**
     * This method takes latitude before longitude, the reverse of createJoinOrder, so positional
     * arguments copied between the two calls must be reordered.
     */
    @FormUrlEncoded
    @POST("join/order/compute")
    rx.Observable<CostEntity> computeJoinOrderFare(
        @Field("originUuid") String originUuid, @Field("destUuid") String destUuid,
        @Field("typeJoin") int typeJoin, @Field("carModelUuid") String carModelUuid,
        @Field("adultNum") int adultNum, @Field("deparTime") Long deparTime,
        @Field("originLat") double originLatitude,
        @Field("originLng") double originLongitude, @Field("destLat") double destLatitude,
        @Field("destLng") double destLongitude);

    @FormUrlEncoded
    @POST("join/pointMatchedByAreaSiteCheck")
    rx.Observable<CarpoolPointMatchedByAreaSiteCheckEntity> checkPointMatchedByArea(
        @Field("pasLat") double latitude, @Field("pasLng") double longitude,
        @Field("targetSiteUuid") String targetSiteUuid, @Field("originSiteUuid") String originSiteUuid);

    /**
     * Shares its path with getJoinWaysByOrigin and differs only by also sending transferType. The
     * matchOnly argument is sent as onlyMatch.
     */
    @FormUrlEncoded
    @POST("join/waysOriginByPas")
    rx.Observable<List<CarpoolLineEntity>> getJoinWaysByOriginWithTransfer(
        @Field("pasLat") double latitude, @Field("pasLng") double longitude,
        @Field("orderDemand") int orderDemand, @Field("transferType") int transferType,
        @Field("onlyMatch") int matchOnly);

    @FormUrlEncoded
    @POST("join/waysOriginByPas")
    rx.Observable<List<CarpoolLineEntity>> getJoinWaysByOrigin(
        @Field("pasLat") double latitude, @Field("pasLng") double longitude,
        @Field("orderDemand") int orderDemand, @Field("onlyMatch") int onlyMatch);

    /**
     * orderDemand and transferType are boxed, so passing null omits that field instead of sending
     * a value.
     */
    @FormUrlEncoded
    @POST("join/waysDestByPas")
    rx.Observable<List<CarpoolLineEntity>> getJoinWaysByDest(
        @Field("originUuid") String originUuid, @Field("orderDemand") Integer orderDemand,
        @Field("transferType") Integer transferType);

    @FormUrlEncoded
    @POST("join/way/infoBySite")
    rx.Observable<CarpoolInfoBySiteEntity> getJoinWayInfoBySite(
        @Field("originUuid") String originUuid, @Field("destUuid") String destUuid);

    /**
     * The orderStatus argument is sent under the field name typeModule, and a null orderDemand is
     * left out.
     */
    @FormUrlEncoded
    @POST("token/join/home/order")
    rx.Observable<List<CarpoolOrderEntity>> getJoinHomeOrders(
        @Field("typeModule") int orderStatus,
        @Field("orderDemand") Integer orderDemand);

    /**
     * Posts to the same path as getJoinWayInfo. Besides the wayUuid that both send, it adds
     * typeModule, joinStatus and actualFare.
     */
    @FormUrlEncoded
    @POST("join/way/info")
    rx.Observable<CarpoolWayEntity> updateJoinWayStatus(
        @Field("wayUuid") String wayUuid, @Field("typeModule") int typeModule, @Field("joinStatus") int joinStatus,
        @Field("actualFare") double actualFare);

    @FormUrlEncoded
    @POST("join/way/info")
    rx.Observable<CarpoolWayEntity> getJoinWayInfo(@Field("wayUuid") String wayUuid);
}
