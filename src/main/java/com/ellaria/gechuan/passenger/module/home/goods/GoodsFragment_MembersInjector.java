/*
 * Fills a GoodsFragment's injected state. It first sets the inherited field through
 * AuthFragmentInjector from the PassengerRepositoryImpl provider, then sets the presenter field.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsFragment_MembersInjector implements MembersInjector<GoodsFragment> {
  private final Provider<PassengerRepositoryImpl> dataServiceProvider;
  private final Provider<GoodsOrderPresenter> presenterProvider;

  public GoodsFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> dataServiceProvider,
      Provider<GoodsOrderPresenter> presenterProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsFragment> create(
      Provider<PassengerRepositoryImpl> dataServiceProvider,
      Provider<GoodsOrderPresenter> presenterProvider) {
    return new GoodsFragment_MembersInjector(dataServiceProvider, presenterProvider);
  }

  /**
   * A null instance throws NullPointerException. The presenter provider is called once per
   * injection, so injecting again assigns the field afresh.
   */
  @Override
  public void injectMembers(GoodsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, dataServiceProvider);
    instance.presenter = presenterProvider.get();
  }
}
