/*
 * Loads the customer service article list for a CustomView on each resume while active, and
 * supplies the contact phone from ConfigRepository.
 */
package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.module.vo.CustomVO;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class CustomPresenter extends BasePresenter implements Resettable{

  private final ConfigRepository config;
  private CustomView view;
  private FlightModel repository;

  public CustomPresenter(CustomView view, FlightModel repository, ConfigRepository config) {
    this.view = view;
    this.repository = repository;
    this.config = config;

  }


  @Override
  public void pause() {
    super.pause();
  }

  @Override
  public void resume() {
    if (active) {
      // The list from loadCustoms is split into items, each item becomes a CustomVO, and they are
      // gathered back into one list that reaches showCustoms once the source completes. Loading
      // shows on subscribe and hides after success or error. The subscription joins the
      // subscriptions held by BasePresenter.
      subscriptions.add(repository.loadCustoms()
          .flatMapIterable(CustomListFunc.INSTANCE)
          .map(CustomVO::createFrom)
          .toList()
          .compose(RxSchedulers.ioToMain())
          .doOnSubscribe(this::showLoading)
          .doAfterTerminate(this::hideLoading)
          .subscribe(this::showCustoms, this::showError)
      );
    }

  }

  private void showLoading() {
    view.setLoading(false);
  }

  private void hideLoading() {
    view.dismiss();
  }






  private void showCustoms(List<CustomVO> customEntities) {
    view.showList(customEntities);
  }

  /**
   * Failures go to the base handleError with the network_error message.
   */
  private void showError(Throwable throwable) {
    handleError(throwable, R.string.network_error, view);
  }

  public String getContactPhone() {
    return config.getServiceTel();
  }
}
