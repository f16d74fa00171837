/*
 * Base activity that places a subclass's screen inside a left-side navigation drawer. onCreate
 * installs its own drawer layout, keeps the content container, binds each drawer row to the screen
 * it opens, fills the header from shared preferences, and registers a toggle plus a listener that
 * shrinks and slides the content as the drawer opens. Its setContentView overloads then add a
 * subclass's layout into that container rather than replacing the window. Subclasses must call
 * setContentView only after super.onCreate, because view_stub is null until then and calls made
 * earlier change nothing.
 */
package com.ixnoria.fitket.views.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.views.aboutCorporate.AboutCorporateActivity;
import com.ixnoria.fitket.views.aboutfitket.AboutFitketActivity;
import com.ixnoria.fitket.views.corporatelogin.CorporateListActivity;
import com.ixnoria.fitket.views.invite.InviteFriendActivity;
import com.ixnoria.fitket.views.onboarding.InfoActivity1;
import com.ixnoria.fitket.views.settings.Settings;
import com.ixnoria.fitket.views.termofuse.TermsOfUseActivity;
import com.ixnoria.fitket.views.userprogress.UserProfileNewActivity;
import com.ixnoria.fitket.views.userprogress.UserProgressActivity;
import com.ixnoria.fitket.views.webview.WebviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavigationDrawer extends CommonMobileActivity {

    /**
     * Holds the subclass content; every setContentView override adds into it, and the slide
     * listener scales and moves it.
     */
    private FrameLayout view_stub;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Scale of the content when the drawer is fully open, so it shrinks to 80% of its size.
     */
    private static final float END_SCALE = 0.8f;

    private View navHeaderMain;
    private CircleImageView profileImage;
    private TextView userNameTxt, levelTxt;
    private TextView mailIdTxt, privacyPolicyTxt, termsOfUseTxt;
    private LinearLayout profileLinear, aboutFitketLinear, aboutCherryLinear,
            faqLinear, settingLinear, supportLinear, tourLinear,
            corporateLoginLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super directly because this class's own setContentView routes into view_stub,
        // which has not been looked up yet.
        super.setContentView(R.layout.activity_testnavi);
        view_stub = findViewById(R.id.view_stub);
        mDrawerLayout = findViewById(R.id.drawer_layout);

        navHeaderMain = LayoutInflater.from(this).inflate(R.layout.nav_header_main, null);

        profileImage = findViewById(R.id.profile_image);
        userNameTxt = findViewById(R.id.user_name_txt);
        levelTxt = findViewById(R.id.level_txt);

        mailIdTxt = findViewById(R.id.mail_id_txt);
        privacyPolicyTxt = findViewById(R.id.privacy_policy_txt);
        termsOfUseTxt = findViewById(R.id.terms_of_use_txt);

        profileLinear = findViewById(R.id.profile_linear);
        aboutFitketLinear = findViewById(R.id.about_fitket_linear);
        aboutCherryLinear = findViewById(R.id.about_cherry_linear);
        faqLinear = findViewById(R.id.faq_linear);
        settingLinear = findViewById(R.id.setting_linear);
        supportLinear = findViewById(R.id.support_linear);
        tourLinear = findViewById(R.id.tour_linear);
        corporateLoginLinear = findViewById(R.id.corporate_login_linear);
        // Each Intent is built once here and reused on every tap, so its extras are fixed when the
        // activity is created.
        openOnClick(profileLinear, new Intent(this, UserProfileNewActivity.class));
        // The header extra is built from the app name resource, so it follows the app's name.
        openOnClick(aboutFitketLinear, new Intent(this, AboutFitketActivity.class).putExtra("header", "About " + getString(R.string.app_name)));
        openOnClick(aboutCherryLinear, new Intent(this, AboutCorporateActivity.class).putExtra("header", "About Us"));
        // The FAQ, support and privacy entries all open WebviewActivity and differ only in the
        // TERMS_URL extra.
        openOnClick(faqLinear, new Intent(this, WebviewActivity.class).putExtra("TERMS_URL", "https://wellness.example/app-pages/faq.html"));
        openOnClick(settingLinear, new Intent(this, Settings.class));
        openOnClick(supportLinear, new Intent(this, WebviewActivity.class).putExtra("TERMS_URL", "https://wellness.example/app-pages/support.html"));
        openOnClick(tourLinear, new Intent(this, InfoActivity1.class));
        openOnClick(corporateLoginLinear, new Intent(this, CorporateListActivity.class));
        openOnClick(termsOfUseTxt, new Intent(this, TermsOfUseActivity.class).putExtra("header", "Terms of Use"));
        openOnClick(privacyPolicyTxt, new Intent(this, WebviewActivity.class).putExtra("TERMS_URL", "https://wellness.example/app-pages/privacy-policy.html"));
        // The invite and progress rows are not kept in fields; they are looked up only to bind
        // their clicks.
        openOnClick(findViewById(R.id.invite_linear), new Intent(this, InviteFriendActivity.class));
        openOnClick(findViewById(R.id.progress_linear), new Intent(this, UserProgressActivity.class));
        // The user as signed in (SignInActivity stores these); the level is Home's, from the dashboard.
        userNameTxt.setText(getStringFromSharedPref("FIRST_NAME"));
        mailIdTxt.setText(getStringFromSharedPref("EMAIL"));
        Glide.with(this).load(getStringFromSharedPref("PROFILE_PIC_URL")).into(profileImage);

        // The 0, 0 arguments are the open and close description resources.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, 0, 0);
        // setDrawerListener registers the toggle and addDrawerListener adds the scaling listener,
        // so both receive slide events.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // A transparent scrim keeps the shrunken content undimmed beside the open drawer.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);

        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Scale the View based on current slide offset
                final float diffScaledOffset = slideOffset * (1 - END_SCALE);
                // With slideOffset 0.5, diffScaledOffset is 0.5 × 0.2 = 0.1, giving a scale of
                // 0.9; at 1.0 the scale reaches END_SCALE.
                final float offsetScale = 1 - diffScaledOffset;
                view_stub.setScaleX(offsetScale);
                view_stub.setScaleY(offsetScale);

                // Translate the View, accounting for the scaled width
                final float xOffset = drawerView.getWidth() * slideOffset;
                final float xOffsetDiff = view_stub.getWidth() * diffScaledOffset / 2;
                // Scaling about the centre pulls the left edge in by width × diff / 2, so that
                // amount is subtracted; with a 300 px drawer, 1000 px content and offset 0.5, the
                // result is 150 − 50 = 100, which puts the left edge at 150, the drawer's edge.
                final float xTranslation = xOffset - xOffsetDiff;
                view_stub.setTranslationX(xTranslation);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }
        });
    }

    /**
     * The lambda captures the given Intent, so the same instance is started on every click.
     */
    private void openOnClick(View entry, Intent screen) {
        entry.setOnClickListener(v -> startActivity(screen));
    }

    /**
     * Lets subclasses open the drawer from their own controls; it is anchored to the left edge.
     */
    public void openNavigationDrawer() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    public void closeNavigationDrawer() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle after onCreate so it matches a drawer state restored by the framework.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle has to be told about configuration changes to keep its state correct.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates with view_stub as parent so the layout's root params resolve, but without
        // attaching; the view is then added at full size, and each call adds another child instead
        // of replacing the previous one.
        if (view_stub != null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View stubView = layoutInflater.inflate(layoutResID, view_stub, false);
            view_stub.addView(stubView, layoutParams);
        }
    }

    @Override
    public void setContentView(View view) {
        if (view_stub != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view_stub.addView(view, layoutParams);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (view_stub != null) {
            // Keeps the caller's params instead of forcing full size.
            view_stub.addView(view, params);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open start drawer first, then an open end drawer; only when neither is
        // open does it leave the screen.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

}
