/*
 * Carries the view given at construction to ExpressViewModule_ProvideViewFactory through getView;
 * null is accepted here.
 */
package com.ellaria.gechuan.passenger.module.home.express;

public class ExpressViewModule {

    private ExpressView view;

    public ExpressViewModule(ExpressView view) {
        this.view = view;
    }

    ExpressView getView() {
        return view;
    }
}
