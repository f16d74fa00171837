/*
 * Holds a note's title, description, URL string and challenge id, plus two int values, with plain
 * accessors and a toString that covers all six.
 */
package com.ixnoria.fitket.models.response;

public class DailyNote {

    private String strTitle;
    private String strDesc;
    private String strUrl;

    private String strTodayChallengeId;
    /**
     * intType and intTargetAmt are primitives, so they read 0 until set and cannot be null; a
     * stored 0 cannot be told apart from a value that was never assigned.
     */
    private int intType;
    private int intTargetAmt;

    public int getIntType() {
        return intType;
    }

    public void setIntType(int intType) {
        this.intType = intType;
    }

    public int getIntTargetAmt() {
        return intTargetAmt;
    }

    public void setIntTargetAmt(int intTargetAmt) {
        this.intTargetAmt = intTargetAmt;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrDesc() {
        return strDesc;
    }

    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    public String getStrTodayChallengeId() {
        return strTodayChallengeId;
    }

    public void setStrTodayChallengeId(String strTodayChallengeId) {
        this.strTodayChallengeId = strTodayChallengeId;
    }

    /**
     * String fields are wrapped in single quotes while the two ints are not, and a null string
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "DailyNote{" +
                "strTitle='" + strTitle + '\'' +
                ", strDesc='" + strDesc + '\'' +
                ", strUrl='" + strUrl + '\'' +
                ", strTodayChallengeId='" + strTodayChallengeId + '\'' +
                ", intType=" + intType +
                ", intTargetAmt=" + intTargetAmt +
                '}';
    }
}
