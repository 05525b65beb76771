/*
 * Injects the inherited base-presenter fields into a SelectAddressPresenter after its constructor
 * has run. injectMembers first rejects a null instance. It then hands searchServiceProvider to
 * BasePresenterInjector.injectRemotePresenter and configProvider to injectUserPresenter. create is
 * the static entry point used when the component is wired.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectAddressMembersInjector implements MembersInjector<SelectAddressPresenter> {
  private final Provider<HomePresenter> searchServiceProvider;

  private final Provider<PassengerRepositoryImpl> configProvider;

  public SelectAddressMembersInjector(
      Provider<HomePresenter> searchServiceProvider,
      Provider<PassengerRepositoryImpl> configProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(SelectAddressPresenter instance) {
    // This fails fast, before either BasePresenterInjector call runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, searchServiceProvider);
    BasePresenterInjector.injectUserPresenter(instance, configProvider);
  }

  public static MembersInjector<SelectAddressPresenter> create(
      Provider<HomePresenter> searchServiceProvider,
      Provider<PassengerRepositoryImpl> configProvider) {
    return new SelectAddressMembersInjector(searchServiceProvider, configProvider);
  }
}
