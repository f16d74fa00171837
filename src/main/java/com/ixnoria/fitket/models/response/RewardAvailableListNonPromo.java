/*
 * Read-only, Serializable size entry: a text size value, a boxed quantity and a boxed size type,
 * each null until filled.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

public class RewardAvailableListNonPromo implements Serializable {

    private String sizeValue;
    private Integer qty;
    private Integer sizeType;

    public String getSizeValue() {
        return sizeValue;
    }

    public Integer getQty() {
        return qty;
    }

    public Integer getSizeType() {
        return sizeType;
    }
}
