/*
 * Holds three boxed conversion values with plain getters and setters, and a toString that lists
 * all three; the class is Serializable.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

public class Conversion implements Serializable {

    /**
     * These are boxed Integers, so an unset value is null. Any arithmetic that unboxes one throws
     * NullPointerException when it is null, and integer division by a stored zero throws
     * ArithmeticException.
     */
    private Integer stepsToRuns;
    private Integer runsToCricBucks;
    private Integer karmaCoinsToRupees;

    public Integer getStepsToRuns() {
        return stepsToRuns;
    }

    public void setStepsToRuns(Integer stepsToRuns) {
        this.stepsToRuns = stepsToRuns;
    }

    public Integer getRunsToCricBucks() {
        return runsToCricBucks;
    }

    public void setRunsToCricBucks(Integer runsToCricBucks) {
        this.runsToCricBucks = runsToCricBucks;
    }

    public Integer getKarmaCoinsToRupees() {
        return karmaCoinsToRupees;
    }

    public void setKarmaCoinsToRupees(Integer karmaCoinsToRupees) {
        this.karmaCoinsToRupees = karmaCoinsToRupees;
    }

    @Override
    public String toString() {
        return "Conversion{" +
                "stepsToRuns=" + stepsToRuns +
                ", runsToCricBucks=" + runsToCricBucks +
                ", karmaCoinsToRupees=" + karmaCoinsToRupees +
                '}';
    }
}
