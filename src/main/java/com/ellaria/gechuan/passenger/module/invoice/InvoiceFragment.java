/*
 * Shows the wallet's can-bill fare and links to billing and history screens. On attach it builds a
 * DaggerInvoiceComponent with itself as the view, which injects a new presenter. onResume asks the
 * presenter to load the wallet, and the presenter then calls showCanBillFare. onPause forwards to
 * the presenter. Clicks on three rows go through onViewClicked.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.module.invoice.billing.BillingActivity;
import com.ellaria.gechuan.passenger.module.invoice.history.HistoryActivity;
import com.ellaria.gechuan.passenger.module.vo.WalletVO;
import com.ellaria.gechuan.utils.SpanBuilder;

public class InvoiceFragment extends AuthFragment implements InvoiceView {

    /**
     * Assigned by injection in onAttach, so it is set before onResume and onPause use it.
     */
    InvoicePresenter presenter;
    @BindView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;
    @BindView(R.id.description_new)
    TextView mTvDescriptionNew;
    @BindView(R.id.description)
    TextView mTvDescription;
    /**
     * The argument bundle is empty, but setting it lets the framework recreate the fragment with
     * the same arguments.
     */
    public static InvoiceFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCanBillFare(WalletVO wallet) {
        // Builds the text as the fare at size 32 followed by the yuan string; getContext and
        // getString need the fragment to be attached when the presenter calls back.
        SpanBuilder.Builder span = SpanBuilder.of(wallet.getCanBillFare());
        span.size(32, getContext());
        span.append(getString(R.string.yuan));
        span.into(tvInvoiceMoney);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component and a new presenter are built on every attach, which replaces any
        // presenter from an earlier attach.
        DaggerInvoiceComponent.builder()
                .appComponent(Application.getAppComponent())
                .invoiceModule(new InvoiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_invoice, container, false);
        ButterKnife.bind(this, rootView);
        // The plain description is forced visible here, while mTvDescriptionNew keeps whatever
        // visibility the layout gives it.
        mTvDescription.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh wallet load, so coming back to this screen refreshes the
        // amount.
        presenter.resume();
    }

    @OnClick({R.id.ll_journey, R.id.ll_money, R.id.ll_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_journey:
                // The second argument tells BillingActivity which row was tapped: 1 for the
                // journey row and 2 for the money row.
                BillingActivity.start(getContext(),1);
                break;
            case R.id.ll_money:
                BillingActivity.start(getContext(),2);
                break;
            case R.id.ll_history:
                HistoryActivity.start(getContext());
                break;
        }
    }
}
