/*
 * Loads what the side menu shows and reports it to the MenuView. resume starts up to three
 * independent loads: the current passenger, banner ads, and the invitation status when a last
 * location with an ad code is known. Their subscriptions go into the inherited subscriptions
 * holder, and each load ends in one view callback or a logged error. The presenter keeps the
 * passenger token for the share link. getSidebarConfig reads the cache field, so that field must
 * be set before the fragment asks for it.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import rx.Observable;

public class MenuPresenter extends BasePresenter implements Resettable {
    private final MapManager configRepository;
    private final AccountModel adRepository;
    private final NoticeRepository inviteRepository;
    private final FlightModel rideRepository;
    private final HomePresenter passengerRepository;
    private final PassengerRepositoryImpl userRepository;
    private final MenuView view;
    PreferenceHelper cache;
    /**
     * Null until the first successful passenger load, and refreshed on each later one.
     */
    private String token;

    public MenuPresenter(MenuView view,
                         PassengerRepositoryImpl userRepository, HomePresenter passengerRepository,
                         FlightModel rideRepository, NoticeRepository inviteRepository,
                         AccountModel adRepository, MapManager configRepository) {
        this.view = view;

        this.userRepository = userRepository;
        this.passengerRepository = passengerRepository;
        this.rideRepository = rideRepository;
        this.inviteRepository = inviteRepository;
        this.adRepository = adRepository;
        this.configRepository = configRepository;
    }

    /**
     * Every failure, including an empty stream turned into an error in resume, puts the menu in
     * its logged-out state.
     */
    private void onUserInfoError(Throwable error) {
        view.showNotLogin();
    }

    private void onUserInfoLoaded(PassengerEntity data) {
        token = data.getToken();
        view.showUserInfo(data.getFace(), data.getNickname(), data.getMobile());
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        // switchIfEmpty turns a stream that completes without a passenger into an error, so the
        // logged-out state also shows when nobody is stored.
        subscriptions.add(userRepository.loadCurrentPassenger()
                .compose(RxSchedulers.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(this::onUserInfoLoaded, this::onUserInfoError));

        // The ad list is flattened to single items, each converted with AdFixedVO.createFrom and
        // gathered back into one list. An empty result still reaches showBanners as an empty list,
        // which that method ignores.
        subscriptions.add(rideRepository
                .loadAds(passengerRepository.getRemark(), null, 3)
                .flatMapIterable(ListIterableFunc.INSTANCE)
                .map(AdFixedVO::createFrom)
                .toList().compose(RxSchedulers.applySchedulers())
                .subscribe(view::showBanners, error -> common.util.log.Logger.error(error)));

        // Without a last location or its ad code, no invitation request is made, and the share
        // label keeps its previous value.
        if (configRepository.getLastLocation() != null && configRepository.getLastLocation().getAdCode() != null) {
            subscriptions.add(adRepository.loadInvitation(configRepository.getLastLocation().getAdCode())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(view::showInvitation, error -> common.util.log.Logger.error(error)));
        }
    }

    public ConfigValueEntity.SidebarBean getSidebarConfig() {
        return cache.getObject("sidebarConfig", ConfigValueEntity.SidebarBean.class);
    }

    public String getToken() {
        return token;
    }

    /**
     * The result is discarded and errors are only logged.
     */
    public void recordAdClick(String uuid) {
        inviteRepository.getMessageDetail(uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(empty -> {},
                        error -> common.util.log.Logger.error(error));
    }
}
