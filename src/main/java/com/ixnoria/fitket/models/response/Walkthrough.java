/*
 * Holds the dashboard walkthrough values as strings, with getters and setters that map several
 * names onto shared fields. Both setStrSteps and setStrTodaySteps write strTodaySteps, and
 * setStrRunsToday, setStrTodayRun and setStrRuns all write strTodayRun. No setter here assigns
 * strSteps or strRunsToday, so those two fields stay null unless something outside these setters
 * fills them. While they are null, the two fallback getters return the shared fields. toString
 * reports the shared fields and leaves out strSteps, strRunsToday and strFeed.
 */
package com.ixnoria.fitket.models.response;

public class Walkthrough {
    /**
     * Read first by getStrSteps: only a null here lets strTodaySteps through, and any non-null
     * value takes precedence over it.
     */
    private String strSteps;
    /**
     * Read first by getStrRunsToday: while this is non-null it wins over strTodayRun, whatever the
     * run setters have written.
     */
    private String strRunsToday;
    private String strTodaySteps;
    private String strTodayKms;
    private String strTodayCalories;
    /**
     * Backs three setters and three getters: getStrTodayRun and getStrRuns read it directly, and
     * getStrRunsToday reads it as the fallback.
     */
    private String strTodayRun;
    private String strTodayFitbucks;
    private String strTodayKarmaCoins;
    private String strFeed;
    private String strLevel;
    private String strFitbucks;
    private String strActivities;
    private String strChallenges;
    private String strEstore;
    private String strLeaderboard;

    /**
     * Reads strSteps when a response filled it, else strTodaySteps, the value getStrTodaySteps()
     * returns.
     */
    public String getStrSteps() {
        return strSteps != null ? strSteps : strTodaySteps;
    }

    /**
     * Writes strTodaySteps, not strSteps. After setStrSteps("5000"), getStrTodaySteps() returns
     * "5000", and getStrSteps() returns it too only while strSteps is null.
     */
    public void setStrSteps(String strSteps) {
        this.strTodaySteps = strSteps;
    }

    /**
     * Reads strRunsToday when a response filled it, else strTodayRun, the field read by
     * getStrTodayRun and getStrRuns.
     */
    public String getStrRunsToday() {
        return strRunsToday != null ? strRunsToday : strTodayRun;
    }

    /**
     * setStrRunsToday, setStrTodayRun and setStrRuns all replace strTodayRun, the value the run
     * getters return unless a response filled strRunsToday.
     */
    public void setStrRunsToday(String strRunsToday) {
        this.strTodayRun = strRunsToday;
    }

    public String getStrTodaySteps() {
        return strTodaySteps;
    }

    public void setStrTodaySteps(String strTodaySteps) {
        this.strTodaySteps = strTodaySteps;
    }

    public String getStrTodayKms() {
        return strTodayKms;
    }

    public void setStrTodayKms(String strTodayKms) {
        this.strTodayKms = strTodayKms;
    }

    public String getStrTodayCalories() {
        return strTodayCalories;
    }

    public void setStrTodayCalories(String strTodayCalories) {
        this.strTodayCalories = strTodayCalories;
    }

    public String getStrTodayRun() {
        return strTodayRun;
    }

    public void setStrTodayRun(String strTodayRun) {
        this.strTodayRun = strTodayRun;
    }

    public String getStrTodayFitbucks() {
        return strTodayFitbucks;
    }

    public void setStrTodayFitbucks(String strTodayFitbucks) {
        this.strTodayFitbucks = strTodayFitbucks;
    }

    public String getStrTodayKarmaCoins() {
        return strTodayKarmaCoins;
    }

    public void setStrTodayKarmaCoins(String strTodayKarmaCoins) {
        this.strTodayKarmaCoins = strTodayKarmaCoins;
    }

    public String getStrFeed() {
        return strFeed;
    }

    public void setStrFeed(String strFeed) {
        this.strFeed = strFeed;
    }

    /**
     * Returns strTodayRun directly, without the strRunsToday check that getStrRunsToday makes, so
     * the two getters can differ once strRunsToday holds a value.
     */
    public String getStrRuns() {
        return strTodayRun;
    }

    public void setStrRuns(String strRuns) {
        this.strTodayRun = strRuns;
    }

    public String getStrLevel() {
        return strLevel;
    }

    public void setStrLevel(String strLevel) {
        this.strLevel = strLevel;
    }

    public String getStrFitbucks() {
        return strFitbucks;
    }

    public void setStrFitbucks(String strFitbucks) {
        this.strFitbucks = strFitbucks;
    }

    public String getStrActivities() {
        return strActivities;
    }

    public void setStrActivities(String strActivities) {
        this.strActivities = strActivities;
    }

    public String getStrChallenges() {
        return strChallenges;
    }

    public void setStrChallenges(String strChallenges) {
        this.strChallenges = strChallenges;
    }

    public String getStrEstore() {
        return strEstore;
    }

    public void setStrEstore(String strEstore) {
        this.strEstore = strEstore;
    }

    public String getStrLeaderboard() {
        return strLeaderboard;
    }

    public void setStrLeaderboard(String strLeaderboard) {
        this.strLeaderboard = strLeaderboard;
    }

    @Override
    public String toString() {
        // Prints strTodayRun under both the strTodayRun and strRuns labels, and strTodayKarmaCoins
        // under both the strTodayKarmaCoins and strKarmaCoins labels; null fields appear as the
        // text null.
        return "Walkthrough{" +
                "strTodaySteps='" + strTodaySteps + '\''+
                "strTodayKms='" + strTodayKms + '\''+
                "strTodayCalories='" + strTodayCalories + '\''+
                "strTodayRun='" + strTodayRun + '\''+
                "strTodayFitbucks='" + strTodayFitbucks + '\''+
                "strTodayKarmaCoins='" + strTodayKarmaCoins + '\''+
                "strRuns='" + strTodayRun + '\'' +
                ", strKarmaCoins='" + strTodayKarmaCoins + '\'' +
                ", strLevel='" + strLevel + '\'' +
                ", strFitbucks='" + strFitbucks + '\'' +
                ", strActivities='" + strActivities + '\'' +
                ", strChallenges='" + strChallenges + '\'' +
                ", strEstore='" + strEstore + '\'' +
                ", strLeaderboard='" + strLeaderboard + '\'' +
                '}';
    }
}
