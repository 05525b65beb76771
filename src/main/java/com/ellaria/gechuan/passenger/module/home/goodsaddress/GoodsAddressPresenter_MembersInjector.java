package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

/**
 * Fills the presenter's base-class members from addressStateProvider and dataComponentProvider.
 */
public final class GoodsAddressPresenter_MembersInjector implements h.a<GoodsAddressPresenter> {
    private final i.a.a<HomePresenter> addressStateProvider;

    private final i.a.a<PassengerRepositoryImpl> dataComponentProvider;

    public GoodsAddressPresenter_MembersInjector(
            i.a.a<HomePresenter> addressStateProvider, i.a.a<PassengerRepositoryImpl> dataComponentProvider) {
        this.addressStateProvider = addressStateProvider;
        this.dataComponentProvider = dataComponentProvider;
    }

    public static h.a<GoodsAddressPresenter> create(
            i.a.a<HomePresenter> addressStateProvider, i.a.a<PassengerRepositoryImpl> dataComponentProvider) {
        return new GoodsAddressPresenter_MembersInjector(addressStateProvider, dataComponentProvider);
    }

    /**
     * A null presenter throws NullPointerException. Otherwise the remote-presenter member is
     * injected before the user-presenter member.
     */
    @Override
    public void a(GoodsAddressPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenterInjector.injectRemotePresenter(instance, addressStateProvider);
            BasePresenterInjector.injectUserPresenter(instance, dataComponentProvider);
        }
    }
}
