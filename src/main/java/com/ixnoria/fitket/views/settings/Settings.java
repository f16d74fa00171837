/*
 * A settings screen that shows the signed-in account's picture, first name and email, and offers
 * rows for opening web pages, sharing the stored session token and signing out. Each profile field
 * takes the Google account value first, then the static Config field, then shared preferences, and
 * the preference value is written back into Config. Sign-out always goes through one confirmation
 * dialog held in settingsDialog, which is rebuilt after every answer.
 */
package com.ixnoria.fitket.views.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivitySettingsBinding;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.webview.WebviewActivity;

public class Settings extends CommonMobileActivity {

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding both inflates the layout and sets it as the content view, so it must be
        // assigned before any binding field is used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        // Both the row and its own text view call the same confirmation method, so a tap on either
        // one gives the same dialog.
        binding.rlSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signOutConfirm();
            }
        });

        binding.tvSignout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOutConfirm();
            }
        });

        binding.rlShareToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToken();
            }
        });

        binding.termConditionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three web rows pass their page address under the same extra key "TERMS_URL",
                // including the privacy and about pages.
                Intent intent = new Intent(Settings.this, WebviewActivity.class);
                intent.putExtra("TERMS_URL","https://wellness.example/app-pages/termsandconditions.html");
                startActivity(intent);
            }
        });

        binding.rlPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.this, WebviewActivity.class);
                intent.putExtra("TERMS_URL","https://wellness.example/app-pages/privacy-policy.html");
                startActivity(intent);
            }
        });

        binding.rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.this, WebviewActivity.class);
                intent.putExtra("TERMS_URL","https://wellness.example/app-pages/about-us.html");
                startActivity(intent);
            }
        });

        binding.tvShareToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToken();
            }
        });

        // The profile block runs only for a logged-in user; otherwise the image and texts keep
        // their layout defaults.
        if (checkIfUserIsLoggedIn(this)) {
            // account is used below without a null check, so this relies on a logged-in check
            // meaning an account is returned.
            GoogleSignInAccount account = getGoogleAccount(this);

            // The stored picture address is read from preferences only while the static field is
            // null, so later visits reuse the cached value.
            if(Config.profilePicUrl == null)
                Config.profilePicUrl = getStringFromSharedPref("PROFILE_PIC_URL");

            // The account photo wins over the stored address; if both are null the image view is
            // left unchanged.
            if (account.getPhotoUrl() != null) {
                Glide.with(this).load(account.getPhotoUrl()).into(binding.imgProfile);
            } else if(Config.profilePicUrl != null){
                Glide.with(this).load(Config.profilePicUrl).into(binding.imgProfile);
            }

            // The text "null" counts as missing here. For example, with no given name and
            // Config.fname equal to "NULL", the FIRST_NAME preference is read, and it is shown
            // only if it too is neither null nor "null".
            if (account.getGivenName() != null) {
                binding.tvName.setText(account.getGivenName());
            } else if(Config.fname != null && !Config.fname.equalsIgnoreCase("null")){
                binding.tvName.setText(Config.fname);
            } else {
                // Config.fname is overwritten with whatever the preference holds, even null, so
                // the next fallback check starts from that value.
                Config.fname = getStringFromSharedPref("FIRST_NAME");
                if(Config.fname != null && !Config.fname.equalsIgnoreCase("null")){
                    binding.tvName.setText(Config.fname);
                }
            }

            // Email follows the same three-step chain as the name, using the EMAIL preference.
            if (account.getEmail() != null) {
                binding.tvEmail.setText(account.getEmail());
            } else if(Config.email != null && !Config.email.equalsIgnoreCase("null")){
                binding.tvEmail.setText(Config.email);
            }else {
                Config.email = getStringFromSharedPref("EMAIL");
                if(Config.email != null && !Config.email.equalsIgnoreCase("null")){
                    binding.tvEmail.setText(Config.email);
                }
            }
        }

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.versionName.setText("v1.0.38");
    }

    /**
     * Sends the SESSION_TOKEN preference as plain text prefixed with "Session Token : ", and the
     * chooser makes the user pick the receiving app.
     */
    private void shareToken() {
        Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        txtIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Session Token : "+getStringFromSharedPref("SESSION_TOKEN"));
        startActivity(Intent.createChooser(txtIntent, "Share Token"));
    }

    /**
     * Holds at most one confirmation dialog; null means none is built, so repeated taps reuse the
     * existing one.
     */
    AlertDialog settingsDialog;

    private void signOutConfirm() {
        if (settingsDialog == null) {
            settingsDialog = new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Do you want to sign out ?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                            // Clearing the field before signing out lets the next call build a
                            // fresh dialog.
                            settingsDialog = null;
                            signOut();
                    })
                    .setNegativeButton("No", (dialog, which) -> {
                        // The null check keeps a second callback from dismissing after the field
                        // has already been cleared.
                        if (settingsDialog != null) {
                            settingsDialog.dismiss();
                            settingsDialog = null;
                        }
                    })
                    .setCancelable(false)
                    .create();
        }

        // The isShowing guard stops a fast double tap from showing the same dialog twice.
        if (!settingsDialog.isShowing())
            settingsDialog.show();
    }

    /**
     * Back simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
