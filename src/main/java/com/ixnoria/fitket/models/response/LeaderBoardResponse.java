/*
 * Wraps a LeaderBoardInnerResponse with a numeric code and a message, using the same fields and
 * methods as FitnessDataResponse.
 */
package com.ixnoria.fitket.models.response;

public class LeaderBoardResponse {
    /**
     * Boxed, so comparing two codes with == compares references outside the small cached Integer
     * range; equals avoids that.
     */
    private Integer intCode;
    private String strMessage;
    private LeaderBoardInnerResponse response;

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

    public LeaderBoardInnerResponse getResponse() {
        return response;
    }

    public void setResponse(LeaderBoardInnerResponse response) {
        this.response = response;
    }

    /**
     * The output includes the whole nested response, so a large leaderboard prints every row's
     * fields.
     */
    @Override
    public String toString() {
        return "LeaderBoardResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
