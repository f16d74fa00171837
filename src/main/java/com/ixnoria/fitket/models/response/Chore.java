/*
 * A package-private holder for one task's data, with getters, setters and a toString. The class
 * has no public modifier, so only code in the same package can name it. Every field starts null.
 */
package com.ixnoria.fitket.models.response;

class Chore {
    private Integer intTaskID;
    private Integer intTaskType;
    /**
     * Holds a String despite its int prefix, and its getter and setter use the same String type.
     */
    private String intTaskTitle;
    private String strTaskDescription;
    /**
     * Reward type and reward value are two plain Integers; no link between them is enforced.
     */
    private Integer intRewardType;
    private Integer intRewardVal;
    private Integer intTaskCompletedStatus;

    /**
     * The last-updated time is an unparsed String; no date handling happens here.
     */
    private String strLastUpdatedDateTime;


    public Integer getIntTaskID() {
        return intTaskID;
    }

    public void setIntTaskID(Integer intTaskID) {
        this.intTaskID = intTaskID;
    }

    public Integer getIntTaskType() {
        return intTaskType;
    }

    public void setIntTaskType(Integer intTaskType) {
        this.intTaskType = intTaskType;
    }

    public String getIntTaskTitle() {
        return intTaskTitle;
    }

    public void setIntTaskTitle(String intTaskTitle) {
        this.intTaskTitle = intTaskTitle;
    }

    public String getStrTaskDescription() {
        return strTaskDescription;
    }

    public void setStrTaskDescription(String strTaskDescription) {
        this.strTaskDescription = strTaskDescription;
    }

    public Integer getIntRewardType() {
        return intRewardType;
    }

    public void setIntRewardType(Integer intRewardType) {
        this.intRewardType = intRewardType;
    }

    public Integer getIntRewardVal() {
        return intRewardVal;
    }

    public void setIntRewardVal(Integer intRewardVal) {
        this.intRewardVal = intRewardVal;
    }

    public Integer getIntTaskCompletedStatus() {
        return intTaskCompletedStatus;
    }

    public void setIntTaskCompletedStatus(Integer intTaskCompletedStatus) {
        this.intTaskCompletedStatus = intTaskCompletedStatus;
    }

    public String getStrLastUpdatedDateTime() {
        return strLastUpdatedDateTime;
    }

    public void setStrLastUpdatedDateTime(String strLastUpdatedDateTime) {
        this.strLastUpdatedDateTime = strLastUpdatedDateTime;
    }

    @Override
    public String toString() {
        // String fields, including intTaskTitle, appear in single quotes, and the Integer fields
        // print bare.
        return "Chore{" +
                "intTaskID=" + intTaskID +
                ", intTaskType=" + intTaskType +
                ", intTaskTitle='" + intTaskTitle + '\'' +
                ", strTaskDescription='" + strTaskDescription + '\'' +
                ", intRewardType=" + intRewardType +
                ", intRewardVal=" + intRewardVal +
                ", intTaskCompletedStatus=" + intTaskCompletedStatus +
                ", strLastUpdatedDateTime='" + strLastUpdatedDateTime + '\'' +
                '}';
    }
}
