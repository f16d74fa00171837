/*
 * Serializable record of one task entry. It holds integer codes for task type, content type, a
 * validation factor, a run count and a content source. It also holds strings for an id, titles, a
 * description, image references, a duration, content, a reference link with its target, and a
 * display label for the content source. Accessors store and return values unchanged with no
 * checks, and toString lists all sixteen fields.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String or an Integer, both of which are
 * serializable; a new field of a non-serializable type would make serialization throw
 * NotSerializableException whenever that field is non-null.
 */
public class ActivitiesList implements Serializable {

    /**
     * All numeric fields are boxed Integers, so an unset one is null rather than 0, and any code
     * that unboxes them must handle null.
     */
    private Integer intTaskType;
    private Integer intTaskContentType;
    private Integer intTaskContentValidationFactor;
    /**
     * The identifier is a plain string, and this class checks neither its uniqueness nor its
     * format.
     */
    private String strTaskId;
    private String strTaskTitle;
    private String strDisplayContentSource;
    private String strTaskSubTitle;
    private String strTaskDesc;
    private String strTaskThumbnailImage;
    private String strTaskBannerImage;
    /**
     * The duration is held as a string with no parsing, so its unit and format are whatever the
     * setter was given.
     */
    private String strContentDuration;
    private String strContent;
    /**
     * The link and its target are stored separately and never checked against each other, so
     * either may be set without the other.
     */
    private String strContentRefLink;
    private String strContentRefLinkTarget;
    private Integer intRunsForCompletion;
    private Integer intContentSource;

    public String getStrDisplayContentSource() {
        return strDisplayContentSource;
    }

    public void setStrDisplayContentSource(String strDisplayContentSource) {
        this.strDisplayContentSource = strDisplayContentSource;
    }

    public Integer getIntTaskType() {
        return intTaskType;
    }

    public void setIntTaskType(Integer intTaskType) {
        this.intTaskType = intTaskType;
    }

    public Integer getIntTaskContentType() {
        return intTaskContentType;
    }

    public void setIntTaskContentType(Integer intTaskContentType) {
        this.intTaskContentType = intTaskContentType;
    }

    public Integer getIntTaskContentValidationFactor() {
        return intTaskContentValidationFactor;
    }

    public void setIntTaskContentValidationFactor(Integer intTaskContentValidationFactor) {
        this.intTaskContentValidationFactor = intTaskContentValidationFactor;
    }

    public String getStrTaskId() {
        return strTaskId;
    }

    public void setStrTaskId(String strTaskId) {
        this.strTaskId = strTaskId;
    }

    public String getStrTaskTitle() {
        return strTaskTitle;
    }

    public void setStrTaskTitle(String strTaskTitle) {
        this.strTaskTitle = strTaskTitle;
    }

    public String getStrTaskSubTitle() {
        return strTaskSubTitle;
    }

    public void setStrTaskSubTitle(String strTaskSubTitle) {
        this.strTaskSubTitle = strTaskSubTitle;
    }

    public String getStrTaskDesc() {
        return strTaskDesc;
    }

    public void setStrTaskDesc(String strTaskDesc) {
        this.strTaskDesc = strTaskDesc;
    }

    public String getStrTaskThumbnailImage() {
        return strTaskThumbnailImage;
    }

    public void setStrTaskThumbnailImage(String strTaskThumbnailImage) {
        this.strTaskThumbnailImage = strTaskThumbnailImage;
    }

    public String getStrTaskBannerImage() {
        return strTaskBannerImage;
    }

    public void setStrTaskBannerImage(String strTaskBannerImage) {
        this.strTaskBannerImage = strTaskBannerImage;
    }

    public String getStrContentDuration() {
        return strContentDuration;
    }

    public void setStrContentDuration(String strContentDuration) {
        this.strContentDuration = strContentDuration;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public String getStrContentRefLink() {
        return strContentRefLink;
    }

    public void setStrContentRefLink(String strContentRefLink) {
        this.strContentRefLink = strContentRefLink;
    }

    public String getStrContentRefLinkTarget() {
        return strContentRefLinkTarget;
    }

    public void setStrContentRefLinkTarget(String strContentRefLinkTarget) {
        this.strContentRefLinkTarget = strContentRefLinkTarget;
    }

    public Integer getIntRunsForCompletion() {
        return intRunsForCompletion;
    }

    /**
     * Accepts any value, including negative numbers or null; no range is enforced here.
     */
    public void setIntRunsForCompletion(Integer intRunsForCompletion) {
        this.intRunsForCompletion = intRunsForCompletion;
    }

    public Integer getIntContentSource() {
        return intContentSource;
    }

    public void setIntContentSource(Integer intContentSource) {
        this.intContentSource = intContentSource;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and integers are not, so an unset string prints as
        // 'null' and an unset integer as null; for example, an entry with only strTaskId set to T1
        // begins ActivitiesList{intTaskType=null, intTaskContentType=null,
        // intTaskContentValidationFactor=null, strTaskId='T1'.
        return "ActivitiesList{" +
                "intTaskType=" + intTaskType +
                ", intTaskContentType=" + intTaskContentType +
                ", intTaskContentValidationFactor=" + intTaskContentValidationFactor +
                ", strTaskId='" + strTaskId + '\'' +
                ", strTaskTitle='" + strTaskTitle + '\'' +
                ", strDisplayContentSource='" + strDisplayContentSource + '\'' +
                ", strTaskSubTitle='" + strTaskSubTitle + '\'' +
                ", strTaskDesc='" + strTaskDesc + '\'' +
                ", strTaskThumbnailImage='" + strTaskThumbnailImage + '\'' +
                ", strTaskBannerImage='" + strTaskBannerImage + '\'' +
                ", strContentDuration='" + strContentDuration + '\'' +
                ", strContent='" + strContent + '\'' +
                ", strContentRefLink='" + strContentRefLink + '\'' +
                ", strContentRefLinkTarget='" + strContentRefLinkTarget + '\'' +
                ", intRunsForCompletion=" + intRunsForCompletion +
                ", intContentSource=" + intContentSource +
                '}';
    }
}
