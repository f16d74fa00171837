/*
 * Loads a favourite-team screen through three chained network calls and shows the results. setUI
 * opens a loading dialog and calls getGuid. getGuid fetches a guid and then calls getLeagueInfo,
 * which fills the banner, sponsor logo and description and then calls callApi to list the teams in
 * a four-column grid. The calls share the "CRICFIT_PREFERENCES" preferences and the sponsor,
 * description and bannerImgUrl fields. Every end of the chain, whether success, error status or
 * network failure, hides the loading dialog, and retryRequest starts the chain again from getGuid.
 */
package com.ixnoria.fitket.views.favouriteteam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.FavouriteTeamAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.fplrewards.UpcomingRewardActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity listens for clicks on four views, but onClick reacts only to the back image and the
 * reward row, so taps on the video image and the next row do nothing.
 */
public class FavouriteTeamActivity extends CommonMobileActivity implements View.OnClickListener {

    private ImageView backImg;
    private LinearLayout viewLinear, rewardLinear, nextLinear;
    private ImageView fplBannerImg;
    private TextView teamDescTxt, txtOrganised;
    /**
     * These start empty and are set by getLeagueInfo for each league entry, so the last entry's
     * values remain; callApi then copies bannerImgUrl into every team map.
     */
    private String sponsor = "", description = "", bannerImgUrl = "";
    private ImageView sponsorLogo;
    private CircleImageView videoImg;
    /**
     * The recycler gets its grid layout manager and adapter only inside callApi, once team data
     * has arrived.
     */
    private RecyclerView teamListRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favotite_team);
        // This must follow setContentView, because the findViewById calls in setUI need the
        // inflated layout.
        setUI();
    }

    private void setUI() {
        viewLinear = findViewById(R.id.view_linear);
        fplBannerImg = findViewById(R.id.fpl_banner_img);
        teamDescTxt = findViewById(R.id.team_desc_txt);
        sponsorLogo = findViewById(R.id.sponsor_logo);
        videoImg = findViewById(R.id.video_img);
        teamListRecycler = findViewById(R.id.team_list_recycler);
        rewardLinear = findViewById(R.id.reward_linear);
        nextLinear = findViewById(R.id.next_linear);
        txtOrganised = findViewById(R.id.txt_organised);


        backImg = findViewById(R.id.back_img);
        backImg.setOnClickListener(this);
        videoImg.setOnClickListener(this);
        rewardLinear.setOnClickListener(this);
        nextLinear.setOnClickListener(this);
        // The dialog is shown once, here, and must be dismissed on each path that ends the chain;
        // retryRequest does not show it again.
        showLoading();
        getGuid();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getGuid() {
        // internetCheck comes from the base class; when it fails, the chain stops before any call
        // is made and the dialog is closed.
        if (!internetCheck()) {
            hideLoading();
            return;
        }
        SharedPreferences prefs = getSharedPreferences("CRICFIT_PREFERENCES",
                MODE_PRIVATE);
        // If no session token is stored, an empty string is sent as authToken.
        String authToken = prefs.getString("SESSION_TOKEN", "");

        final JsonObject obj = new JsonObject();
        obj.addProperty("authToken", authToken);


        // enqueue runs the request in the background, and Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so the callbacks can touch views directly.
        Call<JsonElement> call = CricFitService.getInstance().getGuid(obj);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The body is cast to JsonObject, so the endpoint is expected to answer with a
                // JSON object and not an array.
                JsonObject res = (JsonObject) response.body();
                Log.d("result", String.valueOf(res));
                if (res != null) {
                    // intCode is read with getAsString and compared with "200", so a numeric 200
                    // and a string "200" both succeed.
                    String intCode = res.get("intCode").getAsString();
                    if (intCode.equals("200")) {
                        JsonObject jsonObject = res.getAsJsonObject("response");
                        // The guid is kept both in Config.guid and in shared preferences under
                        // "ChoresGuid" before the next call starts.
                        Config.guid = jsonObject.get("guid").getAsString();
                        storeStringToSharedPref("ChoresGuid", jsonObject.get("guid").getAsString());
                        jsonObject.getAsJsonObject("profile");
                        // The league request starts only after the guid has been stored, which
                        // fixes the order guid, league info, team list.
                        getLeagueInfo();

                    } else {
                        // A non-200 intCode ends the chain and shows the server's strMessage text.
                        hideLoading();
                        Toast.makeText(getApplicationContext(), res.get("strMessage").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure here is only logged; the user sees no toast, just the dialog
                // closing.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Sends the league id stored under "fplLegueId" as the "id" field; an id that was never stored
     * is sent as an empty string.
     */
    private void getLeagueInfo() {
        SharedPreferences prefs = this.getSharedPreferences(
                "CRICFIT_PREFERENCES", MODE_PRIVATE);
        prefs.getString("ChoresGuid", "");
        String leagueId = prefs.getString("fplLegueId", "");
        prefs.getString("fplTeamId", "");
        final JsonObject obj = new JsonObject();
        obj.addProperty("id", leagueId);
        Call<JsonElement> call = CricFitService.getInstance().getleagueInfo(obj);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // isSuccessful is true only for HTTP 2xx, so any other code skips the body and
                // shows the generic toast.
                if (response != null && response.isSuccessful()) {
                    JsonObject res = (JsonObject) response.body();
                    Log.d("resultinfo", String.valueOf(res));
                    if (res != null) {
                        // This endpoint reports success in a "status" field, not the "intCode"
                        // field used by the guid response.
                        String status = res.get("status").getAsString();
                        if (status.equals("200")) {
                            JsonArray result = res.getAsJsonArray("result");
                            // Each pass overwrites the three fields and reloads both images, so
                            // with two result entries the views end up showing the second entry's
                            // sponsor, banner and text.
                            for (int i = 0; i < result.size(); i++) {
                                JsonObject object = result.get(i).getAsJsonObject();
                                sponsor = object.get("sponsor").getAsString();
                                description = object.get("description").getAsString();
                                bannerImgUrl = object.get("bannerImgUrl").getAsString();
                                teamDescTxt.setText(description);
                                // getUrlFromCloudinary is provided by the base class and turns the
                                // stored image reference into the URL that Glide loads.
                                Glide.with(getApplicationContext()).load(getUrlFromCloudinary(sponsor, 2)).
                                        placeholder(R.drawable.default_img).into(sponsorLogo);


                                Glide.with(getApplicationContext()).load(getUrlFromCloudinary(bannerImgUrl, 2)).
                                        placeholder(R.drawable.default_img).into(fplBannerImg);
                            }
                            // callApi runs after the loop so that bannerImgUrl already holds the
                            // league banner it copies into each team map.
                            callApi();
                        } else {
                            hideLoading();
                            Toast.makeText(getApplicationContext(), res.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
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
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Requests the team list for the same stored league id, this time sent under "leagueId".
     */
    private void callApi() {
        SharedPreferences prefs = this.getSharedPreferences(
                "CRICFIT_PREFERENCES", MODE_PRIVATE);
        prefs.getString("ChoresGuid", "");
        String leagueId = prefs.getString("fplLegueId", "");
        prefs.getString("fplTeamId", "");
        final JsonObject obj = new JsonObject();
        obj.addProperty("leagueId", leagueId);

        Call<JsonElement> call = CricFitService.getInstance().franchiesList(obj);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response != null) {
                    JsonObject res = (JsonObject) response.body();
                    Log.d("resultcallApi", String.valueOf(res));
                    if (res != null) {
                        String status = res.get("status").getAsString();
                        // The organised-by text is applied before the status check, so it updates
                        // even when status is not "200".
                        JsonObject leagueInfo = res.getAsJsonObject("leagueInfo");
                        if (leagueInfo != null && leagueInfo.has("organizedText")) {
                            txtOrganised.setText(leagueInfo.get("organizedText").getAsString());
                        }
                        if (status.equals("200")) {
                            JsonArray result = res.getAsJsonArray("result");
                            // A missing or empty result array closes the dialog with no toast, and
                            // viewLinear is not set visible.
                            if (result != null && result.size() > 0) {
                                ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

                                if (result != null && result.size() > 0) {
                                    for (int i = 0; i < result.size(); i++) {
                                        JsonObject jsonObject = result.get(i).getAsJsonObject();
                                        // Each team becomes a map of strings keyed by the JSON
                                        // field names; numeric fields are stored as strings too,
                                        // so an intTotalRun of 1500 becomes "1500".
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("strProfilePicLink", jsonObject.get("strProfilePicLink").getAsString());
                                        map.put("strDisplayName", jsonObject.get("strDisplayName").getAsString());
                                        map.put("strTeamId", jsonObject.get("strTeamId").getAsString());
                                        map.put("strTeamFullName", jsonObject.get("strTeamFullName").getAsString());
                                        map.put("strDescription", jsonObject.get("strDescription").getAsString());
                                        map.put("strSponsorFlagLink", jsonObject.get("strSponsorFlagLink").getAsString());
                                        map.put("strNgoFlagLink", jsonObject.get("strNgoFlagLink").getAsString());
                                        map.put("intTotalUsers", jsonObject.get("intTotalUsers").getAsString());
                                        map.put("intTotalRun", jsonObject.get("intTotalRun").getAsString());
                                        map.put("intAvgRuns", jsonObject.get("intAvgRuns").getAsString());
                                        map.put("intMaxRuns", jsonObject.get("intMaxRuns").getAsString());
                                        map.put("intTotalkarmaPoints", jsonObject.get("intTotalkarmaPoints").getAsString());
                                        map.put("strTeamShortName", jsonObject.get("strTeamShortName").getAsString());
                                        map.put("strSponsorBannerUrl", jsonObject.get("strSponsorBannerUrl").getAsString());
                                        // The league banner from getLeagueInfo is added to every
                                        // team's map, so the adapter can reach it for any team.
                                        map.put("bannerImgUrl", bannerImgUrl);
                                        arrayList.add(map);
                                        // Each pass sets a new 4-column grid and adapter over the
                                        // list built so far, so after the last pass the adapter
                                        // holds every team; five teams give one full row of four
                                        // and a second row of one.
                                        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager
                                                (FavouriteTeamActivity.this, 4);
                                        teamListRecycler.setLayoutManager(recyclerViewLayoutManager);
                                        FavouriteTeamAdapter favouriteTeamAdapter = new FavouriteTeamAdapter(FavouriteTeamActivity.this, arrayList);
                                        teamListRecycler.setAdapter(favouriteTeamAdapter);
                                        viewLinear.setVisibility(View.VISIBLE);
                                        hideLoading();
                                    }
                                } else {
                                    hideLoading();
                                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                hideLoading();

                            }
                        } else {
                            hideLoading();
                            // A non-200 status ends the chain with the server's "message" text.
                            Toast.makeText(getApplicationContext(), res.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        hideLoading();
                        Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network failure shows the throwable's text in a toast as well as logging it.
                hideLoading();
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", t.toString());
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Views are told apart by id, so a listener registered in setUI without a matching case
        // here has no effect.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

            case R.id.reward_linear:
                // The rewards screen starts with no extras, so it gets no league or team data from
                // here.
                Intent intent = new Intent(getApplicationContext(), UpcomingRewardActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void hideLoading() {
        // CommonDialog.dismiss is called without a dialog reference, so it closes whichever
        // progress dialog getProgressDialog last opened.
        CommonDialog.dismiss();
    }

    private void showLoading() {
        // This creates and shows the shared progress dialog with an empty message, which
        // hideLoading later dismisses.
        CommonDialog.getProgressDialog(FavouriteTeamActivity.this, "", false);
    }

    @Override
    public void retryRequest() {
        getGuid();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
