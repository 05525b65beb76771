/*
 * Builds a SendWordPresenter from a repository and a view, then fills its base-class fields
 * through the members injector.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.flight.FlightModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SendWordPresenter_Factory implements Factory<SendWordPresenter> {
    private final Provider<FlightModel> repositoryProvider;

    private final Provider<SendWordView> viewProvider;

    private final MembersInjector<SendWordPresenter> presenterInjector;

    public SendWordPresenter_Factory(MembersInjector<SendWordPresenter> presenterInjector, Provider<FlightModel> repositoryProvider, Provider<SendWordView> viewProvider) {
        this.presenterInjector = presenterInjector;
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
    }

    public static Factory<SendWordPresenter> create(MembersInjector<SendWordPresenter> presenterInjector, Provider<FlightModel> repositoryProvider, Provider<SendWordView> viewProvider) {
        return new SendWordPresenter_Factory(presenterInjector, repositoryProvider, viewProvider);
    }

    @Override
    public SendWordPresenter get() {
        // Each get creates a new presenter; nothing is cached.
        SendWordPresenter presenter = new SendWordPresenter(repositoryProvider.get(), viewProvider.get());
        // Runs after construction because the injector writes into the existing instance.
        MembersInjectors.injectMembers(presenterInjector, presenter);
        return presenter;
    }
}
