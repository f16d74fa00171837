/*
 * Holds one month's activity summary: step total and average, kilometres, calories, runs,
 * fitbucks, karma coins and a level, all as strings. It has the same fields as Overall but is a
 * separate type, so the two are not interchangeable and a change to one does not reach the other.
 * Being Serializable lets it be passed in serialized form.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

public class Month implements Serializable {
    /**
     * Every metric is a String, so text such as "1,200" or "" is held as is; callers must parse it
     * and handle such values.
     */
    private String strTotalDistanceStep;
    private String strTotalDistanceStepAvg;
    private String strKms;
    private String strCalories;
    private String strTotalRuns;
    private String strTotalFitbucks;
    private String strTotalKarmaCoins;
    /**
     * The level is also text, so comparing levels needs parsing first.
     */
    private String strLevel;

    public String getStrTotalDistanceStep() {
        return strTotalDistanceStep;
    }

    public void setStrTotalDistanceStep(String strTotalDistanceStep) {
        this.strTotalDistanceStep = strTotalDistanceStep;
    }

    public String getStrTotalDistanceStepAvg() {
        return strTotalDistanceStepAvg;
    }

    public void setStrTotalDistanceStepAvg(String strTotalDistanceStepAvg) {
        this.strTotalDistanceStepAvg = strTotalDistanceStepAvg;
    }

    public String getStrKms() {
        return strKms;
    }

    public void setStrKms(String strKms) {
        this.strKms = strKms;
    }

    public String getStrCalories() {
        return strCalories;
    }

    public void setStrCalories(String strCalories) {
        this.strCalories = strCalories;
    }

    public String getStrTotalRuns() {
        return strTotalRuns;
    }

    public void setStrTotalRuns(String strTotalRuns) {
        this.strTotalRuns = strTotalRuns;
    }

    public String getStrTotalFitbucks() {
        return strTotalFitbucks;
    }

    public void setStrTotalFitbucks(String strTotalFitbucks) {
        this.strTotalFitbucks = strTotalFitbucks;
    }

    public String getStrTotalKarmaCoins() {
        return strTotalKarmaCoins;
    }

    public void setStrTotalKarmaCoins(String strTotalKarmaCoins) {
        this.strTotalKarmaCoins = strTotalKarmaCoins;
    }

    public String getStrLevel() {
        return strLevel;
    }

    public void setStrLevel(String strLevel) {
        this.strLevel = strLevel;
    }

    /**
     * Unlike Profile's toString, values print without quotes, so an empty value and a missing one
     * differ only as "strKms=" versus "strKms=null".
     */
    @Override
    public String toString() {
        return "Month{" +
                "strTotalDistanceStep=" + strTotalDistanceStep +
                ", strTotalDistanceStepAvg=" + strTotalDistanceStepAvg +
                ", strKms=" + strKms +
                ", strCalories=" + strCalories +
                ", strTotalRuns=" + strTotalRuns +
                ", strTotalFitbucks=" + strTotalFitbucks +
                ", strTotalKarmaCoins=" + strTotalKarmaCoins +
                ", strLevel=" + strLevel +
                '}';
    }
}
