/*
 * Fetches the coupons usable for an order through AccountModel and passes them, converted to
 * CouponVO, to the view. setParams stores the order's car type, fare and origin city, and resume
 * starts the request with those values. The private callbacks route loading, completion, results
 * and errors back to the view.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

/**
 * Loads the coupons that can be used for an order. setParams must fill carType, totalFare and
 * originCityUuid before resume runs.
 */
public class SelectCouponPresenter extends BasePresenter implements Resettable {

    private SelectCouponView view;

    private ServiceType carType;
    private double totalFare;
    private String originCityUuid;

    private AccountModel accountModel;

    public SelectCouponPresenter(SelectCouponView view, AccountModel accountModel) {
        this.view = view;
        this.accountModel = accountModel;
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void onRequestFinished() {
        view.dismiss();
    }

    private void onCouponsLoaded(List<CouponVO> coupons) {
        view.showCoupons(coupons);
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {

        // Nothing is requested while the inherited active flag is false.
        if (active) {
            // The loaded list is split into single entities, each is converted with
            // CouponVO::createFrom, and they are gathered back into one list. Three entities
            // therefore arrive at onCouponsLoaded as one list of three, and an empty result
            // arrives as an empty list. doAfterTerminate calls onRequestFinished after either
            // success or error.
            subscriptions.add(accountModel.loadCouponsForOrder(carType, totalFare, originCityUuid)
                    .flatMapIterable(ListMapper.INSTANCE)
                    .map(CouponVO::createFrom)
                    .toList()
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(() -> showLoading())
                    .doAfterTerminate(() -> onRequestFinished())
                    .subscribe(coupons -> onCouponsLoaded(coupons), error -> onLoadError(error)));
        }
    }

    public void setParams(ServiceType carType, double totalFare, String originCityUuid) {
        this.carType = carType;
        this.totalFare = totalFare;
        this.originCityUuid = originCityUuid;
    }
}
