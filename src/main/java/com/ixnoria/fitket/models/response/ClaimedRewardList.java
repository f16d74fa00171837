/*
 * Holds one claimed-reward order as plain mutable state: an order id and status, three date or
 * time values kept as strings, one shipping-info object and a list of product entries. Every
 * getter returns the stored reference and every setter replaces it, with no checks or copying. The
 * class implements Serializable, so Java serialization of an instance succeeds only if the
 * shipping info and the list elements are serializable too.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;
import java.util.List;

public class ClaimedRewardList implements Serializable {

    private String strOrderId;
    private Integer intOrderStatus;
    /**
     * The order time and both delivery dates are stored as raw strings; no parsing or format check
     * happens here, so any text, including null, is kept as given.
     */
    private String orderTime;
    private String estimatedDeliveryDate;
    private String deliveredDate;
    private ClaimedRewardShippingInfo shippingInfo;
    private List<ClaimedRewardProductList> productList = null;

    public String getStrOrderId() {
        return strOrderId;
    }

    public void setStrOrderId(String strOrderId) {
        this.strOrderId = strOrderId;
    }

    public Integer getIntOrderStatus() {
        return intOrderStatus;
    }

    public void setIntOrderStatus(Integer intOrderStatus) {
        this.intOrderStatus = intOrderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public ClaimedRewardShippingInfo getShippingInfo() {
        return shippingInfo;
    }

    public void setShippingInfo(ClaimedRewardShippingInfo shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    public List<ClaimedRewardProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ClaimedRewardProductList> productList) {
        this.productList = productList;
    }

}
