/*
 * Loads a city's airports and the risk control limit for the selection screen, and stores the
 * chosen address in the address repository. The fragment must call setDefaultCity before resume().
 * resume() starts both loads and adds them to the base subscriptions, and results come back only
 * through the view interface.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.LimitVO;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.utils.RxSchedulers;

public class SelectAirportPresenter extends BasePresenter implements Resettable {

    private final SelectAirportView view;

    private final AddressRepository addressRepository;

    private final ConfigRepository limitRepository;

    private String defaultCity;

    public SelectAirportPresenter(SelectAirportView view,
                                  AddressRepository addressRepository,
                                  ConfigRepository limitRepository) {
        this.view = view;
        this.addressRepository = addressRepository;
        this.limitRepository = limitRepository;
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void showError(Throwable throwable) {
        // Reports the failure through the base handleError with the search_address_error text,
        // shown on the view.
        handleError(throwable, R.string.search_address_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Both loads are added to subscriptions. The airport search runs only while active is true and
     * uses defaultCity. FlattenListFunc flattens its results, each item is mapped with
     * AddressVO.createFrom, and the list is delivered to showAddresses. Errors go to showError.
     */
    @Override
    public void resume() {
        // toList gathers the mapped items, so showAddresses gets one list per load. An emitted
        // list [a, b] becomes a and b, then AddressVO.createFrom(a) and createFrom(b), then the
        // single list [A, B]. A search with no results delivers an empty list.
        if (active) {
            subscriptions.add(
                    addressRepository.getAirports(defaultCity)
                            .flatMapIterable(FlattenListFunc.INSTANCE)
                            .map(AddressVO::createFrom)
                            .toList()
                            .compose(RxSchedulers.applySchedulers())
                            .doOnSubscribe(() -> showLoading())
                            .doAfterTerminate(view::dismiss)
                            .subscribe(view::showAddresses, error -> showError(error))
            );
        }

        // Runs on every resume whether or not active is true. A failure is only logged, so
        // onLimitLoaded is not called in that case.
        subscriptions.add(
                limitRepository.getRiskControl()
                        .compose(RxSchedulers.applySchedulers())
                        .map(LimitVO::createFrom)
                        .subscribe(view::onLimitLoaded, given -> common.util.log.Logger.error(given))
        );

    }

    public void saveAddress(AddressType type, AddressVO addressVO) {
        // DEST_SEND writes the destination and ORIGIN_PICK writes the departure; any other type
        // saves nothing.
        switch (type) {
            case DEST_SEND:
                addressRepository.setDestination(addressVO.toEntity());
                break;
            case ORIGIN_PICK:
                addressRepository.setDeparture(addressVO.toEntity());
                break;
        }
    }

    /**
     * Must be set before resume(), because the search reads it. The fragment sets it in onAttach.
     */
    public void setDefaultCity(String defaultCity) {
        this.defaultCity = defaultCity;
    }
}
