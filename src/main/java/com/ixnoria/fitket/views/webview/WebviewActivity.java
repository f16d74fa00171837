/*
 * Loads one page into a WebView with JavaScript enabled and hides the progress bar once loading
 * finishes.
 */
package com.ixnoria.fitket.views.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityWebviewBinding;

/**
 * Shows the page passed in the "TERMS_URL" extra. Back steps through the page history first.
 */
public class WebviewActivity extends CommonMobileActivity {

    private ActivityWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        // JavaScript stays on for every page loaded here, including links followed from the first
        // one.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden when the first page finishes; later navigations do not show it again.
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // The address goes to loadUrl exactly as the intent carries it.
        binding.webView.loadUrl(getIntent().getStringExtra("TERMS_URL"));
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }
}
