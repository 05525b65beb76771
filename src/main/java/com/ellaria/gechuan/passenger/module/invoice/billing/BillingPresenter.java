/*
 * Loads billing records page by page for the fragment. refresh fetches page 1 and replaces the
 * list; loadMore fetches pageNumber and appends. Both emit each loaded entity separately, convert
 * it with BillingVO::createFrom, collect the results into one list and deliver it on the
 * RxSchedulers schedulers. Subscriptions are added to the base presenter's subscriptions, and
 * failures go to handleError with a network error message.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.module.vo.BillingVO;
import com.ellaria.gechuan.utils.RxSchedulers;

public class BillingPresenter extends BasePresenter implements Resettable {
    private final BillingView view;
    private final AccountModel dataSource;
    /**
     * Set by the fragment in onAttach before any load, and sent with every request.
     */
    private int billingType;
    // next page to request
    private int pageNumber = 1;

    public BillingPresenter(BillingView view, AccountModel passengerDataSource) {
        this.view = view;
        this.dataSource = passengerDataSource;
    }

    private void incrementPage() {
        pageNumber++;
    }

    private void onLoadMoreError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void resetPage() {
        // Page 1 has just been requested, so the next loadMore asks for page 2.
        pageNumber = 2;
    }

    private void onRefreshError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {

    }

    public void loadMore() {
        subscriptions.add(dataSource.loadBillings(billingType, pageNumber)
                .flatMapIterable(LoadMoreIterableMapper.INSTANCE)
                .map(BillingVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(journeys -> {
                    view.appendJourneys(journeys);
                    // Advanced only after a page is delivered, so a failed load is retried with
                    // the same page number.
                    incrementPage();
                }, throwable -> onLoadMoreError(throwable)));
    }

    public void refresh() {
        subscriptions.add(dataSource.loadBillings(billingType, 1)
                .flatMapIterable(RefreshIterableMapper.INSTANCE)
                .map(BillingVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doAfterTerminate(() -> resetPage())
                .subscribe(view::showJourneys, throwable -> onRefreshError(throwable)));
    }

    public void setBillingType(int billingType) {
        this.billingType = billingType;
    }
}
