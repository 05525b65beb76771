/*
 * Loads the wallet on each resume and passes it to the view. resume subscribes to
 * AccountModel.loadWallet and maps the entity through WalletVO.createFrom. It then calls
 * renderWallet on success or onError on failure, and keeps the subscription in the inherited
 * subscriptions set.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.module.vo.WalletVO;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.utils.RxSchedulers;

public class WalletPresenter extends BasePresenter implements Resettable {
    private WalletView view;

    private AccountModel dataSource;


    public WalletPresenter(WalletView view, AccountModel dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void hideRefresh() {
        view.dismiss();
    }

    private void renderWallet(WalletVO vo) {
        view.showWallet(vo);
    }

    /**
     * Hands the error to handleError with R.string.network_error and the view.
     */
    private void onError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        // Each resume adds a new subscription. doAfterTerminate calls dismiss after the success or
        // error handler has run, so the view is dismissed on both paths.
        subscriptions.add(dataSource.loadWallet()
                .compose(RxSchedulers.applySchedulers())
                .map(WalletVO::createFrom)
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideRefresh())
                .subscribe(walletVO -> renderWallet(walletVO)
                        , throwable -> onError(throwable)));
    }
}
