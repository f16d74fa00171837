/*
 * Mutable holder for a mobile number, country code, country name, push device token and a nested
 * DeviceInfo, each read and written through a plain getter and setter pair. Every field starts as
 * null and no setter checks its argument, so a caller must fill in whatever the receiver expects
 * before passing the object on.
 */
package com.ixnoria.fitket.models.request;

public class OtpRequest {
    private String strMobileNumber, strCountryCode, strCountry, strPushDeviceToken;
    private DeviceInfo deviceInfo;

    public String getStrMobileNumber() {
        return strMobileNumber;
    }

    public void setStrMobileNumber(String strMobileNumber) {
        this.strMobileNumber = strMobileNumber;
    }

    public String getStrCountryCode() {
        return strCountryCode;
    }

    public void setStrCountryCode(String strCountryCode) {
        this.strCountryCode = strCountryCode;
    }

    public String getStrCountry() {
        return strCountry;
    }

    public void setStrCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    public String getStrPushDeviceToken() {
        return strPushDeviceToken;
    }

    public void setStrPushDeviceToken(String strPushDeviceToken) {
        this.strPushDeviceToken = strPushDeviceToken;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String toString() {
        // Prints every field as stored, including the mobile number and push token, and wraps
        // strings in single quotes so an unset one reads 'null'; deviceInfo is rendered by its own
        // toString, or as null.
        return "OtpRequest{" +
                "strMobileNumber='" + strMobileNumber + '\'' +
                ", strCountryCode='" + strCountryCode + '\'' +
                ", strCountry='" + strCountry + '\'' +
                ", strPushDeviceToken='" + strPushDeviceToken + '\'' +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
