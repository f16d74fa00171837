/*
 * Holds the payload inside a login reply: a profile-completion status, a session token, custom
 * tokens, a Firebase user id and the time fitness activities were last updated. It has no
 * @SerializedName annotations, so a reflective mapper such as Gson matches JSON keys to these
 * exact field names.
 */
package com.ixnoria.fitket.models.response;

/**
 * Not Serializable, unlike the leaderboard classes.
 */
public class LoginInnerResponse {
    /**
     * Boxed Integer, so null means the value was absent, which is distinct from any number.
     */
    private Integer intProfileCompletionStatus;
    private String sessionToken;
    private String customTokens;
    private String firebaseUserId;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String fitnessActivitiesLastUpdatedDateTime;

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

    public String getCustomTokens() {
        return customTokens;
    }

    public void setCustomTokens(String customTokens) {
        this.customTokens = customTokens;
    }

    public String getFirebaseUserId() {
        return firebaseUserId;
    }

    public void setFirebaseUserId(String firebaseUserId) {
        this.firebaseUserId = firebaseUserId;
    }

    public String getFitnessActivitiesLastUpdatedDateTime() {
        return fitnessActivitiesLastUpdatedDateTime;
    }

    public void setFitnessActivitiesLastUpdatedDateTime(String fitnessActivitiesLastUpdatedDateTime) {
        this.fitnessActivitiesLastUpdatedDateTime = fitnessActivitiesLastUpdatedDateTime;
    }

    /**
     * Builds a one-line dump of every field, with String values in single quotes. A null field
     * prints as the word null inside the quotes, for example sessionToken='null'.
     */
    @Override
    public String toString() {
        return "LoginInnerResponse{" +
                "intProfileCompletionStatus=" + intProfileCompletionStatus +
                ", sessionToken='" + sessionToken + '\'' +
                ", customTokens='" + customTokens + '\'' +
                ", firebaseUserId='" + firebaseUserId + '\'' +
                ", fitnessActivitiesLastUpdatedDateTime='" + fitnessActivitiesLastUpdatedDateTime + '\'' +
                '}';
    }
}
