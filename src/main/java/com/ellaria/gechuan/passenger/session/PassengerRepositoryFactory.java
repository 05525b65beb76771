/*
 * Dagger factory that builds a new PassengerRepositoryImpl on each get() from four providers: the
 * local source, the remote source, the Android Context and PreferenceHelper. Each provider is
 * queried at call time in the order of the constructor's arguments, so any sharing of those
 * dependencies comes from the providers themselves.
 */
package com.ellaria.gechuan.passenger.session;

import android.content.Context;

import com.ellaria.gechuan.passenger.repository.session.local.LocalDataSource;
import com.ellaria.gechuan.passenger.repository.session.remote.RemoteDataSource;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerRepositoryFactory implements Factory<PassengerRepositoryImpl> {
  /**
   * The concrete LocalDataSource and RemoteDataSource types are required here, although the
   * repository stores them only as PassengerDataSource.
   */
  private final Provider<LocalDataSource> localProvider;

  private final Provider<RemoteDataSource> remoteProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceHelper> storageProvider;

  public PassengerRepositoryFactory(Provider<LocalDataSource> localProvider,
      Provider<RemoteDataSource> remoteProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> storageProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  public static Factory<PassengerRepositoryImpl> create(Provider<LocalDataSource> localProvider,
      Provider<RemoteDataSource> remoteProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> storageProvider) {
    return new PassengerRepositoryFactory(localProvider, remoteProvider, contextProvider, storageProvider);
  }

  @Override
  public PassengerRepositoryImpl get() {
    // A fresh repository is returned every time, so this factory keeps no state between calls.
    return new PassengerRepositoryImpl(localProvider.get(), remoteProvider.get(), contextProvider.get(), storageProvider.get());
  }
}
