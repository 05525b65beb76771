/*
 * Hosts the taxi home screen as three stacked panels (home, confirm and waiting), each driven by a
 * holder built over its own sub-layout and given the shared presenter and this fragment. As the
 * TaxiHomeView handed to the injection module, the fragment receives screen updates. showState
 * makes exactly one panel visible, and the other callbacks pass values to the holders that display
 * them, in some cases also storing them in the presenter. Injection in onAttach must come before
 * onCreateView, because each holder captures the presenter when it is constructed.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

/**
 * Registered under this ARouter path so the fragment can be looked up by route rather than by
 * class.
 */
@Route(path = "/taxi/home")
public class TaxiHomeFragment extends AuthFragment implements TaxiHomeView {

  /**
   * Package-visible so the members injector can assign it; it stays null until onAttach runs.
   */
  TaxiHomePresenter presenter;
  /**
   * The three holders are null until onCreateView, so the view callbacks and onPause rely on the
   * view having been created.
   */
  private TaxiWaitingHolder waitingHolder;
  private TaxiHomeHolder homeHolder;
  private TaxiConfirmHolder confirmHolder;

  private void showConfirmState() {
    homeHolder.setVisible(false);
    confirmHolder.setVisible(true);
    waitingHolder.setHolderVisible(false);
  }

  private void showHomeState() {
    homeHolder.setVisible(true);
    confirmHolder.setVisible(false);
    waitingHolder.setHolderVisible(false);
  }

  private void showWaitingState() {
    homeHolder.setVisible(false);
    confirmHolder.setVisible(false);
    waitingHolder.setHolderVisible(true);
  }

  @Override
  public void resetConfirm() {
    this.confirmHolder.resetFee();
  }

  @Override
  public void updateOriginAddress(String address) {
    // The same string goes to the presenter and to the confirm panel so both hold the same value.
    presenter.setRemark(address);
    confirmHolder.setWords(address);
  }

  @Override
  public void showState(HomeState state) {
    // Each case shows one panel and hides the other two; a state outside these cases changes
    // nothing.
    switch (state) {
      case HOME:
        showHomeState();
        break;
      case CONFIRM:
        showConfirmState();
        break;
      case WAITING:
        showWaitingState();
        break;
    }
  }

  @Override
  public void showAddress(AddressVO address) {
    this.homeHolder.setOriginAddress(address);
  }

  @Override
  public void resetHome() {
    homeHolder.showCityNotOpen();
  }

  @Override
  public void updateTime(long time) {
    // The home and confirm panels both show the booking time, so both are updated together.
    homeHolder.setBookingTime(time);
    confirmHolder.setBookingTime(time);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Builds the component from the app-wide component and a module wrapping this fragment as the
    // view, then fills the injected fields.
    DaggerTaxiHomeComponent.builder()
        .appComponent(Application.getAppComponent())
        .taxiModule(new TaxiHomeModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Also stores the inflated layout in the inherited rootView field; false leaves attaching to
    // the container.
    View view = rootView = inflater.inflate(R.layout.fragment_taxi_home, container, false);

    // Each holder binds views inside its own sub-layout, so the same id in another panel is not
    // picked up.
    this.homeHolder = new TaxiHomeHolder(view.findViewById(R.id.rl_home_lay), this.presenter, this);
    this.confirmHolder = new TaxiConfirmHolder(view.findViewById(R.id.rl_confirm_lay), this.presenter, this);
    this.waitingHolder = new TaxiWaitingHolder(view.findViewById(R.id.rl_waiting_lay), this.presenter, this);

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.pause();
    // Stops the no-driver countdown so it cannot tick or auto-cancel the order while the screen is
    // paused.
    waitingHolder.unsubscribeTimer();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.resume();
  }

  @Override
  public void openOrderDetail(String uid) {
    OrderDetailActivity.start(getContext(), ServiceType.TAXI, uid);
  }

  @Override
  public void showPassenger(PassengerVO passenger) {
    presenter.setPassenger(passenger);
    confirmHolder.setPassenger(passenger);
  }

  @Override
  public void showWaitingTime(int time) {
    waitingHolder.setWaitingTime(time);
  }

  @Override
  public void showNoDriverDialog() {
    waitingHolder.showNoDriverDialog();
  }

  @Override
  public void setAddressEnabled(boolean enabled) {
    homeHolder.setBookingMode(enabled);
    confirmHolder.setBookingMode(enabled);
  }

  @Override
  public void showNoResponseDialog() {
    waitingHolder.showNoResponseDialog();
  }
}
