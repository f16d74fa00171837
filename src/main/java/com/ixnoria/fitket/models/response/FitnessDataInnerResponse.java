/*
 * Groups two flags, a last-update time, a challenge id held as text, and nested DailyNote and
 * DashboardInnerResponse objects, each exposed through a plain getter and setter.
 */
package com.ixnoria.fitket.models.response;

public class FitnessDataInnerResponse {

    /**
     * A primitive boolean, so it starts false and can never be null; an unset value looks the same
     * as false, and its getter is named isIntCompletedLevelUp rather than get.
     */
    private boolean intCompletedLevelUp;
    private String userFitnessDataLastUpdatedDateTime;
    /**
     * A boxed Boolean, unlike intCompletedLevelUp, so it stays null until set; writing if
     * (getIntIsMaxRunReachedToday()) on an unset object throws NullPointerException during
     * unboxing.
     */
    private Boolean intIsMaxRunReachedToday;
    private String strCompletedChallengeId;
    private DailyNote dailyNote;
    private DashboardInnerResponse dashboard;


    public String getUserFitnessDataLastUpdatedDateTime() {
        return userFitnessDataLastUpdatedDateTime;
    }

    public void setUserFitnessDataLastUpdatedDateTime(String userFitnessDataLastUpdatedDateTime) {
        this.userFitnessDataLastUpdatedDateTime = userFitnessDataLastUpdatedDateTime;
    }

    public Boolean getIntIsMaxRunReachedToday() {
        return intIsMaxRunReachedToday;
    }

    public void setIntIsMaxRunReachedToday(Boolean intIsMaxRunReachedToday) {
        this.intIsMaxRunReachedToday = intIsMaxRunReachedToday;
    }

    public boolean isIntCompletedLevelUp() {
        return intCompletedLevelUp;
    }

    public void setIntCompletedLevelUp(boolean intCompletedLevelUp) {
        this.intCompletedLevelUp = intCompletedLevelUp;
    }

    public String getStrCompletedChallengeId() {
        return strCompletedChallengeId;
    }

    public void setStrCompletedChallengeId(String strCompletedChallengeId) {
        this.strCompletedChallengeId = strCompletedChallengeId;
    }

    public DailyNote getDailyNote() {
        return dailyNote;
    }

    public void setDailyNote(DailyNote dailyNote) {
        this.dailyNote = dailyNote;
    }

    public DashboardInnerResponse getDashboard() {
        return dashboard;
    }

    public void setDashboard(DashboardInnerResponse dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * Prints the primitive flag as true or false but the other fields as null when unset, and
     * delegates to the nested objects' own toString.
     */
    @Override
    public String toString() {
        return "FitnessDataInnerResponse{" +
                "intCompletedLevelUp=" + intCompletedLevelUp +
                ", userFitnessDataLastUpdatedDateTime='" + userFitnessDataLastUpdatedDateTime + '\'' +
                ", intIsMaxRunReachedToday=" + intIsMaxRunReachedToday +
                ", strCompletedChallengeId='" + strCompletedChallengeId + '\'' +
                ", dailyNote=" + dailyNote +
                ", dashboard=" + dashboard +
                '}';
    }
}
