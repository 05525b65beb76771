/*
 * Turns map-related requests into PayloadMessage events on the default EventBus, each tagged with
 * a numeric code fixed per method. The show* methods wrap a driver position into a DriverCarVO
 * with a BubbleType and post it under code 110, and the other post* methods forward their
 * arguments under their own codes. The postLocationPair* methods post a location pair and then,
 * 500 ms later on the main thread, call refreshBubble, which posts bubble parameters chosen from
 * the current orderStatus. orderStatus and coupon are the only state, and coupon is only stored
 * and returned.
 */
package com.ellaria.gechuan.passenger.map.event;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.TripStatus;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.module.vo.CarVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverCarVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import common.util.log.Logger;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MapBubblePublisher {
    private CouponVO coupon;
    /**
     * Starts as ON_GOING, so refreshBubble has a status to work from before setOrderStatus is ever
     * called.
     */
    private TripStatus orderStatus = TripStatus.ON_GOING;

    // 根据行程状态通知地图刷新气泡参数
    private void applyBubbleByStatus(TripStatus tripStatus) {
        // Every message uses code 102 and differs only in its two trailing numbers. ON_GOING posts
        // 100 and 150, PAYING and COMPLETED share 20 and 300, CANCELED posts 20 and 350, and any
        // other status falls through to 20 and 50. A null status throws NullPointerException, as a
        // switch on a null enum does.
        switch (tripStatus) {
            case ON_GOING:
                EventBus.getDefault().post(new PayloadMessage(102, 100, 150));
                break;
            case PAYING:
            case COMPLETED:
                EventBus.getDefault().post(new PayloadMessage(102, 20, 300));
                break;
            case CANCELED:
                EventBus.getDefault().post(new PayloadMessage(102, 20, 350));
                break;
            default:
                EventBus.getDefault().post(new PayloadMessage(102, 20, 50));
                break;
        }
    }

    public void refreshBubble() {
        // Reads orderStatus at call time, so the parameters follow the latest setOrderStatus
        // rather than the status at the moment a delayed refresh was scheduled.
        applyBubbleByStatus(orderStatus);
    }

    public void showCarWithoutBubble(CarVO driverPos) {
        // The bubble type and the trailing values true, 0, 0 and false are fixed here; only the
        // position, car id and car type come from driverPos.
        DriverCarVO car = new DriverCarVO(driverPos.getLatLng(), driverPos.getCarId(), driverPos.getCarType(), DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE, true, 0, 0, false);

        EventBus.getDefault().post(new PayloadMessage(110, car));
    }

    public void setCoupon(CouponVO coupon) {
        this.coupon = coupon;
    }

    public void setOrderStatus(TripStatus orderStatus) {
        this.orderStatus = orderStatus;
    }


    /**
     * The pair message is sent first. refreshBubble then runs from the 500 ms Observable.timer chain on
     * RxSchedulers.mainThread(), so a setOrderStatus call made before it runs decides the bubble
     * parameters.
     */
    public void postLocationPairAndRefreshFour(LocationVO origin, LocationVO dest, String address) {
        EventBus.getDefault().post(new PayloadMessage(310, origin, dest, address));
        rx.Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxSchedulers.mainThread())
                .subscribe(this::onDelayedRefreshFour, Logger::error);
    }

        /**
         * The carpool post methods differ only in code and payload. Codes 3001 and 3002 carry the
         * order alone, 3003, 3004 and 3013 add a LatLng, and 3012 and 3015 also add an
         * OrderStatus.
         */
        public  void postCarpoolInfoEvent(CarpoolOrderVO order){
        EventBus.getDefault().post( new PayloadMessage(3001,order));
    }

    public  void postCarpoolCancelEvent(CarpoolOrderVO order){
        EventBus.getDefault().post( new PayloadMessage(3002,order));
    }

    public  void postCarpoolStartEvent(CarpoolOrderVO order,LatLng latLng){
        EventBus.getDefault().post( new PayloadMessage(3003,order,latLng));
    }

    public  void postCarpoolMoveEvent(CarpoolOrderVO order,LatLng latLng){
        EventBus.getDefault().post( new PayloadMessage(3004,order,latLng));
    }

    public  void postCarpoolArrivalEvent(CarpoolOrderVO order,LatLng latLng,OrderStatus orderStatus){
        EventBus.getDefault().post( new PayloadMessage(3012,order,latLng,orderStatus));
    }

    public  void postCarpoolPositionEvent(CarpoolOrderVO order,LatLng latLng){
        EventBus.getDefault().post( new PayloadMessage(3013,order,latLng));
    }

    public  void postLocationEvent(LocationVO locationVO,LatLng latLng){
        EventBus.getDefault().post( new PayloadMessage(311,locationVO,latLng));
    }

    public  void postMessageEvent(String message){
        EventBus.getDefault().post(new PayloadMessage(113,message));
    }

    public  void  postCarpoolCompleteEvent(CarpoolOrderVO order,LatLng latLng,OrderStatus preOrderStatus){
        EventBus.getDefault().post(new PayloadMessage(3015,order,latLng,preOrderStatus));
    }

    /**
     * Follows the same pattern as postLocationPairAndRefreshFour without an address. Code 309 is
     * posted at once, and refreshBubble follows 500 ms later on the main thread, with errors sent
     * to Logger.error. Each call starts its own timer, so two quick calls produce two refreshes.
     */
    public void postLocationPairAndRefreshOne(LocationVO origin, LocationVO dest) {
        EventBus.getDefault().post(new PayloadMessage(309, origin, dest));
        rx.Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxSchedulers.mainThread())
                .subscribe(this::onDelayedRefreshOne, Logger::error);
    }

    /**
     * Identical to postLocationPairAndRefreshOne, except that the pair is posted under code 302.
     */
    public void postLocationPairAndRefreshTwo(LocationVO origin, LocationVO dest) {
        EventBus.getDefault().post(new PayloadMessage(302, origin, dest));
        rx.Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxSchedulers.mainThread())
                .subscribe(this::onDelayedRefreshTwo, Logger::error);
    }

    /**
     * Identical again, with code 304.
     */
    public void postLocationPairAndRefreshThree(LocationVO origin, LocationVO dest) {
        EventBus.getDefault().post(new PayloadMessage(304, origin, dest));
        rx.Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxSchedulers.mainThread())
                .subscribe(this::onDelayedRefreshThree, Logger::error);
    }


    /**
     * The tick value from the timer is ignored; all four delayed callbacks just call
     * refreshBubble.
     */
    private void onDelayedRefreshOne(Long aLong) {
        refreshBubble();
    }

    private void onDelayedRefreshTwo(Long aLong) {
        refreshBubble();
    }

    private void onDelayedRefreshThree(Long aLong) {
        refreshBubble();
    }

    private void onDelayedRefreshFour(Long aLong) {
        refreshBubble();
    }

    public void showSpecialRouteBubble(CarVO driverPos, double specialRouteFee, boolean parking) {
        // specialRouteFee goes into the double argument, the int argument is 0, and parking
        // becomes the final boolean.
        DriverCarVO car = new DriverCarVO(driverPos.getLatLng(), driverPos.getCarId(), driverPos.getCarType(), DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY, true, specialRouteFee, 0, parking);
        EventBus.getDefault().post(new PayloadMessage(110, car));
    }

    public void showWaitingTimeBubble(CarVO driverPos, int waitingTime, double waitingFee) {
        // The first boolean is false here, waitingFee and waitingTime fill the double and int
        // arguments, and the last boolean is fixed to true.
        DriverCarVO car = new DriverCarVO(driverPos.getLatLng(), driverPos.getCarId(), driverPos.getCarType(), DriverCarVO.BubbleType.SHOW_WAITING_TIME, false, waitingFee, waitingTime, true);
        EventBus.getDefault().post(new PayloadMessage(110, car));
    }

    public void showWaitingTimeAndMoneyBubble(CarVO driverPos, int waitingTime, double totalMoney) {
        // Takes the same arguments as showWaitingTimeBubble, except for the bubble type and
        // totalMoney in place of the fee.
        DriverCarVO car = new DriverCarVO(driverPos.getLatLng(), driverPos.getCarId(), driverPos.getCarType(), DriverCarVO.BubbleType.SHOW_WAITING_TIME_AND_MONEY, false, totalMoney, waitingTime, true);
        EventBus.getDefault().post(new PayloadMessage(110, car));
    }

    public void showOngoingBubble(CarpoolOrderVO order,CarVO driverPos){
        // The order travels beside the DriverCarVO in the message, not inside it, so among this
        // class's code-110 messages only this one carries a second payload.
        DriverCarVO car = new DriverCarVO(driverPos.getLatLng(), driverPos.getCarId(), driverPos.getCarType(), DriverCarVO.BubbleType.SHOW_ONGOING_BUBBLE, true, 0, 0, false);
        EventBus.getDefault().post(new PayloadMessage(110, car,order));
    }

    public void showRouteDistanceAndTimeBubble(CarVO driverPos) {
        // Both booleans differ from showCarWithoutBubble: the first is false and the last is true,
        // with 0 for both numbers.
        DriverCarVO car = new DriverCarVO(driverPos.getLatLng(), driverPos.getCarId(), driverPos.getCarType(), DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME, false, 0, 0, true);
        EventBus.getDefault().post(new PayloadMessage(110, car));
    }

    public void showCarBubbleHidden(CarVO driverPos, OrderStatus orderStatus) {
        // Builds the same DriverCarVO values as showCarWithoutBubble and posts them under the same
        // code.
        DriverCarVO car = new DriverCarVO(driverPos.getLatLng(), driverPos.getCarId(), driverPos.getCarType(), DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE, true, 0, 0, false);
        EventBus.getDefault().post(new PayloadMessage(110, car));
    }

    public CouponVO getCoupon() {
        return coupon;
    }
}
