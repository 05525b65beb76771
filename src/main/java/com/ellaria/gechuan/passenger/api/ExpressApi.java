/*
 * Declares form-encoded Retrofit POST endpoints for express and rental rides: a rental quote by
 * fare rule, an order's running fare, the ride time types offered in a city, and a general
 * valuation.
 */
package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.CostEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.data.entity.WaitEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExpressApi {
    @FormUrlEncoded
    @POST("express/order/valuateRental")
    rx.Observable<CostEntity> getRentalFare(
        @Field("fareRuleUuid") String billUuid);

    @FormUrlEncoded
    @POST("token/express/order/getRealTimeFare")
    rx.Observable<WaitEntity> getRealTimeFare(
        @Field("orderUuid") String billUuid);

    @FormUrlEncoded
    @POST("express/order/listTypeTime")
    rx.Observable<List<ResourcesEntity>> listTypeTimes(
        @Field("adCode") String cityAdCode);

    /**
     * Each map entry becomes one form field. Retrofit rejects a null map, key or value instead of
     * skipping it.
     */
    @FormUrlEncoded
    @POST("express/order/valuation")
    rx.Observable<CostEntity> getValuation(
        @FieldMap HashMap<String, Object> params);
}
