/*
 * Casts a loaded value to a CustomEntity list for flatMapIterable. A value that is not a List
 * throws ClassCastException, and element types are not checked.
 */
package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.data.entity.CustomEntity;

import java.util.List;

import rx.functions.Func1;

public final class CustomListFunc implements Func1<Object, List<CustomEntity>> {
  public static final CustomListFunc INSTANCE = new CustomListFunc();

  private CustomListFunc() {}

  @Override
  public final List<CustomEntity> call(Object value) {
    List customEntities = (List) value;
    return customEntities;
  }
}
