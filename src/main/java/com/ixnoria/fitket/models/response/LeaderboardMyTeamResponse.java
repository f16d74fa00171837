/*
 * Carries one team's leaderboard reply: the team's name and id, team-level run and karma figures
 * as text, and two member lists, one ranked by runs and one by karma points. A type string sits
 * beside both lists. Nothing in this class ties the type value to which list is filled, so a
 * reader should allow for either list being null or empty.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and both list element classes are Serializable too, so the whole graph can be
 * serialized when the concrete list is, as the ArrayList that Gson builds for a List field by
 * default is.
 */
public class LeaderboardMyTeamResponse implements Serializable {
    @Expose
    @SerializedName("strTeamName")
    private String strTeamName;
    @Expose
    @SerializedName("strTeamId")
    private String strTeamId;

    /**
     * Run and karma totals are Strings; compare them only after parsing, since text order puts "9"
     * after "10".
     */
    @Expose
    @SerializedName("intRun")
    private String intRun;
    @Expose
    @SerializedName("intKarmaPoints")
    private String intKarmaPoints;
    @Expose
    @SerializedName("intAvgRuns")
    private String intAvgRuns;
    /**
     * Starts as null, so if the JSON omits "runsWise" this getter returns null, not an empty list.
     */
    @Expose
    @SerializedName("runsWise")
    private List<LeaderboardMyTeamRunResponse> runsWise = null;
    /**
     * Same null default as runsWise; its elements are LeaderboardMyTeamKarmaResponse rows.
     */
    @Expose
    @SerializedName("karmaPointsWise")
    private List<LeaderboardMyTeamKarmaResponse> karmaPointsWise = null;
    /**
     * Free text read as is; this class never checks it against the lists.
     */
    @Expose
    @SerializedName("type")
    private String type;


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

    public String getIntRun() {
        return intRun;
    }

    public void setIntRun(String intRun) {
        this.intRun = intRun;
    }

    public String getIntKarmaPoints() {
        return intKarmaPoints;
    }

    public void setIntKarmaPoints(String intKarmaPoints) {
        this.intKarmaPoints = intKarmaPoints;
    }

    public String getIntAvgRuns() {
        return intAvgRuns;
    }

    public void setIntAvgRuns(String intAvgRuns) {
        this.intAvgRuns = intAvgRuns;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list change this
     * response.
     */
    public List<LeaderboardMyTeamRunResponse> getRunsWise() {
        return runsWise;
    }

    public void setRunsWise(List<LeaderboardMyTeamRunResponse> runsWise) {
        this.runsWise = runsWise;
    }

    public List<LeaderboardMyTeamKarmaResponse> getKarmaPointsWise() {
        return karmaPointsWise;
    }

    public void setKarmaPointsWise(List<LeaderboardMyTeamKarmaResponse> karmaPointsWise) {
        this.karmaPointsWise = karmaPointsWise;
    }
}
