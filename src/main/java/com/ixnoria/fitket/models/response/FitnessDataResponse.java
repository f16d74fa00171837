/*
 * Wraps a FitnessDataInnerResponse with a numeric code and a message, in the same three-field
 * shape as FeedResponse and LeaderBoardResponse; no field is checked or derived.
 */
package com.ixnoria.fitket.models.response;

public class FitnessDataResponse {

    private Integer intCode;
    private String strMessage;
    private FitnessDataInnerResponse response;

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

    public FitnessDataInnerResponse getResponse() {
        return response;
    }

    public void setResponse(FitnessDataInnerResponse response) {
        this.response = response;
    }

    /**
     * Prints the nested response through its own toString, so the output grows with the contents
     * of FitnessDataInnerResponse.
     */
    @Override
    public String toString() {
        return "FitnessDataResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
