/*
 * Carries a user's personal profile from a user-details reply, as plain getter/setter pairs with
 * no logic. The types of number-like values vary: intHeight and intGoalId are Integer, while
 * strWeight and strDOB are Strings, so each needs its own handling.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and adding or
 * removing fields can stop older serialized copies from being read.
 */
public class UserDetailsProfile implements Serializable{
   	private String strGender;
   	private String strDOB;
   	/**
   	 * Boxed Integer, null when not supplied; unboxing without a check throws NullPointerException.
   	 */
   	private Integer intHeight;
   	/**
   	 * A String, not a number; parse it before any arithmetic.
   	 */
   	private String strWeight;
   	private String strDisplayName;
   	private String strFirstName;
   	private String strLastName;
   	private String strEmailId;
   	private String strProfilePicLink;
   	/**
   	 * Boxed like intHeight, so it is null when absent.
   	 */
   	private Integer intGoalId;

    public String getStrEmailId() {
        return strEmailId;
    }

    public void setStrEmailId(String strEmailId) {
        this.strEmailId = strEmailId;
    }

    public String getStrGender() {
        return strGender;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    public String getStrDOB() {
        return strDOB;
    }

    public void setStrDOB(String strDOB) {
        this.strDOB = strDOB;
    }

    public Integer getIntHeight() {
        return intHeight;
    }

    public void setIntHeight(Integer intHeight) {
        this.intHeight = intHeight;
    }

    public String getStrWeight() {
        return strWeight;
    }

    public void setStrWeight(String strWeight) {
        this.strWeight = strWeight;
    }

    public String getStrDisplayName() {
        return strDisplayName;
    }

    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }

    public String getStrFirstName() {
        return strFirstName;
    }

    public void setStrFirstName(String strFirstName) {
        this.strFirstName = strFirstName;
    }

    public String getStrLastName() {
        return strLastName;
    }

    public void setStrLastName(String strLastName) {
        this.strLastName = strLastName;
    }

    public Integer getIntGoalId() {
        return intGoalId;
    }

    public void setIntGoalId(Integer intGoalId) {
        this.intGoalId = intGoalId;
    }

    public String getStrProfilePicLink() {
        return strProfilePicLink;
    }

    public void setStrProfilePicLink(String strProfilePicLink) {
        this.strProfilePicLink = strProfilePicLink;
    }
}
