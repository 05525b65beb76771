package com.ellaria.gechuan.view.xrecyclerview;

/**
 * What an XRecyclerView asks of its screen: the first page again, or the next page.
 */
public interface LoadingListener {
    void onRefresh();

    void onLoadMore();
}
