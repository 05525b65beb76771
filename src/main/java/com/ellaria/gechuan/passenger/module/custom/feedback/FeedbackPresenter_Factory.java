/*
 * Creates a FeedbackPresenter on each get(). The view and FlightModel go to the constructor, then
 * the members injector fills the inherited fields before the presenter is returned.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import com.ellaria.gechuan.passenger.flight.FlightModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> presenterInjector;

  private final Provider<FeedbackView> viewProvider;

  private final Provider<FlightModel> networkProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> presenterInjector,
      Provider<FeedbackView> viewProvider,
      Provider<FlightModel> networkProvider) {
    this.presenterInjector = presenterInjector;
    this.viewProvider = viewProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Constructor arguments are read first, view then FlightModel. A null from getView() or
    // getCouponRepository() therefore fails before any members are injected.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new FeedbackPresenter(viewProvider.get(), networkProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> presenterInjector,
      Provider<FeedbackView> viewProvider,
      Provider<FlightModel> networkProvider) {
    return new FeedbackPresenter_Factory(presenterInjector, viewProvider, networkProvider);
  }
}
