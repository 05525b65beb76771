/*
 * Fills a CancelOrderReasonFragment's injected fields from two providers handed in by
 * DaggerCancelOrderReasonComponent. create only wraps the providers; nothing is fetched until
 * injectMembers runs, which the component's inject calls from the fragment's onAttach.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's fields: the inherited presenter through AuthFragmentInjector, then
 * presenter.
 */
public final class CancelOrderReasonFragment_MembersInjector implements MembersInjector<CancelOrderReasonFragment> {

    /**
     * Passed to AuthFragmentInjector for the fields the fragment inherits from AuthFragment.
     */
    private final Provider<PassengerRepositoryImpl> repositoryProvider;
    private final Provider<CancelOrderReasonPresenter> presenterProvider;

    public CancelOrderReasonFragment_MembersInjector(Provider<PassengerRepositoryImpl> repositoryProvider,
                                                     Provider<CancelOrderReasonPresenter>
                                                             presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CancelOrderReasonFragment> create(Provider<PassengerRepositoryImpl> repositoryProvider,
                                                                    Provider<CancelOrderReasonPresenter> presenterProvider
    ) {
        return new CancelOrderReasonFragment_MembersInjector(repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CancelOrderReasonFragment instance) {
        // A null fragment fails fast with NullPointerException before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
            // presenterProvider builds a new presenter on each get, so injecting twice replaces
            // the presenter rather than reusing it.
            instance.presenter = presenterProvider.get();
        }
    }
}
