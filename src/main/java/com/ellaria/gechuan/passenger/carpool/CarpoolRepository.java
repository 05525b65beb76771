/*
 * Wraps four injected API services behind carpool-facing methods, most of which return an rx
 * Observable. Most of them pass arguments straight through, or pack them into a fastjson
 * JSONObject under fixed keys. The only state is an in-memory line cache keyed by address type, so
 * cacheLine must run for a type before getCachedLine can emit a line for it. The upload methods
 * build okhttp multipart bodies from a File.
 */
package com.ellaria.gechuan.passenger.carpool;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.api.CarpoolApi;
import com.ellaria.gechuan.passenger.api.ConfigApi;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.data.entity.CarPoolTagEntity;
import com.ellaria.gechuan.passenger.data.entity.CarTypeData;
import com.ellaria.gechuan.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolWayEntity;
import com.ellaria.gechuan.passenger.data.entity.CostEntity;
import com.ellaria.gechuan.passenger.data.entity.DeparTimeConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.FareEntity;
import com.ellaria.gechuan.passenger.data.entity.GoodsEvaluationEntity;
import com.ellaria.gechuan.passenger.data.entity.GoodsMsgTagEntity;
import com.ellaria.gechuan.passenger.data.entity.GoodsPhotoEntity;
import com.ellaria.gechuan.passenger.data.params.OrderParam;
import com.ellaria.gechuan.passenger.util.ResourceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CarpoolRepository {
    private final CarpoolApi carpoolApi;
    private final OrderService orderApi;
    private final PassengerService parcelApi;
    private final ConfigApi commonApi;

    /**
     * Holds at most three entries, one per key from the address-type mapping shared by cacheLine
     * and getCachedLine; each repository instance starts with its own empty map.
     */
    private HashMap<String, CarpoolLineEntity> lineCache = new HashMap<>();

    /**
     * Stores the four services as given without null checks, so a missing service shows up only
     * when a method that uses it runs.
     */
    public CarpoolRepository(CarpoolApi carpoolApi, OrderService orderApi,
                             PassengerService parcelApi, ConfigApi commonApi) {
        this.carpoolApi = carpoolApi;
        this.orderApi = orderApi;
        this.parcelApi = parcelApi;
        this.commonApi = commonApi;
    }

    /**
     * Hands orderId and status to carpoolApi.cancelJoinOrder and returns its String stream
     * unchanged.
     */
    public Observable<String> queryOrderStatus(String orderId, String status) {
        return carpoolApi.cancelJoinOrder(orderId, status);
    }

    /**
     * Sends the caller-built JSONObject to orderApi.createCarpoolOrder as is; unlike createOrder,
     * nothing is read from an OrderParam.
     */
    public Observable<CarpoolOrderEntity> submitOrder(JSONObject retParam) {
        return orderApi.createCarpoolOrder(retParam);
    }

    /**
     * Unpacks the OrderParam into 25 positional arguments; the order must match createJoinOrder's
     * parameter list exactly, because two same-typed values swapped here could still compile yet
     * send the wrong fields.
     */
    public Observable<CarpoolOrderEntity> createOrder(OrderParam orderParam) {
        return carpoolApi.createJoinOrder(
                orderParam.getTypeTime(),
                orderParam.getDeparTime(),
                orderParam.getOriginUuid(),
                orderParam.getDestUuid(),
                orderParam.getTypeJoin(),
                orderParam.getCarModelUuid(),
                orderParam.getAdultNum(),
                orderParam.getOriginAreaCode(),
                orderParam.getOriginCity(),
                orderParam.getOriginAddress(),
                orderParam.getOriginDetailAddress(),
                orderParam.getOriginLng(),
                orderParam.getOriginLat(),
                orderParam.getDestCity(),
                orderParam.getDestAddress(),
                orderParam.getDestDetailAddress(),
                orderParam.getDestLng(),
                orderParam.getDestLat(),
                orderParam.getActualName(),
                orderParam.getActualMobile(),
                orderParam.getPassengerLng(),
                orderParam.getPassengerLat(),
                orderParam.getRemark(),
                orderParam.getOrderSource(),
                orderParam.getOrderDemand()
        );
    }

    /**
     * carModelUuid is sent under the key identity, next to businessType and tagType, all as ints.
     */
    public Observable<List<CarPoolTagEntity>> loadTags(int type, int carModelUuid, int tagType) {
        JSONObject params = new JSONObject();
        params.put("businessType", type);
        params.put("identity", carModelUuid);
        params.put("tagType", tagType);
        return commonApi.listCarPoolTags(params);
    }

    public Observable<DeparTimeConfigEntity> loadDepartTimeConfig(JSONObject params) {
        return orderApi.getDeparTimeConfig(params);
    }

    public Observable<CarpoolOrderEntity> queryOrder(String orderId) {
        return carpoolApi.getJoinOrderInfo(orderId);
    }

    /**
     * identity is always 1 here, whatever the order; couponUuid is passed on as given, including
     * null.
     */
    public Observable<FareEntity> calculateFare(String orderUuid, String couponUuid) {
        JSONObject params = new JSONObject();
        params.put("orderUuid", orderUuid);
        params.put("identity", 1);
        params.put("couponUuid", couponUuid);
        return commonApi.getFareItems(params);
    }

    /**
     * Uses the same originSiteUuid and destSiteUuid keys as calculateGoodsEvaluation.
     */
    public Observable<GoodsMsgTagEntity> loadGoodsTags(String originUuid, String desUuid) {
        JSONObject params = new JSONObject();
        params.put("originSiteUuid", originUuid);
        params.put("destSiteUuid", desUuid);
        return orderApi.getGoodsMsgTags(params);
    }

    /**
     * Maps the type to a key exactly as cacheLine does: ORIGIN to LINE_ORIGIN, ORIGIN_PICK to
     * LINE_ORIGIN_PICK, and every other value, null included, to LINE_DEST.
     */
    public Observable<CarpoolLineEntity> getCachedLine(AddressType type) {
        String key;
        if (type == AddressType.ORIGIN) {
            key = "LINE_ORIGIN";
        } else {
            if (type == AddressType.ORIGIN_PICK) {
                key = "LINE_ORIGIN_PICK";
            } else {
                key = "LINE_DEST";
            }
        }
        CarpoolLineEntity line = lineCache.get(key);
        // A miss, or a null that was cached, emits an error rather than an empty stream:
        // ORIGIN_PICK gets the message "no airport", and all other types get the localized
        // locate_error string.
        if (line == null) {
            return type == AddressType.ORIGIN_PICK ? Observable.error(new Throwable("no airport")) : Observable.error(new Throwable(ResourceUtils.getString(R.string.locate_error)));
        }
        // Emits the cached instance itself, so any change a subscriber makes to it is seen by
        // later calls.
        return Observable.just(line);
    }

    public Observable<CarpoolWayEntity> loadCarpoolWay(
            String wayUuid, int adultNum, int carModelUuid, double childSeatTotal) {
        // Chooses by whether all three numbers are zero: (wayUuid, 0, 0, 0.0) only reads with
        // getJoinWayInfo, while any nonzero value, for example adultNum 2 with the rest 0, goes to
        // updateJoinWayStatus with all four values.
        if (adultNum == 0 && carModelUuid == 0 && childSeatTotal == 0) {
            return carpoolApi.getJoinWayInfo(wayUuid);
        } else {
            return carpoolApi.updateJoinWayStatus(wayUuid, adultNum, carModelUuid, childSeatTotal);
        }
    }

    public Observable<GoodsEvaluationEntity> calculateGoodsEvaluation(
            String originUuid, String desUuid, String sizeCode, String wayUuid) {

        JSONObject params = new JSONObject();
        params.put("originSiteUuid", originUuid);
        params.put("destSiteUuid", desUuid);
        params.put("parcelVolumeCode", sizeCode);
        // The way uuid travels under sysWayCalculationUuid, next to the parcel size code.
        params.put("sysWayCalculationUuid", wayUuid);

        return orderApi.evaluateGoods(params);
    }

    /**
     * type is boxed and handed on as is, so a null reaches getJoinHomeOrders.
     */
    public Observable<List<CarpoolOrderEntity>> loadOrders(int adultNum, Integer type) {
        return carpoolApi.getJoinHomeOrders(adultNum, type);
    }

    public Observable<CarpoolInfoBySiteEntity> queryInfoBySite(String originUuid, String desUuid) {
        return carpoolApi.getJoinWayInfoBySite(originUuid, desUuid);
    }

    public Observable<List<CarpoolLineEntity>> loadLines(String areaCode) {
        // Passes null for both trailing filters, while loadLinesByType fixes the second one at 2
        // and supplies type as the third.
        return carpoolApi.getJoinWaysByDest(areaCode, null, null);
    }

    public Observable<List<CarpoolLineEntity>> loadLinesByType(String areaCode, int type) {
        return carpoolApi.getJoinWaysByDest(areaCode, 2, type);
    }

    public Observable<List<CarpoolLineEntity>> loadNearbyLines(
            double lng, double lat, int type, Integer pageIndex, int carModelUuid) {
        // Only type 2 uses the transfer query, which alone takes pageIndex; for any other type
        // pageIndex is ignored.
        if (type == 2) {
            return carpoolApi.getJoinWaysByOriginWithTransfer(lng, lat, type, pageIndex, carModelUuid);
        }
        return carpoolApi.getJoinWaysByOrigin(lng, lat, type, carModelUuid);
    }

    public Observable<CarTypeData> loadCarType(String wayUuid, String originName) {
        return carpoolApi.listJoinCarLevels(wayUuid, originName);
    }

    public Observable<CarpoolPointMatchedByAreaSiteCheckEntity> checkPointMatched(double lng, double lat,
                                                                         String areaCode, String index) {
        // index is forwarded as a String alongside the point and area code.
        return carpoolApi.checkPointMatchedByArea(lng, lat, areaCode, index);
    }

    /**
     * Overwrites any earlier line under the same key, so every type other than ORIGIN and
     * ORIGIN_PICK shares the LINE_DEST slot and the later call wins; storing null makes later
     * getCachedLine calls for that key emit an error.
     */
    public void cacheLine(AddressType type, CarpoolLineEntity line) {
        String key;
        if (type == AddressType.ORIGIN) {
            key = "LINE_ORIGIN";
        } else {
            if (type == AddressType.ORIGIN_PICK) {
                key = "LINE_ORIGIN_PICK";
            } else {
                key = "LINE_DEST";
            }
        }
        lineCache.put(key, line);
    }

    /**
     * Sends the order uuid as a plain part and the file as a JPEG form part named images, under
     * the file's own name; okhttp reads the file only when the body is written, so a bad path
     * fails at request time.
     */
    public Observable<String> uploadOrderImages(String orderUuid, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("text/paint"), orderUuid);
        RequestBody requestPicture = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part bodyPart = MultipartBody.Part.createFormData(
                "images", file.getName(), requestPicture);
        return orderApi.uploadComplaintImage(requestFile, bodyPart);
    }

    /**
     * Sends orderUuid as the description part and the image as the form field parcelPhoto, through
     * parcelApi rather than orderApi.
     */
    public Observable<GoodsPhotoEntity> uploadGoodsPhoto(String path, String orderUuid) {
        File file = new File(path);
        RequestBody description = RequestBody.create(
                MediaType.parse("multipart/form-data"), orderUuid);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("parcelPhoto", file.getName(), requestFile);
        return parcelApi.uploadGoodsPhoto(description, body);
    }

    /**
     * Passes only the ten pricing fields, with lat before lng for each point (the reverse of
     * createOrder), so the order here must follow computeJoinOrderFare's parameters.
     */
    public Observable<CostEntity> estimateCost(OrderParam param) {
        return carpoolApi.computeJoinOrderFare(
                param.getOriginUuid(),
                param.getDestUuid(),
                param.getTypeJoin(),
                param.getCarModelUuid(),
                param.getAdultNum(),
                param.getDeparTime(),
                param.getOriginLat(),
                param.getOriginLng(),
                param.getDestLat(),
                param.getDestLng()
        );
    }
}
