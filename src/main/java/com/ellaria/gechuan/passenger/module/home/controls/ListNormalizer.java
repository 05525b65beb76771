package com.ellaria.gechuan.passenger.module.home.controls;

import java.util.List;

import rx.functions.Func1;

public final class ListNormalizer implements Func1 {
  public static final ListNormalizer INSTANCE = new ListNormalizer();

  private ListNormalizer() { }

  /**
   * The item must be a List; the same instance comes back.
   */
  @Override
  public final Object call(Object item) {
    List list = (List) item;
    return list;
  }
}
