/*
 * Fills the presenter fields that come from its base type once the presenter has been built. It
 * holds two providers and hands each to a BasePresenterInjector helper: networkProvider goes to
 * the remote helper first, then storageProvider goes to the user helper.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CostDetailPresenter_MembersInjector implements MembersInjector<CostDetailPresenter> {
  private final Provider<HomePresenter> networkProvider;

  private final Provider<PassengerRepositoryImpl> storageProvider;

  public CostDetailPresenter_MembersInjector(
      Provider<HomePresenter> networkProvider, Provider<PassengerRepositoryImpl> storageProvider) {
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Does the same as the constructor; this is the form the component calls.
   */
  public static MembersInjector<CostDetailPresenter> create(
      Provider<HomePresenter> networkProvider, Provider<PassengerRepositoryImpl> storageProvider) {
    return new CostDetailPresenter_MembersInjector(networkProvider, storageProvider);
  }

  @Override
  public void injectMembers(CostDetailPresenter instance) {
    // A null instance fails at once with NullPointerException, before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, networkProvider);
    BasePresenterInjector.injectUserPresenter(instance, storageProvider);
  }
}
