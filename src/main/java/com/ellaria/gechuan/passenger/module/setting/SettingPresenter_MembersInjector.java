package com.ellaria.gechuan.passenger.module.setting;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills further SettingPresenter fields through BasePresenterInjector, using the user store and
 * account repository providers.
 */
public final class SettingPresenter_MembersInjector implements a<SettingPresenter> {
  private final i.a.a<HomePresenter> userStore;

  private final i.a.a<PassengerRepositoryImpl> accountRepository;

  public SettingPresenter_MembersInjector(i.a.a<HomePresenter> userStore, i.a.a<PassengerRepositoryImpl> accountRepository) {
    this.userStore = userStore;
    this.accountRepository = accountRepository;
  }

  public static a<SettingPresenter> create(i.a.a<HomePresenter> userStore, i.a.a<PassengerRepositoryImpl> accountRepository) {
    return new SettingPresenter_MembersInjector(userStore, accountRepository);
  }

  @Override
  public void a(SettingPresenter instance) {
    // Rejects a null instance before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two injections always run in this fixed order.
    BasePresenterInjector.injectRemotePresenter(instance, userStore);
    BasePresenterInjector.injectUserPresenter(instance, accountRepository);
  }
}
