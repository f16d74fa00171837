/*
 * Response envelope for a challenges request: a status code, a message and a
 * ChallengesInnerResponse payload, each with a getter and setter. Nothing ties the code to the
 * payload, so response may be null.
 */
package com.ixnoria.fitket.models.response;

public class ChallengesResponse {
    private Integer intCode;
    private String strMessage;
    private ChallengesInnerResponse response;

    public Integer getIntCode() {
        return intCode;
    }

    public void setIntCode(Integer intCode) {
        this.intCode = intCode;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    public ChallengesInnerResponse getResponse() {
        return response;
    }

    public void setResponse(ChallengesInnerResponse response) {
        this.response = response;
    }

}
