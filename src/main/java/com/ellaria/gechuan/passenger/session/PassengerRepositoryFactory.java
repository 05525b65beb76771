package com.ellaria.gechuan.passenger.session;

import android.content.Context;

import com.ellaria.gechuan.passenger.repository.session.local.LocalDataSource;
import com.ellaria.gechuan.passenger.repository.session.remote.RemoteDataSource;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.b.b;

import i.a.a;

/**
 * Builds a new repository on each get(). The Context is still read from its provider, though the
 * repository constructor does not keep it.
 */
public final class PassengerRepositoryFactory implements b<PassengerRepositoryImpl> {
  private final a<LocalDataSource> localProvider;

  private final a<RemoteDataSource> remoteProvider;

  private final a<Context> contextProvider;

  private final a<PreferenceHelper> storageProvider;

  public PassengerRepositoryFactory(a<LocalDataSource> localProvider,
      a<RemoteDataSource> remoteProvider,
      a<Context> contextProvider,
      a<PreferenceHelper> storageProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  public static b<PassengerRepositoryImpl> create(a<LocalDataSource> localProvider,
      a<RemoteDataSource> remoteProvider,
      a<Context> contextProvider,
      a<PreferenceHelper> storageProvider) {
    return new PassengerRepositoryFactory(localProvider, remoteProvider, contextProvider, storageProvider);
  }

  @Override
  public PassengerRepositoryImpl get() {
    // The argument order must match the constructor: local, remote, context, storage.
    return new PassengerRepositoryImpl(localProvider.get(), remoteProvider.get(), contextProvider.get(), storageProvider.get());
  }
}
