/*
 * Fills a ChangeAddressFragment's injected fields from two providers. The repository goes to the
 * inherited AuthFragment members first, and then a presenter is taken for the fragment's own
 * field.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeAddressFragment_MembersInjector implements MembersInjector<ChangeAddressFragment> {
  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  private final Provider<ChangeAddressPresenter> presenterProvider;

  public ChangeAddressFragment_MembersInjector(Provider<PassengerRepositoryImpl> repositoryProvider, Provider<ChangeAddressPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeAddressFragment> create(Provider<PassengerRepositoryImpl> repositoryProvider, Provider<ChangeAddressPresenter> presenterProvider) {
    return new ChangeAddressFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangeAddressFragment instance) {
    // A null target is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    // presenterProvider builds a new presenter on each get, so every injection gives the fragment
    // a fresh instance rather than a shared one.
    instance.presenter = presenterProvider.get();
  }
}
