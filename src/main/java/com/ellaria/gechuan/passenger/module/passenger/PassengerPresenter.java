/*
 * Loads and edits passenger data for a PassengerView. Reads go through the passenger repository
 * and are mapped to PassengerVO before reaching the view on the main thread. Profile and add
 * requests go through the AccountModel and report success through onRequestSuccess, or failure
 * through the base class's handleError with network_error. The view and both repositories come in
 * through the constructor and never change.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.module.vo.MemberInfoVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class PassengerPresenter extends BasePresenter implements Resettable {
    private final PassengerView view;
    private final PassengerRepositoryImpl passengerRepository;
    private final AccountModel memberRepository;

    public PassengerPresenter(PassengerView view, PassengerRepositoryImpl passengerRepository, AccountModel memberRepository) {
        this.view = view;
        this.passengerRepository = passengerRepository;
        this.memberRepository = memberRepository;
    }

    /**
     * The whole list reaches showPassengerList in one call; on failure the error goes only to
     * common.util.log.Logger.error and the view gets no callback.
     */
    public void loadPassengers() {
        // flatMapIterable casts the emitted list to its entities, map turns each into a
        // PassengerVO, and toList regathers them, so the view gets a single list.
        passengerRepository.listPassengers()
                .flatMapIterable(PassengerListMapper.INSTANCE)
                .map(PassengerVO::createFrom)
                .toList()
                .compose(RxSchedulers.ioToMain())
                .subscribe(this.view::showPassengerList, throwable -> common.util.log.Logger.error(throwable));
    }

    /**
     * A single loaded passenger goes to showPassenger; errors are logged only.
     */
    public void loadCurrentPassenger() {
        passengerRepository.loadCurrentPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this.view::showPassenger, throwable -> common.util.log.Logger.error(throwable));
    }

    /**
     * Returns the AccountModel's member list synchronously, on the caller's thread.
     */
    public List<MemberInfoVO> getMemberInfos() {
        return memberRepository.getMembers();
    }

    /**
     * The same entity goes first to cacheEntity and then to updatePassenger, in that order.
     */
    public void savePassenger(PassengerEntity entity) {
        passengerRepository.cacheEntity(entity);
        passengerRepository.updatePassenger(entity);
    }

    /**
     * 修改登录用户信息
     */
    public void updatePassenger(String nickName, String sex, String face,String passengerUuid) {
        // Sends the four fields to AccountModel.updateInvoice; the returned string is ignored, and
        // only the success signal reaches the view.
        memberRepository.updateInvoice(nickName, sex, face,passengerUuid)
                .compose(RxSchedulers.ioToMain())
                .subscribe(result ->
                        onUpdateSuccess(result), throwable -> handleUpdateError(throwable));
    }

    private void onUpdateSuccess(String data) {
        view.onRequestSuccess();
    }

    private void handleUpdateError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    /**
     * Sends name and mobile to AccountModel.updateProfile, with the same success and error routing
     * as updatePassenger.
     */
    public void addPassenger(String name, String mobile) {
        memberRepository.updateProfile(name, mobile)
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> onAddSuccess(result), throwable -> handleAddError(throwable));
    }

    private void onAddSuccess(String data) {
        view.onRequestSuccess();
    }

    /**
     * Failures pass the network_error string and the view to the base class's handleError.
     */
    private void handleAddError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }
}
