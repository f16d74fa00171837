/*
 * Builds a web screen: it sets the title from the "title" extra, wires the back icon to the same
 * back handling as the system key, and loads pageUrl into a WebView with JavaScript enabled.
 * Subclasses change only pageUrl.
 */
package com.ixnoria.fitket.views.webinarweb;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnoria.fitket.R;

/**
 * Shows a webinar page: "url" in the WebView under the "title" text. The other plain web pages
 * (score card, rewards link) are this screen with their own address.
 */
public class WebminarWebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.title_txt)).setText(getIntent().getStringExtra("title"));
        final View progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The progress bar is hidden when the first page finishes and is not shown again for later
        // pages.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // A null address, such as RewardsActivity returns on bad JSON, leaves the view blank with
        // the bar still showing.
        if (pageUrl() != null)
            webView.loadUrl(pageUrl());
    }

    protected String pageUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onBackPressed() {
        // Back walks through the web history first and closes the screen only at its start.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
