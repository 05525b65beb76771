package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

/**
 * Sets fragment fields after construction; providers are held, so each call pulls fresh values.
 */
public final class RechargeFragment_MembersInjector implements h.a<RechargeFragment> {
  private final i.a.a<PassengerRepositoryImpl> apiProvider;

  private final i.a.a<RechargePresenter> presenterProvider;

  public RechargeFragment_MembersInjector(
      i.a.a<PassengerRepositoryImpl> apiProvider,
      i.a.a<RechargePresenter> presenterProvider) {
    this.apiProvider = apiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static h.a<RechargeFragment> create(
      i.a.a<PassengerRepositoryImpl> apiProvider, i.a.a<RechargePresenter> presenterProvider) {
    return new RechargeFragment_MembersInjector(apiProvider, presenterProvider);
  }

  /**
   * A null instance throws. Auth members go in first, then a fresh presenter from the provider
   * replaces any earlier one.
   */
  @Override
  public void a(RechargeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, apiProvider);
    instance.presenter = presenterProvider.get();
  }
}
