/*
 * Shows a team's profile screen. onCreate reads an optional team id from the launching intent,
 * binds the views, opens a shared progress dialog and posts a profile request built from stored
 * preferences. The Retrofit callback reads result.teamInfo from the reply, fills the name,
 * description and three counters, and uses Glide to load the team flag, the sponsor banner and an
 * optional NGO logo from signed Cloudinary URLs. Each response branch closes the progress dialog,
 * while Glide listeners hide the two inline spinners once their images load or fail.
 */
package com.ixnoria.fitket.views.profile;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewDetailsActivity extends CommonMobileActivity implements View.OnClickListener {
    private ImageView backImg;
    /**
     * Empty means no team was passed in; callApi then falls back to the stored fplTeamId.
     */
    private String teamId = "";
    private TextView teamDescTxt, karmaCoins, totalRuns, totalUserTxt, teamName;
    private ProgressBar progress, progressOne;
    private LinearLayout newTeamBgLinear, ngoLinear;
    private ImageView teamImgLogo, sponsorImg, ngoSponsorImg, topImg, bottomImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view_details);

        // A missing extra becomes an empty string, so the later equalsIgnoreCase call never sees
        // null.
        teamId = getIntent().getStringExtra("teamInfoId") == null ? "" : getIntent().getStringExtra("teamInfoId");

        // Order matters: the views must be bound and the dialog shown before the asynchronous
        // request can answer and write into them.
        setUI();
        showLoading();
        callApi();
    }

    private void setUI() {
        progressOne = findViewById(R.id.progress_one);
        progress = findViewById(R.id.progress);
        topImg = findViewById(R.id.top_img);
        bottomImg = findViewById(R.id.bottom_img);
        ngoLinear = findViewById(R.id.ngo_linear);
        ngoSponsorImg = findViewById(R.id.ngo_sponsor_img);
        newTeamBgLinear = findViewById(R.id.new_team_bg_linear);
        backImg = findViewById(R.id.back_img);
        teamImgLogo = findViewById(R.id.team_img_logo);
        teamName = findViewById(R.id.team_name);
        totalUserTxt = findViewById(R.id.total_user_txt);
        totalRuns = findViewById(R.id.total_runs);
        karmaCoins = findViewById(R.id.karma_coins);
        teamDescTxt = findViewById(R.id.team_desc_txt);
        sponsorImg = findViewById(R.id.sponsor_img);

        // Only the back image gets a click listener; onClick dispatches on its id.
        backImg.setOnClickListener(this);
    }

    private void callApi() {
        // Without a connection no request is sent, and the dialog opened in onCreate is closed at
        // once in the else branch.
        boolean internetConnection = internetCheck();
        if (internetConnection) {
            SharedPreferences prefs = this.getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
            // Missing preference values are sent as empty strings rather than left out of the
            // body.
            String choresGuid = prefs.getString("ChoresGuid", "");
            String fplLegueId = prefs.getString("fplLegueId", "");

            // fall back to the stored team when no team was passed in
            String requestTeamId = teamId.equalsIgnoreCase("") ? prefs.getString("fplTeamId", "") : teamId;

            JsonObject object = new JsonObject();
            object.addProperty("guid", choresGuid);
            object.addProperty("leagueId", fplLegueId);
            object.addProperty("teamId", requestTeamId);

            // enqueue runs the call in the background and delivers onResponse or onFailure on the
            // main thread, which is why the views can be updated inside them.
            CricFitService.getInstance().getProfileDetails(object).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    // A null or non-2xx response lands in the final else branch with a fixed
                    // toast; only a successful response is parsed.
                    if (response != null && response.isSuccessful()) {


                        JsonObject object = (JsonObject) response.body();
                        Log.d("result", String.valueOf(object));
                        if (object != null) {

                            // The status is an application code in the JSON body, compared as the
                            // string 200, separate from the HTTP status checked above.
                            String status = object.get("status").getAsString();
                            if (status.equals("200")) {
                                JsonObject finalObj = object.getAsJsonObject("result");
                                JsonObject teamObj = finalObj.getAsJsonObject("teamInfo");
                                // getJsonString turns absent keys and JSON nulls into Java null,
                                // so any of these values may be null.
                                String flagLink = getJsonString(teamObj, "strTeamFlagLink");
                                String teamNamee = getJsonString(teamObj, "strTeamName");
                                String runCount = getJsonString(teamObj, "intTotalRun");
                                String userCount = getJsonString(teamObj, "intTotalUsers");
                                String karmaCount = getJsonString(teamObj, "intTotalkarmaPoints");
                                String sponsorImgLink = getJsonString(teamObj, "strSponsorBannerLink");
                                String tempDesc = getJsonString(teamObj, "strTeamDescription");
                                String ngoLogo = getJsonString(teamObj, "strNgoFlagLink");
                                getJsonString(teamObj, "strTeamShortName");

                                newTeamBgLinear.setVisibility(View.GONE);
                                teamDescTxt.setText(tempDesc);
                                teamName.setText(teamNamee);


                                // A null or empty counter shows 0; for example, if intTotalRun is
                                // missing, runCount is null and the text becomes 0.
                                if (runCount != null && !runCount.equalsIgnoreCase("")) {
                                    totalRuns.setText(runCount);
                                } else {
                                    totalRuns.setText("0");
                                }
                                if (karmaCount != null && !karmaCount.equalsIgnoreCase("")) {
                                    karmaCoins.setText(karmaCount);
                                } else {
                                    karmaCoins.setText("0");
                                }

                                if (userCount != null && !userCount.equalsIgnoreCase("")) {
                                    totalUserTxt.setText(userCount);
                                } else {
                                    totalUserTxt.setText("0");
                                }

                                // Image loads are skipped if the activity is closing; Glide is
                                // given the application context, so the requests follow the
                                // application's lifecycle rather than this activity's.
                                if (!isFinishing()) {
                                    Glide.with(getApplicationContext())
                                            .load(getUrlFromCloudinary(flagLink, 2))
                                            .placeholder(R.drawable.default_img)
                                            .into(teamImgLogo);

                                    Glide.with(getApplicationContext())
                                            .load(getUrlFromCloudinary(sponsorImgLink, 2))
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    // The banner spinner is hidden whether the load
                                                    // fails or succeeds; returning false lets Glide go
                                                    // on to show the error drawable or the image itself.
                                                    progress.setVisibility(View.GONE);
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    progress.setVisibility(View.GONE);
                                                    return false;
                                                }

                                            })
                                            .error(R.drawable.default_img)
                                            .into(sponsorImg);
                                }


                                // The NGO block is shown only when a logo id is present, and its
                                // spinner progressOne is hidden only by the listener below.
                                if (ngoLogo == null || ngoLogo.equalsIgnoreCase("")) {
                                    ngoLinear.setVisibility(View.GONE);
                                } else {
                                    ngoLinear.setVisibility(View.VISIBLE);
                                    if (!isFinishing()) {
                                        Glide.with(getApplicationContext()).load(getUrlFromCloudinary(ngoLogo, 2))
                                                .listener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        progressOne.setVisibility(View.GONE);
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        progressOne.setVisibility(View.GONE);
                                                        return false;
                                                    }

                                                })
                                                .error(R.drawable.default_img)
                                                .into(ngoSponsorImg);
                                    }
                                }

                                hideLoading();

                            } else {
                                hideLoading();
                                // On an application-level failure the server's message field is
                                // used as the toast text.
                                Toast.makeText(getApplicationContext(), object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // An empty body closes the dialog without any message.
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    hideLoading();
                    // The raw exception text is shown to the user as well as logged.
                    Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("result", t.toString());
                }
            });
        } else {
            hideLoading();
        }
    }

    /**
     * Builds a signed Cloudinary URL with authenticated delivery and automatic good quality: type
     * 1 selects video as mp4, type 2 selects image as png. Any other type leaves the resource type
     * and format null, and any exception during generation is printed and null is returned.
     */
    @Override
    public String getUrlFromCloudinary(String publicId, Integer type) {
        String resourceType = null;
        String format = null;

        if (type == 1) {
            resourceType = "video";
            format = "mp4";
        } else if (type == 2) {
            resourceType = "image";
            format = "png";
        }

        String url = null;
        try {
            // MediaManager must be initialised before this call; otherwise the exception is caught
            // below and null is returned.
            url = MediaManager.get()
                    .url()
                    .transformation(new Transformation().quality("auto:good"))
                    .signed(true)
                    .resourceType(resourceType) // Set the media type here, for example "video"
                    .type("authenticated")
                    .format(format)
                    .generate(publicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Closes the shared dialog opened by showLoading.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    /**
     * Returns null for a missing key or a JSON null, otherwise the element as a string; a nested
     * object or array would make getAsString throw.
     */
    private String getJsonString(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private void showLoading() {
        // Opens the shared progress dialog for this screen; hideLoading closes it.
        CommonDialog.getProgressDialog(this, "", false);
    }

    @Override
    public void onBackPressed() {
        // Back just finishes this activity, returning to whatever screen launched it.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }
}
