package com.ellaria.gechuan.passenger.module.home.menu;

import com.ellaria.gechuan.view.admanager.AdEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * Hands the list on unchanged so that it can be flattened into its items.
 */
public final class ListIterableFunc implements Func1<Object, List<AdEntity>> {
  public static final ListIterableFunc INSTANCE = new ListIterableFunc();

  private ListIterableFunc() {
  }

  /**
   * Returns the same list object. MenuPresenter uses it in the ad list chain before mapping each
   * ad.
   */
  @Override
  public final List<AdEntity> call(Object o) {
    List list = (List) o;
    return list;
  }
}
