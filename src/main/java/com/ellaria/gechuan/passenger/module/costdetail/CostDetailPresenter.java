/*
 * Fetches cost data for CostDetailFragment and hands it back through CostDetailView.
 * loadCostByOrder calls OrderRepositoryImpl.fetchCost and converts the CostEntity into a CostVO
 * for showCostDetail. loadCarpoolCost calls CarpoolRepository.calculateFare and passes the
 * FareEntity straight to showFare. Both run the request on the IO scheduler and deliver on the
 * Android main thread. They dismiss the loading view when the stream ends and send errors to
 * handleError with the network_error message.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.data.entity.CostEntity;
import com.ellaria.gechuan.passenger.module.vo.CostVO;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;

public class CostDetailPresenter extends BasePresenter implements Resettable {

    private final CostDetailView view;

    /**
     * Field names do not match their types: carpoolRepository holds the OrderRepositoryImpl, and
     * orderRepository holds the CarpoolRepository.
     */
    private final OrderRepositoryImpl carpoolRepository;
    private final CarpoolRepository orderRepository;

    CostDetailPresenter(CostDetailView view, OrderRepositoryImpl carpoolRepository, CarpoolRepository orderRepository) {
        this.view = view;
        this.carpoolRepository = carpoolRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {

    }

    public void loadCostByOrder(String orderUuid, String couponUuid) {
        // The subscription is added to BasePresenter's subscriptions collection.
        subscriptions.add(carpoolRepository.fetchCost(orderUuid, couponUuid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(view::dismiss)
                .subscribe(this::showCostEntity,
                        this::onCostLoadError));
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void showCostEntity(CostEntity entity) {
        view.showCostDetail(CostVO.createFrom(entity));
    }

    private void onCostLoadError(Throwable e) {
        // Passes the error, the network_error string resource and the view to
        // BasePresenter.handleError.
        handleError(e, R.string.network_error, view);
    }

    public void loadCarpoolCost(String orderUuid, String couponUuid) {
        orderRepository.calculateFare(orderUuid, couponUuid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showCarpoolLoading)
                .doAfterTerminate(view::dismiss)
                .subscribe(view::showFare, this::onCarpoolLoadError);
    }

    private void showCarpoolLoading() {
        view.setLoading(false);
    }

    private void onCarpoolLoadError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }
}
