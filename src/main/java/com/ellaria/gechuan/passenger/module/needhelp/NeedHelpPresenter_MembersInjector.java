package com.ellaria.gechuan.passenger.module.needhelp;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills the BasePresenter dependencies of an already constructed NeedHelpPresenter.
 */
public final class NeedHelpPresenter_MembersInjector implements a<NeedHelpPresenter> {
    private final i.a.a<HomePresenter> apiProvider;
    private final i.a.a<PassengerRepositoryImpl> fileNameProvider;

    public NeedHelpPresenter_MembersInjector(
        i.a.a<HomePresenter> apiProvider,
        i.a.a<PassengerRepositoryImpl> fileNameProvider) {
        this.apiProvider = apiProvider;
        this.fileNameProvider = fileNameProvider;
    }

    public static a<NeedHelpPresenter> create(
        i.a.a<HomePresenter> apiProvider,
        i.a.a<PassengerRepositoryImpl> fileNameProvider) {
        return new NeedHelpPresenter_MembersInjector(apiProvider, fileNameProvider);
    }

    @Override
    public void a(NeedHelpPresenter instance) {
        // A null instance fails with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // HomePresenter goes to the remote presenter and PassengerRepositoryImpl to the user
        // presenter. Swapping the providers would give each object the other's role.
        BasePresenterInjector.injectRemotePresenter(instance, apiProvider);
        BasePresenterInjector.injectUserPresenter(instance, fileNameProvider);
    }
}
