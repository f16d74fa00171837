/*
 * Paging request for the feed with a page number and content size as boxed integers that may be
 * null; toString prints both bare, so unset values appear as null.
 */
package com.ixnoria.fitket.models.request;

public class FeedRequest {
    private Integer intpage;
    private Integer intproductContentSize;

    public Integer getIntpage() {
        return intpage;
    }

    public void setIntpage(Integer intpage) {
        this.intpage = intpage;
    }

    public Integer getIntproductContentSize() {
        return intproductContentSize;
    }

    public void setIntproductContentSize(Integer intproductContentSize) {
        this.intproductContentSize = intproductContentSize;
    }

    @Override
    public String toString() {
        return "FeedRequest{" +
                "intpage=" + intpage +
                ", intproductContentSize=" + intproductContentSize +
                '}';
    }
}
