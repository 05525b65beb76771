package com.ellaria.gechuan.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.utils.DensityUtils;

/**
 * A list that pages through its listener: pulling down at the top (or refresh()) asks for the
 * first page, scrolling to the end asks for the next one. One request runs at a time, and once
 * the screen reports that no more pages exist, the end asks for nothing until the next refresh.
 */
public class XRecyclerView extends RecyclerView {
    private LoadingListener listener;
    private boolean refreshing, loading, noMore;
    private float downY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setXRecyclerViewListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        if (listener == null || refreshing) {
            return;
        }
        refreshing = true;
        noMore = false;
        listener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        loading = false;
    }

    /** Ends a next-page request; noMore tells whether that was the last page. */
    public void setLoadComplete(boolean noMore) {
        loading = false;
        this.noMore = noMore;
    }

    public void showNoMore() {
        setLoadComplete(true);
    }

    private void loadMore() {
        if (listener != null && !refreshing && !loading && !noMore) {
            loading = true;
            listener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !canScrollVertically(-1)
                && event.getY() - downY > DensityUtils.dp2px(getContext(), 80)) {
            refresh();
        }
        return super.dispatchTouchEvent(event);
    }
}
