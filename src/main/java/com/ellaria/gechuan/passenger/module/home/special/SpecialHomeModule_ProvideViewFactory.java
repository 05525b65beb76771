/*
 * Supplies the SpecialHomeView that the presenter factory needs, taken from a SpecialHomeModule.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialHomeModule_ProvideViewFactory implements Factory<SpecialHomeView> {
    private final SpecialHomeModule module;

    public SpecialHomeModule_ProvideViewFactory(SpecialHomeModule module) {
        this.module = module;
    }

    public static Factory<SpecialHomeView> create(SpecialHomeModule module) {
        return new SpecialHomeModule_ProvideViewFactory(module);
    }

    @Override
    public SpecialHomeView get() {
        // Reads the module's view on every call. A module built with a null view throws
        // NullPointerException here rather than when it is constructed.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
