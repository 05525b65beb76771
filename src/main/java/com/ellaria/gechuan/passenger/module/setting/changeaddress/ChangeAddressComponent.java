/*
 * Declares the single injection entry point that fills a ChangeAddressFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

public interface ChangeAddressComponent {
    void inject(ChangeAddressFragment fragment);
}
