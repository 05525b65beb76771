/*
 * Creates PersonPresenter instances on demand: each get() pulls a view and a repository, passes
 * them to the constructor, and then runs the members injector over the new object. No instance is
 * kept, so every call returns a new presenter.
 */
package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
    /**
     * Fills fields the constructor does not take; in DaggerPersonComponent this is
     * PersonPresenter_MembersInjector.
     */
    private final MembersInjector<PersonPresenter> membersInjector;

    /**
     * Asked anew on every get(), as is repositoryProvider.
     */
    private final Provider<PersonView> viewProvider;

    private final Provider<PassengerRepositoryImpl> repositoryProvider;

    public PersonPresenter_Factory(
            MembersInjector<PersonPresenter> membersInjector,
            Provider<PersonView> viewProvider,
            Provider<PassengerRepositoryImpl> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<PersonPresenter> create(
            MembersInjector<PersonPresenter> membersInjector,
            Provider<PersonView> viewProvider,
            Provider<PassengerRepositoryImpl> repositoryProvider) {
        return new PersonPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
    }

    @Override
    public PersonPresenter get() {
        // The constructor sees only view and repository. membersInjector meets the instance
        // through MembersInjectors.injectMembers only after the constructor has returned.
        PersonPresenter instance = new PersonPresenter(viewProvider.get(), repositoryProvider.get());
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }
}
