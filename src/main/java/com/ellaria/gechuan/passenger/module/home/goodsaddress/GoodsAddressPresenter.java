/*
 * Drives the goods address screen for either the origin or the destination side, chosen by
 * setAddressType. That call must come before applyHistoryEntry, saveToHistory or resume, because
 * each of them switches on the side. Selections live in the shared HomePresenter state and are
 * mirrored to the view. saveToHistory commits the current line, address and contact to that state,
 * to the CarpoolRepository line cache and to the AddressRepository, then appends an entry to the
 * list kept under "GOODS_HISTORY" in PreferenceHelper. selectHistoryEntry checks a stored entry
 * against the current preview line on an IO thread and applies it through applyHistoryEntry when
 * the point matches.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.ellaria.gechuan.passenger.data.entity.GoodsHistoryEntity;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class GoodsAddressPresenter extends BasePresenter implements Resettable {
    private final GoodsAddressView view;
    private final HomePresenter addressState;
    private final CarpoolRepository userStore;
    private final AddressRepository goodsRepository;
    private final PreferenceHelper cache;
    /**
     * Selects which side, origin or destination, every switch below acts on; it stays null until
     * setAddressType is called.
     */
    private AddressType addressType;

    public GoodsAddressPresenter(GoodsAddressView view, HomePresenter addressState, CarpoolRepository userStore, AddressRepository goodsRepository, PreferenceHelper cache) {
        super();
        this.view = view;
        this.addressState = addressState;
        this.userStore = userStore;
        this.goodsRepository = goodsRepository;
        this.cache = cache;
    }

    /**
     * Runs on the main thread with the point-check result. Only a successful match applies the
     * entry; otherwise the out-of-area message is shown and state is left unchanged.
     */
    private void handleMatchResult(GoodsHistoryEntity entity, CarpoolPointMatchedByAreaSiteCheckEntity entry) {
        if (entry.getIsMatchOk()) {
            applyHistoryEntry(entity);
        } else {
            view.showMessage("该地址不在该区域范围，请重新选择！");
        }
    }

    /**
     * Routes any failure of the point check to the base handler with the network error string.
     */
    private void handleError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * For ORIGIN this sets the other passenger and the outbound line; for DESTINATION it sets the
     * passenger and the inbound line. Type 1 lines keep the entry's own address, while other lines
     * get an address built from the line by AddressVO.createFrom. Each branch pushes its values to
     * the view, and refreshView then runs once for either side.
     */
    public void applyHistoryEntry(GoodsHistoryEntity entity) {
        switch (this.addressType) {
            case ORIGIN:
                this.addressState.setOtherPassenger(entity.getUserVO());
                this.view.showOriginPassenger(entity.getUserVO());
                if (entity.getLineVO().getType() == 1) {
                    this.addressState.setOutboundCarpoolLine(entity.getLineVO());
                    this.addressState.setHomeAddress(entity.getAddressVO());
                    this.view.showOriginLine(entity.getLineVO());
                    this.view.showOriginAddress(entity.getAddressVO());
                } else {
                    this.addressState.setOutboundCarpoolLine(entity.getLineVO());
                    this.addressState.setHomeAddress(AddressVO.createFrom(entity.getLineVO()));
                    this.view.showOriginLine(entity.getLineVO());
                }
                break;
            case DESTINATION:
                this.addressState.setPassenger(entity.getUserVO());
                this.view.showDestinationPassenger(entity.getUserVO());
                if (entity.getLineVO().getType() == 1) {
                    this.addressState.setInboundCarpoolLine(entity.getLineVO());
                    this.addressState.setCompanyAddress(entity.getAddressVO());
                    this.view.showDestinationLine(entity.getLineVO());
                    this.view.showDestinationAddress(entity.getAddressVO());
                } else {
                    this.addressState.setInboundCarpoolLine(entity.getLineVO());
                    this.addressState.setCompanyAddress(AddressVO.createFrom(entity.getLineVO()));
                    this.view.showDestinationLine(entity.getLineVO());
                    this.view.showDestinationAddress(AddressVO.createFrom(entity.getLineVO()));
                }
                break;
        }
        this.view.refreshView();
    }

    public void selectHistoryEntry(GoodsHistoryEntity entity) {
        // Without a preview line, nothing is checked and only the prompt to choose a starting
        // point first is shown; saveToHistory on the origin side sets one.
        CarpoolLineVO carpoolPreview = this.addressState.getCarpoolPreview();
        if (carpoolPreview != null) {
            String orderUuid = carpoolPreview.getUuid();
            String carpoolUuid = entity.getLineVO().getUuid();
            double lat = 0;
            double lng = 0;
            // Type 1 entries are checked at their saved address's coordinates; all other entries
            // are checked at the line's centre point.
            if (entity.getLineVO().getType() == 1) {
                lat = entity.getAddressVO().getLat();
                lng = entity.getAddressVO().getLng();
            } else {
                lat = entity.getLineVO().getCenterLat();
                lng = entity.getLineVO().getCenterLng();
            }
            // The check runs on the IO scheduler and delivers on the Android main thread, so
            // handleMatchResult and handleError can touch the view directly.
            this.userStore.checkPointMatched(lat, lng, carpoolUuid, orderUuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(e -> handleMatchResult(entity, e), this::handleError);
        } else {
            this.view.showMessage("请先选择起点");
        }
    }

    /**
     * Stores null rather than an empty list. saveToHistory and resume both treat null as no
     * history.
     */
    public void clearHistory() {
        cache.putObject("GOODS_HISTORY", null);
    }

    public CarpoolLineVO getDestination() {
        return this.addressState.getInboundCarpoolLine();
    }

    public CarpoolLineVO getOrigin() {
        return this.addressState.getOutboundCarpoolLine();
    }

    /**
     * Commits the current selection for the chosen side and records it in history. The line for
     * that side must already be in addressState, and for type 1 lines the matching home or company
     * address must be there too.
     */
    public void saveToHistory(String name, String mobile) {
        GoodsHistoryEntity history = new GoodsHistoryEntity();
        List<GoodsHistoryEntity> historyCache;
        // A missing stored list and an empty one both start from a new ArrayList.
        if (cache.getList("GOODS_HISTORY", GoodsHistoryEntity.class) == null || null != cache.getList("GOODS_HISTORY", GoodsHistoryEntity.class) && cache.getList("GOODS_HISTORY", GoodsHistoryEntity.class).size() <= 0) {
            historyCache = new ArrayList<>();
        } else {
            historyCache = cache.getList("GOODS_HISTORY", GoodsHistoryEntity.class);
        }

        switch (this.addressType) {
            case ORIGIN:
                // Choosing an origin clears the cached destination line, the draft and the
                // destination, so any destination picked earlier has to be chosen again.
                int type = this.addressState.getOutboundCarpoolLine().getType();
                CarpoolLineEntity originEntity = CarpoolLineEntity.createFrom(this.addressState.getOutboundCarpoolLine());
                this.userStore.cacheLine(AddressType.DESTINATION, null);
                this.addressState.setCarpoolDraft(null);
                this.addressState.setDestination(null);
                if (type == 1) {
                    this.userStore.cacheLine(AddressType.ORIGIN, originEntity);
                    // Only type 1 lines pass an address to the AddressRepository; other lines
                    // store just the line.
                    this.goodsRepository.setPickup(this.addressState.getHomeAddress().toEntity());
                    this.addressState.setCarpoolPreview(this.addressState.getOutboundCarpoolLine());
                    this.addressState.setOrigin(this.addressState.getHomeAddress());
                    history.setLineVO(this.addressState.getOutboundCarpoolLine());
                    history.setAddressVO(this.addressState.getHomeAddress());
                } else {
                    this.userStore.cacheLine(AddressType.ORIGIN, originEntity);
                    this.addressState.setCarpoolPreview(this.addressState.getOutboundCarpoolLine());
                    this.addressState.setOrigin(AddressVO.createFrom(this.addressState.getOutboundCarpoolLine()));
                    history.setLineVO(this.addressState.getOutboundCarpoolLine());
                    history.setAddressVO(AddressVO.createFrom(this.addressState.getOutboundCarpoolLine()));
                }
                // The name and mobile become a fresh PassengerVO, used both as the other passenger
                // and in the history entry.
                PassengerVO passenger;
                passenger = new PassengerVO();
                passenger.setName(name);
                passenger.setMobile(mobile);
                this.addressState.setOtherPassenger(passenger);
                history.setUserVO(passenger);
                break;
            case DESTINATION:
                int destinationType = this.addressState.getInboundCarpoolLine().getType();
                CarpoolLineEntity destinationEntity = CarpoolLineEntity.createFrom(this.addressState.getInboundCarpoolLine());
                if (destinationType == 1) {
                    this.userStore.cacheLine(AddressType.DESTINATION, destinationEntity);
                    this.goodsRepository.setDestination(this.addressState.getCompanyAddress().toEntity());
                    this.addressState.setCarpoolDraft(this.addressState.getInboundCarpoolLine());
                    this.addressState.setDestination(this.addressState.getCompanyAddress());
                    history.setLineVO(this.addressState.getInboundCarpoolLine());
                    history.setAddressVO(this.addressState.getCompanyAddress());
                } else {
                    this.userStore.cacheLine(AddressType.DESTINATION, destinationEntity);
                    this.addressState.setCarpoolDraft(this.addressState.getInboundCarpoolLine());
                    this.addressState.setDestination(AddressVO.createFrom(this.addressState.getInboundCarpoolLine()));
                    history.setLineVO(this.addressState.getInboundCarpoolLine());
                    history.setAddressVO(AddressVO.createFrom(this.addressState.getInboundCarpoolLine()));
                }
                PassengerVO otherPassenger = new PassengerVO();
                otherPassenger.setName(name);
                otherPassenger.setMobile(mobile);
                this.addressState.setPassenger(otherPassenger);
                history.setUserVO(otherPassenger);
                break;
        }
        // Skip saving when an entry with the same address and contact already exists
        if (historyCache.size() != 0) {
            for (int i = 0; i < historyCache.size(); i++) {
                if (history.getAddressVO().getTitle().equals(historyCache.get(i).getAddressVO().getTitle()) && history.getUserVO().getName().equals(historyCache.get(i).getUserVO().getName()) && history.getUserVO().getMobile().equals(historyCache.get(i).getUserVO().getMobile())) {
                    // This return comes after all the state updates above, so a duplicate still
                    // changes the current selection and only the stored list is left as it was.
                    // The comparison calls equals on the new entry's title, name and mobile, so a
                    // null in any of them throws.
                    return;
                }
            }
        }
        historyCache.add(history);
        // Keep at most 10 entries, dropping the oldest
        if (historyCache.size() > 10) {
            // Example: with 10 stored entries the new one makes 11, index 0 (the oldest) is
            // dropped, and 10 are written back. Because each call adds one entry, a single removal
            // is enough.
            historyCache.remove(0);
        }
        // The whole list is written back under the same key that resume reads and clearHistory
        // sets to null.
        cache.putObject("GOODS_HISTORY", historyCache);
    }

    public void setAddressType(AddressType addressType) {
        this.addressType = addressType;
    }

    /**
     * Shows the stored passenger in the destination passenger slot, and only when one exists.
     */
    public void updateOriginPassenger() {
        if (this.addressState.getPassenger() != null) {
            this.view.showDestinationPassenger(this.addressState.getPassenger());
        }
    }

    /**
     * Shows the stored other passenger in the origin passenger slot, and only when one exists.
     */
    public void updateDestinationPassenger() {
        if (this.addressState.getOtherPassenger() != null) {
            this.view.showOriginPassenger(this.addressState.getOtherPassenger());
        }
    }

    @Override
    public void resume() {
        // ORIGIN cases: no line leaves the view unchanged, type 1 shows the line and the home
        // address, type 2 shows the line only, and any other type shows nothing. DESTINATION
        // cases: no line calls showDestinationLine(null), type 1 shows the line and the company
        // address, and any other type shows the line only.
        switch (this.addressType) {
            case ORIGIN:
                if (this.addressState.getOutboundCarpoolLine() != null) {
                    int type = this.addressState.getOutboundCarpoolLine().getType();
                    if (type == 1) {
                        this.view.showOriginLine(this.addressState.getOutboundCarpoolLine());
                        this.view.showOriginAddress(this.addressState.getHomeAddress());
                    } else if (type == 2) {
                        this.view.showOriginLine(this.addressState.getOutboundCarpoolLine());
                    }
                }
                break;
            case DESTINATION:
                if (this.addressState.getInboundCarpoolLine() == null) {
                    this.view.showDestinationLine(null);
                } else if (this.addressState.getInboundCarpoolLine().getType() == 1) {
                    this.view.showDestinationLine(this.addressState.getInboundCarpoolLine());
                    this.view.showDestinationAddress(this.addressState.getCompanyAddress());
                } else {
                    this.view.showDestinationLine(this.addressState.getInboundCarpoolLine());
                }
                break;
        }
        // History is shown only when the stored list is non-empty, so an empty or cleared list
        // leaves whatever the view already displays.
        if (this.cache.getList("GOODS_HISTORY", GoodsHistoryEntity.class) != null && this.cache.getList("GOODS_HISTORY", GoodsHistoryEntity.class).size() > 0) {
            List<GoodsHistoryEntity> history = this.cache.getList("GOODS_HISTORY", GoodsHistoryEntity.class);
            this.view.showHistory(history);

        }
    }
}
