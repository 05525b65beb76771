/*
 * Fills the injected members of a CarpoolDetailPresenter from three providers given at
 * construction. The HomePresenter and PassengerRepositoryImpl providers go to
 * BasePresenterInjector helpers, and the PreferenceHelper is taken from its provider and assigned
 * to the presenter's preferences field. DaggerCarpoolDetailComponent builds one through create().
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolDetailPresenterMembersInjector implements MembersInjector<CarpoolDetailPresenter> {

  /**
   * Yields HomePresenter despite its name; it is passed to injectRemotePresenter.
   */
  private final Provider<HomePresenter> repositoryProvider;

  private final Provider<PassengerRepositoryImpl> dataSourceProvider;

  private final Provider<PreferenceHelper> utilsProvider;

  public CarpoolDetailPresenterMembersInjector(
      Provider<HomePresenter> repositoryProvider,
      Provider<PassengerRepositoryImpl> dataSourceProvider,
      Provider<PreferenceHelper> utilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<CarpoolDetailPresenter> create(
      Provider<HomePresenter> repositoryProvider,
      Provider<PassengerRepositoryImpl> dataSourceProvider,
      Provider<PreferenceHelper> utilsProvider) {
    return new CarpoolDetailPresenterMembersInjector(
        repositoryProvider, dataSourceProvider, utilsProvider);
  }

  @Override
  public void injectMembers(CarpoolDetailPresenter instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, repositoryProvider);
    BasePresenterInjector.injectUserPresenter(instance, dataSourceProvider);
    // get() runs on every injectMembers call, so each injection asks the provider afresh.
    instance.preferences = utilsProvider.get();
  }
}
