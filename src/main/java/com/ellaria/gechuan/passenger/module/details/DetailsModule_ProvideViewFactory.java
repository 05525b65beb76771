/*
 * Supplies the DetailsView stored in a DetailsModule, reading it from the module on every get.
 */
package com.ellaria.gechuan.passenger.module.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsModule_ProvideViewFactory implements Factory<DetailsView> {
    private final DetailsModule module;

    public DetailsModule_ProvideViewFactory(DetailsModule module) {
        this.module = module;
    }

    public static Factory<DetailsView> create(DetailsModule module) {
        return new DetailsModule_ProvideViewFactory(module);
    }

    /**
     * A module built with a null view fails here with NullPointerException, not when the module is
     * constructed.
     */
    @Override
    public DetailsView get() {
        DetailsView provided = module.getView();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
