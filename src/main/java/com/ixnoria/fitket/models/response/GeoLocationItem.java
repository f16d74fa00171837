/*
 * Latitude and longitude as boxed Doubles, so a missing key reads as null.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.SerializedName;

public class GeoLocationItem {

    @SerializedName("lat")
    private Double lat;
    /**
     * long is a Java keyword, so the field gets a legal name and Gson maps it to the JSON key
     * long.
     */
    @SerializedName("long")
    private Double jsonMemberLong;

    public Double getLat() {
        return lat;
    }

    public Double getJsonMemberLong() {
        return jsonMemberLong;
    }
}
