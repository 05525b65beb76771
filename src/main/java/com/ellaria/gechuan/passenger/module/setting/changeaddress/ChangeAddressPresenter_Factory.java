/*
 * Supplies presenters for the change-address component. It reads its three providers only inside
 * get, so each call builds a separate presenter from whatever those providers return at that
 * moment. Member injection runs after construction, so the injected fields are filled on a
 * complete object.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ChangeAddressPresenter from its three constructor dependencies, then passes it with
 * membersInjector to MembersInjectors.injectMembers.
 */
public final class ChangeAddressPresenter_Factory implements Factory<ChangeAddressPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<ChangeAddressPresenter> membersInjector;

  private final Provider<ChangeAddressView> viewProvider;

  private final Provider<AddressRepository> dataManagerProvider;

  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  public ChangeAddressPresenter_Factory(
      MembersInjector<ChangeAddressPresenter> membersInjector,
      Provider<ChangeAddressView> viewProvider,
      Provider<AddressRepository> dataManagerProvider,
      Provider<PassengerRepositoryImpl> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeAddressPresenter get() {
    // The argument order must match the constructor: the view, then the address repository, then
    // the session repository passed as addressRepository.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ChangeAddressPresenter(viewProvider.get(), dataManagerProvider.get(), repositoryProvider.get()));
  }

  /**
   * create only stores the providers, and nothing is resolved until get is called.
   */
  public static Factory<ChangeAddressPresenter> create(
      MembersInjector<ChangeAddressPresenter> membersInjector,
      Provider<ChangeAddressView> viewProvider,
      Provider<AddressRepository> dataManagerProvider,
      Provider<PassengerRepositoryImpl> repositoryProvider) {
    return new ChangeAddressPresenter_Factory(
        membersInjector, viewProvider, dataManagerProvider, repositoryProvider);
  }
}
