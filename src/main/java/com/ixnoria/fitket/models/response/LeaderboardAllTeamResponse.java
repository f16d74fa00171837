/*
 * Pairs a type string with a list of per-team LeaderboardAllTeamValueResponse entries, using Gson
 * annotations to fix each JSON key.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeaderboardAllTeamResponse implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("allTeam")
    @Expose
    private List<LeaderboardAllTeamValueResponse> allTeam = null;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<LeaderboardAllTeamValueResponse> getAllTeam() {
        return allTeam;
    }

    public void setAllTeam(List<LeaderboardAllTeamValueResponse> allTeam) {
        this.allTeam = allTeam;
    }
}
