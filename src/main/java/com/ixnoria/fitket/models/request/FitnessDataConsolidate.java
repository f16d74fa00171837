/*
 * Daily activity summary of date, move minutes, heart points and steps, tied to a task id;
 * FitnessDataRequest carries one of these alongside its per-interval entries.
 */
package com.ixnoria.fitket.models.request;

public class FitnessDataConsolidate {

    /**
     * The date is a plain string with no format enforced here; its layout is whatever the caller
     * supplies.
     */
    private String date;
    /**
     * Metrics are boxed integers, so a missing value stays null instead of reading as zero.
     */
    private Integer intMoveMin;
    private Integer intHeartPoints;
    private Integer intSteps;
    private String strTaskId;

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
        // Quotes the date and task id but prints the three counts bare.
        return "FitnessDataConsolidate{" +
                "date='" + date + '\'' +
                ", intMoveMin=" + intMoveMin +
                ", intHeartPoints=" + intHeartPoints +
                ", intSteps=" + intSteps +
                ", strTaskId='" + strTaskId + '\'' +
                '}';
    }
}
