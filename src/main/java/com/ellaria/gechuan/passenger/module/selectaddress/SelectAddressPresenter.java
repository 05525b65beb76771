/*
 * Turns user choices and lifecycle calls into repository and search requests, and pushes the
 * results back to SelectAddressView. searchAddress and resume run RxJava chains through
 * RxSchedulers.applySchedulers and add their subscriptions to the inherited subscriptions
 * collection. selectAddress routes by AddressType, and for carpool or goods trips it checks the
 * origin or destination against the service area before storing it. The class keeps two pieces of
 * state besides the view. cityCode stays null until setCityCode runs, and only the area check
 * reads it. cachedAddress is preferred by resume over the located city for the input text.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import android.text.TextUtils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.LimitVO;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.RxSchedulers;
import rx.Observable;

import java.util.List;

/**
 * Presenter for the address selection screen. It searches POIs or history, stores the chosen
 * origin, destination, home and company addresses, and on resume fills the view with history,
 * input text, saved places and the risk-control limit.
 */
public class SelectAddressPresenter extends BasePresenter implements Resettable {

    private final MapManager searchService;
    private final PassengerRepositoryImpl configStore;
    private final AddressRepository addressRepository;
    private final ConfigRepository limitRepository;
    private final CarpoolRepository carpoolRepository;
    private final HomePresenter orderManager;

    private SelectAddressView view;
    private String cachedAddress;
    private String cityCode;

    public SelectAddressPresenter(MapManager searchService, PassengerRepositoryImpl configStore,
                                  AddressRepository addressRepository, ConfigRepository limitRepository,
                                  SelectAddressView view, CarpoolRepository carpoolRepository,
                                  HomePresenter orderManager) {
        this.searchService = searchService;
        this.configStore = configStore;
        this.addressRepository = addressRepository;
        this.limitRepository = limitRepository;
        this.carpoolRepository = carpoolRepository;
        this.view = view;
        this.orderManager = orderManager;
    }

    /**
     * cityCode is used only for the POI search. A null or empty keyword, as in resume's
     * searchAddress(null, null), loads the history instead.
     */
    public void searchAddress(String keyword, String cityCode) {
        // An empty keyword shows the address history instead of search results
        Observable<List<AddressEntity>> request = !TextUtils.isEmpty(keyword) ?
                searchService.searchPois(keyword, cityCode) :
                addressRepository.getHistoryAddresses();

        // AddressListFunc casts the emitted list, flatMapIterable emits each AddressEntity, map
        // turns each one into an AddressVO, and toList gathers them again. The view therefore gets
        // one showAddressList call with every row; if the source completes with nothing, that call
        // receives an empty list. doAfterTerminate calls dismiss after both success and error.
        subscriptions.add(
                request
                        .flatMapIterable(AddressListFunc.INSTANCE)
                        .map(AddressVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::onRequestFinished)
                        .subscribe(this::showSearchResults, this::showSearchError)
        );
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Stores the chosen address according to its type. ORIGIN and DESTINATION report success
     * through onAddressSaved(null), while HOME and COMPANY pass the saved entity that the
     * repository returns.
     */
    public void selectAddress(AddressType type, final AddressVO addressVO) {
        switch (type) {
            case ORIGIN:
                // The area check applies only when view.getCarType is CARPOOL or GOODS. It sends
                // lat, lng and the stored cityCode, and only a point reported as matched is kept.
                if (view.getCarType() == ServiceType.CARPOOL || view.getCarType()== ServiceType.GOODS) {
                    carpoolRepository.checkPointMatched(addressVO.getLat(), addressVO.getLng(), cityCode, null).compose(RxSchedulers.applySchedulers()).subscribe(carpoolPointMatchedEntity -> {
                        if (carpoolPointMatchedEntity.getIsMatchOk()) {
                            // After a match, the branch depends on orderManager.getServiceType,
                            // not on the view's car type. For GOODS the address goes to
                            // orderManager.setHomeAddress and is not added to history; otherwise
                            // it becomes the pickup and is added to history.
                            if (orderManager.getServiceType() == ServiceType.GOODS){
                                orderManager.setHomeAddress(addressVO);
                            }else {
                                addressRepository.setPickup(addressVO.toEntity());
                                addressRepository.addHistoryAddress(addressVO.toEntity());
                            }

                            view.onAddressSaved(null);
                        } else {
                            // If the point is out of area, nothing is stored and onAddressSaved is
                            // not called; the user only sees a message asking them to choose
                            // again.
                            view.showMessage("该地址不在该区域范围，请重新选择！");
                        }
                    }, this::showOriginNetworkError);
                } else {
                    // For every other car type, the address is stored with no area check and is
                    // added to history.
                    addressRepository.setPickup(addressVO.toEntity());
                    addressRepository.addHistoryAddress(addressVO.toEntity());
                    view.onAddressSaved(null);
                }
                break;
            case DESTINATION:
                // Mirrors the ORIGIN case, except that a matched point goes to
                // orderManager.setCompanyAddress for GOODS and to setDestination otherwise.
                if (view.getCarType() == ServiceType.CARPOOL|| view.getCarType()== ServiceType.GOODS) {
                    carpoolRepository.checkPointMatched(addressVO.getLat(), addressVO.getLng(), cityCode, null).compose(RxSchedulers.applySchedulers()).subscribe(carpoolPointMatchedEntity -> {
                        if (carpoolPointMatchedEntity.getIsMatchOk()) {
                            if (orderManager.getServiceType() == ServiceType.GOODS){
                                orderManager.setCompanyAddress(addressVO);
                            }else {
                                addressRepository.setDestination(addressVO.toEntity());
                                addressRepository.addHistoryAddress(addressVO.toEntity());
                            }

                            view.onAddressSaved(null);
                        } else {
                            view.showMessage("该地址不在该区域范围，请重新选择！");
                        }
                    }, this::showDestinationNetworkError);
                } else {
                    addressRepository.setDestination(addressVO.toEntity());
                    addressRepository.addHistoryAddress(addressVO.toEntity());
                    view.onAddressSaved(null);
                }
                break;
            case HOME:
                // The home address is saved through the repository. On success the view receives
                // the returned entity; on failure the view is shown R.string.network_error.
                subscriptions.add(
                        addressRepository.setHomeAddress(addressVO.toEntity())
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(this::showHomeAddress, this::showNetworkError)
                );
                break;
            case COMPANY:
                subscriptions.add(
                        addressRepository.setCompanyAddress(addressVO.toEntity())
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(this::showCompanyAddress, this::showPreferredNetworkError)
                );
                break;
        }
    }

    public void setCachedAddress(String cachedAddress) {
        this.cachedAddress = cachedAddress;
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        // active is inherited from the base class. When it is true, the history list is reloaded
        // through the empty-keyword path of searchAddress.
        if (active) {
            searchAddress(null, null);
        }
        // A non-empty cachedAddress fills the input without any request. Only when it is null or
        // empty is the located city fetched and used instead.
        if (!TextUtils.isEmpty(cachedAddress)) {
            view.setInputText(cachedAddress, true);
        } else {
            subscriptions.add(
                    addressRepository.getCity()
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::showLocatedAddress, this::showLocateError)
            );
        }

        // Saved places are loaded only for a logged-in user. switchIfEmpty turns an empty result
        // into an error, so clearHomeAddress or clearCompanyAddress clears the slot instead of
        // leaving it untouched.
        if (configStore.isLoggedIn()) {
            subscriptions.add(
                    addressRepository.getHomeAddress()
                            .switchIfEmpty(Observable.error(new Throwable("data is null")))
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::showHomeAddressVO, this::clearHomeAddress));

            subscriptions.add(
                    addressRepository.getCompanyAddress()
                            .switchIfEmpty(Observable.error(new Throwable("data is null")))
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::showCompanyAddressVO, this::clearCompanyAddress));
        }

        // The risk-control limit is fetched on every resume. A failure is only logged and is never
        // shown in the view.
        subscriptions.add(limitRepository.getRiskControl()
                .compose(RxSchedulers.applySchedulers())
                .map(LimitVO::createFrom)
                .subscribe(this::handleLimit, common.util.log.Logger::error));
    }

    /**
     * This only delegates to the repository and does not refresh the view. The home and company
     * slots update on the next resume, and only if the user is logged in.
     */
    public void clearHistory() {
        addressRepository.clearHomeAndCompany();
    }

    private void handleLimit(LimitVO limitVO) {
        // The limit reaches the view only for service types other than CARPOOL, GOODS and
        // AIRPORT_LINE. For example, during a CARPOOL order the limit is fetched and then dropped.
        if (orderManager.getServiceType() != ServiceType.CARPOOL
                && orderManager.getServiceType() != ServiceType.GOODS
                && orderManager.getServiceType() != ServiceType.AIRPORT_LINE) {
            view.onLimitChecked(limitVO);
        }

    }

    /**
     * This handles both real failures and the "data is null" error from switchIfEmpty, and in both
     * cases it passes null to the view.
     */
    private void clearCompanyAddress(Throwable throwable) {
        view.showCompanyAddress(null);
    }

    private void clearHomeAddress(Throwable throwable) {
        view.showHomeAddress(null);
    }

    private void showCompanyAddress(AddressEntity company) {
        view.onAddressSaved(company);
    }

    private void showHomeAddress(AddressEntity home) {
        view.onAddressSaved(home);
    }

    private void showNetworkError(Throwable t) {
        handleError(t, R.string.network_error, view);
    }

    private void showPreferredNetworkError(Throwable t) {
        handleError(t, R.string.network_error, view);
    }

    /**
     * Runs when the search subscribes, before the request is sent; onRequestFinished pairs with it
     * once the request ends.
     */
    private void showLoading() {
        view.setLoading(false);
    }

    private void onRequestFinished() {
        view.dismiss();
    }

    private void showSearchResults(List<AddressVO> results) {
        view.showAddressList(results);
    }

    private void showSearchError(Throwable e) {
        handleError(e, R.string.search_address_error, view);
    }

    private void showLocatedAddress(String address) {
        view.setInputText(address, true);
    }

    private void showLocateError(Throwable t) {
        handleError(t, R.string.locate_error, view);
    }

    private void showCompanyAddressVO(AddressEntity company) {
        view.showCompanyAddress(AddressVO.createFrom(company));
    }

    private void showHomeAddressVO(AddressEntity home) {
        view.showHomeAddress(AddressVO.createFrom(home));
    }

    private void showOriginNetworkError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void showDestinationNetworkError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }


}
