package com.ellaria.gechuan.passenger.module.message;

import h.b.b;

/**
 * Returns the same view instance from the module on every get(). It does not create a new one.
 */
public final class MessagePresenterModule_ProvideViewFactory
    implements b<MessageView> {
  private final MessagePresenterModule module;

  public MessagePresenterModule_ProvideViewFactory(MessagePresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageView get() {
    return h.b.d.b(
        module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b<MessageView> create(MessagePresenterModule module) {
    return new MessagePresenterModule_ProvideViewFactory(module);
  }
}
