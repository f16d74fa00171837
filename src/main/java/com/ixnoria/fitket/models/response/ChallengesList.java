/*
 * A mutable holder for one summary entry in a list of challenges, with a plain getter and setter
 * per field and a toString that prints them all. Unlike Challenge it is not Serializable, and its
 * identifier is an Integer intChallengeId rather than a String. Every field starts null, and
 * nothing validates the values.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class ChallengesList {
    /**
     * An Integer id, so it cannot hold the non-numeric identifiers a String id could; null means
     * unset.
     */
    private Integer intChallengeId;
    private String strChallengeTitle;
    private String strChallengeSubTitle;
    private String strChallengeDesc;
    private Integer intChallengeShareCount;
    /**
     * intContentType and intChallengeShareContentType are two separate codes; the class neither
     * relates them nor restricts their values.
     */
    private Integer intContentType;
    private String strThumbImage;
    private String strBannerImage;
    /**
     * Null until setTag is called; the setter keeps the caller's list reference, so outside
     * changes to that list appear through getTag.
     */
    private List<String> tag = null;
    /**
     * A boxed Integer; unboxing an unset value throws NullPointerException.
     */
    private Integer intRuns;
    private Integer intChallengeShareContentType;

    /**
     * Kept as an unparsed String, like expireDate in Challenge.
     */
    private String expireDate;

    public Integer getIntChallengeId() {
        return intChallengeId;
    }

    public void setIntChallengeId(Integer intChallengeId) {
        this.intChallengeId = intChallengeId;
    }

    public String getStrChallengeTitle() {
        return strChallengeTitle;
    }

    public void setStrChallengeTitle(String strChallengeTitle) {
        this.strChallengeTitle = strChallengeTitle;
    }

    public String getStrChallengeSubTitle() {
        return strChallengeSubTitle;
    }

    public void setStrChallengeSubTitle(String strChallengeSubTitle) {
        this.strChallengeSubTitle = strChallengeSubTitle;
    }

    public String getStrChallengeDesc() {
        return strChallengeDesc;
    }

    public void setStrChallengeDesc(String strChallengeDesc) {
        this.strChallengeDesc = strChallengeDesc;
    }

    public Integer getIntChallengeShareCount() {
        return intChallengeShareCount;
    }

    public void setIntChallengeShareCount(Integer intChallengeShareCount) {
        this.intChallengeShareCount = intChallengeShareCount;
    }

    public Integer getIntContentType() {
        return intContentType;
    }

    public void setIntContentType(Integer intContentType) {
        this.intContentType = intContentType;
    }

    public String getStrThumbImage() {
        return strThumbImage;
    }

    public void setStrThumbImage(String strThumbImage) {
        this.strThumbImage = strThumbImage;
    }

    public String getStrBannerImage() {
        return strBannerImage;
    }

    public void setStrBannerImage(String strBannerImage) {
        this.strBannerImage = strBannerImage;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public Integer getIntRuns() {
        return intRuns;
    }

    public void setIntRuns(Integer intRuns) {
        this.intRuns = intRuns;
    }

    public Integer getIntChallengeShareContentType() {
        return intChallengeShareContentType;
    }

    public void setIntChallengeShareContentType(Integer intChallengeShareContentType) {
        this.intChallengeShareContentType = intChallengeShareContentType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public String toString() {
        // String fields print in single quotes, so a null shows as 'null'; Integer fields and the
        // tag list print bare, and a null list prints as null.
        return "ChallengesList{" +
                "intChallengeId=" + intChallengeId +
                ", strChallengeTitle='" + strChallengeTitle + '\'' +
                ", strChallengeSubTitle='" + strChallengeSubTitle + '\'' +
                ", strChallengeDesc='" + strChallengeDesc + '\'' +
                ", intChallengeShareCount=" + intChallengeShareCount +
                ", intContentType=" + intContentType +
                ", strThumbImage='" + strThumbImage + '\'' +
                ", strBannerImage='" + strBannerImage + '\'' +
                ", tag=" + tag +
                ", intRuns=" + intRuns +
                ", intChallengeShareContentType=" + intChallengeShareContentType +
                ", expireDate='" + expireDate + '\'' +
                '}';
    }
}
