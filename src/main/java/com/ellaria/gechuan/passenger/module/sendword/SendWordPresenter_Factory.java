package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.flight.FlightModel;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Builds a new SendWordPresenter on every get(). The repository and view come from the providers,
 * and presenterInjector is applied afterwards.
 */
public final class SendWordPresenter_Factory implements b<SendWordPresenter> {
    private final i.a.a<FlightModel> repositoryProvider;

    private final i.a.a<SendWordView> viewProvider;

    private final a<SendWordPresenter> presenterInjector;

    public SendWordPresenter_Factory(a<SendWordPresenter> presenterInjector, i.a.a<FlightModel> repositoryProvider, i.a.a<SendWordView> viewProvider) {
        this.presenterInjector = presenterInjector;
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
    }

    public static b<SendWordPresenter> create(a<SendWordPresenter> presenterInjector, i.a.a<FlightModel> repositoryProvider, i.a.a<SendWordView> viewProvider) {
        return new SendWordPresenter_Factory(presenterInjector, repositoryProvider, viewProvider);
    }

    @Override
    public SendWordPresenter get() {
        SendWordPresenter presenter = new SendWordPresenter(repositoryProvider.get(), viewProvider.get());
        c.a(presenterInjector, presenter);
        return presenter;
    }
}
