package com.ellaria.gechuan.passenger.module.home.controls;

import java.util.List;

import rx.functions.Func1;

public final class ListFinalizer implements Func1 {
  public static final ListFinalizer INSTANCE = new ListFinalizer();

  private ListFinalizer() { }

  /**
   * The item must be a List; the same instance comes back.
   */
  @Override
  public final Object call(Object item) {
    List list = (List) item;
    return list;
  }
}
