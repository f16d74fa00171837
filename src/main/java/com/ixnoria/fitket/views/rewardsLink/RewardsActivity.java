package com.ixnoria.fitket.views.rewardsLink;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnoria.fitket.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rewards shown as a web page, opened instead of RewardActivity when rewards are active. The page
 * is "rewards.link" of the module JSON cached under "moduleJson" (beside "isActive" and
 * "disableText"); without it the page stays blank.
 */
public class RewardsActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        final View progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        String moduleJson = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE).getString("moduleJson", "");
        try {
            webView.loadUrl(new JSONObject(moduleJson).getJSONObject("rewards").getString("link"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
