/*
 * Hosts the express home screen as a fragment that shows one of three layouts, home, confirm or
 * waiting, each driven by its own holder. onAttach builds DaggerExpressComponent with the fragment
 * itself as the view and receives an ExpressHomePresenter. onCreateView then inflates the layout
 * and hands that presenter to the three holders. Calls on the ExpressView methods are routed to
 * one or more holders, several choosing by whether the home holder is shown. Pause and resume are
 * forwarded to the presenter.
 */
package com.ellaria.gechuan.passenger.module.home.express;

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
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

import java.util.List;

/**
 * The route path lets ARouter look this fragment up as "/express/home".
 */
@Route(path = "/express/home")
public class ExpressFragment extends AuthFragment implements ExpressView {

    ExpressHomePresenter presenter;
    private ExpressHomeHolder homeHolder;
    private ExpressConfirmHolder confirmHolder;
    private ExpressWaitingHolder waitingHolder;

    /**
     * Each show method makes exactly one of the three layouts visible and hides the other two, so
     * showState never leaves two pages overlapping.
     */
    private void showConfirmPage() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(true);
        waitingHolder.setLayoutVisible(false);
    }

    private void showHomePage() {
        homeHolder.setVisible(true);
        confirmHolder.setVisible(false);
        waitingHolder.setLayoutVisible(false);
    }

    private void showWaitingPage() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(false);
        waitingHolder.setLayoutVisible(true);
    }

    @Override
    public void resetHome() {
        homeHolder.switchToRent();
    }

    @Override
    public void showResources(List<ResourcesEntity> resources) {
        homeHolder.setResources(resources);
    }

    @Override
    public void updateLocation(double price, Double longitude, Double latitude) {
        // While the home layout shows, it gets the price with latitude; otherwise the confirm
        // layout gets the price with longitude, so each call passes only one coordinate to a
        // holder.
        if (homeHolder.isShown()) {
            homeHolder.setPrice(price, latitude);
        } else {
            confirmHolder.setPrice(price, longitude);
        }
    }

    @Override
    public void refreshConfirm() {
        confirmHolder.reset();
    }

    @Override
    public void showState(HomeState state) {
        // Only HOME, CONFIRM and WAITING change visibility; any other constant falls through the
        // switch with no effect, and a null state throws NullPointerException.
        switch (state) {
            case HOME:
                showHomePage();
                break;
            case CONFIRM:
                showConfirmPage();
                break;
            case WAITING:
                showWaitingPage();
                break;
        }
    }

    @Override
    public void showAddress(AddressVO address) {
        homeHolder.setAddress(address);
    }

    @Override
    public void clearHome() {
        homeHolder.resetState();
    }

    @Override
    public void updateWaitingTime(long time) {
        // Both holders receive the time, regardless of which layout is visible.
        homeHolder.updateTime(time);
        confirmHolder.setBookingTime(time);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, so presenter is set by the time the holders
        // are built; each attach builds a fresh component.
        DaggerExpressComponent.builder()
                .appComponent(Application.getAppComponent())
                .expressViewModule(new ExpressViewModule(this)).build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // rootView is the field inherited from AuthFragment. The holders are created only here, so
        // ExpressView calls must come after onCreateView or they reach null holders.
        rootView = inflater.inflate(R.layout.fragment_express_home, container, false);
        ButterKnife.bind(this, rootView);
        homeHolder = new ExpressHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new ExpressConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new ExpressWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void openOrderDetail(String orderId) {
        OrderDetailActivity.start(getContext(), ServiceType.EXPRESS, orderId);
    }

    @Override
    public void showPassenger(PassengerVO passenger) {
        // The presenter receives the passenger before the holders do, and both the home and
        // confirm holders get it.
        presenter.setPassenger(passenger);
        homeHolder.setPassenger(passenger);
        confirmHolder.setPassenger(passenger);
    }

    @Override
    public void showRemark(String remark) {
        // Uses the same routing as updateLocation: the remark becomes the home holder's no-package
        // text while that layout shows, and the confirm holder's price text otherwise.
        if (homeHolder.isShown()) {
            homeHolder.showNoPackage(remark);
        } else {
            confirmHolder.setPriceText(remark);
        }
    }

    @Override
    public void showWaitingProgress(int time) {
        waitingHolder.setWaitingTime(time);
    }

    @Override
    public void resetWaiting() {
        waitingHolder.showNoDriverDialog();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Both holders receive the flag, independent of which layout is visible.
        homeHolder.selectMode(refreshing);
        confirmHolder.setBookingMode(refreshing);
    }

    @Override
    public void stopWaiting() {
        waitingHolder.showNoResponseDialog();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // The home holder's loading state is set while it shows; otherwise the flag goes to the
        // confirm holder.
        if (homeHolder.isShown()) {
            homeHolder.setLoading(cancelable);
        } else {
            confirmHolder.setLoadingState(cancelable);
        }
    }
}
