/*
 * Confirms a one-time code for a mobile number, both held as strings so leading zeros or a plus
 * sign survive unchanged; toString prints both in single quotes.
 */
package com.ixnoria.fitket.models.request;

public class OtpConfirmRequest {
    private String strMobileNumber;
    private String strOTP;

    public String getStrMobileNumber() {
        return strMobileNumber;
    }

    public void setStrMobileNumber(String strMobileNumber) {
        this.strMobileNumber = strMobileNumber;
    }

    public String getStrOTP() {
        return strOTP;
    }

    public void setStrOTP(String strOTP) {
        this.strOTP = strOTP;
    }

    @Override
    public String toString() {
        return "OtpConfirmRequest{" +
                "strMobileNumber='" + strMobileNumber + '\'' +
                ", strOTP='" + strOTP + '\'' +
                '}';
    }
}
