/*
 * Fills a CustomFragment's injected fields from two providers. dataManagerProvider goes to
 * AuthFragmentInjector for the fields the AuthFragment base declares, and presenterProvider
 * supplies the presenter. The component builds this injector through create().
 */
package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each call to injectMembers() takes a fresh presenter from presenterProvider.
 */
public final class CustomFragment_MembersInjector implements MembersInjector<CustomFragment> {
  private final Provider<PassengerRepositoryImpl> dataManagerProvider;

  private final Provider<CustomPresenter> presenterProvider;

  public CustomFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> dataManagerProvider,
      Provider<CustomPresenter> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomFragment> create(
      Provider<PassengerRepositoryImpl> dataManagerProvider,
      Provider<CustomPresenter> presenterProvider) {
    return new CustomFragment_MembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CustomFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment members are set first, then presenter.
    AuthFragmentInjector.injectPresenter(instance, dataManagerProvider);
    instance.presenter = presenterProvider.get();
  }
}
