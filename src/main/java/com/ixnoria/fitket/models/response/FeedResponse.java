/*
 * Holds one feed reply as a numeric code, a message and a nested FeedInnerResponse, each read and
 * written through its own getter and setter with no checks or defaults.
 */
package com.ixnoria.fitket.models.response;

public class FeedResponse {

    private Integer intCode;
    private String strMessage;
    private FeedInnerResponse response;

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

    public FeedInnerResponse getResponse() {
        return response;
    }

    public void setResponse(FeedInnerResponse response) {
        this.response = response;
    }

    /**
     * Builds text from all three fields and calls the nested response's own toString; any field
     * never set prints as "null".
     */
    @Override
    public String toString() {
        return "FeedResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
