/*
 * Fills the inherited BasePresenter fields of a SettingPresenter through BasePresenterInjector:
 * one from the userStore provider and one from the account repository provider.
 */
package com.ellaria.gechuan.passenger.module.setting;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  /**
   * Passed to injectRemotePresenter.
   */
  private final Provider<HomePresenter> userStore;

  /**
   * Passed to injectUserPresenter.
   */
  private final Provider<PassengerRepositoryImpl> accountRepository;

  public SettingPresenter_MembersInjector(Provider<HomePresenter> userStore, Provider<PassengerRepositoryImpl> accountRepository) {
    this.userStore = userStore;
    this.accountRepository = accountRepository;
  }

  public static MembersInjector<SettingPresenter> create(Provider<HomePresenter> userStore, Provider<PassengerRepositoryImpl> accountRepository) {
    return new SettingPresenter_MembersInjector(userStore, accountRepository);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null presenter fails before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both base fields are filled in this fixed order, right after construction in
    // SettingPresenter_Factory.
    BasePresenterInjector.injectRemotePresenter(instance, userStore);
    BasePresenterInjector.injectUserPresenter(instance, accountRepository);
  }
}
