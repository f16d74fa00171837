/*
 * Holds one member's chore progress: identity strings, task counts and point values, each with a
 * getter and setter, plus a toString. Compared with ChoresMember it adds target and current points
 * and names its image accessors getStrProfileImage and setStrProfileImage.
 */
package com.ixnoria.fitket.models.response;

public class ChoresProgressView {
    private String strMemberName;
    private String strProfileImage;
    private String strMemberId;

    private String strGuid;
    /**
     * Typed Integer despite the double prefix, while doubleCurrentPoints is a Double; a progress
     * fraction such as 45.5 current over 100 target needs a null check on both and a zero check on
     * the target before dividing.
     */
    private Integer doubleTargetPoints;
    private Double doubleCurrentPoints;

    /**
     * As in ChoresMember, completed and total tasks are not checked against each other.
     */
    private Integer intTotalTask;

    private Integer intCompletedTask;

    public String getStrMemberName() {
        return strMemberName;
    }

    public void setStrMemberName(String strMemberName) {
        this.strMemberName = strMemberName;
    }

    public String getStrProfileImage() {
        return strProfileImage;
    }

    public void setStrProfileImage(String strProfileImage) {
        this.strProfileImage = strProfileImage;
    }

    public String getStrMemberId() {
        return strMemberId;
    }

    public void setStrMemberId(String strMemberId) {
        this.strMemberId = strMemberId;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    public Integer getDoubleTargetPoints() {
        return doubleTargetPoints;
    }

    public void setDoubleTargetPoints(Integer doubleTargetPoints) {
        this.doubleTargetPoints = doubleTargetPoints;
    }

    public Double getDoubleCurrentPoints() {
        return doubleCurrentPoints;
    }

    public void setDoubleCurrentPoints(Double doubleCurrentPoints) {
        this.doubleCurrentPoints = doubleCurrentPoints;
    }

    public Integer getIntTotalTask() {
        return intTotalTask;
    }

    public void setIntTotalTask(Integer intTotalTask) {
        this.intTotalTask = intTotalTask;
    }

    public Integer getIntCompletedTask() {
        return intCompletedTask;
    }

    public void setIntCompletedTask(Integer intCompletedTask) {
        this.intCompletedTask = intCompletedTask;
    }

    @Override
    public String toString() {
        // Prints the Integer target and the Double current points bare, so a null in either shows
        // as null.
        return "ChoresProgressView{" +
                "strMemberName='" + strMemberName + '\'' +
                ", strProfileImage='" + strProfileImage + '\'' +
                ", strMemberId='" + strMemberId + '\'' +
                ", strGuid='" + strGuid + '\'' +
                ", doubleTargetPoints=" + doubleTargetPoints +
                ", doubleCurrentPoints=" + doubleCurrentPoints +
                ", intTotalTask=" + intTotalTask +
                ", intCompletedTask=" + intCompletedTask +
                '}';
    }
}
