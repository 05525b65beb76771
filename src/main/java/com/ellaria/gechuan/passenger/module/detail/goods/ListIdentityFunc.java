/*
 * Shared, stateless identity function that loadAds uses with flatMapIterable, so each emitted list
 * of AdEntity is emitted item by item.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import com.ellaria.gechuan.view.admanager.AdEntity;

import java.util.List;

import rx.functions.Func1;

public final class ListIdentityFunc implements Func1<List<AdEntity>, List<AdEntity>> {
  public static final ListIdentityFunc INSTANCE = new ListIdentityFunc();

  private ListIdentityFunc() {
  }

  @Override
  public final List<AdEntity> call(List<AdEntity> p1) {
    // Returns the argument unchanged. null passes through.
    return p1;
  }
}
