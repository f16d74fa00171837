/*
 * Envelope pairing a status code and message with a ChallengesSendInnerResponse payload; it only
 * stores the three values, so a caller reading getResponse must allow for null when the payload
 * was never set.
 */
package com.ixnoria.fitket.models.response;

public class ChallengesSendResponse {
    private Integer intCode;
    private String strMessage;
    private ChallengesSendInnerResponse response;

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

    public ChallengesSendInnerResponse getResponse() {
        return response;
    }

    public void setResponse(ChallengesSendInnerResponse response) {
        this.response = response;
    }
}
