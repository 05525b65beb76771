/*
 * Supplies the CarpoolView held by a CarpoolViewModule. Each get() reads the module and throws
 * NullPointerException with a message when the module holds null, since this provision does not
 * allow null.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolViewModule_ProvideViewFactory implements Factory<CarpoolView> {
    private final CarpoolViewModule module;

    public CarpoolViewModule_ProvideViewFactory(CarpoolViewModule module) {
        this.module = module;
    }

    @Override
    public CarpoolView get() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CarpoolView> create(CarpoolViewModule module) {
        return new CarpoolViewModule_ProvideViewFactory(module);
    }
}
