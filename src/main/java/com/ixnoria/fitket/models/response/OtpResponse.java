/*
 * The outer OTP reply, holding a code, a message and an OtpInnerResponse payload, shaped like
 * LoginResponse.
 */
package com.ixnoria.fitket.models.response;

public class OtpResponse {
    /**
     * Boxed Integer, so a missing code is null, unlike the primitive code in OtpConfirmResponse.
     */
    private Integer intCode;
    private String strMessage;
    private OtpInnerResponse response;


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

    public OtpInnerResponse getResponse() {
        return response;
    }

    public void setResponse(OtpInnerResponse response) {
        this.response = response;
    }

    /**
     * Concatenates the payload's toString, giving response=null when the payload is absent.
     */
    @Override
    public String toString() {
        return "OtpResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
