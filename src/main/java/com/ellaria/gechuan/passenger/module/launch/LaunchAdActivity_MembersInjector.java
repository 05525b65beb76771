/*
 * Assigns a PreferenceHelper and a NoticeRepository from their providers into the package-private
 * fields of a LaunchAdActivity. create builds the injector, and each injectMembers call pulls one
 * value from both providers.
 */
package com.ellaria.gechuan.passenger.module.launch;

import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LaunchAdActivity_MembersInjector implements MembersInjector<LaunchAdActivity> {
    private final Provider<PreferenceHelper> preferencesProvider;
    private final Provider<NoticeRepository> adRepositoryProvider;

    public LaunchAdActivity_MembersInjector(Provider<PreferenceHelper> preferencesProvider, Provider<NoticeRepository> adRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.adRepositoryProvider = adRepositoryProvider;
    }

    public static MembersInjector<LaunchAdActivity> create(Provider<PreferenceHelper> preferencesProvider, Provider<NoticeRepository> adRepositoryProvider) {
        return new LaunchAdActivity_MembersInjector(preferencesProvider, adRepositoryProvider);
    }

    @Override
    public void injectMembers(LaunchAdActivity instance) {
        // The null check comes before any assignment, so a null instance leaves both providers
        // untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = preferencesProvider.get();
        instance.adRepository = adRepositoryProvider.get();
    }
}
