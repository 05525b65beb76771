/*
 * Wraps the CostDetailView given at construction; getView hands it to
 * CostDetailModule_ProvideViewFactory. The fragment passes itself in onAttach.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

public class CostDetailModule {

    private CostDetailView view;

    public CostDetailModule(CostDetailView view) {
        this.view = view;
    }

    CostDetailView getView() {
        return view;
    }
}
