/*
 * Describes one promo reward product with the same fields as the non-promo entry, except that its
 * attribute list holds RewardIntProductAttributePromo entries and the class is not Serializable.
 * Each field has a plain getter and setter, and toString prints all of them.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

/**
 * Shares no supertype with RewardNonPromoList, so code handling both lists must treat the two
 * types separately, and only the non-promo one passes through Java serialization.
 */
public class RewardPromoList {

    /**
     * Every numeric field is a boxed Integer that stays null until set, so reading one into an int
     * without a null check throws NullPointerException.
     */
    private Integer intRewardType;
    private Integer intProductId;
    private Integer intProductCategoryType;
    /**
     * Elements are RewardIntProductAttributePromo, whose availability lists hold
     * RewardAvailableListPromo rather than the non-promo type; null until set.
     */
    private List<RewardIntProductAttributePromo> intProductAttribute = null;
    private Integer intAgeGroupType;
    private Integer intGender;
    private String strProductTitle;
    private String strProductSubTitle;
    private String strProductDesc;
    private Integer intStockStatus;
    private String strTaskThumbnailImage;
    /**
     * Image strings in the order given; the list stays null, not empty, when never set.
     */
    private List<String> strTaskSliderImages = null;
    /**
     * An Integer, so only whole-number prices fit; the unit sits apart in strProductPriceUnit.
     */
    private Integer strProductPrice;
    private String strProductPriceUnit;
    private Integer intProductTotalQty;
    /**
     * An Integer code paired with the String claim value that follows; the accessors keep both
     * types as declared.
     */
    private Integer strProductPriceClaimType;
    private String strProductPriceClaimValue;


    public Integer getIntRewardType() {
        return intRewardType;
    }

    /**
     * Accepts null, which the getter then returns unchanged.
     */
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

    public List<RewardIntProductAttributePromo> getIntProductAttribute() {
        return intProductAttribute;
    }

    /**
     * Keeps the caller's list reference, so edits to that list afterwards show here as well.
     */
    public void setIntProductAttribute(List<RewardIntProductAttributePromo> intProductAttribute) {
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
     * Boxed return value: compare two prices with equals, since == on Integer objects checks
     * identity and can fail for equal values outside the cached range.
     */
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
     * Quotes wrap only the String fields, so a null subtitle prints as strProductSubTitle='null'
     * while a null price prints as strProductPrice=null; lists print through their own toString.
     */
    @Override
    public String toString() {
        return "RewardPromoList{" +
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
