/*
 * Completes an InformationPresenter after construction. It hands the instance, with the home
 * presenter provider and then the passenger repository provider, to BasePresenterInjector's remote
 * and user injection methods in that order. The two providers are fixed when create() is called,
 * and a null instance throws a NullPointerException before either injection.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationPresenter_MembersInjector
    implements MembersInjector<InformationPresenter> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  public InformationPresenter_MembersInjector(
      Provider<HomePresenter> homePresenterProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  @Override
  public void injectMembers(InformationPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs after the constructor, from InformationPresenter_Factory.get(), so members set
    // here are not yet available inside the constructor.
    BasePresenterInjector.injectRemotePresenter(instance, homePresenterProvider);
    BasePresenterInjector.injectUserPresenter(instance, passengerRepositoryProvider);
  }

  public static MembersInjector<InformationPresenter> create(
      Provider<HomePresenter> homePresenterProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider) {
    return new InformationPresenter_MembersInjector(
        homePresenterProvider, passengerRepositoryProvider);
  }
}
