/*
 * Declares Retrofit POST endpoints for privacy policy text, carpool tags, fare items and app
 * configuration. Each one sends a fastjson JSONObject as the whole request body rather than as
 * form fields, so how the body is encoded depends on the converter of the Retrofit instance.
 */
package com.ellaria.gechuan.passenger.api;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.data.entity.CarPoolTagEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.FareEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfigApi {
    @POST("getPrivacyPolicy")//协议
    rx.Observable<String> getPrivacyPolicy(@Body JSONObject params);

    @POST("tag/list")//标签
    rx.Observable<List<CarPoolTagEntity>> listCarPoolTags(@Body JSONObject params);

    @POST("token/crosstown/order/fareItems")//费用
    rx.Observable<FareEntity> getFareItems(@Body JSONObject params);

    @POST("getConfig/1")//配置
    rx.Observable<ConfigEntity> getConfig(@Body JSONObject params);
}
