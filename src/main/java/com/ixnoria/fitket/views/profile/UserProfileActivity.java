package com.ixnoria.fitket.views.profile;

import android.content.Intent;
import android.os.Bundle;

import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.views.userprogress.UserProfileNewActivity;

/**
 * Opened from the user's picture on the team screen. The user's profile is
 * UserProfileNewActivity, so this opens it and closes.
 */
public class UserProfileActivity extends CommonMobileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UserProfileNewActivity.class));
        finish();
    }
}
