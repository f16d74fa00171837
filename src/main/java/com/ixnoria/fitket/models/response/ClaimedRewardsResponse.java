/*
 * Pairs a status code and message with an inner claimed-rewards payload, each held in a mutable
 * field with a plain getter and setter. All three are nullable references, so an unset code is
 * null rather than zero.
 */
package com.ixnoria.fitket.models.response;

public class ClaimedRewardsResponse {

    private Integer intCode;
    private String strMessage;
    private ClaimedRewardsInnerResponse response;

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

    public ClaimedRewardsInnerResponse getResponse() {
        return response;
    }

    public void setResponse(ClaimedRewardsInnerResponse response) {
        this.response = response;
    }

}
