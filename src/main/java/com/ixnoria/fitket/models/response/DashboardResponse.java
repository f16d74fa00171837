/*
 * Wraps the dashboard payload with a status code and message, all nullable references with plain
 * getters and setters.
 */
package com.ixnoria.fitket.models.response;

public class DashboardResponse {

    private Integer intCode;
    private String strMessage;
    private DashboardInnerResponse response;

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

    public DashboardInnerResponse getResponse() {
        return response;
    }

    public void setResponse(DashboardInnerResponse response) {
        this.response = response;
    }

    /**
     * Prints intCode bare and strMessage in single quotes, then appends the nested response's own
     * toString text.
     */
    @Override
    public String toString() {
        return "DashboardResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
