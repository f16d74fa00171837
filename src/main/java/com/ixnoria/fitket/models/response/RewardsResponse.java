/*
 * Envelope for a rewards reply, with a status code and message beside the RewardInnerResponse
 * body.
 */
package com.ixnoria.fitket.models.response;

public class RewardsResponse{
   	private RewardInnerResponse response;
   	private String strMessage;
   	private Integer intCode;

 	public Integer getIntCode(){
		return this.intCode;
	}
	public void setIntCode(Integer intCode){
		this.intCode = intCode;
	}
 	public String getStrMessage(){
		return this.strMessage;
	}
	public void setStrMessage(String strMessage){
		this.strMessage = strMessage;
	}
	public RewardInnerResponse getResponse(){
		return this.response;
	}
	public void setResponse(RewardInnerResponse response){
		this.response = response;
	}
	/**
	 * Dumps intCode, strMessage and response in that order; string concatenation prints any null
	 * field as "null" and prints response through its own toString.
	 */
	@Override
 	public String toString(){
		return 
			"RewardsResponse{" +
			"intCode=" + intCode + 
			", strMessage='" + strMessage + '\'' + 
			", response=" + response + 
			"}";
		}
}
