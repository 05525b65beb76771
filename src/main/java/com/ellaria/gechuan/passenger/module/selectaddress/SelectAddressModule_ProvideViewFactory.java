/*
 * Hands out the module's stored SelectAddressView on each get(). Because the provide method is not
 * marked nullable, a null stored view makes get() throw NullPointerException with the message
 * shown.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressModule_ProvideViewFactory implements Factory<SelectAddressView> {
    private final SelectAddressModule module;

    public SelectAddressModule_ProvideViewFactory(SelectAddressModule module) {
        this.module = module;
    }

    public static Factory<SelectAddressView> create(SelectAddressModule module) {
        return new SelectAddressModule_ProvideViewFactory(module);
    }

    @Override
    public SelectAddressView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
