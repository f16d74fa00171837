/*
 * Holds one team's row in a leaderboard: user count, total and average runs, karma points and
 * position as Integers, plus team id, name, flag link, a background colour and three display
 * strings. It implements Serializable so rows can pass through Java serialization, and it has the
 * same twelve fields and methods as KarmaCoinsWise. Nothing here sorts rows, derives the average
 * from the total or checks that a position is unique; each value is stored exactly as set.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields and any field change
 * breaks reading rows serialized earlier.
 */
public class HighestScoreWise implements Serializable {

    private Integer intTotalUsers;
    private Integer intTotalRun;
    /**
     * Stored separately from intTotalRun and intTotalUsers, so no code keeps it equal to their
     * quotient; setting a total of 300 over 4 users leaves the average at whatever was set, not
     * 75.
     */
    private Integer intAvgRun;
    private Integer intkarmaPoints;
    private Integer intPosition;
    private String strBgColor;
    private String strTeamName;
    private String strTeamId;
    private String strTeamFlagLink;
    /**
     * The three display strings are independent of the matching Integer fields, so updating
     * intTotalRun does not change strDisplayTotalRuns.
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
     * Lists fields in declaration order rather than the order the getters appear in, quoting the
     * seven String fields.
     */
    @Override
    public String toString() {
        return "HighestScoreWise{" +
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
