/*
 * Displays the "about" page. It reads the cached profile menu JSON from preferences, takes the
 * link from its "about" object and loads it into a WebView under a title passed in the intent. No
 * WebView client and no JavaScript setting are applied here, unlike the corporate screen, so the
 * WebView's defaults apply.
 */
package com.ixnoria.fitket.views.aboutfitket;

import android.content.Context;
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

public class AboutFitketActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView backImg;
    private TextView titleTxt;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_fitket);

        SharedPreferences sharedPref = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        String profileMenuJson = sharedPref.getString("profileMenuJson", "");

        titleTxt = (TextView)findViewById(R.id.title_txt);
        webView = (WebView)findViewById(R.id.web_view);

        backImg = (ImageView)findViewById(R.id.back_img);
        backImg.setOnClickListener(this);

        titleTxt.setText(getIntent().getStringExtra("header"));
        String url = "";
        JSONObject profileJson = null;
        try {
            // An empty or malformed stored JSON, or one missing "about" or "link", throws
            // JSONException and leaves the WebView blank.
            profileJson = new JSONObject(profileMenuJson);
            JSONObject subProfileJson = profileJson.getJSONObject("about");
            url = subProfileJson.getString("link");
            if (url != null){
                webView.loadUrl(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {

        // Only the back image is registered with this listener.
        switch (v.getId()){
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }
}
