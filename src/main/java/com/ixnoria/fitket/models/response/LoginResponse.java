/*
 * The outer login reply, pairing a status code and message with a LoginInnerResponse payload.
 */
package com.ixnoria.fitket.models.response;

public class LoginResponse {

    /**
     * Boxed, so an absent code is null; comparing it with == against an int unboxes it and throws
     * on null.
     */
    private Integer intCode;
    private String strMessage;
    private LoginInnerResponse response;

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

    public LoginInnerResponse getResponse() {
        return response;
    }

    public void setResponse(LoginInnerResponse response) {
        this.response = response;
    }

    /**
     * Embeds the payload's own toString through string concatenation; a null payload prints as
     * response=null.
     */
    @Override
    public String toString() {
        return "LoginResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }

}
