package com.ellaria.gechuan.passenger.module.costdetail;

import h.b.b;
import h.b.d;

/**
 * Returns the view held by CostDetailModule; the message passed with it states that a null return
 * is not allowed.
 */
public final class CostDetailModule_ProvideViewFactory implements b<CostDetailView> {
    private final CostDetailModule module;

    public CostDetailModule_ProvideViewFactory(CostDetailModule costDetailModule) {
        this.module = costDetailModule;
    }

    public static b<CostDetailView> create(CostDetailModule costDetailModule) {
        return new CostDetailModule_ProvideViewFactory(costDetailModule);
    }

    @Override
    public CostDetailView get() {
        CostDetailView view = this.module.getView();
        d.b(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
