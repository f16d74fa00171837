/*
 * Holds one team's leaderboard row with exactly the fields of HighestScoreWise, yet the two are
 * separate types that Java will not convert between, so a change to one must be mirrored in the
 * other by hand. Counts, runs, karma points and position are Integers; team identity, colour and
 * display texts are Strings.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * Since every field is an Integer or a String, Java serialization can write each of them; with no
 * declared serialVersionUID, the stream identifier changes whenever the fields do.
 */
public class KarmaCoinsWise implements Serializable {

    private Integer intTotalUsers;
    private Integer intTotalRun;
    private Integer intAvgRun;
    /**
     * Spelled with a lower-case k, so getIntkarmaPoints and setIntkarmaPoints follow that
     * spelling, and any name-based mapping must use it exactly.
     */
    private Integer intkarmaPoints;
    /**
     * Position is a plain Integer with no range check, so zero, negative or repeated positions are
     * kept unchanged.
     */
    private Integer intPosition;
    private String strBgColor;
    private String strTeamName;
    private String strTeamId;
    private String strTeamFlagLink;
    /**
     * Display fields are independent texts, so a caller that sets intkarmaPoints to 1500 must also
     * set strDisplayKarmaPoints itself or the two will disagree.
     */
    private String strDisplayTotalRuns;
    private String strDisplayKarmaPoints;
    private String strDisplayAvgRun;

    public String getStrDisplayTotalRuns() {
        return strDisplayTotalRuns;
    }

    public void setStrDisplayTotalRuns(String strDisplayTotalRuns) {
        this.strDisplayTotalRuns = strDisplayTotalRuns;
    }

    public String getStrDisplayKarmaPoints() {
        return strDisplayKarmaPoints;
    }

    public void setStrDisplayKarmaPoints(String strDisplayKarmaPoints) {
        this.strDisplayKarmaPoints = strDisplayKarmaPoints;
    }

    public String getStrDisplayAvgRun() {
        return strDisplayAvgRun;
    }

    public void setStrDisplayAvgRun(String strDisplayAvgRun) {
        this.strDisplayAvgRun = strDisplayAvgRun;
    }

    public Integer getIntTotalUsers() {
        return intTotalUsers;
    }

    public void setIntTotalUsers(Integer intTotalUsers) {
        this.intTotalUsers = intTotalUsers;
    }

    public Integer getIntTotalRun() {
        return intTotalRun;
    }

    public void setIntTotalRun(Integer intTotalRun) {
        this.intTotalRun = intTotalRun;
    }

    public Integer getIntAvgRun() {
        return intAvgRun;
    }

    public void setIntAvgRun(Integer intAvgRun) {
        this.intAvgRun = intAvgRun;
    }

    public Integer getIntkarmaPoints() {
        return intkarmaPoints;
    }

    public void setIntkarmaPoints(Integer intkarmaPoints) {
        this.intkarmaPoints = intkarmaPoints;
    }

    public Integer getIntPosition() {
        return intPosition;
    }

    public void setIntPosition(Integer intPosition) {
        this.intPosition = intPosition;
    }

    public String getStrBgColor() {
        return strBgColor;
    }

    public void setStrBgColor(String strBgColor) {
        this.strBgColor = strBgColor;
    }

    public String getStrTeamName() {
        return strTeamName;
    }

    public void setStrTeamName(String strTeamName) {
        this.strTeamName = strTeamName;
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

    /**
     * Builds one line with all twelve fields, printing null for unset Integers and quoting the
     * Strings.
     */
    @Override
    public String toString() {
        return "KarmaCoinsWise{" +
                "intTotalUsers=" + intTotalUsers +
                ", intTotalRun=" + intTotalRun +
                ", intAvgRun=" + intAvgRun +
                ", intkarmaPoints=" + intkarmaPoints +
                ", intPosition=" + intPosition +
                ", strBgColor='" + strBgColor + '\'' +
                ", strTeamName='" + strTeamName + '\'' +
                ", strTeamId='" + strTeamId + '\'' +
                ", strTeamFlagLink='" + strTeamFlagLink + '\'' +
                ", strDisplayTotalRuns='" + strDisplayTotalRuns + '\'' +
                ", strDisplayKarmaPoints='" + strDisplayKarmaPoints + '\'' +
                ", strDisplayAvgRun='" + strDisplayAvgRun + '\'' +
                '}';
    }
}
