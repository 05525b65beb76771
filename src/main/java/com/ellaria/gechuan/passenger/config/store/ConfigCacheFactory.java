/*
 * Supplies ConfigCache instances by constructing one with its no-argument constructor and then
 * running the members injector on it, so preferences is set before the instance is returned; every
 * get() yields a new instance.
 */
package com.ellaria.gechuan.passenger.config.store;

import dagger.internal.Factory;

public final class ConfigCacheFactory implements Factory<ConfigCache> {
  private final dagger.MembersInjector<ConfigCache> membersInjector;

  public ConfigCacheFactory(dagger.MembersInjector<ConfigCache> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ConfigCache get() {
    ConfigCache instance = new ConfigCache();
    dagger.internal.MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<ConfigCache> create(dagger.MembersInjector<ConfigCache> membersInjector) {
    return new ConfigCacheFactory(membersInjector);
  }
}
