package com.ellaria.gechuan.passenger.module.message;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.b.b;

import i.a.a;

/**
 * Wires MessageFragment and MessagePresenter to providers from the AppComponent and the
 * MessagePresenterModule.
 */
public final class DaggerMessageComponent implements MessageComponent {
  private a<PassengerRepositoryImpl> apiProvider;

  private a<MessagePresenter> presenterProvider;

  private a<MessageView> viewProvider;

  private a<HomePresenter> repositoryProvider;

  private a<MapManager> storageProvider;

  private a<AccountModel> preferenceProvider;

  private h.a<MessagePresenter> presenterMembersInjector;

  private h.a<MessageFragment> fragmentMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters. Each factory and injector keeps the providers it is given in final fields,
   * so every provider must be assigned before the objects that take it are created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These anonymous providers query the AppComponent on every get() call instead of caching the
    // result.
    this.apiProvider = new b<PassengerRepositoryImpl>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepositoryImpl get() {
        return h.b.d.b(
            appComponent.getLoginRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.repositoryProvider = new b<HomePresenter>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public HomePresenter get() {
        return h.b.d.b(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterMembersInjector =
        MessagePresenter_MembersInjector.create(repositoryProvider, apiProvider);

    this.viewProvider =
        MessagePresenterModule_ProvideViewFactory.create(builder.messageModule);

    this.storageProvider = new b<MapManager>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public MapManager get() {
        return h.b.d.b(
            appComponent.getTripRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.preferenceProvider = new b<AccountModel>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public AccountModel get() {
        return h.b.d.b(
            appComponent.getCarRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This is not cached. Every get() builds a new MessagePresenter, so each inject gets its own
    // presenter.
    this.presenterProvider =
        MessagePresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            storageProvider,
            preferenceProvider);

    this.fragmentMembersInjector =
        MessageFragment_MembersInjector.create(apiProvider, presenterProvider);
  }

  @Override
  public void inject(MessageFragment fragment) {
    fragmentMembersInjector.a(fragment);
  }

  public static final class Builder {
    private MessagePresenterModule messageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are mandatory. A missing one fails here with its class name, not later during
     * injection.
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

    public Builder messageModule(MessagePresenterModule messageModule) {
      this.messageModule = h.b.d.a(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = h.b.d.a(appComponent);
      return this;
    }
  }
}
