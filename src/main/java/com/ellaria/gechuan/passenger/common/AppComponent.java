/*
 * Declares what the app-wide dependency graph hands out: getters that give the shared
 * repositories, managers and PreferenceHelper to other code, and inject methods that fill the
 * fields of the application, a dialog, a service and several activities. Application builds it
 * once in onCreate through DaggerAppComponent with an AppModule and keeps it in a static field.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.module.exchange.ExchangeActivity;
import com.ellaria.gechuan.passenger.module.flightno.FlightNoActivity;
import com.ellaria.gechuan.passenger.module.guide.GuideActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.launch.LaunchActivity;
import com.ellaria.gechuan.passenger.module.launch.LaunchAdActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingAuthActivity;
import com.ellaria.gechuan.passenger.network.NetworkMonitor;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.service.socket.SocketService;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.view.dialog.EvaluatingDialog;
import com.ellaria.gechuan.utils.PreferenceHelper;

/**
 * The app-wide component: the shared repositories that the screens' components read, and the
 * injection of the screens that take them directly. The getters' names do not follow their types.
 */
public interface AppComponent {
    /**
     * Application.onCreate calls this right after building the component, so the app's fields are
     * set before any activity is created.
     */
    void injectApplication(Application application);

    /**
     * The PassengerRepositoryImpl type that the fragment and presenter injectors store.
     */
    PassengerRepositoryImpl getLoginRepository();

    /**
     * A PreferenceHelper of the kind AppModule.providePackageUtils builds over the application
     * context.
     */
    PreferenceHelper getUtils();

    MapBubblePublisher getAccountRepository();

    /**
     * HomePresenter is also what BasePresenterInjector puts into each presenter's remotePresenter.
     */
    HomePresenter getOrderRepository();

    ConfigRepository getRecordRepository();

    MapManager getTripRepository();

    NetworkMonitor getBaseService();

    OrderRepositoryImpl getSocketManager();

    NoticeRepository getRecordingRepository();

    AccountModel getCarRepository();

    FlightModel getCouponRepository();

    CarpoolRepository getMessageRepository();

    AddressRepository getPaymentRepository();

    /**
     * Each inject method fills only the fields of the object passed in, and only when that
     * object's own code calls it.
     */
    void injectFlightNoActivity(FlightNoActivity activity);

    void injectLaunchAdActivity(LaunchAdActivity launchAdActivity);

    void injectRecordingAuthActivity(RecordingAuthActivity recordingAuthActivity);

    void injectEvaluatingDialog(EvaluatingDialog evaluatingDialog);

    void injectLaunchActivity(LaunchActivity launchActivity);

    void injectMainActivity(MainActivity mainActivity);

    void injectGuideActivity(GuideActivity guideActivity);

    void injectRecordingActivity(RecordingActivity recordingActivity);

    void injectExchangeActivity(ExchangeActivity exchangeActivity);

    /**
     * A Service, not a screen, so its fields are set only when it calls this.
     */
    void injectSocketService(SocketService socketService);
}
