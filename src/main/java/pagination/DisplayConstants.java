package pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import paging.PagingListener;

/**
 * Scroll listener that asks its PagingListener for the next page when the last items of the list
 * come into view. The screen keeps it to remove it from recyclerView when it is destroyed.
 */
public final class DisplayConstants extends RecyclerView.OnScrollListener {

    /**
     * The next page is asked for when no more than this many items are left below the last visible
     * one.
     */
    public static final int VISIBLE_THRESHOLD = 5;

    public final RecyclerView recyclerView;

    public final PagingListener listener;

    public DisplayConstants(RecyclerView recyclerView, PagingListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public static DisplayConstants attachScrollListener(RecyclerView recyclerView, PagingListener listener) {
        DisplayConstants scrollListener = new DisplayConstants(recyclerView, listener);
        recyclerView.addOnScrollListener(scrollListener);
        return scrollListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (dy <= 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - VISIBLE_THRESHOLD
                && listener.canLoadMore() && listener.hasNextPage()) {
            listener.loadNextPage();
        }
    }
}
