package com.ellaria.gechuan.passenger.module.detail.special;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;

/**
 * Builds a new SpecialDetailPresenter on every get(). It passes the nine providers to the
 * constructor in its parameter order and then applies membersInjector.
 */
public final class SpecialDetailPresenterFactory implements b<SpecialDetailPresenter> {
    private final a<SpecialDetailPresenter> membersInjector;
    private final i.a.a<DetailView> viewProvider;
    private final i.a.a<MapBubblePublisher> mapPresenterProvider;
    private final i.a.a<OrderRepositoryImpl> orderRepoProvider;
    private final i.a.a<HomePresenter> orderStatusProvider;
    private final i.a.a<FlightModel> tagRepoProvider;
    private final i.a.a<ConfigRepository> configRepoProvider;
    private final i.a.a<MapManager> locationRepoProvider;
    private final i.a.a<NoticeRepository> walletRepoProvider;
    private final i.a.a<PassengerRepositoryImpl> passengerInfoRepoProvider;

    public SpecialDetailPresenterFactory(a<SpecialDetailPresenter> membersInjector,
            i.a.a<DetailView> viewProvider, i.a.a<MapBubblePublisher> mapPresenterProvider,
            i.a.a<OrderRepositoryImpl> orderRepoProvider, i.a.a<HomePresenter> orderStatusProvider,
            i.a.a<FlightModel> tagRepoProvider, i.a.a<ConfigRepository> configRepoProvider,
            i.a.a<MapManager> locationRepoProvider, i.a.a<NoticeRepository> walletRepoProvider,
            i.a.a<PassengerRepositoryImpl> passengerInfoRepoProvider) {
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
        // The constructor does not set prefs, so nothing that reads prefs may be called before the
        // member injection below has run.
        SpecialDetailPresenter presenter = new SpecialDetailPresenter(viewProvider.get(),
                mapPresenterProvider.get(), orderRepoProvider.get(), orderStatusProvider.get(),
                tagRepoProvider.get(), configRepoProvider.get(), locationRepoProvider.get(),
                walletRepoProvider.get(), passengerInfoRepoProvider.get());
        // After this call the presenter has prefs and the base-presenter fields set. Only then is
        // it returned.
        h.b.c.a(membersInjector, presenter);
        return presenter;
    }

    /**
     * Static entry point that takes the same providers in the same order as the constructor.
     */
    public static b<SpecialDetailPresenter> create(a<SpecialDetailPresenter> membersInjector,
            i.a.a<DetailView> viewProvider, i.a.a<MapBubblePublisher> mapPresenterProvider,
            i.a.a<OrderRepositoryImpl> orderRepoProvider, i.a.a<HomePresenter> orderStatusProvider,
            i.a.a<FlightModel> tagRepoProvider, i.a.a<ConfigRepository> configRepoProvider,
            i.a.a<MapManager> locationRepoProvider, i.a.a<NoticeRepository> walletRepoProvider,
            i.a.a<PassengerRepositoryImpl> passengerInfoRepoProvider) {
        return new SpecialDetailPresenterFactory(membersInjector, viewProvider, mapPresenterProvider,
                orderRepoProvider, orderStatusProvider, tagRepoProvider, configRepoProvider,
                locationRepoProvider, walletRepoProvider, passengerInfoRepoProvider);
    }
}
