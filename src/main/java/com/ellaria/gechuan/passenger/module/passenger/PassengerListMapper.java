package com.ellaria.gechuan.passenger.module.passenger;

import java.util.List;

import m.l.d;

/**
 * Hands the passenger list on unchanged, so it can be flattened into single items.
 */
public final class PassengerListMapper implements d {
  public static final PassengerListMapper INSTANCE = new PassengerListMapper();

  private PassengerListMapper() {
  }

  /**
   * Returns the same list object; a non-List input fails the cast with ClassCastException.
   */
  @Override
  public final Object a(Object value) {
    List list = (List) value;
    return list;
  }
}
