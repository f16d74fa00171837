/*
 * Outer envelope of a progress reply, holding a status code and message beside the
 * UserProgressInnerResponse body.
 */
package com.ixnoria.fitket.models.response;

public class UserProgressResponse {
    private UserProgressInnerResponse response;
    private String strMessage;
    private Integer intCode;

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

    public UserProgressInnerResponse getResponse() {
        return response;
    }

    public void setResponse(UserProgressInnerResponse response) {
        this.response = response;
    }

    /**
     * Prints intCode, then strMessage in quotes, then the body; the body's toString prints the
     * profile and period parts in turn, so one call dumps the whole reply.
     */
    @Override
    public String toString() {
        return "UserProgressResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                "}";
    }
}
