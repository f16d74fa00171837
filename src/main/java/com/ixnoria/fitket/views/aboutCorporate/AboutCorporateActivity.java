/*
 * Shows the corporate section in one of two layouts, chosen by the isCorporateUser flag in
 * preferences. A user without the flag sees a WebView that loads the link from the "corporate"
 * object of the cached profile menu JSON. A corporate user sees the "content" text from that same
 * object, plus an image whose ID is read from the cached corporate info JSON. That ID is turned
 * into a signed Cloudinary URL and loaded with Glide. The header text comes from the launching
 * intent, and both the back image and the back key finish the activity.
 */
package com.ixnoria.fitket.views.aboutCorporate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutCorporateActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView backImg;
    private TextView titleTxt,corporateDesc;
    private WebView webView;
    private LinearLayout corporateLinear;
    private ImageView corporateImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_corporate);

        SharedPreferences sharedPref = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        // With the empty-string defaults, new JSONObject throws JSONException, which is caught
        // below and leaves the page empty.
        String profileMenuJson = sharedPref.getString("profileMenuJson", "");
        String corporateInfoJson = sharedPref.getString("corporateInfoJson", "");
        // When the flag was never stored it defaults to false, which selects the WebView branch.
        boolean isCorporateUser = sharedPref.getBoolean("isCorporateUser", false);

        titleTxt = (TextView)findViewById(R.id.title_txt);
        webView = (WebView)findViewById(R.id.web_view);
        corporateLinear = (LinearLayout) findViewById(R.id.corporate_linear);
        corporateImg = (ImageView) findViewById(R.id.corporate_img);
        corporateDesc = (TextView) findViewById(R.id.corporate_desc);

        backImg = (ImageView)findViewById(R.id.back_img);
        backImg.setOnClickListener(this);

        titleTxt.setText(getIntent().getStringExtra("header"));

        if (!isCorporateUser){
            corporateLinear.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            String url = "";
            JSONObject profileJson = null;
            try {
                profileJson = new JSONObject(profileMenuJson);
                JSONObject subProfileJson = profileJson.getJSONObject("corporate");
                url = subProfileJson.getString("link");
                if (url != null){
                    // JavaScript is switched on and a chrome client is set so that scripted pages
                    // behind the link can run.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebChromeClient(new WebChromeClient());
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Keep navigation inside this WebView
                            view.loadUrl(url);
                            // Returning true tells the WebView that the host has already handled
                            // the navigation.
                            return true;
                        }
                    });
                    webView.loadUrl(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            corporateLinear.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

            try {
                JSONObject profileJson = new JSONObject(profileMenuJson);
                JSONObject subProfileJson = profileJson.getJSONObject("corporate");

                JSONObject answerCorporateJson = null;

                // Both JSON documents must parse and hold the fields read below, otherwise the
                // description and the image are skipped together.
                answerCorporateJson = new JSONObject(corporateInfoJson);
                String desc = subProfileJson.getString("content");

                String imageUrl = answerCorporateJson.getString("imageUrl");

                if (desc != null){
                    corporateDesc.setText(desc);
                }

                // Type 2 requests a PNG image URL. If URL generation fails, the helper returns
                // null and that null is handed to Glide as is.
                Glide.with(getApplicationContext()).load(getUrlFromCloudinary(imageUrl,2)).into(corporateImg);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {

        // Only the back image is registered with this listener, so any other id is ignored.
        switch (v.getId()){
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }

    // type 1 = video, 2 = image
    public String getUrlFromCloudinary(String imageUrl, Integer type){
        // Any type other than 1 or 2 leaves both format and resourceType null. Because type is an
        // Integer, a null argument throws NullPointerException when it is unboxed in the
        // comparison below, which happens outside the try.
        String format = null;
        String resourceType = null;
        if(type == 1){
            format = "mp4";
            resourceType = "video";
        }else if(type == 2){
            format = "png";
            resourceType = "image";
        }

        String url = null;

        try {
            // Builds a signed URL for an authenticated asset with auto:good quality. For example,
            // ID "x" with type 2 gives an image resource in png format. Any exception is printed
            // and the method returns null.
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType).type("authenticated")
                    .format(format).generate(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
