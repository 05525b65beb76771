package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import java.util.List;

/**
 * Hands the address list on as the iterable whose items are emitted one by one.
 */
public final class AddressListFlattener implements m.l.d {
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
  public final Object a(Object list) {
    return ((List) list);
  }
}
