package com.ellaria.gechuan.passenger.module.message;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.location.MapManager;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Each get() resolves all three constructor dependencies again and builds a new presenter. It then
 * hands that presenter to the members injector.
 */
public final class MessagePresenter_Factory implements b<MessagePresenter> {
  private final a<MessagePresenter> membersInjector;

  private final i.a.a<MessageView> viewProvider;

  private final i.a.a<MapManager> repositoryProvider;

  private final i.a.a<AccountModel> preferencesProvider;

  public MessagePresenter_Factory(
          a<MessagePresenter> membersInjector,
          i.a.a<MessageView> viewProvider,
          i.a.a<MapManager> repositoryProvider,
          i.a.a<AccountModel> preferencesProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MessagePresenter get() {
    // The constructor needs the view, the MapManager and the AccountModel. Fields from
    // BasePresenter are filled by the members injector afterwards.
    return c.a(
        membersInjector,
        new MessagePresenter(
            viewProvider.get(), repositoryProvider.get(), preferencesProvider.get()));
  }

  public static b<MessagePresenter> create(
          a<MessagePresenter> membersInjector,
          i.a.a<MessageView> viewProvider,
          i.a.a<MapManager> repositoryProvider,
          i.a.a<AccountModel> preferencesProvider) {
    return new MessagePresenter_Factory(
        membersInjector, viewProvider, repositoryProvider, preferencesProvider);
  }
}
