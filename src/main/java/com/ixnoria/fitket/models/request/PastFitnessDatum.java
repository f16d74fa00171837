/*
 * Groups one date string with a list of SplitFitnessDatum entries and a single
 * FitnessDataPastConsolidate, and exposes each through a getter and setter with no checks or
 * conversion.
 */
package com.ixnoria.fitket.models.request;

import java.util.List;

public class PastFitnessDatum {

    private String date;
    /**
     * The explicit null matches the default, so until setSplitFitnessData runs the getter returns
     * null rather than an empty list and callers that iterate it must check first. The setter
     * keeps the caller's list reference, so later changes to that list show through this object.
     */
    private List<SplitFitnessDatum> splitFitnessData = null;
    private FitnessDataPastConsolidate fitnessDataConsolidate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SplitFitnessDatum> getSplitFitnessData() {
        return splitFitnessData;
    }

    public void setSplitFitnessData(List<SplitFitnessDatum> splitFitnessData) {
        this.splitFitnessData = splitFitnessData;
    }

    public FitnessDataPastConsolidate getFitnessDataConsolidate() {
        return fitnessDataConsolidate;
    }

    public void setFitnessDataConsolidate(FitnessDataPastConsolidate fitnessDataConsolidate) {
        this.fitnessDataConsolidate = fitnessDataConsolidate;
    }

    @Override
    public String toString() {
        return "PastFitnessDatum{" +
                "date='" + date + '\'' +
                ", splitFitnessData=" + splitFitnessData +
                ", fitnessDataConsolidate=" + fitnessDataConsolidate +
                '}';
    }
}
