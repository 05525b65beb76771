/*
 * Dagger factory for AddressRepository that holds providers for the local source, the remote
 * source and the MapManager. Each get() pulls one instance from each provider at call time and
 * builds a new repository from them. Whether those instances are shared depends on the providers
 * passed in, not on this class. The static create method only wraps the three providers in a new
 * factory.
 */
package com.ellaria.gechuan.passenger.repository.address;

import com.ellaria.gechuan.passenger.repository.address.local.LocalAddressSource;
import com.ellaria.gechuan.passenger.repository.address.remote.RemoteAddressSource;
import com.ellaria.gechuan.passenger.location.MapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory<AddressRepository> {
  private final Provider<LocalAddressSource> localSourceProvider;

  private final Provider<RemoteAddressSource> remoteSourceProvider;

  private final Provider<MapManager> locationRepositoryProvider;

  public AddressRepositoryFactory(
      Provider<LocalAddressSource> localSourceProvider,
      Provider<RemoteAddressSource> remoteSourceProvider,
      Provider<MapManager> locationRepositoryProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AddressRepository get() {
    // Arguments go in constructor order: local source, remote source, then MapManager.
    return new AddressRepository(
        localSourceProvider.get(), remoteSourceProvider.get(), locationRepositoryProvider.get());
  }

  public static Factory<AddressRepository> create(
      Provider<LocalAddressSource> localSourceProvider,
      Provider<RemoteAddressSource> remoteSourceProvider,
      Provider<MapManager> locationRepositoryProvider) {
    return new AddressRepositoryFactory(
        localSourceProvider, remoteSourceProvider, locationRepositoryProvider);
  }
}
