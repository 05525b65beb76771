/*
 * Loads the emergency info through AccountModel on each resume, converts it with
 * EmergencyInfoVO.createFrom and delivers it to the view on the main thread. Delete and status
 * requests from the fragment become model calls. Every failure goes to handleError with the
 * network_error string. A successful delete calls view.onMemberRemoved, while a successful status
 * update is only logged.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.module.vo.EmergencyInfoVO;
import com.ellaria.gechuan.passenger.module.vo.MemberInfoVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class EmergencyPresenter extends BasePresenter implements Resettable {

    private final EmergencyView view;
    private final AccountModel model;

    public EmergencyPresenter(EmergencyView emergencyView, AccountModel model) {
        this.view = emergencyView;
        this.model = model;
    }

    private void loadEmergencyInfo() {
        // This runs on every resume call, so each return to the screen issues a new request and
        // replaces the view's data.
        model.loadEmergencyInfo()
                .map(EmergencyInfoVO::createFrom)
                .compose(RxSchedulers.mainThread())
                .subscribe(view::onEmergencyInfoLoaded, this::onLoadError);
    }

    private void onDeleteSuccess(String s) {
        view.onMemberRemoved();
    }

    private void onDeleteError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onStatusError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
        loadEmergencyInfo();
    }

    public void deleteMember(String emergencyUuid, String memberUuid) {
        // Success is reported only through onMemberRemoved. The caller, not this presenter, keeps
        // track of which item was removed.
        model.changePassword(emergencyUuid, memberUuid)
                .compose(RxSchedulers.mainThread())
                .subscribe(this::onDeleteSuccess, this::onDeleteError);
    }

    public void syncMembers(List<MemberInfoVO> members){
        // Hands the list straight to the model without subscribing to anything. The fragment calls
        // this after each load and each removal.
        model.setMembers(members);
    }

    public void updateEmergencyStatus(String emergencyUuid, int status){
        // The emitted value is passed to Logger.error. The view hears about this call only on
        // failure, through onStatusError.
        model.checkCoupon(emergencyUuid, status)
                .compose(RxSchedulers.mainThread())
                .subscribe(common.util.log.Logger::error, this::onStatusError);
    }
}
