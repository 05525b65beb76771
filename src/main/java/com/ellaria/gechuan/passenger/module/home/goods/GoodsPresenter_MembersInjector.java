/*
 * Fills two base-presenter fields of a GoodsOrderPresenter through BasePresenterInjector: one from
 * the HomePresenter provider and one from the PassengerRepositoryImpl provider.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsPresenter_MembersInjector implements MembersInjector<GoodsOrderPresenter> {
  private final Provider<HomePresenter> locationServiceProvider;
  private final Provider<PassengerRepositoryImpl> dataServiceProvider;

  public GoodsPresenter_MembersInjector(
      Provider<HomePresenter> locationServiceProvider,
      Provider<PassengerRepositoryImpl> dataServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.dataServiceProvider = dataServiceProvider;
  }

  public static MembersInjector<GoodsOrderPresenter> create(
      Provider<HomePresenter> locationServiceProvider,
      Provider<PassengerRepositoryImpl> dataServiceProvider) {
    return new GoodsPresenter_MembersInjector(locationServiceProvider, dataServiceProvider);
  }

  /**
   * A null instance throws NullPointerException before either field is touched.
   * injectRemotePresenter runs before injectUserPresenter.
   */
  @Override
  public void injectMembers(GoodsOrderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, locationServiceProvider);
    BasePresenterInjector.injectUserPresenter(instance, dataServiceProvider);
  }
}
