/*
 * Fills a PassengerPresenter's base-class fields from two providers: the HomePresenter goes to the
 * remote-presenter slot and the passenger repository to the user-presenter slot.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PassengerPresenterMembersInjector implements MembersInjector<PassengerPresenter> {
  private final Provider<HomePresenter> appDataProvider;

  private final Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  public PassengerPresenterMembersInjector(
      Provider<HomePresenter> appDataProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider) {
    this.appDataProvider = appDataProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static MembersInjector<PassengerPresenter> create(
      Provider<HomePresenter> appDataProvider,
      Provider<PassengerRepositoryImpl> passengerRepositoryProvider) {
    return new PassengerPresenterMembersInjector(appDataProvider, passengerRepositoryProvider);
  }

  @Override
  public void injectMembers(PassengerPresenter instance) {
    // Rejects a null presenter before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two injections are independent and each pulls its value from its provider at this
    // moment.
    BasePresenterInjector.injectRemotePresenter(instance, appDataProvider);
    BasePresenterInjector.injectUserPresenter(instance, passengerRepositoryProvider);
  }
}
