/*
 * Loads the selectable tags for the current car type and the saved driver note, and pushes both to
 * the view; saveWord writes the note back. Each resume starts a tag load whose result reaches the
 * view's showTags. The view then calls loadWords, so the tags are in place before the saved words
 * are matched. Subscriptions are collected in the base class's subscriptions.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import rx.Observable;

import java.util.List;

public class SendWordPresenter extends BasePresenter implements Resettable {

    private ServiceType carType;
    private SendWordView view;
    private final FlightModel repository;

    public SendWordPresenter(FlightModel loginRepository, SendWordView view) {
        this.view = view;
        this.repository = loginRepository;
    }

    private void onWordLoaded(String words) {
        view.showWords(words);
    }

    private void onWordError(Throwable error) {
        // Only the "no word" error made in loadWords reaches the view; other errors are not passed
        // on.
        if ("no word".equals(error.getMessage())) {
            view.showWords(null);
        }
    }

    /**
     * Returns its argument unchanged.
     */
    static Iterable toIterable(List list) {
        return list;
    }

    private void showLoading() {
        view.setLoading(true);
    }

    private void hideLoading() {
        view.dismiss();
    }

    private void showTags(List<TagVO> items) {
        view.showTags(items);
    }

    private void showNetworkError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        // carType must be set through setCarType first, which the fragment does in onAttach before
        // onResume. The chain flattens the loaded list, turns each item into a TagVO and collects
        // them back into one list. It shows a loading indicator from subscribe until termination.
        subscriptions.add(repository.loadTagsByOrderType(carType)
                .flatMapIterable(ListFunction.INSTANCE)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::showTags, this::showNetworkError)
        );
    }

    // When no word is stored, a "no word" error is emitted so the view still gets notified.
    public void loadWords() {
        subscriptions.add(repository.getAdCode()
                .compose(RxSchedulers.mainThread())
                .switchIfEmpty(Observable.error(new Throwable(("no word"))))
                .subscribe(this::onWordLoaded, this::onWordError)
        );
    }

    /**
     * A null argument is passed straight through; the fragment sends null when nothing is
     * selected.
     */
    public void saveWord(String words) {
        repository.setAdCode(words);
    }

    public void setCarType(ServiceType carType) {
        this.carType = carType;
    }
}
