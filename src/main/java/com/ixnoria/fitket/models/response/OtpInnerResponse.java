/*
 * Payload of an OTP reply, holding the mobile number plus custom tokens and a Firebase user id.
 * The accessors store and return these values unchanged.
 */
package com.ixnoria.fitket.models.response;

public class OtpInnerResponse {
    private String strMobileNumber;
    private String customTokens;
    private String firebaseUserId;

    public String getStrMobileNumber() {
        return strMobileNumber;
    }

    public void setStrMobileNumber(String strMobileNumber) {
        this.strMobileNumber = strMobileNumber;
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

    /**
     * Prints all three fields in quotes, so null shows as 'null' and an empty value as ''.
     */
    @Override
    public String toString() {
        return "OtpInnerResponse{" +
                "strMobileNumber='" + strMobileNumber + '\'' +
                ", customTokens='" + customTokens + '\'' +
                ", firebaseUserId='" + firebaseUserId + '\'' +
                '}';
    }




}
