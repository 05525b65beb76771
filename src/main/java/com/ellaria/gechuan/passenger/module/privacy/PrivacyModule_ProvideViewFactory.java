package com.ellaria.gechuan.passenger.module.privacy;

import h.b.b;
import h.b.d;

public final class PrivacyModule_ProvideViewFactory implements b<PrivacyView> {
    private final PrivacyViewHolder module;

    public PrivacyModule_ProvideViewFactory(PrivacyViewHolder module) {
        this.module = module;
    }

    public static b<PrivacyView> create(PrivacyViewHolder module) {
        return new PrivacyModule_ProvideViewFactory(module);
    }

    /**
     * Reads module.getView() on each call; provided itself is returned, not the result of d.b.
     */
    @Override
    public PrivacyView get() {
        PrivacyView provided = module.getView();
        d.b(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
