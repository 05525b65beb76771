package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.data.entity.AddressEntity;

import java.util.List;

/**
 * Hands the address list on as the iterable whose items are emitted one by one.
 */
public final class AddressListFlattener implements rx.functions.Func1<Object, List<AddressEntity>> {
  /**
   * The class holds no state, so one shared instance serves every subscription.
   */
  public static final AddressListFlattener INSTANCE = new AddressListFlattener();

  private AddressListFlattener() {
  }

  /**
   * A non-List argument throws ClassCastException. Null passes through unchanged.
   */
  @Override
  public final List<AddressEntity> call(Object list) {
    return ((List) list);
  }
}
