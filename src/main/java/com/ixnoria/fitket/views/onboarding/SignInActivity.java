/*
 * Runs Google sign-in and, when it succeeds, logs in to the app's backend. The button builds the
 * sign-in options and starts the Google intent. onActivityResult reads the account, copies the
 * profile fields into Config and shared preferences, and then login sends them along with device
 * info. A 200 response stores the session token and the SIGN_IN_DONE flag before moveToNext; every
 * other outcome shows an alert and leaves this screen open.
 */
package com.ixnoria.fitket.views.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivitySignInBinding;
import com.ixnoria.fitket.models.request.DeviceInfo;
import com.ixnoria.fitket.models.request.LoginRequest;
import com.ixnoria.fitket.models.response.LoginResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First onboarding step: Google sign-in, then the app's own login, which gives the session token
 * that later calls send. moveToNext then opens the next unfinished step.
 */
public class SignInActivity extends CommonMobileActivity {

    /**
     * Request code that ties the sign-in intent to its result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    private ActivitySignInBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        binding.btnSignIn.setOnClickListener(v -> {
            // requestIdToken makes the account carry an ID token, which login sends; requestId
            // supplies the id sent as the Gmail id.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .requestId()
                    .requestEmail()
                    .requestProfile()
                    .build();
            startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), RC_SIGN_IN);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code get only the superclass handling.
        if (requestCode != RC_SIGN_IN)
            return;
        try {
            // getResult throws ApiException when sign-in failed or was canceled, which leads to
            // the alert below.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // Without a photo, Config.profilePicUrl keeps whatever value it already had, and that
            // value is both stored and sent.
            if (account.getPhotoUrl() != null)
                Config.profilePicUrl = account.getPhotoUrl().toString();
            Config.fname = account.getGivenName();
            Config.lname = account.getFamilyName();
            Config.email = account.getEmail();
            // Profile fields are saved before the login call, so they are kept even if the login
            // fails.
            storeStringToSharedPref("FIRST_NAME", Config.fname);
            storeStringToSharedPref("LAST_NAME", Config.lname);
            storeStringToSharedPref("EMAIL", Config.email);
            storeStringToSharedPref("PROFILE_PIC_URL", Config.profilePicUrl);
            login(account);
        } catch (ApiException e) {
            showMessageAlert("Sign in failed, please try again");
        }
    }

    private void login(GoogleSignInAccount account) {
        // With no connection the login stops here, before the progress bar is shown.
        if (!internetCheck())
            return;
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setStrGmailId(account.getId());
        loginRequest.setStrIdToken(account.getIdToken());
        loginRequest.setStrEmail(account.getEmail());
        loginRequest.setStrFirstName(account.getGivenName());
        loginRequest.setStrLastName(account.getFamilyName());
        loginRequest.setStrPhotoUrl(Config.profilePicUrl);
        // Push token stored earlier under FCM_ID.
        loginRequest.setPushToken(getStringFromSharedPref("FCM_ID"));
        loginRequest.setIntLoginType(1);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setStrDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        deviceInfo.setStrOsType("android");
        deviceInfo.setIntDeviceType(1);
        loginRequest.setDeviceInfo(deviceInfo);
        // Shown here and hidden again in both callbacks, so every outcome clears it.
        binding.progressBar.setVisibility(View.VISIBLE);
        CricFitService.getInstance().login(loginRequest).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                // Success needs a body with intCode 200. With Retrofit, an HTTP error leaves the
                // body null and falls to the generic message, while a body with any other code
                // shows its own message.
                if (response.body() != null && response.body().getIntCode() == 200) {
                    storeStringToSharedPref("SESSION_TOKEN", response.body().getResponse().getSessionToken());
                    // The flag is set before moveToNext, so this step already counts as finished
                    // when the next step is chosen.
                    storeBooleanToSharedPref(SIGN_IN_DONE, true);
                    moveToNext(SignInActivity.this);
                } else if (response.body() != null) {
                    showMessageAlert(response.body().getStrMessage());
                } else {
                    showMessageAlert("Please try again later");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // Reached when no response arrived or it could not be converted.
                showMessageAlert("Please try again later");
            }
        });
    }
}
