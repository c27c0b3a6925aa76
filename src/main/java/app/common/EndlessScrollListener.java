/*
 * Triggers paging for a RecyclerView. On each downward scroll it compares the visible and total
 * item counts from the layout manager. When the last item is on screen, it calls the subclass's
 * loadMore, but only if the subclass reports no load in progress and no final page. Subclasses own
 * the loading and last-page state.
 */
package app.common;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    RecyclerView.LayoutManager layoutManager;

    protected abstract void loadMore();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // check for scroll down only
        if (dy <= 0) {
            return;
        }

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        int pastVisibleItems = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            pastVisibleItems = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            pastVisibleItems = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        if (!isLastPage() && !isLoading()) {
            // Example: 10 children on screen, first visible position 90 and 100 items gives 90 +
            // 10 >= 100, so loadMore fires; a first position of -1 (nothing visible) blocks it.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                loadMore();
            }
        }
    }
}
