package com.ixnoria.fitket.views.home;

import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixnoria.fitket.views.navigation.NavigationDrawer;

/**
 * Home dashboard, reached through moveToNext once onboarding is done.
 */
public class HomeActivity extends NavigationDrawer {

    public static GoogleSignInAccount account;
    public static boolean isRewardsActive;

    public void removeProgressHelper() {
    }

    public void marathonPopup(String eventTypes, String eventSponsorLogo, String eventLogo, String eventDesc, String eventId, String eventRules, String eventStateDate) {
    }

    public void marathonGetReadyPopup(String eventTypes, String eventSponsorLogo, String eventLogo, String eventDesc, String eventRules, String eventId, String eventStateDate, String eventEndDate) {
    }

    public void marathonStartApi(String eventId, String status, boolean isStop, String total, String action, TextView tvSteps, TextView selectStepTxt, String eventTargetCheckMeter, String eventSponsorLogo, String eventLogo, String selectedEventTypesText, String extra) {
    }

    public void downloadMarathonCertificatePdf(String eventId) {
    }
}
