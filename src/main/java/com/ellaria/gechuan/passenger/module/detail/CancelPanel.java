/*
 * Shared base of the carpool and goods cancelled-order panels. The constructor wires three links
 * once, and showOrder fills the views for one order and records its uuid. The link handlers read
 * orderUuid when tapped, not when wired, so they always act on the order shown last. Before any
 * showOrder that uuid is null. Subclasses decide which address strings to pass and when to call
 * setVisible.
 */
package com.ellaria.gechuan.passenger.module.detail;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.utils.TimeFormatter;

/**
 * Panel of a cancelled carpool or goods order: time and route, and the cancel fee when one was
 * charged.
 */
public class CancelPanel {
    private final View rootView;
    /**
     * Null until showOrder runs; replaced on each later call.
     */
    private String orderUuid;

    protected CancelPanel(View view, PanelActions presenter, Fragment fragment, ServiceType type) {
        this.rootView = view;
        view.findViewById(R.id.tv_cancel_need_help).setOnClickListener(v -> presenter.openOrderDetail());
        // The service type is fixed at construction, so cost details open for the panel's own
        // service.
        view.findViewById(R.id.tv_cost_details).setOnClickListener(v -> CostDetailActivity
                .startWithOrder(fragment.getContext(), type, orderUuid, null));
        // The uuid is appended as an extra query parameter after the base URL and the rule's path.
        view.findViewById(R.id.tv_cancel_rules).setOnClickListener(v -> H5Activity.start(fragment.getContext(),
                AgreementType.CANCEL_RULE,
                ApiUrls.getBaseUrl() + AgreementType.CANCEL_RULE.getFullUrl() + "&orderUuid=" + orderUuid));
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void showOrder(CarpoolOrderVO order, String originAddress, String destAddress) {
        orderUuid = order.getUuid();
        ((TextView) rootView.findViewById(R.id.tv_cancel_time)).setText(TimeFormatter.format(order.getDeparTime()));
        ((TextView) rootView.findViewById(R.id.tv_cancel_origin_address)).setText(originAddress);
        ((TextView) rootView.findViewById(R.id.tv_cancel_dest_address)).setText(destAddress);
        // A charged cancellation shows the fee panel instead of the route.
        boolean charged = order.getActualFare() != null && order.getActualFare() > 0;
        // Example: actualFare null or 0 shows ll_cancel and hides the cost panel; 12.5 hides
        // ll_cancel and shows "12.5" followed by the yuan string.
        rootView.findViewById(R.id.ll_cancel).setVisibility(charged ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.ll_cancel_cost).setVisibility(charged ? View.VISIBLE : View.GONE);
        // In the uncharged case tv_cost is not rewritten, so it keeps any earlier text while
        // hidden.
        if (charged) {
            ((TextView) rootView.findViewById(R.id.tv_cost))
                    .setText(order.getActualFare() + rootView.getContext().getString(R.string.yuan));
        }
    }
}
