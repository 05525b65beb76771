/*
 * Fills ExpressDetailFragment's injected members: first the repository through
 * AuthFragmentInjector, then the presenter field from its provider. Both providers are stored at
 * construction and read on every injectMembers call.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpressDetailFragmentInjector implements MembersInjector<ExpressDetailFragment> {
	private final Provider<PassengerRepositoryImpl> supportProvider;
	private final Provider<ExpressDetailPresenter> presenterProvider;

	/**
	 * Creates a new instance of this injector for {@link ExpressDetailFragment}.
	 */
	public ExpressDetailFragmentInjector(
            Provider<PassengerRepositoryImpl> supportProvider,
            Provider<ExpressDetailPresenter> presenterProvider) {
		this.supportProvider = supportProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(ExpressDetailFragment instance) {
		// A null fragment fails here with NullPointerException before either member is set.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
            // Repository first, then presenter. presenterProvider.get() runs on each call, so
            // injecting twice fetches a presenter twice.
            AuthFragmentInjector.injectRepository(instance, supportProvider);
			instance.presenter = presenterProvider.get();
		}
	}

	public static MembersInjector<ExpressDetailFragment> create(
            Provider<PassengerRepositoryImpl> supportProvider,
            Provider<ExpressDetailPresenter> presenterProvider) {
        return new ExpressDetailFragmentInjector(supportProvider, presenterProvider);
    }
}
