/*
 * Runs the home screen's booking flow as a state machine over HOME, CONFIRM, WAITING and MESSAGE.
 * It drives the UI by posting numbered ValueMessage, PayloadMessage and ExtendedMessage events on
 * the default EventBus rather than calling views. goToConfirm, startOrderWaiting and goToMessage
 * move the flow forward, and cancelToHome and resetToHome return it to HOME. onBackPressed and
 * onCancelPressed choose an action from the current state. Each forward move starts a 500 ms timer
 * whose tick posts the bottom sheet height for whichever state is current then. The rest is
 * booking state kept for other screens through getters and setters, plus getExpireTime, which
 * picks and caches a future time slot.
 */
package com.ellaria.gechuan.passenger.home.presenter;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderType;
import com.ellaria.gechuan.passenger.constant.RideTypeConfig;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.OrderEntity;
import com.ellaria.gechuan.passenger.event.ExtendedMessage;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.event.ValueMessage;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import common.util.log.Logger;

import rx.Observable;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 首页逻辑
 */
public class HomePresenter {
    private final Context context;
    /**
     * Only its destination is touched here: cancelToHome and resetToHome set it to null.
     */
    private final AddressRepository router;
    private final OrderRepositoryImpl orderRepository;

    private String cityName;
    private AddressVO origin;
    private AddressVO destination;
    /**
     * Current step of the flow. The back and cancel handlers switch on it, and the timer ticks
     * pass it to postSheetHeight.
     */
    private HomeState state = HomeState.HOME;
    private OrderType orderType = OrderType.NOW;
    private ServiceType serviceType = RideTypeConfig.Companion.getDefaultRideType();
    private List<String> selectedOptions = new ArrayList<>();
    private boolean peakHour = false;
    /**
     * Holds the slot cached by getExpireTime or given to setExpireTime. It is null until one of
     * them runs.
     */
    private Long expireTime = null;
    /**
     * Set by the first back press at HOME and cleared by a 2 s Rx timer that runs off the calling
     * thread, so it is volatile.
     */
    private volatile boolean exitPrompted = false;
    private PassengerVO rider;
    private PassengerVO otherPassenger;
    private PassengerVO passenger;
    private int seatCount;
    private String remark;
    private String orderId;
    private String contactPhone;
    private int passengerNumber;
    private AddressVO homeAddress;
    private AddressVO companyAddress;
    private CarpoolLineVO inboundCarpoolLine;
    private CarpoolLineVO outboundCarpoolLine;
    private CarpoolLineVO carpoolDraft;
    private CarpoolLineVO carpoolPreview;
    private String message = "";

    private int pageIndex = 1;
    private int zoomLevel = 1;
    private int stepIndex = 1;
    private int retryCount;
    /**
     * Zero from startOrderWaiting until the order arrives, then now minus the order's countdown.
     * It is written from an Rx callback, so it is volatile.
     */
    private volatile long startTime;
    private Map<ServiceType, Boolean> serviceAvailability = new HashMap<>();

    public HomePresenter(
            Context context,
            AddressRepository router,
            OrderRepositoryImpl orderRepository
    ) {
        this.context = context;
        this.router = router;
        this.orderRepository = orderRepository;
    }

    /**
     * Runs 500 ms after goToConfirm. It reads the state field at tick time, so if the flow has
     * moved on, the height for the newer state is posted.
     */
    private void onConfirmTick(Long tick) {
        postSheetHeight(state);
    }

    /**
     * Result of the order fetch in startOrderWaiting. It sends the order's two endpoints to the
     * map and anchors the elapsed-time clock.
     */
    private void onOrderCreated(OrderEntity entity) {
        LatLng originLatLng = new LatLng(entity.getOriginLat(), entity.getOriginLng());
        LatLng destLatLng = new LatLng(entity.getDestLat(), entity.getDestLng());
        publishLocations(
                new LocationVO(
                        originLatLng,
                        entity.getOriginAddress(),
                        LocationVO.LocationVOType.ORIGIN),
                new LocationVO(
                        destLatLng,
                        entity.getDestAddress(),
                        LocationVO.LocationVOType.DEST)
        );
        // The countdown is subtracted from a millisecond clock, so now minus startTime equals it.
        // For example, a countdown of 30000 makes startTime 30 seconds in the past.
        this.startTime = System.currentTimeMillis() - entity.getCountdown();
        EventBus.getDefault().post(new ValueMessage(10));
    }

    private void onWaitingTick(Long tick) {
        postSheetHeight(state);
    }

    private void onMessageTick(Long tick) {
        postSheetHeight(state);
    }

    /**
     * Ends the 2 s window in which a second back press at HOME posts the exit event.
     */
    private void onExitTimeout(Long tick) {
        exitPrompted = false;
    }

    public void onHeartbeat(Long tick) {

    }

    /**
     * Posts code 300 with both endpoints in one event, origin first.
     */
    private void publishLocations(LocationVO origin, LocationVO destination) {
        EventBus.getDefault().post(new PayloadMessage(300, origin, destination));
    }

    /**
     * Uses the origin and destination fields as they stand, so they need to be set before this
     * call. The markers are posted with attached set to true and the panel is disabled.
     */
    public void goToConfirm() {
        state = HomeState.CONFIRM;
        EventBus.getDefault().post(new ValueMessage(4));
        postLocationMarker(LocationVO.createFrom(origin, LocationVO.LocationVOType.ORIGIN), true);
        postLocationMarker(LocationVO.createFrom(destination, LocationVO.LocationVOType.DEST), true);
        postTogglePanel(false);
        postRefreshMap();
        // The sheet height is posted after a delay rather than now. The tick then uses the state
        // at that moment.
        Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onConfirmTick, Logger::error);
    }

    /**
     * Stores the order id and enters WAITING before the order details arrive. The fetch and the
     * height tick both complete asynchronously and in no fixed order.
     */
    public void startOrderWaiting(String orderId) {
        this.orderId = orderId;
        this.state = HomeState.WAITING;
        // Zeroed so that getStartTime does not return the previous order's anchor until
        // onOrderCreated replaces it.
        startTime = 0;
        EventBus.getDefault().post(new ValueMessage(5));
        postTogglePanel(false);
        // Failures are only logged, so startTime stays 0 and no markers are posted if the fetch
        // fails.
        orderRepository.fetchOrder(null, orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onOrderCreated, Logger::error);
        Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onWaitingTick, Logger::error);
        EventBus.getDefault().post(new ExtendedMessage(1));
    }

    /**
     * Same sequence as goToConfirm, but with state MESSAGE, code 11 and its own tick handler.
     */
    public void goToMessage() {
        state = HomeState.MESSAGE;
        EventBus.getDefault().post(new ValueMessage(11));
        postLocationMarker(LocationVO.createFrom(origin, LocationVO.LocationVOType.ORIGIN), true);
        postLocationMarker(LocationVO.createFrom(destination, LocationVO.LocationVOType.DEST), true);
        postTogglePanel(false);
        postRefreshMap();
        Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onMessageTick, Logger::error);
    }

    /**
     * Backs out of CONFIRM or MESSAGE. It clears the shared destination, clears the map and
     * re-enables the panel.
     */
    public void cancelToHome() {
        router.setDestination(null);
        state = HomeState.HOME;
        EventBus.getDefault().post(new ValueMessage(3));
        postClearMap();
        postTogglePanel(true);
        // Posts the extra 306 event only for a RENT order on EXPRESS or SPECIAL. Any other
        // combination returns with just the common steps.
        if (orderType == OrderType.RENT) {
            if (serviceType == ServiceType.EXPRESS || serviceType == ServiceType.SPECIAL) {
                EventBus.getDefault().post(new PayloadMessage(306));
            }
        }
    }

    /**
     * Unlike cancelToHome, this leaves the panel as it is, posts no code 3 and sends the current
     * orderId with code 100. Use it when an order has finished rather than when the user backs
     * out.
     */
    public void resetToHome() {
        state = HomeState.HOME;
        router.setDestination(null);
        postClearMap();
        postRefreshMap();
        EventBus.getDefault().post(new ValueMessage(100, orderId));
    }

    /**
     * Posts code 102 with two sizes. WAITING uses 135 and 50. Other states use 96 and a height
     * built from serviceType and peakHour.
     */
    private void postSheetHeight(HomeState state) {
        int sheetHeight;
        switch (state) {
            case WAITING:
                EventBus.getDefault().post(new PayloadMessage(102, 135, 50));
                break;
            case MESSAGE:
            case CONFIRM:
                // Example: TAXI gives 258, SPECIAL gives 218 or 263 at peak hour, CARPOOL and
                // GOODS give 320, and other types give 218 with no peak extra.
                if (serviceType == ServiceType.TAXI) {
                    sheetHeight = 96 + 162;
                } else if (serviceType == ServiceType.SPECIAL) {
                    sheetHeight = 96 + 122 + (peakHour ? 45 : 0);
                } else if (serviceType == ServiceType.CARPOOL || serviceType == ServiceType.GOODS) {
                    sheetHeight = 320;
                } else {
                    sheetHeight = 96 + 122;
                }
                EventBus.getDefault().post(new PayloadMessage(102, 96, sheetHeight));
                break;
            // Any state not listed above falls through to the HOME layout: 218, plus 45 at peak
            // hour.
            default:
            case HOME:
                sheetHeight = 96 + 122 + (peakHour ? 45 : 0);
                EventBus.getDefault().post(new PayloadMessage(102, 96, sheetHeight));
                break;
        }
    }

    public void postLocationType(LocationVO.LocationVOType type) {
        EventBus.getDefault().post(new PayloadMessage(104, type));
    }

    public void postLocationMarker(LocationVO origin, boolean attached) {
        EventBus.getDefault().post(new PayloadMessage(103, origin, attached));
    }

    public void postMapCenter(LatLng center) {
        EventBus.getDefault().post(new PayloadMessage(101, center));
    }

    public void postTogglePanel(boolean enabled) {
        EventBus.getDefault().post(new PayloadMessage(105, enabled));
    }

    public void postRefreshMap() {
        EventBus.getDefault().post(new PayloadMessage(115));
    }

    public void postClearMap() {
        EventBus.getDefault().post(new PayloadMessage(301));
    }

    /**
     * State-driven back key. At HOME it exits after a double press, CONFIRM and MESSAGE back out
     * to home, and WAITING posts code 8.
     */
    public void onBackPressed() {
        switch (state) {
            case HOME:
                // A second press within 2 s of the first posts the exit event. Otherwise the press
                // arms the flag and shows the toast.
                if (exitPrompted) {
                    EventBus.getDefault().post(new ValueMessage(7));
                } else {
                    exitPrompted = true;
                    ToastUtils.getInstance().showToast(context.getString(R.string.re_click_exit_application));
                    // No scheduler is applied here, so the reset runs on RxJava's default timer
                    // thread. The volatile flag makes it visible to the next press.
                    Observable.timer(2, TimeUnit.SECONDS)
                            .subscribe(this::onExitTimeout, Logger::error);
                }
                break;
            case CONFIRM:
            case MESSAGE:
                cancelToHome();
                break;
            case WAITING:
                EventBus.getDefault().post(new ValueMessage(8));
                break;
        }
    }

    /**
     * Same shape as onBackPressed, except that at HOME a single press posts code 1 and nothing is
     * armed.
     */
    public void onCancelPressed() {
        switch (state) {
            case HOME:
                EventBus.getDefault().post(new ValueMessage(1));
                break;
            case CONFIRM:
            case MESSAGE:
                cancelToHome();
                break;
            case WAITING:
                EventBus.getDefault().post(new ValueMessage(8));
                break;
        }
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getZoomLevel() {
        return this.zoomLevel;
    }

    public void setZoomLevel(int level) {
        this.zoomLevel = level;
    }

    public HomeState getState() {
        return this.state;
    }

    public AddressVO getOrigin() {
        return this.origin;
    }

    public void setOrigin(AddressVO origin) {
        this.origin = origin;
    }

    public AddressVO getDestination() {
        return this.destination;
    }

    public void setDestination(AddressVO destination) {
        this.destination = destination;
    }

    public OrderType getOrderType() {
        return this.orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public ServiceType getServiceType() {
        return this.serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public Map<ServiceType, Boolean> getServiceAvailability() {
        return this.serviceAvailability;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PassengerVO getPassenger() {
        return this.passenger;
    }

    /**
     * Null is replaced by a new PassengerVO, so after any call this getter returns non-null.
     * Before the first call, the field is still null.
     */
    public void setPassenger(PassengerVO passenger) {
        this.passenger = passenger == null ? new PassengerVO() : passenger;
    }

    public PassengerVO getOtherPassenger() {
        return this.otherPassenger;
    }

    public void setOtherPassenger(PassengerVO passenger) {
        this.otherPassenger = passenger == null ? new PassengerVO() : passenger;
    }

    public PassengerVO getRider() {
        return this.rider;
    }

    public void setRider(PassengerVO rider) {
        this.rider = rider;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getSeatCount() {
        return this.seatCount;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getStepIndex() {
        return this.stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public void setContactPhone(String phone) {
        this.contactPhone = phone;
    }

    public CarpoolLineVO getOutboundCarpoolLine() {
        return this.outboundCarpoolLine;
    }

    public void setOutboundCarpoolLine(CarpoolLineVO line) {
        this.outboundCarpoolLine = line;
    }

    public CarpoolLineVO getInboundCarpoolLine() {
        return this.inboundCarpoolLine;
    }

    public void setInboundCarpoolLine(CarpoolLineVO line) {
        this.inboundCarpoolLine = line;
    }

    public AddressVO getHomeAddress() {
        return this.homeAddress;
    }

    public void setHomeAddress(AddressVO address) {
        this.homeAddress = address;
    }

    public AddressVO getCompanyAddress() {
        return this.companyAddress;
    }

    public void setCompanyAddress(AddressVO address) {
        this.companyAddress = address;
    }

    public CarpoolLineVO getCarpoolPreview() {
        return this.carpoolPreview;
    }

    public void setCarpoolPreview(CarpoolLineVO line) {
        this.carpoolPreview = line;
    }

    public int getPassengerNumber() {
        return this.passengerNumber;
    }

    public void setPassengerNumber(int passengerNumber) {
        this.passengerNumber = passengerNumber;
    }

    public CarpoolLineVO getCarpoolDraft() {
        return this.carpoolDraft;
    }

    public void setCarpoolDraft(CarpoolLineVO draft) {
        this.carpoolDraft = draft;
    }

    /**
     * Returns the live list, not a copy, so callers see later calls to setSelectedOptions.
     */
    public List<String> getSelectedOptions() {
        return this.selectedOptions;
    }

    /**
     * Copies the given options into the existing list instead of swapping the reference, so lists
     * already handed out stay current.
     */
    public void setSelectedOptions(List<String> options) {
        selectedOptions.clear();
        selectedOptions.addAll(options);
    }

    public boolean isPeakHour() {
        return peakHour;
    }

    public void setPeakHour(boolean peakHour) {
        this.peakHour = peakHour;
    }

    // Rounds the current time up to a later ten-minute slot, with seconds cleared
    public long getExpireTime() {
        // Recomputes only when no slot is cached or the cached one is less than 15 minutes from
        // now. Otherwise it returns the stored or externally set value unchanged.
        if (expireTime == null || expireTime < (System.currentTimeMillis() + 15 * 60 * 1000)) {
            Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
            String year = dateFormat.format(date);
            dateFormat = new SimpleDateFormat("MM");
            String month = dateFormat.format(date);
            dateFormat = new SimpleDateFormat("dd");
            String day = dateFormat.format(date);
            dateFormat = new SimpleDateFormat("HH");
            String hour = dateFormat.format(date);
            dateFormat = new SimpleDateFormat("mm");
            String minute = dateFormat.format(date);
            dateFormat = new SimpleDateFormat("ss");
            String second = dateFormat.format(date);
            // Each minute band maps to a fixed slot by string comparison of two-digit minutes. 00
            // goes to :20, 01–10 to :30, 11–20 to :40 and 21–30 to :50 of the same hour. 31–40 go
            // to :00, 41–50 to :10 and 51–59 to :20 of the next hour.
            if (minute.compareTo("00") == 0) {
                try {
                    if (hour.compareTo("24") >= 0) {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "0020" + second));
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "" + hour + "20" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("00") > 0 && minute.compareTo("10") <= 0) {
                try {
                    if (hour.compareTo("24") >= 0) {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "0030" + second));
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "" + hour + "30" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("10") > 0 && minute.compareTo("20") <= 0) {
                try {
                    if (hour.compareTo("24") >= 0) {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "0040" + second));
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "" + hour + "40" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("20") > 0 && minute.compareTo("30") <= 0) {
                try {
                    if (hour.compareTo("24") >= 0) {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "0050" + second));
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "" + hour + "50" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("30") > 0 && minute.compareTo("40") <= 0) {
                // Example: at 14:35:12 the hour becomes "15" and the parsed time is 15:00:12. The
                // seconds are then zeroed, giving 15:00:00.
                DecimalFormat df = new DecimalFormat("00");
                String newHour = df.format(Integer.parseInt(hour) + 1);

                try {
                    if (newHour.compareTo("24") >= 0) {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "0000" + second));
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "" + newHour + "00" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("40") > 0 && minute.compareTo("50") <= 0) {
                DecimalFormat df = new DecimalFormat("00");
                String newHour = df.format(Integer.parseInt(hour) + 1);
                try {
                    if (newHour.compareTo("24") >= 0) {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "0010" + second));
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "" + newHour + "10" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (minute.compareTo("50") > 0) {
                DecimalFormat df = new DecimalFormat("00");
                String newHour = df.format(Integer.parseInt(hour) + 1);
                try {
                    // Example: at 23:55 the next hour formats as "24". The time is built as 00:20
                    // on the same date, and one day is then added, giving 00:20 tomorrow.
                    if (newHour.compareTo("24") >= 0) {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "0020" + second));
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        c.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + "" + month + "" + day + "" + newHour + "20" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The parsed strings carry the current seconds, so they are cleared here to land
            // exactly on the slot minute.
            c.set(Calendar.SECOND, 0);
            expireTime = c.getTime().getTime();
        }
        return expireTime;
    }

    /**
     * The stored value is still subject to the 15-minute check in getExpireTime, which replaces it
     * once it gets too close to now.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
