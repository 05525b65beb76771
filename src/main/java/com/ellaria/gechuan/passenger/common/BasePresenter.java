package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens' presenters. resume() runs on resume and starts the loads, pause() runs on
 * pause: it drops the running subscriptions and clears active, which is true only until the first
 * pause.
 */
public class BasePresenter {

    /** Filled by BasePresenterInjector after construction. */
    HomePresenter remotePresenter;
    PassengerRepositoryImpl userPresenter;

    protected final CompositeSubscription subscriptions = new CompositeSubscription();
    protected boolean active = true;

    public void pause() {
        subscriptions.clear();
        active = false;
    }

    public void resume() {
    }

    /**
     * A server error shows the server's message; any other failure shows the given text.
     */
    protected void handleError(Throwable e, int labelRes, MessageView view) {
        if (e instanceof RequestError) {
            view.showMessage(e.getMessage());
        } else {
            common.util.log.Logger.error(e);
            view.showError(labelRes);
        }
    }

    /** handleError with the network error text. */
    protected void handleRequestError(Throwable e, MessageView view) {
        handleError(e, R.string.network_error, view);
    }
}
