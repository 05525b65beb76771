/*
 * Shows the passenger's in-progress and completed orders in a paged list, with an empty-state
 * layout when there are none. onAttach builds the route component with the fragment itself as the
 * RouteView, so the injected RoutePresenter reports back through showRoutes and showMoreRoutes.
 * Pull-to-refresh and load-more on the list call the presenter's refresh and loadMore, and
 * onResume starts a refresh each time the screen returns.
 */
package com.ellaria.gechuan.passenger.module.route;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.module.invoice.billing.BillingActivity;
import com.ellaria.gechuan.passenger.module.route.orders.RouteOrderAdapter;
import com.ellaria.gechuan.passenger.module.vo.RouteVO;
import com.ellaria.gechuan.view.HeadView;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;
import com.ellaria.gechuan.view.xrecyclerview.LoadingListener;

public class RouteFragment extends AuthFragment implements RouteView {
    RoutePresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private RouteOrderAdapter adapter;

    public RouteFragment() {
        // Required empty public constructor
    }

    public static RouteFragment newInstance() {
        Bundle args = new Bundle();
        RouteFragment fragment = new RouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so presenter is set before onCreateView and onResume use it.
        // Every attach makes a new component and a new presenter.
        DaggerRouteComponent.builder()
                .appComponent(Application.getAppComponent())
                .routeModule(new RouteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_route, container, false);
        // Binding must come before initViews, since the header, list and empty-layout fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
        return rootView;
    }

    private void initViews() {
        headView.findViewById(R.id.tx_head_right).setOnClickListener(this::onHeadRightClick);
        adapter = new RouteOrderAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        xRecyclerView.setXRecyclerViewListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    private void onHeadRightClick(View v) {
        BillingActivity.start(getContext(), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
        // Refreshing on every resume reloads the first page whenever the screen comes back into
        // view.
        xRecyclerView.refresh();
    }

    @Override
    public void showRoutes(RouteVO routes) {
        xRecyclerView.refreshComplete();
        // An empty result, for example 0 in-progress and 0 done orders, swaps in the empty layout
        // and leaves the adapter untouched, so old rows stay in it but hidden.
        if (routes.getOrderDoing().size() + routes.getOrderDone().size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter.setOrders(routes.getOrderDoing(), routes.getOrderDone());
        }
    }

    @Override
    public void showMoreRoutes(RouteVO routes) {
        // An empty page passes true to setLoadComplete. A nonempty page passes false and appends
        // both lists to the adapter.
        if (routes.getOrderDoing().size() + routes.getOrderDone().size() <= 0) {
            xRecyclerView.setLoadComplete(true);
        } else {
            xRecyclerView.setLoadComplete(false);
            adapter.appendOrders(routes.getOrderDoing(), routes.getOrderDone());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }
}
