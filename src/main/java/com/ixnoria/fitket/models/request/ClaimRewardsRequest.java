/*
 * Groups one product claim with its shipping details into a single Serializable request; both
 * parts start null and are replaced only through their setters.
 */
package com.ixnoria.fitket.models.request;

import java.io.Serializable;

public class ClaimRewardsRequest implements Serializable {
    private ClaimRewardProductRequest product;
    private ClaimRewardShippingRequest shippingInfo;

    public ClaimRewardProductRequest getProduct() {
        return product;
    }

    public void setProduct(ClaimRewardProductRequest product) {
        this.product = product;
    }

    public ClaimRewardShippingRequest getShippingInfo() {
        return shippingInfo;
    }

    public void setShippingInfo(ClaimRewardShippingRequest shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

}
