/*
 * Loads coupon pages from AccountModel, turns each CouponEntity into a CouponVO and hands the list
 * to the CouponView. page holds the number of the next page to load. loadFirstPage always asks for
 * page 1 and, once its request ends, sets page to 2; loadNextPage asks for page and adds one only
 * after a successful load.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class CouponPresenter extends BasePresenter implements Resettable {
    private CouponView view;
    private AccountModel repository;
    /**
     * Example: after the first load ends, page is 2; a successful load-more fetches page 2 and
     * leaves 3, while a failed one leaves 2, so a retry asks for page 2 again.
     */
    private int page = 1;

    public CouponPresenter(CouponView view, AccountModel repository) {
        this.view = view;
        this.repository = repository;
    }

    private void incrementPage() {
        page++;
    }

    private void onMoreLoaded(List<CouponVO> coupons) {
        view.appendCoupons(coupons);
        incrementPage();
    }

    private void onMoreError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    // After the first page, the next page to load is 2.
    private void resetPage() {
        page = 2;
    }

    private void onRefreshed(List<CouponVO> coupons) {
        view.showCoupons(coupons);
    }

    private void onRefreshError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        loadFirstPage();
    }

    public void loadNextPage() {
        subscriptions.add(repository.loadCoupons(page, null)
                .flatMapIterable(NextPageMapper.INSTANCE)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onMoreLoaded, this::onMoreError));
    }

    public void loadFirstPage() {
        // doAfterTerminate runs on error as well as on success, so even after a failed refresh the
        // next load-more asks for page 2.
        subscriptions.add(repository.loadCoupons(1, null)
                .flatMapIterable(FirstPageMapper.INSTANCE)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doAfterTerminate(this::resetPage)
                .subscribe(this::onRefreshed, this::onRefreshError));
    }
}
