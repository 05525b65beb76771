/*
 * Shows the paged list of details records with pull-to-refresh and load-more, and an empty layout
 * when the first page has no rows. onAttach injects the presenter. onCreateView binds the views,
 * creates the adapter and connects the list callbacks to presenter.refresh and presenter.loadMore.
 * The presenter answers through showList and appendList, and pause and resume are forwarded to it.
 */
package com.ellaria.gechuan.passenger.module.details;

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
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.module.vo.DetailsVO;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;
import com.ellaria.gechuan.view.xrecyclerview.LoadingListener;

import java.util.List;

public class DetailsFragment extends AuthFragment implements DetailsView {
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    DetailsPresenter presenter;

    private DetailsAdapter adapter;

    public DetailsFragment() {

    }

    /**
     * Runs after setupRecyclerView so that adapter exists before any list callback can reach
     * showList or appendList.
     */
    private void setupRefresh() {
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


    private void setupRecyclerView() {
        adapter = new DetailsAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
    }

    public static DetailsFragment newInstance() {
        Bundle args = new Bundle();
        DetailsFragment fragment = new DetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showList(List<DetailsVO> items) {
        mXRecyclerView.refreshComplete();
        // An empty first page hides the list and shows mLlEmpty; a non-empty one swaps them back
        // and replaces all rows.
        if (items.size() <= 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            adapter.replaceAll(items);
        }
    }

    @Override
    public void appendList(List<DetailsVO> items) {
        // An empty page marks loading as complete: 0 items passes true and 5 items passes false.
        // The items are appended either way.
        mXRecyclerView.setLoadComplete(items.size() > 0 ? false : true);
        adapter.addAll(items);
    }


    /**
     * Injection happens here, before onCreateView, because setupRefresh and the lifecycle methods
     * call presenter and would otherwise hit null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .detailsModule(new DetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_details, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        setupRefresh();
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
