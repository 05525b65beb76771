/*
 * A Dagger members injector for EvaluatingDialog. It holds providers for a PreferenceHelper and a
 * NoticeRepository. injectMembers takes one instance from each provider and stores it in the
 * dialog's dialogUtils and adRepository fields. create is a static factory for the same injector.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EvaluatingDialogMembersInjector implements MembersInjector<EvaluatingDialog> {
  private final Provider<PreferenceHelper> utilsProvider;

  private final Provider<NoticeRepository> repositoryProvider;

  public EvaluatingDialogMembersInjector(
      Provider<PreferenceHelper> utilsProvider, Provider<NoticeRepository> repositoryProvider) {
    this.utilsProvider = utilsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EvaluatingDialog> create(
      Provider<PreferenceHelper> utilsProvider, Provider<NoticeRepository> repositoryProvider) {
    return new EvaluatingDialogMembersInjector(utilsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(EvaluatingDialog instance) {
    // Fails fast on a null target before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances are shared depends on the
    // providers' scope.
    instance.dialogUtils = utilsProvider.get();
    instance.adRepository = repositoryProvider.get();
  }
}
