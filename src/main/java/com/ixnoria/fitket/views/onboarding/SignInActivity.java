package com.ixnoria.fitket.views.onboarding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivitySignInBinding;

/**
 * Sign-in screen: the first onboarding step that moveToNext opens.
 */
public class SignInActivity extends CommonMobileActivity {

    private ActivitySignInBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
    }
}
