/*
 * Supplies the FeedbackView held by a FeedbackModule, returning that same stored instance on every
 * get().
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideViewFactory implements Factory<FeedbackView> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideViewFactory(FeedbackModule module) {
    this.module = module;
  }

  public static Factory<FeedbackView> create(FeedbackModule module) {
    return new FeedbackModule_ProvideViewFactory(module);
  }

  @Override
  public FeedbackView get() {
    // A module built with a null view fails here with NullPointerException, when the presenter is
    // created, not when the module is built.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
