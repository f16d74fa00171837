/*
 * Second onboarding info screen: it shows a subtitle with one word turned into an underlined,
 * coloured link that opens the web view at a fixed URL, and a Get Started button that records
 * INFO2_DONE, opens HomeActivity and finishes this screen.
 */
package com.ixnoria.fitket.views.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityInfo2Binding;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.webview.WebviewActivity;

public class InfoActivity2 extends CommonMobileActivity {

    private ActivityInfo2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info2);

        initialize();
    }

    private void initialize() {
        SpannableString spanText = new SpannableString(getResources().getString(R.string.info2_subtitle));
        // Each span covers the linked word's position found with indexOf; the subtitle string must
        // contain that word, or indexOf returns −1 and setSpan throws.
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent webviewActivity = new Intent(InfoActivity2.this, WebviewActivity.class);
                webviewActivity.putExtra("TERMS_URL", "https://www.giveindia.org/");
                startActivity(webviewActivity);
            }
        }, spanText.toString().indexOf("GiveIndia"),
                spanText.toString().indexOf("GiveIndia") + "GiveIndia".length(), 0);
        spanText.setSpan(new UnderlineSpan(), spanText.toString().indexOf("GiveIndia"),
                spanText.toString().indexOf("GiveIndia") + "GiveIndia".length(), 0);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor)),
                spanText.toString().indexOf("GiveIndia"),
                spanText.toString().indexOf("GiveIndia") + "GiveIndia".length(), 0);
        binding.tvDesc.setText(spanText);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        binding.btnGetStarted.setOnClickListener(view -> moveToHome());
    }

    /**
     * Finishing keeps this screen off the back stack once Home is shown.
     */
    private void moveToHome() {
        storeBooleanToSharedPref("INFO2_DONE", true);
        Intent homeActivity = new Intent(this, HomeActivity.class);
        startActivity(homeActivity);
        finish();
    }
}
