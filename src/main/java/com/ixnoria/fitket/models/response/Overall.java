/*
 * Holds all-time activity totals in the same eight string fields as Month: steps and their
 * average, kilometres, calories, runs, fitbucks, karma coins and level. It is a separate type with
 * no shared parent, so Month and Overall cannot be used in place of each other, and a field added
 * to one must be added to the other by hand. Serializable lets it be passed in serialized form.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * Serializable, and its fields are all Strings, so no nested type needs to be serializable.
 */
public class Overall implements Serializable {
    /**
     * Numbers are held as text; "" or null must be handled by any code that parses them.
     */
    private String strTotalDistanceStep;
    private String strTotalDistanceStepAvg;
    private String strKms;
    private String strCalories;
    private String strTotalRuns;
    private String strTotalFitbucks;
    private String strTotalKarmaCoins;
    /**
     * The level is a String, so "10" sorts before "9" unless it is parsed.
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
     * Prints values unquoted, so an empty field shows as "strLevel=" and a null one as
     * "strLevel=null".
     */
    @Override
    public String toString() {
        return "Overall{" +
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
