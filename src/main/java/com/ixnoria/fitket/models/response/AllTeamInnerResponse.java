/*
 * Describes one team with three strings, a name, an id and a flag link, each kept exactly as set.
 * toString quotes all three, so a team with only strTeamId set to 7 prints
 * AllTeamInnerResponse{strTeamName='null', strTeamId='7', strTeamFlagLink='null'}.
 */
package com.ixnoria.fitket.models.response;

public class AllTeamInnerResponse {
    private String strTeamName, strTeamId, strTeamFlagLink;

    public String getStrTeamName() {
        return strTeamName;
    }

    public void setStrTeamName(String strTeamName) {
        this.strTeamName = strTeamName;
    }

    public String getStrTeamId() {
        return strTeamId;
    }

    public void setStrTeamId(String strTeamId) {
        this.strTeamId = strTeamId;
    }

    public String getStrTeamFlagLink() {
        return strTeamFlagLink;
    }

    public void setStrTeamFlagLink(String strTeamFlagLink) {
        this.strTeamFlagLink = strTeamFlagLink;
    }

    @Override
    public String toString() {
        return "AllTeamInnerResponse{" +
                "strTeamName='" + strTeamName + '\'' +
                ", strTeamId='" + strTeamId + '\'' +
                ", strTeamFlagLink='" + strTeamFlagLink + '\'' +
                '}';
    }
}
