package com.ellaria.gechuan.passenger.common;

import android.content.Context;

import com.ellaria.gechuan.passenger.api.AddressService;
import com.ellaria.gechuan.passenger.api.CarServiceApi;
import com.ellaria.gechuan.passenger.api.CouponService;
import com.ellaria.gechuan.passenger.api.MessageService;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.passenger.api.PaymentService;
import com.ellaria.gechuan.passenger.api.RequestService;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.data.account.AccountModel_Factory;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.data.address.AddressRepository_Factory;
import com.ellaria.gechuan.passenger.repository.address.local.LocalAddressSource;
import com.ellaria.gechuan.passenger.data.address.local.LocalAddressSource_Factory;
import com.ellaria.gechuan.passenger.data.address.local.LocalAddressSource_MembersInjector;
import com.ellaria.gechuan.passenger.repository.address.remote.RemoteAddressSource;
import com.ellaria.gechuan.passenger.data.address.remote.RemoteAddressSource_Factory;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.data.carpool.CarpoolRepository_Factory;
import com.ellaria.gechuan.passenger.data.config.ConfigRepository;
import com.ellaria.gechuan.passenger.data.config.ConfigRepository_Factory;
import com.ellaria.gechuan.passenger.data.config.remote.ConfigRemoteSource;
import com.ellaria.gechuan.passenger.data.config.remote.ConfigRemoteSource_Factory;
import com.ellaria.gechuan.passenger.config.store.ConfigCache;
import com.ellaria.gechuan.passenger.data.config.store.ConfigCache_Factory;
import com.ellaria.gechuan.passenger.data.config.store.ConfigCache_MembersInjector;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.data.event.MapBubblePublisher_Factory;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.data.flight.FlightModel_Factory;
import com.ellaria.gechuan.passenger.data.flight.FlightModel_MembersInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.data.home.HomePresenter_Factory;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.data.map.MapManager_Factory;
import com.ellaria.gechuan.passenger.data.map.MapManager_MembersInjector;
import com.ellaria.gechuan.passenger.network.NetworkMonitor;
import com.ellaria.gechuan.passenger.data.network.NetworkUtil;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.data.notice.NoticeRepository_Factory;
import com.ellaria.gechuan.passenger.data.order.OrderRepository;
import com.ellaria.gechuan.passenger.data.order.OrderRepository_Factory;
import com.ellaria.gechuan.passenger.data.order.local.LocalOrderSource;
import com.ellaria.gechuan.passenger.data.order.local.LocalOrderSource_Factory;
import com.ellaria.gechuan.passenger.data.order.remote.RemoteOrderSource;
import com.ellaria.gechuan.passenger.data.order.remote.RemoteOrderSource_Factory;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.data.passenger.PassengerRepositoryImpl_Factory;
import com.ellaria.gechuan.passenger.data.passenger.local.LocalPassengerSource;
import com.ellaria.gechuan.passenger.data.passenger.local.LocalPassengerSource_Factory;
import com.ellaria.gechuan.passenger.data.passenger.remote.RemotePassengerSource;
import com.ellaria.gechuan.passenger.data.passenger.remote.RemotePassengerSource_Factory;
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
import com.ellaria.gechuan.passenger.service.socket.SocketService_MembersInjector;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatingDialog;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatingDialog_MembersInjector;
import com.ellaria.gechuan.utils.PackageUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<PackageUtils> providePackageUtilsProvider;

  private Provider<PassengerApi> passengerApiProvider;

  private Provider<PaymentService> passengerServiceProvider;

  private Provider<RemotePassengerSource> remotePassengerSourceProvider;

  private Provider<LocalPassengerSource> localPassengerSourceProvider;

  private Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  private Provider<AddressService> expressApiProvider;

  private Provider<MapManager> mapManagerProvider;

  private MembersInjector<MapManager> mapManagerMembersInjector;

  private Provider<RemoteAddressSource> remoteAddressSourceProvider;

  private Provider<LocalAddressSource> localAddressSourceProvider;

  private MembersInjector<LocalAddressSource> localAddressSourceMembersInjector;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<LocalOrderSource> localOrderSourceProvider;

  private Provider<CarServiceApi> carServiceApiProvider;

  private Provider<OrderService> orderServiceProvider;

  private Provider<CouponService> couponServiceProvider;

  private Provider<RemoteOrderSource> remoteOrderSourceProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<MapBubblePublisher> mapBubblePublisherProvider;

  private MembersInjector<FlightModel> flightModelMembersInjector;

  private Provider<FlightModel> flightModelProvider;

  private Provider<ConfigCache> configCacheProvider;

  private MembersInjector<ConfigCache> configCacheMembersInjector;

  private Provider<RequestService> requestServiceProvider;

  private Provider<PassengerService> passengerServiceProvider2;

  private Provider<ConfigRemoteSource> configRemoteSourceProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<MessageService> messageServiceProvider;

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

  private void initialize(final Builder builder) {
    this.contextProvider =
        DoubleCheck.provider(
            ProvideContextFactory.create(builder.appModule));

    this.providePackageUtilsProvider =
        DoubleCheck.provider(
            UtilsFactory_ProvidePackageUtilsFactory.create(builder.appModule, contextProvider));

    this.localPassengerSourceProvider =
        LocalPassengerSource_Factory.create(providePackageUtilsProvider);

    this.passengerApiProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideAccountServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.passengerServiceProvider =
        DoubleCheck.provider(
            ApiFactory_ProvidePaymentServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.remotePassengerSourceProvider =
        RemotePassengerSource_Factory.create(
            contextProvider, passengerApiProvider, passengerServiceProvider);

    this.passengerRepositoryProvider =
        DoubleCheck.provider(
            PassengerRepositoryImpl_Factory.create(
                localPassengerSourceProvider,
                remotePassengerSourceProvider,
                contextProvider,
                providePackageUtilsProvider));

    this.localAddressSourceMembersInjector =
        LocalAddressSource_MembersInjector.create(providePackageUtilsProvider);

    this.localAddressSourceProvider =
        DoubleCheck.provider(
            LocalAddressSource_Factory.create(
                localAddressSourceMembersInjector, providePackageUtilsProvider));

    this.expressApiProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideTripServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.remoteAddressSourceProvider =
        DoubleCheck.provider(
            RemoteAddressSource_Factory.create(passengerApiProvider, expressApiProvider));

    this.mapManagerMembersInjector = MapManager_MembersInjector.create(providePackageUtilsProvider);

    this.mapManagerProvider =
        DoubleCheck.provider(
            MapManager_Factory.create(mapManagerMembersInjector, contextProvider));

    this.addressRepositoryProvider =
        DoubleCheck.provider(
            AddressRepository_Factory.create(
                localAddressSourceProvider, remoteAddressSourceProvider, mapManagerProvider));

    this.localOrderSourceProvider =
        DoubleCheck.provider(LocalOrderSource_Factory.create());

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

    this.remoteOrderSourceProvider =
        DoubleCheck.provider(
            RemoteOrderSource_Factory.create(
                passengerServiceProvider,
                carServiceApiProvider,
                couponServiceProvider,
                orderServiceProvider,
                expressApiProvider));

    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepository_Factory.create(
                localOrderSourceProvider, remoteOrderSourceProvider, passengerRepositoryProvider));

    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                contextProvider, addressRepositoryProvider, orderRepositoryProvider));

    this.mapBubblePublisherProvider =
        DoubleCheck.provider(MapBubblePublisher_Factory.create());

    this.flightModelMembersInjector =
        FlightModel_MembersInjector.create(providePackageUtilsProvider);

    this.flightModelProvider =
        DoubleCheck.provider(
            FlightModel_Factory.create(
                flightModelMembersInjector, passengerApiProvider, providePackageUtilsProvider));

    this.accountModelProvider =
        DoubleCheck.provider(
            AccountModel_Factory.create(passengerServiceProvider));

    NetworkUtil.create(contextProvider);

    this.configCacheMembersInjector =
        ConfigCache_MembersInjector.create(providePackageUtilsProvider);

    this.configCacheProvider =
        DoubleCheck.provider(
            ConfigCache_Factory.create(configCacheMembersInjector));

    this.requestServiceProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideRequestServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.passengerServiceProvider2 =
        DoubleCheck.provider(
            ApiFactory_ProvidePassengerServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.configRemoteSourceProvider =
        DoubleCheck.provider(
            ConfigRemoteSource_Factory.create(
                passengerApiProvider, requestServiceProvider, passengerServiceProvider2));

    this.configRepositoryProvider =
        DoubleCheck.provider(
            ConfigRepository_Factory.create(
                configCacheProvider, configRemoteSourceProvider));

    this.messageServiceProvider =
        DoubleCheck.provider(
            ApiFactory_ProvideMessageServiceFactory.create(
                builder.appModule, providePackageUtilsProvider));

    this.carpoolRepositoryProvider =
        DoubleCheck.provider(
            CarpoolRepository_Factory.create(
                messageServiceProvider,
                expressApiProvider,
                passengerServiceProvider,
                passengerServiceProvider2));

    this.noticeRepositoryProvider =
        DoubleCheck.provider(
            NoticeRepository_Factory.create(passengerApiProvider, requestServiceProvider));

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
        SocketService_MembersInjector.create(passengerRepositoryProvider, orderRepositoryProvider);

    this.launchAdActivityMembersInjector =
        LaunchAdActivity_MembersInjector.create(providePackageUtilsProvider, noticeRepositoryProvider);

    this.evaluatingDialogMembersInjector =
        EvaluatingDialog_MembersInjector.create(providePackageUtilsProvider, noticeRepositoryProvider);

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
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public PassengerRepositoryImpl getLoginRepository() {
    return passengerRepositoryProvider.get();
  }

  @Override
  public PackageUtils getUtils() {
    return providePackageUtilsProvider.get();
  }

  @Override
  public MapBubblePublisher getAccountRepository() {
    return mapBubblePublisherProvider.get();
  }

  @Override
  public HomePresenter getOrderRepository() {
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
    return configRepositoryProvider.get();
  }

  @Override
  public void injectRecordingAuthActivity(RecordingAuthActivity recordingAuthActivity) {
    recordingAuthActivityMembersInjector.injectMembers(recordingAuthActivity);
  }

  @Override
  public MapManager getTripRepository() {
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
    return NetworkUtil.newInstance(contextProvider.get());
  }

  @Override
  public OrderRepository getSocketManager() {
    return orderRepositoryProvider.get();
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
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
    return noticeRepositoryProvider.get();
  }

  @Override
  public void injectExchangeActivity(ExchangeActivity exchangeActivity) {
    exchangeActivityMembersInjector.injectMembers(exchangeActivity);
  }

  @Override
  public AccountModel getCarRepository() {
    return accountModelProvider.get();
  }

  @Override
  public FlightModel getCouponRepository() {
    return flightModelProvider.get();
  }

  @Override
  public void injectSocketService(SocketService socketService) {
    socketServiceMembersInjector.injectMembers(socketService);
  }

  @Override
  public CarpoolRepository getMessageRepository() {
    return carpoolRepositoryProvider.get();
  }

  @Override
  public AddressRepository getPaymentRepository() {
    return addressRepositoryProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
