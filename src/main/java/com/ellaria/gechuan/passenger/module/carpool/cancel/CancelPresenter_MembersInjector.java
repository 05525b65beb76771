/*
 * Sets the presenter's base-class fields through BasePresenterInjector, one from a HomePresenter
 * provider and one from a PassengerRepositoryImpl provider. It runs after CancelPresenter_Factory
 * constructs each presenter.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelPresenter_MembersInjector implements MembersInjector<CancelPresenter> {
  private final Provider<HomePresenter> apiProvider;

  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  public CancelPresenter_MembersInjector(
      Provider<HomePresenter> apiProvider, Provider<PassengerRepositoryImpl> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CancelPresenter> create(
      Provider<HomePresenter> apiProvider, Provider<PassengerRepositoryImpl> repositoryProvider) {
    return new CancelPresenter_MembersInjector(apiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CancelPresenter instance) {
    // Null input throws NullPointerException before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is passed to BasePresenterInjector as it is; whether and when it is read is up
    // to those methods.
    BasePresenterInjector.injectRemotePresenter(instance, apiProvider);
    BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
  }
}
