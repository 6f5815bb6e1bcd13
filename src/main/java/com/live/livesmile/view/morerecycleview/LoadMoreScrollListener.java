/*
 * Watches RecyclerView scrolling to pause Glide image requests while a fling settles and resume
 * them once scrolling stops, and to drive the owning PullLoadMoreRecyclerView. onScrolled reads
 * the first fully visible and last visible positions from whichever layout manager is attached. It
 * turns swipe-to-refresh on only while the top of the list is showing, and calls loadMore when the
 * last item is reached. Before calling loadMore it sets the host's loading flag, so later scroll
 * callbacks skip loading while that flag stays set.
 */
package com.live.livesmile.view.morerecycleview;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private PullLoadMoreRecyclerView loadMoreView;

    public LoadMoreScrollListener(PullLoadMoreRecyclerView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Requests pause only in SETTLING and resume only at IDLE, so finger drags leave Glide as
        // it is; any exception from Glide is printed and ignored.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_SETTLING:
                try {
                    if(recyclerView.getContext() != null){
                        Glide.with(recyclerView.getContext()).pauseRequests();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                try {
                    if(recyclerView.getContext() != null){
                        Glide.with(recyclerView.getContext()).resumeRequests();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisibleItem = 0;
        int firstCompletelyVisibleItem = 0;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstCompletelyVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();

            // -1 means no item fits fully, such as an item taller than the viewport, so the last
            // partly visible item is used and the end-of-list check can still match.
            if (lastVisibleItem == -1) {
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }

        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstCompletelyVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();

            if (lastVisibleItem == -1) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // One slot per span; the highest last position across spans is the list's last visible
            // item.
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            lastPositions = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
            lastVisibleItem = findMaxValue(lastPositions);
            // Reuses the same array and takes span 0's first visible position, which need not be
            // completely visible.
            firstCompletelyVisibleItem = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions)[0];
        }

        // 0 means the first item is fully shown and -1 means none is fully shown; both allow
        // refresh if the host enables pulling, while a value such as 3 turns it off.
        if(firstCompletelyVisibleItem == 0 || firstCompletelyVisibleItem == -1){
            if(loadMoreView.getPullRefreshEnable()){
                loadMoreView.setSwipeRefreshEnable(true);
            }
        }else{
            loadMoreView.setSwipeRefreshEnable(false);
        }

        if(loadMoreView.getPushRefreshEnable()){
            // For 20 items, loading can start only when lastVisibleItem is 19, no refresh or load
            // is running and the host reports more data.
            if (!loadMoreView.isRefresh() && loadMoreView.isHasMore() && (lastVisibleItem) == totalItemCount - 1 && !loadMoreView.isLoadMore()) {
                // Needs movement in this event and no room to scroll further down; the flag is set
                // before loadMore so the next callback fails the check above.
                if ((dy > 0 || dx > 0) && !ViewCompat.canScrollVertically(loadMoreView.getRecyclerView(), 1)) {
                    loadMoreView.setIsLoadMore(true);
                    loadMoreView.loadMore();
                }
            }
        }
    }

    /**
     * Reads index 0 before looping, so the array must have at least one entry; for {5, 7, 6} it
     * returns 7.
     */
    private int findMaxValue( int[] lastvisibleitemposition) {
        int max = lastvisibleitemposition[0];
        for (int value:lastvisibleitemposition) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

}
