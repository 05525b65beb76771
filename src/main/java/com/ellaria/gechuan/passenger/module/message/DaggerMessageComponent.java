/*
 * Builds the objects the message screen needs. The Builder requires a MessagePresenterModule and
 * an AppComponent, and initialize connects the providers so that inject can fill a
 * MessageFragment. Four anonymous factories ask the AppComponent for PassengerRepositoryImpl,
 * HomePresenter, MapManager and AccountModel on every get, and throw NullPointerException through
 * checkNotNull if it returns null. The MessageView comes from the module. These providers feed
 * MessagePresenter_Factory, and the presenter it makes is set on the fragment along with the
 * PassengerRepositoryImpl provider.
 */
package com.ellaria.gechuan.passenger.module.message;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class DaggerMessageComponent implements MessageComponent {
  private Provider<PassengerRepositoryImpl> apiProvider;

  private Provider<MessagePresenter> presenterProvider;

  private Provider<MessageView> viewProvider;

  private Provider<HomePresenter> repositoryProvider;

  private Provider<MapManager> storageProvider;

  private Provider<AccountModel> preferenceProvider;

  private MembersInjector<MessagePresenter> presenterMembersInjector;

  private MembersInjector<MessageFragment> fragmentMembersInjector;

  /**
   * Private, so only build() reaches it, and build() runs only after both inputs are checked.
   */
  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the provider fields as they are at that
   * moment. The AppComponent factories and presenterMembersInjector must exist before
   * presenterProvider is built, and presenterProvider must exist before fragmentMembersInjector; a
   * field assigned later would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each factory copies builder.appComponent in its instance initializer, so it keeps the
    // component without holding on to the Builder.
    this.apiProvider = new Factory<PassengerRepositoryImpl>() {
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

    this.repositoryProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public HomePresenter get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterMembersInjector =
        MessagePresenter_MembersInjector.create(repositoryProvider, apiProvider);

    this.viewProvider =
        MessagePresenterModule_ProvideViewFactory.create(builder.messageModule);

    this.storageProvider = new Factory<MapManager>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public MapManager get() {
        return Preconditions.checkNotNull(
            appComponent.getTripRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.preferenceProvider = new Factory<AccountModel>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public AccountModel get() {
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterProvider =
        MessagePresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            storageProvider,
            preferenceProvider);

    this.fragmentMembersInjector =
        MessageFragment_MembersInjector.create(apiProvider, presenterProvider);
  }

  /**
   * Runs the fragment members injector, which sets the fragment's base-class dependency and its
   * presenter. MessagePresenter_Factory builds a new presenter on each call.
   */
  @Override
  public void inject(MessageFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessagePresenterModule messageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required; a missing one fails here with IllegalStateException naming its
     * class, instead of failing later inside a provider.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessagePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /**
     * Rejects null immediately through checkNotNull and returns the builder so calls can be
     * chained.
     */
    public Builder messageModule(MessagePresenterModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
