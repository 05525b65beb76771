/*
 * Builds, with Dagger's Factory and MembersInjector types, the object graph a MenuFragment needs
 * and injects it. The Builder collects a MenuModule and an AppComponent, and build() checks both
 * before handing itself to the constructor, which runs initialize once to wire the providers.
 * Seven providers each read one AppComponent getter on every get(), and one reads the view from
 * the MenuModule. These feed the presenter provider, which in turn feeds the fragment injector.
 * Callers only use inject(), so a component must be built before any fragment is injected.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class DaggerMenuFragmentComponent implements MenuFragmentComponent {
  private Provider<PassengerRepositoryImpl> dataSourceProvider;

  private Provider<HomePresenter> repositoryProvider;

  private Provider<PreferenceHelper> utilProvider;

  private MembersInjector<MenuPresenter> menuPresenterProvider;

  private Provider<MenuView> menuViewProvider;

  private Provider<FlightModel> userRepositoryProvider;

  private Provider<NoticeRepository> paymentRepositoryProvider;

  private Provider<AccountModel> orderRepositoryProvider;

  private Provider<MapManager> inviteRepositoryProvider;

  private Provider<MenuPresenter> presenterProvider;

  private MembersInjector<MenuFragment> fragmentInjectorProvider;

  private DaggerMenuFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous Factory captures builder.commonComponent once and asks it again on every
    // get(), with no caching here. A null from the getter throws NullPointerException through
    // Preconditions instead of reaching a consumer. The getter names differ from the field names;
    // this one calls getLoginRepository.
    this.dataSourceProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public PassengerRepositoryImpl get() {
        PassengerRepositoryImpl repository = appComponent.getLoginRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    this.repositoryProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public HomePresenter get() {
        HomePresenter repository = appComponent.getOrderRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    this.utilProvider = new Factory<PreferenceHelper>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public PreferenceHelper get() {
        PreferenceHelper utils = appComponent.getUtils();
        Preconditions.checkNotNull(utils, "Cannot return null from a non-@Nullable component method");
        return utils;
      }
    };
    // Order matters: each create call receives the current field values, so every provider it uses
    // must already be assigned. Moving this line above the three factories would pass nulls.
    this.menuPresenterProvider = MenuPresenterMembersInjector.create(repositoryProvider, dataSourceProvider, utilProvider);
    // The MenuView comes from the module, which MenuFragment.onAttach builds around the fragment
    // itself.
    this.menuViewProvider = MenuModule_ProvideViewFactory.create(builder.menuModule);
    this.userRepositoryProvider = new Factory<FlightModel>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public FlightModel get() {
        FlightModel repository = appComponent.getCouponRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    this.paymentRepositoryProvider = new Factory<NoticeRepository>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public NoticeRepository get() {
        NoticeRepository repository = appComponent.getRecordingRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    this.orderRepositoryProvider = new Factory<AccountModel>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public AccountModel get() {
        AccountModel repository = appComponent.getCarRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    this.inviteRepositoryProvider = new Factory<MapManager>() {
      private final AppComponent appComponent = builder.commonComponent;

      @Override
      public MapManager get() {
        MapManager repository = appComponent.getTripRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    // Combines the member injector, the view and six AppComponent-backed providers into the
    // presenter provider. The fragment injector below needs it, so it is built last but one.
    this.presenterProvider = MenuPresenterFactory.create(menuPresenterProvider, menuViewProvider, dataSourceProvider, repositoryProvider, userRepositoryProvider, paymentRepositoryProvider, orderRepositoryProvider, inviteRepositoryProvider);
    this.fragmentInjectorProvider = MenuFragment_MembersInjector.create(dataSourceProvider, presenterProvider);
  }

  /**
   * Fills the fragment's injected fields through the stored MembersInjector. MenuFragment.onAttach
   * calls this before the fragment creates its view.
   */
  @Override
  public void inject(MenuFragment fragment) {
    fragmentInjectorProvider.injectMembers(fragment);
  }

  public static final class Builder {
    private MenuModule menuModule;

    private AppComponent commonComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type when either dependency was never set.
     * The setters already reject null, so only an unset field reaches these throws.
     */
    public MenuFragmentComponent build() {
      if (menuModule == null) {
        throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuFragmentComponent(this);
    }

    /**
     * Setters return this for chaining. A null argument throws NullPointerException at once
     * instead of at build().
     */
    public Builder menuModule(MenuModule menuModule) {
      Preconditions.checkNotNull(menuModule);
      this.menuModule = menuModule;
      return this;
    }

    public Builder commonComponent(AppComponent commonComponent) {
      Preconditions.checkNotNull(commonComponent);
      this.commonComponent = commonComponent;
      return this;
    }
  }
}
