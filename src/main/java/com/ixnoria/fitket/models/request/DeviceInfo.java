/*
 * Describes the client device that LoginRequest nests: device id, OS type, two IMEI number slots
 * and a numeric device type, with a toString listing all five.
 */
package com.ixnoria.fitket.models.request;

public class DeviceInfo {

    private String strDeviceId;
    private String strOsType;
    /**
     * The two IMEI slots are kept separately, and either can stay null when not set.
     */
    private String strImei1Number;
    private String strImei2Number;
    /**
     * Primitive int, so an unset device type reads as 0 rather than null, unlike the string fields
     * beside it.
     */
    private int intDeviceType;

    public int getIntDeviceType() {
        return intDeviceType;
    }

    public void setIntDeviceType(int intDeviceType) {
        this.intDeviceType = intDeviceType;
    }

    public String getStrDeviceId() {
        return strDeviceId;
    }

    public void setStrDeviceId(String strDeviceId) {
        this.strDeviceId = strDeviceId;
    }

    public String getStrOsType() {
        return strOsType;
    }

    public void setStrOsType(String strOsType) {
        this.strOsType = strOsType;
    }

    public String getStrImei1Number() {
        return strImei1Number;
    }

    public void setStrImei1Number(String strImei1Number) {
        this.strImei1Number = strImei1Number;
    }

    public String getStrImei2Number() {
        return strImei2Number;
    }

    public void setStrImei2Number(String strImei2Number) {
        this.strImei2Number = strImei2Number;
    }

    @Override
    public String toString() {
        // Strings print inside single quotes and the device type as a bare number, so a fresh
        // instance shows intDeviceType=0.
        return "DeviceInfo{" +
                "strDeviceId='" + strDeviceId + '\'' +
                ", strOsType='" + strOsType + '\'' +
                ", strImei1Number='" + strImei1Number + '\'' +
                ", strImei2Number='" + strImei2Number + '\'' +
                ", intDeviceType=" + intDeviceType +
                '}';
    }
}
