/*
 * Read-only, Serializable shipping address for a claimed reward. It holds name, two address lines,
 * pincode, city, state, country and mobile number, all as Strings, so leading zeros in the numeric
 * ones survive. No field is assigned here, so each getter returns null until deserialization fills
 * it.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

public class ClaimedRewardShippingInfo implements Serializable {

    private String strName;
    private String strAddressLine1;
    private String strAddressLine2;
    private String intPincode;
    private String strCity;
    private String strState;
    private String strCountry;
    private String intMobileNumber1;

    public String getStrName() {
        return strName;
    }

    public String getStrAddressLine1() {
        return strAddressLine1;
    }

    public String getStrAddressLine2() {
        return strAddressLine2;
    }

    public String getIntPincode() {
        return intPincode;
    }

    public String getStrCity() {
        return strCity;
    }

    public String getStrState() {
        return strState;
    }

    public String getStrCountry() {
        return strCountry;
    }

    public String getIntMobileNumber1() {
        return intMobileNumber1;
    }
}
