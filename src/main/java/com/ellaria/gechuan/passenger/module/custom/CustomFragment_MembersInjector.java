package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Each call to a() takes a fresh presenter from presenterProvider.
 */
public final class CustomFragment_MembersInjector implements a<CustomFragment> {
  private final i.a.a<PassengerRepositoryImpl> dataManagerProvider;

  private final i.a.a<CustomPresenter> presenterProvider;

  public CustomFragment_MembersInjector(
      i.a.a<PassengerRepositoryImpl> dataManagerProvider,
      i.a.a<CustomPresenter> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<CustomFragment> create(
      i.a.a<PassengerRepositoryImpl> dataManagerProvider,
      i.a.a<CustomPresenter> presenterProvider) {
    return new CustomFragment_MembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void a(CustomFragment instance) {
    // A null fragment is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment members are set first, then presenter8.
    AuthFragmentInjector.injectPresenter(instance, dataManagerProvider);
    instance.presenter8 = presenterProvider.get();
  }
}
