/*
 * Carries the view given at construction so the component can supply it as ChangeAddressView.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

public class ChangeAddressModule {
    private ChangeAddressView view;

    public ChangeAddressModule(ChangeAddressView view) {
        this.view = view;
    }

    ChangeAddressView getView() {
        return view;
    }
}
