/*
 * Loads a route's cancel info and sends the cancel request, reporting loading, results and errors
 * to CancelView. The fragment must call setOrderParams and setWayUuid before resume or
 * cancelOrder. Each request is added to the shared subscriptions.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.utils.RxSchedulers;

public class CancelPresenter extends BasePresenter implements Resettable {

    private final CancelView view;
    private final CarpoolRepository orderRepository;
    private final ConfigRepository configManager;
    /**
     * Set separately through setWayUuid, unlike the other order values.
     */
    private String wayUuid;
    private String orderUuid;
    private int typeModule;
    private int joinStatus;
    private double actualFare;

    public CancelPresenter(CancelView view,
                           CarpoolRepository orderRepository, ConfigRepository configManager
    ) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.configManager = configManager;
    }

    @Override
    public void resume() {
        // While the presenter is not active no request is made, so the view keeps whatever it last
        // showed.
        if (!active) {
            return;
        }
        // Loading starts when the request is subscribed, and the view is dismissed after it ends,
        // whether it succeeds or fails. The result goes to showCancelInfo, and a failure shows the
        // network-error message through handleError.
        subscriptions.add(orderRepository.loadCarpoolWay(wayUuid, typeModule, joinStatus, actualFare)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showFeeLoading)
                .doAfterTerminate(view::dismiss)
                .subscribe(view::showCancelInfo, this::onFeeError));
    }

    @Override
    public void pause() {
        super.pause();
    }

    public void cancelOrder(String reason) {
        // The request is queryOrderStatus with the stored order id and the reason, which the
        // fragment passes as null.
        subscriptions.add(orderRepository.queryOrderStatus(orderUuid, reason)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCancelLoading)
                .doAfterTerminate(view::dismiss)
                .subscribe(this::onCancelSuccess, this::onCancelError)
        );
    }

    private void showCancelLoading() {
        view.setLoading(true);
    }

    private void onCancelSuccess(String o) {
        // The success text goes through showError, the view's message method, before finish2
        // closes the screen.
        view.showError(R.string.order_cancel_success);
        view.finish2();
    }

    private void onCancelError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }


    private void showFeeLoading() {
        view.setLoading(true);
    }

    private void onFeeError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Must run before resume or cancelOrder. Until then the ids are null and the numbers are 0.
     */
    public void setOrderParams(String orderUuid, int typeModule, int joinStatus, double actualFare) {
        this.orderUuid = orderUuid;
        this.typeModule = typeModule;
        this.joinStatus = joinStatus;
        this.actualFare = actualFare;
    }

    public void setWayUuid(String uuid) {
        this.wayUuid = uuid;
    }

    public String getContactPhone() {
        return configManager.getServiceTel();
    }
}
