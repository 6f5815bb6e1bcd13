/*
 * Puts a RecyclerView inside a SwipeRefreshLayout inside this frame and forwards two events to one
 * PullLoadMoreListener: a pull-down sets isRefresh and calls onRefresh, and loadMore calls
 * onLoadMore. A LoadMoreScrollListener built with this view watches the list's scrolling. Callers
 * set the adapter through getRecyclerView and call setPullLoadMoreCompleted when a load ends,
 * which clears both flags and hides the spinner.
 */
package com.live.livesmile.view.morerecycleview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A RecyclerView under a pull-to-refresh, that asks for the next page when scrolled to its end. */
public class PullLoadMoreRecyclerView extends FrameLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private PullLoadMoreListener listener;
    private boolean pullRefreshEnable = true;
    /**
     * isRefresh is set only by the pull gesture, and isLoadMore only through setIsLoadMore, not by
     * loadMore; setPullLoadMoreCompleted clears both.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(swipeRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The listener field is read at each pull, so a listener set after construction still
        // receives the pull.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isRefresh = true;
            if (listener != null) {
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onLoadMore every time, without looking at isLoadMore or isHasMore.
     */
    public void loadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void setPullLoadMoreCompleted() {
        isRefresh = false;
        isLoadMore = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * pullRefreshEnable keeps the choice, while setSwipeRefreshEnable changes only the layout, so
     * calling setSwipeRefreshEnable directly makes the two disagree.
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        setSwipeRefreshEnable(enable);
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    public boolean getPushRefreshEnable() {
        return true;
    }

    public void setSwipeRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isHasMore() {
        return true;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }
}
