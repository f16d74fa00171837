/*
 * Shared base activity for the app's screens. On creation it starts a silent refresh when the
 * cached Google sign-in has expired and sets status-bar styling; it also supplies dialogs, a
 * wrapper over one private preferences file, connectivity and permission checks, onboarding
 * routing, sign-out and FCM token sync. Much of the state is static: Config holds the dashboard,
 * config and profile values, and the static popupWindow and countDownTimer mean only one
 * full-screen popup and one welcome timer exist across all activities, so each new popup dismisses
 * the previous one. showPopUp picks a layout from an integer code and fills it from dashboard data
 * or a string map plus the gamification level table; for the welcome popup it chains a timed
 * progress ring into a today-runs panel and then an optional once-a-day promotional popup.
 * menuClicked reads per-module on/off flags stored as JSON to decide which screen a bottom-menu
 * tap opens.
 */
package com.ixnoria.fitket.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.request.FcmToken;
import com.ixnoria.fitket.models.response.Challenge;
import com.ixnoria.fitket.models.response.ConfigInnerResponse;
import com.ixnoria.fitket.models.response.DashboardInnerResponse;
import com.ixnoria.fitket.models.response.FcmTokenResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.utils.PermissionUtil;
import com.ixnoria.fitket.views.activities.ActivitiesActivity;
import com.ixnoria.fitket.views.challenges.ChallengeActivity;
import com.ixnoria.fitket.views.feed.FeedActivity;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.init.SplashActivity;
import com.ixnoria.fitket.views.leaderboard.LeaderBoardActivity;
import com.ixnoria.fitket.views.notification.NotificationActivity;
import com.ixnoria.fitket.views.onboarding.GoalSetActivity;
import com.ixnoria.fitket.views.onboarding.PersonalizeActivity;
import com.ixnoria.fitket.views.onboarding.SignInActivity;
import com.ixnoria.fitket.views.onboarding.StateWiseTeamsActivity;
import com.ixnoria.fitket.views.onboarding.TrackFitnessActivity;
import com.ixnoria.fitket.views.rewards.RewardActivity;
import com.ixnoria.fitket.views.webview.WebviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lint suppression silences the warning for an Activity subclass that is not registered in the
 * manifest. Screens such as HomeActivity, SplashActivity and RewardActivity extend this class and
 * inherit the onCreate, onBackPressed and onDestroy handling below.
 */
@SuppressLint("Registered")
public class CommonMobileActivity extends AppCompatActivity {

    /**
     * Key name for a challenge id carried by a notification; the routing in checkForNotification
     * works from Config.challengeId instead.
     */
    public static final String NOTIF_CHALLENGE_ID = "challengeId";
    /**
     * Onboarding progress flags, each stored as a boolean in the preferences file. moveToNext
     * checks SIGN_IN_DONE, TRACK_FITNESS_DONE, PERSONALIZE_DONE and GOAL_SET_DONE in that order,
     * and a key that was never written reads as false.
     */
    public static final String INFO1_DONE = "INFO1_DONE";
    public static final String INFO2_DONE = "INFO2_DONE";
    public static final String SIGN_IN_DONE = "SIGN_IN_DONE";
    public static final String TRACK_FITNESS_DONE = "TRACK_FITNESS_DONE";
    public static final String PERSONALIZE_DONE = "PERSONALIZE_DONE";
    public static final String GOAL_SET_DONE = "GOAL_SET_DONE";
    public static final String TEAM_CHOSEN = "TEAM_CHOSEN";
    /**
     * Static, so one welcome-popup timer is shared by every activity; the popup's dismiss listener
     * cancels it, and so does each new welcome popup.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Static single popup slot: showPopUp, displayCskPopup and withoutLeaderBoardPopup each
     * dismiss whatever it holds before replacing it, so at most one of these popups is on screen
     * across all activities.
     */
    public static PopupWindow popupWindow;
    static DecimalFormat commaSeparator = new DecimalFormat("#,###");
    /**
     * Grouping follows the en-IN locale; the static commaSeparator(int) method formats through
     * this instance, not through the DecimalFormat field above.
     */
    static NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("en", "in"));
    /**
     * Static flag that menuClicked reads to decide whether HomeActivity is finished before the
     * next screen opens; the menu branches reset it to false after navigating.
     */
    private static boolean isLandingMenuClicked;
    /**
     * Per-activity settings dialog for permanently denied permissions, kept so that a repeated
     * denial reuses it instead of stacking new dialogs.
     */
    private AlertDialog settingsDialog;
    /**
     * Platform (not AppCompat) dialog used only by the offline Retry prompt; it is kept so that a
     * new prompt can first dismiss the previous one.
     */
    private android.app.AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen except splash and sign-in checks the cached Google account on creation and
        // starts a silent refresh if it has expired.
        if (!(this instanceof SplashActivity) && !(this instanceof SignInActivity))
            checkExpiry(this);
        // Splash draws under the status and navigation bars; other screens ask for dark status-bar
        // icons, a flag that exists only from API 23 (M), hence the version check.
        View view = this.getWindow().getDecorView();
        if (this instanceof SplashActivity)
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        // The popup is static and may belong to another activity, so it is dismissed only when its
        // content view was inflated with this activity's context; destroying one screen therefore
        // does not close a popup that another screen is showing.
        if (popupWindow != null && popupWindow.getContentView() != null && popupWindow.getContentView().getContext() == this)
            dismissPopUp();
        super.onDestroy();
    }

    /**
     * Non-cancelable confirmation whose positive button finishes this activity; with showNegetive
     * set, Cancel just closes the dialog. The window dim is raised to 0.7 when the dialog exposes
     * its window attributes.
     */
    private void showExitAlert(String message, boolean showNegetive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton("Exit", (dialog, which) -> finish());
        if (showNegetive) {
            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        }
        AlertDialog alert = builder.create();
        if (alert.getWindow() != null) {
            if (alert.getWindow().getAttributes() != null) {
                WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
                lp.dimAmount = 0.7f;
                alert.getWindow().setAttributes(lp);
            }
        }
        alert.show();
    }

    /**
     * Same dialog as showExitAlert but labelled Ok; confirming finishes this activity and performs
     * no deletion itself.
     */
    public void showDeleteAlert(String message, boolean showNegetive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton("Ok", (dialog, which) -> finish());
        if (showNegetive) {
            builder.setNegativeButton("Cancel ", (dialog, which) -> dialog.dismiss());
        }
        AlertDialog alert = builder.create();
        if (alert.getWindow() != null) {
            if (alert.getWindow().getAttributes() != null) {
                WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
                lp.dimAmount = 0.7f;
                alert.getWindow().setAttributes(lp);
            }
        }
        alert.show();
    }

    /**
     * In any subclass that does not override this, every back press asks for confirmation, and
     * Exit finishes only the current activity, not the whole task.
     */
    public void onBackPressed() {
        showExitAlert("Are you sure you want to exit?", true);
    }

    /**
     * Single-button, non-cancelable message, skipped while the activity is finishing so that no
     * dialog window is attached to an activity that is going away.
     */
    public void showMessageAlert(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton("ok", (dialog, which) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        if (!isFinishing()) {
            alert.show();
        }

    }

    /**
     * Same as showMessageAlert but without the app-name title.
     */
    public void showMessageAlertCorporate(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("ok", (dialog, which) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        if (!isFinishing()) {
            alert.show();
        }
    }

    /**
     * Static so that callers can pass any activity. When nothing has focus, a new unattached View
     * stands in so that hideSoftInputFromWindow still gets a view to take a window token from.
     */
    public static void hideKeyboard(Activity context) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = context.getCurrentFocus();
        View view;
        if (currentFocusedView == null) {
            view = new View(context);
        } else {
            view = currentFocusedView;
        }

        inputManager.hideSoftInputFromWindow(view
                .getWindowToken(), 0);
    }

    /**
     * All preference helpers use the private file CRICFIT_PREFERENCES; a missing key returns null
     * here.
     */
    public String getStringFromSharedPref(String key) {
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    /**
     * commit() writes synchronously, blocking the calling thread until the value is stored, so a
     * read that follows sees it.
     */
    public void storeStringToSharedPref(String key, String value) {
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        prefs.edit().putString(key, value).commit();
    }

    public void storeBooleanToSharedPref(String key, boolean value) {
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * Missing keys read as false, which is why an onboarding step that was never recorded counts
     * as not done.
     */
    public boolean getBooleanFromSharedPref(String key) {
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    private Date getStartOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        return cal.getTime();
    }

    /**
     * Converts Object to json string
     */
    public String convertObjectToString(Object data) {
        // Gson serialises the object's fields by reflection; a null argument yields the JSON text
        // null.
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * The target type is the runtime class of dummyClass, so callers pass a throwaway instance
     * such as new ConfigInnerResponse(); a null data string makes Gson return null.
     */
    public Object convertStringToObject(String data, Object dummyClass) {
        Gson gson = new Gson();
        return gson.fromJson(data, dummyClass.getClass());
    }

    /**
     * Check for internet connectivity and shows popup if there's none
     */
    public boolean internetCheck() {
        boolean flag = true;
        String title = getResources().getString(R.string.internet_connection_failed_title);
        String msg = getResources().getString(R.string.internet_connection_failed_msg);
        if (!checkInternetConnection(getApplicationContext())) {
            if (!isFinishing())
                showMessageAlert(title, msg);
            flag = false;
        }
        return flag;
    }

    //Displays pop up with msg passed
    private void showMessageAlert(String title, String msg) {
        // Replaces any Retry dialog still showing, so repeated failed checks leave only one
        // dialog. Retry calls retryRequest(); exceptions while dismissing or showing are reported
        // to Crashlytics instead of being thrown.
        try {
            if (alert != null && alert.isShowing()) {
                alert.dismiss();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("Retry", (dialog, which) -> retryRequest())//retry the required request
                    .setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());

            alert = builder.create();
            if (alert != null && !isFinishing()) {
                if (alert.getWindow() != null) {
                    if (alert.getWindow().getAttributes() != null) {
                        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
                        lp.dimAmount = 0.7f;
                        alert.getWindow().setAttributes(lp);
                    }
                }
                alert.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static boolean checkInternetConnection(Context context) {

        // Static and usable with any context; a null context counts as offline.
        if (context == null) return false;

        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            // From API 29 (Q), the active network's capabilities are inspected: a cellular, Wi-Fi
            // or Ethernet transport counts as connected, while any other transport or no active
            // network counts as offline. Only the transport is tested, not whether internet access
            // has been validated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                NetworkCapabilities networkCapabilities = conMgr.getNetworkCapabilities(conMgr.getActiveNetwork());
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }

            } else {
                // Before Q, the NetworkInfo path is used, and any exception from it is reported
                // and treated as offline.
                try {
                    NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        return true;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        return false;
    }

    //If user opens app from notification open the specified match/challenge
    public void checkForNotification(Context context) {
        // A pending match event takes priority and opens NotificationActivity, started from this
        // activity rather than from context. Only when there is no match event is a pending
        // challenge id routed to its challenge screen.
        if (Config.matchEvent == null || Config.matchEvent.getMatchEvent() == null) {
            if (Config.challengeId != null)
                showChallengeItem(context, Config.challengeId);
        } else {
            Intent notificationIntent = new Intent(context, NotificationActivity.class);
            startActivity(notificationIntent);
        }
    }

    //Shows challenge with given id
    private void showChallengeItem(Context context, String challengeId) {
        // Linear search of the dashboard's challenges by id. Config.challengeId is cleared only
        // after a match is opened, so if the dashboard is not loaded yet or the id is not found, a
        // later call can still route to it.
        if (Config.dashboard != null) {
            Challenge challenge = null;
            for (int i = 0; i < Config.dashboard.getChallenges().size(); i++) {
                if (Config.dashboard.getChallenges().get(i).getStrChallengeId().equals(challengeId)) {
                    challenge = Config.dashboard.getChallenges().get(i);
                    break;
                }
            }
            if (challenge != null) {
                Intent challengeIntent = new Intent(context, ChallengeActivity.class);
                challengeIntent.putExtra("CHALLENGE_DATA", challenge);
                context.startActivity(challengeIntent);
                Config.challengeId = null;
            }
        }
    }

    //If there's any token change and server call wasn't successful -> Retry
    public void checkForUpdatedToken() {
        // IS_NEW_TOKEN_AVAILABLE stays true until the server accepts the token, so each call
        // resends the stored FCM_ID until one send succeeds.
        if (getBooleanFromSharedPref("IS_NEW_TOKEN_AVAILABLE")) {
            sendTokenToServer(getStringFromSharedPref("FCM_ID"));
        }
    }

    public void checkExpiry(Context context) {
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        // Only an expired cached account triggers a refresh; a missing or still-valid account does
        // nothing.
        if (null != lastSignedInAccount && lastSignedInAccount.isExpired())
            refreshToken(context);
    }

    private void refreshToken(Context context) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestId()
                .requestEmail()
                .requestProfile()
                .build();

        // silentSignIn refreshes without any UI. The completion listener is registered with this
        // activity, so the Tasks API drops it if the activity stops before the result arrives.
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(context, gso);
        Task<GoogleSignInAccount> task = googleSignInClient.silentSignIn();
        task.addOnCompleteListener(this, this::handleSignInResult);
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        // getResult(ApiException.class) rethrows a sign-in failure as ApiException, which is only
        // printed and leaves Config and preferences untouched. On success, the given and family
        // name, email and photo URL go into Config and are mirrored into preferences; a missing
        // photo keeps the previous Config.profilePicUrl.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (null != completedTask.getResult()) {
                if (null != completedTask.getResult().getPhotoUrl()) {
                    Config.profilePicUrl = completedTask.getResult().getPhotoUrl().toString();
                }
                Config.fname = completedTask.getResult().getGivenName();
                Config.lname = completedTask.getResult().getFamilyName();
                Config.email = completedTask.getResult().getEmail();
                storeStringToSharedPref("FIRST_NAME", Config.fname);
                storeStringToSharedPref("LAST_NAME", Config.lname);
                storeStringToSharedPref("EMAIL", Config.email);
                storeStringToSharedPref("PROFILE_PIC_URL", Config.profilePicUrl);
            }

        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    public void signOut() {
        // The worker thread only starts the chain, and the Task callbacks arrive asynchronously.
        // The order is: stop step-count recording, disable Fit, sign out of Google, then wipe
        // preferences and restart at SignInActivity. If unsubscribing fails, the error is reported
        // and the user stays signed in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(CommonMobileActivity.this);
                if (null != googleSignInAccount) {
                    Fitness.getRecordingClient(CommonMobileActivity.this, GoogleSignIn.getLastSignedInAccount(CommonMobileActivity.this))
                            .unsubscribe(DataType.TYPE_STEP_COUNT_DELTA)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    Fitness.getConfigClient(CommonMobileActivity.this, GoogleSignIn.getLastSignedInAccount(CommonMobileActivity.this)).disableFit()
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    GoogleSignIn.getClient(CommonMobileActivity.this, new GoogleSignInOptions.Builder(
                                                            GoogleSignInOptions.DEFAULT_SIGN_IN)
                                                            .build())
                                                            .signOut()
                                                            .addOnCompleteListener(CommonMobileActivity.this,
                                                                    new OnCompleteListener<Void>() {
                                                                        @Override
                                                                        public void onComplete(
                                                                                @NonNull Task<Void> task) {
                                                                            // FCM_ID is read before clearData wipes the file and
                                                                            // is written back afterwards, and the new-token flag
                                                                            // is set so that the next signed-in session sends
                                                                            // the token to the server again.
                                                                            String deviceToken = getStringFromSharedPref("FCM_ID");
                                                                            clearData();
                                                                            storeStringToSharedPref("FCM_ID", deviceToken);
                                                                            storeBooleanToSharedPref("IS_NEW_TOKEN_AVAILABLE", true);
                                                                            Intent signInIntent = new Intent(CommonMobileActivity.this, SignInActivity.class);
                                                                            // NEW_TASK together with CLEAR_TASK removes every
                                                                            // existing activity, so back cannot return to a
                                                                            // signed-in screen.
                                                                            signInIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                            startActivity(signInIntent);
                                                                            finish();
                                                                        }
                                                                    })
                                                            .addOnFailureListener(CommonMobileActivity.this, new OnFailureListener() {
                                                                @Override
                                                                public void onFailure(@NonNull Exception e) {
                                                                }
                                                            });
                                                }
                                            });
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    });
                }
            }
        }).start();
    }

    private void sendTokenToServer(String token) {
        try {
            FcmToken fcmToken = new FcmToken();
            fcmToken.setStrPushDeviceToken(token);
            // Retrofit's enqueue runs the call asynchronously. Only a body whose intCode is 200
            // clears the pending flag; network failures and other codes leave it set for
            // checkForUpdatedToken.
            CricFitService.getInstance().updateToken(fcmToken).enqueue(new Callback<FcmTokenResponse>() {
                @Override
                public void onResponse(Call<FcmTokenResponse> call, Response<FcmTokenResponse> response) {
                    if (null != response.body() && response.body().getIntCode() == 200) {
                        storeBooleanToSharedPref("IS_NEW_TOKEN_AVAILABLE", false);
                    }
                }

                @Override
                public void onFailure(Call<FcmTokenResponse> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Cuts a score string at " in": for "145 in 18.2" the index is 3 and the result is "145". If "
     * in" is absent, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
     */
    public String getRuns(String s) {
        int i = s.indexOf(" in");
        return s.substring(0, i);
    }

    /**
     * Takes the text after "in ": for "145 in 18.2" the index is 4 and substring(7) gives "18.2".
     * If "in " is absent, the start becomes 2 and the string is returned without its first two
     * characters.
     */
    public String getOvers(String s) {
        int i = s.indexOf("in ");
        return s.substring(i + 3);
    }

    public boolean checkIfUserIsLoggedIn(Context context) {
        // Counts as signed in whenever any Google account is cached, expired or not.
        return GoogleSignIn.getLastSignedInAccount(context) != null;
    }

    public GoogleSignInAccount getGoogleAccount(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    public boolean checkPermissions(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the permission result for PermissionUtil.PERMISSION_ALL only; any other request
        // code, or an empty result array, returns false without changing
        // Config.isAllPermissionGranted. An empty permissions array that still comes with results
        // counts as all granted.
        if (requestCode == PermissionUtil.PERMISSION_ALL && grantResults.length > 0) {
            if (permissions.length == 0) {
                Config.isAllPermissionGranted = true;
                return true;
            }
            // Checking if the permissions are granted else requesting permissions again
            boolean allowed = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                    break;
                }
            }
            if (!allowed) {
                Config.isAllPermissionGranted = false;
                boolean rationaleStatus = false;
                boolean neverAskAgain = false;
                // Each permission is sorted into one of three cases: rationale available means a
                // plain denial, already granted is skipped, and denied without a rationale is
                // treated as never-ask-again. A plain denial wins and re-requests through
                // PermissionUtil; the settings dialog appears only when no denied permission can
                // still show a rationale.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        Log.e("Denied", permission);
                        rationaleStatus = true;
                    } else if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("allowed", permission);
                    } else {
                        Log.e("set to never ask again", permission);
                        neverAskAgain = true;
                    }
                }
                if (rationaleStatus) {
                    //Asking rationale for permission
                    PermissionUtil.getInstance(this).checkPermissions();
                } else if (neverAskAgain) {
                    // The settings dialog is built once. Each button clears it so the
                    // next denial builds a new one, and the isShowing check keeps it from being
                    // shown twice.
                    if (settingsDialog == null) {
                        settingsDialog = new AlertDialog.Builder(this)
                                .setTitle("Permissions Required")
                                .setMessage("You have forcefully Denied some of the required permissions " +
                                        "for this action. Please open settings, go to permissions and allow them.")
                                .setPositiveButton("Settings", (dialog, which) -> {
                                    this.settingsDialog = null;
                                    // Opens this app's system details page, where the user can
                                    // grant the permissions by hand.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", CommonMobileActivity.this.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    CommonMobileActivity.this.startActivity(intent);
                                })
                                .setNegativeButton("Exit", (dialog, which) -> {
                                    this.settingsDialog = null;
                                    finish();
                                })
                                .setCancelable(false)
                                .create();
                    }
                    if (!settingsDialog.isShowing()) {
                        settingsDialog.show();
                    }
                }
                return false;
            } else {
                // all permissions are granted
                Config.isAllPermissionGranted = true;
                return true;
            }
        }
        return false;
    }

    public void moveToNext(Activity ctx) {
        // Routes to the first onboarding step whose flag is still false, or to HomeActivity once
        // all four are set, and always finishes ctx so that screen leaves the back stack. The
        // intent is started from this activity; ctx only serves as the intent's context.
        if (!getBooleanFromSharedPref(SIGN_IN_DONE)) {
            Intent trackFitness = new Intent(ctx, SignInActivity.class);
            startActivity(trackFitness);
        } else if (!getBooleanFromSharedPref(TRACK_FITNESS_DONE)) {
            Intent trackFitness = new Intent(ctx, TrackFitnessActivity.class);
            startActivity(trackFitness);
        } else if (!getBooleanFromSharedPref(PERSONALIZE_DONE)) {
            Intent personalize = new Intent(ctx, PersonalizeActivity.class);
            startActivity(personalize);
        } else if (!getBooleanFromSharedPref(GOAL_SET_DONE)) {
            Intent goal = new Intent(ctx, GoalSetActivity.class);
            startActivity(goal);
        } else {
            Intent home = new Intent(ctx, HomeActivity.class);
            startActivity(home);
        }
        ctx.finish();
    }

    public void clearData() {
        // Synchronously wipes the entire preferences file, including onboarding flags and the
        // cached config.
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    public void showPopUp(View view, int clickedMetric, Object data, Activity activity) {
        // clickedMetric selects the layout: 1 level-up, 2 bucks balance, 3 total runs, 4 today's
        // runs, 5 task done, 6 super over, 7 welcome, 8 karma coins, 9 current level, 10 other
        // task. data is a DashboardInnerResponse for 1, 2, 3, 8 and 9, and a HashMap of strings
        // for 5 and 10. Any popup already showing is dismissed first.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        // The config is written back into Config, so later popups and checkChoresActivation reuse
        // it instead of parsing preferences again.
        Config.configResponse = getConfigResponse();
        View popupView = null;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        if (clickedMetric == 1) {
            popupView = inflater.inflate(R.layout.level_up_popup, null);
            popupView.findViewById(R.id.btn_close).setOnClickListener((v) -> dismissPopUp());
            // Server levels are 1-based and the table index is one less. This popup reads the
            // previous, current and next entries, so the index must be at least 1 and the table at
            // least index+2 long. Example: level 3 gives index 2, reads entries 1, 2 and 3, and
            // needs four entries. An early return leaves no popup showing, because the old one was
            // already dismissed.
            int level = ((DashboardInnerResponse) data).getUserCredits().getLevel() - 1;
            if (level < 1)
                return;
            if (Config.configResponse == null || Config.configResponse.getGamification() == null || Config.configResponse.getGamification().size() < level + 2 || Config.configResponse.getGamification().get(level) == null || Config.configResponse.getGamification().get(level + 1) == null)
                return;
            String level_from = (Config.configResponse.getGamification().get(level)).getLevel().toString();
            String levelFromName = (Config.configResponse.getGamification().get(level)).getLevelName();
            String lastLevel = (Config.configResponse.getGamification().get(level - 1)).getLevel().toString();
            String lastLevelCricBucks = (Config.configResponse.getGamification().get(level - 1)).getCricBucks().toString();
            String lastLevelKarmaCoins = (Config.configResponse.getGamification().get(level - 1)).getKarmaCoins().toString();
            String level_to = (Config.configResponse.getGamification().get(level + 1)).getLevel().toString();
            String levelToName = (Config.configResponse.getGamification().get(level + 1)).getLevelName();

            // Runs still needed: the next entry's minimum minus Config.dashboard's total runs (not
            // data's). For example, a minimum of 1500 and 1200 runs gives "300 Runs more".
            // Config.dashboard must be loaded at this point.
            String targetRuns = String.valueOf((Config.configResponse.getGamification().get(level + 1)).getRuns().getMin() - (Config.dashboard.getUserCredits().getTotalRuns()));

            ((TextView) popupView.findViewById(R.id.tv_from_level)).setText(level_from);
            ((TextView) popupView.findViewById(R.id.tv_from_level_name)).setText(levelFromName);
            // The reward shown belongs to the previous entry (index-1): more than one uses the
            // plural label, exactly one the singular, and zero or less hides the row.
            if (Integer.parseInt(lastLevelCricBucks) > 1) {
                ((TextView) popupView.findViewById(R.id.cricbucksScore)).setText(lastLevelCricBucks);
                ((TextView) popupView.findViewById(R.id.tv_label_fitbucks)).setText(getResources().getString(R.string.fitbucks));
            } else if (Integer.parseInt(lastLevelCricBucks) == 1) {
                ((TextView) popupView.findViewById(R.id.cricbucksScore)).setText(lastLevelCricBucks);
                ((TextView) popupView.findViewById(R.id.tv_label_fitbucks)).setText(getResources().getString(R.string.fitbuck));
            } else {
                popupView.findViewById(R.id.ll_fitbucks).setVisibility(View.GONE);

            }

            if (Integer.parseInt(lastLevelKarmaCoins) > 0) {
                ((TextView) popupView.findViewById(R.id.karmaCoins)).setText(lastLevelKarmaCoins);
            } else {
                popupView.findViewById(R.id.ll_karma_coins).setVisibility(View.GONE);
            }

            // When both rewards are zero, the completion text names the previous level instead of
            // keeping the layout's default text.
            if (lastLevelKarmaCoins.equals("0") && lastLevelCricBucks.equals("0")) {
                ((TextView) popupView.findViewById(R.id.tv_lvl_completion)).setText("Level " + lastLevel + " completed successfully");
            }

            ((TextView) popupView.findViewById(R.id.tv_to_level)).setText(level_to);
            ((TextView) popupView.findViewById(R.id.tv_to_level_name)).setText(levelToName);
            ((TextView) popupView.findViewById(R.id.tv_target_runs)).setText(targetRuns + " Runs more");
            ((TextView) popupView.findViewById(R.id.tv_level_up)).setText((Config.configResponse.getGamification().get(level)).getLevel().toString());

        } else if (clickedMetric == 2) {

            popupView = inflater.inflate(R.layout.home_cricbucks_popup, null);
            // Redeem opens RewardActivity before the popup is dismissed.
            popupView.findViewById(R.id.btn_redeem).setOnClickListener((v) -> {
                moveToRewards(activity);
                dismissPopUp();
            });
            ((TextView) popupView.findViewById(R.id.tv_cric_bucks)).setText(((DashboardInnerResponse) data).getUserCredits() != null ? ((DashboardInnerResponse) data).getUserCredits().getCricbucks().toString() : "");
            ((TextView) popupView.findViewById(R.id.tv_gamification_cric_bucks)).setText(Config.configResponse.getConversion().getRunsToCricBucks().toString());

        } else if (clickedMetric == 3) {
            popupView = inflater.inflate(R.layout.home_totalruns_popup, null);
            popupView.findViewById(R.id.btn_close).setOnClickListener((v) -> dismissPopUp());
            ((TextView) popupView.findViewById(R.id.tv_total_runs)).setText(((DashboardInnerResponse) data).getUserCredits() != null ? (((DashboardInnerResponse) data).getUserCredits().getTotalRuns().toString()) : "");
            ((TextView) popupView.findViewById(R.id.tv_gamification_total_runs)).setText(Config.configResponse.getConversion().getStepsToRuns().toString());

        } else if (clickedMetric == 4) {
            popupView = inflater.inflate(R.layout.home_todayruns_popup, null);
        } else if (clickedMetric == 5) {
            // Task values arrive as strings and are parsed with Integer.parseInt, so TASK_RUNS,
            // TASK_TOTAL_RUNS, TASK_KARMA_POINTS, TASK_CRIC_BUCKS and TASK_LEVEL must each hold a
            // whole number, or a NumberFormatException escapes. IS_MAX_RUNS_REACHED is true only
            // for the text "true", in any letter case.
            HashMap taskData = (HashMap) data;
            String runs = (String) taskData.get("TASK_RUNS");
            String totalRuns = (String) taskData.get("TASK_TOTAL_RUNS");
            String karmaPoints = (String) taskData.get("TASK_KARMA_POINTS");
            String cricBucks = (String) taskData.get("TASK_CRIC_BUCKS");
            String taskTitle = (String) taskData.get("TASK_TITLE");
            boolean isMaxRunsReached = Boolean.parseBoolean((String) taskData.get("IS_MAX_RUNS_REACHED"));
            popupView = inflater.inflate(R.layout.home_tasktitle_popup, null);
            // Closing finishes the calling screen unless it is HomeActivity, then dismisses the
            // popup.
            popupView.findViewById(R.id.btn_close).setOnClickListener((v) ->
            {
                if (!(activity instanceof HomeActivity)) {
                    activity.finish();
                }
                dismissPopUp();
            });

            // Here index 0 is allowed, because only the current and next entries are read; the
            // table needs index+2 entries. Example: TASK_LEVEL "2" gives index 1; a current
            // maximum of 500 and total "320" give targetRuns 180, and the target level name comes
            // from entry 2.
            int level = Integer.parseInt((String) taskData.get("TASK_LEVEL")) - 1;
            if (level < 0)
                return;
            if (Config.configResponse == null || Config.configResponse.getGamification() == null || Config.configResponse.getGamification().size() < level + 2 || Config.configResponse.getGamification().get(level) == null || Config.configResponse.getGamification().get(level + 1) == null)
                return;
            int targetRuns = Config.configResponse.getGamification().get(level).getRuns().getMax() - Integer.parseInt(totalRuns);
            String level_name = Config.configResponse.getGamification().get(level + 1).getLevelName();

            ((TextView) popupView.findViewById(R.id.earned_runs)).setText(runs);
            // Zero or negative runs show the no-runs image while the count text stays set.
            if (Integer.parseInt(runs) > 0) {
                (popupView.findViewById(R.id.iv_no_runs)).setVisibility(View.GONE);
                ((TextView) popupView.findViewById(R.id.earned_runs)).setText(runs);
            } else {
                (popupView.findViewById(R.id.iv_no_runs)).setVisibility(View.VISIBLE);
            }

            if (Integer.parseInt(karmaPoints) > 0) {
                (popupView.findViewById(R.id.ll_karma_coins)).setVisibility(View.VISIBLE);
                ((TextView) popupView.findViewById(R.id.tv_karma_coins)).setText(karmaPoints);
            } else {
                (popupView.findViewById(R.id.ll_karma_coins)).setVisibility(View.GONE);
            }

            if (Integer.parseInt(cricBucks) > 0) {
                (popupView.findViewById(R.id.ll_cric_bucks)).setVisibility(View.VISIBLE);
                ((TextView) popupView.findViewById(R.id.tv_cric_bucks)).setText(cricBucks);
            } else {
                (popupView.findViewById(R.id.ll_cric_bucks)).setVisibility(View.GONE);
            }

            if (isMaxRunsReached) {
                ((TextView) popupView.findViewById(R.id.tv_max_reached)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) popupView.findViewById(R.id.tv_max_reached)).setVisibility(View.GONE);
            }

            ((TextView) popupView.findViewById(R.id.tv_task_title)).setText(taskTitle);
            ((TextView) popupView.findViewById(R.id.tv_total_runs)).setText("Total " + totalRuns + " Runs");
            ((TextView) popupView.findViewById(R.id.tv_target_runs)).setText(targetRuns + " Runs more");
            String lvl_to = (Config.configResponse.getGamification().get(level + 1)).getLevel().toString();
            ((TextView) popupView.findViewById(R.id.tv_target_level)).setText(lvl_to);
            ((TextView) popupView.findViewById(R.id.tv_target_level_name)).setText(level_name);

        } else if (clickedMetric == 6) {
            popupView = inflater.inflate(R.layout.home_superover_popup, null);
        } else if (clickedMetric == 7) {
            popupView = inflater.inflate(R.layout.home_welcome_popup, null);
            // The welcome view is held in a final local so that the timer, the progress listener
            // and the delayed UI runnable below can all reach it.
            View welcomeView = popupView;
            ((CircularProgressIndicator) welcomeView.findViewById(R.id.circular_progress)).setProgress(0, 100);
            // Kept in a static field. Any earlier timer is cancelled before a later welcome popup
            // replaces the reference.
            if (countDownTimer != null)
                countDownTimer.cancel();
            // A 100-second timer ticking every second: progress is 100 minus the whole seconds
            // left, so 57,000 ms remaining shows 43. Integer division drops the fraction, and
            // onFinish sets 100 explicitly so the ring always ends full.
            countDownTimer = new CountDownTimer(100000, 1000) {
                public void onTick(long millisUntilFinished) {
                    double progress = 100 - (millisUntilFinished / 1000);
                    ((CircularProgressIndicator) welcomeView.findViewById(R.id.circular_progress)).setCurrentProgress(progress);
                }

                public void onFinish() {
                    ((CircularProgressIndicator) welcomeView.findViewById(R.id.circular_progress)).setCurrentProgress(100);
                }
            }.start();
            ((CircularProgressIndicator) welcomeView.findViewById(R.id.circular_progress)).setOnProgressChangeListener(new CircularProgressIndicator.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(double progress, double maxProgress) {
                    if (progress == 100) {
                        // The 500 ms sleep runs on a new thread so the UI thread is not blocked,
                        // and the panel change is posted back with runOnUiThread because views may
                        // only be touched on the UI thread.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    Thread.sleep(500);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            welcomeView.findViewById(R.id.rl_welcome).setVisibility(View.GONE);
                                            welcomeView.findViewById(R.id.rl_today_runs).setVisibility(View.VISIBLE);
                                            welcomeView.findViewById(R.id.btn_close);
                                            // Without Config.dashboard, the panels are swapped but
                                            // left unfilled. With it, the index is level-1, and
                                            // the current and next table entries must exist;
                                            // otherwise the popup is dismissed.
                                            if (Config.dashboard != null) {
                                                int level = Config.dashboard.getUserCredits().getLevel() - 1;
                                                if (level < 0 || null == Config.configResponse || null == Config.configResponse.getGamification() || Config.configResponse.getGamification().size() < level + 2 || Config.configResponse.getGamification().get(level) == null || Config.configResponse.getGamification().get(level + 1) == null)
                                                    dismissPopUp();
                                                else {
                                                    int runsToday = Config.dashboard.getUserCredits().getTodayRuns();
                                                    int totalRuns = Config.dashboard.getUserCredits().getTotalRuns();
                                                    // Rewards and the run target come from the current
                                                    // level's entry, unlike the level-up popup, which
                                                    // uses the previous entry's rewards.
                                                    int cricBucks = Config.configResponse.getGamification().get(level).getCricBucks();
                                                    int karmaPoints = Config.configResponse.getGamification().get(level).getKarmaCoins();
                                                    int targetRuns = Config.configResponse.getGamification().get(level).getRuns().getMax();
                                                    String level_from = (Config.configResponse.getGamification().get(level)).getLevel().toString();
                                                    String levelFromName = (Config.configResponse.getGamification().get(level)).getLevelName().toString();
                                                    String level_to = (Config.configResponse.getGamification().get(level + 1)).getLevel().toString();
                                                    String levelToName = (Config.configResponse.getGamification().get(level + 1)).getLevelName().toString();
                                                    ((CircularProgressIndicator) welcomeView.findViewById(R.id.circular_progress_runs)).setProgress(runsToday, 200);

                                                    // Above one uses the plural label, otherwise the
                                                    // singular; values of zero or less are then hidden
                                                    // by the checks below, and the rewards heading is
                                                    // hidden too when both are.
                                                    if (cricBucks > 1) {
                                                        ((TextView) welcomeView.findViewById(R.id.tv_cric_bucks)).setText(cricBucks + "");
                                                        ((TextView) welcomeView.findViewById(R.id.tv_label_fitbucks)).setText(getResources().getString(R.string.fitbucks));
                                                    }else {
                                                        ((TextView) welcomeView.findViewById(R.id.tv_cric_bucks)).setText(cricBucks + "");
                                                        ((TextView) welcomeView.findViewById(R.id.tv_label_fitbucks)).setText(getResources().getString(R.string.fitbuck));
                                                    }

                                                    ((TextView) welcomeView.findViewById(R.id.tv_karma_coins)).setText(karmaPoints + "");
                                                    if (cricBucks <= 0) {
                                                        welcomeView.findViewById(R.id.ll_cric_bucks).setVisibility(View.GONE);
                                                    }
                                                    if (karmaPoints <= 0) {
                                                        welcomeView.findViewById(R.id.ll_karma_coins).setVisibility(View.GONE);
                                                    }
                                                    if (cricBucks <= 0 && karmaPoints <= 0) {
                                                        welcomeView.findViewById(R.id.tv_rewards).setVisibility(View.GONE);
                                                    }

                                                    // Remaining runs are the entry's maximum minus total
                                                    // runs; for example, a maximum of 1000 and 740 total
                                                    // show "260" followed by the R.string.Run text and
                                                    // "more". A non-positive maximum hides the line.
                                                    if (targetRuns > 0) {
                                                        ((TextView) welcomeView.findViewById(R.id.tv_popup_total_runs)).setText((targetRuns - totalRuns) + " " + getResources().getString(R.string.Run) + " more");
                                                    } else
                                                        ((TextView) welcomeView.findViewById(R.id.tv_popup_total_runs)).setVisibility(View.GONE);
                                                    if (runsToday > 0) {
                                                        ((TextView) welcomeView.findViewById(R.id.tv_popup_today_runs)).setText(runsToday + " " + getResources().getString(R.string.Run));
                                                    } else {
                                                        ((TextView) welcomeView.findViewById(R.id.tv_popup_today_runs)).setText("No " + getResources().getString(R.string.Run));
                                                        ((TextView) welcomeView.findViewById(R.id.tv_popup_today_steps)).setText("Today");
                                                    }

                                                    // A user with no runs at all gets the first-runs
                                                    // message in place of both today lines.
                                                    if (totalRuns <= 0 && runsToday <= 0) {
                                                        ((TextView) welcomeView.findViewById(R.id.tv_popup_first_runs)).setVisibility(View.VISIBLE);
                                                        ((TextView) welcomeView.findViewById(R.id.tv_popup_today_runs)).setVisibility(View.GONE);
                                                        ((TextView) welcomeView.findViewById(R.id.tv_popup_today_steps)).setVisibility(View.GONE);
                                                    } else {
                                                        ((TextView) welcomeView.findViewById(R.id.tv_popup_first_runs)).setVisibility(View.GONE);
                                                    }

                                                    ((TextView) welcomeView.findViewById(R.id.tv_from_level)).setText(level_from);
                                                    ((TextView) welcomeView.findViewById(R.id.tv_from_level_name)).setText(levelFromName);
                                                    ((TextView) welcomeView.findViewById(R.id.tv_to_level)).setText(level_to);
                                                    ((TextView) welcomeView.findViewById(R.id.tv_to_level_name)).setText(levelToName);
                                                    // activity is cast to HomeActivity here, so the
                                                    // welcome popup has to be shown from the home
                                                    // screen. Closing removes the progress helper,
                                                    // dismisses the popup and may then open the
                                                    // promotional popup.
                                                    welcomeView.findViewById(R.id.btn_close).setOnClickListener(v -> {
                                                        ((HomeActivity) activity).removeProgressHelper();
                                                        dismissPopUp();

                                                        //displaying promotional popup
                                                        SharedPreferences prefs = getApplicationContext().getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);

                                                        //for promotional popup
                                                        String POPUP_STRING = prefs.getString("dashboardPopup", "");

                                                        //converting string into json object to get data
                                                        JSONObject popupJsnObj = null;
                                                        try {
                                                            // The promo definition is JSON stored under
                                                            // dashboardPopup. An empty or invalid string, or any
                                                            // missing key, throws JSONException into the catch
                                                            // below and nothing is shown.
                                                            popupJsnObj = new JSONObject(POPUP_STRING);
                                                            if (popupJsnObj.getBoolean("isPopupDisplay")) {
                                                                String displayDate = prefs.getString("cskDisplayDate", "");
                                                                String todayDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());

                                                                // First display ever: with no saved date, the popup
                                                                // shows unless displayedPopup is already set.
                                                                if (displayDate.isEmpty()) {
                                                                    String displayedPopup = prefs.getString("displayedPopup", "");
                                                                    if (displayedPopup.isEmpty()) {
                                                                        String title = popupJsnObj.getString("title");
                                                                        String content = popupJsnObj.getString("content");
                                                                        String note = popupJsnObj.getString("note");
                                                                        String image = popupJsnObj.getString("image");
                                                                        String button = popupJsnObj.getString("buttonText");

                                                                        displayCskPopup(title, content, note, image, button, view, activity);
                                                                    }

                                                                } else {
                                                                    // Both values are MM/dd/yyyy strings parsed by the
                                                                    // Date(String) constructor, which yields midnight,
                                                                    // so after() is true only on a later calendar day.
                                                                    // displayedPopup is then reset and the popup shown
                                                                    // again, so it appears at most once per day.
                                                                    Date todayDateData = new Date(todayDate);
                                                                    Date savedDateData = new Date(displayDate);

                                                                    if (todayDateData.after(savedDateData)) {
                                                                        prefs.edit().putString("displayedPopup", "").commit();

                                                                        String displayedPopup = prefs.getString("displayedPopup", "");
                                                                        if (displayedPopup.isEmpty()) {
                                                                            String title = popupJsnObj.getString("title");
                                                                            String content = popupJsnObj.getString("content");
                                                                            String note = popupJsnObj.getString("note");
                                                                            String image = popupJsnObj.getString("image");
                                                                            String button = popupJsnObj.getString("buttonText");
                                                                            displayCskPopup(title, content, note, image, button, view, activity);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    });
                                                }
                                            }
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                }
            });
        } else if (clickedMetric == 8) {
            // Balance and conversion rate come from data and Config; the description text gets an
            // in-text link below.
            popupView = inflater.inflate(R.layout.karma_coins_popup, null);
            popupView.findViewById(R.id.btn_close).setOnClickListener((v) -> dismissPopUp());
            ((TextView) popupView.findViewById(R.id.tv_karma_coins)).setText(((DashboardInnerResponse) data).getUserCredits() != null ? ((DashboardInnerResponse) data).getUserCredits().getKarmaPoints().toString() : "");
            ((TextView) popupView.findViewById(R.id.tv_gamification_karma_coins)).setText(Config.configResponse.getConversion().getKarmaCoinsToRupees().toString());

            // The nine-character word found by indexOf in the string resource becomes a tappable,
            // underlined, coloured link that opens WebviewActivity with a TERMS_URL extra. The
            // resource must contain that word, because a start of -1 makes setSpan throw.
            SpannableString ss = new SpannableString(getResources().getString(R.string.karma_coins_celebrate));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(activity, WebviewActivity.class);
                    intent.putExtra("TERMS_URL", "https://www.giveindia.org/");
                    activity.startActivity(intent);
                }
            };
            ss.setSpan(clickableSpan, ss.toString().indexOf("GiveIndia"), ss.toString().indexOf("GiveIndia") + 9, 0);
            ss.setSpan(new UnderlineSpan(), ss.toString().indexOf("GiveIndia"), ss.toString().indexOf("GiveIndia") + 9, 0);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor)), ss.toString().indexOf("GiveIndia"), ss.toString().indexOf("GiveIndia") + 9, 0);
            ((TextView) popupView.findViewById(R.id.tv_desc)).setText(ss);
            ((TextView) popupView.findViewById(R.id.tv_desc)).setMovementMethod(LinkMovementMethod.getInstance());
        } else if (clickedMetric == 9) {
            popupView = inflater.inflate(R.layout.home_level_popup, null);
            popupView.findViewById(R.id.btn_close).setOnClickListener((v) -> dismissPopUp());
            // The index is level-1 and that entry must exist; the next entry is optional. Example:
            // level 1 gives index 0; a maximum of 1000 and 650 total produce "350 more runs to
            // reach" plus entry 1's name, and with no entry 1 the line is blank.
            int currentLevel = ((DashboardInnerResponse) data).getUserCredits().getLevel() - 1;
            if (currentLevel < 0 || Config.configResponse.getGamification().size() <= currentLevel || Config.configResponse.getGamification().get(currentLevel) == null)
                return;
            int totalRuns = ((DashboardInnerResponse) data).getUserCredits().getTotalRuns();
            int leftRuns = Config.configResponse.getGamification().get(currentLevel).getRuns().getMax() - totalRuns;

            if (Config.configResponse.getGamification().size() < currentLevel + 2 || Config.configResponse.getGamification().get(currentLevel + 1) == null) {
                ((TextView) popupView.findViewById(R.id.tv_level_req)).setText("");

            } else {
                ((TextView) popupView.findViewById(R.id.tv_level_req)).setText(leftRuns + " more runs to reach " + Config.configResponse.getGamification().get(currentLevel + 1).getLevelName());
            }
            ((TextView) popupView.findViewById(R.id.tv_level_name)).setText(Config.configResponse.getGamification().get(currentLevel).getLevelName());
            ((TextView) popupView.findViewById(R.id.tv_level)).setText(((DashboardInnerResponse) data).getUserCredits().getLevel().toString());
            // Name and photo are set only when a profile is present; Glide loads a non-empty photo
            // link into the round image view.
            if (((DashboardInnerResponse) data).getProfile() != null)
                ((TextView) popupView.findViewById(R.id.tv_profile_name)).setText(((DashboardInnerResponse) data).getProfile().getStrDisplayName());
            if (((DashboardInnerResponse) data).getProfile() != null && ((DashboardInnerResponse) data).getProfile().getStrProfilePicLink() != null && !((DashboardInnerResponse) data).getProfile().getStrProfilePicLink().isEmpty()) {
                Glide.with(this).load(((DashboardInnerResponse) data).getProfile().getStrProfilePicLink()).into(((CircleImageView) popupView.findViewById(R.id.img_profile)));
            }

        } else if (clickedMetric == 10) {
            // The same string map as metric 5 but without level data; TASK_RUNS, TASK_KARMA_POINTS
            // and TASK_CRIC_BUCKS must be whole numbers, and rows whose value is zero or less are
            // hidden.
            HashMap taskData = (HashMap) data;
            String runs = (String) taskData.get("TASK_RUNS");
            String karmaPoints = (String) taskData.get("TASK_KARMA_POINTS");
            String cricBucks = (String) taskData.get("TASK_CRIC_BUCKS");
            String taskTitle = (String) taskData.get("TASK_TITLE");

            popupView = inflater.inflate(R.layout.home_taskother_popup, null);
            // Closing always finishes the calling activity, unlike metric 5, which leaves
            // HomeActivity open.
            popupView.findViewById(R.id.btn_close).setOnClickListener((v) ->
            {
                activity.finish();
                dismissPopUp();
            });
            ((TextView) popupView.findViewById(R.id.tv_task_title)).setText(taskTitle);
            if (Integer.parseInt(runs) > 0) {
                (popupView.findViewById(R.id.rl_runs)).setVisibility(View.VISIBLE);
                ((TextView) popupView.findViewById(R.id.earned_runs)).setText(runs);
            } else {
                (popupView.findViewById(R.id.rl_runs)).setVisibility(View.GONE);
            }

            if (Integer.parseInt(karmaPoints) > 0) {
                (popupView.findViewById(R.id.ll_karmapoints)).setVisibility(View.VISIBLE);
                ((TextView) popupView.findViewById(R.id.karmaCoins)).setText(karmaPoints);
            } else {
                (popupView.findViewById(R.id.ll_karmapoints)).setVisibility(View.GONE);
            }

            if (Integer.parseInt(cricBucks) > 0) {
                (popupView.findViewById(R.id.ll_cricbucks)).setVisibility(View.VISIBLE);
                ((TextView) popupView.findViewById(R.id.cricbucksScore)).setText(cricBucks);
            } else {
                (popupView.findViewById(R.id.ll_cricbucks)).setVisibility(View.GONE);
            }
        }

        // Full-screen and focusable, so the back key dismisses the popup before reaching the
        // activity. Dismissal by any route cancels the welcome timer, so its ticks stop updating a
        // detached view.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);
        popupWindow.setOnDismissListener(() -> {
            if (countDownTimer != null)
                countDownTimer.cancel();
        });
        // The popup is shown only while the activity is not finishing, but it stays in the static
        // slot either way, so dismissPopUp can still reach it.
        if (!activity.isFinishing()) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Shows the promotional popup at the same anchor, replacing any open popup. Empty content,
     * note or image hide their views, and the image name becomes a signed Cloudinary URL that
     * Glide loads.
     */
    private void displayCskPopup(String title, String content, String note, String image, String button, View view, Activity context) {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

        View popupView = null;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.chesuk_popup, null);

        TextView mTitle = (TextView) popupView.findViewById(R.id.tv_csk_heading);
        TextView mContent = (TextView) popupView.findViewById(R.id.tv_csk_subheading);
        ImageView mImage = (ImageView) popupView.findViewById(R.id.img_popup);
        TextView mNote = (TextView) popupView.findViewById(R.id.tv_csk_comment);
        Button mButton = (Button) popupView.findViewById(R.id.btn_redeem);

        if (!image.isEmpty() && !image.equalsIgnoreCase("")) {
            mImage.setVisibility(View.VISIBLE);
            // fileType 2 asks for the PNG image form of the named asset.
            Glide.with(getApplicationContext()).load(getUrlFromCloudinary(image, 2)).into(mImage);
        } else {
            mImage.setVisibility(View.GONE);
        }

        if (!content.isEmpty() && !content.equalsIgnoreCase("")) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(content);
        } else {
            mContent.setVisibility(View.GONE);
        }

        if (!note.isEmpty() && !note.equalsIgnoreCase("")) {
            mNote.setVisibility(View.VISIBLE);
            mNote.setText(note);
        } else {
            mNote.setVisibility(View.GONE);
        }

        mTitle.setText(title);
        mButton.setText(button);

        // The display is recorded before the popup is shown: today's date goes under
        // cskDisplayDate and displayedPopup becomes "true", which the welcome popup's close
        // handler checks next time.
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);

        //calculating the next day date after 24hrs of current time
        //(next day)
        Date tomorrowDate = cal.getTime();

        //current day Date
        String todayDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());

        //saving the current date
        prefs.edit().putString("cskDisplayDate", todayDate).commit();
        //notify that we have displayed csk popup
        prefs.edit().putString("displayedPopup", "true").commit();

        // The button reads popupWindow when clicked, so it dismisses whichever popup currently
        // fills the static slot.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);
        // Shown only if the passed activity is not finishing; the date flags were already written,
        // so a skipped display still counts as shown for today.
        if (!context.isFinishing())
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    private void moveToRewards(Activity activity) {
        // Started from this activity; the passed activity only serves as the intent's context.
        Intent moveToRewards = new Intent(activity, RewardActivity.class);
        startActivity(moveToRewards);
    }

    /**
     * Does nothing when no popup exists or it is already hidden.
     */
    public void dismissPopUp() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

//Get Url from cloudinary for accessing Image, Audio or Video

    public String getUrlFromCloudinary(String file, Integer fileType) {
        // fileType 1 maps to mp4 video, 2 to png image and 3 to mp3 audio; any other value leaves
        // type and format null. The URL is signed for authenticated delivery at automatic good
        // quality. If generation throws, the error is printed and null is returned.
        String format = null, type = null, url = null;
        if (fileType == 1) {
            format = "mp4";
            type = "video";
        } else if (fileType == 2) {
            format = "png";
            type = "image";
        } else if (fileType == 3) {
            format = "mp3";
            type = "audio";
        }

        try {
            //converting given url to cloudinary url
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(type).type("authenticated").format(format).generate(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    private ConfigInnerResponse getConfigResponse() {
        // Prefers the in-memory Config value, otherwise rebuilds it from the CONFIG_RESPONSE JSON
        // in preferences; with neither available, Gson receives null and the result is null.
        return Config.configResponse != null ? Config.configResponse : (ConfigInnerResponse) convertStringToObject(getStringFromSharedPref("CONFIG_RESPONSE"), new ConfigInnerResponse());
    }

    public static boolean shouldAskPermission() {

        // Runtime permission prompts exist from API 23 (M) onward.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted; a null context, a null array
        // or an empty list returns true.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public String secondsToString(int pTime) {
        // Minutes and seconds, each at least two digits: 125 gives "02:05", and 3725 gives "62:05"
        // because hours are not split out.
        return String.format("%02d:%02d", pTime / 60, pTime % 60);
    }

    public static String commaSeparator(int value) {
        // Formats through the en-IN numberFormat field.
        return numberFormat.format(value);
    }

    public void checkChoresActivation(ImageView view) {
        // Loads the config lazily; if it is still null the image is left unchanged, otherwise the
        // chores flag picks the chores or feed drawable.
        if (Config.configResponse == null) {
            Config.configResponse = getConfigResponse();
        }
        if (null != Config.configResponse && Config.configResponse.isChoresIntegration()) {
            view.setImageDrawable(getResources().getDrawable(R.drawable.chores_cor_img));
        } else if (null != Config.configResponse && !Config.configResponse.isChoresIntegration()) {
            view.setImageDrawable(getResources().getDrawable(R.drawable.feed_cor_img));
        }

    }

    public void menuClicked(View view) {
        // Bottom-menu handler keyed on the view's tag: menu_1 opens activities, menu_2 feed,
        // menu_3 goes back toward home, menu_5 rewards, and other tags do nothing. Module flags
        // come from the moduleJson preference, and a module marked inactive shows its disableText
        // as a toast instead of navigating.
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);

        String moduleJson = prefs.getString("moduleJson", "");
        boolean isCorporateUser = prefs.getBoolean("isCorporateUser", false);

        JSONObject mObj = null;
        // An empty or invalid moduleJson leaves mObj null, and the branches for menu_1, menu_2 and
        // menu_5 then do nothing.
        try {
            mObj = new JSONObject(moduleJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (view.getTag().toString().equals("menu_1")) {
            if (mObj != null) {
                boolean isActivityModuleActive = false;
                String disabledText = "";
                try {
                    // Both isActive and disableText must be present; a missing key throws
                    // JSONException, which is printed, and nothing happens.
                    JSONObject arrObj = mObj.getJSONObject("activity");

                    isActivityModuleActive = arrObj.getBoolean("isActive");

                    //get disabled text for activities module
                    disabledText = arrObj.getString("disableText");

                    if (isActivityModuleActive) {

                        // HomeActivity is never finished here; any other screen finishes before
                        // ActivitiesActivity starts, so menu hops do not stack screens. A tap
                        // while already on ActivitiesActivity only resets the flag.
                        if (!(this instanceof ActivitiesActivity)) {
                            Intent intent = new Intent(this, ActivitiesActivity.class);
                            // HomeActivity's static isRewardsActive is passed along as an extra.
                            intent.putExtra("isRewardsActive", HomeActivity.isRewardsActive);
                            if (!(this instanceof HomeActivity) || isLandingMenuClicked) {

                                if (!(this instanceof HomeActivity)) {
                                    this.finish();
                                }
                                startActivity(intent);

                            } else {
                                startActivity(intent);

                            }
                        }
                        isLandingMenuClicked = false;


                    } else {
                        Toast.makeText(this, disabledText, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (view.getTag().toString().equals("menu_2")) {

            boolean isFeedModuleActive = false;
            boolean isChoreModuleActive = false;
            String disabledFeedText = "";
            String disabledChoreText = "";

            if (mObj == null)
                return;
            try {
                JSONObject feedObj = mObj.getJSONObject("feed");

                isFeedModuleActive = feedObj.getBoolean("isActive");

                disabledFeedText = feedObj.getString("disableText");

                // The chores entry is read too, so a missing chores key throws and blocks feed
                // navigation even when feed is active.
                JSONObject choreObj = mObj.getJSONObject("chores");

                isChoreModuleActive = choreObj.getBoolean("isActive");

                disabledChoreText = choreObj.getString("disableText");

                if (isFeedModuleActive) {
                    Intent intent = new Intent(this, FeedActivity.class);
                    // Non-home screens finish before FeedActivity starts, while HomeActivity stays
                    // beneath it; tapping from FeedActivity itself finishes it and opens a new
                    // one.
                    if (this instanceof HomeActivity) {
                        startActivity(intent);
                    } else {
                        if (!(this instanceof HomeActivity)) {
                            this.finish();
                        }
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(this, disabledFeedText, Toast.LENGTH_SHORT).show();

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (view.getTag().toString().equals("menu_3")) {

            // Home tab: finishing any non-home screen reveals whatever activity lies beneath it.
            if (!(this instanceof HomeActivity)) {
                this.finish();
            }
            isLandingMenuClicked = false;


        } else if (view.getTag().toString().equals("menu_5")) {

            boolean isRewardsModuleActive = false;
            String disabledText = "";
            if (mObj == null)
                return;
            try {
                JSONObject rewardObj = mObj.getJSONObject("rewards");

                isRewardsModuleActive = rewardObj.getBoolean("isActive");

                disabledText = rewardObj.getString("disableText");

                if (isRewardsModuleActive) {
                    // Same stacking rule as menu_1: HomeActivity is never finished, other screens
                    // finish first, and a tap while on RewardActivity does nothing.
                    if (!(this instanceof RewardActivity)) {
                        Intent intent = new Intent(this, RewardActivity.class);
                        if (this instanceof HomeActivity && !isLandingMenuClicked) {
                            startActivity(intent);
                        } else {
                            if (!(this instanceof HomeActivity)) {
                                this.finish();
                            }
                            startActivity(intent);
                        }
                        isLandingMenuClicked = false;
                    }

                } else {
                    Toast.makeText(this, disabledText, Toast.LENGTH_SHORT).show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    private void moveToTeamSelection() {

        startActivity(new Intent(this, StateWiseTeamsActivity.class));
    }

    /**
     * The Retry button of the offline dialog calls this; it does nothing here, so a screen that
     * overrides it decides what to repeat.
     */
    public void retryRequest() {

    }

    private void moveToLeaderBoard() {
        startActivity(new Intent(this, LeaderBoardActivity.class));
    }

    public void withoutLeaderBoardPopup(View view) {
        // Shows the league-not-joined popup in the shared static slot, replacing any open popup,
        // and the close row dismisses it. It uses CustomDialogAnimation and checks this activity,
        // not a passed one, for finishing.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

        View popupView = null;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.without_join_league_popup, null);
        LinearLayout closeLinear = popupView.findViewById(R.id.close_linear);

        closeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();

            }
        });

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        if (!isFinishing())
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
