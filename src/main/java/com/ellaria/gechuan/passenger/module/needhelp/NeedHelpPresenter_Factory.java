/*
 * Creates a NeedHelpPresenter on each get(): pulls one value from each of six providers, passes
 * them to the constructor as view, tag repository, comment api, config, uploader and session, then
 * runs the members injector on the new instance. Nothing is cached, so every call builds a new
 * presenter and calls every provider again. create() is a static shortcut to the constructor, used
 * by DaggerNeedHelpComponent.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * The providers are fixed when the factory is built; values are read only when get() runs.
 */
public final class NeedHelpPresenter_Factory implements Factory<NeedHelpPresenter> {
    private final MembersInjector<NeedHelpPresenter> membersInjector;

    private final Provider<NeedHelpView> viewProvider;

    private final Provider<FlightModel> tagRepositoryProvider;

    private final Provider<OrderRepositoryImpl> commentApiProvider;

    private final Provider<ConfigRepository> configProvider;

    private final Provider<CarpoolRepository> uploaderProvider;

    private final Provider<PassengerRepositoryImpl> fileNameProviderProvider;

    public NeedHelpPresenter_Factory(
        MembersInjector<NeedHelpPresenter> membersInjector,
        Provider<NeedHelpView> viewProvider,
        Provider<FlightModel> tagRepositoryProvider,
        Provider<OrderRepositoryImpl> commentApiProvider,
        Provider<ConfigRepository> configProvider,
        Provider<CarpoolRepository> uploaderProvider,
        Provider<PassengerRepositoryImpl> fileNameProviderProvider) {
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
        // All six parameter types differ, so swapping two providers here fails to compile instead
        // of injecting the wrong object.
        NeedHelpPresenter presenter = new NeedHelpPresenter(
                viewProvider.get(),
                tagRepositoryProvider.get(),
                commentApiProvider.get(),
                configProvider.get(),
                uploaderProvider.get(),
                fileNameProviderProvider.get());
        // Runs after the constructor, so base-class fields filled here are still unset while the
        // constructor executes.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    public static Factory<NeedHelpPresenter> create(
            MembersInjector<NeedHelpPresenter> membersInjector,
            Provider<NeedHelpView> viewProvider,
            Provider<FlightModel> tagRepositoryProvider,
            Provider<OrderRepositoryImpl> commentApiProvider,
            Provider<ConfigRepository> configProvider,
            Provider<CarpoolRepository> uploaderProvider,
            Provider<PassengerRepositoryImpl> fileNameProviderProvider) {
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
