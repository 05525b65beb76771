/*
 * Completes a CarpoolDetailFragment after it has been constructed, using values from two
 * providers. injectMembers first rejects a null fragment. It then hands the fragment and
 * androidInjectorProvider to AuthFragmentInjector.injectPresenter, and last stores a value from
 * presenter10Provider in the fragment's presenter field.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CarpoolDetailFragment's injected members. Base-class members go through
 * AuthFragmentInjector first, then presenter is set.
 */
public final class CarpoolDetailFragment_MembersInjector implements MembersInjector<CarpoolDetailFragment> {
  private final Provider<PassengerRepositoryImpl> androidInjectorProvider;

  private final Provider<CarpoolDetailPresenter> presenter10Provider;

  public CarpoolDetailFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> androidInjectorProvider,
      Provider<CarpoolDetailPresenter> presenter10Provider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenter10Provider = presenter10Provider;
  }

  public static MembersInjector<CarpoolDetailFragment> create(
      Provider<PassengerRepositoryImpl> androidInjectorProvider,
      Provider<CarpoolDetailPresenter> presenter10Provider) {
    return new CarpoolDetailFragment_MembersInjector(androidInjectorProvider, presenter10Provider);
  }

  @Override
  public void injectMembers(CarpoolDetailFragment instance) {
    // Fails before any provider is touched, so a null fragment leaves both providers unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, androidInjectorProvider);
    // get() runs once per injection, so the provider decides whether fragments share a presenter;
    // CarpoolDetailPresenter_Factory builds a new one on every call.
    instance.presenter = presenter10Provider.get();
  }
}
