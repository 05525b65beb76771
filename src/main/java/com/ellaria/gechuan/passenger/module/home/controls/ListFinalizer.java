package com.ellaria.gechuan.passenger.module.home.controls;

import java.util.List;

import m.l.d;

public final class ListFinalizer implements d {
  public static final ListFinalizer INSTANCE = new ListFinalizer();

  private ListFinalizer() { }

  /**
   * The item must be a List; the same instance comes back after the presenter's call.
   */
  @Override
  public final Object a(Object item) {
    List list = (List) item;
    HomeControlsPresenter.access$2200(list);
    return list;
  }
}
