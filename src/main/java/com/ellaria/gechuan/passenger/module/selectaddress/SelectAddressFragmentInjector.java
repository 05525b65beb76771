/*
 * Lets a built component fill a SelectAddressFragment's injected fields.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

public interface SelectAddressFragmentInjector {
    void injectMembers(SelectAddressFragment fragment);
}
