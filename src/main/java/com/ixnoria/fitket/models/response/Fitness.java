/*
 * Carries one task's data: id and type codes, a title and description, target and current counts
 * for the task and for its reward, two activity totals, a completion status and a last-update
 * time. Every field is a boxed Integer or a String stored as given, so any of them can be null.
 * Nothing here compares current values against targets or works out completion; that is left to
 * whoever reads the object.
 */
package com.ixnoria.fitket.models.response;

public class Fitness {

    private Integer intTaskID;
    private Integer intTaskType;
    /**
     * Holds text despite its int prefix, because its getter and setter pass a String rather than a
     * number.
     */
    private String intTaskTitle;
    private String strTaskDescription;
    private Integer intTaskTargetVal;
    /**
     * Kept apart from intTaskTargetVal with no check between them, so a current value above the
     * target, for example 12 against 10, is stored unchanged.
     */
    private Integer intTaskCurrentVal;
    private Integer intMoveMin;
    private Integer intHeartPoints;
    private Integer intRewardType;
    private Integer intRewardTargetVal;
    private Integer intRewardCurrentVal;
    /**
     * Stored as an Integer code rather than a boolean, so this class gives its values no meaning
     * and accepts any number.
     */
    private Integer intTaskCompletedStatus;
    /**
     * The time is kept as raw text and never parsed here, so its format is whatever the setter
     * received.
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

    public Integer getIntTaskTargetVal() {
        return intTaskTargetVal;
    }

    public void setIntTaskTargetVal(Integer intTaskTargetVal) {
        this.intTaskTargetVal = intTaskTargetVal;
    }

    /**
     * Unboxing the result into an int, as in int v = getIntTaskCurrentVal(), throws
     * NullPointerException when the field was never set.
     */
    public Integer getIntTaskCurrentVal() {
        return intTaskCurrentVal;
    }

    public void setIntTaskCurrentVal(Integer intTaskCurrentVal) {
        this.intTaskCurrentVal = intTaskCurrentVal;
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

    public Integer getIntRewardType() {
        return intRewardType;
    }

    public void setIntRewardType(Integer intRewardType) {
        this.intRewardType = intRewardType;
    }

    public Integer getIntRewardTargetVal() {
        return intRewardTargetVal;
    }

    public void setIntRewardTargetVal(Integer intRewardTargetVal) {
        this.intRewardTargetVal = intRewardTargetVal;
    }

    public Integer getIntRewardCurrentVal() {
        return intRewardCurrentVal;
    }

    public void setIntRewardCurrentVal(Integer intRewardCurrentVal) {
        this.intRewardCurrentVal = intRewardCurrentVal;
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

    /**
     * Lists all thirteen fields in declaration order, quoting the three String fields and printing
     * "null" for unset ones.
     */
    @Override
    public String toString() {
        return "Fitness{" +
                "intTaskID=" + intTaskID +
                ", intTaskType=" + intTaskType +
                ", intTaskTitle='" + intTaskTitle + '\'' +
                ", strTaskDescription='" + strTaskDescription + '\'' +
                ", intTaskTargetVal=" + intTaskTargetVal +
                ", intTaskCurrentVal=" + intTaskCurrentVal +
                ", intMoveMin=" + intMoveMin +
                ", intHeartPoints=" + intHeartPoints +
                ", intRewardType=" + intRewardType +
                ", intRewardTargetVal=" + intRewardTargetVal +
                ", intRewardCurrentVal=" + intRewardCurrentVal +
                ", intTaskCompletedStatus=" + intTaskCompletedStatus +
                ", strLastUpdatedDateTime='" + strLastUpdatedDateTime + '\'' +
                '}';
    }
}
