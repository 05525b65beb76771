/*
 * Fills the base-presenter fields of a NeedHelpPresenter after it is constructed, handing
 * apiProvider to BasePresenterInjector.injectRemotePresenter and fileNameProvider to
 * injectUserPresenter. DaggerNeedHelpComponent creates one instance and passes it to
 * NeedHelpPresenter_Factory.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NeedHelpPresenter_MembersInjector implements MembersInjector<NeedHelpPresenter> {
    private final Provider<HomePresenter> apiProvider;
    private final Provider<PassengerRepositoryImpl> fileNameProvider;

    public NeedHelpPresenter_MembersInjector(
        Provider<HomePresenter> apiProvider,
        Provider<PassengerRepositoryImpl> fileNameProvider) {
        this.apiProvider = apiProvider;
        this.fileNameProvider = fileNameProvider;
    }

    public static MembersInjector<NeedHelpPresenter> create(
        Provider<HomePresenter> apiProvider,
        Provider<PassengerRepositoryImpl> fileNameProvider) {
        return new NeedHelpPresenter_MembersInjector(apiProvider, fileNameProvider);
    }

    @Override
    public void injectMembers(NeedHelpPresenter instance) {
        // Rejects null before touching either provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers themselves are passed on; when get() is called on them is decided inside
        // BasePresenterInjector.
        BasePresenterInjector.injectRemotePresenter(instance, apiProvider);
        BasePresenterInjector.injectUserPresenter(instance, fileNameProvider);
    }
}
