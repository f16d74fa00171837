/*
 * Holds a user's profile: gender, birth date, height, weight, display name, goal id, picture link
 * and team id. Height and goal id are Integers, while weight and birth date are Strings, so
 * callers deal with null boxes for some fields and text parsing for others. It is not
 * Serializable, unlike Month and Overall, so it cannot go through Java serialization as it stands.
 */
package com.ixnoria.fitket.models.response;

public class Profile {
    private String strGender;
    private String strDOB;
    /**
     * Height is a boxed Integer while weight below is a String, so a weight such as "70.5" keeps
     * its decimal but must be parsed before any arithmetic.
     */
    private Integer intHeight;
    private String strWeight;
    private String strDisplayName;
    /**
     * Boxed, so a missing goal reads as null, not 0.
     */
    private Integer intGoalId;
    private String strProfilePicLink;
    private String strTeamId;

    public String getStrTeamId() {
        return strTeamId;
    }

    public void setStrTeamId(String strTeamId) {
        this.strTeamId = strTeamId;
    }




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

    public String getStrProfilePicLink() {
        return strProfilePicLink;
    }

    public void setStrProfilePicLink(String strProfilePicLink) {
        this.strProfilePicLink = strProfilePicLink;
    }

    /**
     * Prints String fields in single quotes and Integer fields bare, e.g. intHeight=null versus
     * strWeight='null'.
     */
    @Override
    public String toString() {
        return "Profile{" +
                "strGender='" + strGender + '\'' +
                ", strDOB='" + strDOB + '\'' +
                ", intHeight=" + intHeight +
                ", strWeight='" + strWeight + '\'' +
                ", strDisplayName='" + strDisplayName + '\'' +
                ", intGoalId=" + intGoalId +
                ", strProfilePicLink='" + strProfilePicLink + '\'' +
                ", strTeamId='" + strTeamId + '\'' +
                '}';
    }
}
