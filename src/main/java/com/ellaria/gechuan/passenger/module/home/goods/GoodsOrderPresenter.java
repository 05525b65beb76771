/*
 * Drives a parcel delivery order across the HOME and MESSAGE steps. The step, addresses, lines and
 * people are kept in the shared orderState; the chosen lines, parcel codes, photo path and tag
 * lists are kept in fields here. On resume the presenter registers on EventBus and restores state.
 * It either locates the device and picks the nearby line that matches the current point, or it
 * rebuilds the origin and destination from lines cached in the order repository. Map-center and UI
 * events then re-resolve the origin or reset the order. Tags and valuation need both lines.
 * uploadPhoto feeds submitOrder. pause and resume must alternate because they unregister and
 * register the bus subscriber.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.GoodsMsgTagEntity;
import com.ellaria.gechuan.passenger.data.entity.GoodsPhotoEntity;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.event.ValueMessage;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.LocationVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.passenger.util.RetryWithDelay;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Handles order submission and data loading for the goods delivery flow.
 */
public class GoodsOrderPresenter extends BasePresenter implements Resettable {
    /**
     * handleOrderError casts this view to GoodsFragment to get an Activity for its dialog, so the
     * view passed in must be a GoodsFragment.
     */
    private final GoodsView view;
    private final MapManager locationService;
    private final CarpoolRepository orderRepository;
    private final PassengerRepositoryImpl passengerRepository;
    private final HomePresenter orderState;
    private final AddressRepository addressRepository;
    /**
     * Used only by resolveTag, which returns its config value for a tag.
     */
    private final ConfigRepository tagResolver;

    /**
     * Set when a line is located, chosen on the map or restored from cache. loadTags,
     * loadValuation and canSubmit read it, and onMapEvent compares its center and uuid with the
     * new one.
     */
    private CarpoolLineVO originLine;
    /**
     * Set by the destination-line handlers and read by loadTags, loadValuation and canSubmit.
     */
    private CarpoolLineVO destLine;
    /**
     * Zero means no departure time was chosen, and submitOrder then sends null for departTime.
     */
    private long departTime;
    /**
     * These three codes become "" after resetAll, which makes canSubmit false until new ones
     * arrive through setParcelCodes. The volume code is also what loadValuation receives on resume
     * and on retry.
     */
    private String parcelTypeCode;
    private String parcelWeightCode;
    private String parcelVolumeCode;
    private String remark;
    /**
     * Filled only by a successful photo upload, just before submitOrder runs.
     */
    private String photoPath;
    /**
     * submitOrder joins the three parts with commas: "box", "fragile", "" gives "box,fragile,",
     * and after resetAll all three are empty, giving ",,".
     */
    private String parcelInfoPrimary;
    private String parcelInfoSecondary;
    private String parcelInfoTertiary;
    /**
     * Copied from orderState's step index on each resume and passed as the line type when nearby
     * lines are loaded for the device position.
     */
    private int lineType;
    /**
     * Becomes "" when the tag entity carries none, and canSubmit requires it non-empty.
     */
    private String calculationUuid;
    /**
     * Null until applyTagEntity first runs; from then on each tag list is the entity's list or a
     * new empty list, never null.
     */
    private List<GoodsMsgTagEntity.ParcelTagBean> parcelTypeTags;
    private List<GoodsMsgTagEntity.ParcelTagBean> parcelWeightTags;
    private List<GoodsMsgTagEntity.ParcelVolumeTagBean> parcelVolumeTags;
    /**
     * Kept apart from the subscription set so that startLocationUpdates can cancel the previous
     * stream before starting a new one.
     */
    private Subscription locationUpdates;

    GoodsOrderPresenter(
            GoodsView view,
            MapManager locationService,
            PassengerRepositoryImpl passengerRepository,
            CarpoolRepository orderRepository,
            HomePresenter orderState,
            AddressRepository addressRepository,
            ConfigRepository tagResolver
    ) {
        this.view = view;
        this.locationService = locationService;
        this.passengerRepository = passengerRepository;
        this.orderRepository = orderRepository;
        this.orderState = orderState;
        this.addressRepository = addressRepository;
        this.tagResolver = tagResolver;
    }

    /**
     * Records the created order's uuid as the current order id in the shared state, then sends
     * that state back to the home step.
     */
    private void onOrderCreated(CarpoolOrderEntity entity) {
        orderState.setOrderId(entity.getUuid());
        orderState.resetToHome();
    }

    private void applySender(HomeState state, PassengerVO vo) {
        view.refreshPassengerOnTab(vo, state);
    }

    private void handleOrderError(Throwable e) {
        // Error code 20002 shows the server message in a title-less dialog with a single confirm
        // button. Every other error goes to the shared request-error handling.
        if (e instanceof RequestError && ((RequestError) e).getErrCode() == 20002) {
            ConfirmDialog dialog = new ConfirmDialog(((GoodsFragment) view).getActivity());
            dialog.hideTitle();
            dialog.setMessage(e.getMessage());
            dialog.setPositiveButton("好的", ConfirmDialog::dismiss);
            dialog.show();
        } else {
            handleRequestError(e, view);
        }
    }

    private void handleSenderError(HomeState state, Throwable e) {
        // Only the "No Sender" error that loadSender builds for an empty load clears the tab; any
        // other error leaves it unchanged.
        if (e.getMessage().equals("No Sender")) {
            view.refreshPassengerOnTab(null, state);
        }
    }

    /**
     * The message form is cleared only after the new tag lists and calculation uuid are in place.
     */
    private void onTagsLoaded(GoodsMsgTagEntity entity) {
        applyTagEntity(entity);
        view.clearMsgForm();
    }

    private void saveSender(PassengerVO vo) {
        // Stores the same passenger both as the other passenger and as the rider.
        orderState.setOtherPassenger(vo);
        orderState.setRider(vo);
    }

    private void onTagsError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void applyReceiver(HomeState state, PassengerVO vo) {
        view.refreshPassengerOnTab(vo, state);
    }

    private void showValuationError(Throwable e) {
        // The error is not shown. The dialog offers cancel, or a retry that dismisses it and runs
        // loadValuation again with the stored volume code.
        ConfirmDialog dialog = new ConfirmDialog(view.getContext());
        dialog.hideTitle();
        dialog.setMessage("数据加载失败，请重试");
        dialog.setNegativeButton("取消", ConfirmDialog::dismiss);
        dialog.setPositiveButton("继续约车", confirm -> retryValuation(confirm));
        dialog.show();
    }

    private void handleReceiverError(HomeState state, Throwable e) {
        if (e.getMessage().equals("No Sender")) {
            view.refreshPassengerOnTab(null, state);
        }
    }

    private void saveOriginLine(CarpoolLineEntity entity) {
        // Caching the matched entity under ORIGIN lets a later non-active HOME resume restore it
        // through getCachedLine.
        orderRepository.cacheLine(AddressType.ORIGIN, entity);
    }

    /**
     * The destination line becomes both this presenter's field and the draft line in shared state.
     * A type 1 line takes its destination address from the address repository; any other type uses
     * the line itself as the destination, moves to the message step and clears the depart time to
     * 0.
     */
    private void onDestLineSelected(CarpoolLineVO y) {
        this.destLine = y;
        orderState.setCarpoolDraft(y);
        view.showHomeCarpoolLine(y);

        if (y.getType() == 1) {
            subscriptions.add(
                    addressRepository.getDestination()
                            .map(AddressVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(vo -> onDestAddressResolved(vo), e -> onAddressError(e))
            );
        } else {
            orderState.setDestination(AddressVO.createFrom(y));
            orderState.goToMessage();
            setDepartTime(0);
            view.resetMsgHolder();
        }
    }

    /**
     * Returns the first entity whose getMatchCurPoint is true, cached as the origin line and
     * mapped to a VO. An empty list or no match gives the city-not-open error. For example, [A
     * false, B true] yields B, while [A false] reaches the last index at i = 0 and errors.
     */
    private Observable<CarpoolLineVO> selectMatchingLine(List list) {
        if (list.isEmpty()) return cityNotOpenError();
        for (int i = 0; i < list.size(); i++) {
            if (((CarpoolLineEntity) list.get(i)).getMatchCurPoint()) {
                return Observable.just((CarpoolLineEntity) list.get(i))
                        .doOnNext(entity -> saveOriginLine((CarpoolLineEntity) entity))
                        .map(CarpoolLineVO::createFrom);
            }
            if (list.size() - 1 == i) {
                return cityNotOpenError();
            }
        }
        return cityNotOpenError();
    }

    private void onDestLineError(Throwable e) {
        // Clearing here also runs when the cached destination line is missing, since resume turns
        // an empty cache into a "No address line" error.
        handleRequestError(e, view);
        clearDestination();
    }

    private void onDestAddressResolved(AddressVO vo) {
        orderState.setDestination(vo);
        orderState.goToMessage();
        view.resetMsgHolder();
        setDepartTime(0);
    }

    /**
     * Used when resuming in the message step. It shows the line, switches the location type to
     * ORIGIN and centers the map on the line.
     */
    private void onOriginLineSelected(CarpoolLineVO x) {
        this.originLine = x;
        view.showMsgCarpoolLine(x);
        orderState.postLocationType(LocationVO.LocationVOType.ORIGIN);
        orderState.postMapCenter(new LatLng(x.getCenterLat(), x.getCenterLng()));

        if (x.getType() == 1) {
            // For a type 1 line the stored pickup address is used. An empty repository becomes "no
            // address", and a null address is dropped by validateAddress.
            addressRepository.getPickup()
                    .map(AddressVO::createFrom)
                    .switchIfEmpty(Observable.error(new Throwable("no address")))
                    .compose(RxSchedulers.applySchedulers())
                    .filter(vo -> validateAddress(vo))
                    .subscribe(vo -> applyLocatedAddress(vo), e -> onOriginAddressError(e));
        } else {
            // Any other line type is its own origin and home address, so a stored pickup address
            // is cleared.
            orderState.setOrigin(AddressVO.createFrom(x));
            orderState.setHomeAddress(AddressVO.createFrom(x));
            addressRepository.setPickup(null);
        }
    }

    private void onAddressError(Throwable e) {
        handleRequestError(e, view);
    }

    private void onOriginLineError(Throwable e) {
        handleRequestError(e, view);
    }

    private Boolean validateAddress(AddressVO vo) {
        // Shows an empty selection for a null address and returns false, so the filter drops it
        // before applyLocatedAddress could dereference it.
        if (vo == null) {
            view.showMsgAddressSelection(null);
        }
        return vo != null;
    }

    /**
     * Restores the destination line in the message step. A type 1 line loads its stored
     * destination address for display; any other type moves to the message step directly.
     */
    private void onDestLineLoaded(CarpoolLineVO y) {
        orderState.postLocationType(LocationVO.LocationVOType.ORIGIN);
        this.destLine = y;
        view.showMsgLine(y);

        if (y.getType() == 1) {
            subscriptions.add(
                    addressRepository.getDestination()
                            .map(AddressVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(vo -> applyDestAddressInfo(vo), e -> onAddressLoadError(e))
            );
        } else {
            orderState.goToMessage();
        }
    }

    private void applyLocatedAddress(AddressVO vo) {
        view.showMsgAddressSelection(vo);
        // The address's area code is what is stored through setRemark.
        orderState.setRemark(vo.getAdCode());
        orderState.setHomeAddress(vo);
        orderState.postMapCenter(vo.getLatlng());
    }

    private void onDestLineFailed(Throwable e) {
        // Switching the location type to DEST before clearing lets the destination be picked
        // again.
        orderState.postLocationType(LocationVO.LocationVOType.DEST);
        view.showMsgLine(null);
        handleRequestError(e, view);
        clearDestination();
    }

    private void onOriginAddressError(Throwable e) {
        // "no address" is the error the pickup chain builds for an empty repository; it shows an
        // empty home address instead of a request error.
        if (e.getMessage().equals("no address")) {
            view.showHomeAddress(null);
        } else {
            handleRequestError(e, view);
        }
    }

    /**
     * Centers the map on the fix, then loads nearby lines with the current lineType and keeps only
     * a line that matches the point. A match goes to onLocatedLine; a city-not-open or request
     * error goes to handleCityError.
     */
    private void locateCurrentPosition(AMapLocation location) {
        orderState.postMapCenter(new LatLng(location.getLatitude(), location.getLongitude()));

        subscriptions.add(
                orderRepository.loadNearbyLines(location.getLatitude(), location.getLongitude(), lineType, null, 1)
                        .flatMap(list -> selectMatchingLine((List) list))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(vo -> onLocatedLine(location, (CarpoolLineVO) vo), e -> handleCityError(e))
        );
    }

    private void applyDestAddressInfo(AddressVO vo) {
        view.showMsgAddress(vo);
        orderState.goToMessage();
    }

    private void onLocateError(Throwable e) {
        handleError(e, R.string.locate_error, view);
    }

    /**
     * A type 1 line reverse-geocodes the device position to get the origin and posts code 200
     * without a name. Any other type uses the line itself as origin and home address and posts 200
     * with the line name.
     */
    private void onLocatedLine(AMapLocation location, CarpoolLineVO x) {
        if (x != null) {
            view.updateHomeLine(x);
            this.originLine = x;
            orderState.setCarpoolPreview(x);
            orderState.setOutboundCarpoolLine(originLine);
            if (originLine.getType() == 1) {
                fetchAddressAt(new LatLng(location.getLatitude(), location.getLongitude()));
                EventBus.getDefault().post(new PayloadMessage(200));
            } else {
                orderState.setOrigin(AddressVO.createFrom(originLine));
                orderState.setHomeAddress(AddressVO.createFrom(originLine));
                EventBus.getDefault().post(new PayloadMessage(200, x.getName()));
            }
        }
    }

    /**
     * Used when resuming in HOME while inactive, with the cached origin line. It mirrors
     * onOriginLineSelected, but targets the home view and hands the stored pickup to
     * applyDestination.
     */
    private void onLineSelected(CarpoolLineVO x) {
        this.originLine = x;
        view.updateHomeLine(x);
        orderState.setCarpoolPreview(originLine);
        orderState.postMapCenter(new LatLng(x.getCenterLat(), x.getCenterLng()));

        if (x.getType() == 1) {
            addressRepository.getPickup()
                    .map(AddressVO::createFrom)
                    .switchIfEmpty(Observable.error(new Throwable("no address")))
                    .compose(RxSchedulers.applySchedulers())
                    .filter(vo -> validateDestAddress(vo))
                    .subscribe(vo -> applyDestination(vo), e -> onDestAddressError(e));
        } else {
            orderState.setOrigin(AddressVO.createFrom(x));
            orderState.setHomeAddress(AddressVO.createFrom(x));
            view.showHomeAddress(null);
            addressRepository.setPickup(null);
        }
    }

    private void onAddressLoadError(Throwable e) {
        handleRequestError(e, view);
    }

    private void handleLineError(Throwable e) {
        handleRequestError(e, view);
    }

    private void retryValuation(ConfirmDialog dialog) {
        // The retry always reuses the last volume code set through setParcelCodes.
        dialog.dismiss();
        loadValuation(parcelVolumeCode);
    }

    /**
     * Drops the origin from the field, shared state, view, pickup store and origin cache, then
     * clears everything on the destination side through clearDestination.
     */
    private void resetSelection() {
        originLine = null;
        orderState.setCarpoolPreview(null);
        orderState.setOutboundCarpoolLine(null);
        orderState.setOrigin(null);
        orderState.setHomeAddress(null);

        view.updateHomeLine(null);
        view.showHomeAddress(null);

        addressRepository.setPickup(null);
        orderRepository.cacheLine(AddressType.ORIGIN, null);
        clearDestination();
    }

    private void onPhotoPicked(GoodsPhotoEntity entity) {
        photoPath = entity.getPhotoPath();
        // Submitting right after the path is stored puts the uploaded photo into the order
        // parameters.
        submitOrder();
    }

    /**
     * Clears the destination line from shared state, view, address repository and cache;
     * orderState's destination address itself is left as it is.
     */
    private void clearDestination() {
        orderState.setCarpoolDraft(null);
        orderState.setInboundCarpoolLine(null);
        view.showHomeCarpoolLine(null);
        addressRepository.setDestination(null);
        orderRepository.cacheLine(AddressType.DESTINATION, null);
    }

    private void saveOriginLineEntity(CarpoolLineEntity entity) {
        orderRepository.cacheLine(AddressType.ORIGIN, entity);
    }

    private void handleCityError(Throwable e) {
        // Matches on the message text because cityNotOpenError stores the same resource string. A
        // non-matching message posts 203 instead of 307, and both paths reset the selection first.
        boolean noLine = ResourceUtils.getString(R.string.city_not_open).equals(e.getMessage());
        resetSelection();
        if (noLine) {
            view.enableViews();
            EventBus.getDefault().post(new PayloadMessage(307));
        } else {
            EventBus.getDefault().post(new PayloadMessage(203));
        }
    }

    private Boolean validateDestAddress(AddressVO vo) {
        if (vo == null) {
            view.showHomeAddress(null);
        }
        return vo != null;
    }

    private Observable<CarpoolLineVO> cityNotOpenError() {
        // The message is the localized city-not-open string so handleCityError can recognise it by
        // equality.
        return Observable.error(new Error(ResourceUtils.getString(R.string.city_not_open)));
    }

    /**
     * Makes the given address the origin and home address, stores its area code through setRemark
     * and centers the map on it.
     */
    private void applyDestination(AddressVO vo) {
        view.showHomeAddress(vo);
        orderState.setRemark(vo.getAdCode());
        orderState.setOrigin(vo);
        orderState.setHomeAddress(vo);
        orderState.postMapCenter(vo.getLatlng());
    }

    private void onDestAddressError(Throwable e) {
        // "no address" comes from switchIfEmpty on an empty pickup store and just shows an empty
        // home address.
        if (e.getMessage().equals("no address")) {
            view.showHomeAddress(null);
        } else {
            handleRequestError(e, view);
        }
    }

    /**
     * Resets the destination, receiver and parcel state of the goods order.
     */
    private void resetAll() {
        orderState.setInboundCarpoolLine(null);
        orderState.setCarpoolDraft(null);
        orderState.setDestination(null);
        orderState.setPassenger(null);
        orderState.setCityName(null);
        view.showMsgText(null);
        // Runs after setPassenger(null), so the tab is shown with no passenger.
        updateSender(orderState.getState());
        orderState.setMessage("");
        view.setMsgTime(0);
        orderRepository.cacheLine(AddressType.DESTINATION, null);
        // Blank codes and info make canSubmit false until the user chooses them again.
        setParcelCodes("", "", "", "");
        setParcelInfo("", "", "");
        // The ternaries in applyTagEntity turn whatever an empty entity yields into "" and empty
        // lists.
        applyTagEntity(new GoodsMsgTagEntity());
    }

    private void applyTagEntity(GoodsMsgTagEntity entity) {
        // Missing or empty values become "" and empty lists, so the getters below return non-null
        // lists after the first call.
        calculationUuid = !TextUtils.isEmpty(entity.getSysWayCalculationUuid())
                ? entity.getSysWayCalculationUuid() : "";
        parcelTypeTags = (entity.getParcelType() != null && entity.getParcelType().size() > 0)
                ? entity.getParcelType() : new ArrayList<>();
        parcelWeightTags = (entity.getParcelWeight() != null && entity.getParcelWeight().size() > 0)
                ? entity.getParcelWeight() : new ArrayList<>();
        parcelVolumeTags = (entity.getParcelVolume() != null && entity.getParcelVolume().size() > 0)
                ? entity.getParcelVolume() : new ArrayList<>();
    }

    /**
     * Same selection rule as selectMatchingLine, with the matched entity cached as the origin line
     * through saveOriginLineEntity.
     */
    private Observable<CarpoolLineVO> selectNearbyLine(List list) {
        if (list.isEmpty()) return cityNotOpenError();
        for (int i = 0; i < list.size(); i++) {
            if (((CarpoolLineEntity) list.get(i)).getMatchCurPoint()) {
                return Observable.just((CarpoolLineEntity) list.get(i))
                        .doOnNext(entity -> saveOriginLineEntity((CarpoolLineEntity) entity))
                        .map(CarpoolLineVO::createFrom);
            }
            if (list.size() - 1 == i) {
                return cityNotOpenError();
            }
        }
        return cityNotOpenError();
    }

    private void fetchAddressAt(LatLng lng) {
        // Takes only the first reverse-geocode result and retries failures through RetryWithDelay.
        // The raw result is stored as the pickup before mapping, and any error clears the pickup
        // before handleLineLoadError sees it.
        locationService.reverseGeocode(lng)
                .first()
                .retryWhen(new RetryWithDelay())
                .doOnNext(addressRepository::setPickup)
                .doOnError(e -> onFetchError(e))
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(vo -> applyOrigin(vo), e -> handleLineLoadError(e));
    }

    /**
     * The origin is replaced and the destination cleared only when no line is held or the uuid
     * differs, so the same line under a moved center keeps its destination. Code 200 is posted
     * either way; a type 1 line also geocodes the event's center.
     */
    private void onMapLineResolved(PayloadMessage message, CarpoolLineVO x) {
        if (x != null) {
            if (originLine == null || !originLine.getUuid().equals(x.getUuid())) {
                view.updateHomeLine(x);
                this.originLine = x;
                orderState.setCarpoolPreview(originLine);
                orderState.setOutboundCarpoolLine(originLine);
                clearDestination();
            }
            if (x.getType() == 1) {
                EventBus.getDefault().post(new PayloadMessage(200));
                fetchAddressAt((LatLng) message.arg1);
            } else {
                EventBus.getDefault().post(new PayloadMessage(200, x.getName()));
            }
        }
    }

    private void onFetchError(Throwable e) {
        addressRepository.setPickup(null);
    }

    private void applyOrigin(AddressVO vo) {
        view.showHomeAddress(vo);
        orderState.setOrigin(vo);
        orderState.setHomeAddress(vo);
    }

    private void handleLineLoadError(Throwable e) {
        // This is the message RxJava's first() raises when the geocode stream completes without a
        // value; it is treated like a city with no service and posts 307. Other failures clear the
        // address and post 202.
        if ("Sequence contains no elements".equals(e.getMessage())) {
            view.enableViews();
            EventBus.getDefault().post(new PayloadMessage(307));
        } else {
            view.showHomeAddress(null);
            EventBus.getDefault().post(new PayloadMessage(202));
        }
    }

    private void setLoading() {
        view.setLoading(true);
    }

    private void applySenderInfo(PassengerVO vo) {
        orderState.setOtherPassenger(vo);
        orderState.setRider(vo);
    }

    /**
     * Unregisters from the event bus.
     */
    @Override
    public void pause() {
        super.pause();
        // EventBus rejects a second registration of the same subscriber, so this unregister must
        // run before resume registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registers for events and restores the goods order state for the current home state.
     */
    @Override
    public void resume() {
        // Registering first lets the 1001 event posted further down reach onMapEvent.
        EventBus.getDefault().register(this);

        orderState.setServiceType(ServiceType.GOODS);
        // lineType follows the step index and is used for the nearby-line lookup of the device
        // position.
        lineType = orderState.getStepIndex();
        view.switchTab(orderState.getState());

        // Active HOME without an origin follows location updates, and each fix runs
        // locateCurrentPosition. With an origin it re-shows it and posts 1001 with its position.
        if (active && orderState.getState() == HomeState.HOME) {
            loadSender(orderState.getState());
            if (orderState.getOrigin() == null) {
                subscriptions.add(
                        locationService.observeLocation()
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(location -> locateCurrentPosition(location),
                                        e -> onLocateError(e))
                );
            } else {
                view.showHomeAddress(orderState.getOrigin());
                orderState.setOutboundCarpoolLine(orderState.getCarpoolPreview());
                EventBus.getDefault().post(new PayloadMessage(
                        1001,
                        orderState.getOrigin().getLatlng()
                ));
            }
        }

        // Inactive HOME rebuilds both lines from cache. A missing origin line errors as "no line"
        // to handleLineError, and a missing destination line clears the destination side.
        if (!active && orderState.getState() == HomeState.HOME) {
            loadSender(orderState.getState());
            updateSender(orderState.getState());

            subscriptions.add(
                    orderRepository.getCachedLine(AddressType.ORIGIN)
                            .map(CarpoolLineVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .switchIfEmpty(Observable.error(new Throwable("no line")))
                            .subscribe(vo -> onLineSelected(vo), e -> handleLineError(e))
            );

            subscriptions.add(
                    orderRepository.getCachedLine(AddressType.DESTINATION)
                            .map(CarpoolLineVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .switchIfEmpty(Observable.error(new Throwable("No address line")))
                            .subscribe(vo -> onDestLineSelected(vo), e -> onDestLineError(e))
            );
        }

        if (!active && orderState.getCityName() != null) {
            view.showMsgText(orderState.getCityName());
        }

        // The valuation is reloaded on resume only when every field it depends on is present.
        if (canSubmit()) {
            loadValuation(parcelVolumeCode);
        }

        // In the message step the origin cache has no switchIfEmpty, so an empty cache just
        // completes without calling either handler.
        if (orderState.getState() == HomeState.MESSAGE) {
            loadSender(orderState.getState());
            updateSender(orderState.getState());

            subscriptions.add(
                    orderRepository.getCachedLine(AddressType.ORIGIN)
                            .map(CarpoolLineVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(entity -> onOriginLineSelected(entity),
                                    e -> onOriginLineError(e))
            );

            subscriptions.add(
                    orderRepository.getCachedLine(AddressType.DESTINATION)
                            .map(CarpoolLineVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .switchIfEmpty(Observable.error(new Throwable("No address line")))
                            .subscribe(entity -> onDestLineLoaded(entity),
                                    e -> onDestLineFailed(e))
            );
        }
    }

    // ==================== Public actions ====================

    public void submitOrder() {
        // Reads the preview and draft lines, the other passenger and passenger, the origin and
        // destination, and the last location; each must be non-null or this throws a
        // NullPointerException. The sender fields come from the other passenger and the receiver
        // fields from the passenger.
        JSONObject params = new JSONObject();
        params.put("departTime", departTime == 0 ? null : departTime);
        params.put("originSiteUuid", orderState.getCarpoolPreview().getUuid());
        params.put("destSiteUuid", orderState.getCarpoolDraft().getUuid());
        params.put("sysWayCalculationUuid", calculationUuid);
        params.put("senderName", orderState.getOtherPassenger().getName());
        params.put("senderMobile", orderState.getOtherPassenger().getMobile());
        params.put("receiverName", orderState.getPassenger().getName());
        params.put("receiverMobile", orderState.getPassenger().getMobile());
        params.put("originCity", orderState.getOrigin().getCityName());
        params.put("originAddress", orderState.getOrigin().getTitle());
        params.put("originDetailAddress", orderState.getOrigin().getAddress());
        params.put("originLat", orderState.getOrigin().getLat());
        params.put("originLng", orderState.getOrigin().getLng());
        params.put("originAreaCode", orderState.getOrigin().getAdCode());
        params.put("destCity", orderState.getDestination().getCityName());
        params.put("destAddress", orderState.getDestination().getTitle());
        params.put("destDetailAddress", orderState.getDestination().getAddress());
        params.put("destLat", orderState.getDestination().getLat());
        params.put("destLng", orderState.getDestination().getLng());
        params.put("passengerLat", locationService.getLastLocation().getLatitude());
        params.put("passengerLng", locationService.getLastLocation().getLongitude());
        params.put("parcelTypeCode", parcelTypeCode);
        params.put("parcelWeightCode", parcelWeightCode);
        params.put("parcelVolumeCode", parcelVolumeCode);
        params.put("parcelInfoName", parcelInfoPrimary + "," + parcelInfoSecondary + "," + parcelInfoTertiary);
        params.put("remark", remark);
        params.put("parcelPhoto", photoPath);
        params.put("orderSource", "1");

        // The loading view shows when the request is subscribed and hides after it succeeds or
        // fails.
        orderRepository.submitOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> setLoading())
                .doAfterTerminate(view::hideLoading)
                .subscribe(entity -> onOrderCreated(entity),
                        e -> handleOrderError(e));
    }

    public void startLocationUpdates() {
        // Cancelling the old stream first means at most one location feed posts events.
        if (locationUpdates != null) {
            locationUpdates.unsubscribe();
        }
        // throttleFirst passes at most one fix per second, and each one is posted as code 106 with
        // the location attached.
        subscriptions.add(locationUpdates =
                locationService.getLocation()
                        .compose(RxSchedulers.applySchedulers())
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(location ->
                                        EventBus.getDefault().post(new PayloadMessage(
                                                106,
                                                location
                                        )),
                                common.util.log.Logger::error)
        );
    }

    public void checkWaitingState() {
        if (orderState.getState() == HomeState.MESSAGE) {
            // Without a destination the map centers on the origin, which must then be set. With
            // one, a fixed code 102 event is posted; the waiting step posts 102 with other
            // numbers.
            if (orderState.getDestination() == null) {
                orderState.postMapCenter(new LatLng(
                        orderState.getOrigin().getLat(),
                        orderState.getOrigin().getLng()
                ));
            } else {
                EventBus.getDefault().post(new PayloadMessage(102, 96, 320));
            }
        } else if (orderState.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new PayloadMessage(102, 135, 50));
        }
    }

    public AddressVO getDestAddress() {
        return orderState.getDestination();
    }

    /**
     * Keeps the field and the displayed time in step; 0 clears both.
     */
    public void setDepartTime(long time) {
        this.departTime = time;
        view.setMsgTime(time);
    }

    /**
     * Reads the draft line from shared state, not the destLine field.
     */
    public CarpoolLineVO getDestLine() {
        return orderState.getCarpoolDraft();
    }

    /**
     * The fourth argument also replaces the remark sent with the order.
     */
    public void setParcelCodes(String typeCode, String weightCode, String volumeCode, String remark) {
        this.parcelTypeCode = typeCode;
        this.parcelWeightCode = weightCode;
        this.parcelVolumeCode = volumeCode;
        this.remark = remark;
    }

    public String resolveTag(String tag) {
        return tagResolver.getConfigValue(tag);
    }

    public void setParcelInfo(String primary, String secondary, String tertiary) {
        this.parcelInfoPrimary = primary;
        this.parcelInfoSecondary = secondary;
        this.parcelInfoTertiary = tertiary;
    }

    public void loadTags() {
        // Needs both originLine and destLine set. An empty result becomes "No Tag" and goes to the
        // network-error handling.
        orderRepository.loadGoodsTags(originLine.getUuid(), destLine.getUuid())
                .switchIfEmpty(Observable.error(new Throwable("No Tag")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> onTagsLoaded((GoodsMsgTagEntity) entity),
                        e -> onTagsError(e));
    }

    public List<GoodsMsgTagEntity.ParcelTagBean> getParcelTypeTags() {
        return parcelTypeTags;
    }

    /**
     * Resolves the origin line for a new map center.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(final PayloadMessage message) {
        // Only code 1001 in the HOME state is handled. resume() posts 1001 with the current
        // origin's position when an origin already exists, so the line is resolved again through
        // this path.
        if (message.code == 1001
                && orderState.getState() == HomeState.HOME) {
            LatLng center = (LatLng) message.arg1;
            if (center == null) return;

            // Without a current line the previous center counts as 0,0.
            double prevLat = originLine == null ? 0 : originLine.getCenterLat();
            double prevLng = originLine == null ? 0 : originLine.getCenterLng();

            // Center still on the current line: announce it again without a new lookup
            if (Math.abs(prevLat - center.latitude) < 0.000005
                    && Math.abs(prevLng - center.longitude) < 0.000005) {
                if (originLine.getType() == 2) {
                    EventBus.getDefault().post(new PayloadMessage(200, originLine.getName()));
                } else {
                    EventBus.getDefault().post(new PayloadMessage(200));
                }
                return;
            }

            // The line type here is always 1. locateCurrentPosition passes lineType instead, which
            // resume() takes from the step index.
            subscriptions.add(
                    orderRepository.loadNearbyLines(center.latitude, center.longitude, 1, null, 1)
                            .flatMap(list -> selectNearbyLine((List) list))
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(vo -> onMapLineResolved(message, (CarpoolLineVO) vo),
                                    e -> handleCityError(e))
            );
        }
    }

    /**
     * Handles UI events of the goods flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(ValueMessage message) {
        // Code 100 resets the order and opens the order detail for the id in arg1. Code 11 shows
        // the message tab. Code 3 resets, returns to the home tab and restarts location updates.
        // Other codes are ignored.
        switch (message.code) {
            case 100:
                resetAll();
                view.openOrderDetail((String) message.arg1);
                break;

            case 11:
                view.switchTab(HomeState.MESSAGE);
                break;

            case 3:
                resetAll();
                view.switchTab(HomeState.HOME);
                startLocationUpdates();
                break;

            default:
                break;
        }
    }

    public List<GoodsMsgTagEntity.ParcelVolumeTagBean> getParcelVolumeTags() {
        return parcelVolumeTags;
    }

    public List<GoodsMsgTagEntity.ParcelTagBean> getParcelWeightTags() {
        return parcelWeightTags;
    }

    public void updateSender(HomeState state) {
        // Shows orderState's passenger, or null when none is set, on the tab for the given state.
        view.showPassengerOnTab(
                orderState.getPassenger() != null ? orderState.getPassenger() : null,
                state
        );
    }

    public AddressVO getOriginAddress() {
        return orderState.getOrigin();
    }

    /**
     * A stored other passenger with both name and mobile is shown without loading. Otherwise the
     * current passenger is loaded off the main thread, stored as other passenger and rider, and
     * shown. In both branches an empty load becomes "No Sender", which shows an empty tab.
     */
    public void loadSender(HomeState state) {
        Observable sender;
        if (orderState.getOtherPassenger() != null) {
            if (orderState.getOtherPassenger().getName() != null
                    && orderState.getOtherPassenger().getMobile() != null) {
                view.refreshPassengerOnTab(orderState.getOtherPassenger(), state);
                return;
            }
            sender = passengerRepository.loadCurrentPassenger()
                    .subscribeOn(Schedulers.io())
                    .map(PassengerVO::createFrom)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(vo -> applySenderInfo((PassengerVO) vo))
                    .switchIfEmpty(Observable.error(new Throwable("No Sender")));
            sender.subscribe(vo -> applySender(state, (PassengerVO) vo),
                    e -> handleSenderError(state, (Throwable) e));
        } else {
            sender = passengerRepository.loadCurrentPassenger()
                    .subscribeOn(Schedulers.io())
                    .map(PassengerVO::createFrom)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(vo -> saveSender((PassengerVO) vo))
                    .switchIfEmpty(Observable.error(new Throwable("No Sender")));
            sender.subscribe(vo -> applyReceiver(state, (PassengerVO) vo),
                    e -> handleReceiverError(state, (Throwable) e));
        }
    }

    public CarpoolLineVO getOriginLine() {
        // Returns the preview line from shared state, not the originLine field.
        return orderState.getCarpoolPreview();
    }

    public void uploadPhoto() {
        // Needs the city name and the other passenger to be set. A successful upload goes to
        // onPhotoPicked, which submits the order straight away.
        orderRepository.uploadGoodsPhoto(
                        orderState.getCityName(),
                        orderState.getOtherPassenger().getMobile()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> onPhotoPicked((GoodsPhotoEntity) entity),
                        e -> handleRequestError(e, view));
    }

    public PassengerVO getReceiver() {
        return orderState.getPassenger();
    }

    public PassengerVO getSender() {
        return orderState.getOtherPassenger();
    }

    public void loadValuation(String valuationInfo) {
        // Needs both lines set. An empty result becomes an error, so the retry dialog also appears
        // when no valuation comes back.
        orderRepository.calculateGoodsEvaluation(
                        originLine.getUuid(),
                        destLine.getUuid(),
                        valuationInfo,
                        calculationUuid
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchIfEmpty(Observable.error(new Throwable("valuationInfo is empty")))
                .subscribe(
                        view::showEvaluation,
                        e -> showValuationError(e)
                );
    }

    public boolean canSubmit() {
        // Every line, address, parcel code, the calculation uuid and the city name must be
        // present. resume uses this check to decide whether to reload the valuation.
        return originLine != null
                && destLine != null
                && orderState.getOrigin() != null
                && orderState.getDestination() != null
                && !TextUtils.isEmpty(parcelTypeCode)
                && !TextUtils.isEmpty(parcelWeightCode)
                && !TextUtils.isEmpty(parcelVolumeCode)
                && !TextUtils.isEmpty(calculationUuid)
                && !TextUtils.isEmpty(orderState.getCityName());
    }
}
