/*
 * Connects the app to Google Fit during onboarding, then moves on to PersonalizeActivity. A tap
 * runs connectToGoogleFit, which on Android 10+ first requests the activity recognition
 * permission. A granted permission comes back through onRequestPermissionsResult and re-enters
 * startGoogleFitFlow. That method asks for Google Fit data access on a sign-in permission screen,
 * whose result arrives in onActivityResult. Once access is held, accessGoogleFit starts step
 * recording and leaves the screen; the recording calls use the account field set in
 * startGoogleFitFlow, so that method must run first.
 */
package com.ixnoria.fitket.views.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityTrackFitnessBinding;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrackFitnessActivity extends CommonMobileActivity {
    /**
     * The two request codes keep the permission flows apart: this one returns through
     * onActivityResult for the Google Fit consent, and the next one returns through
     * onRequestPermissionsResult for the runtime permission.
     */
    private static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 112;
    private static final int MY_PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION = 1;
    private ActivityTrackFitnessBinding binding;
    /**
     * Set by startGoogleFitFlow and read by the recording client calls; null until that method has
     * run.
     */
    private GoogleSignInAccount account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_fitness);
        initialize();
    }

    private void initialize() {

        binding.btnConnectFit.setOnClickListener(view -> {
            connectToGoogleFit();
        });
    }

    private void connectToGoogleFit() {
        // Android 10+ needs the activity recognition runtime permission before Fit can be used
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACTIVITY_RECOGNITION) !=
                    PackageManager.PERMISSION_GRANTED) {
                // The flow pauses here and resumes only through onRequestPermissionsResult; a
                // denial leaves the user on this screen to tap again.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACTIVITY_RECOGNITION},
                        MY_PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION);
            }else{
                startGoogleFitFlow();
            }
        } else {
            startGoogleFitFlow();
        }

    }

    /**
     * Builds the data scopes (read access to height, weight, distance and step data, plus write
     * access to height and weight), then either asks the user to grant them or proceeds directly
     * when they are already held. Without a network connection it returns early; retryRequest
     * re-enters here.
     */
    private void startGoogleFitFlow() {
        if (!internetCheck())
            return;

        FitnessOptions fitnessOptions =
                FitnessOptions.builder()
                        .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_WRITE)
                        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                        .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .build();

        account = GoogleSignIn.getAccountForExtension(this, fitnessOptions);
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            // The user's answer arrives in onActivityResult under
            // GOOGLE_FIT_PERMISSIONS_REQUEST_CODE.
            GoogleSignIn.requestPermissions(
                    this,
                    GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                    account,
                    fitnessOptions);
        } else {
            accessGoogleFit();
        }
    }

    /**
     * The recording calls are asynchronous and are not awaited, so the move to PersonalizeActivity
     * happens at once and their outcome is only logged or reported.
     */
    private void accessGoogleFit() {
        callRecordApi();
        moveToPersonalize();
    }

    private void moveToPersonalize() {
        // Marks this onboarding step complete before leaving; finish removes the screen from the
        // back stack.
        storeBooleanToSharedPref("TRACK_FITNESS_DONE", true);
        startActivity(new Intent(TrackFitnessActivity.this, PersonalizeActivity.class));
        finish();
    }

    private void callRecordApi() {
        // Subscribes the chosen account to step count recording and sends any failure to
        // Crashlytics. It then separately lists the active step subscriptions, only to log their
        // data types; the two requests are issued without chaining.
        Fitness.getRecordingClient(this, account)
                .subscribe(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.i("FIT", "Successfully subscribed!");
                            }
                        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });

        Fitness.getRecordingClient(this, account)
                .listSubscriptions(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(new OnSuccessListener<List<Subscription>>() {
                    @Override
                    public void onSuccess(List<Subscription> subscriptions) {
                        for (Subscription sc : subscriptions) {
                            DataType dt = sc.getDataType();
                            Log.i("FIT", "Active subscription for data type: " + dt.getName());
                        }
                    }
                });
    }

    private void callHistoryApi() {
        long endTime = Calendar.getInstance().getTimeInMillis();

        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .read(DataType.TYPE_WEIGHT)
                        .setTimeRange(1, endTime, TimeUnit.MILLISECONDS)
                        .setLimit(1)
                        .build();

        Fitness.getHistoryClient(this, account)
                .readData(readRequest)
                .addOnSuccessListener(
                        dataReadResponse -> {
                            float weight = dataReadResponse.getDataSet(DataType.TYPE_WEIGHT).getDataPoints().size() > 0 ? dataReadResponse.getDataSet(DataType.TYPE_WEIGHT).getDataPoints().get(0).getValue(Field.FIELD_WEIGHT).asFloat() : 0.0f;
                            storeStringToSharedPref("WEIGHT", String.valueOf(weight));
                        })
                .addOnFailureListener(e -> Log.d("FIT", "OnFailure()", e));


        readRequest =
                new DataReadRequest.Builder()
                        .read(DataType.TYPE_HEIGHT)
                        .setTimeRange(1, endTime, TimeUnit.MILLISECONDS)
                        .setLimit(1)
                        .build();

        Fitness.getHistoryClient(this, account)
                .readData(readRequest)
                .addOnSuccessListener(
                        dataReadResponse -> {
                            // Height is stored in centimetres
                            float height = dataReadResponse.getDataSet(DataType.TYPE_HEIGHT).getDataPoints().size() > 0 ? dataReadResponse.getDataSet(DataType.TYPE_HEIGHT).getDataPoints().get(0).getValue(Field.FIELD_HEIGHT).asFloat() * 100 : 0.0f;
                            storeStringToSharedPref("HEIGHT", String.valueOf(height));

                            moveToPersonalize();
                        })
                .addOnFailureListener(e -> {
                            Log.d("FIT", "OnFailure()", e);
                        }
                );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the flow only when checkPermissions accepts the result and the code matches the
        // activity recognition request.
        if (checkPermissions(requestCode, permissions, grantResults)) {
            if (requestCode == MY_PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION) {
                startGoogleFitFlow();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed consent is ignored; only RESULT_OK for the Google Fit request
        // continues to accessGoogleFit.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
                accessGoogleFit();
            }
        }
    }

    @Override
    public void retryRequest() {
        // Restarts at startGoogleFitFlow, repeating the network check and the Fit permission check
        // but not the runtime permission step.
        startGoogleFitFlow();
    }
}
