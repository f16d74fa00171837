/*
 * Groups the profile, credits and shipping info of a user-details reply, as the body carried
 * inside UserDetailsResponse.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * Java serialization of this object also writes the three objects it refers to, so each non-null
 * one must itself be serializable.
 */
public class UserDetailsInnerResponse implements Serializable{

   	private UserDetailsProfile profile;
   	private UserDetailsUserCredits userCredits;
    private UserDetailsShippingInfo shippingInfo;

    public UserDetailsUserCredits getUserCredits() {
        return userCredits;
    }

    public void setUserCredits(UserDetailsUserCredits userCredits) {
        this.userCredits = userCredits;
    }


    public UserDetailsProfile getProfile() {
        return profile;
    }

    public void setProfile(UserDetailsProfile profile) {
        this.profile = profile;
    }

    public UserDetailsShippingInfo getShippingInfo() {
        return shippingInfo;
    }

    public void setShippingInfo(UserDetailsShippingInfo shippingInfo) {
        this.shippingInfo = shippingInfo;
    }
}
