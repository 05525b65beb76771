/*
 * Builds SpecialDetailPresenter instances for Dagger. get() takes one value from each of the nine
 * providers, passes them to the constructor, then runs the members injector so prefs and the
 * base-class fields are set before the presenter is returned. The static create method only wraps
 * the providers, so each later get() call produces a new presenter. Whether presenters share
 * collaborators depends on how those providers are scoped.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.MembersInjectors;

public final class SpecialDetailPresenterFactory implements Factory<SpecialDetailPresenter> {
    /**
     * Applied after construction, because the fields it fills are not constructor parameters.
     */
    private final MembersInjector<SpecialDetailPresenter> membersInjector;
    private final Provider<DetailView> viewProvider;
    private final Provider<MapBubblePublisher> mapPresenterProvider;
    private final Provider<OrderRepositoryImpl> orderRepoProvider;
    /**
     * Feeds the constructor's orderStatusManager parameter.
     */
    private final Provider<HomePresenter> orderStatusProvider;
    private final Provider<FlightModel> tagRepoProvider;
    private final Provider<ConfigRepository> configRepoProvider;
    private final Provider<MapManager> locationRepoProvider;
    private final Provider<NoticeRepository> walletRepoProvider;
    private final Provider<PassengerRepositoryImpl> passengerInfoRepoProvider;

    public SpecialDetailPresenterFactory(MembersInjector<SpecialDetailPresenter> membersInjector,
            Provider<DetailView> viewProvider, Provider<MapBubblePublisher> mapPresenterProvider,
            Provider<OrderRepositoryImpl> orderRepoProvider, Provider<HomePresenter> orderStatusProvider,
            Provider<FlightModel> tagRepoProvider, Provider<ConfigRepository> configRepoProvider,
            Provider<MapManager> locationRepoProvider, Provider<NoticeRepository> walletRepoProvider,
            Provider<PassengerRepositoryImpl> passengerInfoRepoProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.orderRepoProvider = orderRepoProvider;
        this.orderStatusProvider = orderStatusProvider;
        this.tagRepoProvider = tagRepoProvider;
        this.configRepoProvider = configRepoProvider;
        this.locationRepoProvider = locationRepoProvider;
        this.walletRepoProvider = walletRepoProvider;
        this.passengerInfoRepoProvider = passengerInfoRepoProvider;
    }

    @Override
    public SpecialDetailPresenter get() {
        // The arguments follow the constructor's parameter order, with orderRepo before
        // orderStatusManager; swapping two providers of the same type would compile but mix up
        // collaborators.
        SpecialDetailPresenter presenter = new SpecialDetailPresenter(viewProvider.get(),
                mapPresenterProvider.get(), orderRepoProvider.get(), orderStatusProvider.get(),
                tagRepoProvider.get(), configRepoProvider.get(), locationRepoProvider.get(),
                walletRepoProvider.get(), passengerInfoRepoProvider.get());
        // Without this step the presenter would still have a null prefs, and every
        // preference-reading method would fail.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    /**
     * Keeps the constructor's argument order exactly.
     */
    public static Factory<SpecialDetailPresenter> create(MembersInjector<SpecialDetailPresenter> membersInjector,
            Provider<DetailView> viewProvider, Provider<MapBubblePublisher> mapPresenterProvider,
            Provider<OrderRepositoryImpl> orderRepoProvider, Provider<HomePresenter> orderStatusProvider,
            Provider<FlightModel> tagRepoProvider, Provider<ConfigRepository> configRepoProvider,
            Provider<MapManager> locationRepoProvider, Provider<NoticeRepository> walletRepoProvider,
            Provider<PassengerRepositoryImpl> passengerInfoRepoProvider) {
        return new SpecialDetailPresenterFactory(membersInjector, viewProvider, mapPresenterProvider,
                orderRepoProvider, orderStatusProvider, tagRepoProvider, configRepoProvider,
                locationRepoProvider, walletRepoProvider, passengerInfoRepoProvider);
    }
}
