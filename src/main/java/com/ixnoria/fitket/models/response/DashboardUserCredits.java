/*
 * Stores five boxed counters behind plain getters and setters and renders them in toString.
 */
package com.ixnoria.fitket.models.response;

/**
 * Package-private, so only classes in com.ixnoria.fitket.models.response can refer to it. All
 * counts are boxed and may be null, and unboxing a null one throws NullPointerException.
 */
class DashboardUserCredits {

    /**
     * Each getter returns the stored Integer as-is and each setter replaces it, so none of the
     * counters is range-checked, and a negative or null value is kept as given.
     */
    private Integer intCricbucks;
    private Integer intTodayRuns;
    private Integer intTotalRuns;
    private Integer intKarmaPoints;
    private Integer intLevel;

    public Integer getIntCricbucks() {
        return intCricbucks;
    }

    public void setIntCricbucks(Integer intCricbucks) {
        this.intCricbucks = intCricbucks;
    }

    public Integer getIntTodayRuns() {
        return intTodayRuns;
    }

    public void setIntTodayRuns(Integer intTodayRuns) {
        this.intTodayRuns = intTodayRuns;
    }

    public Integer getIntTotalRuns() {
        return intTotalRuns;
    }

    public void setIntTotalRuns(Integer intTotalRuns) {
        this.intTotalRuns = intTotalRuns;
    }

    public Integer getIntKarmaPoints() {
        return intKarmaPoints;
    }

    public void setIntKarmaPoints(Integer intKarmaPoints) {
        this.intKarmaPoints = intKarmaPoints;
    }

    public Integer getIntLevel() {
        return intLevel;
    }

    public void setIntLevel(Integer intLevel) {
        this.intLevel = intLevel;
    }

    /**
     * String concatenation turns a null counter into the text null, so this method does not throw
     * on unset counters the way unboxing them does. For example, with only intLevel set to 3, the
     * output reads intCricbucks=null through intKarmaPoints=null, followed by intLevel=3.
     */
    @Override
    public String toString() {
        return "DashboardUserCredits{" +
                "intCricbucks=" + intCricbucks +
                ", intTodayRuns=" + intTodayRuns +
                ", intTotalRuns=" + intTotalRuns +
                ", intKarmaPoints=" + intKarmaPoints +
                ", intLevel=" + intLevel +
                '}';
    }
}
