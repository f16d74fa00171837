/*
 * Read-only, Serializable shipping details for the user: name, two address lines, pincode,
 * landmark, mobile number, state and city, all as Strings. Unlike the claimed-reward address, it
 * has a landmark and no country. Nothing assigns the fields here, so each getter returns null
 * until deserialization fills them.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

public class UserDetailsShippingInfo implements Serializable {

    private String strName;
    private String strAddressLine1;
    private String strAddressLine2;
    private String intPincode;
    private String strLandmark;
    private String intMobileNumber1;
    private String strState;
    private String strCity;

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

    public String getStrLandmark() {
        return strLandmark;
    }

    public String getIntMobileNumber1() {
        return intMobileNumber1;
    }

    public String getStrState() {
        return strState;
    }

    public String getStrCity() {
        return strCity;
    }
}
