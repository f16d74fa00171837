/*
 * Holds what a challenge submission returns: two boolean flags, earned amounts per reward kind and
 * a UserCredits object, each behind a getter and setter, plus a toString. The flags are primitive,
 * so they default to false, while the Integer amounts default to null.
 */
package com.ixnoria.fitket.models.response;

public class ChallengesSendInnerResponse {
    /**
     * A primitive boolean despite the int prefix, so the accessor is isIntCompletedLevelUp and a
     * value never set reads as false, never null.
     */
    private boolean intCompletedLevelUp;
    private boolean intIsMaxRunReachedToday;
    /**
     * The three earned counts are independent boxed Integers; none is derived from another or from
     * userCredits.
     */
    private Integer intEarnedRuns;
    private Integer intEarnedCricbucks;
    private Integer intEarnedKarmacoins;
    private UserCredits userCredits;

    public boolean isIntIsMaxRunReachedToday() {
        return intIsMaxRunReachedToday;
    }

    public void setIntIsMaxRunReachedToday(boolean intIsMaxRunReachedToday) {
        this.intIsMaxRunReachedToday = intIsMaxRunReachedToday;
    }

    public boolean isIntCompletedLevelUp() {
        return intCompletedLevelUp;
    }

    public void setIntCompletedLevelUp(boolean intCompletedLevelUp) {
        this.intCompletedLevelUp = intCompletedLevelUp;
    }

    public Integer getIntEarnedRuns() {
        return intEarnedRuns;
    }

    public void setIntEarnedRuns(Integer intEarnedRuns) {
        this.intEarnedRuns = intEarnedRuns;
    }

    public Integer getIntEarnedCricbucks() {
        return intEarnedCricbucks;
    }

    public void setIntEarnedCricbucks(Integer intEarnedCricbucks) {
        this.intEarnedCricbucks = intEarnedCricbucks;
    }

    public Integer getIntEarnedKarmacoins() {
        return intEarnedKarmacoins;
    }

    public void setIntEarnedKarmacoins(Integer intEarnedKarmacoins) {
        this.intEarnedKarmacoins = intEarnedKarmacoins;
    }

    public UserCredits getUserCredits() {
        return userCredits;
    }

    public void setUserCredits(UserCredits userCredits) {
        this.userCredits = userCredits;
    }

    @Override
    public String toString() {
        // Prints the booleans as true or false and userCredits through its own toString.
        return "ChallengesSendInnerResponse{" +
                "intCompletedLevelUp=" + intCompletedLevelUp +
                ", intIsMaxRunReachedToday=" + intIsMaxRunReachedToday +
                ", intEarnedRuns=" + intEarnedRuns +
                ", intEarnedCricbucks=" + intEarnedCricbucks +
                ", intEarnedKarmacoins=" + intEarnedKarmacoins +
                ", userCredits=" + userCredits +
                '}';
    }
}
