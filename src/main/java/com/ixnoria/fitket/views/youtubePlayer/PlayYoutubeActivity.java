package com.ixnoria.fitket.views.youtubePlayer;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

import androidx.databinding.DataBindingUtil;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityPlayYoutubeBinding;

/**
 * Plays the YouTube video in the "feedVideo" extra (an id or a video URL) through the IFrame API.
 * For a caller that passes "IS_FROM_CHALLENGE", finishes with result 1332 when the video ends and
 * with 1271 when left before that.
 */
public class PlayYoutubeActivity extends CommonMobileActivity {

    private ActivityPlayYoutubeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_youtube);
        Uri video = Uri.parse(getIntent().getStringExtra("feedVideo"));
        // watch?v=<id> carries the id as a query value; youtu.be/<id>, embed/<id> and a bare id
        // carry it as the last path segment. Only id characters go into the page script.
        String videoId = (video.getQueryParameter("v") != null ? video.getQueryParameter("v") : video.getLastPathSegment())
                .replaceAll("[^A-Za-z0-9_-]", "");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.addJavascriptInterface(this, "Android");
        // Player state 0 is "ended".
        String html = "<html style='height:100%'><body style='height:100%;margin:0;background:#000'><div id='player'></div>"
                + "<script src='https://www.youtube.com/iframe_api'></script><script>"
                + "function onYouTubeIframeAPIReady(){new YT.Player('player',{width:'100%',height:'100%',"
                + "videoId:'" + videoId + "',playerVars:{autoplay:1,playsinline:1},"
                + "events:{onStateChange:function(e){if(e.data==0)Android.onVideoEnded();}}});}"
                + "</script></body></html>";
        binding.webView.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null);
    }

    @JavascriptInterface
    public void onVideoEnded() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getBooleanExtra("IS_FROM_CHALLENGE", false)) {
                    setResult(1332);
                }
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("IS_FROM_CHALLENGE", false)) {
            setResult(1271);
        }
        finish();
    }
}
