/*
 * Declares form-encoded Retrofit POST endpoints around paying an order: the pay callback, a
 * payment check, removing the order's pay cache, and looking up the privacy-number binding between
 * the order and the passenger's mobile.
 */
package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.PrivateNumberEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayApi {
    @FormUrlEncoded
    @POST("pay/callback")
    rx.Observable<String> payCallback(
        @Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("checkPay")
    rx.Observable<String> checkPay(
        @Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("privacyNum/queryBinding")
    rx.Observable<PrivateNumberEntity> queryPrivacyBinding(
        @Field("orderUuid") String orderUuid, @Field("passengerMobile") String passengerMobile);

    @FormUrlEncoded
    @POST("order/removePayCache")
    rx.Observable<String> removePayCache(
        @Field("orderUuid") String orderUuid);
}
