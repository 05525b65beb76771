/*
 * Exposes the module's view as a provider. Each get() calls provideView() anew and throws
 * NullPointerException with the message below if the module holds null, so a module built with a
 * null view fails only when the view is first requested.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAirportModule_ProvideViewFactory implements Factory<SelectAirportView> {
    private final SelectAirportModule module;

    public SelectAirportModule_ProvideViewFactory(SelectAirportModule module) {
        this.module = module;
    }

    public static Factory<SelectAirportView> create(SelectAirportModule module) {
        return new SelectAirportModule_ProvideViewFactory(module);
    }

    @Override
    public SelectAirportView get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
