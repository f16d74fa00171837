/*
 * Write-only request body carrying three ids, a type, a date range and a last-updated counter.
 */
package com.ixnoria.fitket.models.request;

public class LeaderboardMyTeamRequest {

    private String guid;
    private String leagueId;
    private String teamId;
    /**
     * Boxed, so an unset type stays null; setType takes an int, so once set it cannot go back to
     * null.
     */
    private Integer type;
    private String fromDate;
    private String toDate;
    /**
     * The leaderboard screen in this document never calls its setter, so there it stays null.
     */
    private Integer lastUpdatedElement;

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setLastUpdatedElement(int lastUpdatedElement) {
        this.lastUpdatedElement = lastUpdatedElement;
    }
}
