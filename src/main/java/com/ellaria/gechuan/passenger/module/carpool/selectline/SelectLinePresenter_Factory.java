package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Builds a SelectLinePresenter from its four constructor dependencies, then hands it to the held
 * members injector.
 */
public final class SelectLinePresenter_Factory implements b<SelectLinePresenter> {
    private final a<SelectLinePresenter> membersInjector;
    private final i.a.a<CarpoolRepository> lineRepositoryProvider;
    private final i.a.a<AddressRepository> navigatorProvider;
    private final i.a.a<HomePresenter> orderStateProvider;
    private final i.a.a<SelectLineView> selectLineModuleProvider;

    /**
     * The parameter order differs from the field order: the view provider comes second and is
     * stored in selectLineModuleProvider.
     */
    public SelectLinePresenter_Factory(a<SelectLinePresenter> membersInjector, i.a.a<SelectLineView> viewProvider, i.a.a<CarpoolRepository> lineRepositoryProvider, i.a.a<AddressRepository> navigatorProvider, i.a.a<HomePresenter> orderStateProvider) {
        this.membersInjector = membersInjector;
        this.selectLineModuleProvider = viewProvider;
        this.lineRepositoryProvider = lineRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.orderStateProvider = orderStateProvider;
    }

    public static b<SelectLinePresenter> create(a<SelectLinePresenter> membersInjector, i.a.a<SelectLineView> viewProvider, i.a.a<CarpoolRepository> lineRepositoryProvider, i.a.a<AddressRepository> navigatorProvider, i.a.a<HomePresenter> orderStateProvider) {
        return new SelectLinePresenter_Factory(membersInjector, viewProvider, lineRepositoryProvider, navigatorProvider, orderStateProvider);
    }

    @Override
    public SelectLinePresenter get() {
        a<SelectLinePresenter> injector = this.membersInjector;
        // Each get() builds a new presenter and calls get() on every provider.
        SelectLinePresenter selectLinePresenter = new SelectLinePresenter(this.selectLineModuleProvider.get(), this.lineRepositoryProvider.get(), this.navigatorProvider.get(), this.orderStateProvider.get());
        c.a(injector, selectLinePresenter);
        return (SelectLinePresenter) selectLinePresenter;
    }
}
