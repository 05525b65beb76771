package com.ellaria.gechuan.passenger.module.detail.express;

/**
 * This module defines the view for the ExpressDetailFragment.
 */
public class ExpressDetailModule {
	/**
	 * Holds the view passed at construction, and provideView returns it unchanged.
	 */
	private ExpressDetailView view;

	public ExpressDetailModule(ExpressDetailView view) {
		this.view = view;
	}

	/**
	 * Expose the view
	 * @return the view
	 */
	ExpressDetailView provideView() {
		return view;
	}
}
