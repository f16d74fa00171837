/*
 * Uses the same field layout as the cycling history response: a status code, a message and a list
 * of response items with plain accessors.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CyclingPendingResponse {

	@SerializedName("intCode")
	private Integer intCode;
	@SerializedName("strMessage")
	private String strMessage;
	@SerializedName("response")
	private List<ResponseItem> response;

	public void setResponse(List<ResponseItem> response){
		this.response = response;
	}

	public List<ResponseItem> getResponse(){
		return response;
	}

	public void setIntCode(Integer intCode){
		this.intCode = intCode;
	}

	public Integer getIntCode(){
		return intCode;
	}

	public void setStrMessage(String strMessage){
		this.strMessage = strMessage;
	}

	public String getStrMessage(){
		return strMessage;
	}

}
