/*
 * Loads and submits feedback for a FeedbackView through a FlightModel and adds each request to the
 * inherited subscriptions. resume and reloadFeedbackList both fetch page 1, flatten the result
 * into FeedbackEntity items, map each one to FeedbackVO and hand the collected list to the view.
 * submitFeedback sends the text and, on success, calls the view's onFeedbackSubmitted. Every chain
 * calls view.setLoading(false) on subscribe and view.dismiss() after it ends. Errors go to
 * handleError with the network_error string.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.module.vo.FeedbackVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class FeedbackPresenter extends BasePresenter implements Resettable {
    private FlightModel repository;
    private FeedbackView view;

    public FeedbackPresenter(FeedbackView view, FlightModel repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void resume() {

        // toList waits for the whole stream, so the view gets one list per load; an empty result
        // gives an empty list.
        subscriptions.add(
                repository.loadFeedback(1)
                        .flatMapIterable(RefreshListFunction.INSTANCE)
                        .map(FeedbackVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(this::setLoadingOnRefreshStart)
                        .doAfterTerminate(this::finishRefreshLoading)
                        .doAfterTerminate(this::incrementPageOnRefresh)
                        .subscribe(this::showRefreshedFeedbacks, this::showRefreshError)
        );
    }

    private void setLoadingOnRefreshStart() {
        view.setLoading(false);
    }

    private void finishRefreshLoading() {
        view.dismiss();
    }

    private void incrementPageOnRefresh() {
        // page starts at 1 and rises by one after each finished load from resume or
        // reloadFeedbackList; both requests pass 1 whatever its value.
        ++page;
    }

    private void showRefreshedFeedbacks(List<FeedbackVO> feedbackVOs) {
        view.showFeedbackList(feedbackVOs);
    }

    private void showRefreshError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    public void submitFeedback(String content) {

        // onSubmitSuccess runs for each emitted String and ignores its value.
        subscriptions.add(
                repository.loadAdByCode(content)
                        .compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(this::setSubmitLoadingOnStart)
                        .doAfterTerminate(this::finishSubmitLoading)
                        .subscribe(this::onSubmitSuccess, this::showSubmitError)
        );
    }

    private void setSubmitLoadingOnStart() {
        view.setLoading(false);
    }

    private void finishSubmitLoading() {
        view.dismiss();
    }

    private void onSubmitSuccess(String result) {
        view.onFeedbackSubmitted();
    }

    private void showSubmitError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    private int page = 1;

    /**
     * Same request as resume(), page 1. It is started again after each successful submission.
     */
    public void reloadFeedbackList() {
        // InitialListFunction here and RefreshListFunction in resume both return their input cast
        // to a list, so this chain matches resume step for step.
        subscriptions.add(
                repository.loadFeedback(1)
                        .flatMapIterable(InitialListFunction.INSTANCE)
                        .map(FeedbackVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(this::setLoadingOnReloadStart)
                        .doAfterTerminate(this::finishReloadLoading)
                        .doAfterTerminate(this::incrementPageOnReload)
                        .subscribe(this::showReloadedFeedbacks, this::showReloadError)
        );
    }

    private void setLoadingOnReloadStart() {
        view.setLoading(false);
    }

    private void finishReloadLoading() {
        view.dismiss();
    }

    private void incrementPageOnReload() {
        ++page;
    }

    private void showReloadedFeedbacks(List<FeedbackVO> feedbackVOs) {
        view.showFeedbackList(feedbackVOs);
    }

    private void showReloadError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }
}
