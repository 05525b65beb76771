package com.ellaria.gechuan.passenger.module.home.menu;

import java.util.List;

import m.l.d;

/**
 * Hands the list on unchanged so that it can be flattened into its items.
 */
public final class ListIterableFunc implements d {
  public static final ListIterableFunc INSTANCE = new ListIterableFunc();

  private ListIterableFunc() {
  }

  /**
   * Returns the same list object. MenuPresenter uses it in the ad list chain before mapping each
   * ad.
   */
  @Override
  public final Object a(Object o) {
    List list = (List) o;
    return list;
  }
}
