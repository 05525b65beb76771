/*
 * Fills a SettingFragment in two steps: first the base-class fields through AuthFragmentInjector
 * using the repository provider, then the presenter field from the presenter provider. Each call
 * draws a presenter from that provider.
 */
package com.ellaria.gechuan.passenger.module.setting;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  private final Provider<SettingPresenter> presenterProvider;

  public SettingFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> repositoryProvider, Provider<SettingPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<PassengerRepositoryImpl> repositoryProvider,
      Provider<SettingPresenter> presenterProvider) {
    return new SettingFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A null target fails immediately, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the fragment's own field.
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
