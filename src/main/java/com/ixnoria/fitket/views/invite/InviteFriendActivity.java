/*
 * Shows an invite screen with the user's profile picture and lets them send one fixed invitation
 * text through one of two share routes. onCreate loads the picture and wires the buttons. The
 * invite button opens a full-screen popup that offers a text-message option and a single messaging
 * app chosen by package name. Each option dismisses the popup before firing its share intent. The
 * popup is kept in one field so later taps and the option handlers can dismiss whichever popup is
 * showing. Both share methods catch ActivityNotFoundException and show a toast instead of letting
 * the activity crash.
 */
package com.ixnoria.fitket.views.invite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteFriendActivity extends CommonMobileActivity {

    Button inviteButton;
    CircleImageView circleImageView;
    private ImageView backImg;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);

        inviteButton =  findViewById(R.id.btn_invite);
        circleImageView=findViewById(R.id.img_profile);
        backImg = findViewById(R.id.imageback);
        // ProfileImageHome is read with an empty default, so a missing key leaves the signed-in
        // account photo in place.
        SharedPreferences preferences = getSharedPreferences("CRICFIT_PREFERENCES",
                Context.MODE_PRIVATE);

        String profileUrl = preferences.getString("ProfileImageHome","");;
        GoogleSignInAccount acct1 = getGoogleAccount(InviteFriendActivity.this);

        // The account photo is requested first. If a stored profile URL exists, it is loaded into
        // the same view below, and Glide replaces the earlier request for that target, so the
        // stored URL wins.
        if (acct1.getPhotoUrl() != null) {
            Glide.with(this)
                    .load(acct1.getPhotoUrl().toString())
                    .into(circleImageView);
        }

        if(!profileUrl.isEmpty()) {
            Glide.with(this)
                    .load(profileUrl)
                    .into(circleImageView);
        }


           // The back arrow and the system back key both just finish this screen, so leaving it
           // never opens another screen.
           backImg.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   finish();
               }
           });

            inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSocialPopup();
                }
            });

    }

    @Override
    public void onBackPressed() {
        finish();
    }
    private void showSocialPopup(){
        // popupWindow holds the last popup this screen opened. Dismissing one that is still
        // showing keeps popups from stacking when the button is tapped again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        LayoutInflater layoutInflater
                = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent because the PopupWindow created below supplies the
        // window it is shown in.
        View popupView = layoutInflater.inflate(R.layout.message_share_popup, null);
        final LinearLayout messageLayout = popupView.findViewById(R.id.message_linear);
        final LinearLayout whatsappLayout = popupView.findViewById(R.id.whatsapp_linear);
        final ImageView closeImg = popupView.findViewById(R.id.img_close);

        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the share intent starts, so it is not still
                // covering the screen when the user comes back.
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();

                shareOnMessageApp();
            }
        });

        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
                shareOnWhatsApp();
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
        // MATCH_PARENT in both directions makes the popup cover the whole screen. Passing true
        // makes it focusable, so it takes touches and the back key ahead of the activity.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        // Showing a popup needs a live window, so nothing is shown while the activity is
        // finishing.
        if(!isFinishing()){
            // inviteButton only provides the window token; Gravity.CENTER with zero offsets
            // centres the popup on screen.
            popupWindow.showAtLocation(inviteButton, Gravity.CENTER, 0, 0);
        }

    }

    private void shareOnWhatsApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // setPackage restricts the send to that one app. When it is not installed, startActivity
        // throws ActivityNotFoundException, which is caught below and turned into a toast.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Ready to get fit, score runs, win rewards and support our society with me? Download Fitket and start working out with me today! \n\nAndroid user: https://play.google.com/store/apps/details?id=com.ixnoria.fitket "
                + "and \n\n iOS user: https://apps.apple.com/us/app/fitket/id1525936753");
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(InviteFriendActivity.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }

    }

    private void shareOnMessageApp() {
        // ACTION_VIEW with the mms-sms type hands the text to a messaging app through the sms_body
        // extra rather than through EXTRA_TEXT.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setType("vnd.android-dir/mms-sms");
        sendIntent.putExtra("sms_body", "Ready to get fit, score runs, win rewards and support our society with me? Download Fitket and start working out with me today! \n\n Android user: https://play.google.com/store/apps/details?id=com.ixnoria.fitket "
                + "and \n\n iOS user: https://apps.apple.com/us/app/fitket/id1525936753" );

        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(InviteFriendActivity.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }

    }

}
