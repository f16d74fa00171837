/*
 * Runs a foreground service that, after a "START" intent, polls the Google Fit History API on a
 * timer for step and distance data within a time window kept in shared preferences. Every call to
 * onStartCommand copies that window into Config's static fields; "START" then schedules the timer,
 * and "STOP" cancels it and leaves the foreground. Each tick calls readHistoryData, which sums
 * step points, writes step and kilometre values to the same preferences file and broadcasts the
 * figure inside the app. ServiceHandler is a separate path that shows a notification, waits five
 * seconds, then stops the service.
 */
package com.ixnoria.fitket.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.home.HomeActivity;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class MyForeGroundService extends Service {
    private static final String TAG = "MyForegroundService";
    private ServiceHandler mServiceHandler;
    /**
     * Looper of the background HandlerThread started in onCreate; onDestroy quits it so that
     * thread can end.
     */
    private Looper mServiceLooper;
    Random random;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Bound to the looper of the thread that builds the service, so toasts posted from the timer
     * or handler threads show on that thread.
     */
    final Handler mHandler = new Handler();
    // Shows a short toast on the main thread
    void toast(final CharSequence text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyForeGroundService.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Runs on the looper it is given; msg.arg1 is used both as the notification id for
     * startForeground and as the start id passed to stopSelf.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            Notification notification = getNotification("MyService is running");
            startForeground(msg.arg1, notification);
            Log.d(TAG, "should be foreground now.");
            Bundle bundle = msg.getData();
            long times = 1;
            if (bundle != null) {
                times = bundle.getInt("times", 1);
            }
            synchronized (this) {
                try {
                    // Blocks this handler's looper thread until the 5-second timeout passes or the
                    // monitor is notified; an interrupt is swallowed and the steps below still
                    // run.
                    wait(5*1000);       // 5 seconds
                } catch (InterruptedException e) { }
            }
            toast("running for " + 5 + " sec");
            // stopSelf(int) stops the service only when msg.arg1 is the most recent start id.
            stopSelf(msg.arg1);
        }
    }
    public static final int notify  = 5000;
    long oldTime = 0L;
    /**
     * Increased once per timer tick, only for the log line.
     */
    int counter = 0;
    /**
     * Cancels any earlier timer so repeated "START" intents do not stack schedules; a cancelled
     * Timer cannot schedule again, so a new one is built.
     */
    public void startTimer() {
    if (timer != null) {
        timer.cancel();
    }
    timer = new Timer();
    initializeTimerTask();
        // first run after 30 seconds, then every 10 seconds
        timer.schedule(timerTask, 30000, 10000);
}
    /**
     * A TimerTask can be scheduled only once, so each startTimer call needs a fresh one; run
     * executes on the Timer's own thread.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                // After "STOP" sets timer to null, a tick that still fires cancels its own task
                // instead of reading data.
                if(timer==null){
                    cancel();
                }else {
                    Log.i("in timer", "in timer ++++  " + counter++);
                    readHistoryData();
                }
            }
        };
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * On API 26 and later the service is promoted at once with notification id 1 and empty text on
     * channel "my_channel_01"; below API 26 nothing is made foreground here.
     */
    @Override
    public void onCreate() {
        random = new Random();
        // Background-priority thread whose looper is kept for ServiceHandler.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        mServiceLooper = thread.getLooper();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_01";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("")
                    .setContentText("").build();
            startForeground(1, notification);
        }
    }
    /**
     * The read is asynchronous: the method returns at once and the listeners run later. newSteps
     * is a one-element array so the anonymous listener can change the total, which restarts at
     * zero on each tick.
     */
    private void readHistoryData() {
    final SharedPreferences sharedPreferences = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
    final int[] newSteps = {0};
    final String raceType = sharedPreferences.getString("raceType","");
    // Begin by creating the query.
        {
            try {
             Config.getTime(this);

            // The window runs from distancePhoneTime (preference "startTime") to distanceEndTime
            // (preference "EndTime"), split into one-day buckets; distanceStartTime is not used in
            // the request.
            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .read(DataType.TYPE_DISTANCE_DELTA)
                    .read(DataType.TYPE_STEP_COUNT_DELTA)
                    .setTimeRange( Config.distancePhoneTime,  Config.distanceEndTime, TimeUnit.MILLISECONDS)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .build();

            // Invoke the History API to fetch the data with the query
            Fitness.getHistoryClient(this, HomeActivity.account)
                    .readData(readRequest)
                    .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                        @Override
                        public void onSuccess(DataReadResponse dataReadResponse) {
                            List<Bucket> buckets = dataReadResponse.getBuckets();
                            for (Bucket bucket : buckets) {
                                List<DataSet> dataSets = bucket.getDataSets();
                                for (DataSet dataSet : dataSets) {
                                    DataSource source = dataSet.getDataSource();
                                    if (source.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA)) {
                                        List<DataPoint> points = dataSet.getDataPoints();
                                        for (DataPoint dp : points) {
                                            // Points whose original stream identifier contains
                                            // "user_input" or "aggregated" are not counted.
                                            if (!dp.getOriginalDataSource().getStreamIdentifier().contains("user_input") && !dp.getOriginalDataSource().getStreamIdentifier().contains("aggregated"))
                                                for (Field field : dp.getDataType().getFields()) {
                                                    if (field.equals(Field.FIELD_STEPS)) {
                                                        newSteps[0] += dp.getValue(field).asInt();
                                                        // Worked example: 1000 steps gives d = 762.0, and d
                                                        // / 1000.0 formatted with "##.##" becomes "0.76".
                                                        double d = newSteps[0] * 0.762;
                                                        // Both keys are rewritten synchronously after every
                                                        // point, so once the loops end they hold the sum of
                                                        // all counted points across all buckets.
                                                        sharedPreferences.edit().putString("Traveled steps", String.valueOf(newSteps[0])).commit();
                                                        sharedPreferences.edit().putString("increaseSteps", String.valueOf(newSteps[0])).commit();
                                                        // "runningKM" is written only when a race type is
                                                        // set: for "Steps" it stores steps / 1000 (1500
                                                        // steps gives "1.5"), for any other type the value
                                                        // derived from d.
                                                        if (!raceType.equalsIgnoreCase("")) {
                                                            if (raceType.equalsIgnoreCase("Steps"))
                                                                sharedPreferences.edit().putString("runningKM", new DecimalFormat("##.##").format(newSteps[0] / 1000.0)).commit();
                                                            else
                                                                sharedPreferences.edit().putString("runningKM", new DecimalFormat("##.##").format(d / 1000.0)).commit();
                                                        }
                                                        // Sent once per counted point with the running
                                                        // total, so receivers see partial values before the
                                                        // last one.
                                                        publishResults(new DecimalFormat("##.##").format(d / 1000.0));
                                                    }

                                                }
                                        }
                                    } else if (source.getDataType().equals(DataType.TYPE_DISTANCE_DELTA)) {
                                        if (dataSet.getDataPoints().size() > 0) {
                                            List<DataPoint> points = dataSet.getDataPoints();
                                            for (DataPoint dp : points) {
                                                if (!dp.getOriginalDataSource().getStreamIdentifier().contains("user_input")) {
                                                    // distance points are inspected but not used
                                                    dp.getOriginalDataSource().getStreamIdentifier().contains("aggregated");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.d("distance", "errotr");
                        }
                    });
        }catch (Exception e){
            // Catches only exceptions thrown while building or submitting the request; a failed
            // read is reported to the failure listener, which only logs.
            Log.d("error", String.valueOf(e));

        }


}
    }

    /**
     * Local broadcast with action "com.ixnoria.fitket.views.home" and the formatted value under
     * "output"; only receivers registered in this app process get it.
     */
    private void publishResults(String output) {
        Intent intent = new Intent("com.ixnoria.fitket.views.home");
        intent.putExtra("output", output);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
        /**
         * Builds the ongoing notification that ServiceHandler passes to startForeground, on
         * channel id "HomeActivity.id1".
         */
        public Notification getNotification(String text) {
        String NOTIFICATION_CHANNEL_ID = "HomeActivity.id1";

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("Service")
                    .setContentText(text)
                    ;
            return builder.build();
    }
        /**
         * The window is reloaded from preferences on every start command, including "STOP"; a
         * missing key becomes 0. With START_STICKY the system may restart the service with a null
         * intent, and then the timer is not restarted.
         */
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {

        final SharedPreferences sharedPreferences = getSharedPreferences("CRICFIT_PREFERENCES",MODE_PRIVATE);
        Config.distancePhoneTime =  sharedPreferences.getLong("startTime",0);
        Config.distanceStartTime = sharedPreferences.getLong("distanceStartTime",0);
        Config.distanceEndTime = sharedPreferences.getLong("EndTime",0);

        if (intent != null){
            if ("START".equals(intent.getAction())){
                startTimer();
            }else if ("STOP".equals(intent.getAction())){
                // Nulling timer lets a tick that is already queued cancel itself through the check
                // in initializeTimerTask.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                if (timerTask != null) {
                    timerTask.cancel();
                }
                stopForeground(true);
                // Stops the service only when startId is the latest start request.
                stopSelfResult(startId);
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The timer thread and the looper thread are both ended here so neither outlives the
        // service.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mServiceLooper != null) {
            mServiceLooper.quit();
        }
        this.stopSelf();
    }

    }
