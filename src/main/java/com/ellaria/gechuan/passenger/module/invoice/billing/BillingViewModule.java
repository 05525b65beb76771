/*
 * Holds the view passed in by the fragment so that the component can supply it to the presenter.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

public class BillingViewModule {
    private BillingView view;

    public BillingViewModule(BillingView view) {
        this.view = view;
    }

    BillingView getView() {
        return view;
    }
}
