/*
 * Holds the five Integer credit counts of a user-details reply, without the display strings and
 * date that UserCredits adds.
 */
package com.ixnoria.fitket.models.response;

public class UserDetailsUserCredits {
   	/**
   	 * Boxed Integers: null when missing, and unboxing a null one to int throws
   	 * NullPointerException.
   	 */
   	private Integer cricbucks;
   	private Integer todayRuns;
   	private Integer totalRuns;
   	private Integer karmaPoints;
   	private Integer level;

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
}
