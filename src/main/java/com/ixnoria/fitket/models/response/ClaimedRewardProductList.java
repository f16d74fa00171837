/*
 * Describes one product inside a claimed-reward order as a set of mutable fields, each with a
 * plain getter and setter. Numeric codes are boxed Integers and text is held as Strings. Nothing
 * validates, converts or links the values, so callers must treat each one, including null, exactly
 * as it was stored. The class is Serializable, so the slider image list needs a serializable
 * runtime type for Java serialization of an instance to succeed.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;
import java.util.List;

public class ClaimedRewardProductList implements Serializable {

    /**
     * The int-prefixed codes are boxed, so a missing value stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer intRewardType;
    private Integer intProductId;
    private Integer intProductCatagoryType;
    private Integer intAgeGroupType;
    private Integer intGender;
    private String strProductTitle;
    private String strProductSubTitle;
    private String strProductDesc;
    private String strTaskThumbnailImage;
    /**
     * Explicitly set to null, which matches Java's default, so a new instance has no list at all
     * rather than an empty one; callers must null-check before iterating.
     */
    private List<String> strTaskSliderImages = null;
    /**
     * In spite of the str prefix, strProductPrice and strProductPriceClaimType are Integer, while
     * strProductPriceClaimValue is a String; the getters and setters keep those exact types.
     */
    private Integer strProductPrice;
    private String strProductPriceUnit;
    private Integer strProductPriceClaimType;
    private String strProductPriceClaimValue;
    /**
     * sizeType and qty are boxed as well, so they start as null, not zero.
     */
    private Integer sizeType;
    private Integer qty;

    public Integer getIntRewardType() {
        return intRewardType;
    }

    public void setIntRewardType(Integer intRewardType) {
        this.intRewardType = intRewardType;
    }

    public Integer getIntProductId() {
        return intProductId;
    }

    public void setIntProductId(Integer intProductId) {
        this.intProductId = intProductId;
    }

    public Integer getIntProductCatagoryType() {
        return intProductCatagoryType;
    }

    public void setIntProductCatagoryType(Integer intProductCatagoryType) {
        this.intProductCatagoryType = intProductCatagoryType;
    }

    public Integer getIntAgeGroupType() {
        return intAgeGroupType;
    }

    public void setIntAgeGroupType(Integer intAgeGroupType) {
        this.intAgeGroupType = intAgeGroupType;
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

    public String getStrProductSubTitle() {
        return strProductSubTitle;
    }

    public void setStrProductSubTitle(String strProductSubTitle) {
        this.strProductSubTitle = strProductSubTitle;
    }

    public String getStrProductDesc() {
        return strProductDesc;
    }

    public void setStrProductDesc(String strProductDesc) {
        this.strProductDesc = strProductDesc;
    }

    public String getStrTaskThumbnailImage() {
        return strTaskThumbnailImage;
    }

    public void setStrTaskThumbnailImage(String strTaskThumbnailImage) {
        this.strTaskThumbnailImage = strTaskThumbnailImage;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this object.
     */
    public List<String> getStrTaskSliderImages() {
        return strTaskSliderImages;
    }

    public void setStrTaskSliderImages(List<String> strTaskSliderImages) {
        this.strTaskSliderImages = strTaskSliderImages;
    }

    public Integer getStrProductPrice() {
        return strProductPrice;
    }

    public void setStrProductPrice(Integer strProductPrice) {
        this.strProductPrice = strProductPrice;
    }

    public String getStrProductPriceUnit() {
        return strProductPriceUnit;
    }

    public void setStrProductPriceUnit(String strProductPriceUnit) {
        this.strProductPriceUnit = strProductPriceUnit;
    }

    public Integer getStrProductPriceClaimType() {
        return strProductPriceClaimType;
    }

    public void setStrProductPriceClaimType(Integer strProductPriceClaimType) {
        this.strProductPriceClaimType = strProductPriceClaimType;
    }

    public String getStrProductPriceClaimValue() {
        return strProductPriceClaimValue;
    }

    public void setStrProductPriceClaimValue(String strProductPriceClaimValue) {
        this.strProductPriceClaimValue = strProductPriceClaimValue;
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
