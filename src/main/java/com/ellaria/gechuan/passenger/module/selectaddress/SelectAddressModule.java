/*
 * Holds the fragment as SelectAddressView so the component can supply it.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

public class SelectAddressModule {
    private SelectAddressView view;

    public SelectAddressModule(SelectAddressView view) {
        this.view = view;
    }

    SelectAddressView provideView() {
        return view;
    }
}
