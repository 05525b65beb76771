/*
 * Shows a pageable list of trips or top-ups the passenger can invoice, lets the passenger pick
 * records, and passes the picked ids and total to the invoice information screen. onAttach injects
 * the presenter and gives it the billing type from the arguments. onCreateView then binds the
 * views, builds the adapter and triggers a refresh; the list's refresh and load-more callbacks
 * call the presenter. The presenter answers through showJourneys and appendJourneys, and every
 * selection change goes through refreshSelection, which recomputes the selected list, the total,
 * the select-all box and the next button. An EventBus message of type 1 reloads the list.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.event.EmptyMessage;
import com.ellaria.gechuan.passenger.module.invoice.history.HistoryActivity;
import com.ellaria.gechuan.passenger.module.invoice.information.InformationActivity;
import com.ellaria.gechuan.passenger.module.vo.BillingVO;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.view.HeadView;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;
import com.ellaria.gechuan.view.xrecyclerview.LoadingListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillingFragment extends AuthFragment implements BillingView{
    /**
     * Injected in onAttach by the Dagger component, so it is ready before onCreateView starts the
     * first load.
     */
    BillingPresenter presenter;
    @BindView(R.id.title)
    HeadView title;
    @BindView(R.id.rl_journey)
    RelativeLayout rlJourney;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_journey)
    TextView tvJourney;
    @BindView(R.id.btn_next)
    Button btnNext;

    private BillingAdapter adapter;

    private int billingType;
    /**
     * Sum over the selected records. refreshSelection rebuilds it from scratch each time; it is
     * never adjusted incrementally.
     */
    private double totalFare;
    /**
     * Selected records in adapter order, rebuilt by refreshSelection. This order sets the order of
     * the ids the next button sends.
     */
    private List<BillingVO> selectedJourneys = new ArrayList<>();

    private void setupAdapter() {
        // Starts disabled because nothing is selected until data arrives and refreshSelection
        // runs.
        btnNext.setEnabled(false);
        // 1: invoice by journey, 2: invoice by amount
        if (billingType == 1) {
            title.setTitle(getString(R.string.according_to_the_schedule_of_make_out_an_invoice));
            tvEmpty.setText(getString(R.string.temporarily_no_billing_schedule));
        } else if (billingType == 2) {
            title.setTitle(getString(R.string.according_to_the_amount_of_make_out_an_invoice));
            tvEmpty.setText(getString(R.string.no_prepaid_phone_records));
        }
        adapter = new BillingAdapter(getContext(), billingType);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
        // The click listener is registered for the view type read from the arguments. That equals
        // the billingType set in onAttach, so it matches the type every row reports.
        adapter.setOnItemClickListener(getArguments().getInt("BILLING_TYPE"), (position, view1, vo) -> toggleSelection(position, view1, vo));
    }

    private void toggleSelection(int position, View view1, BillingVO vo) {
        // Flips the flag on the record itself; refreshSelection then recounts everything and
        // rebinds the list.
        vo.setSelected(!vo.isSelected());
        refreshSelection();
    }


    @OnClick({R.id.tv_billing_history, R.id.tv_billing_explain, R.id.btn_next, R.id.check_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_billing_history: // 历史记录
                HistoryActivity.start(getContext());
                break;
            case R.id.tv_billing_explain: { // 开票说明
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.init();
                confirmDialog.setMessage(getString(R.string.the_invoice_shows));
                confirmDialog.setConfirmButton(getString(R.string.continue_know), dialog -> {
                    dialog.dismiss();
                });
                confirmDialog.show();
            }
            break;
            case R.id.btn_next: { // 下一步
                StringBuilder sBuilder = new StringBuilder();
                // Joins the uuids with commas and no trailing comma, so three selections give
                // "a,b,c". The button is disabled while nothing is selected, so an empty string is
                // not normally sent.
                for (int i = 0; i < selectedJourneys.size(); i++) {
                    sBuilder.append(selectedJourneys.get(i).getUuid());
                    if (i != selectedJourneys.size() - 1) {
                        sBuilder.append(",");
                    }
                }
                // The total is formatted with one decimal, so 12.5 + 8.25 = 20.75 is sent as
                // "20.8".
                InformationActivity.start(getContext(), billingType, String.format("%.01f", totalFare), sBuilder.toString());
            }
            break;
            case R.id.check_all: { // 全选
                // The checkbox has already toggled by the time the click arrives, so its state is
                // applied to every loaded record. Records on pages not yet loaded are untouched.
                if (checkAll.isChecked()) {
                    for (BillingVO vo : adapter.getData()) {
                        vo.setSelected(true);
                    }
                } else {
                    for (BillingVO vo : adapter.getData()) {
                        vo.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                refreshSelection();
            }
            break;
        }
    }

    public static BillingFragment newInstance(int billingType) {
        Bundle args = new Bundle();
        args.putInt("BILLING_TYPE", billingType);

        BillingFragment fragment = new BillingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_billing, container, false);
        ButterKnife.bind(this, rootView);
        setupAdapter();
        setupListener();
        return rootView;
    }

    private void setupListener() {
        mXRecyclerView.setXRecyclerViewListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        mXRecyclerView.refresh();
    }

    private void refreshSelection() {
        // Reset first, so that repeated calls give the same totals instead of accumulating.
        totalFare = 0;
        selectedJourneys.clear();
        for (BillingVO vo : adapter.getData()) {
            if (vo.isSelected()) {
                // Type 1 sums actual fares and type 2 sums top-up amounts. Any other type still
                // collects selected records but adds nothing to the total.
                if (billingType == 1) {
                    totalFare += vo.getActualFare();
                } else if (billingType == 2) {
                    totalFare += vo.getMoney();
                }
                selectedJourneys.add(vo);
            }
        }

        if (selectedJourneys.isEmpty()) {
            btnNext.setEnabled(false);
            checkAll.setChecked(false);
        } else {
            // Select-all is checked only when every loaded record is selected; 3 of 4 selected
            // leaves it unchecked.
            if (selectedJourneys.size() == adapter.getData().size()) {
                checkAll.setChecked(true);
            } else {
                checkAll.setChecked(false);
            }
            btnNext.setEnabled(true);
        }

        SpanBuilder.Builder sb = SpanBuilder.getBuilder(getString(R.string.summation));
        sb.append(String.format("%.01f", totalFare));
        sb.setForegroundColor(getResources().getColor(R.color.primary));
        sb.append(getString(R.string.yuan));
        sb.into(tvTotal);
        SpanBuilder.Builder sb2 = SpanBuilder.getBuilder(String.valueOf(selectedJourneys.size()));
        sb2.setForegroundColor(getResources().getColor(R.color.primary));
        sb2.append(getString(R.string.journey));
        sb2.into(tvJourney);
        // Rebinds all rows so their checkboxes match the flags after a toggle or select-all.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showJourneys(List<BillingVO> list) {
        mXRecyclerView.refreshComplete();
        // An empty first page swaps the list for the empty view and leaves the adapter's previous
        // data in place.
        if (list.size() <= 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            rlJourney.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rlJourney.setVisibility(View.VISIBLE);
            adapter.replaceAll(list);
            refreshSelection();
        }
    }

    @Override
    public void appendJourneys(List<BillingVO> list) {
        // An empty page tells the list there is nothing more to load. A non-empty page is appended
        // and the selection totals are recalculated over all loaded records.
        if (list.size() <= 0) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
            adapter.addAll(list);
            refreshSelection();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerBillingComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new BillingViewModule(this))
                .build()
                .injectInto(this);
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment for
        // as long as it exists.
        EventBus.getDefault().register(this);
        // Must run before onCreateView, because its first refresh needs the presenter to know
        // which kind of record to fetch.
        billingType = getArguments().getInt("BILLING_TYPE");
        presenter.setBillingType(billingType);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMessage msg) { // 更新开票记录
        // Only type 1 messages trigger a reload; other types are ignored here.
        if (msg.type == 1) {
            presenter.refresh();
        }
    }
}
