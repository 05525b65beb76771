/*
 * Hosts the carpool home screen as a fragment whose layout is split between a home panel and a
 * confirm panel, each driven by a holder object. The fragment implements CarpoolView, so the
 * presenter pushes data in through these methods. The fragment forwards each call to the matching
 * holder, or opens a dialog or the order detail screen. The presenter is injected in onAttach, the
 * holders are built in onCreateView, and pause and resume are passed on to the presenter.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CarPoolTagEntity;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.CostVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.List;

@Route(path = "/carpool/home")
public class CarpoolHomeFragment extends AuthFragment implements CarpoolView {

    /**
     * Set by the members injector during onAttach; package-private so the injector in this package
     * can assign it.
     */
    CarpoolHomePresenter presenter;
    /**
     * Both holders stay null until onCreateView runs, so any view callback arriving earlier would
     * fail on them.
     */
    private CarpoolHomeHolder homeHolder;
    private CarpoolConfirmHolder confirmHolder;

    /**
     * Each page switch flips both holders, so only one of the two panels is shown at a time.
     */
    private void showConfirmPage() {
        homeHolder.setVisible(false);
        confirmHolder.setRootVisible(true);
    }

    private void showHomePage() {
        homeHolder.setVisible(true);
        confirmHolder.setRootVisible(false);
    }

    @Override
    public void showLineDetail(final CarpoolLineVO line) {
        homeHolder.setDestLine(line);
    }

    @Override
    public void showStationNames(String originRemark, List<String> messages) {
        confirmHolder.setRemarkAndMessages(originRemark, messages);
    }

    @Override
    public void showPassengerCount(final int peopleNum) {
        confirmHolder.setPeopleNum(peopleNum);
    }

    @Override
    public void showCarTypes(List<CarTypeEntity> types) {
        confirmHolder.setCarTypes(types);
    }

    /**
     * Forwards to the home holder's tab-selected notification.
     */
    @Override
    public void hideHomeContent() {
        homeHolder.notifyTabSelected();
    }

    @Override
    public void showLineInfo(CarpoolLineVO line) {
        homeHolder.setOriginLine(line);
    }

    /**
     * Expects msg to be JSON object text with title and cueWord fields, which become the dialog
     * title and message; the single positive button only dismisses the dialog.
     */
    @Override
    public void showCancelOrderDialog(String msg) {
        final JSONObject data = JSON.parseObject(msg);
        String title = data.getString("title");
        String cueWord = data.getString("cueWord");
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        //初始化参数
        dialog.init();
        dialog.setTitle(title);
        dialog.setMessage(cueWord);
        dialog.setPositiveButton(getString(R.string.cancel_order_confirm), ConfirmDialog::dismiss);
        dialog.show();
    }

    @Override
    public void showMap() {
        homeHolder.resetOriginView();
    }

    /**
     * The tags are handed to the confirm holder before its message dialog is opened.
     */
    @Override
    public void showTags(List<CarPoolTagEntity> tags) {
        confirmHolder.setTags(tags);
        confirmHolder.showMessageDialog();
    }

    @Override
    public void showSiteInfo(CarpoolInfoBySiteEntity entity) {
        confirmHolder.setSiteInfo(entity);
    }

    /**
     * Forwards to the confirm holder's time dialog with the flag true.
     */
    @Override
    public void disableSubmit() {
        confirmHolder.showTimeDialog(true);
    }

    /**
     * HOME and CONFIRM choose the visible panel; any other HomeState leaves both panels as they
     * are.
     */
    @Override
    public void switchPage(HomeState state) {
        switch (state) {
            case HOME:
                showHomePage();
                break;
            case CONFIRM:
                showConfirmPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddress(AddressVO address) {
        homeHolder.setOriginAddress(address);
    }

    /**
     * Sets the home holder's city-not-opened flag to true.
     */
    @Override
    public void showProgress() {
        homeHolder.setCityNotOpened(true);
    }

    @Override
    public void showCost(CostVO costVO) {
        confirmHolder.showCost(costVO);
    }

    /**
     * The countdown value is passed unchanged as the confirm holder's booking time.
     */
    @Override
    public void showCountdown(long countdown) {
        confirmHolder.setBookingTime(countdown);
    }

    @Override
    public void showSeatCount(int count) {
        confirmHolder.setJoinType(count);
    }

    /**
     * Builds the component from the app-wide AppComponent and a view module wrapping this
     * fragment, then injects the presenter; this runs before onCreateView, so the holders receive
     * a non-null presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerCarpoolComponent.builder()
                .appComponent(Application.getAppComponent())
                .viewModule(new CarpoolViewModule(this))
                .build()
                .inject(this);
    }

    /**
     * Inflates the carpool layout, stores it as rootView, and wraps its two sub-layouts in holders
     * that share the presenter and this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carpool_home, container, false);
        rootView = view;
        homeHolder = new CarpoolHomeHolder(view.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new CarpoolConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        return rootView;
    }

    /**
     * The presenter is paused and resumed after the superclass calls, following the fragment
     * lifecycle.
     */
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
        OrderDetailActivity.start(getContext(), ServiceType.CARPOOL, orderId);
    }

    /**
     * The passenger is stored on the presenter as well as shown, so the presenter holds the same
     * passenger that the confirm panel displays.
     */
    @Override
    public void showPassenger(PassengerVO passenger) {
        presenter.setPassenger(passenger);
        confirmHolder.setPassenger(passenger);
    }

    @Override
    public void showTip(String tip) {
        confirmHolder.showPrice(tip);
    }

    @Override
    public void showAds(List<AdFixedVO> adEntities) {
        homeHolder.showAds(adEntities);
    }

    @Override
    public void resetConfirm() {
        confirmHolder.reset();
    }

    /**
     * The state is passed to the confirm holder as its loading flag.
     */
    @Override
    public void setConfirmEnabled(boolean state) {
        confirmHolder.setLoading(state);
    }
}
