/*
 * A mutable bag of challenge properties: each private field has a plain getter and setter that
 * store and return the reference unchanged, with no validation, defaults or derived values. It
 * implements Serializable, so an instance can go through Java serialization, which also needs the
 * Rewards object and the tag list it holds to be serializable. Every field starts as null until
 * set, so callers must null-check before unboxing. toString prints every field, for logging.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before such a change then fail
 * to deserialize with InvalidClassException.
 */
public class Challenge implements Serializable {
    /**
     * Integer fields are boxed, so a missing value stays null rather than 0; assigning an unset
     * getter result to an int throws NullPointerException.
     */
    private Integer intChallengeType;
    /**
     * Its getter and setter take their names from this field, so a rename must change all three
     * together, and any name-based mapping of this property changes with them.
     */
    private Integer intChallegeTaskType;
    private String strActivityId;
    private Integer intStepsCount;
    /**
     * Completion status and posted status are separate Integer codes; nothing here links them, so
     * one can be set without the other.
     */
    private Integer intChallengeTaskCompletedStatus;
    private Integer intChallengePostedStatus;
    /**
     * intRewardType and intRewardVal sit beside the nested Rewards object; the class keeps the
     * three independent and copies nothing between them.
     */
    private Integer intRewardType;
    private Integer intRewardVal;
    private Rewards rewards;
    /**
     * The identifier here is a String, whereas ChallengesList keys its entries by an Integer
     * intChallengeId, so moving between the two types needs a conversion.
     */
    private String strChallengeId;
    private String strChallengeTitle;
    private String strChallengeSubTitle;
    private String strChallengeDesc;
    private Integer intChallengeShareCount;
    /**
     * intDisplayContentType sits beside separate source, video and audio strings; nothing in this
     * class picks one of them based on the type.
     */
    private Integer intDisplayContentType;
    private String strThumbImage;
    private String strBannerImage;
    private String strDisplayContentSource;
    private String strDisplayContentVideo;
    private String strDisplayContentAudio;
    private String strPrimaryTags;
    /**
     * The explicit null is the same as the default; setTag stores the caller's list by reference,
     * so later changes to that list show through getTag and toString.
     */
    private List<String> tag = null;
    private Integer intPostRuns;
    private Integer intPostContentType;
    private String strActionTitle;
    /**
     * An Integer rather than a boolean, so its accessor is getIsLocked and a null means unset
     * rather than false.
     */
    private Integer isLocked;

    /**
     * Kept as a raw String; no parsing or format check happens here.
     */
    private String expireDate;
    public Integer getIntChallengeType() {
        return intChallengeType;
    }

    public void setIntChallengeType(Integer intChallengeType) {
        this.intChallengeType = intChallengeType;
    }

    public Integer getIntChallegeTaskType() {
        return intChallegeTaskType;
    }

    public void setIntChallegeTaskType(Integer intChallegeTaskType) {
        this.intChallegeTaskType = intChallegeTaskType;
    }

    public String getStrActivityId() {
        return strActivityId;
    }

    public void setStrActivityId(String strActivityId) {
        this.strActivityId = strActivityId;
    }

    public Integer getIntStepsCount() {
        return intStepsCount;
    }

    public void setIntStepsCount(Integer intStepsCount) {
        this.intStepsCount = intStepsCount;
    }

    public Integer getIntChallengeTaskCompletedStatus() {
        return intChallengeTaskCompletedStatus;
    }

    public void setIntChallengeTaskCompletedStatus(Integer intChallengeTaskCompletedStatus) {
        this.intChallengeTaskCompletedStatus = intChallengeTaskCompletedStatus;
    }

    public Integer getIntRewardType() {
        return intRewardType;
    }

    public void setIntRewardType(Integer intRewardType) {
        this.intRewardType = intRewardType;
    }

    public Integer getIntRewardVal() {
        return intRewardVal;
    }

    public void setIntRewardVal(Integer intRewardVal) {
        this.intRewardVal = intRewardVal;
    }

    public Rewards getRewards() {
        return rewards;
    }

    /**
     * Stored by reference; for Java serialization of this Challenge to succeed, a non-null Rewards
     * set here must itself be serializable, or writeObject throws NotSerializableException.
     */
    public void setRewards(Rewards rewards) {
        this.rewards = rewards;
    }

    public String getStrChallengeId() {
        return strChallengeId;
    }

    public void setStrChallengeId(String strChallengeId) {
        this.strChallengeId = strChallengeId;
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

    public Integer getIntDisplayContentType() {
        return intDisplayContentType;
    }

    public void setIntDisplayContentType(Integer intDisplayContentType) {
        this.intDisplayContentType = intDisplayContentType;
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

    public String getStrDisplayContentSource() {
        return strDisplayContentSource;
    }

    public void setStrDisplayContentSource(String strDisplayContentSource) {
        this.strDisplayContentSource = strDisplayContentSource;
    }

    public String getStrDisplayContentVideo() {
        return strDisplayContentVideo;
    }

    public void setStrDisplayContentVideo(String strDisplayContentVideo) {
        this.strDisplayContentVideo = strDisplayContentVideo;
    }

    public String getStrDisplayContentAudio() {
        return strDisplayContentAudio;
    }

    public void setStrDisplayContentAudio(String strDisplayContentAudio) {
        this.strDisplayContentAudio = strDisplayContentAudio;
    }

    public String getStrPrimaryTags() {
        return strPrimaryTags;
    }

    public void setStrPrimaryTags(String strPrimaryTags) {
        this.strPrimaryTags = strPrimaryTags;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public Integer getIntPostRuns() {
        return intPostRuns;
    }

    public void setIntPostRuns(Integer intPostRuns) {
        this.intPostRuns = intPostRuns;
    }

    public Integer getIntPostContentType() {
        return intPostContentType;
    }

    public void setIntPostContentType(Integer intPostContentType) {
        this.intPostContentType = intPostContentType;
    }

    public String getStrActionTitle() {
        return strActionTitle;
    }

    public void setStrActionTitle(String strActionTitle) {
        this.strActionTitle = strActionTitle;
    }

    public Integer getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(Integer isLocked) {
        this.isLocked = isLocked;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public Integer getIntChallengePostedStatus() {
        return intChallengePostedStatus;
    }

    public void setIntChallengePostedStatus(Integer intChallengePostedStatus) {
        this.intChallengePostedStatus = intChallengePostedStatus;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and Integer fields are not, so a null String
        // prints as 'null' while a null Integer prints as null; rewards and tag use their own
        // toString. intChallengePostedStatus is printed last, after expireDate, not in declaration
        // order.
        return "Challenge{" +
                "intChallengeType=" + intChallengeType +
                ", intChallegeTaskType=" + intChallegeTaskType +
                ", strActivityId='" + strActivityId + '\'' +
                ", intStepsCount=" + intStepsCount +
                ", intChallengeTaskCompletedStatus=" + intChallengeTaskCompletedStatus +
                ", intRewardType=" + intRewardType +
                ", intRewardVal=" + intRewardVal +
                ", rewards=" + rewards +
                ", strChallengeId='" + strChallengeId + '\'' +
                ", strChallengeTitle='" + strChallengeTitle + '\'' +
                ", strChallengeSubTitle='" + strChallengeSubTitle + '\'' +
                ", strChallengeDesc='" + strChallengeDesc + '\'' +
                ", intChallengeShareCount=" + intChallengeShareCount +
                ", intDisplayContentType=" + intDisplayContentType +
                ", strThumbImage='" + strThumbImage + '\'' +
                ", strBannerImage='" + strBannerImage + '\'' +
                ", strDisplayContentSource='" + strDisplayContentSource + '\'' +
                ", strDisplayContentVideo='" + strDisplayContentVideo + '\'' +
                ", strDisplayContentAudio='" + strDisplayContentAudio + '\'' +
                ", strPrimaryTags='" + strPrimaryTags + '\'' +
                ", tag=" + tag +
                ", intPostRuns=" + intPostRuns +
                ", intPostContentType=" + intPostContentType +
                ", strActionTitle='" + strActionTitle + '\'' +
                ", isLocked=" + isLocked +
                ", expireDate='" + expireDate + '\'' +
                ", intChallengePostedStatus=" + intChallengePostedStatus +
                '}';
    }
}
