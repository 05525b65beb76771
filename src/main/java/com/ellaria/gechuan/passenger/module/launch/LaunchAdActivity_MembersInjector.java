package com.ellaria.gechuan.passenger.module.launch;

import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.a;

/**
 * This assigns preferences and adRepository directly, so both must stay non-private in
 * LaunchAdActivity. A null instance throws before either field is set.
 */
public final class LaunchAdActivity_MembersInjector implements a<LaunchAdActivity> {
    private final i.a.a<PreferenceHelper> preferencesProvider;
    private final i.a.a<NoticeRepository> adRepositoryProvider;

    public LaunchAdActivity_MembersInjector(i.a.a<PreferenceHelper> preferencesProvider, i.a.a<NoticeRepository> adRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.adRepositoryProvider = adRepositoryProvider;
    }

    public static a<LaunchAdActivity> create(i.a.a<PreferenceHelper> preferencesProvider, i.a.a<NoticeRepository> adRepositoryProvider) {
        return new LaunchAdActivity_MembersInjector(preferencesProvider, adRepositoryProvider);
    }

    @Override
    public void a(LaunchAdActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = preferencesProvider.get();
        instance.adRepository = adRepositoryProvider.get();
    }
}
