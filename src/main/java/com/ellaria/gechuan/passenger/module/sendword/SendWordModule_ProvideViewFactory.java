package com.ellaria.gechuan.passenger.module.sendword;

import h.b.b;

/**
 * Hands out the view held by SendWordModule. The message shows that a null view is not accepted
 * here.
 */
public final class SendWordModule_ProvideViewFactory implements b<SendWordView> {
    private final SendWordModule module;

    public SendWordModule_ProvideViewFactory(SendWordModule module) {
        this.module = module;
    }

    public static b<SendWordView> create(SendWordModule module) {
        return new SendWordModule_ProvideViewFactory(module);
    }

    @Override
    public SendWordView get() {
        SendWordView view = module.getView();
        h.b.d.b(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
