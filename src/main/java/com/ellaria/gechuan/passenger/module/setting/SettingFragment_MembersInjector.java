package com.ellaria.gechuan.passenger.module.setting;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class SettingFragment_MembersInjector implements a<SettingFragment> {
  private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

  private final i.a.a<SettingPresenter> presenterProvider;

  public SettingFragment_MembersInjector(
      i.a.a<PassengerRepositoryImpl> repositoryProvider, i.a.a<SettingPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<SettingFragment> create(
      i.a.a<PassengerRepositoryImpl> repositoryProvider,
      i.a.a<SettingPresenter> presenterProvider) {
    return new SettingFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void a(SettingFragment instance) {
    // Rejects a null target before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // AuthFragment fields are filled before the presenter field.
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    // presenterProvider builds a new SettingPresenter on every call, so each injection gets its
    // own instance.
    instance.presenter = presenterProvider.get();
  }
}
