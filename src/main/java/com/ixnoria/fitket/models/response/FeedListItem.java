/*
 * Describes one feed entry as eleven mutable fields, ten Strings and one Integer, each with a
 * plain getter and setter and all listed in toString. No field is parsed or checked, so ids,
 * durations and the posted time stay as the text given.
 */
package com.ixnoria.fitket.models.response;

public class FeedListItem {

    /**
     * intFeedId is a String in spite of its prefix, so ids must be compared with equals rather
     * than ==, and a non-numeric value is kept as-is.
     */
    private String intFeedId;
    /**
     * The only boxed numeric field; it is null when unset, so unboxing it to an int, as a switch
     * on it would, throws NullPointerException.
     */
    private Integer intFeedContentType;
    private String strFeedUserName;
    private String strFeedCaption;
    private String strFeedDesc;
    private String strContent;
    /**
     * Also a String in spite of its int prefix; any arithmetic on the duration needs an explicit
     * parse, which throws NumberFormatException on non-numeric text.
     */
    private String intContentDuration;
    private String strContentPreviewImage;
    private String strContentSource;
    private String tag;
    /**
     * The posted time is raw text, with no format enforced here.
     */
    private String strPostedDT;

    public String getIntFeedId() {
        return intFeedId;
    }

    public void setIntFeedId(String intFeedId) {
        this.intFeedId = intFeedId;
    }

    public Integer getIntFeedContentType() {
        return intFeedContentType;
    }

    public void setIntFeedContentType(Integer intFeedContentType) {
        this.intFeedContentType = intFeedContentType;
    }

    public String getStrFeedUserName() {
        return strFeedUserName;
    }

    public void setStrFeedUserName(String strFeedUserName) {
        this.strFeedUserName = strFeedUserName;
    }

    public String getStrFeedCaption() {
        return strFeedCaption;
    }

    public void setStrFeedCaption(String strFeedCaption) {
        this.strFeedCaption = strFeedCaption;
    }

    public String getStrFeedDesc() {
        return strFeedDesc;
    }

    public void setStrFeedDesc(String strFeedDesc) {
        this.strFeedDesc = strFeedDesc;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public String getIntContentDuration() {
        return intContentDuration;
    }

    public void setIntContentDuration(String intContentDuration) {
        this.intContentDuration = intContentDuration;
    }

    public String getStrContentPreviewImage() {
        return strContentPreviewImage;
    }

    public void setStrContentPreviewImage(String strContentPreviewImage) {
        this.strContentPreviewImage = strContentPreviewImage;
    }

    public String getStrContentSource() {
        return strContentSource;
    }

    public void setStrContentSource(String strContentSource) {
        this.strContentSource = strContentSource;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStrPostedDT() {
        return strPostedDT;
    }

    public void setStrPostedDT(String strPostedDT) {
        this.strPostedDT = strPostedDT;
    }

    /**
     * intContentDuration is printed without quotes even though it is a String, while the other
     * String fields are quoted; null values print as null.
     */
    @Override
    public String toString() {
        return "FeedListItem{" +
                "intFeedId='" + intFeedId + '\'' +
                ", intFeedContentType=" + intFeedContentType +
                ", strFeedUserName='" + strFeedUserName + '\'' +
                ", strFeedCaption='" + strFeedCaption + '\'' +
                ", strFeedDesc='" + strFeedDesc + '\'' +
                ", strContent='" + strContent + '\'' +
                ", intContentDuration=" + intContentDuration +
                ", strContentPreviewImage='" + strContentPreviewImage + '\'' +
                ", strContentSource='" + strContentSource + '\'' +
                ", tag='" + tag + '\'' +
                ", strPostedDT='" + strPostedDT + '\'' +
                '}';
    }
}
