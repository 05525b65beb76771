/*
 * Creates a new MessagePresenter on every get from the view, MapManager and AccountModel
 * providers, then runs the members injector on it before returning it. Constructor arguments are
 * filled first and injected members second, so the injected base-class fields are not yet set
 * while the constructor runs.
 */
package com.ellaria.gechuan.passenger.module.message;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.location.MapManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<MessageView> viewProvider;

  private final Provider<MapManager> repositoryProvider;

  private final Provider<AccountModel> preferencesProvider;

  public MessagePresenter_Factory(
          MembersInjector<MessagePresenter> membersInjector,
          Provider<MessageView> viewProvider,
          Provider<MapManager> repositoryProvider,
          Provider<AccountModel> preferencesProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * MembersInjectors.injectMembers applies membersInjector to the new instance and returns that
   * same instance.
   */
  @Override
  public MessagePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessagePresenter(
            viewProvider.get(), repositoryProvider.get(), preferencesProvider.get()));
  }

  public static Factory<MessagePresenter> create(
          MembersInjector<MessagePresenter> membersInjector,
          Provider<MessageView> viewProvider,
          Provider<MapManager> repositoryProvider,
          Provider<AccountModel> preferencesProvider) {
    return new MessagePresenter_Factory(
        membersInjector, viewProvider, repositoryProvider, preferencesProvider);
  }
}
