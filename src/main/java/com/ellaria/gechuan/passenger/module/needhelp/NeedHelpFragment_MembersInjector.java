/*
 * Injects NeedHelpFragment's dependencies from two providers, one for the repository used by the
 * AuthFragment layer and one for the presenter.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NeedHelpFragment_MembersInjector implements MembersInjector<NeedHelpFragment> {
  /**
   * The repository provider is passed on as a provider to AuthFragmentInjector rather than
   * resolved here.
   */
  private final Provider<PassengerRepositoryImpl> networkProvider;
  private final Provider<NeedHelpPresenter> presenterProvider;

  public NeedHelpFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> networkProvider,
      Provider<NeedHelpPresenter> presenterProvider) {
    this.networkProvider = networkProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NeedHelpFragment> create(
      Provider<PassengerRepositoryImpl> networkProvider,
      Provider<NeedHelpPresenter> presenterProvider) {
    return new NeedHelpFragment_MembersInjector(networkProvider, presenterProvider);
  }

  /**
   * Fills the AuthFragment-level injection first, then presenter with whatever the provider
   * returns on this call.
   */
  @Override
  public void injectMembers(NeedHelpFragment instance) {
    // A null fragment is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, networkProvider);
    instance.presenter = presenterProvider.get();
  }
}
