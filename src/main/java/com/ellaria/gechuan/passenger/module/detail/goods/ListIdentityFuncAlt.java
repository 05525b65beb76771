package com.ellaria.gechuan.passenger.module.detail.goods;

import java.util.List;

import m.l.Func1;

public final class ListIdentityFuncAlt implements Func1 {
  public static final ListIdentityFuncAlt INSTANCE = new ListIdentityFuncAlt();

  private ListIdentityFuncAlt() {
  }

  @Override
  public final Object call(Object p1) {
    // Returns the argument unchanged. Anything that is not a List throws, and null passes through.
    return ((List) p1);
  }
}
