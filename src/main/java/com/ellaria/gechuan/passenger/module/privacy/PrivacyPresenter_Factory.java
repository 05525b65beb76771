package com.ellaria.gechuan.passenger.module.privacy;

import com.ellaria.gechuan.passenger.config.ConfigRepository;

import h.b.b;

/**
 * Builds a new PrivacyPresenter on every get(), from a view and a ConfigRepository.
 */
public final class PrivacyPresenter_Factory implements b<PrivacyPresenter> {
    private final h.a<PrivacyPresenter> membersInjector;

    private final i.a.a<PrivacyView> viewProvider;

    private final i.a.a<ConfigRepository> storeProvider;

    public PrivacyPresenter_Factory(
            h.a<PrivacyPresenter> membersInjector,
            i.a.a<PrivacyView> viewProvider,
            i.a.a<ConfigRepository> storeProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.storeProvider = storeProvider;
    }

    public static b<PrivacyPresenter> create(
            h.a<PrivacyPresenter> membersInjector,
            i.a.a<PrivacyView> viewProvider,
            i.a.a<ConfigRepository> storeProvider) {
        return new PrivacyPresenter_Factory(membersInjector, viewProvider, storeProvider);
    }

    @Override
    public PrivacyPresenter get() {
        // The constructor gets only view and store. membersInjector meets the instance through
        // h.b.c.a only after the constructor has returned.
        PrivacyPresenter instance = new PrivacyPresenter(viewProvider.get(), storeProvider.get());
        h.b.c.a(membersInjector, instance);
        return instance;
    }
}
