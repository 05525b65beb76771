/*
 * Ties the shared cancelled panel to goods orders under the goods service type, so cost details
 * open for goods. It has no status check of its own; visibility stays with the inherited
 * setVisible.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import android.view.View;

import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.detail.CancelPanel;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;

/**
 * Panel of a cancelled goods order, with the detailed sender and receiver addresses.
 */
public class GoodsCancelHolder extends CancelPanel {

    GoodsCancelHolder(View view, CarpoolDetailPresenter host, GoodsDetailFragment fragment) {
        super(view, host, fragment, ServiceType.GOODS);
    }

    public void bindOrder(CarpoolOrderVO order) {
        // The detailed addresses are passed where the carpool variant uses the plain ones.
        showOrder(order, order.getOriginDetailAddress(), order.getDestDetailAddress());
    }
}
