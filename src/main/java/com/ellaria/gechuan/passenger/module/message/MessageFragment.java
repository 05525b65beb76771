/*
 * Shows a paged list of messages with refresh and load-more, and an empty-state layout when the
 * first page has no items. onAttach builds the component that sets presenter. onCreateView binds
 * the views, creates the adapter and registers the loading listener, and the presenter answers
 * through showMessages and showMoreMessages. Tapping an item that has a link opens it in
 * H5Activity with the item's title. Pause and resume are passed on to the presenter.
 */
package com.ellaria.gechuan.passenger.module.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.module.message.adapter.MessageAdapter;
import com.ellaria.gechuan.passenger.module.vo.MessageVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.view.xrecyclerview.LoadingListener;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class MessageFragment extends AuthFragment implements MessageView {

    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    MessagePresenter presenter;

    /**
     * Injection runs in onAttach so that presenter is already set when onCreateView registers
     * listeners that call it. The module is given this fragment as the MessageView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerMessageComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageModule(new MessagePresenterModule(this))
                .build()
                .inject(this);
    }

    private MessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);

        // initRecyclerView must run first because initListeners uses the adapter it creates.
        initRecyclerView();
        initListeners();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.resume();
    }

    // Callbacks

    @Override
    public void showMessages(List<MessageVO> messages) {
        xRecyclerView.refreshComplete();
        if (messages.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        }
        else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter.setData(messages);
        }
    }

    /**
     * An empty page calls setLoadComplete(true); a non-empty page calls setLoadComplete(false) and
     * appends the items through addData.
     */
    @Override
    public void showMoreMessages(List<MessageVO> messages) {
        if (messages.size() <= 0) {
            xRecyclerView.setLoadComplete(true);
        }
        else {
            xRecyclerView.setLoadComplete(false);
            adapter.addData(messages);
        }
    }

    private void initRecyclerView() {
        adapter = new MessageAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
    }

    /**
     * The listener is registered before xRecyclerView.refresh() is called, so that refresh can
     * reach presenter.refresh().
     */
    private void initListeners() {
        adapter.setOnItemClickListener((position, view, vo) -> this.onItemClicked(position, view, vo));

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
        xRecyclerView.refresh();
    }

    /**
     * Items whose link URL is null or empty do nothing when tapped, since TextUtils.isEmpty is
     * true for both.
     */
    private void onItemClicked(int position, View view, MessageVO vo) {
        if (!TextUtils.isEmpty(vo.getLinkUrl())) {
            H5Activity.startWithTitle(getContext(), AgreementType.ACTIVITY_CENTER, vo.getLinkUrl(), vo.getTitle());
        }
    }

    /**
     * Sets an empty arguments Bundle; no parameters are passed to the fragment.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
