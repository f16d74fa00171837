/*
 * Describes one recorded cycling session for JSON conversion with Gson: distance, route points,
 * start and end times, calories, timer, type and speed. Each @SerializedName matches its field
 * name, so the JSON keys stay fixed even if a field is renamed.
 */
package com.ixnoria.fitket.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CyclingRequest {

	/**
	 * Numeric-looking values such as distance are held as strings, so their formatting and units
	 * come from whoever sets them.
	 */
	@SerializedName("km")
	private String km;

	/**
	 * Route as an ordered list of points; the setter stores the caller's list by reference, so
	 * later changes to that list show up here.
	 */
	@SerializedName("geoLocation")
	private List<GeoLocationItem> geoLocation;

	@SerializedName("startTime")
	private String startTime;

	@SerializedName("endTime")
	private String endTime;

	@SerializedName("calories")
	private String calories;

	@SerializedName("timer")
	private String timer;

	/**
	 * type is the only boxed integer field in this class and may be null.
	 */
	@SerializedName("type")
	private Integer type;

	@SerializedName("speed")
	private String speed;

	public void setTimer(String timer){
		this.timer = timer;
	}

	public String getTimer(){
		return timer;
	}

	public void setKm(String km){
		this.km = km;
	}

	public String getKm(){
		return km;
	}

	public void setGeoLocation(List<GeoLocationItem> geoLocation){
		this.geoLocation = geoLocation;
	}

	public List<GeoLocationItem> getGeoLocation(){
		return geoLocation;
	}

	public void setStartTime(String startTime){
		this.startTime = startTime;
	}

	public String getStartTime(){
		return startTime;
	}

	public void setEndTime(String endTime){
		this.endTime = endTime;
	}

	public String getEndTime(){
		return endTime;
	}

	public void setCalories(String calories){
		this.calories = calories;
	}

	public String getCalories(){
		return calories;
	}

	public void setType(Integer type){
		this.type = type;
	}

	public Integer getType(){
		return type;
	}

	public void setSpeed(String speed){
		this.speed = speed;
	}

	public String getSpeed(){
		return speed;
	}


}
