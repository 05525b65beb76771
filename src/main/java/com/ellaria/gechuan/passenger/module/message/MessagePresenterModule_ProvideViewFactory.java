/*
 * Supplies the module's MessageView on each get and throws NullPointerException through
 * checkNotNull if the module holds null. create is the static entry point the component uses to
 * build it.
 */
package com.ellaria.gechuan.passenger.module.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePresenterModule_ProvideViewFactory
    implements Factory<MessageView> {
  private final MessagePresenterModule module;

  public MessagePresenterModule_ProvideViewFactory(MessagePresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageView get() {
    return Preconditions.checkNotNull(
        module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageView> create(MessagePresenterModule module) {
    return new MessagePresenterModule_ProvideViewFactory(module);
  }
}
