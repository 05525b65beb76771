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

import l.p.c;
import l.p.d;
import l.p.e;
import l.p.o;

public interface PassengerApi {

    /**
     * lng and lat are boxed and may be null. They come last, after the device fields.
     */
    @e
    @o("login/login")
    m.c<PassengerEntity> login(
        @c("mobile") String mobile, @c("identifyCode") String identifyCode,
        @c("deviceType") int deviceType, @c("deviceToken") String deviceToken,
        @c("deviceVersion") String deviceVersion, @c("appVersion") String appVersion,
        @c("mac") String mac, @c("imei") String imei, @c("lng") Double lng, @c("lat") Double lat);

    @e
    @o("identifyCode/send")
    m.c<String> sendIdentifyCode(@c("mobile") String mobile);

    @e
    @o("token/address/list")
    m.c<List<AddressEntity>> getAddressList(@c("uuid") String uuid);

    @e
    @o("token/address/info")
    m.c<AddressEntity> getAddressInfo(@c("type") int type);

    /**
     * lng comes before lat here. Both are doubles, so swapped arguments still compile.
     */
    @e
    @o("token/address/add")
    m.c<AddressEntity> addAddress(
        @c("type") int type, @c("province") String province, @c("city") String city, @c("address") String address,
        @c("addressTitle") String addressTitle, @c("lng") double lng, @c("lat") double lat, @c("adCode") String adCode);

    /**
     * carType is bound to key "type".
     */
    @e
    @o("map/around")
    m.c<List<CarEntity>> getNearbyCars(@c("type") int carType, @c("lng") double lng, @c("lat") double lat);

    @e
    @o("token/feedback/list")
    m.c<List<FeedbackEntity>> listFeedback(@c("nowPage") int nowPage);

    @e
    @o("token/feedback/add")
    m.c<String> addFeedback(
        @c("title") String title, @c("content") String content);

    /**
     * businessType may be null; showType may not.
     */
    @e
    @o("marketing/activity/list")
    m.c<List<AdEntity>> listActivities(
        @c("adCode") String adCode, @c("businessType") Integer businessType,
        @c("showType") int showType);

    @e
    @o("marketing/activity/countActivity")
    m.c<String> countActivity(@c("activityUuid") String activityUuid);

    @e
    @o("tag/takemsg")
    m.c<List<TagEntity>> listTakeMsgTags(@c("businessType") Integer businessType);

    /**
     * The keys come from the caller's map, not from this signature.
     */
    @e
    @o("tag/problem")
    m.c<List<CustomEntity>> listProblemTags(
        @d HashMap<String, String> problemSourceType);

    @o("tag/cancelMsg")
    m.c<List<TagEntity>> listCancelMsgTags();

    @o("tag/evaluate")
    m.c<List<TagEntity>> listEvaluateTags();

    @o("tag/complain")
    m.c<List<TagEntity>> listComplainTags();

    @o("sysBusinessCity/list")
    m.c<String> listBusinessCities();
}
