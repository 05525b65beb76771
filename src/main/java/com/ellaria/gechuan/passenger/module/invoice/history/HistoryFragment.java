/*
 * Shows the passenger's invoice history as a paged, pull-to-refresh list with an empty-state
 * layout. onAttach builds a DaggerHistoryComponent and injects the presenter. onCreateView binds
 * the views, sets up the adapter and loading listener, then starts a refresh. Refresh and
 * load-more events go to HistoryPresenter, which answers through showInvoices and
 * showMoreInvoices.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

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
import com.ellaria.gechuan.passenger.module.vo.InvoiceHistoryVO;
import com.ellaria.gechuan.view.xrecyclerview.LoadingListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class HistoryFragment extends AuthFragment implements HistoryView {
    HistoryPresenter presenter;
    @BindView(R.id.x_recycler_view)XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)LinearLayout llEmpty;
    private InvoiceHistoryAdapter adapter;

    /**
     * Pull and scroll events go to the presenter injected in onAttach. onAttach runs before
     * onCreateView in the fragment lifecycle, so presenter is already set here.
     */
    private void initRecyclerListener() {
        this.xRecyclerView.setXRecyclerViewListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        // Called only after setXRecyclerViewListener, so the listener is registered when the list
        // starts refreshing.
        this.xRecyclerView.refresh();
    }
    private void initRecyclerView() {
        //设置LayoutManager
        this.adapter = new InvoiceHistoryAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
    }
    /**
     * Arguments are an empty Bundle, and this fragment reads none.
     */
    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();

        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showInvoices(List<InvoiceHistoryVO> invoices) {
        // refreshComplete runs first so the refresh state ends whether or not any invoices came
        // back.
        xRecyclerView.refreshComplete();
        // An empty first page swaps the list for the empty layout, and the adapter is not touched
        // in that branch.
        if(invoices.size()<=0)
        {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        }
        else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter.replaceAll(invoices);
        }
    }

    @Override
    public void showMoreInvoices(List<InvoiceHistoryVO> invoices) {
       // An empty page calls setLoadComplete(true). A non-empty page calls it with false and
       // appends its items after those already shown.
       if(invoices.size()<=0){
           this.xRecyclerView.setLoadComplete(true);
       }else {
           this.xRecyclerView.setLoadComplete(false);
           adapter.addAll(invoices);
       }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach, and the module wraps this fragment as the
        // HistoryView the presenter calls back.
        DaggerHistoryComponent.Builder builder = DaggerHistoryComponent.builder();
        builder.appComponent(Application.getAppComponent());
        builder.module(new HistoryModule(this));
        builder.build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       rootView=inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this,rootView);
       initRecyclerView();
       initRecyclerListener();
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
        presenter.resume();
    }
}
