/*
 * The outer reply for OTP confirmation, holding a status code, a message and an
 * OtpConfirmInnerResponse payload.
 */
package com.ixnoria.fitket.models.response;

public class OtpConfirmResponse {
    /**
     * A primitive int, unlike the Integer codes in LoginResponse and OtpResponse: an absent code
     * reads as 0, not null, so a 0 cannot be told apart from a missing code.
     */
    private int intCode;
    private String strMessage;
    private OtpConfirmInnerResponse response;

    public int getIntCode() {
        return intCode;
    }

    public void setIntCode(int intCode) {
        this.intCode = intCode;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    public OtpConfirmInnerResponse getResponse() {
        return response;
    }

    public void setResponse(OtpConfirmInnerResponse response) {
        this.response = response;
    }
}
