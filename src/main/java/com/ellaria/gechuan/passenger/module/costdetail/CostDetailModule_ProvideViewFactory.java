/*
 * Returns the module's CostDetailView on every get. Preconditions.checkNotNull throws
 * NullPointerException if the module was built with null, so consumers of this factory never
 * receive a null view.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CostDetailModule_ProvideViewFactory implements Factory<CostDetailView> {
    private final CostDetailModule module;

    public CostDetailModule_ProvideViewFactory(CostDetailModule costDetailModule) {
        this.module = costDetailModule;
    }

    public static Factory<CostDetailView> create(CostDetailModule costDetailModule) {
        return new CostDetailModule_ProvideViewFactory(costDetailModule);
    }

    @Override
    public CostDetailView get() {
        CostDetailView view = this.module.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
