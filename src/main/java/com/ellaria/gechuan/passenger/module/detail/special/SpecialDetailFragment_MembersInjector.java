/*
 * Fills the injected members of a SpecialDetailFragment from two providers held since create. The
 * passenger repository provider goes to AuthFragmentInjector, and the presenter field is then set
 * from the presenter provider. One injector instance can serve any number of fragments.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialDetailFragment_MembersInjector implements MembersInjector<SpecialDetailFragment> {
  private final Provider<PassengerRepositoryImpl> serviceProvider;

  private final Provider<SpecialDetailPresenter> presenterProvider;

  public SpecialDetailFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> serviceProvider,
      Provider<SpecialDetailPresenter> presenterProvider) {
    this.serviceProvider = serviceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialDetailFragment> create(
      Provider<PassengerRepositoryImpl> serviceProvider,
      Provider<SpecialDetailPresenter> presenterProvider) {
    return new SpecialDetailFragment_MembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SpecialDetailFragment instance) {
    // A null fragment throws NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, serviceProvider);
    // Each call invokes get() again; whether that yields a new presenter depends on the provider
    // passed to create.
    instance.presenter = presenterProvider.get();
  }
}
