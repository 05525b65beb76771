package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import com.ellaria.gechuan.passenger.common.BaseFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

/**
 * Fills a GoodsAddressFragment's repository and presenter21 fields from the given providers.
 */
public final class GoodsAddressFragmentMembersInjector implements h.a<GoodsAddressFragment> {
    private final i.a.a<PassengerRepositoryImpl> dataComponentProvider;

    private final i.a.a<GoodsAddressPresenter> presenter21Provider;

    public GoodsAddressFragmentMembersInjector(
            i.a.a<PassengerRepositoryImpl> dataComponentProvider,
            i.a.a<GoodsAddressPresenter> presenter21Provider) {
        this.dataComponentProvider = dataComponentProvider;
        this.presenter21Provider = presenter21Provider;
    }

    public static h.a<GoodsAddressFragment> create(
            i.a.a<PassengerRepositoryImpl> dataComponentProvider,
            i.a.a<GoodsAddressPresenter> presenter21Provider) {
        return new GoodsAddressFragmentMembersInjector(dataComponentProvider, presenter21Provider);
    }

    /**
     * A null fragment throws NullPointerException. Otherwise the repository is injected before
     * presenter21.
     */
    @Override
    public void a(GoodsAddressFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentInjector.injectUserRepository(instance, dataComponentProvider);
            // Takes a fresh presenter from the provider on each injection.
            instance.presenter21 = presenter21Provider.get();
        }
    }
}
