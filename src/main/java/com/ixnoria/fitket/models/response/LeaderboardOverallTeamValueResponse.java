/*
 * Describes one team row on the overall leaderboard. It holds run figures (today, average, total),
 * karma figures (average, total, points), picture and flag links, names and a rank. Fields and
 * accessors are interleaved rather than grouped; Java lets a getter appear before its field, so
 * this order has no effect. Each field's JSON key comes from its @SerializedName, not from the
 * Java name.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, with only String and Integer fields, so it can sit in the list of a serialized
 * LeaderboardOverallTeamResponse.
 */
public class LeaderboardOverallTeamValueResponse implements Serializable {

    @Expose
    @SerializedName("strTeamName")
    private String strTeamName;
    @Expose
    @SerializedName("strTeamId")
    private String strTeamId;
    /**
     * Run counts are Strings; parse them before sorting or summing.
     */
    @Expose
    @SerializedName("intTodayRun")
    private String intTodayRun;
    @Expose
    @SerializedName("strProfilePicLink")
    private String strProfilePicLink;

    @Expose
    @SerializedName("intAvgRun")
    private String intAvgRun;

    /**
     * Reads intAvgkarmaPoints, which is declared further down; where the field is placed does not
     * matter to the compiler.
     */
    public String getIntAvgkarmaPoints() {
        return intAvgkarmaPoints;
    }

    public void setIntAvgkarmaPoints(String intAvgkarmaPoints) {
        this.intAvgkarmaPoints = intAvgkarmaPoints;
    }

    /**
     * Getter and setter for the total karma field declared below.
     */
    public String getIntTotalkarmaPoints() {
        return intTotalkarmaPoints;
    }

    public void setIntTotalkarmaPoints(String intTotalkarmaPoints) {
        this.intTotalkarmaPoints = intTotalkarmaPoints;
    }

    /**
     * The key has a lowercase k, so the JSON must spell it exactly "intAvgkarmaPoints" for this
     * field to be filled.
     */
    @Expose
    @SerializedName("intAvgkarmaPoints")
    private String intAvgkarmaPoints;

    /**
     * The key "intTotalkarmaPoints" has a lowercase k here, whereas LeaderboardMyTeamKarmaResponse
     * maps "intTotalKarmaPoints", so the two classes read different keys.
     */
    @Expose
    @SerializedName("intTotalkarmaPoints")
    private String intTotalkarmaPoints;
    /**
     * A link kept as plain text; nothing here checks it as a URL.
     */
    @Expose
    @SerializedName("strTeamFlagLink")
    private String strTeamFlagLink;
    @Expose
    @SerializedName("strDisplayName")
    private String strDisplayName;
    @Expose
    @SerializedName("intTotalRun")
    private String intTotalRun;
    /**
     * The Java name has a lowercase k but the JSON key is "intKarmaPoints" with a capital K. The
     * annotation decides the key, so renaming the field leaves the wire format unchanged, while
     * editing the annotation changes it.
     */
    @Expose
    @SerializedName("intKarmaPoints")
    private String intkarmaPoints;

    public String getIntAvgRun() {
        return intAvgRun;
    }

    public void setIntAvgRun(String intAvgRun) {
        this.intAvgRun = intAvgRun;
    }

    public String getStrTeamFlagLink() {
        return strTeamFlagLink;
    }

    public void setStrTeamFlagLink(String strTeamFlagLink) {
        this.strTeamFlagLink = strTeamFlagLink;
    }

    /**
     * Boxed, so an absent rank reads as null.
     */
    @Expose
    @SerializedName("intPosition")
    private Integer intPosition;

    public Integer getIntPosition() {
        return intPosition;
    }

    public void setIntPosition(Integer intPosition) {
        this.intPosition = intPosition;
    }

    public String getStrTeamId() {
        return strTeamId;
    }

    public void setStrTeamId(String strTeamId) {
        this.strTeamId = strTeamId;
    }

    public String getStrTeamName() {
        return strTeamName;
    }

    public void setStrTeamName(String strTeamName) {
        this.strTeamName = strTeamName;
    }

    public String getIntTodayRun() {
        return intTodayRun;
    }

    public void setIntTodayRun(String intTodayRun) {
        this.intTodayRun = intTodayRun;
    }

    public String getStrProfilePicLink() {
        return strProfilePicLink;
    }

    public void setStrProfilePicLink(String strProfilePicLink) {
        this.strProfilePicLink = strProfilePicLink;
    }

    public String getStrDisplayName() {
        return strDisplayName;
    }

    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }

    public String getIntTotalRun() {
        return intTotalRun;
    }

    public void setIntTotalRun(String intTotalRun) {
        this.intTotalRun = intTotalRun;
    }


    public String getIntkarmaPoints() {
        return intkarmaPoints;
    }

    public void setIntkarmaPoints(String intkarmaPoints) {
        this.intkarmaPoints = intkarmaPoints;
    }



}
