/*
 * Holds a user's credit figures in two groups: Integer counts (cricbucks, runs, karma points,
 * level) and String values for today's totals and displayed numbers. The groups are set
 * independently and no method here derives one from the other, so code that fills a count must
 * also fill its matching string. The fields carry no @SerializedName, so under Gson's default
 * naming the field names themselves are the JSON keys, and renaming a field changes the key it
 * reads.
 */
package com.ixnoria.fitket.models.response;

public class UserCredits{
   	/**
   	 * Boxed Integer: stays null when no value is given, and unboxing it to int without a null
   	 * check throws NullPointerException.
   	 */
   	private Integer cricbucks;
   	private Integer todayRuns;
   	private Integer totalRuns;
   	private Integer karmaPoints;
   	private Integer level;
   	/**
   	 * Date kept as plain text; no format is parsed or enforced here.
   	 */
   	private String todayDate;
   	private String strTodayCalories;
   	private String strTodayKms;
    private String strTodaySteps;
    private String strTodayFitbucks;
    private String strTodayKarmaPoints;
    /**
     * Separate from todayRuns: setting one leaves the other unchanged.
     */
    private String strDisplayTodayRuns;
    private String strDisplayKarmaPoints;

    public String getStrTodayCalories() {
        return strTodayCalories;
    }

    public void setStrTodayCalories(String strTodayCalories) {
        this.strTodayCalories = strTodayCalories;
    }

    public String getStrTodayKms() {
        return strTodayKms;
    }

    public void setStrTodayKms(String strTodayKms) {
        this.strTodayKms = strTodayKms;
    }

    public String getStrTodaySteps() {
        return strTodaySteps;
    }

    public void setStrTodaySteps(String strTodaySteps) {
        this.strTodaySteps = strTodaySteps;
    }

    public String getStrTodayFitbucks() {
        return strTodayFitbucks;
    }

    public void setStrTodayFitbucks(String strTodayFitbucks) {
        this.strTodayFitbucks = strTodayFitbucks;
    }

    public String getStrTodayKarmaPoints() {
        return strTodayKarmaPoints;
    }

    public void setStrTodayKarmaPoints(String strTodayKarmaPoints) {
        this.strTodayKarmaPoints = strTodayKarmaPoints;
    }

    public String getStrDisplayTodayRuns() {
        return strDisplayTodayRuns;
    }

    public void setStrDisplayTodayRuns(String strDisplayTodayRuns) {
        this.strDisplayTodayRuns = strDisplayTodayRuns;
    }

    public String getStrDisplayKarmaPoints() {
        return strDisplayKarmaPoints;
    }

    public void setStrDisplayKarmaPoints(String strDisplayKarmaPoints) {
        this.strDisplayKarmaPoints = strDisplayKarmaPoints;
    }

    public Integer getCricbucks(){
		return this.cricbucks;
	}
	public void setCricbucks(Integer cricbucks){
		this.cricbucks = cricbucks;
	}
 	public Integer getTodayRuns(){
		return this.todayRuns;
	}
	public void setTodayRuns(Integer todayRuns){
		this.todayRuns = todayRuns;
	}
 	public Integer getTotalRuns(){
		return this.totalRuns;
	}
	public void setTotalRuns(Integer totalRuns){
		this.totalRuns = totalRuns;
	}
 	public Integer getKarmaPoints(){
		return this.karmaPoints;
	}
	public void setKarmaPoints(Integer karmaPoints){
		this.karmaPoints = karmaPoints;
	}
 	public Integer getLevel(){
		return this.level;
	}
	public void setLevel(Integer level){
		this.level = level;
	}
 	public String getTodayDate(){
		return this.todayDate;
	}
	public void setTodayDate(String todayDate){
		this.todayDate = todayDate;
	}
	/**
	 * Prints each field through string concatenation, so nulls show as "null" and the String
	 * values sit in single quotes, letting an empty string show as ''.
	 */
	@Override
 	public String toString(){
		return 
			"UserCredits{" +
			"cricbucks=" + cricbucks + 
			", todayRuns=" + todayRuns + 
			", totalRuns=" + totalRuns + 
			", karmaPoints=" + karmaPoints + 
			", level=" + level + 
			", todayDate='" + todayDate + '\'' +
			", strDisplayTotalRuns='" + strDisplayTodayRuns + '\'' +
			", strTodayCalories='" + strTodayCalories + '\'' +
			", strTodayKms='" + strTodayKms + '\'' +
			", strTodaySteps='" + strTodaySteps + '\'' +
			", strTodayFitbucks='" + strTodayFitbucks + '\'' +
			", strTodayKarmaPoints='" + strTodayKarmaPoints + '\'' +
			", strDisplayKarmaPoints='" + strDisplayKarmaPoints + '\'' +
			"}";
		}
}
