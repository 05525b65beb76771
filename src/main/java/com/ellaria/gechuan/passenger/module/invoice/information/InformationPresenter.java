/*
 * Loads the current passenger on resume so the view can show the phone number, and submits the
 * invoice form through AccountModel. Both requests run under RxSchedulers.applySchedulers() and
 * are added to the inherited subscriptions. Results come back through InformationView callbacks:
 * showPassenger, onSubmitSuccess, or enableCommit after an error.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.mvp.IBasePresenter;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.HashMap;

public class InformationPresenter extends BasePresenter implements IBasePresenter {
    private InformationView view;
    private final AccountModel accountModel;
    private final PassengerRepositoryImpl passengerRepository;

    public InformationPresenter(InformationView view, AccountModel accountModel, PassengerRepositoryImpl passengerRepository) {
        this.view = view;
        this.accountModel = accountModel;
        this.passengerRepository = passengerRepository;
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        // The passenger is loaded only when the inherited active flag is set. Each such resume
        // adds one more subscription, and a load failure is only logged, leaving the phone field
        // as it was.
        if (active) {
            subscriptions.add(passengerRepository.loadCurrentPassenger()
                    .map(PassengerVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onPassengerLoaded, throwable -> common.util.log.Logger.error(throwable)));
        }
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void dismiss() {
        view.dismiss();
    }

    private void onSubmitSuccess(String s) {
        view.onSubmitSuccess();
    }

    /**
     * A server refusal shows its message, any other failure the network error string; either way
     * commit is re-enabled.
     */
    private void onSubmitError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
        view.enableCommit();
    }

    private void onPassengerLoaded(PassengerVO passenger) {
        view.showPassenger(passenger);
    }

    public void submitForm(HashMap<String, Object> formData) {
        // doAfterTerminate runs dismiss after the success or error handler, so the view is
        // dismissed for both outcomes; the String result itself is ignored.
        subscriptions.add(accountModel.submitForm(formData)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::dismiss)
                .subscribe(this::onSubmitSuccess, this::onSubmitError));
    }
}
