/*
 * Carries an integer code, a message and a list of AllTeamInnerResponse entries, each exposed
 * through a getter and setter.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class AllTeamResponse {
    private Integer intCode;
    private String strMessage;
    /**
     * Stays null, not empty, until setResponse runs, and toString then prints response=null; once
     * a list is set, that list's own toString supplies the text.
     */
    private List<AllTeamInnerResponse> response = null;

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

    public List<AllTeamInnerResponse> getResponse() {
        return response;
    }

    public void setResponse(List<AllTeamInnerResponse> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "AllTeamResponse{" +
                "intCode=" + intCode +
                ", strMessage='" + strMessage + '\'' +
                ", response=" + response +
                '}';
    }
}
