/*
 * Reduced daily summary holding only date, steps and task id; compared with FitnessDataConsolidate
 * it has no move minutes or heart points.
 */
package com.ixnoria.fitket.models.request;

public class FitnessDataPastConsolidate {

    private String date;
    /**
     * Steps is boxed, so an unset count stays null rather than zero.
     */
    private Integer intSteps;
    private String strTaskId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
        return "FitnessDataPastConsolidate{" +
                "date='" + date + '\'' +
                ", intSteps=" + intSteps +
                ", strTaskId='" + strTaskId + '\'' +
                '}';
    }
}
