// Stand-in for NoPaginate (ru.alexbykov, not served): ru.alexbykov.nopaginate.paginate.NoPaginateBuilder.
package ru.alexbykov.nopaginate.paginate;

import androidx.recyclerview.widget.RecyclerView;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;

public class NoPaginateBuilder {
    private final RecyclerView recyclerView;
    private OnLoadMoreListener listener;
    private int threshold;

    NoPaginateBuilder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public NoPaginateBuilder setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** How many items before the end the next page is asked for (default 0: at the last item). */
    public NoPaginateBuilder setLoadingTriggerThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    public NoPaginate build() {
        if (listener == null) {
            throw new IllegalStateException("OnLoadMoreListener is not set");
        }
        return new NoPaginate(recyclerView, listener, threshold);
    }
}
