/*
 * Adapts ExpressDetailModule to a Dagger Factory. Each get() reads the module's view again and
 * throws NullPointerException with this message when it is null, so the failure surfaces at
 * injection, not at construction.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<ExpressDetailView> {
	private final ExpressDetailModule module;

	public ProvideViewFactory(ExpressDetailModule module) {
		this.module = module;
	}

	@Override
	public ExpressDetailView get() {
	    ExpressDetailView view = module.provideView();
		return Preconditions.checkNotNull(
			view,
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ExpressDetailView> create(ExpressDetailModule module) {
		return new ProvideViewFactory(module);
	}
}
