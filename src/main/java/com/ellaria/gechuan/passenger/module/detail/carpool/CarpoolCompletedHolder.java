package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.view.View;

import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.detail.CompletedPanel;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

/**
 * Panel of a completed or to-be-rated carpool order; the screen's status decides whether it shows
 * and whether the order waits for its rating.
 */
public class CarpoolCompletedHolder extends CompletedPanel {

  CarpoolCompletedHolder(View view, CarpoolDetailPresenter presenter, CarpoolDetailFragment fragment) {
    super(view, presenter, fragment, ServiceType.CARPOOL);
  }

  public void updateVisibility(OrderStatus status) {
    evaluating = status == OrderStatus.EVALUATE;
    setVisible(status == OrderStatus.COMPLETED || status == OrderStatus.EVALUATE);
  }

  public void setOrder(CarpoolOrderVO order) {
    showOrder(order);
  }

  public void setAdList(List<AdFixedVO> ads) {
    setAds(ads);
  }

  public void onEvaluated(int star, String content, String tags) {
    evaluating = false;
    showRating(star);
  }
}
