/*
 * Holds one member's row in a team's run-based leaderboard: today's, average and total runs as
 * text, plus a display name, a picture link and an integer rank. Each value is mapped from the
 * JSON key named in its @SerializedName, and the accessors only store and return it.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so rows can travel inside a serialized LeaderboardMyTeamResponse.
 */
public class LeaderboardMyTeamRunResponse implements Serializable {

    /**
     * Today, average and total run counts are all Strings, so sorting rows by them as text would
     * put "9" after "10"; parse them before comparing.
     */
    @Expose
    @SerializedName("intTodayRun")
    private String intTodayRun;
    @Expose
    @SerializedName("intAvgRun")
    private String intAvgRun;
    @Expose
    @SerializedName("strProfilePicLink")
    private String strProfilePicLink;
    @Expose
    @SerializedName("strDisplayName")
    private String strDisplayName;
    @Expose
    @SerializedName("intTotalRun")
    private String intTotalRun;
    /**
     * Boxed, so a missing rank reads as null rather than 0.
     */
    @Expose
    @SerializedName("intPosition")
    private Integer intPosition;

    public String getIntTodayRun() {
        return intTodayRun;
    }

    public void setIntTodayRun(String intTodayRun) {
        this.intTodayRun = intTodayRun;
    }

    public String getIntAvgRun() {
        return intAvgRun;
    }

    public void setIntAvgRun(String intAvgRun) {
        this.intAvgRun = intAvgRun;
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

    public Integer getIntPosition() {
        return intPosition;
    }

    public void setIntPosition(Integer intPosition) {
        this.intPosition = intPosition;
    }
}
