package com.ellaria.gechuan.passenger.config.store;

import com.ellaria.gechuan.utils.PreferenceHelper;

public final class ConfigCacheMembersInjector implements h.a<ConfigCache> {
  private final i.a.a<PreferenceHelper> preferencesProvider;

  public ConfigCacheMembersInjector(i.a.a<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static h.a<ConfigCache> create(i.a.a<PreferenceHelper> preferencesProvider) {
    return new ConfigCacheMembersInjector(preferencesProvider);
  }

  /**
   * Throws NullPointerException on a null instance. preferencesProvider.get() runs on each
   * injection, so each instance gets whatever the provider supplies at that moment.
   */
  @Override
  public void a(ConfigCache instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
