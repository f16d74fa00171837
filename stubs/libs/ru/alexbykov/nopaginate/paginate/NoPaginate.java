// Stand-in for NoPaginate (ru.alexbykov, not served): ru.alexbykov.nopaginate.paginate.NoPaginate.
// Asks for the next page when the list is scrolled near its end (and once after attaching, for an
// empty or short list), unless loading is shown or there are no more items.
package ru.alexbykov.nopaginate.paginate;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;

public class NoPaginate {
    private final RecyclerView recyclerView;
    private final OnLoadMoreListener listener;
    private final int threshold;
    private boolean loading;
    private boolean noMoreItems;

    NoPaginate(RecyclerView recyclerView, OnLoadMoreListener listener, int threshold) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.threshold = threshold;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
        recyclerView.post(this::checkLoadMore);
    }

    public static NoPaginateBuilder with(RecyclerView recyclerView) {
        return new NoPaginateBuilder(recyclerView);
    }

    /** While loading is shown, no further page is asked for. */
    public void showLoading(boolean show) {
        loading = show;
    }

    public void setNoMoreItems(boolean noMoreItems) {
        this.noMoreItems = noMoreItems;
    }

    private void checkLoadMore() {
        if (loading || noMoreItems) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisible = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()
                : recyclerView.getChildCount() - 1;
        if (count == 0 || lastVisible >= count - 1 - threshold) {
            listener.onLoadMore();
        }
    }
}
