/*
 * Fills a GoodsDetailFragment's injectable state from two providers. injectMembers first passes
 * the repository provider to AuthFragmentInjector.injectPresenter, then assigns the fragment's
 * presenter field from the presenter provider. A null fragment is rejected with
 * NullPointerException before either provider is used.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsDetailFragment_MembersInjector implements MembersInjector<GoodsDetailFragment> {
  private final Provider<PassengerRepositoryImpl> appComponentProvider;

  private final Provider<CarpoolDetailPresenter> goodsDetailActionsProvider;

  public GoodsDetailFragment_MembersInjector(Provider<PassengerRepositoryImpl> appComponentProvider, Provider<CarpoolDetailPresenter> goodsDetailActionsProvider) {
    this.appComponentProvider = appComponentProvider;
    this.goodsDetailActionsProvider = goodsDetailActionsProvider;
  }

  public static MembersInjector<GoodsDetailFragment> create(Provider<PassengerRepositoryImpl> appComponentProvider, Provider<CarpoolDetailPresenter> goodsDetailActionsProvider) {
    return new GoodsDetailFragment_MembersInjector(appComponentProvider, goodsDetailActionsProvider);}

  @Override
  public void injectMembers(GoodsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, appComponentProvider);
    // A fresh get() runs on every injection, so whether fragments share one presenter depends on
    // how that provider is bound.
    instance.presenter = goodsDetailActionsProvider.get();}
}
