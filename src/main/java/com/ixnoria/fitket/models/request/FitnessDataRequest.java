/*
 * Bundles one fitness upload: a last-updated timestamp string, a past-data flag, lists of past and
 * current interval entries, a daily summary, calorie and kilometre totals, and the app version
 * name and code. Callers fill it through setters before sending, and the two setPastFitnessData
 * overloads write different fields, one the list and one the flag.
 */
package com.ixnoria.fitket.models.request;

import java.util.List;

public class FitnessDataRequest {

    private String fitnessDataLastUpdatedDateTime;
    private Boolean isPastFitnessData;
    /**
     * Both lists start null, not empty, until set; only the current-data list has a getter.
     */
    private List<PastFitnessDatum> pastFitnessData = null;
    private List<FitnessDatum> fitnessData = null;
    private FitnessDataConsolidate fitnessDataConsolidate;
    /**
     * Calories, kilometres and version code are primitives, so an unset value reads as 0 or 0.0.
     */
    private int caloriesValue;
    private float kmsValue;
    private String versionName;
    private int versionCode;

    public int getCaloriesValue() {
        return caloriesValue;
    }

    public void setCaloriesValue(int caloriesValue) {
        this.caloriesValue = caloriesValue;
    }

    public float getKmsValue() {
        return kmsValue;
    }

    public void setKmsValue(float kmsValue) {
        this.kmsValue = kmsValue;
    }

    public String getFitnessDataLastUpdatedDateTime() {
        return fitnessDataLastUpdatedDateTime;
    }

    public void setFitnessDataLastUpdatedDateTime(String fitnessDataLastUpdatedDateTime) {
        this.fitnessDataLastUpdatedDateTime = fitnessDataLastUpdatedDateTime;
    }

    public List<FitnessDatum> getFitnessData() {
        return fitnessData;
    }

    public void setFitnessData(List<FitnessDatum> fitnessData) {
        this.fitnessData = fitnessData;
    }

    public FitnessDataConsolidate getFitnessDataConsolidate() {
        return fitnessDataConsolidate;
    }

    public void setFitnessDataConsolidate(FitnessDataConsolidate fitnessDataConsolidate) {
        this.fitnessDataConsolidate = fitnessDataConsolidate;
    }


    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Returns the isPastFitnessData flag, not the pastFitnessData list, although both share this
     * accessor name.
     */
    public Boolean getPastFitnessData() {
        return isPastFitnessData;
    }

    /**
     * Overload taking the list; a bare null literal passed to setPastFitnessData does not compile
     * because both overloads accept it, so null has to be cast to the wanted type.
     */
    public void setPastFitnessData(List<PastFitnessDatum> pastFitnessData) {
        this.pastFitnessData = pastFitnessData;
    }
    public void setPastFitnessData(Boolean pastFitnessData) {
        this.isPastFitnessData = pastFitnessData;
    }

    @Override
    public String toString() {
        // Leaves out caloriesValue and kmsValue, so those two totals never show up in the logged
        // text.
        return "FitnessDataRequest{" +
                "fitnessDataLastUpdatedDateTime='" + fitnessDataLastUpdatedDateTime + '\'' +
                ", isPastFitnessData=" + isPastFitnessData +
                ", pastFitnessData=" + pastFitnessData +
                ", fitnessData=" + fitnessData +
                ", fitnessDataConsolidate=" + fitnessDataConsolidate +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                '}';
    }
}
