package com.ellaria.gechuan.passenger.config.store;

import h.b.b;

public final class ConfigCacheFactory implements b<ConfigCache> {
  private final h.a<ConfigCache> membersInjector;

  public ConfigCacheFactory(h.a<ConfigCache> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ConfigCache get() {
    // Builds a new ConfigCache on every call, so configEntity and limitEntity are not shared
    // between returned instances.
    ConfigCache instance = new ConfigCache();
    h.b.c.a(membersInjector, instance);
    return instance;
  }

  public static b<ConfigCache> create(h.a<ConfigCache> membersInjector) {
    return new ConfigCacheFactory(membersInjector);
  }
}
