/*
 * Carries a status code, a message and the inner configuration payload, each in a mutable field
 * with a plain getter and setter.
 */
package com.ixnoria.fitket.models.response;

public class ConfigResponse {

    private Integer intCode;
    private String strMessage;
    private ConfigInnerResponse response;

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

    public ConfigInnerResponse getResponse() {
        return response;
    }

    public void setResponse(ConfigInnerResponse response) {
        this.response = response;
    }

    /**
     * strMessage is wrapped in single quotes while intCode is not, so a null message prints as
     * 'null'; the nested response contributes its own toString text.
     */
    @Override
    public String toString() {
        return "ConfigResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
