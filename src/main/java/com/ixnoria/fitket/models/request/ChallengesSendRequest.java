/*
 * Request body carrying a single challenge id string; toString wraps the id in single quotes, so
 * an unset id shows as 'null'.
 */
package com.ixnoria.fitket.models.request;

public class ChallengesSendRequest {
    private String strChallengeId;

    public String getStrChallengeId() {
        return strChallengeId;
    }

    public void setStrChallengeId(String strChallengeId) {
        this.strChallengeId = strChallengeId;
    }

    @Override
    public String toString() {
        return "ChallengesSendRequest{" +
                "strChallengeId='" + strChallengeId + '\'' +
                '}';
    }
}
