/*
 * Connects the settings screen to the account, address and home stores. resume shows the logout
 * button for a logged-in account. logout starts an RxJava request and reports success or a
 * network-error message to the view. clearSession wipes the local stores once the view confirms
 * logout.
 */
package com.ellaria.gechuan.passenger.module.setting;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.RxSchedulers;

public class SettingPresenter extends BasePresenter implements Resettable {

  private final PassengerRepositoryImpl accountRepository;
  private final AddressRepository dataStore;
  private final HomePresenter userStore;
  /**
   * This is the fragment, reached through SettingModule.
   */
  private SettingView view;

  public SettingPresenter(SettingView view,
                   PassengerRepositoryImpl accountRepository,
                   AddressRepository dataStore,
                   HomePresenter userStore) {
    this.view = view;
    this.accountRepository = accountRepository;
    this.dataStore = dataStore;
    this.userStore = userStore;
  }

  private void showLoading() {
    view.setLoading(false);
  }

  private void onLogoutFinished() {
    view.dismiss();
  }

  private void handleLogoutSuccess(String result) {
    view.onLogoutSuccess();
  }

  /**
   * Any failure is reported with the generic network_error string.
   */
  private void handleError(Throwable e) {
    handleError(e, R.string.network_error, view);
  }

  @Override
  public void pause() {
    super.pause();
  }

  @Override
  public void resume() {
    // Nothing happens when logged out, so the logout row keeps whatever visibility the layout
    // gives it.
    if (accountRepository.isLoggedIn()) {
      view.showLogoutButton();
    }
  }

  public void logout() {
    // The subscription goes into the inherited subscriptions container. doAfterTerminate calls
    // view.dismiss after both success and error.
    subscriptions.add(accountRepository.refreshToken()
                              .compose(RxSchedulers.applySchedulers())
                              .doOnSubscribe(this::showLoading)
                              .doAfterTerminate(this::onLogoutFinished)
                              .subscribe(this::handleLogoutSuccess, this::handleError));
  }

  /**
   * Clears address data, then the account session and cache, and finally resets the other
   * passenger to null.
   */
  public void clearSession() {
    dataStore.clearAll();
    accountRepository.resetSession();
    accountRepository.clearCache();
    userStore.setOtherPassenger(null);
  }
}
