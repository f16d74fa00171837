/*
 * Write-only, Serializable container for a reward shipping address. It has setters but no getters,
 * so its fields leave the object only when it is serialized.
 */
package com.ixnoria.fitket.models.request;

import java.io.Serializable;

public class ClaimRewardShippingRequest implements Serializable {

    private String strName;
    private String strAddressLine1;
    private String strAddressLine2;
    private String strState;
    private String strCity;
    private String strCountry;
    /**
     * Kept as a String despite the prefix, so a code such as 012345 keeps its leading zero.
     */
    private String intPincode;
    private String strLandmark;
    /**
     * Also a String, so symbols and leading zeros pass through unchanged.
     */
    private String intMobileNumber1;

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public void setStrAddressLine1(String strAddressLine1) {
        this.strAddressLine1 = strAddressLine1;
    }

    public void setStrAddressLine2(String strAddressLine2) {
        this.strAddressLine2 = strAddressLine2;
    }

    public void setStrState(String strState) {
        this.strState = strState;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public void setStrCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    public void setIntPincode(String intPincode) {
        this.intPincode = intPincode;
    }

    public void setStrLandmark(String strLandmark) {
        this.strLandmark = strLandmark;
    }

    public void setIntMobileNumber1(String intMobileNumber1) {
        this.intMobileNumber1 = intMobileNumber1;
    }
}
