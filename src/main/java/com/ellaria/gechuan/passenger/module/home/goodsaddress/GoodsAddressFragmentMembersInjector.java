/*
 * Keeps the two providers the component passes to create and applies them in injectMembers, which
 * the component's inject method calls on every inject.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import com.ellaria.gechuan.passenger.common.BaseFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills a GoodsAddressFragment's repository and presenter fields from the given providers.
 */
public final class GoodsAddressFragmentMembersInjector implements MembersInjector<GoodsAddressFragment> {
    private final Provider<PassengerRepositoryImpl> dataComponentProvider;

    /**
     * With the component's wiring, each get builds a new presenter, so injecting the same fragment
     * twice gives it a second presenter.
     */
    private final Provider<GoodsAddressPresenter> presenter21Provider;

    public GoodsAddressFragmentMembersInjector(
            Provider<PassengerRepositoryImpl> dataComponentProvider,
            Provider<GoodsAddressPresenter> presenter21Provider) {
        this.dataComponentProvider = dataComponentProvider;
        this.presenter21Provider = presenter21Provider;
    }

    public static MembersInjector<GoodsAddressFragment> create(
            Provider<PassengerRepositoryImpl> dataComponentProvider,
            Provider<GoodsAddressPresenter> presenter21Provider) {
        return new GoodsAddressFragmentMembersInjector(dataComponentProvider, presenter21Provider);
    }

    /**
     * A null fragment throws NullPointerException. Otherwise the repository is injected before
     * presenter.
     */
    @Override
    public void injectMembers(GoodsAddressFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The repository assignment goes through BaseFragmentInjector, which receives the
            // provider itself rather than a resolved value.
            BaseFragmentInjector.injectUserRepository(instance, dataComponentProvider);
            instance.presenter = presenter21Provider.get();
        }
    }
}
