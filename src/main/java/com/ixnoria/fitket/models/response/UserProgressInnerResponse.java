/*
 * Body of a progress reply: the user's profile, a streak count and three period summaries for
 * overall, week and month.
 */
package com.ixnoria.fitket.models.response;

public class UserProgressInnerResponse{
   	private UserProfile userProfile;
   	/**
   	 * Boxed Integer, null when absent.
   	 */
   	private Integer streak;
   	private Overall overall;
   	private Week week;
   	private Month month;

 	public UserProfile getUserProfile(){
		return this.userProfile;
	}
	public void setUserProfile(UserProfile userProfile){
		this.userProfile = userProfile;
	}
 	public Integer getStreak(){
		return this.streak;
	}
	public void setStreak(Integer streak){
		this.streak = streak;
	}
 	public Overall getOverall(){
		return this.overall;
	}
	public void setOverall(Overall overall){
		this.overall = overall;
	}
 	public Week getWeek(){
		return this.week;
	}
	public void setWeek(Week week){
		this.week = week;
	}
 	public Month getMonth(){
		return this.month;
	}
	public void setMonth(Month month){
		this.month = month;
	}
	/**
	 * Concatenation calls each nested object's toString, so the output includes UserProfile's full
	 * text and "null" for any part left unset.
	 */
	@Override
 	public String toString(){
		return 
			"UserProgressInnerResponse{" +
			"userProfile=" + userProfile + 
			", streak=" + streak + 
			", overall=" + overall + 
			", week=" + week + 
			", month=" + month + 
			"}";
		}
}
