/*
 * Supplies the view stored in CancelOrderReasonModule to the presenter factory; every get returns
 * that same stored object.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelOrderReasonModule_ProvideViewFactory implements Factory<CancelOrderReasonView> {

    private final CancelOrderReasonModule module;

    public CancelOrderReasonModule_ProvideViewFactory(CancelOrderReasonModule module) {
        this.module = module;
    }

    public static Factory<CancelOrderReasonView> create(CancelOrderReasonModule module) {
        return new CancelOrderReasonModule_ProvideViewFactory(module);
    }

    @Override public CancelOrderReasonView get() {
        CancelOrderReasonView list = module.getView();
        // A null view fails here with a NullPointerException carrying this message, not later
        // inside the presenter.
        return Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    }
}
