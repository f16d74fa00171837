/*
 * Wraps a single list of feed items, null until set, with a getter that returns the stored list
 * and a toString that prints it.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class FeedInnerResponse {

    private List<FeedListItem> list = null;

    public List<FeedListItem> getList() {
        return list;
    }

    public void setList(List<FeedListItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "FeedInnerResponse{" +
                "list=" + list +
                '}';
    }
}
