package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills the fragment's presenter from presenterProvider and passes viewProvider to
 * AuthFragmentInjector for the rest.
 */
public final class TaxiDetailFragment_MembersInjector implements a<TaxiDetailFragment> {
  private final i.a.a<PassengerRepositoryImpl> viewProvider;

  private final i.a.a<TaxiDetailPresenter> presenterProvider;

  public TaxiDetailFragment_MembersInjector(
      i.a.a<PassengerRepositoryImpl> viewProvider, i.a.a<TaxiDetailPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<TaxiDetailFragment> create(
      i.a.a<PassengerRepositoryImpl> viewProvider, i.a.a<TaxiDetailPresenter> presenterProvider) {
    return new TaxiDetailFragment_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void a(TaxiDetailFragment instance) {
    // A null instance throws before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, viewProvider);
    // The field is written directly, so presenter must stay visible within this package.
    instance.presenter = presenterProvider.get();
  }
}
