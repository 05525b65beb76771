package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

import h.b.b;
import h.b.c;

public final class PassengerPresenterFactory implements b<PassengerPresenter> {
  private final a<PassengerPresenter> membersInjector;

  private final i.a.a<PassengerView> view;

  private final i.a.a<PassengerRepositoryImpl> passengerRepository;

  private final i.a.a<AccountModel> memberRepository;

  public PassengerPresenterFactory(
      a<PassengerPresenter> membersInjector,
      i.a.a<PassengerView> view,
      i.a.a<PassengerRepositoryImpl> passengerRepository,
      i.a.a<AccountModel> memberRepository) {
    this.membersInjector = membersInjector;
    this.view = view;
    this.passengerRepository = passengerRepository;
    this.memberRepository = memberRepository;
  }

  /**
   * Builds a new presenter on every call from fresh provider values, passing it to membersInjector
   * only after construction; nothing is cached.
   */
  @Override
  public PassengerPresenter get() {
    PassengerPresenter presenter =
        new PassengerPresenter(view.get(), passengerRepository.get(), memberRepository.get());
    c.a(membersInjector, presenter);
    return presenter;
  }

  public static b<PassengerPresenter> create(
      a<PassengerPresenter> membersInjector,
      i.a.a<PassengerView> view,
      i.a.a<PassengerRepositoryImpl> passengerRepository,
      i.a.a<AccountModel> memberRepository) {
    return new PassengerPresenterFactory(membersInjector, view, passengerRepository, memberRepository);
  }
}
