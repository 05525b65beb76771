/*
 * Supplies the SendWordView held by a SendWordModule to the presenter factory.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendWordModule_ProvideViewFactory implements Factory<SendWordView> {
    private final SendWordModule module;

    public SendWordModule_ProvideViewFactory(SendWordModule module) {
        this.module = module;
    }

    public static Factory<SendWordView> create(SendWordModule module) {
        return new SendWordModule_ProvideViewFactory(module);
    }

    @Override
    public SendWordView get() {
        SendWordView view = module.getView();
        // A module built with a null view fails here with NullPointerException when the presenter
        // is created, not later on first use.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
