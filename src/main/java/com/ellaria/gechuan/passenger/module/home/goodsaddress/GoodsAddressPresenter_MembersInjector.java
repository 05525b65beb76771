/*
 * Finishes a GoodsAddressPresenter after construction by passing it, with one provider each, to
 * two BasePresenterInjector methods. The presenter factory applies it right after calling the
 * constructor.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsAddressPresenter_MembersInjector implements MembersInjector<GoodsAddressPresenter> {
    /**
     * With the component's wiring, this is the same HomePresenter provider that supplies the
     * presenter's constructor argument.
     */
    private final Provider<HomePresenter> addressStateProvider;

    private final Provider<PassengerRepositoryImpl> dataComponentProvider;

    public GoodsAddressPresenter_MembersInjector(
            Provider<HomePresenter> addressStateProvider, Provider<PassengerRepositoryImpl> dataComponentProvider) {
        this.addressStateProvider = addressStateProvider;
        this.dataComponentProvider = dataComponentProvider;
    }

    public static MembersInjector<GoodsAddressPresenter> create(
            Provider<HomePresenter> addressStateProvider, Provider<PassengerRepositoryImpl> dataComponentProvider) {
        return new GoodsAddressPresenter_MembersInjector(addressStateProvider, dataComponentProvider);
    }

    @Override
    public void injectMembers(GoodsAddressPresenter instance) {
        // A null instance throws NullPointerException. Otherwise the HomePresenter provider is
        // applied before the PassengerRepositoryImpl provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenterInjector.injectRemotePresenter(instance, addressStateProvider);
            BasePresenterInjector.injectUserPresenter(instance, dataComponentProvider);
        }
    }
}
