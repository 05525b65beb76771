/*
 * Hosts the special home screen. On attach it builds the component that injects its presenter. On
 * view creation it splits the layout into three panels (home, confirm and waiting), each given the
 * same presenter and this fragment. The presenter drives the screen through the SpecialHomeView
 * methods, which the fragment routes to one or more panels, and switchState leaves exactly one
 * panel visible for each state it handles. Several calls pick their panel by whether the home
 * panel is visible, so their effect depends on the last switchState.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.FlightNoVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

import java.util.List;

/**
 * Registered under this path for ARouter navigation.
 */
@Route(path = "/special/home")
public class SpecialHomeFragment extends AuthFragment implements SpecialHomeView {
    /**
     * Package-visible so the members injector can assign it during onAttach, before onCreateView
     * hands it to the panels.
     */
    SpecialHomePresenter presenter;

    /**
     * The three panel holders exist only after onCreateView. Every view method below dereferences
     * them, so the presenter must not call into the view before the layout is created.
     */
    private SpecialHomeHolder homeHolder;
    private SpecialConfirmHolder confirmHolder;
    private SpecialWaitingHolder waitingHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A fresh component is built on every attach, with this fragment as the view the presenter
        // receives. A null app component fails in appComponent() with NullPointerException.
        DaggerSpecialHomeComponent.Builder builder = DaggerSpecialHomeComponent.builder();
        builder.appComponent(Application.getAppComponent());
        builder.module(new SpecialHomeModule(this));
        builder.build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_special_home, container, false);
        ButterKnife.bind(this, rootView);

        // Each holder gets its own panel's root view, the shared presenter for user actions, and
        // this fragment for context and callbacks.
        homeHolder = new SpecialHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new SpecialConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new SpecialWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);

        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the presenter after the base class has handled it; onResume
        // below does the same.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void switchState(HomeState state) {
        // States other than HOME, CONFIRM and WAITING match no case and leave all panels as they
        // are.
        switch (state) {
            case HOME:
                switchToHome();
                break;
            case CONFIRM:
                switchToConfirm();
                break;
            case WAITING:
                switchToWaiting();
                break;
        }
    }

    private void switchToHome() {
        homeHolder.setVisible(true);
        confirmHolder.updateVisibility(false);
        waitingHolder.setVisible(false);
    }

    private void switchToConfirm() {
        homeHolder.setVisible(false);
        confirmHolder.updateVisibility(true);
        waitingHolder.setVisible(false);
    }

    private void switchToWaiting() {
        homeHolder.setVisible(false);
        confirmHolder.updateVisibility(false);
        waitingHolder.setVisible(true);
    }


    @Override
    public void setPickupEnabled(boolean enabled) {
        // This routing rule is used by several methods: if the home panel is visible it receives
        // the call, otherwise the confirm panel does, even while the waiting panel is the one
        // showing. For example, setPickupEnabled(true) during WAITING reaches
        // confirmHolder.setLoading(true).
        if (homeHolder.isVisible()) {
            homeHolder.setLoading(enabled);
        } else {
            confirmHolder.setLoading(enabled);
        }
    }

    @Override
    public void showTransferMode() {
        homeHolder.showTransferMode();
    }

    @Override
    public void clearEstimate() {
        confirmHolder.reset();
    }

    @Override
    public void clearHomeInput() {
        homeHolder.clearInput();
    }

    @Override
    public void resetHome() {
        homeHolder.reset();
    }

    @Override
    public void showOriginAddress(AddressVO address) {
        homeHolder.showOriginAddress(address);
    }

    @Override
    public void showDestinationAddress(AddressVO address) {
        homeHolder.showDestinationAddress(address);
    }

    @Override
    public void showPassenger(PassengerVO passenger) {
        // The presenter is given the passenger first, then both panels render it regardless of
        // which one is visible.
        presenter.setPassenger(passenger);

        homeHolder.showPassenger(passenger);

        confirmHolder.showPassenger(passenger);
    }

    @Override
    public void showResources(List<ResourcesEntity> resources) {
        homeHolder.showResources(resources);
    }

    @Override
    public void showCarTypes(List<CarTypeEntity> carTypes) {
        if (homeHolder.isVisible()) {
            homeHolder.setCarTypes(carTypes);
        } else {
            confirmHolder.setCarTypes(carTypes);
        }
    }

    @Override
    public void showFlightInfo(FlightNoVO flightNo) {
        confirmHolder.showFlightNo(flightNo);
    }

    @Override
    public void showEstimatedRoute(double distance, Double duration, Double fare) {
        // The home panel receives the distance and the third argument (the fare), while the
        // confirm panel receives the distance and the duration. Both Double values are passed on
        // unchanged, including null.
        if (homeHolder.isVisible()) {
            homeHolder.showPrice(distance, fare);
        } else {
            confirmHolder.showPrice(distance, duration);
        }
    }

    @Override
    public void showTip(String tip) {
        if (homeHolder.isVisible()) {
            homeHolder.showCostText(tip);
        } else {
            confirmHolder.showCostText(tip);
        }
    }

    @Override
    public void clearSelection() {
        homeHolder.clearSelection();
    }

    @Override
    public void setOrderEnabled(boolean enabled) {
        // Both panels are updated regardless of visibility, so either one shows the current
        // booking mode when switched in; updateCountdown below does the same.
        homeHolder.setBookingMode(enabled);

        confirmHolder.setBookingMode(enabled);
    }

    @Override
    public void updateCountdown(long leftTime) {
        homeHolder.showBookingTime(leftTime);

        confirmHolder.showBookingTime(leftTime);
    }

    @Override
    public void updateWaitingTime(int seconds) {
        // The waiting panel formats the seconds as mm:ss.
        waitingHolder.setWaitingTime(seconds);
    }

    /**
     * The wait for a driver has run out: the waiting panel offers to cancel or call again.
     */
    @Override
    public void cancelWaitingCountdown() {
        // Has the same effect as showNoDriverDialog: both open the dialog and start its
        // five-second auto-cancel countdown.
        waitingHolder.showNoDriverDialog();
    }

    @Override
    public void openOrderDetail(String orderId) {
        // Opens the detail screen for the given order id, tagged with the SPECIAL service type.
        OrderDetailActivity.start(getContext(), ServiceType.SPECIAL, orderId);
    }

    @Override
    public void showNoResponseDialog() {
        waitingHolder.showNoResponseDialog();
    }

    @Override
    public void showNoDriverDialog() {
        // Replaces any no-driver dialog already open and restarts its countdown.
        waitingHolder.showNoDriverDialog();
    }
}
