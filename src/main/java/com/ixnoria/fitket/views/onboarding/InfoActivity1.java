/*
 * First onboarding info screen: Next records INFO1_DONE in shared preferences, opens InfoActivity2
 * and finishes this screen so Back does not return to it.
 */
package com.ixnoria.fitket.views.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityInfo1Binding;

public class InfoActivity1 extends CommonMobileActivity {

    private ActivityInfo1Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info1);

        initialize();
    }

    private void initialize() {
        binding.btnNext.setOnClickListener(view -> moveToInfo2());
    }

    private void moveToInfo2() {
        storeBooleanToSharedPref("INFO1_DONE", true);
        Intent infoActivity = new Intent(this, InfoActivity2.class);
        startActivity(infoActivity);
        finish();
    }
}
