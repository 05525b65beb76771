/*
 * Holds the SelectLineView given at construction and returns it through getPresenter, which
 * SelectLinePresenterFactory reads on every get.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

public class SelectLineModule {

    private SelectLineView presenter;

    public SelectLineModule(SelectLineView presenter) {
        this.presenter = presenter;
    }

    SelectLineView getPresenter() {
        return presenter;
    }
}
