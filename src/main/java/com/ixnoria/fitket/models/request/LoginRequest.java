/*
 * Sign-in request carrying the account id, an id token, email, first and last name, photo link,
 * push token, a login type code and a nested DeviceInfo. Callers set each part through setters,
 * and toString prints every field, handing the device section to DeviceInfo's own toString.
 */
package com.ixnoria.fitket.models.request;

public class LoginRequest {

    private String strGmailId;
    private String strIdToken;
    private String strEmail;
    private String strFirstName;
    private String strLastName;
    private String strPhotoUrl;
    private String pushToken;
    /**
     * Primitive int, so an unset login type reads as 0; every other field here is a reference that
     * starts null.
     */
    private int intLoginType;
    /**
     * The nested DeviceInfo is held by reference, so changing it after setDeviceInfo changes what
     * this request reports.
     */
    private DeviceInfo deviceInfo;

    public int getIntLoginType() {
        return intLoginType;
    }

    public void setIntLoginType(int intLoginType) {
        this.intLoginType = intLoginType;
    }

    public String getStrGmailId() {
        return strGmailId;
    }

    public void setStrGmailId(String strGmailId) {
        this.strGmailId = strGmailId;
    }

    public String getStrIdToken() {
        return strIdToken;
    }

    public void setStrIdToken(String strIdToken) {
        this.strIdToken = strIdToken;
    }

    public String getStrEmail() {
        return strEmail;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public String getStrFirstName() {
        return strFirstName;
    }

    public void setStrFirstName(String strFirstName) {
        this.strFirstName = strFirstName;
    }

    public String getStrLastName() {
        return strLastName;
    }

    public void setStrLastName(String strLastName) {
        this.strLastName = strLastName;
    }

    public String getStrPhotoUrl() {
        return strPhotoUrl;
    }

    public void setStrPhotoUrl(String strPhotoUrl) {
        this.strPhotoUrl = strPhotoUrl;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }


    @Override
    public String toString() {
        // Lists all nine fields in declaration order; a null deviceInfo prints as null instead of
        // calling DeviceInfo.toString.
        return "LoginRequest{" +
                "strGmailId='" + strGmailId + '\'' +
                ", strIdToken='" + strIdToken + '\'' +
                ", strEmail='" + strEmail + '\'' +
                ", strFirstName='" + strFirstName + '\'' +
                ", strLastName='" + strLastName + '\'' +
                ", strPhotoUrl='" + strPhotoUrl + '\'' +
                ", pushToken='" + pushToken + '\'' +
                ", intLoginType=" + intLoginType +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
