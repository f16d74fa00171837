/*
 * Holds app-wide constants and shared mutable state: string keys, integer codes for popups,
 * challenges and results, and static fields that keep the latest server responses and user details
 * for other classes to read and write. The fields are plain statics with no synchronization and
 * nothing here resets them, so values last for the life of the process and the most recent
 * assignment wins. Three helpers read the device's global date-time settings, and getTime tries to
 * switch automatic time on before returning the current clock in milliseconds.
 */
package com.ixnoria.fitket.utils;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.models.MatchEvent;
import com.ixnoria.fitket.models.response.ActivitiesInnerResponse;
import com.ixnoria.fitket.models.response.ActivitiesList;
import com.ixnoria.fitket.models.response.ActivitiesResponse;
import com.ixnoria.fitket.models.response.ActivitiesSendInnerResponse;
import com.ixnoria.fitket.models.response.ChallengesSendInnerResponse;
import com.ixnoria.fitket.models.response.ConfigInnerResponse;
import com.ixnoria.fitket.models.response.DashboardInnerResponse;
import com.ixnoria.fitket.models.response.Goal;
import com.ixnoria.fitket.models.response.LeaderBoardInnerResponse;
import com.ixnoria.fitket.models.response.LoginResponse;
import com.ixnoria.fitket.models.response.ProfileResponse;
import com.ixnoria.fitket.models.response.UserProgressInnerResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Config {

    /**
     * Each of these key strings equals its own constant name, except STEPS, which is lowercase,
     * and APPTYPE, which holds GOLF.
     */
    static public final String PROFILE_PIC_URL = "PROFILE_PIC_URL";
    static public final String FCM_ID = "FCM_ID";
    static public final String SESSION_TOKEN = "SESSION_TOKEN";
    static public final String PUBLIC_ID = "PUBLIC_ID";
    static public final String FIRST_NAME = "FIRST_NAME";
    static public final String LAST_NAME = "LAST_NAME";
    static public final String EMAIL = "EMAIL";
    static public final String APPTYPE = "GOLF";
    static public final String HEIGHT = "HEIGHT";
    static public final String WEIGHT = "WEIGHT";
    static public final String TASK_TITLE = "TASK_TITLE";
    static public final String TASK_LEVEL = "TASK_LEVEL";
    static public final String TASK_RUNS = "TASK_RUNS";
    static public final String TASK_TYPE = "TASK_TYPE";
    static public final String STEPS = "steps";
    static public final String FIT_LAST_UPDATED_TIME = "FIT_LAST_UPDATED_TIME";
    static public final String TERMS_URL = "TERMS_URL";
    static public final String IS_NEW_TOKEN_AVAILABLE = "IS_NEW_TOKEN_AVAILABLE";
    static public final String IS_GUIDE_COMPLETED = "IS_GUIDE_COMPLETED";
    static public final String IS_MAX_RUNS_REACHED = "IS_MAX_RUNS_REACHED";
    static public final String IS_PULL_REFRESH_SHOWN = "IS_PULL_REFRESH_SHOWN";
    static public final String PHOTO_URI = "PHOTO_URI";
    static public final String VIDEO_URI = "VIDEO_URI";
    /**
     * Popup type codes run from 1 to 10 with no gaps or repeats, so a switch over them can tell
     * every kind apart.
     */
    static public final int POPUP_TYPE_LEVEL_UP = 1;
    static public final int POPUP_TYPE_CRIC_BUCKS = 2;
    static public final int POPUP_TYPE_TOTAL_RUNS = 3;
    static public final int POPUP_TYPE_TODAY_RUNS = 4;
    static public final int POPUP_TYPE_TASK_TITLE = 5;
    static public final int POPUP_TYPE_SUPER_OVER = 6;
    static public final int POPUP_TYPE_WELCOME = 7;
    static public final int POPUP_TYPE_KARMA_COINS = 8;
    static public final int POPUP_TYPE_LEVEL = 9;
    static public final int POPUP_TYPE_TASK_OTHER = 10;
    static public final String IS_LEVEL_UP_AVAILABLE = "IS_LEVEL_UP_AVAILABLE";
    static public final String TASK_KARMA_POINTS = "TASK_KARMA_POINTS";
    static public final String TASK_CRIC_BUCKS = "TASK_CRIC_BUCKS";
    static public final String TASK_TOTAL_RUNS = "TASK_TOTAL_RUNS";
    static public final String LAST_SYNC_FITBUCK = "LAST_SYNC_FITBUCK";
    static public final String LAST_SYNC_KARMACOINS = "LAST_SYNC_KARMACOINS";
    static public final String CONFIG_RESPONSE = "CONFIG_RESPONSE";
    /**
     * These numbers recur in other groups here (POST_PHOTO_CHALLENGE is 1, POST_VIDEO_CHALLENGE is
     * 2), so compare a value only against constants from the same group.
     */
    static public final int VIDEO = 1;
    static public final int IMAGE = 2;

    static public final String CHALLENGE_DATA = "CHALLENGE_DATA";
    static public final String CHALLENGE_REWARDS = "CHALLENGE_REWARDS";
    static public final String IS_FROM_CHALLENGE = "IS_FROM_CHALLENGE";

    /*
    * Challenge Types
    * */
    public static final int TASK_CHALLENGE_ACTIVITY = 1;
    public static final int TASK_CHALLENGE_STEPS = 2;
    public static final int TASK_CHALLENGE_OTHER = 3;

    /**
     * Completion is stored as an int, with 1 for done and 0 for not done.
     */
    public static final int CHALLENGE_TASK_COMPLETED = 1;
    public static final int CHALLENGE_TASK_NOT_COMPLETED = 0;

    /**
     * Three consecutive, distinct codes from 123 to 125, so code that receives one of them can
     * tell the three apart.
     */
    public static final int CHALLENGE_PHOTO_CAPTURE = 123;
    public static final int CHALLENGE_VIDEO_CAPTURE = 124;
    public static final int CHALLENGE_VIDEO_SHARE_INSTA = 125;

    /*
    * Notification types
    * */
    static public final String NOTIF_TYPE = "notif_type";
    static public final String NOTIF_MESSAGE = "notif_msg";
    static public final String NOTIF_REDIRECT_URL = "redirect_url";
    static public final String NOTIF_TYPE_UPDATE = "update";
    static public final String NOTIF_TYPE_NOTIFICATION = "notification";
    static public final String NOTIF_TYPE_MATCH_EVENT = "match_event";
    /*
    * Match Event types
    * */
    static public final String MATCH_EVENT = "event";
    static public final String MATCH_EVENT_MESSAGE = "event_msg";
    static public final String MATCH_EVENT_COMMENT = "event_cmt";
    static public final String MATCH_EVENT_HASH_TAG = "tag";
    static public final String MATCH_EVENT_IMAGE_URL = "img_url";
    static public final String MATCH_EVENT_VIDEO_URL = "video_url";
    static public final String MATCH_EVENT_SPONSOR_ICON_URL = "sponsor_icon_url";
    static public final String MATCH_EVENT_CELEBRATION_TYPE = "cel_type";
    static public final String MATCH_EVENT_CELEBRATION_MESSAGE = "cel_message";
    static public final String MATCH_EVENT_B_TEAM = "b_team";
    static public final String MATCH_EVENT_F_TEAM = "f_team";
    static public final String MATCH_EVENT_SPONSOR = "sponsor";
    static public final String MATCH_EVENT_B_TEAM_SCORE = "b_team_score";
    static public final String MATCH_EVENT_F_TEAM_SCORE = "f_team_score";

    /**
     * Latest parsed responses, shared across the process; each starts null until some caller
     * assigns it, so readers must handle null.
     */
    public static LeaderBoardInnerResponse leaderBoardData;
    public static UserProgressInnerResponse userProgressData;
    public static ConfigInnerResponse configResponse;
    public static ProfileResponse profileResponse;
    public static LoginResponse loginResponse;

    /**
     * Starts false. PermissionUtil.checkPermissions sets it to true once every permission it
     * checks is granted, and nothing here sets it back to false.
     */
    public static boolean isAllPermissionGranted = false;

    /**
     * These longs start at zero until some caller assigns them.
     */
    public static long distanceStartTime = 0;
    public static long distanceEndTime = 0;
    public static long distancePhoneTime = 0;

    public static long cycleStartTime = 0;
    public static long cycleStopTime = 0;

    public static String fname;
    public static String email;
    public static String name;
    public static String lname;
    public static String profilePicUrl;

    /**
     * Accepts a local part of letters, digits, dot, underscore or hyphen, then @, then
     * hyphen-or-alphanumeric labels joined by dots, ending in a letters-only label. A value with
     * no dot after the @ fails because the final dotted label is required.
     */
    public static String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    /**
     * These start as empty strings rather than null, so string methods work before assignment.
     * customToken, sessionToken and challengeId have no initializer and start null.
     */
    public static String guid = "";
    public static String leagueId = "";
    public static String teamId = "";
    public static String marathonSelectType = "";
    public static String customToken;
    public static String sessionToken;
    public static String challengeId;
    public static boolean instaSuccess = false;

    public static String strChallengeId = "";
    public static String strChallengeTitle = "";

    public static int FIT_TIME_INTERVAL;

    public static ActivitiesInnerResponse activitiesResponse;
    public static ActivitiesSendInnerResponse activitiesSendResponse;
    public static ChallengesSendInnerResponse challengesSendResponse;
    public static ActivitiesResponse ActiviesResponse;
    final public static String ACTIVITIES_DETAIL = "ACTIVITIES_DETAIL";
    final public static String ACTIVITIES_LIST = "ACTIVITIES_LIST";
    /**
     * Maps an integer key to a list of activities. It starts null, so it has to be created before
     * put or get.
     */
    public static HashMap<Integer, ArrayList<ActivitiesList>> activitiesHashMap;

    public static JsonArray leagueInfo;
    public static MatchEvent matchEvent;

    public static DashboardInnerResponse dashboard;
    public static List<Goal> goals;

    public static int sessionExpiry = 0;

    public static String pushToken;

    /**
     * Two adjacent codes, 2000 and 2001, that share the same meaning by name, so a check for an
     * invalid token has to accept either value.
     */
    public static final int INVALID_AUTH_TOKEN1 = 2000;
    public static final int INVALID_AUTH_TOKEN2 = 2001;
    /**
     * These request codes (1271, 1782 and 1332 below) differ from one another and from the small
     * codes in this class.
     */
    public static final int BACK_PRESSED = 1271;

    public static final int FINISH_DETAIL_PAGE = 1782;
    public static final int POST_CHALLENGE = 1;

    /**
     * TASK_CHALLENGE shares 2 with POST_VIDEO_CHALLENGE, and POST_CHALLENGE shares 1 with
     * POST_PHOTO_CHALLENGE, so these values mean something only within the group being switched
     * on.
     */
    public final static int TASK_CHALLENGE = 2;
    public final static int POST_PHOTO_CHALLENGE = 1;
    public final static int POST_VIDEO_CHALLENGE = 2;

    public static final int FULL_SCREEN_ACTIVITY_CODE = 1332;

    /**
     * Shared JSON objects that stay null until assigned.
     */
    static public JsonObject NoRun;
    static public JsonObject NoKarma;

    // Key to sent to the server to get correct data wrt user call for "today" or "last 7 days"

    public static int DATE_TYPE_TODAY = 1;
    /**
     * These date codes and the filter codes below are not final, so any class can change the
     * number they hold. Both groups currently run from 1 to 4.
     */
    public static int DATE_TYPE_LAST_7 = 2;
    public static int DATE_TYPE_LAST_30 = 3;
    public static int DATE_TYPE_OVERALL = 4;

    public static int FILTER_TYPE_HIGHEST_SCORE = 1;
    public static int FILTER_TYPE_AVERAGE_RUN = 2;
    public static int FILTER_TYPE_KARMA_COIN = 3;
    public static int FILTER_TYPE_ALL = 4;

    public static final String LEADERBOARD_HIGHSCOREWISE = "LEADERBOARD_HIGHSCOREWISE";
    public static final String LEADERBOARD_AVERAGERUNWISE = "LEADERBOARD_AVERAGERUNWISE";
    public static final String LEADERBOARD_KARMACOINWISE = "LEADERBOARD_KARMACOINWISE";

    public static final String USER_PROGRESS_OVERALL = "USER_PROGRESS_OVERALL";
    public static final String USER_PROGRESS_WEEK = "USER_PROGRESS_WEEK";
    public static final String USER_PROGRESS_MONTH = "USER_PROGRESS_MONTH";
    public static final String USER_PROGRESS = "USER_PROGRESS";

    public static int DAILY_NOTE_DEFAULT = 1;
    public static int DAILY_NOTE_KARMA_METER = 2;

    /**
     * These start as empty lists, so readers can iterate before data arrives. Each row is a map
     * from string field to string value.
     */
    public static ArrayList<HashMap<String, String>> myTeamRun = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> myTeamKarma = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> overallTeamRun = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> overallTeamKarma = new ArrayList<>();

    /*
   * to check whether date-time on phone is automatic or set by user
   * */

    public static boolean isTimeAutomatic(Context context) {
        // If AUTO_TIME is missing, getInt falls back to 0, so this returns true only when the
        // setting is exactly 1.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    /**
     * Same rule applied to AUTO_TIME_ZONE: true only when the setting is 1.
     */
    public static boolean isTimeZoneAutomatic(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1;
    }

    /**
     * Returns the current time in milliseconds in every case. The attempt to switch automatic time
     * on has no effect on the value returned by this call.
     */
    public static long getTime(Context context) {
        if (Settings.Global.getString(context.getContentResolver(), Settings.Global.AUTO_TIME).contentEquals("0")) {
            try {
                // If this write succeeds, the setting becomes 1 and later isTimeAutomatic calls
                // return true.
                Settings.Global.putString(context.getContentResolver(), Settings.Global.AUTO_TIME, "1");
            } catch (SecurityException e) {
                // Writing global settings needs a permission a normal app lacks; keep the device clock.
            }
        }
        // Calendar reads the device clock, so a time the user set by hand shows up in this value.
        return Calendar.getInstance().getTimeInMillis();
    }

}
