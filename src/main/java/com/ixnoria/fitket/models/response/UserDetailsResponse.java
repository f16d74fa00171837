/*
 * Envelope for a user-details reply, with the same intCode, strMessage and response shape as
 * RewardsResponse and UserProgressResponse.
 */
package com.ixnoria.fitket.models.response;

/**
 * Overrides no toString, unlike those two, so printing it shows only the class name and hash code.
 */
public class UserDetailsResponse {

    private UserDetailsInnerResponse response;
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
    public UserDetailsInnerResponse getResponse(){
        return this.response;
    }
    public void setResponse(UserDetailsInnerResponse response){
        this.response = response;
    }
}
