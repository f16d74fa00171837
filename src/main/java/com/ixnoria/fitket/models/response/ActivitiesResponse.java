/*
 * Wraps a result as an integer code, a message string and a nested ActivitiesInnerResponse, each
 * behind a plain getter and setter. The code and the nested response start as null, so a reader
 * must check both before relying on the payload; toString leaves the nested part to its own
 * toString.
 */
package com.ixnoria.fitket.models.response;

public class ActivitiesResponse {

    private Integer intCode;
    private String strMessage;
    private ActivitiesInnerResponse response;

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

    public ActivitiesInnerResponse getResponse() {
        return response;
    }

    public void setResponse(ActivitiesInnerResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "ActivitiesResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
