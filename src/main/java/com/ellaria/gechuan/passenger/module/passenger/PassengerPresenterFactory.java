/*
 * Builds a PassengerPresenter from the current view, passenger repository and AccountModel
 * providers, then fills its base-class fields with the members injector. create() is only a
 * shorthand for the constructor.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;


public final class PassengerPresenterFactory implements Factory<PassengerPresenter> {
  private final MembersInjector<PassengerPresenter> membersInjector;

  private final Provider<PassengerView> view;

  private final Provider<PassengerRepositoryImpl> passengerRepository;

  private final Provider<AccountModel> memberRepository;

  public PassengerPresenterFactory(
      MembersInjector<PassengerPresenter> membersInjector,
      Provider<PassengerView> view,
      Provider<PassengerRepositoryImpl> passengerRepository,
      Provider<AccountModel> memberRepository) {
    this.membersInjector = membersInjector;
    this.view = view;
    this.passengerRepository = passengerRepository;
    this.memberRepository = memberRepository;
  }

  @Override
  public PassengerPresenter get() {
    // Each get() asks all three providers again and returns a new presenter.
    PassengerPresenter presenter =
        new PassengerPresenter(view.get(), passengerRepository.get(), memberRepository.get());
    // Injection runs after construction, so the base-class fields are not set while the
    // constructor runs.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<PassengerPresenter> create(
      MembersInjector<PassengerPresenter> membersInjector,
      Provider<PassengerView> view,
      Provider<PassengerRepositoryImpl> passengerRepository,
      Provider<AccountModel> memberRepository) {
    return new PassengerPresenterFactory(membersInjector, view, passengerRepository, memberRepository);
  }
}
