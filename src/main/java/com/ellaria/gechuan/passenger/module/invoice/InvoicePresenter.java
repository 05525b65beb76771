/*
 * Loads the wallet and shows its can-bill fare on the view. Each resume subscribes to loadWallet
 * using the schedulers from RxSchedulers. It maps the result to a WalletVO, shows loading on
 * subscribe, hides it when the stream ends, and sends the value or the error to the view. The
 * subscription goes into the inherited subscriptions.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.module.vo.WalletVO;
import com.ellaria.gechuan.utils.RxSchedulers;

public class InvoicePresenter extends BasePresenter implements Resettable {

    private final AccountModel walletRepository;
    private InvoiceView view;

    public InvoicePresenter(InvoiceView view, AccountModel walletRepository) {
        this.view = view;
        this.walletRepository = walletRepository;
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void hideLoading() {
        view.dismiss();
    }

    private void showWallet(WalletVO wallet) {
        view.showCanBillFare(wallet);
    }

    private void showError(Throwable throwable) {
        // Any failure is handed to the base class handler with network_error as the message
        // resource.
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        // doAfterTerminate runs after both success and error, so the loading state is dismissed
        // either way.
        subscriptions.add(walletRepository.loadWallet().compose(RxSchedulers.applySchedulers())
                .map(WalletVO::createFrom)
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::showWallet, this::showError));
    }
}
