/*
 * Stand-alone cancelled panel for taxi orders. It parallels the shared one but uses OrderVO and
 * one click handler. The constructor shows the rules link and routes three views to onClick.
 * setOrder records the uuid used by the rules and cost links and fills in time, route and fare.
 * The cancel reason goes to a different view depending on whether a fare was charged.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import android.view.View;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.utils.SpanBuilder;

/**
 * Cancelled-order panel of the taxi detail screen. A charged cancellation shows the cost panel,
 * otherwise only the reason.
 */
public class TaxiDetailCancelHolder implements View.OnClickListener {
  private final View rootView;
  private final TaxiDetailPresenter presenter;
  private final TaxiDetailFragment fragment;
  /**
   * Null until setOrder; onClick reads it at tap time.
   */
  private String orderUuid;

  public TaxiDetailCancelHolder(View rootView, TaxiDetailPresenter presenter, TaxiDetailFragment fragment) {
    this.rootView = rootView;
    this.presenter = presenter;
    this.fragment = fragment;
    rootView.findViewById(R.id.tv_cancel_rules).setVisibility(View.VISIBLE);
    for (int id : new int[]{R.id.tv_cancel_need_help, R.id.tv_cancel_rules, R.id.tv_cost_details}) {
      rootView.findViewById(id).setOnClickListener(this);
    }
  }

  public void setOrder(OrderVO order) {
    orderUuid = order.getUuid();
    this.<TextView>find(R.id.tv_cancel_time).setText(order.getDepartTimeStr());
    this.<TextView>find(R.id.tv_cancel_origin_address).setText(order.getOriginTitle());
    this.<TextView>find(R.id.tv_cancel_dest_address).setText(order.getDestTitle());
    // Any non-null fare counts as charged, so a fare of 0 still shows the cost panel, unlike the
    // shared panel's check for a fare above 0.
    boolean charged = order.getActualFare() != null;
    find(R.id.ll_cancel).setVisibility(charged ? View.GONE : View.VISIBLE);
    find(R.id.ll_cancel_cost).setVisibility(charged ? View.VISIBLE : View.GONE);
    if (charged) {
      // The fare string is sized 32 and the yuan string is appended after it.
      SpanBuilder.Builder builder = SpanBuilder.create(order.getActualFareStr());
      builder.setSize(32, true);
      builder.append(fragment.getString(R.string.yuan));
      builder.into(find(R.id.tv_cost));
      this.<TextView>find(R.id.tv_cancel_msg).setText(order.getCancelReason());
    } else {
      this.<TextView>find(R.id.tv_cancel_details).setText(order.getCancelReason());
    }
  }

  /**
   * The return type is inferred from the call site; a view of another class fails with
   * ClassCastException there.
   */
  private <T extends View> T find(int id) {
    return rootView.findViewById(id);
  }

  public void setVisible(boolean visible) {
    rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onClick(View view) {
    // Ids not listed fall through and do nothing.
    switch (view.getId()) {
      case R.id.tv_cancel_need_help:
        presenter.showDetail();
        break;
      case R.id.tv_cancel_rules:
        // The rules URL already carries a query string, so the uuid is added with '&'.
        H5Activity.start(fragment.getContext(), AgreementType.CANCEL_RULE,
            ApiUrls.getBaseUrl() + AgreementType.CANCEL_RULE.getFullUrl() + "&orderUuid=" + orderUuid);
        break;
      case R.id.tv_cost_details:
        CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.TAXI, orderUuid, null);
        break;
    }
  }
}
