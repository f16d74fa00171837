/*
 * Describes one goal by an id and a type text plus three Integer targets, stored as given with no
 * check that any target is positive or set.
 */
package com.ixnoria.fitket.models.response;

public class Goal {

    private Integer goalId;
    /**
     * The type is free text, so this class neither limits its values nor ties it to which of the
     * three targets applies.
     */
    private String goalType;
    private Integer goalRuns;
    private Integer goalMoveMin;
    private Integer goalHeartPoints;

    public Integer getGoalId() {
        return goalId;
    }

    public void setGoalId(Integer goalId) {
        this.goalId = goalId;
    }

    public String getGoalType() {
        return goalType;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public Integer getGoalRuns() {
        return goalRuns;
    }

    public void setGoalRuns(Integer goalRuns) {
        this.goalRuns = goalRuns;
    }

    public Integer getGoalMoveMin() {
        return goalMoveMin;
    }

    public void setGoalMoveMin(Integer goalMoveMin) {
        this.goalMoveMin = goalMoveMin;
    }

    public Integer getGoalHeartPoints() {
        return goalHeartPoints;
    }

    public void setGoalHeartPoints(Integer goalHeartPoints) {
        this.goalHeartPoints = goalHeartPoints;
    }

    /**
     * Prints all five fields, quoting only goalType and showing null for any target left unset.
     */
    @Override
    public String toString() {
        return "Goal{" +
                "goalId=" + goalId +
                ", goalType='" + goalType + '\'' +
                ", goalRuns=" + goalRuns +
                ", goalMoveMin=" + goalMoveMin +
                ", goalHeartPoints=" + goalHeartPoints +
                '}';
    }
}
