package com.ellaria.gechuan.passenger.module.custom;

import java.util.List;

import m.l.d;

/**
 * Stateless, so one shared INSTANCE is used.
 */
public final class CustomListFunc implements d {
  public static final CustomListFunc INSTANCE = new CustomListFunc();

  private CustomListFunc() {}

  /**
   * Returns the value unchanged as a List. A non-List value throws ClassCastException.
   */
  @Override
  public final Object a(Object value) {
    List customEntities = (List) value;
    return customEntities;
  }
}
