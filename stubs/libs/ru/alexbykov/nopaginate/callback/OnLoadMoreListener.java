// Stand-in for NoPaginate (ru.alexbykov, not served): ru.alexbykov.nopaginate.callback.OnLoadMoreListener.
package ru.alexbykov.nopaginate.callback;

public interface OnLoadMoreListener {
    void onLoadMore();
}
