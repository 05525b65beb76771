/*
 * Declares Retrofit endpoints for the passenger profile, wallet, top-ups, invoices, coupons,
 * comments and complaints, emergency contacts, trip payment and driver details. Each returns an
 * RxJava Observable. Most calls are form-encoded, so each @Field argument becomes one form field,
 * and paged lists send the page number as nowPage. The two WeChat calls return a WechatEntity that
 * WechatPayHelper.pay turns into a payment request, while the two Alipay calls return a plain
 * string.
 */
package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.BillingEntity;
import com.ellaria.gechuan.passenger.data.entity.CouponEntity;
import com.ellaria.gechuan.passenger.data.entity.DetailsEntity;
import com.ellaria.gechuan.passenger.data.entity.DriverDetailEntity;
import com.ellaria.gechuan.passenger.data.entity.EmergencyInfoEntity;
import com.ellaria.gechuan.passenger.data.entity.EmergencyStatusEntity;
import com.ellaria.gechuan.passenger.data.entity.GoodsPhotoEntity;
import com.ellaria.gechuan.passenger.data.entity.InvitationEntity;
import com.ellaria.gechuan.passenger.data.entity.InvoiceHistoryEntity;
import com.ellaria.gechuan.passenger.data.entity.MessageEntity;
import com.ellaria.gechuan.passenger.data.entity.MoneyEntity;
import com.ellaria.gechuan.passenger.data.entity.OrderEvaluationEntity;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.data.entity.WalletEntity;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * 包含行前功能以及杂项
 */
public interface PassengerService {

    // 杂项

    @POST("uploadErrorMsg")
    @FormUrlEncoded
    Observable<String> uploadErrorMsg(@Field("errorTime") String errorTime,
                                      @Field("errorModule") String errorModule,
                                      @Field("errorType") String errorType,
                                      @Field("errorMsg") String errorMsg,
                                      @Field("terminalId") String terminalId,
                                      @Field("terminalVersion") String terminalVersion
    );

    /**
     * Sends the page number and the area uuid as two form fields, one page per call.
     */
    @POST("message/list")
    @FormUrlEncoded
    Observable<List<MessageEntity>> listMessages(@Field("nowPage") int page,
                                                 @Field("areaID") String areaUuid
    );

    /**
     * 激活cdkey
     */
    @POST("drawCdkeyGift")
    @FormUrlEncoded
    Observable<String> drawCdkeyGift(@Field("code") String cdkey);

    /**
     * Sends adCode as the only field and reads an InvitationEntity back.
     */
    @POST("marketing/isOpenCity")
    @FormUrlEncoded
    Observable<InvitationEntity> isOpenCity(@Field("adCode") String adCode);

    // 用户

    @POST("user/info")
    Observable<PassengerEntity> getUserInfo();

    @POST("user/setInfo")
    @FormUrlEncoded
    Observable<String> setUserInfo(@FieldMap HashMap<String, Object> body);

    @Multipart
    @POST("user/uploadImage")
    Observable<String> uploadUserImage(@Part MultipartBody.Part image);

    /**
     * Takes no arguments, so the POST carries no form fields.
     */
    @POST("wallet/getWallet")
    Observable<WalletEntity> getWallet();

    @FormUrlEncoded
    @POST("wallet/pay")
    Observable<String> payWithWallet(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid);

    /**
     * Sends the area code as areaCode and reads back a list of MoneyEntity amounts.
     */
    @POST("wallet/listDenominations")
    @FormUrlEncoded
    Observable<List<MoneyEntity>> listDenominations(@Field("areaCode") String adCode);

    /**
     * Takes the id of a chosen recharge and returns the Alipay payment data as a raw string.
     */
    @POST("wallet/walletAliPay")
    @FormUrlEncoded
    Observable<String> getAlipayRecharge(@Field("rechargeId") String rechargeId);

    /**
     * The returned WechatEntity is the input WechatPayHelper.pay expects. spbillCreateIp carries
     * whatever IP string the caller supplies.
     */
    @POST("wallet/walletWxPay")
    @FormUrlEncoded
    Observable<WechatEntity> rechargeByWechat(@Field("rechargeId") String uuid, @Field("spbillCreateIp") String spbillCreateIp);

    /**
     * Shares BillingEntity with listBillingByCharge and differs from it only by endpoint, paged
     * through nowPage.
     */
    @POST("wallet/billingByRoute")
    @FormUrlEncoded
    Observable<List<BillingEntity>> listBillingByRoute(@Field("nowPage") int nowPage);

    /**
     * Same paging and entity as listBillingByRoute, read from the charge endpoint.
     */
    @POST("wallet/billingByCharge")
    @FormUrlEncoded
    Observable<List<BillingEntity>> listBillingByCharge(@Field("nowPage") int nowPage);

    /**
     * 开票记录
     */
    @POST("wallet/listBillingHistory")
    @FormUrlEncoded
    Observable<List<InvoiceHistoryEntity>> listBillingHistory(@Field("nowPage") int nowPage);

    /**
     * Account details are paged like the billing lists, one nowPage per request.
     */
    @POST("wallet/account")
    @FormUrlEncoded
    Observable<List<DetailsEntity>> listAccount(@Field("nowPage") int nowPage);

    /**
     * 申请开票
     */
    @POST("wallet/billing")
    @FormUrlEncoded
    Observable<String> createBilling(@FieldMap HashMap<String, Object> body);

    /**
     * The map is typed String to String, and a null value still makes Retrofit throw.
     */
    @POST("login/logout")
    @FormUrlEncoded
    Observable<String> logout(@FieldMap HashMap<String, String> body);

    /**
     * tripType is a boxed Integer, so null leaves the field out entirely, while nowPage is always
     * sent.
     */
    @POST("coupon/listUsable")
    @FormUrlEncoded
    Observable<List<CouponEntity>> listUsableCoupons(@Field("nowPage") int nowPage, @Field("tripType") Integer tripType);

    /**
     * totalFare is written with Java's double-to-string form: 23.5 is sent as "23.5", and 20 is
     * sent as "20.0".
     */
    @POST("coupon/listPay")
    @FormUrlEncoded
    Observable<List<CouponEntity>> listPayCoupons(@Field("typeModule") int typeModule, @Field("totalFare") double totalFare, @Field("originCityUuid") String originCityUuid);

    /**
     * score is a double, so a score of 5 is sent as "5.0".
     */
    @POST("comment/add")
    @FormUrlEncoded
    Observable<String> addComment(@Field("orderUuid") String orderUuid, @Field("comment") String comment, @Field("commentStr") String commentStr, @Field("score") double score);

    /**
     * 投诉
     *
     * @param orderUuid       订单uuid
     * @param complaintStr    投诉内容
     * @param images          图片
     * @param listenRecording 是否收听录音
     */
    @POST("complaint/add")
    @FormUrlEncoded
    Observable<String> addComplaint(@Field("orderUuid") String orderUuid, @Field("complaintStr") String complaintStr, @Field("images") String images, @Field("listenRecording") int listenRecording);

    // 报警

    @POST("alarm/add")
    @FormUrlEncoded
    Observable<String> addAlarm(@Field("orderUuid") String orderUuid, @Field("alarmLng") Double lng, @Field("alarmLat") Double lat);

    /**
     * Posts with no fields and returns the emergency record.
     */
    @POST("emergency/emergencyInfo")
    Observable<EmergencyInfoEntity> getEmergencyInfo();

    /**
     * Sends both the emergency record uuid and the member uuid to identify the member to remove.
     */
    @POST("emergency/delMember")
    @FormUrlEncoded
    Observable<String> removeEmergencyMember(@Field("emergencyUuid") String emergencyUuid, @Field("memberUuid") String memberUuid);

    /**
     * The new status goes as a plain int field named emergencyStatus.
     */
    @POST("emergency/updateStatus")
    @FormUrlEncoded
    Observable<String> updateEmergencyStatus(@Field("emergencyUuid") String emergencyUuid, @Field("emergencyStatus") int status);

    /**
     * Needs both uuids to locate the member, plus the new name and mobile number.
     */
    @POST("emergency/updateMember")
    @FormUrlEncoded
    Observable<String> updateEmergencyMember(@Field("emergencyUuid") String emergencyUuid, @Field("memberUuid") String memberUuid, @Field("memberName") String name, @Field("memberMobile") String mobile);

    /**
     * Unlike update and remove, adding a member sends no emergencyUuid, only the name and mobile
     * number.
     */
    @POST("emergency/addMember")
    @FormUrlEncoded
    Observable<String> addEmergencyMember(@Field("memberName") String name, @Field("memberMobile") String mobile);

    /**
     * Posts with no fields and reads back an EmergencyStatusEntity.
     */
    @POST("emergency/settingInfo")
    Observable<EmergencyStatusEntity> getEmergencySettings();

    /**
     * A null couponUuid is left out of the form, just as in payWithWallet.
     */
    @POST("pay/alipay/tradeUrl")
    @FormUrlEncoded
    Observable<String> getAlipayTradeUrl(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid);

    /**
     * Returns the WechatEntity passed on to WechatPayHelper.pay. The caller provides the IP value.
     */
    @POST("pay/wx/tradeUrl")
    @FormUrlEncoded
    Observable<WechatEntity> getWechatTradeUrl(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid, @Field("spbillCreateIp") String ip);

    /**
     * Looks a driver up by uuid alone.
     */
    @POST("driInfo")
    @FormUrlEncoded
    Observable<DriverDetailEntity> getDriverInfo(@Field("driverUuid") String driverUuid);

    /**
     * Pages through a driver's evaluations by driver uuid and nowPage.
     */
    @POST("driEvaluateList")
    @FormUrlEncoded
    Observable<List<OrderEvaluationEntity>> listDriverEvaluations(@Field("driverUuid") String driverUuid, @Field("nowPage") int nowPage);

    /**
     * Uses the same part layout as OrderService.uploadComplaintImage, a named passengerMobile text
     * part plus an unnamed file part, but it returns a GoodsPhotoEntity.
     */
    @POST("join/order/parcel/uploadPhoto")
    @Multipart
    Observable<GoodsPhotoEntity> uploadGoodsPhoto(@Part("passengerMobile") RequestBody mobile, @Part MultipartBody.Part image);
}
