/*
 * Maps one team's entry in leaderboard JSON: an id, a flag link, a display name and six run or
 * karma figures. Each field is bound by @SerializedName to a key spelled like the field, so
 * renaming a Java field leaves its JSON key unchanged.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No toString is defined, so printing an instance shows only the class name and hash code.
 */
public class LeaderboardAllTeamValueResponse implements Serializable {

    @SerializedName("strTeamId")
    @Expose
    private String strTeamId;
    @SerializedName("strTeamFlagLink")
    @Expose
    private String strTeamFlagLink;
    @SerializedName("strTeamDisplayName")
    @Expose
    private String strTeamDisplayName;
    /**
     * The figure fields are Strings despite their int prefix; Gson's String adapter also accepts a
     * JSON number, so 1250 is stored as "1250", and a caller needing a number must parse it, where
     * Integer.parseInt throws NumberFormatException for text such as "12.5".
     */
    @SerializedName("intTotalRun")
    @Expose
    private String intTotalRun;
    @SerializedName("intAvgRuns")
    @Expose
    private String intAvgRuns;
    /**
     * The lower-case k in this and the other karma keys must match the JSON exactly, because key
     * matching is case-sensitive.
     */
    @SerializedName("intkarmaPoints")
    @Expose
    private String intkarmaPoints;
    @SerializedName("intAvgkarmaPoints")
    @Expose
    private String intAvgkarmaPoints;
    @SerializedName("intTodayRun")
    @Expose
    private String intTodayRun;
    @SerializedName("intTotalkarmaPoints")
    @Expose
    private String intTotalkarmaPoints;

    public String getIntAvgkarmaPoints() {
        return intAvgkarmaPoints;
    }

    public void setIntAvgkarmaPoints(String intAvgkarmaPoints) {
        this.intAvgkarmaPoints = intAvgkarmaPoints;
    }

    public String getIntTodayRun() {
        return intTodayRun;
    }

    public void setIntTodayRun(String intTodayRun) {
        this.intTodayRun = intTodayRun;
    }

    public String getIntTotalkarmaPoints() {
        return intTotalkarmaPoints;
    }

    public void setIntTotalkarmaPoints(String intTotalkarmaPoints) {
        this.intTotalkarmaPoints = intTotalkarmaPoints;
    }

    public String getStrTeamId() {
        return strTeamId;
    }

    public void setStrTeamId(String strTeamId) {
        this.strTeamId = strTeamId;
    }

    public String getStrTeamFlagLink() {
        return strTeamFlagLink;
    }

    public void setStrTeamFlagLink(String strTeamFlagLink) {
        this.strTeamFlagLink = strTeamFlagLink;
    }

    public String getStrTeamDisplayName() {
        return strTeamDisplayName;
    }

    public void setStrTeamDisplayName(String strTeamDisplayName) {
        this.strTeamDisplayName = strTeamDisplayName;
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

    public String getIntAvgRuns() {
        return intAvgRuns;
    }

    public void setIntAvgRuns(String intAvgRuns) {
        this.intAvgRuns = intAvgRuns;
    }
}
