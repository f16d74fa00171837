/*
 * Envelope that stores a status code, a message and a ClaimRewardsInnerResponse payload through
 * plain getters and setters; the payload stays null until set, and no method checks the code
 * against it.
 */
package com.ixnoria.fitket.models.response;

public class ClaimRewardsResponse {
    private Integer intCode;
    private String strMessage;
    private ClaimRewardsInnerResponse response;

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

    public ClaimRewardsInnerResponse getResponse() {
        return response;
    }

    public void setResponse(ClaimRewardsInnerResponse response) {
        this.response = response;
    }
}
