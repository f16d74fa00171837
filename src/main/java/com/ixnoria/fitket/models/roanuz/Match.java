/*
 * Holds a single season team key string behind one getter and one setter.
 */
package com.ixnoria.fitket.models.roanuz;

public class Match {
    private String seasonTeamKey;

    public String getSeasonTeamKey() {
        return seasonTeamKey;
    }

    public void setSeasonTeamKey(String seasonTeamKey) {
        this.seasonTeamKey = seasonTeamKey;
    }
}
