package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.b.b;
import h.b.c;

/**
 * Produces GoodsAddressPresenter instances from the given providers.
 */
public final class GoodsAddressPresenter_Factory implements b<GoodsAddressPresenter> {
    private final h.a<GoodsAddressPresenter> goodsAddressPresenterMembersInjector;
    private final i.a.a<GoodsAddressView> viewProvider;
    private final i.a.a<HomePresenter> addressStateProvider;
    private final i.a.a<CarpoolRepository> userStoreProvider;
    private final i.a.a<AddressRepository> goodsRepositoryProvider;
    private final i.a.a<PreferenceHelper> cacheProvider;

    public GoodsAddressPresenter_Factory(h.a<GoodsAddressPresenter> goodsAddressPresenterMembersInjector,
                                         i.a.a<GoodsAddressView> viewProvider,
                                         i.a.a<HomePresenter> addressStateProvider,
                                         i.a.a<CarpoolRepository> userStoreProvider,
                                         i.a.a<AddressRepository> goodsRepositoryProvider,
                                         i.a.a<PreferenceHelper> cacheProvider) {
        this.goodsAddressPresenterMembersInjector = goodsAddressPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.addressStateProvider = addressStateProvider;
        this.userStoreProvider = userStoreProvider;
        this.goodsRepositoryProvider = goodsRepositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    public static b<GoodsAddressPresenter> create(h.a<GoodsAddressPresenter> goodsAddressPresenterMembersInjector,
                                                  i.a.a<GoodsAddressView> viewProvider,
                                                  i.a.a<HomePresenter> addressStateProvider,
                                                  i.a.a<CarpoolRepository> userStoreProvider,
                                                  i.a.a<AddressRepository> goodsRepositoryProvider,
                                                  i.a.a<PreferenceHelper> cacheProvider) {
        return new GoodsAddressPresenter_Factory(goodsAddressPresenterMembersInjector,
                viewProvider,
                addressStateProvider,
                userStoreProvider,
                goodsRepositoryProvider,
                cacheProvider);
    }

    /**
     * Every call builds a new presenter from fresh provider values and hands it along with the
     * members injector. Injected members are therefore not yet set while the constructor runs.
     */
    @Override
    public GoodsAddressPresenter get() {
        return c.a(
                goodsAddressPresenterMembersInjector,
                new GoodsAddressPresenter(viewProvider.get(), addressStateProvider.get(), userStoreProvider.get(), goodsRepositoryProvider.get(), cacheProvider.get()));
    }
}
