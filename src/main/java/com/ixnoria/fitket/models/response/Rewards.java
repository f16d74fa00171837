/*
 * Holds karma coins, runs and cricbucks as String values behind plain getters and setters, is
 * Serializable, and prints all three quoted in toString.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

public class Rewards implements Serializable {

    /**
     * Stored as text, unlike the Integer counters of RewardUserCreditResponse, so any arithmetic
     * needs a parse such as Integer.parseInt, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private String karmaCoins;
    private String runs;
    private String cricbucks;

    public String getKarmaCoins() {
        return karmaCoins;
    }

    public void setKarmaCoins(String karmaCoins) {
        this.karmaCoins = karmaCoins;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getCricbucks() {
        return cricbucks;
    }

    public void setCricbucks(String cricbucks) {
        this.cricbucks = cricbucks;
    }

    @Override
    public String toString() {
        return "Rewards{" +
                "karmaCoins='" + karmaCoins + '\'' +
                ", runs='" + runs + '\'' +
                ", cricbucks='" + cricbucks + '\'' +
                '}';
    }
}
