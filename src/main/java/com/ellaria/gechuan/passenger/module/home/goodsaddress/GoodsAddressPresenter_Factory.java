/*
 * Builds GoodsAddressPresenter instances in two steps. First the five providers supply the
 * constructor arguments, then the members injector finishes the new instance. The component
 * creates this factory through create and reads it through get whenever the fragment injector asks
 * for a presenter.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsAddressPresenter_Factory implements Factory<GoodsAddressPresenter> {
    /**
     * Applied after construction, so whatever it sets is not available while the presenter's
     * constructor runs.
     */
    private final MembersInjector<GoodsAddressPresenter> goodsAddressPresenterMembersInjector;
    private final Provider<GoodsAddressView> viewProvider;
    private final Provider<HomePresenter> addressStateProvider;
    private final Provider<CarpoolRepository> userStoreProvider;
    private final Provider<AddressRepository> goodsRepositoryProvider;
    private final Provider<PreferenceHelper> cacheProvider;

    public GoodsAddressPresenter_Factory(MembersInjector<GoodsAddressPresenter> goodsAddressPresenterMembersInjector,
                                         Provider<GoodsAddressView> viewProvider,
                                         Provider<HomePresenter> addressStateProvider,
                                         Provider<CarpoolRepository> userStoreProvider,
                                         Provider<AddressRepository> goodsRepositoryProvider,
                                         Provider<PreferenceHelper> cacheProvider) {
        this.goodsAddressPresenterMembersInjector = goodsAddressPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.addressStateProvider = addressStateProvider;
        this.userStoreProvider = userStoreProvider;
        this.goodsRepositoryProvider = goodsRepositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    public static Factory<GoodsAddressPresenter> create(MembersInjector<GoodsAddressPresenter> goodsAddressPresenterMembersInjector,
                                                  Provider<GoodsAddressView> viewProvider,
                                                  Provider<HomePresenter> addressStateProvider,
                                                  Provider<CarpoolRepository> userStoreProvider,
                                                  Provider<AddressRepository> goodsRepositoryProvider,
                                                  Provider<PreferenceHelper> cacheProvider) {
        return new GoodsAddressPresenter_Factory(goodsAddressPresenterMembersInjector,
                viewProvider,
                addressStateProvider,
                userStoreProvider,
                goodsRepositoryProvider,
                cacheProvider);
    }

    @Override
    public GoodsAddressPresenter get() {
        // Each call reads every provider once and builds a new presenter; with the component's
        // providers, a null from any of them throws before the presenter exists.
        // MembersInjectors.injectMembers runs the injector on that instance and returns the same
        // instance.
        return MembersInjectors.injectMembers(
                goodsAddressPresenterMembersInjector,
                new GoodsAddressPresenter(viewProvider.get(), addressStateProvider.get(), userStoreProvider.get(), goodsRepositoryProvider.get(), cacheProvider.get()));
    }
}
