/*
 * Request body naming the team to join by its string id, which toString shows in single quotes.
 */
package com.ixnoria.fitket.models.request;

public class JoinTeamRequest {
    private String strTeamId;

    public String getStrTeamId() {
        return strTeamId;
    }

    public void setStrTeamId(String strTeamId) {
        this.strTeamId = strTeamId;
    }

    @Override
    public String toString() {
        return "JoinTeamRequest{" +
                "strTeamId='" + strTeamId + '\'' +
                '}';
    }
}
