/*
 * Wraps the overall team leaderboard: a type string and the list of team rows, each a
 * LeaderboardOverallTeamValueResponse.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeaderboardOverallTeamResponse implements Serializable {

    /**
     * Starts null and stays null if the JSON has no "allTeam" key, so check it before iterating.
     */
    @Expose
    @SerializedName("allTeam")
    private List<LeaderboardOverallTeamValueResponse> allTeam = null;
    @Expose
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<LeaderboardOverallTeamValueResponse> getAllTeam() {
        return allTeam;
    }

    public void setAllTeam(List<LeaderboardOverallTeamValueResponse> allTeam) {
        this.allTeam = allTeam;
    }
}
