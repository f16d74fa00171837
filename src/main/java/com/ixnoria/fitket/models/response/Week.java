/*
 * Keeps a week's totals (steps, average steps, distance, calories, runs, fitbucks, karma coins and
 * level) as strings, through plain getters and setters that neither convert nor check anything.
 * Every field is a String, so callers parse any number themselves, and toString prints the raw
 * values.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * Being Serializable lets a Week go through Java serialization, and every field is a String, which
 * is serializable itself, so no field needs special handling.
 */
public class Week implements Serializable {
    private String strTotalDistanceStep;
    private String strTotalDistanceStepAvg;
    private String strKms;
    private String strCalories;
    private String strTotalRuns;
    private String strTotalFitbucks;
    private String strTotalKarmaCoins;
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

    @Override
    public String toString() {
        // Values are joined without quotes, so an empty strKms prints as strKms= and a null one as
        // strKms=null.
        return "Week{" +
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
