/*
 * One timed activity entry with date, start and end time strings, move minutes, heart points,
 * calories, steps and the task id it belongs to; FitnessDataRequest sends a list of these as its
 * current data.
 */
package com.ixnoria.fitket.models.request;

public class FitnessDatum {

    private String date;
    /**
     * Start and end times are stored as given; nothing checks that the end comes after the start
     * or falls on the date.
     */
    private String startTime;
    private String endTime;
    /**
     * All metrics are boxed integers, so a missing reading stays null; unlike
     * FitnessDataConsolidate this entry also carries calories.
     */
    private Integer intMoveMin;
    private Integer intHeartPoints;
    private Integer intCalories;
    private Integer intSteps;
    private String strTaskId;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getIntMoveMin() {
        return intMoveMin;
    }

    public void setIntMoveMin(Integer intMoveMin) {
        this.intMoveMin = intMoveMin;
    }

    public Integer getIntHeartPoints() {
        return intHeartPoints;
    }

    public void setIntHeartPoints(Integer intHeartPoints) {
        this.intHeartPoints = intHeartPoints;
    }

    public Integer getIntCalories() {
        return intCalories;
    }

    public void setIntCalories(Integer intCalories) {
        this.intCalories = intCalories;
    }

    public Integer getIntSteps() {
        return intSteps;
    }

    public void setIntSteps(Integer intSteps) {
        this.intSteps = intSteps;
    }

    public String getStrTaskId() {
        return strTaskId;
    }

    public void setStrTaskId(String strTaskId) {
        this.strTaskId = strTaskId;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order, quoting the four strings and printing the four counts
        // bare, so an unset string shows as 'null' and an unset count as null.
        return "FitnessDatum{" +
                "date='" + date + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", intMoveMin=" + intMoveMin +
                ", intHeartPoints=" + intHeartPoints +
                ", intCalories=" + intCalories +
                ", intSteps=" + intSteps +
                ", strTaskId='" + strTaskId + '\'' +
                '}';
    }
}
