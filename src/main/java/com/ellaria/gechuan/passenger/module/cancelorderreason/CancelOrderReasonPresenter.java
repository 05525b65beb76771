/*
 * Loads cancel-reason tags and sends the refund request for an order, reporting to a
 * CancelOrderReasonView. resume fetches tags, converts them to TagVO and passes one list to
 * showTags; cancelOrder posts the order id and reason, shows a success message and closes the
 * screen. Both chains show loading on subscribe, dismiss it after they finish, route errors to
 * handleError with network_error, and are added to the subscriptions from BasePresenter.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

/**
 * @Description 取消訂單
 */
public class CancelOrderReasonPresenter extends BasePresenter implements Resettable {

    private final OrderRepositoryImpl orderRepository;

    private final FlightModel tagRepository;

    private CancelOrderReasonView view;

    public CancelOrderReasonPresenter(CancelOrderReasonView view,
                                      OrderRepositoryImpl orderRepository,
                                      FlightModel tagApi) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.tagRepository = tagApi;
    }

    private void showCancelLoading() {
        view.setLoading(true);
    }

    private void hideCancelLoading() {
        view.dismiss();
    }

    /**
     * order cancel success
     *
     * @param msg
     */
    private void onCancelSuccess(String msg) {
        // The msg from the refund response is not shown; the fixed success string is used, and
        // then the screen finishes.
        view.showError(R.string.order_cancel_success);
        view.closeScreen();
    }

    /**
     * order cancel error
     *
     * @param throwable
     */
    private void onCancelError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Paired with hideTagsLoading in the tag chain in resume().
     */
    private void showTagsLoading() {
        view.setLoading(true);
    }

    private void hideTagsLoading() {
        view.dismiss();
    }

    private void renderTags(List<TagVO> tags) {
        view.showTags(tags);
    }

    private void onTagsError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        // active comes from BasePresenter; when it is false, no tag request starts on this resume.
        if (active) {
            // Each emission from loadHotTags is cast to a List, its entries are emitted one by
            // one, mapped with TagVO::createFrom and gathered back by toList; a list of three
            // entities becomes one list of three TagVOs, and an empty one becomes an empty list.
            subscriptions.add(tagRepository.loadHotTags().flatMapIterable(ListToIterableFunction.INSTANCE).map(TagVO::createFrom).toList()
                    .compose(RxSchedulers.mainThread())
                    .doOnSubscribe(() -> showTagsLoading())
                    .doAfterTerminate(() -> hideTagsLoading())
                    .subscribe(tags -> renderTags(tags), throwable -> onTagsError(throwable)));
        }
    }

    /**
     * cancel order reason
     *
     * @param orderId
     * @param reason
     */
    public void cancelOrder(String orderId, String reason) {
        // doAfterTerminate runs after both success and error, so the loading indicator is
        // dismissed either way.
        subscriptions.add(orderRepository.requestRefund(orderId, reason)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> showCancelLoading())
                .doAfterTerminate(() -> hideCancelLoading())
                .subscribe((m) -> onCancelSuccess(m), (throwable) -> onCancelError(throwable)));
    }

}
