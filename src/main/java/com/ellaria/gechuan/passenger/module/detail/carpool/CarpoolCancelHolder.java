/*
 * Ties the shared cancelled panel to carpool orders. The screen passes each status to
 * updateVisibility and each loaded order to setOrder, which supplies the plain origin and
 * destination addresses.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.view.View;

import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.detail.CancelPanel;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;

/**
 * Panel of a cancelled carpool order, shown for the cancelled status.
 */
public class CarpoolCancelHolder extends CancelPanel {

  CarpoolCancelHolder(View view, CarpoolDetailPresenter presenter, CarpoolDetailFragment fragment) {
    super(view, presenter, fragment, ServiceType.CARPOOL);
  }

  public void updateVisibility(OrderStatus status) {
    // Every other status hides the panel, including completed and to-be-rated ones.
    setVisible(status == OrderStatus.CANCELED);
  }

  public void setOrder(CarpoolOrderVO order) {
    showOrder(order, order.getOriginAddress(), order.getDestAddress());
  }
}
