/*
 * Holds one member's row in a team's karma leaderboard, filled from JSON where the key for each
 * field is fixed by its @SerializedName rather than its Java name. Point values arrive and stay as
 * text, while the rank is a boxed Integer. The getters and setters only store and return values;
 * they do no parsing or checking.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a row can be carried inside a serialized LeaderboardMyTeamResponse list; each
 * field type here is String or Integer, and both are serializable.
 */
public class LeaderboardMyTeamKarmaResponse implements Serializable {
    /**
     * Kept as a String, so a caller that needs arithmetic must parse it and deal with null or
     * non-numeric text itself.
     */
    @Expose
    @SerializedName("intAvgkarmaPoints")
    private String intAvgkarmaPoints;
    @Expose
    @SerializedName("intTotalKarmaPoints")
    private String intTotalKarmaPoints;
    @Expose
    @SerializedName("strProfilePicLink")
    private String strProfilePicLink;
    @Expose
    @SerializedName("strDisplayName")
    private String strDisplayName;
    /**
     * The JSON key has a lowercase k, unlike "intTotalKarmaPoints" above, so the JSON must use
     * each key exactly as written.
     */
    @Expose
    @SerializedName("intkarmaPoints")
    private String intkarmaPoints;
    /**
     * Boxed Integer: when the key is missing the field stays null rather than 0, and unboxing it
     * without a check throws.
     */
    @Expose
    @SerializedName("intPosition")
    private Integer intPosition;

    public String getIntAvgkarmaPoints() {
        return intAvgkarmaPoints;
    }

    public void setIntAvgkarmaPoints(String intAvgkarmaPoints) {
        this.intAvgkarmaPoints = intAvgkarmaPoints;
    }

    public String getIntTotalKarmaPoints() {
        return intTotalKarmaPoints;
    }

    public void setIntTotalKarmaPoints(String intTotalKarmaPoints) {
        this.intTotalKarmaPoints = intTotalKarmaPoints;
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

    public String getIntkarmaPoints() {
        return intkarmaPoints;
    }

    public void setIntkarmaPoints(String intkarmaPoints) {
        this.intkarmaPoints = intkarmaPoints;
    }

    public Integer getIntPosition() {
        return intPosition;
    }

    public void setIntPosition(Integer intPosition) {
        this.intPosition = intPosition;
    }
}
