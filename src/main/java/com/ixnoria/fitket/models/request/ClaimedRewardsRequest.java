/*
 * Paging request for claimed rewards holding a page number and a page content size; both are boxed
 * and may be null.
 */
package com.ixnoria.fitket.models.request;

public class ClaimedRewardsRequest {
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

}
