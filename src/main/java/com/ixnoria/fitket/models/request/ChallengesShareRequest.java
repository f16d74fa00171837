/*
 * Request body naming a challenge by id and a share target code, with a toString that quotes the
 * id but prints the number bare.
 */
package com.ixnoria.fitket.models.request;

public class ChallengesShareRequest {

    private String strChallengeId;
    /**
     * Boxed Integer, so the share target may be null when not set.
     */
    private Integer intShareTo;

    public String getStrChallengeId() {
        return strChallengeId;
    }

    public void setStrChallengeId(String strChallengeId) {
        this.strChallengeId = strChallengeId;
    }

    public Integer getIntShareTo() {
        return intShareTo;
    }

    public void setIntShareTo(Integer intShareTo) {
        this.intShareTo = intShareTo;
    }

    @Override
    public String toString() {
        return "ChallengesShareRequest{" +
                "strChallengeId='" + strChallengeId + '\'' +
                ", intShareTo=" + intShareTo +
                '}';
    }
}
