/*
 * Describes the user shown in a progress reply: display name, picture link, level and team
 * details, held in getter/setter pairs with a toString.
 */
package com.ixnoria.fitket.models.response;

public class UserProfile{
   	private String strDisplayName;
   	private String strProfilePicLink;
   	/**
   	 * Boxed Integer, so it stays null when no value is supplied.
   	 */
   	private Integer level;
   	private String strTeamName;
   	private String strTeamId;
   	private String strTeamFlagLink;

 	public String getStrDisplayName(){
		return this.strDisplayName;
	}
	public void setStrDisplayName(String strDisplayName){
		this.strDisplayName = strDisplayName;
	}
 	public String getStrProfilePicLink(){
		return this.strProfilePicLink;
	}
	public void setStrProfilePicLink(String strProfilePicLink){
		this.strProfilePicLink = strProfilePicLink;
	}
 	public Integer getLevel(){
		return this.level;
	}
	public void setLevel(Integer level){
		this.level = level;
	}
 	public String getStrTeamName(){
		return this.strTeamName;
	}
	public void setStrTeamName(String strTeamName){
		this.strTeamName = strTeamName;
	}
 	public String getStrTeamId(){
		return this.strTeamId;
	}
	public void setStrTeamId(String strTeamId){
		this.strTeamId = strTeamId;
	}
 	public String getStrTeamFlagLink(){
		return this.strTeamFlagLink;
	}
	public void setStrTeamFlagLink(String strTeamFlagLink){
		this.strTeamFlagLink = strTeamFlagLink;
	}
	/**
	 * Wraps each String in single quotes and prints level bare; UserProgressInnerResponse.toString
	 * embeds this text through concatenation.
	 */
	@Override
 	public String toString(){
		return 
			"UserProfile{" +
			"strDisplayName='" + strDisplayName + '\'' + 
			", strProfilePicLink='" + strProfilePicLink + '\'' + 
			", level=" + level + 
			", strTeamName='" + strTeamName + '\'' + 
			", strTeamId='" + strTeamId + '\'' + 
			", strTeamFlagLink='" + strTeamFlagLink + '\'' + 
			"}";
		}
}
