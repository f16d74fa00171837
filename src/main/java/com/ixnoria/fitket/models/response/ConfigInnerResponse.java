/*
 * Gathers configuration sections into one Serializable object: credits, walkthrough, tour, a
 * gamification list, conversion values, app-update data, a chores flag, a list of ignored source
 * strings, cycling settings and a notification URL string. Each field has a plain getter and
 * setter, and no logic ties the fields together. Java serialization of an instance succeeds only
 * if every non-null nested object and list element is itself serializable.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;
import java.util.List;

public class ConfigInnerResponse implements Serializable {

    private Credits credits;
    private Walkthrough walkthrough;
    private Tour tour;
    private List<Gamification> gamification = null;
    private Conversion conversion;
    private AppUpdate appUpdate;
    /**
     * A primitive boolean, so it reads false until set and can never be null, unlike the
     * object-typed sections around it.
     */
    private boolean choresIntegration;

    private List<String> androidSourceIgnore;
    private CyclingSettings cyclingSettings;

    /**
     * Stored as a plain String; no URL parsing or check is done here, so malformed or null values
     * pass through unchanged.
     */
    private String notification_url;

    public CyclingSettings getCyclingSettings() {
        return cyclingSettings;
    }
    public String getNotification_url() {
        return notification_url;
    }
    public void setNotification_url(String notification_url) {
        this.notification_url = notification_url;
    }

    public void setCyclingSettings(CyclingSettings cyclingSettings) {
        this.cyclingSettings = cyclingSettings;
    }

    public Tour getTour() {
        return tour;
    }

    public void setTour(Tour tour) {
        this.tour = tour;
    }

    public Credits getCredits() {
        return credits;
    }

    public void setCredits(Credits credits) {
        this.credits = credits;
    }

    public List<String> getAndroidSourceIgnore() {
        return androidSourceIgnore;
    }

    public void setAndroidSourceIgnore(List<String> androidSourceIgnore) {
        this.androidSourceIgnore = androidSourceIgnore;
    }

    public List<Gamification> getGamification() {
        return gamification;
    }

    public void setGamification(List<Gamification> gamification) {
        this.gamification = gamification;
    }

    public Conversion getConversion() {
        return conversion;
    }

    public void setConversion(Conversion conversion) {
        this.conversion = conversion;
    }

    public AppUpdate getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(AppUpdate appUpdate) {
        this.appUpdate = appUpdate;
    }

    public boolean isChoresIntegration() {
        return choresIntegration;
    }

    public void setChoresIntegration(boolean choresIntegration) {
        this.choresIntegration = choresIntegration;
    }

    public Walkthrough getWalkthrough() {
        return walkthrough;
    }

    public void setWalkthrough(Walkthrough walkthrough) {
        this.walkthrough = walkthrough;
    }

    /**
     * Builds its text by concatenating the fields, which calls toString on the nested objects and
     * lists; androidSourceIgnore is not included, and null fields print as null.
     */
    @Override
    public String toString() {
        return "ConfigInnerResponse{" +
                "credits=" + credits +
                ", walkthrough=" + walkthrough +
                ", tour=" + tour +
                ", gamification=" + gamification +
                ", conversion=" + conversion +
                ", appUpdate=" + appUpdate +
                ", choresIntegration=" + choresIntegration +
                ", cyclingSettings=" + cyclingSettings +
                ", notification_url=" + notification_url +
                '}';
    }
}
