/*
 * Shows the top finishers of one event plus the current user's own standing. onCreate reads the
 * event id and event-type label from the launching intent, then setUI binds the views, sets the
 * title from the saved race type and calls callApi last, so every view field is set before the
 * response callback uses it. callApi posts the stored guid, the event id and a count of 10 with
 * the session token. The callback fills a vertical list from the "overall" array, shows or hides
 * the time column, and fills or hides the bottom bar for the user's own row.
 */
package com.ixnoria.fitket.views.marathonleaderboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.MarathonLeaderBoardAdapter;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarathonLeaderBoard extends CommonMobileActivity {

    private String eventId = "";
    private LinearLayout bottom;
    private RecyclerView marathonLeaderBoardRecycler;
    private Button topFinisher;
    private TextView headerTime;
    private ImageView backImg;
    private TextView myPosTxt, myPosName, myPosTime;
    private String selectedEventTypesText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marathon_leader_board);
        // Both extras are null when the intent lacks them; a null label is printed as "null" by
        // the string concatenation in setUI.
        eventId = getIntent().getStringExtra("eventId");
        selectedEventTypesText = getIntent().getStringExtra("selectedEventTypesText");
        setUI();
    }

    private void setUI() {
        bottom = (LinearLayout) findViewById(R.id.bottom);
        topFinisher = (Button) findViewById(R.id.top_finisher);
        headerTime = (TextView) findViewById(R.id.header_time);
        backImg = (ImageView) findViewById(R.id.back_img);
        myPosTxt = (TextView) findViewById(R.id.my_pos_txt);
        myPosName = (TextView) findViewById(R.id.my_pos_name);
        myPosTime = (TextView) findViewById(R.id.my_pos_time);
        marathonLeaderBoardRecycler = (RecyclerView) findViewById(R.id.marathon_leader_board_recycler);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The title is changed only when a race type has been saved; otherwise the layout's own
        // text stays. Any saved value other than "Steps", ignoring case, gives the "Run" title.
        SharedPreferences sp = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        String raceType = sp.getString("raceType", "");
        if(!raceType.equalsIgnoreCase("")){
            if (raceType.equalsIgnoreCase("Steps")) {
                topFinisher.setText(selectedEventTypesText+" Steps Top 10 Finishers");
            } else {
                topFinisher.setText(selectedEventTypesText+" Run Top 10 Finishers");
            }
        }
        callApi();
    }

    private void callApi() {

        // When internetCheck returns false no request is sent and the list stays empty.
        if (!internetCheck())
            return;
        SharedPreferences sp = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        // An unsaved guid is sent as an empty string.
        String guid = sp.getString("ChoresGuid", "");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", guid);
        jsonObject.addProperty("eventId", eventId);
        // Matches the "Top 10" wording of the title set in setUI.
        jsonObject.addProperty("count", 10);

        // Retrofit on Android runs these callbacks on the main thread, so the views can be changed
        // directly inside them.
        CricFitService.getInstance().getEventLeaderBoard(getStringFromSharedPref("SESSION_TOKEN"), jsonObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Retrofit returns a null body for non-2xx replies, so those land in the "Server
                // didn't response" toast below.
                JsonObject result = (JsonObject) response.body();
                Log.d("result", String.valueOf(result));
                if (result != null) {
                    // Compared as text, so both a JSON number 200 and the string "200" pass, since
                    // getAsString turns the number into "200".
                    String status = result.get("status").getAsString();
                    if (status.equalsIgnoreCase("200")) {
                        JsonObject result1 = result.getAsJsonObject("result");
                        JsonArray overall = result1.getAsJsonArray("overall");
                        // One flag drives both the header column and the user's own time, and is
                        // copied into every row as "true" or "false" for the adapter to read.
                        boolean isShowMinutes = result1.get("isShowMinutes").getAsBoolean();
                        if(isShowMinutes){
                            headerTime.setVisibility(View.VISIBLE);
                            myPosTime.setVisibility(View.VISIBLE);
                        }else {
                            headerTime.setVisibility(View.GONE);
                            myPosTime.setVisibility(View.GONE);
                        }
                        ArrayList<HashMap<String, String>> list = new ArrayList<>();
                        // A missing or empty array still reaches the adapter step below, so the
                        // screen shows an empty list rather than keeping an older one.
                        if (overall != null && overall.size() > 0) {
                            for (int i = 0; i < overall.size(); i++) {
                                HashMap<String, String> item = new HashMap<String, String>();
                                JsonObject jsonObject1 = overall.get(i).getAsJsonObject();
                                // Every overall entry must carry all seven of these keys. A JSON
                                // null value becomes empty text instead of being read.
                                item.put("type", textOrEmpty(jsonObject1.get("type")));
                                item.put("minutes", textOrEmpty(jsonObject1.get("minutes")));
                                item.put("totalSteps", textOrEmpty(jsonObject1.get("totalSteps")));
                                item.put("strProfilePicLink", textOrEmpty(jsonObject1.get("strProfilePicLink")));
                                item.put("strDisplayName", textOrEmpty(jsonObject1.get("strDisplayName")));
                                item.put("rank", textOrEmpty(jsonObject1.get("rank")));
                                item.put("guid", textOrEmpty(jsonObject1.get("guid")));
                                item.put("isShowMinutes", String.valueOf(isShowMinutes));
                                list.add(item);
                            }
                        }
                        LinearLayoutManager verticalLayout = new LinearLayoutManager(getApplicationContext());
                        marathonLeaderBoardRecycler.setLayoutManager(verticalLayout);
                        // A new adapter is built on each response, replacing the list wholesale
                        // instead of updating it.
                        MarathonLeaderBoardAdapter adapter = new MarathonLeaderBoardAdapter(getApplicationContext(), list);
                        marathonLeaderBoardRecycler.setAdapter(adapter);

                        // When the key is absent the bottom bar keeps whatever visibility the
                        // layout gave it; only an empty object hides it.
                        JsonObject myPosition = result1.getAsJsonObject("myPosition");
                        if (myPosition != null) {
                            if (myPosition.size() == 0) {
                                bottom.setVisibility(View.GONE);
                            } else {
                                String type = "";
                                String minutes = "";
                                String totalSteps = "";
                                String strProfilePicLink = "";
                                String strDisplayName = "";
                                String rank = "";
                                String guid = "";

                                // All seven keys must be present; a key whose value is JSON null
                                // leaves its variable as the empty string.
                                if (!myPosition.get("type").isJsonNull()) {
                                    type = myPosition.get("type").getAsString();
                                }
                                if (!myPosition.get("minutes").isJsonNull()) {
                                    minutes = myPosition.get("minutes").getAsString();
                                }
                                if (!myPosition.get("totalSteps").isJsonNull()) {
                                    totalSteps = myPosition.get("totalSteps").getAsString();
                                }
                                if (!myPosition.get("strProfilePicLink").isJsonNull()) {
                                    strProfilePicLink = myPosition.get("strProfilePicLink").getAsString();
                                }
                                if (!myPosition.get("strDisplayName").isJsonNull()) {
                                    strDisplayName = myPosition.get("strDisplayName").getAsString();
                                }
                                if (!myPosition.get("rank").isJsonNull()) {
                                    rank = myPosition.get("rank").getAsString();
                                }
                                if (!myPosition.get("guid").isJsonNull()) {
                                    guid = myPosition.get("guid").getAsString();
                                }
                                // Only rank, name and minutes reach the bar; the time view was
                                // already hidden above when isShowMinutes is false.
                                bottom.setVisibility(View.VISIBLE);
                                myPosTxt.setText(rank);
                                myPosName.setText(strDisplayName);
                                myPosTime.setText(minutes);
                            }
                        }

                    } else {
                        // Any status other than 200 shows the server's strMessage text, so that
                        // key must be present in error replies.
                        Toast.makeText(getApplicationContext(), result.get("strMessage").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network or parse failures are only logged; the user sees no message and the list
                // stays as it was.
                Log.e("result", t.toString());
            }
        });

    }

    /**
     * Expects a non-null element: JSON null gives "", and any other primitive gives its text, so
     * the number 42 becomes "42".
     */
    private static String textOrEmpty(JsonElement element) {
        return element.isJsonNull() ? "" : element.getAsString();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
