/*
 * Describes one non-promo reward product: reward, category, age-group, gender and stock codes, an
 * id, title, subtitle and description texts, a thumbnail and a list of slider images, price, price
 * unit, total quantity, claim type and value, and a list of RewardIntProductAttributeNonPromo
 * entries. Each field has a plain getter and setter, and toString prints all of them. The class is
 * Serializable, so writing an instance walks the whole graph, nested attribute lists included.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes previously serialized copies fail to load with
 * InvalidClassException.
 */
public class RewardNonPromoList implements Serializable {

    /**
     * All numeric fields here are boxed Integers, so each one is null when unset and throws
     * NullPointerException if it is unboxed into an int.
     */
    private Integer intRewardType;

    private Integer intProductId;
    private Integer intProductCategoryType;
    /**
     * Elements are RewardIntProductAttributeNonPromo, which is also Serializable; the list stays
     * null until set, not empty.
     */
    private List<RewardIntProductAttributeNonPromo> intProductAttribute = null;
    private Integer intAgeGroupType;
    private Integer intGender;
    private String strProductTitle;
    private String strProductSubTitle;
    private String strProductDesc;
    private Integer intStockStatus;
    private String strTaskThumbnailImage;
    /**
     * Keeps the image strings in the order given; null, not empty, when never set.
     */
    private List<String> strTaskSliderImages = null;
    /**
     * Typed Integer, so the price holds whole numbers only; its unit text is kept apart in
     * strProductPriceUnit.
     */
    private Integer strProductPrice;
    private String strProductPriceUnit;
    private Integer intProductTotalQty;
    /**
     * Holds an Integer code, while its paired claim value below is a String; the getter and setter
     * keep these two types.
     */
    private Integer strProductPriceClaimType;
    private String strProductPriceClaimValue;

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

    public Integer getIntProductCategoryType() {
        return intProductCategoryType;
    }

    public void setIntProductCategoryType(Integer intProductCategoryType) {
        this.intProductCategoryType = intProductCategoryType;
    }

    public List<RewardIntProductAttributeNonPromo> getIntProductAttribute() {
        return intProductAttribute;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * appear here too.
     */
    public void setIntProductAttribute(List<RewardIntProductAttributeNonPromo> intProductAttribute) {
        this.intProductAttribute = intProductAttribute;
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

    public Integer getIntStockStatus() {
        return intStockStatus;
    }

    public void setIntStockStatus(Integer intStockStatus) {
        this.intStockStatus = intStockStatus;
    }

    public String getStrTaskThumbnailImage() {
        return strTaskThumbnailImage;
    }

    public void setStrTaskThumbnailImage(String strTaskThumbnailImage) {
        this.strTaskThumbnailImage = strTaskThumbnailImage;
    }

    public List<String> getStrTaskSliderImages() {
        return strTaskSliderImages;
    }

    public void setStrTaskSliderImages(List<String> strTaskSliderImages) {
        this.strTaskSliderImages = strTaskSliderImages;
    }

    /**
     * Returns the boxed price, so comparing two prices with == compares Integer references, and
     * that only matches reliably inside the small cached range; use equals instead.
     */
    public Integer getStrProductPrice() {
        return strProductPrice;
    }

    /**
     * Accepts null, which then reads back as null from the getter instead of zero.
     */
    public void setStrProductPrice(Integer strProductPrice) {
        this.strProductPrice = strProductPrice;
    }

    public String getStrProductPriceUnit() {
        return strProductPriceUnit;
    }

    public void setStrProductPriceUnit(String strProductPriceUnit) {
        this.strProductPriceUnit = strProductPriceUnit;
    }

    public Integer getIntProductTotalQty() {
        return intProductTotalQty;
    }

    public void setIntProductTotalQty(Integer intProductTotalQty) {
        this.intProductTotalQty = intProductTotalQty;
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

    /**
     * String fields are wrapped in single quotes and the rest are not, so for example a null title
     * with id 7 prints as intProductId=7 and strProductTitle='null', the quotes marking which null
     * came from a String.
     */
    @Override
    public String toString() {
        return "RewardNonPromoList{" +
                "intRewardType=" + intRewardType +
                ", intProductId=" + intProductId +
                ", intProductCategoryType=" + intProductCategoryType +
                ", intProductAttribute=" + intProductAttribute +
                ", intAgeGroupType=" + intAgeGroupType +
                ", intGender=" + intGender +
                ", strProductTitle='" + strProductTitle + '\'' +
                ", strProductSubTitle='" + strProductSubTitle + '\'' +
                ", strProductDesc='" + strProductDesc + '\'' +
                ", intStockStatus=" + intStockStatus +
                ", strTaskThumbnailImage='" + strTaskThumbnailImage + '\'' +
                ", strTaskSliderImages=" + strTaskSliderImages +
                ", strProductPrice=" + strProductPrice +
                ", strProductPriceUnit='" + strProductPriceUnit + '\'' +
                ", intProductTotalQty=" + intProductTotalQty +
                ", strProductPriceClaimType=" + strProductPriceClaimType +
                ", strProductPriceClaimValue='" + strProductPriceClaimValue + '\'' +
                '}';
    }
}
