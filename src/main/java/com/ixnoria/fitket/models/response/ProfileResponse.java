/*
 * Holds a reply made of an integer code, a message string and a nested ProfileInnerResponse
 * payload, each read and written through plain getters and setters.
 */
package com.ixnoria.fitket.models.response;

public class ProfileResponse {

    /**
     * A boxed Integer, so the code stays null when never set, and unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer intCode;

    private String strMessage;

    private ProfileInnerResponse response;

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

    public ProfileInnerResponse getResponse() {
        return response;
    }

    public void setResponse(ProfileInnerResponse response) {
        this.response = response;
    }
}
