/*
 * Declares Retrofit endpoints for creating orders, creating parcel delivery orders, fetching
 * parcel tags, evaluating parcels, reading departure time settings, uploading complaint images and
 * listing airports. Each returns an RxJava Observable that emits the parsed response. Most calls
 * post a fastjson JSONObject or an OrderParam as the request body, so the caller fills in every
 * field. The complaint upload sends a multipart form instead.
 */
package com.ellaria.gechuan.passenger.api;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.data.entity.AirportEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.DeparTimeConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.GoodsEvaluationEntity;
import com.ellaria.gechuan.passenger.data.entity.GoodsMsgTagEntity;
import com.ellaria.gechuan.passenger.data.entity.OrderEntity;
import com.ellaria.gechuan.passenger.data.params.OrderParam;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

public interface OrderService {

    /**
     * The whole OrderParam is serialised as the body by the converter the Retrofit instance is
     * built with.
     */
    @POST("order/create")
    Observable<OrderEntity> createOrder(@Body OrderParam body);

    /**
     * 快递物流
     */
    @POST("token/join/order/parcel/create")
    Observable<CarpoolOrderEntity> createCarpoolOrder(@Body JSONObject body);


    /**
     * 货物类型
     */
    @POST("token/join/order/parcel/tag")
    Observable<GoodsMsgTagEntity> getGoodsMsgTags(@Body JSONObject body);


    /**
     * 货物评价
     */
    @POST("token/join/order/parcel/evaluate")
    Observable<GoodsEvaluationEntity> evaluateGoods(@Body JSONObject body);

    /**
     * 发车时间配置
     */
    @POST("token/getDeparTimeConfig")
    Observable<DeparTimeConfigEntity> getDeparTimeConfig(@Body JSONObject body);

    /**
     * 上传投诉图片
     *
     * @param mobile 手机号
     * @param image  图片
     */
    @POST("common/token/uploadComplaintImg")
    @Multipart
    Observable<String> uploadComplaintImage(@Part("passengerMobile") RequestBody mobile, @Part MultipartBody.Part image);

    /**
     * The JSONObject is posted as-is, and the response is read as a list of AirportEntity.
     */
    @POST("common/getAirport")
    Observable<List<AirportEntity>> listAirports(@Body JSONObject body);

}
