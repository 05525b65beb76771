package com.ellaria.gechuan.passenger.module.detail.express;

import h.b.b;
import h.b.d;

public final class ProvideViewFactory implements b<ExpressDetailView> {
	private final ExpressDetailModule module;

	public ProvideViewFactory(ExpressDetailModule module) {
		this.module = module;
	}

	@Override
	public ExpressDetailView get() {
	    // The module is read on every get(), so the result is whichever view the module holds at
	    // that moment.
	    ExpressDetailView view = module.provideView();
		return d.b(
			view,
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static b<ExpressDetailView> create(ExpressDetailModule module) {
		return new ProvideViewFactory(module);
	}
}
