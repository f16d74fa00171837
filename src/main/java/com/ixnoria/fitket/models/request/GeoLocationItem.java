/*
 * One route point holding boxed latitude and longitude values.
 */
package com.ixnoria.fitket.models.request;

import com.google.gson.annotations.SerializedName;

public class GeoLocationItem{

	@SerializedName("lat")
	private Double lat;

	/**
	 * Kept in the field longi but written to JSON by Gson under the key long, while its accessors
	 * are named Longitude.
	 */
	@SerializedName("long")
	private Double longi;

	public void setLat(Double lat){
		this.lat = lat;
	}

	public Double getLat(){
		return lat;
	}

	public void setLongitude(Double longi){
		this.longi = longi;
	}

	public Double getLongitude(){
		return longi;
	}


}
