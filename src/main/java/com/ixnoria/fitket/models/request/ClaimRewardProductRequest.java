/*
 * Product part of a reward claim: product id, claim price type and value, size type and quantity,
 * all as boxed integers. It is Serializable and has no toString of its own, so logging it prints
 * the inherited Object.toString output.
 */
package com.ixnoria.fitket.models.request;

import java.io.Serializable;

public class ClaimRewardProductRequest implements Serializable {
    private Integer intProductId;
    /**
     * Claim type and claim value are stored independently; nothing here ties a value to its type
     * or checks its range.
     */
    private Integer intProductPriceClaimType;
    private Integer intProductPriceClaimValue;
    private Integer sizeType;
    /**
     * Quantity is a boxed Integer, so zero, negative or null values are all accepted as given.
     */
    private Integer qty;

    public Integer getIntProductId() {
        return intProductId;
    }

    public void setIntProductId(Integer intProductId) {
        this.intProductId = intProductId;
    }

    public Integer getIntProductPriceClaimType() {
        return intProductPriceClaimType;
    }

    public void setIntProductPriceClaimType(Integer intProductPriceClaimType) {
        this.intProductPriceClaimType = intProductPriceClaimType;
    }

    public Integer getIntProductPriceClaimValue() {
        return intProductPriceClaimValue;
    }

    public void setIntProductPriceClaimValue(Integer intProductPriceClaimValue) {
        this.intProductPriceClaimValue = intProductPriceClaimValue;
    }

    public Integer getSizeType() {
        return sizeType;
    }

    public void setSizeType(Integer sizeType) {
        this.sizeType = sizeType;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }
}
