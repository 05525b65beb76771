/*
 * Loads the details records page by page from AccountModel and pushes them to the view. refresh
 * always fetches page 1 and replaces the list, while loadMore fetches the current page and appends
 * it. Both turn each received entity into a DetailsVO, collect them into one list and register the
 * subscription in subscriptions. page is the only field either path changes.
 */
package com.ellaria.gechuan.passenger.module.details;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.module.vo.DetailsVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class DetailsPresenter extends BasePresenter implements Resettable {
    /**
     * Next page for loadMore: starts at 1, is set to 2 after each refresh ends (on error as well
     * as success) and grows by one after each successful loadMore.
     */
    private int page = 1;
    private final AccountModel repository;
    private DetailsView view;

    public DetailsPresenter(DetailsView view, AccountModel repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
    }

    private void incrementPage() {
        page++;
    }

    /**
     * The page advances only on success, so a failed load-more asks for the same page next time.
     * For example, when page 2 loads, the next request is page 3.
     */
    private void onLoadMoreLoaded(List<DetailsVO> items) {
        view.appendList(items);
        incrementPage();
    }

    private void onLoadMoreError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    public void loadMore() {
        subscriptions.add(repository.loadDetails(page)
                .flatMapIterable(LoadMoreListMapper.INSTANCE)
                .map(items -> {
                    return DetailsVO.createFrom(items);
                })
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(items -> onLoadMoreLoaded(items), e -> onLoadMoreError(e)));
    }

    // After a refresh of the first page, the next load-more request asks for the second one.
    private void resetPage() {
        page = 2;
    }

    private void onRefreshLoaded(List<DetailsVO> items) {
        view.showList(items);
    }

    private void onRefreshError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    public void refresh() {
        subscriptions.add(repository.loadDetails(1)
                .flatMapIterable(RefreshListMapper.INSTANCE)
                .map(items -> {
                    return DetailsVO.createFrom(items);
                })
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doAfterTerminate(() -> resetPage())
                .subscribe(items -> onRefreshLoaded(items), e -> onRefreshError(e)));
    }
}
