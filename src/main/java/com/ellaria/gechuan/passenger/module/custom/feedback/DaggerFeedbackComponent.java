/*
 * Builds the object graph for the feedback screen. The Builder takes a FeedbackModule and an
 * AppComponent. initialize wires providers that read repositories from the AppComponent and the
 * view from the module, feeds them to a FeedbackPresenter factory, and passes that factory to the
 * fragment's members injector. Nothing is created until injectFragment runs; then the fragment
 * injector asks each provider for a value. Because no provider caches, each injection builds a new
 * FeedbackPresenter and calls the AppComponent getters again. The assignments in initialize must
 * keep their order, since later providers take earlier ones as arguments.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  /**
   * Supplies PassengerRepositoryImpl from AppComponent.getLoginRepository(); both the presenter
   * injector and the fragment injector use it.
   */
  private Provider<PassengerRepositoryImpl> injectFragment;

  private MembersInjector<FeedbackPresenter> presenterInjector;

  /**
   * Supplies HomePresenter from AppComponent.getOrderRepository().
   */
  private Provider<HomePresenter> repositoryProvider;

  private Provider<FeedbackView> viewProvider;

  /**
   * Supplies FlightModel from AppComponent.getCouponRepository().
   */
  private Provider<FlightModel> networkProvider;

  private Provider<FeedbackPresenter> presenterProvider;

  private MembersInjector<FeedbackFragment> fragmentInjector;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These two providers must be assigned before the injectors below, which copy the field values
    // when created; assigning them later would hand those injectors null.
    this.injectFragment = PassengerRepositoryImpl(builder);

    this.repositoryProvider = getHomePresenterProvider(builder);

    this.presenterInjector =
        FeedbackPresenterMembersInjector.create(
            repositoryProvider,
            injectFragment);

    this.viewProvider = FeedbackModule_ProvideViewFactory.create(builder.feedbackModule);

    // builder.appComponent is copied once, when this factory is made; each get() calls
    // getCouponRepository() again and throws NullPointerException if it returns null.
    this.networkProvider =
        new Factory<FlightModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FlightModel get() {
            return Preconditions.checkNotNull(
                appComponent.getCouponRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every get() builds a new FeedbackPresenter from the view and FlightModel, then runs
    // presenterInjector on it.
    this.presenterProvider =
        FeedbackPresenter_Factory.create(presenterInjector, viewProvider, networkProvider);

    this.fragmentInjector =
        FeedbackFragmentMembersInjector.create(injectFragment, presenterProvider);
  }

  /**
   * The component is copied in an instance initializer; a null from getLoginRepository() fails on
   * get(), not here.
   */
  private Provider<PassengerRepositoryImpl> PassengerRepositoryImpl(final Builder builder) {
    return new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepositoryImpl get() {
        return Preconditions.checkNotNull(
            appComponent.getLoginRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
  }

  /**
   * Throws NullPointerException for a null fragment; otherwise sets its inherited repository and
   * then its presenter field.
   */
  @Override
  public void injectFragment(FeedbackFragment fragment) {
    this.fragmentInjector.injectMembers(fragment);
  }

  private Provider<HomePresenter> getHomePresenterProvider(final Builder builder) {
    return new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomePresenter get() {
        // A null from appComponent.getOrderRepository() throws NullPointerException when this provider is
        // read.
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required, and the module is checked first. A builder missing both throws
     * IllegalStateException naming FeedbackModule.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    /**
     * A null argument throws at once, so a null never reaches build; calling this twice keeps the
     * last value.
     */
    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
