/*
 * Holds a reply made of an integer code, a message string and a nested ProfilePicInnerResponse
 * payload, each read and written through plain getters and setters, with a toString that prints
 * all three.
 */
package com.ixnoria.fitket.models.response;

public class ProfilePicResponse {

    private Integer intCode;

    private String strMessage;

    private ProfilePicInnerResponse response;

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

    public ProfilePicInnerResponse getResponse() {
        return response;
    }

    public void setResponse(ProfilePicInnerResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset payload prints
        // as response=null instead of throwing, and a set payload prints through its own toString.
        return "ProfilePicResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
