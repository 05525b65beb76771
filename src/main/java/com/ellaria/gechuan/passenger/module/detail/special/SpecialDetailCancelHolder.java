/*
 * Fills and handles the cancelled-order section of the special detail screen. The constructor
 * binds the views through ButterKnife and makes the cancel-rules link visible. bindOrder then
 * writes the trip details, chooses between a fare layout and a reason-only layout, and remembers
 * the order uuid. Clicks on help, rules and cost details either go to the presenter or open
 * another screen for that uuid.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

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

public class SpecialDetailCancelHolder {
    @BindView(R.id.tv_cancel_time) TextView mTvCancelTime;
    @BindView(R.id.tv_cancel_origin_address) TextView mTvCancelOriginAddress;
    @BindView(R.id.tv_cancel_dest_address) TextView mTvCancelDestAddress;
    @BindView(R.id.ll_cancel) LinearLayout mLlCancel;
    @BindView(R.id.tv_cancel_details) TextView mTvCancelDetails;
    @BindView(R.id.ll_cancel_cost) LinearLayout mLlCancelCost;
    @BindView(R.id.tv_cost) TextView mTvCost;
    @BindView(R.id.tv_cancel_msg) TextView mTvCanMsg;
    @BindView(R.id.tv_cancel_rules) TextView mTvCancelRules;

    /**
     * Set by bindOrder and read by the rules and cost-detail clicks. It stays null until bindOrder
     * has run.
     */
    private String orderUuid;
    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;
    private final View rootView;

    public SpecialDetailCancelHolder(View view, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = view;
        this.presenter = presenter;
        this.fragment = fragment;
        // Must run before initViews, because initViews touches mTvCancelRules, a field that only
        // the binding sets.
        ButterKnife.bind(this, view);
        initViews();
    }

    private void initViews() {
        mTvCancelRules.setVisibility(View.VISIBLE);
    }

    public void bindOrder(OrderVO order) {
        orderUuid = order.getUuid();
        mTvCancelTime.setText(order.getDepartTimeStr());
        mTvCancelOriginAddress.setText(order.getOriginTitle());
        mTvCancelDestAddress.setText(order.getDestTitle());

        // A non-null actual fare shows the cost layout with the fare and the cancel reason;
        // otherwise the plain layout shows the reason alone. Each call sets both visibilities, so
        // exactly one layout is visible afterwards.
        if (order.getActualFare() != null) {
            mLlCancel.setVisibility(View.GONE);
            mLlCancelCost.setVisibility(View.VISIBLE);
            // The fare text is styled first, the yuan string is appended after it, and the result
            // is rendered into mTvCost.
            SpanBuilder.Builder builder = SpanBuilder.from(order.getActualFareStr());
            builder.setTextSize(32, true);
            builder.append(fragment.getString(R.string.yuan));
            builder.into(mTvCost);
            mTvCanMsg.setText(order.getCancelReason());
        } else {
            mLlCancel.setVisibility(View.VISIBLE);
            mLlCancelCost.setVisibility(View.GONE);
            mTvCancelDetails.setText(order.getCancelReason());
        }
    }

    public void setVisible(boolean visible) {
        this.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cancel_need_help, R.id.tv_cancel_rules, R.id.tv_cost_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_need_help:
                presenter.showCarNo();
                break;
            case R.id.tv_cancel_rules:
                // The order uuid is added as an orderUuid parameter after the cancel-rule page
                // URL.
                String agreementUrl = ApiUrls.getBaseUrl() +
                        AgreementType.CANCEL_RULE.getFullUrl();
                H5Activity.start(fragment.getContext(),
                        AgreementType.CANCEL_RULE, agreementUrl + "&orderUuid=" + orderUuid);
                break;
            case R.id.tv_cost_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.SPECIAL, orderUuid, null);
                break;
        }
    }
}
