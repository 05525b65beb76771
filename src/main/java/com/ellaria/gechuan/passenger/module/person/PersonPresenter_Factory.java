package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Builds a new PersonPresenter on every get(); nothing is cached here.
 */
public final class PersonPresenter_Factory implements b<PersonPresenter> {
    private final a<PersonPresenter> membersInjector;

    private final i.a.a<PersonView> viewProvider;

    private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

    public PersonPresenter_Factory(
            a<PersonPresenter> membersInjector,
            i.a.a<PersonView> viewProvider,
            i.a.a<PassengerRepositoryImpl> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static b<PersonPresenter> create(
            a<PersonPresenter> membersInjector,
            i.a.a<PersonView> viewProvider,
            i.a.a<PassengerRepositoryImpl> repositoryProvider) {
        return new PersonPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
    }

    @Override
    public PersonPresenter get() {
        // The constructor sees only view and repository. membersInjector meets the instance
        // through c.a only after the constructor has returned.
        PersonPresenter instance = new PersonPresenter(viewProvider.get(), repositoryProvider.get());
        c.a(membersInjector, instance);
        return instance;
    }
}
