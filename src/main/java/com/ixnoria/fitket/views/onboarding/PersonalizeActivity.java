/*
 * Collects first name, last name, height and weight during onboarding, writes them to Google Fit
 * history, caches them in shared preferences and sends them to the profile endpoint. When a Google
 * account is signed in, the name fields are prefilled from the account, falling back to Config and
 * then to preferences; height and weight come from preferences. Submission is a chain in which
 * each step starts the next only on success: validateEditTexts gates the button, the weight insert
 * triggers the height insert, and that success saves preferences and calls
 * sendUpdateProfileRequest. A 200 reply stores the profile in Config and opens GoalSetActivity,
 * while any failure shows a toast or alert and the chain stops there.
 */
package com.ixnoria.fitket.views.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityPersonalizeBinding;
import com.ixnoria.fitket.models.request.ProfileRequest;
import com.ixnoria.fitket.models.response.ProfileResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Onboarding screen; the layout binding is the only state kept on the instance, and other values
 * pass through preferences and Config.
 */
public class PersonalizeActivity extends CommonMobileActivity {

    /**
     * Assigned in onCreate before initialize runs, and read by every later method and callback.
     */
    private ActivityPersonalizeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialize, which dereferences binding straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personalize);
        initialize();
    }

    private void initialize(){
        binding.btnNextStep.setOnClickListener(view -> {
            if (validateEditTexts()) {
                storeDataInGoogleFitApi(binding.etHeight.getText().toString(),binding.etWeight.getText().toString());
            }
        });
        // Prefill happens only for a logged-in user, and getGoogleAccount's result is then used
        // without a null check.
        if(checkIfUserIsLoggedIn(PersonalizeActivity.this)) {
            GoogleSignInAccount googleAccount = getGoogleAccount(PersonalizeActivity.this);
            if(googleAccount.getGivenName()!=null) {
                binding.etFname.setText(googleAccount.getGivenName());
            } else {
                // Values can hold the literal text "null", so that string counts as absent as well
                // as a real null.
                if(Config.fname!=null && !Config.fname.equalsIgnoreCase("null")){
                    binding.etFname.setText(Config.fname);
                } else {
                    // Writing the preference back into Config means later reads in the same
                    // process skip the preference lookup.
                    Config.fname = getStringFromSharedPref("FIRST_NAME");
                    if(Config.fname!=null && !Config.fname.equalsIgnoreCase("null")){
                        binding.etFname.setText(Config.fname);
                    }
                }
            }

            if (googleAccount.getFamilyName()!=null) {
                binding.etLname.setText(googleAccount.getFamilyName());
            } else {
                if(Config.lname!=null && !Config.lname.equalsIgnoreCase("null")){
                    binding.etLname.setText(Config.lname);
                } else {
                    Config.lname = getStringFromSharedPref("LAST_NAME");
                    if(Config.lname!=null && !Config.lname.equalsIgnoreCase("null")){
                        binding.etLname.setText(Config.lname);
                    }
                }
            }
            // A missing or non-numeric HEIGHT makes parseFloat throw, and the catch then skips the
            // WEIGHT prefill too. Zero or negative stored values leave the fields blank.
            try {
                if (Float.parseFloat(getStringFromSharedPref("HEIGHT")) > 0) {
                    binding.etHeight.setText(getStringFromSharedPref("HEIGHT"));
                }
                if (Float.parseFloat(getStringFromSharedPref("WEIGHT")) > 0) {
                    binding.etWeight.setText(getStringFromSharedPref("WEIGHT"));
                }
            }catch (Exception ignored){

            }
        }
        binding.etFname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error once the name has 3 or more characters, matching the length <=
                // 2 rejection in validateEditTexts; typing never sets an error here.
                if(s.toString().length()>2){
                    binding.tilFname.setErrorEnabled(false);
                }
            }
        });
        binding.etLname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty last name clears its error, the same rule validateEditTexts
                // applies.
                if(s.toString().length()>0){
                    binding.tilLname.setErrorEnabled(false);
                }
            }
        });
        binding.etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared at 2 characters, though validation needs a number from 30 up to but not
                // including 300, so the error can vanish before the value would pass.
                if(s.toString().length()>1){
                    binding.tilHeight.setErrorEnabled(false);
                }
            }
        });
        binding.etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One character clears the weight error, even though validation still rejects
                // values such as 0.
                if(s.toString().length()>0){
                    binding.tilWeight.setErrorEnabled(false);
                }
            }
        });

    }

    /**
     * Both points cover the hour ending now; for example, a save at 10:00 gives 09:00 to 10:00.
     * Calendar.add rolls the date back across midnight.
     */
    private void storeDataInGoogleFitApi(String height, String weight) {
        GoogleSignInAccount mAccount = GoogleSignIn.getLastSignedInAccount(this);
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();
        // With no signed-in account nothing is inserted and no message is shown.
        if(mAccount!=null) {
            DataSource weightDataSource = new DataSource.Builder()
                    .setDataType(DataType.TYPE_WEIGHT)
                    .setAppPackageName(getPackageName())
                    .setType(DataSource.TYPE_RAW)
                    .build();
            // Weight is passed as entered, without unit conversion; parsing is safe because
            // validation already accepted it as a number.
            DataPoint weightDataPoint = DataPoint.builder(weightDataSource)
                    .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                    .setField(Field.FIELD_WEIGHT, Float.parseFloat(weight))
                    .build();
            DataSet weightDataSet = DataSet.builder(weightDataSource)
                    .add(weightDataPoint)
                    .build();

            // height is stored only after the weight insert succeeds
            Fitness.getHistoryClient(PersonalizeActivity.this, mAccount).insertData(weightDataSet)
                    .addOnSuccessListener(unused -> storeHeightData(height, mAccount, startTime, endTime))
                    .addOnFailureListener(e -> {
                        Log.d("FIT", "OnFailure()", e);
                        Toast.makeText(PersonalizeActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Receives the same start and end times as the weight insert, so both points share one
     * interval; a height of 175 is stored as 1.75.
     */
    private void storeHeightData(String height, GoogleSignInAccount mAccount, long startTime, long endTime){
        DataSource heightDataSource = new DataSource.Builder()
                .setDataType(DataType.TYPE_HEIGHT)
                .setAppPackageName(getPackageName())
                .setType(DataSource.TYPE_RAW)
                .build();

        // entered in centimetres, Google Fit expects metres
        DataPoint heightDataPoint = DataPoint.builder(heightDataSource)
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .setField(Field.FIELD_HEIGHT, Float.parseFloat(height)/100)
                .build();
        DataSet heightDataSet = DataSet.builder(heightDataSource)
                .add(heightDataPoint)
                .build();
        Fitness.getHistoryClient(PersonalizeActivity.this,  mAccount).insertData(heightDataSet)
                .addOnSuccessListener(unused -> {
                    // Saved from the fields as they read at success time, not from the parameters.
                    // sendUpdateProfileRequest reads these keys back, so they must be written
                    // before it is called.
                    storeStringToSharedPref("HEIGHT", binding.etHeight.getText().toString());
                    storeStringToSharedPref("WEIGHT", binding.etWeight.getText().toString());
                    storeStringToSharedPref("FIRST_NAME", binding.etFname.getText().toString());
                    storeStringToSharedPref("LAST_NAME", binding.etLname.getText().toString());
                    sendUpdateProfileRequest();
                })
                .addOnFailureListener(e -> {
                    Log.d("FIT", "OnFailure()", e);
                    Toast.makeText(PersonalizeActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Without connectivity it returns before showing the progress dialog, so no dialog is left to
     * dismiss.
     */
    private void sendUpdateProfileRequest() {
        if (!internetCheck())
            return;
        try {
            CommonDialog.getProgressDialog(PersonalizeActivity.this, "Updating profile...", false);
            ProfileRequest profileRequest = new ProfileRequest();
            // The stored text is cut to an int, so "175.9" is sent as 175; weight stays a string.
            profileRequest.setIntHeight((int) Float.parseFloat(getStringFromSharedPref("HEIGHT")));
            profileRequest.setStrWeight(getStringFromSharedPref("WEIGHT"));
            // Date of birth and gender are sent empty, and only the first name goes in as the
            // display name.
            profileRequest.setStrDOB("");
            profileRequest.setStrGender("");
            profileRequest.setStrDisplayName(getStringFromSharedPref("FIRST_NAME"));
            // The session token stored in preferences authenticates the request, and the reply
            // arrives asynchronously in the callback below.
            CricFitService.getInstance().updateProfile(getStringFromSharedPref("SESSION_TOKEN"), profileRequest).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    // Each branch dismisses the progress dialog first. A 200 code succeeds, 2000
                    // or 2001 signs out, any other code shows the server's message, and a null
                    // body shows a generic message.
                    if(response.body()!=null && response.body().getIntCode()==200) {
                        Config.profileResponse = response.body();
                        CommonDialog.dismiss();
                        moveToSetGoal();
                    } else if(response.body()!=null && (response.body().getIntCode()==2000 || response.body().getIntCode()==2001)) {
                        // session no longer valid
                        CommonDialog.dismiss();
                        signOut();
                    } else if(response.body()!=null && response.body().getIntCode()!=200) {
                        CommonDialog.dismiss();
                        // Skips the alert while the activity is finishing, since it may already be
                        // leaving the screen.
                        if (!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                        if (!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    // Network or conversion failures end up here with the same generic alert.
                    CommonDialog.dismiss();
                    if (!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        } catch (Exception ex) {
            // Catches exceptions thrown before the call is queued, such as a non-numeric HEIGHT
            // preference, and closes the dialog opened above.
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * The flag is set before leaving, and finish removes this screen so Back does not return to
     * it.
     */
    private void moveToSetGoal(){
        storeBooleanToSharedPref("PERSONALIZE_DONE", true);
        startActivity(new Intent(this, GoalSetActivity.class));
        finish();
    }

    /**
     * Checks the fields in order and marks only the first failing field, clearing errors on the
     * fields before it. Height must be in [30, 300), so 29.9 fails and 299.9 passes. Weight must
     * be in (0, 1000), and the last name only needs to be non-empty.
     */
    private boolean validateEditTexts() {
        boolean flag = false;
        if (binding.etFname.getText() != null && binding.etFname.getText().toString().isEmpty()) {
            binding.tilFname.setError("Please enter valid first name");
        } else if (binding.etFname.getText() != null && binding.etFname.getText().toString().length()<=2) {
            binding.tilFname.setError("Please enter valid first name");
        } else if (binding.etLname.getText() != null && binding.etLname.getText().toString().isEmpty()) {
            binding.tilFname.setErrorEnabled(false);
            binding.tilLname.setError("Please enter valid last name");
        } else if (binding.etHeight.getText() != null && binding.etHeight.getText().toString().isEmpty()) {
            binding.tilFname.setErrorEnabled(false); binding.tilLname.setErrorEnabled(false);
            binding.tilHeight.setError("Please enter valid height");
        } else if (parseFloatOrZero(binding.etHeight.getText().toString()) >= 300 || parseFloatOrZero(binding.etHeight.getText().toString())<30) {
            binding.tilFname.setErrorEnabled(false); binding.tilLname.setErrorEnabled(false);
            binding.tilHeight.setError("Please enter valid height");
        } else if (binding.etWeight.getText() != null && binding.etWeight.getText().toString().isEmpty()) {
            binding.tilFname.setErrorEnabled(false); binding.tilLname.setErrorEnabled(false);
            binding.tilHeight.setErrorEnabled(false);
            binding.tilWeight.setError("Please enter valid weight");
        } else if (parseFloatOrZero(binding.etWeight.getText().toString()) <= 0 || parseFloatOrZero(binding.etWeight.getText().toString()) >= 1000) {
            binding.tilFname.setErrorEnabled(false); binding.tilLname.setErrorEnabled(false);
            binding.tilHeight.setErrorEnabled(false);
            binding.tilWeight.setError("Please enter valid weight");
        } else {
            binding.tilFname.setErrorEnabled(false); binding.tilLname.setErrorEnabled(false);
            binding.tilHeight.setErrorEnabled(false); binding.tilWeight.setErrorEnabled(false);
            flag = true;
        }
        return flag;
    }

    /**
     * Returns 0 for unparsable text, which every range check here treats as invalid.
     */
    private float parseFloatOrZero(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Repeats only the profile request; the Google Fit inserts are not redone, and the values come
     * from preferences saved before the first attempt.
     */
    @Override
    public void retryRequest() {
        sendUpdateProfileRequest();
    }
}
