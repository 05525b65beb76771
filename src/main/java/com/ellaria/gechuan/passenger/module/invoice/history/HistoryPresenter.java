/*
 * Loads invoice history pages from AccountModel and pushes them to HistoryView. refresh always
 * asks for page 1 and replaces the list, while loadMore asks for the current page and appends it.
 * The page counter is shared state: a finished refresh sets it to 2, and each successful loadMore
 * adds one. Both paths map entities to InvoiceHistoryVO, collect them into one list and apply
 * RxSchedulers before reaching the view.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.module.vo.InvoiceHistoryVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class HistoryPresenter extends BasePresenter implements Resettable {
    private final HistoryView view;
    private final AccountModel dataManager;
    /**
     * Next page for loadMore. For example, refresh sets it to 2, loadMore fetches page 2 and moves
     * it to 3, and a failed loadMore leaves it at 3 for a retry.
     */
    private int page = 1;

    public HistoryPresenter(HistoryView view, AccountModel dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    // Hands a loaded page to the stream as an Iterable of its items.
    static Iterable asLoadMoreIterable(List list) {
        return list;
    }

    private void incrementPage() {
        this.page++;
    }

    private void onLoadMoreError(Throwable throwable) {
        handleError(throwable, R.string.network_error, this.view);
    }

    // Hands the first page to the stream as an Iterable of its items.
    static Iterable asRefreshIterable(List list) {
        return list;
    }

    // After the first page, the next load fetches page 2.
    private void resetPage() {
        this.page = 2;
    }

    private void onRefreshError(Throwable throwable) {
        handleError(throwable, R.string.network_error, this.view);
    }

    /**
     * HistoryFragment calls pause in onPause and resume in onResume.
     */
    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Does nothing, so returning to the screen does not reload the list.
     */
    @Override
    public void resume()
    { }

    public void loadMore() {
        // The subscription joins the subscriptions inherited from BasePresenter. incrementPage
        // runs only on success, after the view has the items.
        subscriptions.add(
                dataManager.loadInvoiceHistory(this.page)
                        .flatMapIterable(HistoryListMapper.INSTANCE)
                        .map(InvoiceHistoryVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(a -> {
                            view.showMoreInvoices((List<InvoiceHistoryVO>) a);
                            incrementPage();
                        }, e -> onLoadMoreError(e))
        );
    }

    public void refresh() {
        // doAfterTerminate resets the page after success or error alike, so a loadMore that
        // follows a failed refresh still asks for page 2.
        subscriptions.add(
                dataManager.loadInvoiceHistory(1)
                        .flatMapIterable(HistoryListInitializer.INSTANCE)
                        .map(InvoiceHistoryVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .doAfterTerminate(() -> resetPage())
                        .subscribe(a -> view.showInvoices((List<InvoiceHistoryVO>) a), e -> onRefreshError(e))
        );
    }
}
