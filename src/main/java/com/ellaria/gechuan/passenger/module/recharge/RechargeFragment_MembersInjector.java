/*
 * Fills the injected members of a RechargeFragment: the PassengerRepositoryImpl provider goes to
 * AuthFragmentInjector, and presenter gets a newly built RechargePresenter.
 */
package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RechargeFragment_MembersInjector implements MembersInjector<RechargeFragment> {
  private final Provider<PassengerRepositoryImpl> apiProvider;

  private final Provider<RechargePresenter> presenterProvider;

  public RechargeFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> apiProvider,
      Provider<RechargePresenter> presenterProvider) {
    this.apiProvider = apiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeFragment> create(
      Provider<PassengerRepositoryImpl> apiProvider, Provider<RechargePresenter> presenterProvider) {
    return new RechargeFragment_MembersInjector(apiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RechargeFragment instance) {
    // A null fragment fails here with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before presenter is set, so the AuthFragment part is filled first. Each
    // presenterProvider.get builds a separate presenter, so injecting twice replaces the
    // presenter.
    AuthFragmentInjector.injectPresenter(instance, apiProvider);
    instance.presenter = presenterProvider.get();
  }
}
