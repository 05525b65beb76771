/*
 * Shows the list of cancel reasons for one order and submits the chosen one. Injection in onAttach
 * supplies the presenter; onCreateView reads the order id and builds the adapter with a header;
 * onResume asks the presenter for tags, which come back through showTags. A tap on a row marks one
 * tag selected and remembers its name, and the submit click passes the order id and that name to
 * presenter.cancelOrder, whose success ends in closeScreen.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.view.HeadView;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderReasonFragment extends AuthFragment implements CancelOrderReasonView {

    /**
     * Filled during onAttach by the component's injector with a presenter whose view is this
     * fragment.
     */
    CancelOrderReasonPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.rv_cancel_order_reason_list)
    RecyclerView mRvCancelOrderReasonList;

    private String orderId;

    private List<TagVO> tags = new ArrayList<>();

    /**
     * Stays null until a row is tapped; onClick refuses to submit while it is null.
     */
    private String selectedReason;

    private CancelOrderReasonAdapter adapter;

    /**
     * The order id travels in the arguments Bundle under ORDER_ID, which onCreateView reads back.
     */
    public static CancelOrderReasonFragment newInstance(String orderId) {
        Bundle args = new Bundle();

        CancelOrderReasonFragment fragment = new CancelOrderReasonFragment();
        args.putString("ORDER_ID", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // The field takes the presenter's list, so selectReason indexes the same TagVO items the
        // adapter was given.
        this.tags = tags;
        adapter.replaceAll(tags);
    }

    @Override public void closeScreen() {
        getActivity().finish();
    }

    /**
     * Injection runs here, before onCreateView, onResume and onClick use presenter.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        DaggerCancelOrderReasonComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CancelOrderReasonModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        if (selectedReason == null) {
            showError(R.string.not_select_reason_hint);
            return;
        }
        presenter.cancelOrder(orderId, selectedReason);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cancel_order_reason, container, false);
        ButterKnife.bind(this, rootView);
        // The arguments come from newInstance; without them getArguments returns null and this
        // call throws.
        orderId = getArguments().getString("ORDER_ID");

        // The adapter must exist before showTags runs; tags are requested from onResume, which
        // comes after onCreateView.
        adapter = new CancelOrderReasonAdapter(getContext());
        mRvCancelOrderReasonList.setAdapter(adapter);
        mRvCancelOrderReasonList.setLayoutManager(new LinearLayoutManager(getContext()));

        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.lay_cancel_order_header, mRvCancelOrderReasonList, false);
        adapter.addHeaderView(headerView);

        adapter.setOnItemClickListener((position, view, data) -> selectReason(position, view, data));

        return rootView;
    }

    /**
     * change reason state
     * @param position
     * @param view
     * @param data
     */
    private void selectReason(int position, View view, TagVO data) {
        // Example: with three tags and position 1, tags 0 and 2 are cleared and tag 1 is set; with
        // an empty list nothing changes and selectedReason keeps its old value.
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).setSelected(i == position);
            selectedReason = data.getTagName();
        }
        // Redraws every row so the previously checked row loses its check icon.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which calls presenter.resume() again.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the tag request; the presenter only sends it while its active flag is set.
        presenter.resume();
    }
}
