package com.ellaria.gechuan.passenger.module.home.controls;

import java.util.List;

import m.l.d;

public final class ListNormalizer implements d {
  public static final ListNormalizer INSTANCE = new ListNormalizer();

  private ListNormalizer() { }

  /**
   * The item must be a List; the same instance comes back after the presenter's call.
   */
  @Override
  public final Object a(Object item) {
    List list = (List) item;
    HomeControlsPresenter.access$2000(list);
    return list;
  }
}
