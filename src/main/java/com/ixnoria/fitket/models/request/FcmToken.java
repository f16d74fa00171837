/*
 * Request body carrying the device push token string, printed in quotes by toString so an unset
 * token appears as 'null'.
 */
package com.ixnoria.fitket.models.request;

public class FcmToken {
    private String strPushDeviceToken;

    public String getStrPushDeviceToken() {
        return strPushDeviceToken;
    }

    public void setStrPushDeviceToken(String strPushDeviceToken) {
        this.strPushDeviceToken = strPushDeviceToken;
    }


    @Override
    public String toString() {
        return "FcmToken{" +
                "strPushDeviceToken='" + strPushDeviceToken + '\'' +
                '}';
    }
}
