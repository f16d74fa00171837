/*
 * Serializable holder for one team's figures. It holds totals for users and runs, an average run
 * value, karma points and a position as Integers, plus strings for a background colour, team name,
 * id, flag link and preformatted display text for total runs, karma points and average run. The
 * class derives nothing: intAvgRun is not computed from intTotalRun and intTotalUsers, and each
 * strDisplay field is stored apart from its numeric counterpart. A caller that sets one value
 * should therefore also set its partner to keep the two matching.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * Serializable holds because all twelve fields are Integer or String.
 */
public class AvgRunWise implements Serializable {
    /**
     * All five numeric fields are boxed and start as null, so a position or karma value must be
     * null-checked before unboxing.
     */
    private Integer intTotalUsers, intTotalRun, intAvgRun, intkarmaPoints, intPosition;
    /**
     * Display strings are independent of the numbers; for example, with intTotalRun set to 1500
     * and strDisplayTotalRuns left unset, toString still prints strDisplayTotalRuns='null'.
     */
    private String strBgColor, strTeamName, strTeamId, strTeamFlagLink, strDisplayTotalRuns, strDisplayKarmaPoints, strDisplayAvgRun;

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

    /**
     * The colour is kept as whatever string was set, with no format check.
     */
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

    @Override
    public String toString() {
        // Lists the integers first and then the quoted strings, whatever order the accessors
        // appear in.
        return "AvgRunWise{" +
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
