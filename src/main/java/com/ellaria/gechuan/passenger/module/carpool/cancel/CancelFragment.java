/*
 * Shows the carpool cancel confirmation, fills it from the route info the presenter loads, and
 * forwards the confirm tap to the presenter. onAttach injects the presenter and passes it the
 * order and route ids from the arguments. onCreateView sets up the header and panel by key type.
 * onResume and onPause drive the presenter, which calls back into showCancelInfo, finish2 and the
 * loading and message methods.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.data.entity.CarpoolWayEntity;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.view.HeadView;

import java.math.BigDecimal;

/**
 * Confirmation screen for cancelling a carpool order. It shows the cancel rule and fee and sends
 * the cancel request through presenter.
 */
public class CancelFragment extends AuthFragment implements CancelView {

    CancelPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_cancel_rule)
    TextView mTvCancelRule;
    @BindView(R.id.tv_cancel_fee)
    TextView mTvCancelFee;
    @BindView(R.id.tv_btn_cancel)
    TextView mTvBtnCancel;
    @BindView(R.id.tv_btn_submit)
    TextView mTvBtnSubmit;
    @BindView(R.id.ll_cancel_order)
    LinearLayout mLlCancelOrder;

    /**
     * Copies every value into the arguments bundle, so a recreated fragment keeps the same ids;
     * onAttach and onCreateView read them back under the same keys.
     */
    public static CancelFragment newInstance(String keyType,String wayUuid,String orderUuid, int typeModule, int joinStatus, double actualFare) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TYPE", keyType);
        bundle.putString("WAY_UUID", wayUuid);
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putInt("TYPE_MODULE", typeModule);
        bundle.putInt("JOIN_STATUS", joinStatus);
        bundle.putDouble("ACTUAL_FARE", actualFare);
        CancelFragment fragment = new CancelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showCancelInfo(CarpoolWayEntity entity) {
        // TextUtils.isEmpty is true for null as well as an empty string, so a route with no rule
        // hides the line instead of showing blank text.
        if (TextUtils.isEmpty(entity.getCancelRule())) {
            mTvCancelRule.setVisibility(View.GONE);
        } else {
            mTvCancelRule.setText(entity.getCancelRule());
            mTvCancelRule.setVisibility(View.VISIBLE);
        }
        // Built from the decimal string, so a fee of 12.5 shows as "12.5" and 0.1 as "0.1", not
        // the long binary expansion that new BigDecimal(double) would give; 5.0 still shows as
        // "5.0".
        BigDecimal bd = new BigDecimal(Double.toString(entity.getCancelFee()));
        // Zero or negative fees hide the line. Otherwise the text is a prefix saying that
        // cancelling now costs a fee, followed by the fee digits, styled through the span builder.
        if (entity.getCancelFee() > 0) {
            mTvCancelFee.setVisibility(View.VISIBLE);
            SpanBuilder.Builder stringBuilder = SpanBuilder.with("当前取消需支付取消费");
            stringBuilder.textColor(getResources().getColor(R.color.text_primary));
            stringBuilder.textSize(18, true);
            stringBuilder.append(bd.toString());
            stringBuilder.textColor(getResources().getColor(R.color.aid_minor));
            stringBuilder.into(mTvCancelFee);
        } else {
            mTvCancelFee.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish2() {
        // The presenter calls this after a successful cancel to close the hosting screen.
        getActivity().finish();
    }

    /**
     * Dials the service number from the presenter's config, and uses the app's contact string when
     * that number is null or empty.
     */
    private void onContactClick(View view) {
        PhoneUtils.call(getContext(),
                TextUtils.isEmpty(presenter.getContactPhone()) ?
                        getString(R.string.app_config_contact_us_phone)
                        : presenter.getContactPhone());
    }

    /**
     * Injection runs here so presenter exists before onCreateView and the pause/resume callbacks
     * use it. The order and route ids are handed over at once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerCancelComponent.Builder builder = DaggerCancelComponent.builder();
        builder.appComponent(Application.getAppComponent());
        builder.viewModule(new CancelModule(this));
        builder.build().inject(this);

        // Missing numeric arguments default to 0, matching what CancelActivity passes when it is
        // started without a fare.
        presenter.setOrderParams(getArguments().getString("ORDER_UUID"), getArguments().getInt("TYPE_MODULE", 0), getArguments().getInt("JOIN_STATUS", 0), getArguments().getDouble("ACTUAL_FARE", 0));
        presenter.setWayUuid(getArguments().getString("WAY_UUID"));
    }

    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_cancel:
                //暂不取消
                getActivity().finish();
                break;
            case R.id.tv_btn_submit:
                //确认取消
                presenter.cancelOrder(null);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carpool_cancel, container, false);
        ButterKnife.bind(this, rootView);
        String keyType = getArguments().getString("KEY_TYPE");
        // The listener is set for every key type, but the right header text is made visible only
        // for the cancel-order key below.
        mHeadView.findViewById(R.id.tx_head_right).setOnClickListener(view -> onContactClick(view));
        // Only this key sets the title and shows the confirm panel and contact text; any other
        // key, including null, hides the panel and the header text.
        if ("KEY_TYPE_CANCEL_ORDER".equals(keyType)) {//取消订单
            mHeadView.setTitle(ResourceUtils.getString(R.string.cancel_order));
            mLlCancelOrder.setVisibility(View.VISIBLE);
            mHeadView.setRightTxtVisibility(true);
        } else {
            mLlCancelOrder.setVisibility(View.GONE);
            mHeadView.setRightTxtVisibility(false);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    /**
     * Each return to the screen calls resume, which requests the route's cancel info again.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }
}
