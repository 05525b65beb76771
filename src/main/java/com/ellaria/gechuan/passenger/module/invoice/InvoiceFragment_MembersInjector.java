/*
 * Fills an InvoiceFragment's injectable members from two providers. It first sets the inherited
 * member through AuthFragmentInjector with the PassengerRepositoryImpl provider, then the
 * presenter field. Providers are only stored at construction and are read on each injectMembers
 * call.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceFragment_MembersInjector implements MembersInjector<InvoiceFragment> {
  private final Provider<PassengerRepositoryImpl> repositoryProvider;

  private final Provider<InvoicePresenter> presenterProvider;

  public InvoiceFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> repositoryProvider,
      Provider<InvoicePresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceFragment> create(
      Provider<PassengerRepositoryImpl> repositoryProvider,
      Provider<InvoicePresenter> presenterProvider) {
    return new InvoiceFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    // A null fragment is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, repositoryProvider);
    // presenter is package-private, which is why this class must sit in the same package as the
    // fragment.
    instance.presenter = presenterProvider.get();
  }
}
