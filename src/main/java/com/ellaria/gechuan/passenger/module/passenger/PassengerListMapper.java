package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * Hands the passenger list on unchanged, so it can be flattened into single items.
 */
public final class PassengerListMapper implements Func1<Object, List<PassengerEntity>> {
  public static final PassengerListMapper INSTANCE = new PassengerListMapper();

  private PassengerListMapper() {
  }

  /**
   * Returns the same list object; a non-List input fails the cast with ClassCastException.
   */
  @Override
  public final List<PassengerEntity> call(Object value) {
    List list = (List) value;
    return list;
  }
}
