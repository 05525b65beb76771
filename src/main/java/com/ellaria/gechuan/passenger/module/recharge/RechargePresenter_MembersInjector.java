package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

/**
 * Sets presenter fields after construction; providers are held, so each call pulls fresh values.
 */
public final class RechargePresenter_MembersInjector implements h.a<RechargePresenter> {
  private final i.a.a<HomePresenter> dataSourceProvider;

  private final i.a.a<PassengerRepositoryImpl> apiProvider;

  private final i.a.a<PreferenceHelper> cacheProvider;

  public RechargePresenter_MembersInjector(
      i.a.a<HomePresenter> dataSourceProvider,
      i.a.a<PassengerRepositoryImpl> apiProvider,
      i.a.a<PreferenceHelper> cacheProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  public static h.a<RechargePresenter> create(
      i.a.a<HomePresenter> dataSourceProvider,
      i.a.a<PassengerRepositoryImpl> apiProvider,
      i.a.a<PreferenceHelper> cacheProvider) {
    return new RechargePresenter_MembersInjector(dataSourceProvider, apiProvider, cacheProvider);
  }

  /**
   * A null instance throws. Base presenter fields go in first, then cache takes the
   * PreferenceHelper that getPayBean reads.
   */
  @Override
  public void a(RechargePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, dataSourceProvider);
    BasePresenterInjector.injectUserPresenter(instance, apiProvider);
    instance.cache = cacheProvider.get();
  }
}
