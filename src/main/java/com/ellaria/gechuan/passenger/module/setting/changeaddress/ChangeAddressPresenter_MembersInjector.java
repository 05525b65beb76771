/*
 * Fills the presenter's non-constructor members after ChangeAddressPresenter_Factory builds it. It
 * hands a HomePresenter provider and a PassengerRepositoryImpl provider to BasePresenterInjector.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeAddressPresenter_MembersInjector implements MembersInjector<ChangeAddressPresenter> {
  /**
   * The component fills this from AppComponent.getOrderRepository, and it is passed to
   * injectRemotePresenter.
   */
  private final Provider<HomePresenter> dataManagerProvider;

  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  public ChangeAddressPresenter_MembersInjector(Provider<HomePresenter> dataManagerProvider, Provider<PassengerRepositoryImpl> repositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChangeAddressPresenter> create(Provider<HomePresenter> dataManagerProvider, Provider<PassengerRepositoryImpl> repositoryProvider) {
    return new ChangeAddressPresenter_MembersInjector(dataManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ChangeAddressPresenter instance) {
    // Rejects a null target before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The remote injection runs before the user injection, and both receive providers rather than
    // resolved values.
    BasePresenterInjector.injectRemotePresenter(instance, dataManagerProvider);
    BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
  }
}
