/*
 * Lists the user's coupons in an XRecyclerView with pull-to-refresh and load-more, and both
 * actions go to CouponPresenter. onAttach builds a DaggerCouponComponent to inject the presenter,
 * and onCreateView binds the views, then sets up the adapter, the footer and the listeners in that
 * order. The presenter reports back through showCoupons for page one and appendCoupons for later
 * pages. A page with fewer than 10 items is treated as the last one: load-more stops and a footer
 * linking to ExchangeActivity appears.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.module.coupon.adapter.CouponAdapter;
import com.ellaria.gechuan.passenger.module.exchange.ExchangeActivity;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.view.xrecyclerview.LoadingListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class CouponFragment extends AuthFragment implements CouponView {

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    CouponPresenter presenter;

    private CouponAdapter adapter;
    private View footerView;

    public static CouponFragment newInstance() {
        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs adapter to be set, so it runs after initAdapter; the footer starts hidden and is shown
     * only once a short page marks the end of the list.
     */
    private void initFooter() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_footer, mXRecyclerView, false);
        TextView tvExchange = footerView.findViewById(R.id.tv_goto);
        // The footer's own tv_goto gets its listener here, apart from the one ButterKnife binds on
        // the layout's tv_goto; both open ExchangeActivity.
        tvExchange.setOnClickListener(this::openExchange);
        footerView.setVisibility(View.GONE);
        adapter.addFooterView(footerView);
    }

    private void initRecyclerView() {
        // Both callbacks use presenter, which onAttach has already injected before the view
        // exists.
        mXRecyclerView.setXRecyclerViewListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });

        mXRecyclerView.refresh();
    }

    private void initAdapter() {
        adapter = new CouponAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
    }

    private void openExchange(View view) {
        ExchangeActivity.start(getContext());
    }

    @Override
    public void showCoupons(List<CouponVO> coupons) {
        mXRecyclerView.refreshComplete();
        // An empty first page swaps the list for the llEmpty view and leaves the adapter contents
        // and the footer as they were.
        if (coupons.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            adapter.replaceAll(coupons);
            // Example: 7 coupons show no-more and the footer, while 10 coupons keep load-more on
            // and hide the footer.
            if (coupons.size() < 10) {
                mXRecyclerView.showNoMore();
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void appendCoupons(List<CouponVO> coupons) {
        // Uses the same 10-item rule as showCoupons; the load state and footer are set before the
        // items are added.
        if (coupons.size() < 10) {
            mXRecyclerView.showNoMore();
            footerView.setVisibility(View.VISIBLE);
        } else {
            mXRecyclerView.setLoadComplete(false);
            footerView.setVisibility(View.GONE);
        }
        adapter.addAll(coupons);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach, and the module wraps this fragment as the
        // CouponView the presenter reports to.
        DaggerCouponComponent.Builder builder = DaggerCouponComponent.builder();
        builder.setAppComponent(Application.getAppComponent());
        builder.setModule(new CouponModule(this));
        builder.build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Views must be bound before the init calls, which all use mXRecyclerView, and initAdapter
        // must run before initFooter, which adds to the adapter.
        ButterKnife.bind(this, rootView);
        initAdapter();
        initFooter();
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause on to the presenter, whose pause only calls its base.
        presenter.pause();
    }

    @Override
    public void onResume() {
        // resume() reloads page 1, so every resume refetches the list from the start.
        super.onResume();
        presenter.resume();
    }

    @OnClick(R.id.tv_goto)
    public void onClick(View view) {
        // CouponFragment_ViewBinding binds only tv_goto to this method and calls it through a
        // debouncing listener.
        if (view.getId() == R.id.tv_goto) {
            ExchangeActivity.start(getContext());
        }
    }
}
