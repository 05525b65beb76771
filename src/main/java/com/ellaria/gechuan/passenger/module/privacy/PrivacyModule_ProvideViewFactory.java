/*
 * Supplies the PrivacyView held by a PrivacyViewHolder and fails with NullPointerException through
 * Preconditions.checkNotNull when the holder yields null.
 */
package com.ellaria.gechuan.passenger.module.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyModule_ProvideViewFactory implements Factory<PrivacyView> {
    private final PrivacyViewHolder module;

    public PrivacyModule_ProvideViewFactory(PrivacyViewHolder module) {
        this.module = module;
    }

    /**
     * create adds nothing beyond the constructor; DaggerPrivacyComponent uses it to wrap its
     * Builder's holder.
     */
    public static Factory<PrivacyView> create(PrivacyViewHolder module) {
        return new PrivacyModule_ProvideViewFactory(module);
    }

    /**
     * Reads module.getView() on each call; provided itself is returned, not the result of Preconditions.checkNotNull.
     */
    @Override
    public PrivacyView get() {
        PrivacyView provided = module.getView();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
