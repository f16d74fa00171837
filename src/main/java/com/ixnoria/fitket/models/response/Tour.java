/*
 * Maps one JSON object whose keys, fixed by @SerializedName, each hold a nested object of its own
 * type. Fields are private with getters only, so the only way to set them is through reflection,
 * as Gson does when parsing.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.SerializedName;

public class Tour {

    /**
     * The "tour" key holds another Tour, so nesting goes as deep as the JSON does; it stops where
     * a level lacks the key and the field stays null.
     */
    @SerializedName("tour")
    private Tour tour;

    @SerializedName("calories")
    private Calories calories;


    @SerializedName("steps")
    private Steps steps;


    @SerializedName("runs")
    private RunsText runs;


    @SerializedName("kms")
    private Kms kms;


    @SerializedName("feed")
    private Feed feed;


    @SerializedName("leaderboard")
    private Leaderboard leaderboard;


    @SerializedName("fitbucks")
    private Fitbucks fitbucks;


    @SerializedName("activity")
    private ActivityTour activity;


    @SerializedName("karmacoin")
    private Karmacoins karmacoin;


    @SerializedName("level")
    private Level level;


    @SerializedName("challenge")
    private ChallengeText challenge;


    @SerializedName("store")
    private Store store;

    /**
     * Returns the nested Tour, not this one, and null when this level of the JSON had no "tour"
     * key.
     */
    public Tour getTour() {
        return tour;
    }

    public Kms getKms() {
        return kms;
    }

    public Feed getFeed() {
        return feed;
    }

    public Leaderboard getLeaderboard() {
        return leaderboard;
    }

    public Fitbucks getFitbucks() {
        return fitbucks;
    }

    public ActivityTour getActivity() {
        return activity;
    }

    public Level getLevel() {
        return level;
    }

    public Karmacoins getKarmacoin() {
        return karmacoin;
    }

    public ChallengeText getChallenge() {
        return challenge;
    }

    public Calories getCalories() {
        return calories;
    }

    public Store getStore() {
        return store;
    }

    public Steps getSteps() {
        return steps;
    }

    public RunsText getRuns() {
        return runs;
    }
}
