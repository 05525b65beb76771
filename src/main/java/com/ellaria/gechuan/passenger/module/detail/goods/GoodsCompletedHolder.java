package com.ellaria.gechuan.passenger.module.detail.goods;

import android.view.View;

import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.detail.CompletedPanel;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;

/**
 * Panel of a completed or to-be-rated goods order; the order's own status says whether it waits for
 * its rating.
 */
public class GoodsCompletedHolder extends CompletedPanel {

    GoodsCompletedHolder(View view, CarpoolDetailPresenter host, GoodsDetailFragment fragment) {
        super(view, host, fragment, ServiceType.GOODS);
    }

    public void bindOrder(CarpoolOrderVO order) {
        evaluating = OrderStatus.fromCodes(order.getCloseStatus(), order.getJoinStatus()) == OrderStatus.EVALUATE;
        showOrder(order);
    }

    public void showEvaluation(int star, String content, String tags) {
        evaluating = false;
        showRating(star);
    }
}
