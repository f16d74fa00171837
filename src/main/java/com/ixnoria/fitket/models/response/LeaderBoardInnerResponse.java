/*
 * Groups four lists for a leaderboard: rows of HighestScoreWise, KarmaCoinsWise and AvgRunWise,
 * plus DropDown entries.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class LeaderBoardInnerResponse {

    /**
     * Starts explicitly null rather than empty, so a caller iterating a list that was never set
     * gets a NullPointerException.
     */
    private List<HighestScoreWise> highestScoreWise = null;
    private List<KarmaCoinsWise> karmaCoinsWise = null;
    private List<AvgRunWise> avgRunWise = null;
    private List<DropDown> dropdown = null;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<HighestScoreWise> getHighestScoreWise() {
        return highestScoreWise;
    }

    public void setHighestScoreWise(List<HighestScoreWise> highestScoreWise) {
        this.highestScoreWise = highestScoreWise;
    }

    public List<KarmaCoinsWise> getKarmaCoinsWise() {
        return karmaCoinsWise;
    }

    public void setKarmaCoinsWise(List<KarmaCoinsWise> karmaCoinsWise) {
        this.karmaCoinsWise = karmaCoinsWise;
    }

    public List<AvgRunWise> getAvgRunWise() {
        return avgRunWise;
    }

    public void setAvgRunWise(List<AvgRunWise> avgRunWise) {
        this.avgRunWise = avgRunWise;
    }

    public List<DropDown> getDropdown() {
        return dropdown;
    }

    public void setDropdown(List<DropDown> dropdown) {
        this.dropdown = dropdown;
    }

    /**
     * List.toString calls each element's toString, so HighestScoreWise and KarmaCoinsWise rows
     * print all their fields.
     */
    @Override
    public String toString() {
        return "LeaderBoardInnerResponse{" +
                "highestScoreWise=" + highestScoreWise +
                ", karmaCoinsWise=" + karmaCoinsWise +
                ", avgRunWise=" + avgRunWise +
                ", dropdown=" + dropdown +
                '}';
    }
}
