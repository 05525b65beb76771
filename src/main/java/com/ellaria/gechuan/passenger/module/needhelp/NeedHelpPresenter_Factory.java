package com.ellaria.gechuan.passenger.module.needhelp;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;

/**
 * Builds NeedHelpPresenter from its providers. Nothing is cached here, so every get() call creates
 * a new presenter.
 */
public final class NeedHelpPresenter_Factory implements b<NeedHelpPresenter> {
    private final a<NeedHelpPresenter> membersInjector;

    private final i.a.a<NeedHelpView> viewProvider;

    private final i.a.a<FlightModel> tagRepositoryProvider;

    private final i.a.a<OrderRepositoryImpl> commentApiProvider;

    private final i.a.a<ConfigRepository> configProvider;

    private final i.a.a<CarpoolRepository> uploaderProvider;

    private final i.a.a<PassengerRepositoryImpl> fileNameProviderProvider;

    public NeedHelpPresenter_Factory(
        a<NeedHelpPresenter> membersInjector,
        i.a.a<NeedHelpView> viewProvider,
        i.a.a<FlightModel> tagRepositoryProvider,
        i.a.a<OrderRepositoryImpl> commentApiProvider,
        i.a.a<ConfigRepository> configProvider,
        i.a.a<CarpoolRepository> uploaderProvider,
        i.a.a<PassengerRepositoryImpl> fileNameProviderProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.tagRepositoryProvider = tagRepositoryProvider;
        this.commentApiProvider = commentApiProvider;
        this.configProvider = configProvider;
        this.uploaderProvider = uploaderProvider;
        this.fileNameProviderProvider = fileNameProviderProvider;
    }

    @Override
    public NeedHelpPresenter get() {
        // Each provider is read once per call, in the order of the presenter's constructor
        // parameters.
        NeedHelpPresenter presenter = new NeedHelpPresenter(
                viewProvider.get(),
                tagRepositoryProvider.get(),
                commentApiProvider.get(),
                configProvider.get(),
                uploaderProvider.get(),
                fileNameProviderProvider.get());
        // The presenter reaches membersInjector only after its constructor has returned. The
        // constructor must not depend on anything that injector sets.
        h.b.c.a(membersInjector, presenter);
        return presenter;
    }

    /**
     * Static form of the constructor; arguments are stored as given.
     */
    public static b<NeedHelpPresenter> create(
            a<NeedHelpPresenter> membersInjector,
            i.a.a<NeedHelpView> viewProvider,
            i.a.a<FlightModel> tagRepositoryProvider,
            i.a.a<OrderRepositoryImpl> commentApiProvider,
            i.a.a<ConfigRepository> configProvider,
            i.a.a<CarpoolRepository> uploaderProvider,
            i.a.a<PassengerRepositoryImpl> fileNameProviderProvider) {
        return new NeedHelpPresenter_Factory(
            membersInjector,
            viewProvider,
            tagRepositoryProvider,
            commentApiProvider,
            configProvider,
            uploaderProvider,
            fileNameProviderProvider);
    }
}
