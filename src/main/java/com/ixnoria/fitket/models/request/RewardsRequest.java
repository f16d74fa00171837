/*
 * Bundles reward filter values: reward type, gender, page number and a content size as Integers, a
 * product title, a StrProductPrice holding a minimum and maximum, and a list of integer sizes.
 * Getters and setters pass values through untouched, and toString joins all seven fields, leaving
 * StrProductPrice and the list to render their own text.
 */
package com.ixnoria.fitket.models.request;

import java.util.List;

public class RewardsRequest {
    private Integer intRewardType, intGender, intpage, intproductContentSize;
    private String strProductTitle;
    /**
     * StrProductPrice is package-private, so code outside this package can call getStrProductPrice
     * and setStrProductPrice but cannot name that type in its own declarations.
     */
    private StrProductPrice strProductPrice;
    /**
     * Stays null until setSizes runs, and the setter keeps the caller's list reference rather than
     * copying it.
     */
    private List<Integer> sizes = null;

    public Integer getIntRewardType() {
        return intRewardType;
    }

    public void setIntRewardType(Integer intRewardType) {
        this.intRewardType = intRewardType;
    }

    public Integer getIntGender() {
        return intGender;
    }

    public void setIntGender(Integer intGender) {
        this.intGender = intGender;
    }

    public String getStrProductTitle() {
        return strProductTitle;
    }

    public void setStrProductTitle(String strProductTitle) {
        this.strProductTitle = strProductTitle;
    }

    public StrProductPrice getStrProductPrice() {
        return strProductPrice;
    }

    public void setStrProductPrice(StrProductPrice strProductPrice) {
        this.strProductPrice = strProductPrice;
    }

    public List<Integer> getSizes() {
        return sizes;
    }

    public void setSizes(List<Integer> sizes) {
        this.sizes = sizes;
    }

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
        return "RewardsRequest{" +
                "intRewardType=" + intRewardType +
                ", intGender=" + intGender +
                ", strProductTitle='" + strProductTitle + '\'' +
                ", strProductPrice=" + strProductPrice +
                ", sizes=" + sizes +
                ", intpage=" + intpage +
                ", intproductContentSize=" + intproductContentSize +
                '}';
    }
}
