/*
 * Holds two Boolean flags, an int earned-run count, a completed challenge id string and a nested
 * DashboardInnerResponse, each behind a getter and setter that pass the value through. toString
 * prints the two flags first, then the count, the id and the dashboard.
 */
package com.ixnoria.fitket.models.response;

public class ActivitiesSendInnerResponse {

    /**
     * These two fields are boxed Booleans that start as null, so unboxing one in an if condition
     * before it is set throws NullPointerException.
     */
    private Boolean intCompletedLevelUp;
    /**
     * Unlike the boxed fields, this is a primitive int, so an unset count reads as 0 and can never
     * be null.
     */
    private int intEarnedRuns;
    private Boolean intIsMaxRunReachedToday;
    private String strCompletedChallengeId;
    private DashboardInnerResponse dashboard;

    public Boolean getIntIsMaxRunReachedToday() {
        return intIsMaxRunReachedToday;
    }

    public void setIntIsMaxRunReachedToday(Boolean intIsMaxRunReachedToday) {
        this.intIsMaxRunReachedToday = intIsMaxRunReachedToday;
    }

    public Boolean getIntCompletedLevelUp() {
        return intCompletedLevelUp;
    }

    public void setIntCompletedLevelUp(Boolean intCompletedLevelUp) {
        this.intCompletedLevelUp = intCompletedLevelUp;
    }

    public String getStrCompletedChallengeId() {
        return strCompletedChallengeId;
    }

    public void setStrCompletedChallengeId(String strCompletedChallengeId) {
        this.strCompletedChallengeId = strCompletedChallengeId;
    }

    public DashboardInnerResponse getDashboard() {
        return dashboard;
    }

    public void setDashboard(DashboardInnerResponse dashboard) {
        this.dashboard = dashboard;
    }

    public int getIntEarnedRuns() {
        return intEarnedRuns;
    }

    public void setIntEarnedRuns(int intEarnedRuns) {
        this.intEarnedRuns = intEarnedRuns;
    }

    @Override
    public String toString() {
        return "ActivitiesSendInnerResponse{" +
                "intCompletedLevelUp=" + intCompletedLevelUp +
                ", intIsMaxRunReachedToday=" + intIsMaxRunReachedToday +
                ", intEarnedRuns=" + intEarnedRuns +
                ", strCompletedChallengeId='" + strCompletedChallengeId + '\'' +
                ", dashboard=" + dashboard +
                '}';
    }
}
