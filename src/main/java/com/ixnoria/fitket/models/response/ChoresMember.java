/*
 * Mutable holder for one member's identity fields and task totals, with getters, setters and a
 * toString; every field starts null.
 */
package com.ixnoria.fitket.models.response;

public class ChoresMember {
    private String strMemberName;
    /**
     * The field is strProfileImage, but its accessors are getStrProfileImageId and
     * setStrProfileImageId, so any mapping by accessor name sees a property called
     * strProfileImageId.
     */
    private String strProfileImage;

    private String strGuid;

    private String strMemberId;

    /**
     * Total and completed counts are separate Integers; nothing checks completed against total, so
     * a ratio needs both non-null and a non-zero total.
     */
    private Integer intTotalTask;

    private Integer intCompletedTask;

    public String getStrMemberName() {
        return strMemberName;
    }

    public void setStrMemberName(String strMemberName) {
        this.strMemberName = strMemberName;
    }

    public String getStrProfileImageId() {
        return strProfileImage;
    }

    public void setStrProfileImageId(String strProfileImage) {
        this.strProfileImage = strProfileImage;
    }

    public String getStrGuid() {
        return strGuid;
    }

    public void setStrGuid(String strGuid) {
        this.strGuid = strGuid;
    }

    public String getStrMemberId() {
        return strMemberId;
    }

    public void setStrMemberId(String strMemberId) {
        this.strMemberId = strMemberId;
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
        // strMemberId prints without quotes, unlike the other String fields, and the profile image
        // is labelled strProfileImageId.
        return "ChoresMember{" +
                "strMemberName='" + strMemberName + '\'' +
                ", strProfileImageId='" + strProfileImage + '\'' +
                ", strGuid='" + strGuid + '\'' +
                ", strMemberId=" + strMemberId +
                ", intTotalTask=" + intTotalTask +
                ", intCompletedTask=" + intCompletedTask +
                '}';
    }
}
