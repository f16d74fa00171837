/*
 * Has the same shape as ActivitiesResponse and AllTeamResponse: an integer code, a message and a
 * nested payload, here an ActivitiesSendInnerResponse, each stored and returned as given. All
 * three fields start as null, and toString leaves the payload to
 * ActivitiesSendInnerResponse.toString, which in turn includes the dashboard.
 */
package com.ixnoria.fitket.models.response;

public class ActivitiesSendResponse {

    private Integer intCode;
    private String strMessage;
    private ActivitiesSendInnerResponse response;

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

    public ActivitiesSendInnerResponse getResponse() {
        return response;
    }

    public void setResponse(ActivitiesSendInnerResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "ActivitiesSendResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
