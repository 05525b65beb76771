/*
 * Base for screens that place a ride order. requestOrder clears the stored pickup and sends the
 * order through the order API. On success it posts code 305 on the EventBus and sends
 * HomePresenter into either the waiting flow or back home. A failure with error code 20002 is
 * shown as a one-button dialog carrying the server message; any other failure goes to handleError
 * with network_error as the fallback text. BaseOrderActivity_MembersInjector assigns the three
 * fields.
 */
package com.ellaria.gechuan.passenger.module.home;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.OrderEntity;
import com.ellaria.gechuan.passenger.data.params.OrderParam;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.util.OrderUtils;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseOrderActivity extends BasePresenter {

    AddressRepository sessionManager;

    HomePresenter homeManager;

    OrderRepositoryImpl orderApi;


    protected void requestOrder(MessageView view, OrderParam param) {
        // The pickup is cleared before the request starts, so it stays cleared even when the order
        // fails.
        sessionManager.setPickup(null);
        // Loading shows on subscribe, and doAfterTerminate dismisses the view after success or
        // error alike.
        orderApi.createOrder(param)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> view.setLoading(true))
                .doAfterTerminate(view::dismiss)
                .subscribe(this::onOrderLoaded,
                        throwable ->
                                onOrderError(view, throwable));
    }

    /**
     * If OrderUtils.matchesSubStatus accepts the new order's sub-status, waiting starts on its
     * uuid; otherwise the uuid is stored and the home screen is reset.
     */
    private void onOrderLoaded(OrderEntity orderEntity) {
        EventBus.getDefault().post(new PayloadMessage(305));
        if (OrderUtils.matchesSubStatus(orderEntity.getSubStatus())) {
            homeManager.startOrderWaiting(orderEntity.getUuid());
        } else {
            homeManager.setOrderId(orderEntity.getUuid());
            homeManager.resetToHome();
        }
    }

    /**
     * For code 20002 the view must be a Fragment, since it is cast to get the dialog's Activity.
     * The return after show keeps that case out of handleError.
     */
    private void onOrderError(MessageView view, Throwable throwable) {
        if (throwable instanceof RequestError) {
            if (((RequestError) throwable).getErrCode() == 20002) {
                ConfirmDialog orderDialog = new ConfirmDialog(((Fragment) view).getActivity());
                orderDialog.create();
                orderDialog.setMessage(throwable.getMessage());
                orderDialog.setPositiveButton("好的", ConfirmDialog::dismiss);
                orderDialog.show();
                return;
            }
        }

        handleError(throwable, R.string.network_error, view);
    }
}
