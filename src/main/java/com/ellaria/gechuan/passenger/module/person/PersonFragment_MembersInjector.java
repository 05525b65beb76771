/*
 * Fills a PersonFragment from two providers: the repository provider goes through
 * AuthFragmentInjector.injectPresenter, and the presenter field is set directly.
 */
package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
    private final Provider<PassengerRepositoryImpl> repositoryProvider;

    private final Provider<PersonPresenter> presenterProvider;

    public PersonFragment_MembersInjector(
            Provider<PassengerRepositoryImpl> repositoryProvider,
            Provider<PersonPresenter> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PersonFragment> create(
            Provider<PassengerRepositoryImpl> repositoryProvider,
            Provider<PersonPresenter> presenterProvider) {
        return new PersonFragment_MembersInjector(repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PersonFragment instance) {
        // A null fragment fails at once with NullPointerException, before either provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The repository step runs before the presenter is assigned. presenterProvider is asked
        // again on every call, so each injection overwrites instance.presenter with whatever the
        // provider yields then.
        AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
        instance.presenter = presenterProvider.get();
    }
}
