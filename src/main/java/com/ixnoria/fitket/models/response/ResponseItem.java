/*
 * Maps one JSON record onto fields through Gson's SerializedName keys: calories, km, speed, timer,
 * status, type, start, end, creation and update times, two identifiers and a list of
 * GeoLocationItem points, each behind a plain getter and setter.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseItem {

    /**
     * Every scalar field is a String, even the numeric-looking ones, so arithmetic on calories,
     * km, speed or timer needs a parse step first, and that parse fails on null or non-numeric
     * text.
     */
    @SerializedName("calories")
    private String calories;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("endTime")
    private String endTime;

    /**
     * No initializer, so when the key is missing from the JSON, Gson leaves this null rather than
     * an empty list; check for null before iterating.
     */
    @SerializedName("geoLocation")
    private List<GeoLocationItem> geoLocation;

    @SerializedName("guid")
    private String guid;

    /**
     * The JSON key is _id while the Java field is id, so the field can be renamed freely, but
     * changing the annotation value makes Gson leave it null.
     */
    @SerializedName("_id")
    private String id;

    @SerializedName("km")
    private String km;

    @SerializedName("speed")
    private String speed;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("status")
    private String status;

    @SerializedName("timer")
    private String timer;

    @SerializedName("type")
    private String type;

    @SerializedName("updatedAt")
    private String updatedAt;

    public void setKm(String km) {
        this.km = km;
    }

    public String getKm() {
        return km;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getCalories() {
        return calories;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getSpeed() {
        return speed;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getTimer() {
        return timer;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getGeoLocation.
     */
    public void setGeoLocation(List<GeoLocationItem> geoLocation) {
        this.geoLocation = geoLocation;
    }

    public List<GeoLocationItem> getGeoLocation() {
        return geoLocation;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
