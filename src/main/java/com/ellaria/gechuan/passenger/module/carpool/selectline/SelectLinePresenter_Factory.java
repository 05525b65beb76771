/*
 * Builds a new SelectLinePresenter on each get. It pulls the view, CarpoolRepository,
 * AddressRepository and HomePresenter from their providers and passes them to the package-private
 * constructor. It then runs the members injector so the base-class fields are filled before the
 * instance is returned. The view provider is the constructor parameter viewProvider, stored in the
 * field selectLineModuleProvider.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SelectLinePresenter_Factory implements Factory<SelectLinePresenter> {
    private final MembersInjector<SelectLinePresenter> membersInjector;
    private final Provider<CarpoolRepository> lineRepositoryProvider;
    private final Provider<AddressRepository> navigatorProvider;
    private final Provider<HomePresenter> orderStateProvider;
    private final Provider<SelectLineView> selectLineModuleProvider;

    /**
     * Parameter order (injector, view, line repository, navigator, order state) differs from field
     * declaration order, so callers must follow the parameter order.
     */
    public SelectLinePresenter_Factory(MembersInjector<SelectLinePresenter> membersInjector, Provider<SelectLineView> viewProvider, Provider<CarpoolRepository> lineRepositoryProvider, Provider<AddressRepository> navigatorProvider, Provider<HomePresenter> orderStateProvider) {
        this.membersInjector = membersInjector;
        this.selectLineModuleProvider = viewProvider;
        this.lineRepositoryProvider = lineRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.orderStateProvider = orderStateProvider;
    }

    public static Factory<SelectLinePresenter> create(MembersInjector<SelectLinePresenter> membersInjector, Provider<SelectLineView> viewProvider, Provider<CarpoolRepository> lineRepositoryProvider, Provider<AddressRepository> navigatorProvider, Provider<HomePresenter> orderStateProvider) {
        return new SelectLinePresenter_Factory(membersInjector, viewProvider, lineRepositoryProvider, navigatorProvider, orderStateProvider);
    }

    @Override
    public SelectLinePresenter get() {
        MembersInjector<SelectLinePresenter> injector = this.membersInjector;
        // Every provider is asked again on each get, in constructor-argument order.
        SelectLinePresenter selectLinePresenter = new SelectLinePresenter(this.selectLineModuleProvider.get(), this.lineRepositoryProvider.get(), this.navigatorProvider.get(), this.orderStateProvider.get());
        // The injector fills BasePresenter-level fields only at this point, so the
        // SelectLinePresenter constructor cannot use them.
        MembersInjectors.injectMembers(injector, selectLinePresenter);
        return (SelectLinePresenter) selectLinePresenter;
    }
}
