package com.ellaria.gechuan.passenger.repository.address;

import com.ellaria.gechuan.passenger.repository.address.local.LocalAddressSource;
import com.ellaria.gechuan.passenger.repository.address.remote.RemoteAddressSource;
import com.ellaria.gechuan.passenger.location.MapManager;

import h.b.b;

import i.a.a;

/**
 * Builds an AddressRepository from three providers.
 */
public final class AddressRepositoryFactory implements b<AddressRepository> {
  private final a<LocalAddressSource> localSourceProvider;

  private final a<RemoteAddressSource> remoteSourceProvider;

  private final a<MapManager> locationRepositoryProvider;

  public AddressRepositoryFactory(
      a<LocalAddressSource> localSourceProvider,
      a<RemoteAddressSource> remoteSourceProvider,
      a<MapManager> locationRepositoryProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AddressRepository get() {
    // Every get() call constructs a new repository. Whether its sources are shared depends on what
    // the providers hand back.
    return new AddressRepository(
        localSourceProvider.get(), remoteSourceProvider.get(), locationRepositoryProvider.get());
  }

  public static b<AddressRepository> create(
      a<LocalAddressSource> localSourceProvider,
      a<RemoteAddressSource> remoteSourceProvider,
      a<MapManager> locationRepositoryProvider) {
    return new AddressRepositoryFactory(
        localSourceProvider, remoteSourceProvider, locationRepositoryProvider);
  }
}
