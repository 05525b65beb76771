/*
 * Loads the amount list and requests payment orders for the recharge screen, reporting back
 * through RechargeView. resume fetches the money records for userStore.getAdCode2() and delivers
 * them as MoneyVO items. The two request methods fetch an order for the chosen amount and hand it
 * to the view to start payment, re-enabling the charge button when the request ends. cache is
 * filled after construction by the members injector, so getPayBean works only once injection is
 * done.
 */
package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.module.vo.MoneyVO;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;

public class RechargePresenter extends BasePresenter implements Resettable {
    private final AccountModel api;
    private final RechargeView view;
    private final MapManager userStore;
    PreferenceHelper cache;

    public RechargePresenter(RechargeView view, AccountModel api, MapManager userStore, ConfigRepository configStore) {
        this.view = view;
        this.api = api;
        this.userStore = userStore;
    }

    private void handleRechargeError(Throwable throwable) {
        view.resetChargeButton();
        handleError(throwable, R.string.network_error, view);
    }

    private void handleMoneyListError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void handlePrepayError(Throwable throwable) {
        view.resetChargeButton();
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        if (active) {
            // MoneyListMapper treats the emitted value as a list, so each record is mapped to a
            // MoneyVO, and toList gathers them back into one list for showMoneyList. On error only
            // a message is shown, since no button is waiting.
            api.loadMoneyRecords(userStore.getAdCode2())
                    .flatMapIterable(MoneyListMapper.INSTANCE)
                    .map(MoneyVO::createFrom)
                    .toList()
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(view::showMoneyList, this::handleMoneyListError);
        }
    }

    public void requestAlipayOrder(String uuid) {
        // The result of loadInvoiceTitle is the string passed to startAlipayPay. doOnTerminate
        // re-enables the button on success and on error, and the error handler then resets it
        // again, which only sets clickable to true twice.
        subscriptions.add(
                api.loadInvoiceTitle(uuid)
                    .compose(RxSchedulers.ioToMain())
                    .doOnTerminate(view::resetChargeButton)
                    .subscribe(view::startAlipayPay, this::handleRechargeError));
    }

    public ConfigValueEntity.PayBean getPayBean() {
        return cache.getObject("payBean", ConfigValueEntity.PayBean.class);
    }

    public void requestWechatOrder(String uuid) {
        subscriptions.add(
                api.loadWechatBinding(uuid)
                        .compose(RxSchedulers.ioToMain())
                        .doOnTerminate(view::resetChargeButton)
                        .subscribe(view::startWechatPay, this::handlePrepayError));
    }
}
