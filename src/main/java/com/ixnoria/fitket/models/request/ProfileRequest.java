/*
 * Carries profile values for a user: gender, date of birth, weight and display name as strings,
 * and height and goal id as boxed Integers. Each field has a getter and setter that store and
 * return the value unchanged.
 */
package com.ixnoria.fitket.models.request;

public class ProfileRequest {
    /**
     * Date of birth and weight are kept as raw strings; this class neither parses nor validates
     * their format.
     */
    private String strGender, strDOB, strWeight, strDisplayName;
    /**
     * Boxed types leave height and goal id null until set, so unboxing either into an int before
     * its setter has run throws NullPointerException.
     */
    private Integer intHeight, intGoalId;

    public String getStrGender() {
        return strGender;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    public String getStrDOB() {
        return strDOB;
    }

    public void setStrDOB(String strDOB) {
        this.strDOB = strDOB;
    }

    public Integer getIntHeight() {
        return intHeight;
    }

    public void setIntHeight(Integer intHeight) {
        this.intHeight = intHeight;
    }

    public String getStrWeight() {
        return strWeight;
    }

    public void setStrWeight(String strWeight) {
        this.strWeight = strWeight;
    }

    public String getStrDisplayName() {
        return strDisplayName;
    }

    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }

    public Integer getIntGoalId() {
        return intGoalId;
    }

    public void setIntGoalId(Integer intGoalId) {
        this.intGoalId = intGoalId;
    }

    @Override
    public String toString() {
        return "ProfileRequest{" +
                "strGender='" + strGender + '\'' +
                ", strDOB='" + strDOB + '\'' +
                ", intHeight=" + intHeight +
                ", strWeight='" + strWeight + '\'' +
                ", strDisplayName='" + strDisplayName + '\'' +
                ", intGoalId=" + intGoalId +
                '}';
    }
}
