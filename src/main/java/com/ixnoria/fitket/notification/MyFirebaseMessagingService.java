/*
 * Receives Firebase Cloud Messaging pushes and turns their data payloads into system
 * notifications, choosing the tap target and notification ID from the payload's type key. Most
 * types go straight from sendNotification to showNormalNotification. The collect_run type instead
 * reads today's step, calorie and distance history from Google Fit, shows a custom-layout progress
 * notification and uploads the accepted data points to a server URL kept in shared preferences.
 * That path is asynchronous: the steps, calvalue and kmsValue instance fields are written by Fit
 * success listeners and read when the notification and upload are built, and isFitnessRequestSent
 * stops a new read from starting while an upload is in flight. Token refreshes are recorded in the
 * CRICFIT_PREFERENCES file and in Config.pushToken.
 */
package com.ixnoria.fitket.notification;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.NotificationTarget;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.models.request.FitnessDataConsolidate;
import com.ixnoria.fitket.models.request.FitnessDataRequest;
import com.ixnoria.fitket.models.request.FitnessDatum;
import com.ixnoria.fitket.models.request.PastFitnessDatum;
import com.ixnoria.fitket.models.response.FitnessDataResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.init.SplashActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The messaging library delivers messages to onMessageReceived off the main thread, which is why
 * the blocking image download in getBitmapfromUrl can run inline from there.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Keys read from the data payload map. A missing key yields null from Map.get; the type checks
     * guard against that, but the text values are passed on as they are.
     */
    private static final String NOTIF_TYPE = "notif_type";
    private static final String NOTIF_TITLE = "notif_name";
    private static final String NOTIF_MESSAGE = "notif_msg";
    private static final String NOTIF_IMAGE = "notif_image";
    private static final String NOTIF_REDIRECT_URL = "redirect_url";
    /**
     * Values of notif_type that sendNotification matches case-insensitively; any other value, or
     * none, falls to the default branch.
     */
    private static final String NOTIF_TYPE_UPDATE = "update";
    private static final String NOTIF_TYPE_CHALLENGE = "challenge";
    private static final String NOTIF_TYPE_RUN = "collect_run";
    private static final String NOTIF_TYPE_NOTIFICATION = "notification";
    private static final String NOTIF_TYPE_MATCH_EVENT = "match_event";


    /**
     * notif_challenge holds a JSON string whose challengeId member is copied into the tap intent.
     * The match_event keys below are forwarded as intent extras under the same names.
     */
    private static final String NOTIF_CHALLENGE = "notif_challenge";
    private static final String NOTIF_CHALLENGE_ID = "challengeId";
    private static final String MATCH_EVENT = "event";
    private static final String MATCH_EVENT_B_TEAM = "b_team";
    private static final String MATCH_EVENT_F_TEAM = "f_team";
    private static final String MATCH_EVENT_B_TEAM_SCORE = "b_team_score";
    private static final String MATCH_EVENT_F_TEAM_SCORE = "f_team_score";
    private static final String MATCH_EVENT_COMMENT = "event_cmt";
    private static final String MATCH_EVENT_MESSAGE = "event_msg";
    private static final String MATCH_EVENT_CELEBRATION_TYPE = "cel_type";
    private static final String MATCH_EVENT_CELEBRATION_MESSAGE = "cel_message";
    private static final String MATCH_EVENT_SPONSOR = "sponsor";
    private static final String MATCH_EVENT_SPONSOR_ICON_URL = "sponsor_icon_url";
    private static final String MATCH_EVENT_VIDEO_URL = "video_url";
    private static final String MATCH_EVENT_IMAGE_URL = "img_url";
    private static final String MATCH_EVENT_HASH_TAG = "tag";




    /**
     * Shared by every instance and rewritten by each typed branch of sendNotification before it
     * posts. Posting with an ID already on screen replaces that notification, so match events
     * replace match events and updates replace updates. The default branch posts under whatever
     * value the previous message left.
     */
    private static int NOTIFICATION_ID = 1;
    private static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 112;
    public static final String INFO2_DONE = "INFO2_DONE";
    private static final String IS_IN_HOME = "IS_IN_HOME";

    /**
     * defaultSound and style are reassigned at the start of every sendNotification call and read
     * later by showNormalNotification, so that method relies on sendNotification having run first.
     */
    Uri defaultSound;
    private NotificationTarget notificationTarget;
    NotificationCompat.BigTextStyle style;
    /**
     * True from the moment an upload is built until its callback or exception handler clears it;
     * startGoogleFitFlow skips the Fit read while it is set.
     */
    private boolean isFitnessRequestSent = false;
    List<FitnessDatum> datumList = new ArrayList<>();
    /**
     * Totals shown by the progress notification. steps and calvalue are zeroed for each
     * collect_run message and summed by the history listener; kmsValue is overwritten by
     * callKiloMeter.
     */
    int steps = 0;
    float calvalue = 0.0f;
    float kmsValue = 0f;
    /**
     * Static, so all instances share it. startGoogleFitFlow sets it and accessGoogleFit passes it
     * to the history client.
     */
    public static GoogleSignInAccount account;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Only data payloads produce a notification here. While the app is in the background, FCM
        // shows notification-only payloads itself without calling this method, so the branch below
        // only logs.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            sendNotification(remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {

        super.onNewToken(token);
        SharedPreferences preferences = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        // Nothing is written when the token equals the stored FCM_ID. Both preference writes use
        // commit, which writes to disk before returning.
        if (!preferences.getString("FCM_ID", "dummmy").equals(token)) {
            if (!preferences.getString("FCM_ID", "dummmy").equals("dummy")) {
                preferences.edit().putBoolean("IS_NEW_TOKEN_AVAILABLE", true).commit();
            }
            preferences.edit().putString("FCM_ID", token).commit();
        }

        // Runs even when the token is unchanged, so Config.pushToken is refreshed on every
        // callback.
        sendRegistrationToServer(token);

    }



    private void sendNotification(Map<String, String> data) {

        // Rebuilt for each message so the previous message's text doesn't carry over into the
        // shared style object.
        defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        style = new NotificationCompat.BigTextStyle();

        // The title also becomes the expanded-view title through style; it is null if the payload
        // lacks notif_name.
        String title = data.get(NOTIF_TITLE);
        style.setBigContentTitle(title);
        String notificationPrimaryMessage = data.get(NOTIF_MESSAGE);
        String type = data.get(NOTIF_TYPE);
        StringBuilder builder = new StringBuilder();

        if (type != null && type.equalsIgnoreCase(NOTIF_TYPE_MATCH_EVENT)) {
            // The body is the b_team name, two spaces, its score, a line break and the comment.
            // For example, b_team IND, score 120/3 and comment Four! give "IND  120/3" then
            // "Four!". A missing key is rendered as the text null by string concatenation.
            String noti = builder.append(data.get(MATCH_EVENT_B_TEAM)+"  "+data.get(MATCH_EVENT_B_TEAM_SCORE)+"\n").append(data.get(MATCH_EVENT_COMMENT)).toString();

            // All match events share ID 1, so a new score update replaces the previous one in the
            // shade.
            NOTIFICATION_ID = 1;
            // getIntent picks HomeActivity or SplashActivity, and every event field is then
            // attached as an extra so the opened screen receives the event.
            Intent intent = getIntent(data);
            intent.putExtra(MATCH_EVENT, data.get(MATCH_EVENT));
            intent.putExtra(MATCH_EVENT_MESSAGE, data.get(MATCH_EVENT_MESSAGE));
            intent.putExtra(MATCH_EVENT_COMMENT, data.get(MATCH_EVENT_COMMENT));
            intent.putExtra(MATCH_EVENT_B_TEAM, data.get(MATCH_EVENT_B_TEAM));
            intent.putExtra(MATCH_EVENT_F_TEAM, data.get(MATCH_EVENT_F_TEAM));
            intent.putExtra(MATCH_EVENT_B_TEAM_SCORE, data.get(MATCH_EVENT_B_TEAM_SCORE));
            intent.putExtra(MATCH_EVENT_F_TEAM_SCORE, data.get(MATCH_EVENT_F_TEAM_SCORE));
            intent.putExtra(MATCH_EVENT_CELEBRATION_TYPE, data.get(MATCH_EVENT_CELEBRATION_TYPE));
            intent.putExtra(MATCH_EVENT_CELEBRATION_MESSAGE, data.get(MATCH_EVENT_CELEBRATION_MESSAGE));
            intent.putExtra(MATCH_EVENT_SPONSOR, data.get(MATCH_EVENT_SPONSOR));
            intent.putExtra(MATCH_EVENT_SPONSOR_ICON_URL, data.get(MATCH_EVENT_SPONSOR_ICON_URL));
            intent.putExtra(MATCH_EVENT_VIDEO_URL, data.get(MATCH_EVENT_VIDEO_URL));
            intent.putExtra(MATCH_EVENT_IMAGE_URL, data.get(MATCH_EVENT_IMAGE_URL));
            intent.putExtra(MATCH_EVENT_HASH_TAG, data.get(MATCH_EVENT_HASH_TAG));
            showNormalNotification(type, title,noti, null, intent);

        } else if (type != null && type.equalsIgnoreCase(NOTIF_TYPE_UPDATE)) {
            NOTIFICATION_ID = 2;
            // Update messages open redirect_url with ACTION_VIEW, so the system chooses whichever
            // app handles that URI rather than an activity in this app.
            Intent serviceIntent = new Intent(Intent.ACTION_VIEW);
            serviceIntent.setData(Uri.parse(data.get(NOTIF_REDIRECT_URL)));
            showNormalNotification(type, title, notificationPrimaryMessage, null, serviceIntent);
        } else if (type != null && type.equalsIgnoreCase(NOTIF_TYPE_NOTIFICATION)) {
            // Only this type passes notif_image, which showNormalNotification downloads and shows
            // as a big picture.
            NOTIFICATION_ID = 3;
            showNormalNotification(type, title, notificationPrimaryMessage, data.get(NOTIF_IMAGE), getIntent(data));
        } else if (type != null && type.equalsIgnoreCase(NOTIF_TYPE_CHALLENGE) && getBooleanFromSharedPref(INFO2_DONE)) {
            NOTIFICATION_ID = 4;
            Intent intent = getIntent(data);
            String challenge = data.get(NOTIF_CHALLENGE);

            // If notif_challenge is malformed or lacks challengeId, only the stack trace is
            // printed. The notification is still posted, without the extra.
            try {
                JSONObject challengeJson = new JSONObject(challenge);
                intent.putExtra(NOTIF_CHALLENGE_ID, challengeJson.get(NOTIF_CHALLENGE_ID).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            showNormalNotification(type, title, notificationPrimaryMessage, null, intent);
        } else if (type != null && type.equalsIgnoreCase(NOTIF_TYPE_RUN)) {
            // Totals are zeroed before the read because the Fit listener adds to them. kmsValue
            // isn't reset here, since callKiloMeter overwrites it.
            steps = 0;
            calvalue = 0;
            // Nothing is posted on this path until the Fit history read succeeds, and nothing at
            // all when Fit permissions are missing.
            startGoogleFitFlow(title, notificationPrimaryMessage, null);
        } else {
            // Any other type, including a missing one, opens the app under the ID left by the
            // previous message.
            showNormalNotification(type, title, notificationPrimaryMessage, null, getIntent(data));
        }
    }

    /**
     * Posts a heads-up notification on channel 101 using the style and sound prepared by
     * sendNotification. When url is not null and the download succeeds, the text style is swapped
     * for that picture.
     */
    public void showNormalNotification(String type, String title, String notificationPrimaryMessage, String url, Intent intent) {


        style.bigText(notificationPrimaryMessage);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target activity at
        // the top of its task. The intent is delivered to onNewIntent instead of a new copy being
        // stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means intents that differ only in extras share
        // one PendingIntent, and each call replaces its extras. An older notification for the same
        // activity then opens with the newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose ID already exists keeps the
        // importance and vibration settings from the first creation, so changes here only take
        // effect once the channel is new.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("101", "Notification", NotificationManager.IMPORTANCE_MAX);
            mChannel.setDescription("Fitket Notifications");
            mChannel.enableLights(true);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(mChannel);
        }

        // On API 26 and above the channel's importance governs; setPriority and setSound apply
        // only below that level.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "101")
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getResources().getColor(R.color.red))
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setStyle(style)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        // The download in getBitmapfromUrl blocks this thread. A failed or undecodable image
        // leaves the text style in place.
        if (url != null) {
            Bitmap bitmap = getBitmapfromUrl(url);
            if (bitmap != null) {
                notificationBuilder
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)
                                .bigLargeIcon(null))
                        .setLargeIcon(bitmap);
            }
        }
        // Calling notify with an ID already shown updates that notification rather than adding a
        // new one.
        if (notificationManager != null)
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Posts the Fit progress notification under the fixed ID 0, with a custom layout filled from
     * the steps, kmsValue and calvalue fields. The title and message reach the builder only on the
     * pre-API 16 branch, and a tap opens SplashActivity.
     */
    public void showNotification(String title, String message, String imageUrl) {

        Log.e("Noti", "Notification shown");
        /**  Intent**/
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes this PendingIntent usable a single time.
        PendingIntent pi = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        /** get notification builder**/
        Notification notification;
        // setOnlyAlertOnce limits sound and vibration to the first post. Later posts under ID 0
        // replace the content silently while the notification is still showing.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel")
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pi);

        // RemoteViews content needs API 16; below that, a plain title and text are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = notificationBuilder.setContent(getCustomDesign(title, message, steps, kmsValue, calvalue, imageUrl)).build();
        } else {
            notification = notificationBuilder.setContentTitle(title)
                    .setContentText(message).setSmallIcon(R.drawable.ic_launcher).build();
        }


        /**  notification **/
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and above a notification whose channel doesn't exist is not shown, so the
        // channel is created right before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        Log.e("Noti", "Notification End");
        notificationManager.notify(0, notification);

    }


    /**
     * Downloads and decodes an image synchronously over HttpURLConnection. Any exception is logged
     * and yields null; this includes a malformed URL and an HTTP error status, whose
     * getInputStream call throws. decodeStream itself returns null for data it can't decode.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            InputStream input = null;
            try {
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            } finally {
                if (input != null) {
                    input.close();
                }
                connection.disconnect();
            }

        } catch (Exception e) {
            Log.e("awesome", "Error in getting notification image: " + e.getLocalizedMessage());
            return null;
        }
    }


    /**
     * Builds a signed delivery URL for an authenticated Cloudinary asset through the MediaManager
     * singleton, with quality auto:good. Type 1 asks for an mp4 video and type 2 for a png image;
     * any other type leaves the format and resource type null. An exception during generation is
     * printed, and null is returned.
     */
    public String getUrlFromCloudinary(String publicId, Integer type) {

        String url = null;
        String Public_format = null;
        String resType = null;
        if (type == 1) {
            Public_format = "mp4";
            resType = "video";
        } else if (type == 2) {
            Public_format = "png";
            resType = "image";
        }

        try {
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resType).type("authenticated").format(Public_format).generate(publicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", String.valueOf(url));
        return url;
    }


    /**
     * Fills the notification_check layout with the three totals. Steps show as an integer and kms
     * with up to two decimals, for example 3.456 becomes 3.46. Calories show with no decimals, for
     * example 123.6 becomes 124, since DecimalFormat rounds half-even.
     */
    private RemoteViews getCustomDesign(String title, String message, int steps, float kms, float calories, String imageUrl) {

        Log.e("Noti", "Notification Custom" + steps);
        Log.e("Noti", "Notification Custom" + kms);
        Log.e("Noti", "Notification Custom" + calories);
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.notification_check);
        remoteViews.setTextViewText(R.id.tv_steps, steps + "");
        remoteViews.setTextViewText(R.id.tv_runs, (new DecimalFormat("##.##").format(kms)) + "");
        remoteViews.setTextViewText(R.id.tv_total_runs, (new DecimalFormat("##").format(calories)) + "");

        return remoteViews;
    }

    /**
     * Routes a tap to HomeActivity only when the app process is running and the IS_IN_HOME
     * preference is true; otherwise it goes to SplashActivity.
     */
    private Intent getIntent(Map<String, String> data) {
        if (isAppRunning() && getBooleanFromSharedPref(IS_IN_HOME)) {
            return new Intent(this, HomeActivity.class);
        } else {
            return new Intent(this, SplashActivity.class);
        }
    }

    /**
     * Only stores the token in the static Config.pushToken; no network call happens here.
     */
    private void sendRegistrationToServer(String token) {
        Config.pushToken = token;
    }

    /**
     * Reports whether any process listed by ActivityManager has the same name as this package. A
     * null list counts as not running.
     */
    public boolean isAppRunning() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mProcesses = mActivityManager.getRunningAppProcesses();
        boolean isActivityFound = false;
        if (mProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : mProcesses) {
                if (appProcess.processName.equals(this.getPackageName())) {
                    isActivityFound = true;
                    break;
                }
            }
        }
        return isActivityFound;
    }

    /**
     * Missing keys read as false, so IS_IN_HOME and INFO2_DONE default to off.
     */
    public boolean getBooleanFromSharedPref(String key) {
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Gets the Fit account for the read and write scopes listed below. The history read starts
     * only if all of them are granted and no upload is in flight.
     */
    private List<FitnessDatum> startGoogleFitFlow(String title, String message, String imageUrl) {
        List<FitnessDatum> fitnessData = new ArrayList<>();
        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
                .build();

        // Kept in the static field so accessGoogleFit can hand the same account to the history
        // client.
        account = GoogleSignIn.getAccountForExtension(this, fitnessOptions);
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            // Without the granted scopes, no history is read, so no step notification and no
            // upload follow from this message. A service has no screen to ask for them from; the
            // user grants them on the onboarding screen that links Google Fit.
        } else {
            // Call google fit.
            if (!isFitnessRequestSent) {
                fitnessData = accessGoogleFit(title, message, imageUrl);
            }

        }

        // This is the list accessGoogleFit returned, which its listener fills later, so it is
        // still empty at this point. sendNotification ignores the return value.
        return fitnessData;
    }

    /**
     * Midnight at the start of today in the device's time zone, used as the lower bound of the
     * history read. Only hours, minutes and seconds are set to zero.
     */
    private long getStartTime() {
        Calendar startTaskList = Calendar.getInstance();
        startTaskList.set(
                startTaskList.get(Calendar.YEAR),
                startTaskList.get(Calendar.MONTH),
                startTaskList.get(Calendar.DATE), 0, 0, 0
        );
        return startTaskList.getTimeInMillis();
    }

    /**
     * Starts the daily distance read, then reads today's step, calorie and distance deltas in
     * one-day buckets. The success listener sums steps and calories, builds a FitnessDatum for
     * each accepted point, shows the progress notification and uploads. The two reads run
     * independently, so the upload carries whatever kmsValue holds when it is built.
     */
    private List<FitnessDatum> accessGoogleFit(String title, String message, String imageUrl) {
        callKiloMeter();
        SharedPreferences preferences = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        // An empty guid is used when no user ID is stored.
        String userId = preferences.getString("guid", "");
        // endTIme is both the upper bound of the read and the time the upload and
        // FIT_LAST_UPDATED_TIME record.
        long endTIme = System.currentTimeMillis();
        // One-day buckets over a range that starts at today's midnight give a single bucket
        // covering today.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .read(DataType.TYPE_STEP_COUNT_DELTA)
                .read(DataType.TYPE_CALORIES_EXPENDED)
                .read(DataType.TYPE_DISTANCE_DELTA)
                .setTimeRange(getStartTime(), endTIme, TimeUnit.MILLISECONDS)
                .bucketByTime(1, TimeUnit.DAYS)
                .build();
        List<FitnessDatum> fitnessData = new ArrayList<>();

        Task<DataReadResponse> response = Fitness.getHistoryClient(this, account)
                .readData(readRequest);
        // Task listeners run on the main thread by default. A failed read goes to the empty
        // failure listener, so no notification or upload follows.
        response.addOnSuccessListener(dataReadResponse -> {

            try {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("device_id", "Android");
                jsonObject.addProperty("guid", userId);

                JsonObject stepHistoryObject = new JsonObject();
                Date currentTime = new Date(Calendar.getInstance().getTimeInMillis());
                String SessionToken = new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH).format(currentTime);
                stepHistoryObject.addProperty("date", SessionToken);

                JsonArray stepHistoryArray = new JsonArray();

                for (Bucket bucket : dataReadResponse.getBuckets()) {
                    Log.e("History", "Data returned for Data type: " + bucket.getDataSets());
                    for (DataSet dataSet : bucket.getDataSets()) {
                        Log.e("History", "Data Set:");
                        for (DataPoint dp : dataSet.getDataPoints()) {

                            // A device type outside the switch leaves an empty string; a point
                            // with no device is tagged UNKNOWN.
                            String sourceType = "";
                            if (dp.getOriginalDataSource().getDevice() != null) {
                                switch (dp.getOriginalDataSource().getDevice().getType()) {
                                    case Device.TYPE_CHEST_STRAP:
                                        sourceType = "CHEST_STRAP";
                                        break;
                                    case Device.TYPE_HEAD_MOUNTED:
                                        sourceType = "HEAD_MOUNTED";
                                        break;
                                    case Device.TYPE_PHONE:
                                        sourceType = "PHONE";
                                        break;
                                    case Device.TYPE_SCALE:
                                        sourceType = "SCALE";
                                        break;
                                    case Device.TYPE_TABLET:
                                        sourceType = "TABLET";
                                        break;
                                    case Device.TYPE_WATCH:
                                        sourceType = "WATCH";
                                        break;
                                }
                            } else {
                                sourceType = "UNKNOWN";
                            }
                            JSONObject historyStep = new JSONObject();
                            historyStep.put("type", sourceType);

                            for (Field field : dp.getDataType().getFields()) {

                                if (field.equals(Field.FIELD_STEPS)) {

                                    // Steps are added for every point before the filter below, so
                                    // ignored, user-entered and aggregated streams all count
                                    // toward the notification's step total.
                                    steps += dp.getValue(Field.FIELD_STEPS).asInt();
                                    historyStep.put("steps", dp.getValue(Field.FIELD_STEPS).asInt());
                                } else if (field.equals(Field.FIELD_CALORIES)) {

                                    historyStep.put("calories", dp.getValue(Field.FIELD_CALORIES).asFloat());
                                } else if (field.equals(Field.FIELD_DISTANCE)) {

                                    historyStep.put("kiloMeter", dp.getValue(Field.FIELD_DISTANCE).asFloat());

                                }

                            }
                            String data = new Gson().toJson(dp);
                            data = data.replace("\\\\\\", "");
                            historyStep.put("data", data);
                            stepHistoryArray.add(historyStep.toString());

                            // A point is dropped when its stream identifier contains any package
                            // name from the server config's ignore list, or the text user_input or
                            // aggregated. With no config loaded the list is empty, and only the
                            // last two checks apply.
                            boolean isIgnore = false;
                            for (String packageName : getFakePackageList()) {
                                if (dp.getOriginalDataSource().getStreamIdentifier().contains(packageName)) {
                                    isIgnore = true;
                                    break;
                                }
                            }
                            if (!isIgnore) {
                                if (!dp.getOriginalDataSource().getStreamIdentifier().contains("user_input")) {
                                    if (!dp.getOriginalDataSource().getStreamIdentifier().contains("aggregated")) {
                                        FitnessDatum fitnessDatum = new FitnessDatum();
                                        // Formats use the device's default time zone. A point
                                        // running from 07:15:00 to 07:30:00 today gets today's
                                        // yyyy-MM-dd date and those two times.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(dp.getStartTime(TimeUnit.MILLISECONDS));
                                        fitnessDatum.setDate(sdf.format(calendar.getTime()));
                                        fitnessDatum.setStartTime(stf.format(calendar.getTime()));
                                        calendar.setTimeInMillis(dp.getEndTime(TimeUnit.MILLISECONDS));
                                        fitnessDatum.setEndTime(stf.format(calendar.getTime()));
                                        // Counters start at zero, so a data type without steps,
                                        // duration or intensity fields still sends 0 for them. The
                                        // task ID is the fixed string 1.
                                        fitnessDatum.setIntSteps(0);
                                        fitnessDatum.setIntHeartPoints(0);
                                        fitnessDatum.setIntMoveMin(0);
                                        fitnessDatum.setStrTaskId("1");

                                        for (Field field : dp.getDataType().getFields()) {
                                            Log.e("History", "\tField: " + field.getName() + " Value: " + dp.getValue(field));

                                            if (field.equals(Field.FIELD_STEPS)) {
                                                fitnessDatum.setIntSteps(dp.getValue(field).asInt());
                                            } else if (field.equals(Field.FIELD_DURATION)) {
                                                fitnessDatum.setIntMoveMin(dp.getValue(field).asInt());
                                            } else if (field.equals(Field.FIELD_INTENSITY)) {
                                                fitnessDatum.setIntHeartPoints((int) dp.getValue(field).asFloat());
                                            } else if (field.equals(Field.FIELD_CALORIES)) {
                                                // Calories go only into the calvalue total, not into
                                                // the datum, and distance isn't copied at all.
                                                calvalue += dp.getValue(field).asFloat();
                                            } else if (field.equals(Field.FIELD_DISTANCE)) {

                                            }
                                        }
                                        fitnessData.add(fitnessDatum);
                                    }
                                }
                            }
                        }


                    }

                }
                stepHistoryObject.add("history", stepHistoryArray);
                jsonObject.add("stepsHistory", stepHistoryObject);
                currentTime = new Date(Calendar.getInstance().getTimeInMillis());
                String dateToday = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(currentTime);
                jsonObject.addProperty("date", dateToday);
                String time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(currentTime);
                jsonObject.addProperty("timeStamp", time);

                // This call sits inside the try, so a JSONException skips the notification, but
                // the upload after the try still runs.
                showNotification(title, message, imageUrl);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This is the only caller, and it always passes an empty past-data list.
            sendFitnessDataRequest(fitnessData, new ArrayList<>(), endTIme);

        }).addOnFailureListener(e -> {
        });
        // Returned immediately, before the listener has run.
        return fitnessData;
    }



    /**
     * A missing key returns null, and that null is passed to the upload call for notification_url
     * and SESSION_TOKEN.
     */
    public String getStringFromSharedPref(String key) {
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    /**
     * commit writes synchronously on the calling thread, which here is the main-thread Retrofit
     * callback.
     */
    public void storeStringToSharedPref(String key, String val) {
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        prefs.edit().putString(key, val).commit();
    }

    private boolean hasPastData = false;

    /**
     * Builds a FitnessDataRequest from the accepted points and the running totals. It posts the
     * request to the notification_url preference, with the SESSION_TOKEN preference as the
     * session. isFitnessRequestSent is set while the call is in flight and cleared in both
     * callbacks and the exception handler, so the next collect_run can read again.
     */
    private void sendFitnessDataRequest(List<FitnessDatum> datum, List<PastFitnessDatum> pastFitnessData, long endTime) {

        try {

            isFitnessRequestSent = true;

            List<FitnessDatum> datumListnew = new ArrayList<>();
            // LinkedHashSet drops entries that are equal under FitnessDatum's equals and hashCode
            // and keeps first-seen order. An empty input stays an empty list.
            if (datum.size() > 0) {
                Set<FitnessDatum> set = new LinkedHashSet<>(datum);
                datumListnew = new ArrayList<>(set);
            }


            FitnessDataRequest fitnessDataRequest = new FitnessDataRequest();
            // The version name and code are fixed literals, not read from the package.
            fitnessDataRequest.setVersionName("1.0.38");
            fitnessDataRequest.setVersionCode(36);
            // The cast truncates, so 123.9 calories is sent as 123.
            fitnessDataRequest.setCaloriesValue((int) calvalue);
            fitnessDataRequest.setKmsValue(kmsValue);

            // The boolean overload marks whether past data is present, and the list overload
            // attaches it.
            if (pastFitnessData.size() > 0) {
                fitnessDataRequest.setPastFitnessData(true);
                fitnessDataRequest.setPastFitnessData(pastFitnessData);
            } else {
                fitnessDataRequest.setPastFitnessData(false);
            }

            fitnessDataRequest.setFitnessData(datumListnew);
            // The totals are computed over the list as passed in, before deduplication.
            fitnessDataRequest.setFitnessDataConsolidate(getConsolidatedFitnessData(datum));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime);
            // Formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
            String fitnessDataReqDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
            fitnessDataRequest.setFitnessDataLastUpdatedDateTime(fitnessDataReqDate);
            // enqueue runs the call asynchronously, and on Android Retrofit delivers the callbacks
            // on the main thread.
            CricFitService.getInstance().sendDynamicDashboardData(getStringFromSharedPref("notification_url"), getStringFromSharedPref("SESSION_TOKEN"), fitnessDataRequest).enqueue(new Callback<FitnessDataResponse>() {
                @Override
                public void onResponse(Call<FitnessDataResponse> call, Response<FitnessDataResponse> response) {
                    isFitnessRequestSent = false;
                    if (response.body() != null) {
                        Log.d("sendDynam", response.body().getResponse().toString());
                    }
                    // Only intCode 200 in the body records endTime as FIT_LAST_UPDATED_TIME,
                    // formatted dd/MM/yyyy HH:mm:ss. Every other outcome, including a null body,
                    // dismisses CommonDialog.
                    if (response.body() != null && response.body().getIntCode() == 200) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                        SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(endTime);
                        storeStringToSharedPref("FIT_LAST_UPDATED_TIME", sdf.format(calendar.getTime()));
                    } else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {
                        CommonDialog.dismiss();
                    } else if (response.body() != null && response.body().getIntCode() != 200) {
                        CommonDialog.dismiss();
                    } else {
                        CommonDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<FitnessDataResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    isFitnessRequestSent = false;
                }
            });

        } catch (Exception e) {
            // An exception while the request is being built or enqueued is reported to
            // Crashlytics, and the flag is cleared so later uploads can still start.
            CommonDialog.dismiss();
            isFitnessRequestSent = false;
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Sums move minutes, heart points and steps over all entries and takes the date of the last
     * entry; for example, entries with 120 and 80 steps give 200. With an empty list the totals
     * stay 0 and the date falls back to today in yyyy-MM-dd.
     */
    private FitnessDataConsolidate getConsolidatedFitnessData(List<FitnessDatum> datum) {

        FitnessDataConsolidate fitnessDataConsolidate = new FitnessDataConsolidate();

        int moveMin = 0, heartPoints = 0, steps = 0;
        String date = null;

        for (int i = 0; i < datum.size(); i++) {
            moveMin += datum.get(i).getIntMoveMin();
            heartPoints += datum.get(i).getIntHeartPoints();
            steps += datum.get(i).getIntSteps();
            date = datum.get(i).getDate();
        }

        if (date == null) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat todaysDate = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            date = todaysDate.format(calendar.getTime());
        }

        fitnessDataConsolidate.setDate(date);
        fitnessDataConsolidate.setIntMoveMin(moveMin);
        fitnessDataConsolidate.setIntHeartPoints(heartPoints);
        fitnessDataConsolidate.setIntSteps(steps);
        fitnessDataConsolidate.setStrTaskId("1");
        return fitnessDataConsolidate;
    }

    /**
     * Returns the ignore list from Config.configResponse, or an empty list when no config has been
     * loaded.
     */
    private List<String> getFakePackageList() {
        List<String> fakePackages = new ArrayList<>();
        if (Config.configResponse != null) {
            fakePackages = Config.configResponse.getAndroidSourceIgnore();
        }
        return fakePackages;
    }

    /**
     * Reads today's distance total for the last signed-in account and stores it in kmsValue in
     * kilometres, dividing metres by 1000; 2534 m becomes 2.534. With several points the last one
     * wins. With no points, or a failed read, kmsValue keeps its previous value.
     */
    private void callKiloMeter() {
        Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .readDailyTotal(DataType.TYPE_DISTANCE_DELTA)
                .addOnSuccessListener(new OnSuccessListener<DataSet>() {
                    @Override
                    public void onSuccess(DataSet dataSet) {

                        for (DataPoint dp : dataSet.getDataPoints()) {
                            for (Field field : dp.getDataType().getFields()) {
                                if (field.equals(Field.FIELD_DISTANCE)) {
                                    kmsValue = ((float) dp.getValue(field).asFloat() / 1000);
                                    double res = Math.floor(((float) dp.getValue(field).asFloat() / 1000) * 100);

                                }
                            }
                        }

                    }
                });
    }

}
