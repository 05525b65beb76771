package com.ellaria.gechuan.passenger.module.detail.express;

/**
 * Injects the dependencies of {@link ExpressDetailFragment}.
 */
public interface ExpressDetailComponent {
	/**
	 * Sets the fragment's repository and presenter through ExpressDetailFragmentInjector.
	 */
	void inject(ExpressDetailFragment baseFragment);
}
