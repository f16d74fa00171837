/*
 * Carries five boxed Integer counters, cricbucks, today runs, total runs, karma points and level,
 * through plain getters and setters, and is Serializable.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * There is no toString override, so printing an instance shows the class name and an identity
 * hash, not the counters; with no serialVersionUID, changing any field breaks loading copies
 * serialized earlier.
 */
public class RewardUserCreditResponse implements Serializable {

    /**
     * Each counter is null when unset, so unboxing one into an int throws NullPointerException.
     */
    private Integer cricbucks;
    private Integer todayRuns;
    private Integer totalRuns;
    private Integer karmaPoints;
    private Integer level;

    public Integer getCricbucks() {
        return cricbucks;
    }

    public void setCricbucks(Integer cricbucks) {
        this.cricbucks = cricbucks;
    }

    public Integer getTodayRuns() {
        return todayRuns;
    }

    public void setTodayRuns(Integer todayRuns) {
        this.todayRuns = todayRuns;
    }

    public Integer getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(Integer totalRuns) {
        this.totalRuns = totalRuns;
    }

    public Integer getKarmaPoints() {
        return karmaPoints;
    }

    public void setKarmaPoints(Integer karmaPoints) {
        this.karmaPoints = karmaPoints;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
