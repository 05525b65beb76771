/*
 * Fills the base-class fields of a SendWordPresenter through BasePresenterInjector from two
 * providers, one for the remote presenter and one for the user presenter.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendWordPresenter_MembersInjector implements MembersInjector<SendWordPresenter> {
    private final Provider<PassengerRepositoryImpl> storeProvider;

    private final Provider<HomePresenter> apiProvider;

    public SendWordPresenter_MembersInjector(Provider<HomePresenter> apiProvider, Provider<PassengerRepositoryImpl> storeProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<SendWordPresenter> create(Provider<HomePresenter> apiProvider, Provider<PassengerRepositoryImpl> storeProvider) {
        return new SendWordPresenter_MembersInjector(apiProvider, storeProvider);
    }

    @Override
    public void injectMembers(SendWordPresenter instance) {
        // A null target throws NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenterInjector.injectRemotePresenter(instance, this.apiProvider);
            BasePresenterInjector.injectUserPresenter(instance, this.storeProvider);
        }
    }
}
