/*
 * Fills the injected members of a TaxiHomeFragment. First comes the dependency its AuthFragment
 * superclass needs, taken through AuthFragmentInjector from the repository provider, then the
 * presenter field. Both values come from the providers given at creation, and each injection calls
 * get again.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaxiHomeFragment_MembersInjector implements MembersInjector<TaxiHomeFragment> {
  private final Provider<PassengerRepositoryImpl> injectorProvider;

  private final Provider<TaxiHomePresenter> presenterProvider;

  public TaxiHomeFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> injectorProvider,
      Provider<TaxiHomePresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxiHomeFragment> create(
      Provider<PassengerRepositoryImpl> injectorProvider,
      Provider<TaxiHomePresenter> presenterProvider) {
    return new TaxiHomeFragment_MembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TaxiHomeFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass member is set first, then the fragment's own presenter field.
    AuthFragmentInjector.injectPresenter(instance, injectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
