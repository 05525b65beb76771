/*
 * Loads messages one page at a time for a MessageView, converting each item to a MessageVO before
 * passing the list to the view. refresh always requests page 1 and afterwards sets pageIndex to 2.
 * loadMore requests pageIndex and advances it only when the request succeeds. Both requests use
 * repository.getAdCode2() and add their subscription to subscriptions.
 */
package com.ellaria.gechuan.passenger.module.message;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.module.vo.MessageVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class MessagePresenter extends BasePresenter implements Resettable {

    private final MessageView view;
    private final MapManager repository;
    private final AccountModel preferences;
    /**
     * The next page loadMore will request. It starts at 1 and is set to 2 whenever a refresh
     * finishes.
     */
    private int pageIndex = 1;

    public MessagePresenter(MessageView view, MapManager repository, AccountModel preferences) {
        this.view = view;
        this.repository = repository;
        this.preferences = preferences;
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {

    }

    /**
     * Example: after a refresh pageIndex is 2, so the first loadMore requests page 2 and, on
     * success, pageIndex becomes 3. A failed request leaves it at 2, so the next loadMore asks for
     * page 2 again.
     */
    public void loadMore() {
        // Each loaded list is flattened, every element is mapped with MessageVO.createFrom, and
        // the results are collected back into one list, so the view receives a single List per
        // page.
        subscriptions.add(preferences.loadMessages(pageIndex, repository.getAdCode2())
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onMoreLoaded, this::onMoreFailed));
    }

    private void nextPage() {
        pageIndex++;
    }

    private void onMoreLoaded(List<MessageVO> messages) {
        nextPage();
        view.showMoreMessages(messages);
    }

    /**
     * Passes the error to handleError with network_error and the view; pageIndex is left
     * unchanged.
     */
    private void onMoreFailed(Throwable throwable) {
        handleError(throwable , R.string.network_error, view);
    }

    public void refresh() {
        subscriptions.add(preferences.loadMessages(1, repository.getAdCode2())
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doAfterTerminate(() -> resetPage())
                .subscribe(this::onRefreshed, this::onRefreshFailed));
    }

    private void resetPage() {
        pageIndex = 2;
    }

    private void onRefreshed(List<MessageVO> messages) {
        view.showMessages(messages);
    }

    private void onRefreshFailed(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }
}
