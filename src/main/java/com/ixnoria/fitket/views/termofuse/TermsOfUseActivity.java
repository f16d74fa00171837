/*
 * Shows the terms-of-use page in a WebView. The title comes from the "header" intent extra, and
 * the URL from termsOfUse.link inside a JSON string kept in shared preferences. The back image and
 * the back button both just finish the activity.
 */
package com.ixnoria.fitket.views.termofuse;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnoria.fitket.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsOfUseActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView titleTxt;
    private WebView webView;
    private ImageView backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms_of_use);

        // The stored JSON is read from the private preferences file under "profileMenuJson".
        SharedPreferences sharedPreferences = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        String userNewProfileMenu = sharedPreferences.getString("profileMenuJson", "");

        titleTxt = findViewById(R.id.title_txt);
        webView = findViewById(R.id.web_view);
        backImg = findViewById(R.id.back_img);
        backImg.setOnClickListener(this);
        titleTxt.setText(getIntent().getStringExtra("header"));
        // If the stored text is missing or not valid JSON, or lacks termsOfUse or its link, a
        // JSONException is caught and logged. The title is still shown but no page loads.
        try {
            JSONObject jsonObject = new JSONObject(userNewProfileMenu);
            JSONObject termObj = jsonObject.getJSONObject("termsOfUse");
            String url = termObj.getString("link");
            if (url != null)
                webView.loadUrl(url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly so both back paths close this activity the same way.
        finish();
    }

    @Override
    public void onClick(View view) {
        // The back image is the only view wired to this listener.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }
}
