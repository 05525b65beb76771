/*
 * Hosts the goods screen as two panels in one layout, a home panel and a message-writing panel,
 * each driven by its holder. It is also the GoodsView the presenter calls back into. onAttach
 * builds the goods component and injects the presenter, onCreateView inflates the layout and hands
 * that presenter to both holders, and onPause/onResume forward to it. Most view callbacks just
 * route data to one holder; where a call serves both panels, HomeState picks the panel.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.data.entity.GoodsEvaluationEntity;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.view.dialog.ImageFileUtils;

import common.util.log.Logger;

/**
 * Registers the fragment under the router path /goods/home, so it can be obtained by path rather
 * than by class.
 */
@Route(path = "/goods/home")
public class GoodsFragment extends AuthFragment implements GoodsView {
    private GoodsHomeHolder homeHolder;
    private GoodsWriteMsgHolder messageHolder;

    /**
     * Package-private so GoodsFragment_MembersInjector can assign it. It is set in onAttach and
     * handed to both holders.
     */
    GoodsOrderPresenter presenter;


    /**
     * The panels are exclusive: showing one always hides the other.
     */
    private void showHomeTab() {
        homeHolder.setVisible(true);
        messageHolder.setVisible(false);
    }

    private void showMessageTab() {
        messageHolder.setVisible(true);
        homeHolder.setVisible(false);
    }

    @Override
    public void showHomeCarpoolLine(CarpoolLineVO carpoolLineVO) {
        this.homeHolder.setDestLine(carpoolLineVO);

    }

    @Override
    public void showMsgAddressSelection(AddressVO address) {
        this.messageHolder.setOriginAddress(address);
    }

    @Override
    public void updateHomeLine(CarpoolLineVO vo) {
        this.homeHolder.setOriginLine(vo);
    }

    @Override
    public void showMsgText(String url) {
        this.messageHolder.loadPhoto(url);
    }

    @Override
    public void clearMsgForm() {
        this.messageHolder.showInfoDialog();
    }

    /**
     * MESSAGE sends the passenger to the message holder's destination slot, and any other state
     * sends it to the home holder's. A null passenger is passed on as null.
     */
    @Override
    public void showPassengerOnTab(PassengerVO passenger, HomeState state) {
        if (state == HomeState.MESSAGE) {
            if (passenger != null) {
                this.messageHolder.setDestPassenger(passenger);
            } else {
                this.messageHolder.setDestPassenger(null);
            }
        } else {
            if (passenger != null) {
                this.homeHolder.setDestPassenger(passenger);
            } else {
                this.homeHolder.setDestPassenger(null);
            }
        }
    }

    /**
     * A state other than HOME or MESSAGE leaves both panels as they are.
     */
    @Override
    public void switchTab(HomeState state) {
        switch (state) {
            case HOME:
                showHomeTab();
                break;
            case MESSAGE:
                showMessageTab();
                break;
        }
    }

    @Override
    public void resetMsgHolder() {
        this.messageHolder.bindInitialData();
    }

    @Override
    public void showHomeAddress(AddressVO address) {
        this.homeHolder.setOriginAddress(address);
    }

    @Override
    public void showEvaluation(GoodsEvaluationEntity goodsEvaluationEntity) {
        this.messageHolder.showPrice(goodsEvaluationEntity);
    }

    @Override
    public void showMsgAddress(AddressVO address) {
        this.messageHolder.setDestAddress(address);
    }

    @Override
    public void enableViews() {
        this.homeHolder.setCityNotOpened(true);
        this.messageHolder.setOriginCityClosed(true);
    }

    @Override
    public void setMsgTime(long currentTimeMillis) {
        this.messageHolder.setPickupTime(currentTimeMillis);
    }

    @Override
    public void showMsgLine(CarpoolLineVO vo) {
        this.messageHolder.setDestLine(vo);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Injection must happen here, before onCreateView, because the holders are built with the
     * presenter field and would otherwise receive null. Each attach makes a new component and
     * therefore a new presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        GoodsComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .viewModule(new GoodsViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both holders look up their panel inside the inflated root, so the layout must contain
        // ll_goods_home and ll_goods_msg.
        rootView = inflater.inflate(R.layout.fragment_goods_home, container, false);
        homeHolder = new GoodsHomeHolder(rootView.findViewById(R.id.ll_goods_home), presenter, this);
        messageHolder = new GoodsWriteMsgHolder(rootView.findViewById(R.id.ll_goods_msg), presenter, this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pause and resume are forwarded after the superclass call, so the presenter follows the
     * fragment's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.error("onResume");

        this.presenter.resume();
    }

    /**
     * Opens the detail screen for the given carpool number as a goods order.
     */
    @Override
    public void openOrderDetail(String carpoolNo) {
        OrderDetailActivity.start(getContext(), ServiceType.GOODS, carpoolNo);
    }

    /**
     * Uses the same routing as showPassengerOnTab but fills the origin slot of the chosen holder.
     */
    @Override
    public void refreshPassengerOnTab(PassengerVO passenger, HomeState state) {
        if (state == HomeState.MESSAGE) {
            if (passenger != null) {
                this.messageHolder.setOriginPassenger(passenger);
            } else {
                this.messageHolder.setOriginPassenger(null);
            }
        } else {
            if (passenger != null) {
                this.homeHolder.setOriginPassenger(passenger);
            } else {
                this.homeHolder.setOriginPassenger(null);
            }
        }
    }


    /**
     * Both pickers take the host activity, which is null while the fragment is detached.
     */
    public void showDatePicker() {
        ImageFileUtils.showDatePicker(getActivity());
    }

    public void showTimePicker() {
        ImageFileUtils.showTimePicker(getActivity());
    }

    @Override
    public void showMsgCarpoolLine(CarpoolLineVO vo) {
        this.messageHolder.setOriginLine(vo);

    }
}
