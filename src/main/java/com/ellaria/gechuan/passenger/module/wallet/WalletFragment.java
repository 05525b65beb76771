/*
 * Shows the wallet balance and coupon count and opens the recharge, details, coupon, invoice and
 * exchange screens. onAttach injects the presenter through WalletComponentImpl, with this fragment
 * as the WalletView. onCreateView binds the views with ButterKnife. onResume and onPause forward
 * to the presenter, which calls showWallet back with the loaded data.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import android.content.Context;
import android.os.Bundle;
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
import com.ellaria.gechuan.passenger.module.coupon.CouponActivity;
import com.ellaria.gechuan.passenger.module.details.DetailsActivity;
import com.ellaria.gechuan.passenger.module.exchange.ExchangeActivity;
import com.ellaria.gechuan.passenger.module.invoice.InvoiceActivity;
import com.ellaria.gechuan.passenger.module.recharge.RechargeActivity;
import com.ellaria.gechuan.passenger.module.vo.WalletVO;
import com.ellaria.gechuan.view.HeadView;

public class WalletFragment extends AuthFragment implements WalletView {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    WalletPresenter presenter;

    /**
     * The arguments Bundle is empty; it only gives the fragment a non-null arguments object.
     */
    public static WalletFragment newInstance() {
        WalletFragment fragment = new WalletFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showWallet(WalletVO vo) {
        // Both texts come from WalletVO's formatters; for example, a balance of 8 and 3 coupons
        // show "8.0" and "3张".
        tvMoney.setText(vo.getBalanceStr());
        tvCouponCount.setText(vo.getCouponStr());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreate and onCreateView, so presenter is set by the time onResume uses it.
        // Each attach builds a new component and a new presenter bound to this fragment.
        WalletComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .walletModule(new WalletModule(this))
                .build().inject(this);
    }

    /**
     * The ButterKnife binding wires each listed id to this method. The default branch ignores any
     * other id.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_details, R.id.ll_coupon, R.id.ll_invoice, R.id.ll_exchange,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                RechargeActivity.start(getContext());
                break;
            case R.id.tv_details:
                DetailsActivity.start(getContext());
                break;
            case R.id.ll_coupon:
                CouponActivity.start(getContext());
                break;
            case R.id.ll_invoice:
                InvoiceActivity.start(getContext());
                break;
            case R.id.ll_exchange:
                ExchangeActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as onCreateView requires, because the fragment manager adds
        // the returned view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    /**
     * resume() on the shown presenter starts a wallet load, so the balance and coupon count are
     * fetched again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }
}
