/*
 * Supplies the module's stored view to Dagger. If the module was built with null, it throws a
 * NullPointerException, because the provision is not marked nullable.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingViewModule_ProvideViewFactory implements Factory<BillingView> {
    private final BillingViewModule module;

    public BillingViewModule_ProvideViewFactory(BillingViewModule module) {
        this.module = module;
    }

    public static Factory<BillingView> create(BillingViewModule module) {
        return new BillingViewModule_ProvideViewFactory(module);
    }

    @Override
    public BillingView get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
