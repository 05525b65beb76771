/*
 * Fills the cancelled-order panel of the express detail screen from an OrderVO and routes its
 * three clickable links. The constructor binds the annotated views inside rootView and then shows
 * the cancel-rules link. bindOrder stores the order uuid and picks one of two layouts, and onClick
 * reads that stored uuid, so bindOrder must run before any link is tapped. setVisible shows or
 * collapses the whole panel.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.utils.SpanBuilder;

public class ExpressDetailCancelHolder {

    @BindView(R.id.tv_cancel_time)
    TextView mTvCancelTime;
    @BindView(R.id.tv_cancel_origin_address)
    TextView mTvCancelOriginAddress;
    @BindView(R.id.tv_cancel_dest_address)
    TextView mTvCancelDestAddress;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.tv_cancel_details)
    TextView mTvCancelDetails;
    @BindView(R.id.ll_cancel_cost)
    LinearLayout mLlCancelCost;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_cancel_msg)
    TextView mTvCanMsg;
    @BindView(R.id.tv_cancel_rules)
    TextView mTvCancelRules;
    private final View rootView;
    private final ExpressDetailPresenter callback;
    private final ExpressDetailFragment fragment;
    /**
     * Set only by bindOrder and null until then; the cost-details and cancel-rules links read it.
     */
    private String orderUuid;

    public ExpressDetailCancelHolder(View rootView,
                                 ExpressDetailPresenter callback,
                                 ExpressDetailFragment fragment) {
        this.rootView = rootView;
        this.callback = callback;
        this.fragment = fragment;
        // Binding must come before initViews, which dereferences mTvCancelRules.
        ButterKnife.bind(this, rootView);
        initViews();
    }

    private void initViews() {
        mTvCancelRules.setVisibility(View.VISIBLE);
    }

    public void bindOrder(OrderVO orderVO) {
        orderUuid = orderVO.getUuid();

        mTvCancelTime.setText(orderVO.getDepartTimeStr());
        mTvCancelOriginAddress.setText(orderVO.getOriginTitle());
        mTvCancelDestAddress.setText(orderVO.getDestTitle());
        // A non-null actual fare selects the cost layout, which shows the fare followed by the
        // currency unit, with the reason in mTvCanMsg. Otherwise only the reason layout shows,
        // with the reason in mTvCancelDetails. Either branch leaves exactly one of the two layouts
        // visible.
        if (orderVO.getActualFare() != null) {
            mLlCancel.setVisibility(View.GONE);
            mLlCancelCost.setVisibility(View.VISIBLE);
            SpanBuilder.Builder builder = SpanBuilder.of(orderVO.getActualFareStr());
            builder.setSize(32, true);
            builder.append(fragment.getString(R.string.yuan));
            builder.into(mTvCost);
            mTvCanMsg.setText(orderVO.getCancelReason());
        } else {
            mLlCancel.setVisibility(View.VISIBLE);
            mLlCancelCost.setVisibility(View.GONE);
            mTvCancelDetails.setText(orderVO.getCancelReason());
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cost_details, R.id.tv_cancel_rules, R.id.tv_cancel_need_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cost_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.SPECIAL, orderUuid, null);
                break;
            case R.id.tv_cancel_need_help:
                // Help is handed to the presenter rather than handled here.
                callback.showOrderDetail();
                break;
            case R.id.tv_cancel_rules:
                // The order uuid is appended as an extra '&' query parameter after the base URL
                // and the agreement's path.
                H5Activity.start(fragment.getContext(), AgreementType.CANCEL_RULE, ApiUrls.getBaseUrl() + AgreementType.CANCEL_RULE.getFullUrl() + "&orderUuid=" + orderUuid);
                break;
            default:
                break;
        }
    }
}
