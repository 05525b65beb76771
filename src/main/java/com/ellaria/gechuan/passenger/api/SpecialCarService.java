/*
 * Declares Retrofit endpoints for the special car flow: listing car types, pricing a trip, polling
 * the fare of a running order, listing time options for a car model and pricing a rental. Each
 * returns an RxJava Observable.
 */
package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.data.entity.CostEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.data.entity.WaitEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface SpecialCarService {

    // 专车

    @POST("carModelsLevel/list")
    Observable<List<CarTypeEntity>> listCarTypes();

    /**
     * The valuation inputs come as a map, one form field per entry. Null values make Retrofit
     * throw, so leave them out.
     */
    @POST("specialOrder/valuation")
    @FormUrlEncoded
    Observable<CostEntity> getValuation(@FieldMap HashMap<String, Object> body);

    /**
     * Called with an existing order uuid and returns the current fare as a WaitEntity.
     */
    @POST("token/specialOrder/getRealtimeFare")
    @FormUrlEncoded
    Observable<WaitEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

    @POST("specialOrder/listTypeTime")
    @FormUrlEncoded
    Observable<List<ResourcesEntity>> listTypeTimes(@Field("adCode") String adCode, @Field("carModelUuid") String carModelUuid);

    /**
     * Prices a rental from a fare rule uuid alone, with no route fields.
     */
    @POST("specialOrder/valuateRental")
    @FormUrlEncoded
    Observable<CostEntity> getRentalCost(@Field("fareRuleUuid") String fareRuleUuid);
}
