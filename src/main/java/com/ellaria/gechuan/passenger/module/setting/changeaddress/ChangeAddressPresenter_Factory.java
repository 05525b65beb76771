package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;

/**
 * Builds a ChangeAddressPresenter from its three constructor dependencies, then passes it with
 * membersInjector to h.b.c.a.
 */
public final class ChangeAddressPresenter_Factory implements b<ChangeAddressPresenter> {
  private final a<ChangeAddressPresenter> membersInjector;

  private final i.a.a<ChangeAddressView> viewProvider;

  private final i.a.a<AddressRepository> dataManagerProvider;

  private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

  public ChangeAddressPresenter_Factory(
      a<ChangeAddressPresenter> membersInjector,
      i.a.a<ChangeAddressView> viewProvider,
      i.a.a<AddressRepository> dataManagerProvider,
      i.a.a<PassengerRepositoryImpl> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeAddressPresenter get() {
    // Every call constructs a new presenter and pulls fresh values from all three providers.
    // Nothing is cached here.
    return h.b.c.a(membersInjector, new ChangeAddressPresenter(viewProvider.get(), dataManagerProvider.get(), repositoryProvider.get()));
  }

  public static b<ChangeAddressPresenter> create(
      a<ChangeAddressPresenter> membersInjector,
      i.a.a<ChangeAddressView> viewProvider,
      i.a.a<AddressRepository> dataManagerProvider,
      i.a.a<PassengerRepositoryImpl> repositoryProvider) {
    return new ChangeAddressPresenter_Factory(
        membersInjector, viewProvider, dataManagerProvider, repositoryProvider);
  }
}
