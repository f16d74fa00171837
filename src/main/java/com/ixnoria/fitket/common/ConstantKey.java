/*
 * Holds process-wide mutable state in static fields that any screen can write and later read, with
 * no synchronization or persistence. Only networkFailureMsg is final.
 */
package com.ixnoria.fitket.common;

import java.util.ArrayList;
import java.util.HashMap;

// Values shared between the chores screens; Strings start empty because callers call equals() on them.
public class ConstantKey {
    /**
     * The only final field; every other field here can be reassigned from anywhere.
     */
    public static final String networkFailureMsg = "Please check your internet connection";

    public static String baseUrl = "";
    public static String buildType = "";
    public static String sessionToken = "";
    public static String guid = "";
    public static String userName = "";
    public static String userImage = "";
    public static String categoryCode = "";
    public static String categoryName = "";
    public static String landingChorseType = "";
    public static String subcategoryId = "";
    public static String showCustomTask = "";
    public static String editFlag = "";
    public static String memberId = "";
    public static String memberIdTask = "";
    public static String memberName = "";
    public static String avatarName = "";
    public static String earnedPoints = "";
    public static String dateOfBirth = "";
    public static String gender = "";
    public static String popupUserName = "";
    public static String popupUserAvatar = "";
    public static String rewardsMemberId = "";
    public static String rewardsMemberName = "";
    public static String rewardsMemberAvatar = "";
    public static String rewardsPoints = "";
    /**
     * Both collections start empty, not null. The fields are not final, so reassigning one leaves
     * earlier holders of the reference with the old instance.
     */
    public static HashMap<String, ArrayList<String>> checkMemberList = new HashMap<>();
    public static ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
}
