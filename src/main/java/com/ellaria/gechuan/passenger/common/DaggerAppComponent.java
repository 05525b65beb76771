/*
 * Wires the passenger app's object graph with Dagger's runtime classes. The Builder takes an
 * AppModule, and the constructor runs initialize once to create every provider and members
 * injector. Most providers are wrapped in DoubleCheck, so each one builds its object on the first
 * get() and returns that same instance for the component's lifetime. The interface methods either
 * return an object from one of these providers or apply a stored members injector to an activity,
 * service or dialog passed in.
 */
package com.ellaria.gechuan.passenger.common;

import android.content.Context;

import com.ellaria.gechuan.passenger.api.CarpoolApi;
import com.ellaria.gechuan.passenger.api.ConfigApi;
import com.ellaria.gechuan.passenger.api.ExpressApi;
import com.ellaria.gechuan.passenger.api.OrderApi;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.passenger.api.PayApi;
import com.ellaria.gechuan.passenger.api.SpecialCarService;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.account.AccountModelFactory;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.repository.address.AddressRepositoryFactory;
import com.ellaria.gechuan.passenger.repository.address.local.LocalAddressSource;
import com.ellaria.gechuan.passenger.repository.address.local.LocalAddressSourceFactory;
import com.ellaria.gechuan.passenger.repository.address.local.LocalAddressSourceMembersInjector;
import com.ellaria.gechuan.passenger.repository.address.remote.RemoteAddressSource;
import com.ellaria.gechuan.passenger.repository.address.remote.RemoteAddressSourceFactory;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepositoryFactory;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepositoryFactory;
import com.ellaria.gechuan.passenger.config.store.ConfigCache;
import com.ellaria.gechuan.passenger.config.store.ConfigCacheFactory;
import com.ellaria.gechuan.passenger.config.store.ConfigCacheMembersInjector;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisherFactory;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.flight.FlightModelFactory;
import com.ellaria.gechuan.passenger.flight.FlightModelMembersInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenterFactory;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.location.MapManagerFactory;
import com.ellaria.gechuan.passenger.location.MapManagerMembersInjector;
import com.ellaria.gechuan.passenger.network.NetworkMonitor;
import com.ellaria.gechuan.passenger.network.NetworkMonitorFactory;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.notice.NoticeRepositoryFactory;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryFactory;
import com.ellaria.gechuan.passenger.order.repository.local.LocalOrderDataSource;
import com.ellaria.gechuan.passenger.order.repository.local.LocalOrderDataSourceFactory;
import com.ellaria.gechuan.passenger.order.repository.remote.RemoteOrderDataSource;
import com.ellaria.gechuan.passenger.order.repository.remote.RemoteOrderDataSourceFactory;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryFactory;
import com.ellaria.gechuan.passenger.repository.session.local.LocalDataSource;
import com.ellaria.gechuan.passenger.repository.session.local.LocalDataSourceFactory;
import com.ellaria.gechuan.passenger.repository.session.remote.RemoteDataSource;
import com.ellaria.gechuan.passenger.repository.session.remote.RemoteDataSourceFactory;
import com.ellaria.gechuan.passenger.module.exchange.ExchangeActivity;
import com.ellaria.gechuan.passenger.module.exchange.ExchangeActivity_MembersInjector;
import com.ellaria.gechuan.passenger.module.flightno.FlightNoActivity;
import com.ellaria.gechuan.passenger.module.flightno.FlightNoActivity_MembersInjector;
import com.ellaria.gechuan.passenger.module.guide.GuideActivity;
import com.ellaria.gechuan.passenger.module.guide.GuideActivity_MembersInjector;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity_MembersInjector;
import com.ellaria.gechuan.passenger.module.launch.LaunchActivity;
import com.ellaria.gechuan.passenger.module.launch.LaunchActivity_MembersInjector;
import com.ellaria.gechuan.passenger.module.launch.LaunchAdActivity;
import com.ellaria.gechuan.passenger.module.launch.LaunchAdActivity_MembersInjector;
import com.ellaria.gechuan.passenger.module.recording.RecordingActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingActivity_MembersInjector;
import com.ellaria.gechuan.passenger.module.recording.RecordingAuthActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingAuthActivity_MembersInjector;
import com.ellaria.gechuan.passenger.service.socket.SocketService;
import com.ellaria.gechuan.passenger.service.socket.SocketServiceMembersInjector;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatingDialog;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatingDialogMembersInjector;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached Context from the app module. It feeds the preference helper, the remote passenger
   * source, the passenger repository, the map manager, the home presenter and the network monitor.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached PreferenceHelper, passed to every API provider built from the app module and to most
   * sources and injectors.
   */
  private Provider<PreferenceHelper> providePackageUtilsProvider;

  /**
   * PassengerApi built by the account-service module method. It is used by the remote passenger
   * and address sources, the flight model, the remote config source and the notice repository.
   */
  private Provider<PassengerApi> passengerApiProvider;

  /**
   * PassengerService built by the payment-service module method. It is shared by the remote
   * passenger source, the remote order source, the account model and the carpool repository.
   */
  private Provider<PassengerService> passengerServiceProvider;

  /**
   * This provider and the local passenger source are not wrapped in DoubleCheck, so each get()
   * asks its factory again; their only user here is the cached passenger repository provider.
   */
  private Provider<RemoteDataSource> remotePassengerSourceProvider;

  private Provider<LocalDataSource> localPassengerSourceProvider;

  private Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  /**
   * Holds an OrderService made by the trip-service module method. It is used by the remote address
   * and order sources and by the carpool repository.
   */
  private Provider<OrderService> expressApiProvider;

  private Provider<MapManager> mapManagerProvider;

  private MembersInjector<MapManager> mapManagerMembersInjector;

  private Provider<RemoteAddressSource> remoteAddressSourceProvider;

  private Provider<LocalAddressSource> localAddressSourceProvider;

  private MembersInjector<LocalAddressSource> localAddressSourceMembersInjector;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<LocalOrderDataSource> localOrderSourceProvider;

  /**
   * OrderApi from the car-service module method, used only by the remote order source.
   */
  private Provider<OrderApi> carServiceApiProvider;

  /**
   * ExpressApi from the order-service module method, used only by the remote order source.
   */
  private Provider<ExpressApi> orderServiceProvider;

  /**
   * SpecialCarService from the coupon-service module method, used only by the remote order source.
   */
  private Provider<SpecialCarService> couponServiceProvider;

  private Provider<RemoteOrderDataSource> remoteOrderSourceProvider;

  private Provider<OrderRepositoryImpl> orderRepositoryProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<MapBubblePublisher> mapBubblePublisherProvider;

  private MembersInjector<FlightModel> flightModelMembersInjector;

  private Provider<FlightModel> flightModelProvider;

  private Provider<ConfigCache> configCacheProvider;

  private MembersInjector<ConfigCache> configCacheMembersInjector;

  /**
   * PayApi from the request-service module method, read by the remote config source and the notice
   * repository.
   */
  private Provider<PayApi> requestServiceProvider;

  /**
   * ConfigApi from the passenger-service module method, read by the remote config source and the
   * carpool repository.
   */
  private Provider<ConfigApi> passengerServiceProvider2;

  /**
   * Fully qualified because its type shares the simple name ConfigRepository with the imported
   * config.ConfigRepository. This one is the remote source that feeds configRepositoryProvider.
   */
  private Provider<com.ellaria.gechuan.passenger.config.remote.ConfigRepository> configRemoteSourceProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  /**
   * CarpoolApi from the message-service module method, used only by the carpool repository.
   */
  private Provider<CarpoolApi> messageServiceProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<NoticeRepository> noticeRepositoryProvider;

  private MembersInjector<LaunchActivity> launchActivityMembersInjector;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private MembersInjector<LaunchAdActivity> launchAdActivityMembersInjector;

  private MembersInjector<EvaluatingDialog> evaluatingDialogMembersInjector;

  private MembersInjector<ExchangeActivity> exchangeActivityMembersInjector;

  private Provider<AccountModel> accountModelProvider;

  private MembersInjector<FlightNoActivity> flightNoActivityMembersInjector;

  private MembersInjector<RecordingActivity> recordingActivityMembersInjector;

  private MembersInjector<RecordingAuthActivity> recordingAuthActivityMembersInjector;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each create call stores the providers passed to it. A provider must be
   * assigned before it is used as an argument: moving the expressApiProvider assignment below
   * remoteAddressSourceProvider, for example, would hand that factory null.
   */
  private void initialize(final Builder builder) {
    // Reads builder.appModule, which build guarantees is non-null.
    this.contextProvider =
        DoubleCheck.provider(
            ProvideContextFactory.create(builder.appModule));

    this.providePackageUtilsProvider =
        DoubleCheck.provider(
            UtilsFactory_ProvidePackageUtilsFactory.create(builder.appModule, contextProvider));

    this.localPassengerSourceProvider =
        LocalDataSourceFactory.create(providePackageUtilsProvider);

    this.passengerApiProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideAccountServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.passengerServiceProvider =
        DoubleCheck.provider(
            ApiFactory_ProvidePaymentServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.remotePassengerSourceProvider =
        RemoteDataSourceFactory.create(
            contextProvider, passengerApiProvider, passengerServiceProvider);

    this.passengerRepositoryProvider =
        DoubleCheck.provider(
            PassengerRepositoryFactory.create(
                localPassengerSourceProvider,
                remotePassengerSourceProvider,
                contextProvider,
                providePackageUtilsProvider));

    // Created before its factory because the factory takes it as an argument; the same pattern
    // repeats for the map manager, the flight model and the config cache.
    this.localAddressSourceMembersInjector =
        LocalAddressSourceMembersInjector.create(providePackageUtilsProvider);

    this.localAddressSourceProvider =
        DoubleCheck.provider(
            LocalAddressSourceFactory.create(
                localAddressSourceMembersInjector, providePackageUtilsProvider));

    this.expressApiProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideTripServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.remoteAddressSourceProvider =
        DoubleCheck.provider(
            RemoteAddressSourceFactory.create(passengerApiProvider, expressApiProvider));

    this.mapManagerMembersInjector = MapManagerMembersInjector.create(providePackageUtilsProvider);

    this.mapManagerProvider =
        DoubleCheck.provider(
            MapManagerFactory.create(mapManagerMembersInjector, contextProvider));

    this.addressRepositoryProvider =
        DoubleCheck.provider(
            AddressRepositoryFactory.create(
                localAddressSourceProvider, remoteAddressSourceProvider, mapManagerProvider));

    // This factory has no dependencies, so it comes from getInstance rather than create.
    this.localOrderSourceProvider =
        DoubleCheck.provider(LocalOrderDataSourceFactory.getInstance());

    this.carServiceApiProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideCarServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.couponServiceProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideCouponServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.orderServiceProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideOrderServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    // Takes five API providers: the payment, car, coupon, order and trip services.
    this.remoteOrderSourceProvider =
        DoubleCheck.provider(
            RemoteOrderDataSourceFactory.create(
                passengerServiceProvider,
                carServiceApiProvider,
                couponServiceProvider,
                orderServiceProvider,
                expressApiProvider));

    // Depends on passengerRepositoryProvider, so the passenger repository block above must stay
    // before it.
    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepositoryFactory.create(
                localOrderSourceProvider, remoteOrderSourceProvider, passengerRepositoryProvider));

    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(
                contextProvider, addressRepositoryProvider, orderRepositoryProvider));

    this.mapBubblePublisherProvider =
        DoubleCheck.provider(MapBubblePublisherFactory.create());

    this.flightModelMembersInjector =
        FlightModelMembersInjector.create(providePackageUtilsProvider);

    this.flightModelProvider =
        DoubleCheck.provider(
            FlightModelFactory.create(
                flightModelMembersInjector, passengerApiProvider, providePackageUtilsProvider));

    this.accountModelProvider =
        DoubleCheck.provider(
            AccountModelFactory.create(passengerServiceProvider));

    NetworkMonitorFactory.create(contextProvider);

    this.configCacheMembersInjector =
        ConfigCacheMembersInjector.create(providePackageUtilsProvider);

    this.configCacheProvider =
        DoubleCheck.provider(
            ConfigCacheFactory.create(configCacheMembersInjector));

    this.requestServiceProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideRequestServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.passengerServiceProvider2 =
        DoubleCheck.provider(
            ApiFactory_ProvidePassengerServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    // Pairs the account, request and passenger-service APIs into the remote config source, which
    // configRepositoryProvider then combines with the config cache.
    this.configRemoteSourceProvider =
        DoubleCheck.provider(
            com.ellaria.gechuan.passenger.config.remote.ConfigRepositoryFactory.create(
                passengerApiProvider, requestServiceProvider, passengerServiceProvider2));

    this.configRepositoryProvider =
        DoubleCheck.provider(
            ConfigRepositoryFactory.create(
                configCacheProvider, configRemoteSourceProvider));

    this.messageServiceProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideMessageServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.carpoolRepositoryProvider =
        DoubleCheck.provider(
            CarpoolRepositoryFactory.create(
                messageServiceProvider,
                expressApiProvider,
                passengerServiceProvider,
                passengerServiceProvider2));

    this.noticeRepositoryProvider =
        DoubleCheck.provider(
            NoticeRepositoryFactory.create(passengerApiProvider, requestServiceProvider));

    // The members injectors come last, after every provider they read is in place.
    this.launchActivityMembersInjector =
        LaunchActivity_MembersInjector.create(
            providePackageUtilsProvider, homePresenterProvider, flightModelProvider, configRepositoryProvider);

    this.guideActivityMembersInjector = GuideActivity_MembersInjector.create(providePackageUtilsProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            homePresenterProvider,
            orderRepositoryProvider,
            passengerRepositoryProvider,
            addressRepositoryProvider,
            configRepositoryProvider);

    this.socketServiceMembersInjector =
        SocketServiceMembersInjector.create(passengerRepositoryProvider, orderRepositoryProvider);

    this.launchAdActivityMembersInjector =
        LaunchAdActivity_MembersInjector.create(providePackageUtilsProvider, noticeRepositoryProvider);

    this.evaluatingDialogMembersInjector =
        EvaluatingDialogMembersInjector.create(providePackageUtilsProvider, noticeRepositoryProvider);

    this.exchangeActivityMembersInjector =
        ExchangeActivity_MembersInjector.create(accountModelProvider);

    this.flightNoActivityMembersInjector =
        FlightNoActivity_MembersInjector.create(flightModelProvider);

    this.recordingActivityMembersInjector =
        RecordingActivity_MembersInjector.create(configRepositoryProvider);

    this.recordingAuthActivityMembersInjector =
        RecordingAuthActivity_MembersInjector.create(configRepositoryProvider, providePackageUtilsProvider);
  }

  @Override
  public void injectApplication(Application application) {
    // A no-op injector, so the Application passed in receives no fields from this component.
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public PassengerRepositoryImpl getLoginRepository() {
    // Returns the same cached PassengerRepositoryImpl that the order repository, MainActivity and
    // SocketService receive.
    return passengerRepositoryProvider.get();
  }

  @Override
  public PreferenceHelper getUtils() {
    return providePackageUtilsProvider.get();
  }

  @Override
  public MapBubblePublisher getAccountRepository() {
    // Returns the cached MapBubblePublisher; nothing else in the graph depends on it.
    return mapBubblePublisherProvider.get();
  }

  @Override
  public HomePresenter getOrderRepository() {
    // Returns the cached HomePresenter, the same one injected into LaunchActivity and
    // MainActivity.
    return homePresenterProvider.get();
  }

  @Override
  public void injectFlightNoActivity(FlightNoActivity activity) {
    flightNoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectLaunchAdActivity(LaunchAdActivity launchAdActivity) {
    launchAdActivityMembersInjector.injectMembers(launchAdActivity);
  }

  @Override
  public ConfigRepository getRecordRepository() {
    // Returns the cached config.ConfigRepository that the launch, main and recording screens also
    // receive.
    return configRepositoryProvider.get();
  }

  @Override
  public void injectRecordingAuthActivity(RecordingAuthActivity recordingAuthActivity) {
    recordingAuthActivityMembersInjector.injectMembers(recordingAuthActivity);
  }

  @Override
  public MapManager getTripRepository() {
    // Returns the cached MapManager, which the address repository also holds.
    return mapManagerProvider.get();
  }

  @Override
  public void injectEvaluatingDialog(EvaluatingDialog evaluatingDialog) {
    evaluatingDialogMembersInjector.injectMembers(evaluatingDialog);
  }

  @Override
  public void injectLaunchActivity(LaunchActivity launchActivity) {
    launchActivityMembersInjector.injectMembers(launchActivity);
  }

  @Override
  public NetworkMonitor getBaseService() {
    // This component keeps no instance: each call goes through NetworkMonitorFactory.createMonitor
    // with the cached context.
    return NetworkMonitorFactory.createMonitor(contextProvider.get());
  }

  @Override
  public OrderRepositoryImpl getSocketManager() {
    // Returns the cached OrderRepositoryImpl shared with the home presenter, MainActivity and
    // SocketService.
    return orderRepositoryProvider.get();
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // Sets MainActivity's fields from five cached providers (the home presenter and the order,
    // passenger, address and config repositories), so every MainActivity instance gets the same
    // objects.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectGuideActivity(GuideActivity guideActivity) {
    guideActivityMembersInjector.injectMembers(guideActivity);
  }

  @Override
  public void injectRecordingActivity(RecordingActivity recordingActivity) {
    recordingActivityMembersInjector.injectMembers(recordingActivity);
  }

  @Override
  public NoticeRepository getRecordingRepository() {
    // Returns the cached NoticeRepository that LaunchAdActivity and EvaluatingDialog are also
    // injected with.
    return noticeRepositoryProvider.get();
  }

  @Override
  public void injectExchangeActivity(ExchangeActivity exchangeActivity) {
    exchangeActivityMembersInjector.injectMembers(exchangeActivity);
  }

  @Override
  public AccountModel getCarRepository() {
    // Returns the cached AccountModel, which is also injected into ExchangeActivity.
    return accountModelProvider.get();
  }

  @Override
  public FlightModel getCouponRepository() {
    // Returns the cached FlightModel, which is also injected into LaunchActivity and
    // FlightNoActivity.
    return flightModelProvider.get();
  }

  @Override
  public void injectSocketService(SocketService socketService) {
    // SocketService gets the same passenger and order repository instances as MainActivity.
    socketServiceMembersInjector.injectMembers(socketService);
  }

  @Override
  public CarpoolRepository getMessageRepository() {
    // Returns the cached CarpoolRepository, which nothing else in the graph uses.
    return carpoolRepositoryProvider.get();
  }

  @Override
  public AddressRepository getPaymentRepository() {
    // Returns the cached AddressRepository, which the home presenter and MainActivity also use.
    return addressRepositoryProvider.get();
  }

  /**
   * The only way to create the component; appModule must be set before build is called.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once by Preconditions with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Building without a module fails with an IllegalStateException whose message is AppModule's
      // canonical name followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
