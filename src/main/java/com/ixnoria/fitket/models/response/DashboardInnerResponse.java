/*
 * Bundles the dashboard pieces: a profile, user credits, a daily goal and a list of challenges,
 * each held in a mutable field with a plain getter and setter.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class DashboardInnerResponse {

    private Profile profile;
    private UserCredits userCredits;
    private DailyGoal dailyGoal;
    /**
     * Starts as null, not empty, and getChallenges returns the stored list itself, so a caller's
     * changes to that list affect this object.
     */
    private List<Challenge> challenges = null;

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public UserCredits getUserCredits() {
        return userCredits;
    }

    public void setUserCredits(UserCredits userCredits) {
        this.userCredits = userCredits;
    }

    public DailyGoal getDailyGoal() {
        return dailyGoal;
    }

    public void setDailyGoal(DailyGoal dailyGoal) {
        this.dailyGoal = dailyGoal;
    }

    public List<Challenge> getChallenges() {
        return challenges;
    }

    public void setChallenges(List<Challenge> challenges) {
        this.challenges = challenges;
    }

    /**
     * Delegates to the nested objects' toString, so their text is nested inside this one.
     */
    @Override
    public String toString() {
        return "DashboardInnerResponse{" +
                "profile=" + profile +
                ", userCredits=" + userCredits +
                ", dailyGoal=" + dailyGoal +
                ", challenges=" + challenges +
                '}';
    }
}
