/*
 * Holds a profile-completion status and a session token, the same two values that lead
 * LoginInnerResponse.
 */
package com.ixnoria.fitket.models.response;

public class ProfileInfo {
    /**
     * Boxed, so an absent status is null rather than 0.
     */
    private Integer intProfileCompletionStatus;
    private String sessionToken;

    public Integer getIntProfileCompletionStatus() {
        return intProfileCompletionStatus;
    }

    public void setIntProfileCompletionStatus(Integer intProfileCompletionStatus) {
        this.intProfileCompletionStatus = intProfileCompletionStatus;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
