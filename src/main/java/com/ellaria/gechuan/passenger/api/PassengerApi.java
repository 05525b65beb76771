/*
 * Declares Retrofit endpoints for the passenger account and app content: code-based login, saved
 * addresses, nearby cars, feedback, marketing activities, tag lists and business cities. The calls
 * with parameters are form-encoded POSTs, and the tag and city lists at the end take no arguments
 * and post only the path.
 */
package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.data.entity.CarEntity;
import com.ellaria.gechuan.passenger.data.entity.CustomEntity;
import com.ellaria.gechuan.passenger.data.entity.FeedbackEntity;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.data.entity.TagEntity;
import com.ellaria.gechuan.view.admanager.AdEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PassengerApi {

    /**
     * Null arguments, including the boxed lng and lat, are left out of the form, so a login can go
     * through without a location.
     */
    @FormUrlEncoded
    @POST("login/login")
    rx.Observable<PassengerEntity> login(
        @Field("mobile") String mobile, @Field("identifyCode") String identifyCode,
        @Field("deviceType") int deviceType, @Field("deviceToken") String deviceToken,
        @Field("deviceVersion") String deviceVersion, @Field("appVersion") String appVersion,
        @Field("mac") String mac, @Field("imei") String imei, @Field("lng") Double lng, @Field("lat") Double lat);

    @FormUrlEncoded
    @POST("identifyCode/send")
    rx.Observable<String> sendIdentifyCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("token/address/list")
    rx.Observable<List<AddressEntity>> getAddressList(@Field("uuid") String uuid);

    /**
     * Fetches a single address selected by the same type code that addAddress sends.
     */
    @FormUrlEncoded
    @POST("token/address/info")
    rx.Observable<AddressEntity> getAddressInfo(@Field("type") int type);

    /**
     * Here lng and lat are primitive doubles, so unlike in login they are always sent.
     */
    @FormUrlEncoded
    @POST("token/address/add")
    rx.Observable<AddressEntity> addAddress(
        @Field("type") int type, @Field("province") String province, @Field("city") String city, @Field("address") String address,
        @Field("addressTitle") String addressTitle, @Field("lng") double lng, @Field("lat") double lat, @Field("adCode") String adCode);

    /**
     * The carType argument is sent under the generic field name type.
     */
    @FormUrlEncoded
    @POST("map/around")
    rx.Observable<List<CarEntity>> getNearbyCars(@Field("type") int carType, @Field("lng") double lng, @Field("lat") double lat);

    @FormUrlEncoded
    @POST("token/feedback/list")
    rx.Observable<List<FeedbackEntity>> listFeedback(@Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/feedback/add")
    rx.Observable<String> addFeedback(
        @Field("title") String title, @Field("content") String content);

    /**
     * A null businessType is omitted, while showType is always sent.
     */
    @FormUrlEncoded
    @POST("marketing/activity/list")
    rx.Observable<List<AdEntity>> listActivities(
        @Field("adCode") String adCode, @Field("businessType") Integer businessType,
        @Field("showType") int showType);

    @FormUrlEncoded
    @POST("marketing/activity/countActivity")
    rx.Observable<String> countActivity(@Field("activityUuid") String activityUuid);

    @FormUrlEncoded
    @POST("tag/takemsg")
    rx.Observable<List<TagEntity>> listTakeMsgTags(@Field("businessType") Integer businessType);

    /**
     * Each map entry becomes its own form field, despite the singular parameter name. Retrofit
     * rejects null keys or values in the map.
     */
    @FormUrlEncoded
    @POST("tag/problem")
    rx.Observable<List<CustomEntity>> listProblemTags(
        @FieldMap HashMap<String, String> problemSourceType);

    @POST("tag/cancelMsg")
    rx.Observable<List<TagEntity>> listCancelMsgTags();

    @POST("tag/evaluate")
    rx.Observable<List<TagEntity>> listEvaluateTags();

    @POST("tag/complain")
    rx.Observable<List<TagEntity>> listComplainTags();

    /**
     * Returns the response body as a String rather than a list of entities.
     */
    @POST("sysBusinessCity/list")
    rx.Observable<String> listBusinessCities();
}
