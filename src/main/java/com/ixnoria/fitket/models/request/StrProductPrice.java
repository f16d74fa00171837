/*
 * Package-private pair of boxed Integer bounds, a minimum and a maximum, used by RewardsRequest.
 * Neither setter checks that the minimum stays at or below the maximum, and either bound can
 * remain null.
 */
package com.ixnoria.fitket.models.request;

class StrProductPrice {
    private Integer strMin, strMax;

    public Integer getStrMin() {
        return strMin;
    }

    public void setStrMin(Integer strMin) {
        this.strMin = strMin;
    }

    public Integer getStrMax() {
        return strMax;
    }

    public void setStrMax(Integer strMax) {
        this.strMax = strMax;
    }

    @Override
    public String toString() {
        return "StrProductPrice{" +
                "strMin=" + strMin +
                ", strMax=" + strMax +
                '}';
    }
}
