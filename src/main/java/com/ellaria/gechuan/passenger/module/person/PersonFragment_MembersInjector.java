package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Sets PersonFragment's dependencies; every call draws fresh values from both providers.
 */
public final class PersonFragment_MembersInjector implements a<PersonFragment> {
    private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

    private final i.a.a<PersonPresenter> presenterProvider;

    public PersonFragment_MembersInjector(
            i.a.a<PassengerRepositoryImpl> repositoryProvider,
            i.a.a<PersonPresenter> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static a<PersonFragment> create(
            i.a.a<PassengerRepositoryImpl> repositoryProvider,
            i.a.a<PersonPresenter> presenterProvider) {
        return new PersonFragment_MembersInjector(repositoryProvider, presenterProvider);
    }

    @Override
    public void a(PersonFragment instance) {
        // Null throws NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // AuthFragmentInjector receives the repository provider itself, not a value; the presenter
        // is fetched once per call here.
        AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
        instance.presenter33 = presenterProvider.get();
    }
}
