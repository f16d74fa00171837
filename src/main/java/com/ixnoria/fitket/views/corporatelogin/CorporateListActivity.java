/*
 * Fetches the corporate list from the server and shows it in a RecyclerView that the SearchView
 * filters by business name. The user picks a row, and Continue passes the picked entry's fields to
 * CorporateLoginActivity. The chosen row lives in two static fields on CorporateListAdapter:
 * selected_position and selectedValue. They outlive this activity, and because positions change
 * whenever the list is filtered, this class resets selected_position to -1 on create, on resume
 * and on every query change. The adapter only exists after a successful response with at least one
 * entry.
 */
package com.ixnoria.fitket.views.corporatelogin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorporateListActivity extends CommonMobileActivity {

    RecyclerView recyclerView;
    CorporateListAdapter adapter;
    /**
     * Rebuilt from scratch on every successful response; each map holds the five string keys read
     * in callCorporateListAPI.
     */
    ArrayList<HashMap<String,String>> arrayList;
    SearchView searchView;
    Button btnContinue;
    ImageView backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporatelist);
        recyclerView = findViewById(R.id.rec_corporatelist);
        searchView = findViewById(R.id.search);
        btnContinue = findViewById(R.id.btn_continue);
        backImg = findViewById(R.id.back_img);
        // The static selection can hold a value from an earlier instance of this screen, so it is
        // cleared before any list is shown.
        CorporateListAdapter.selected_position=-1;
        // The request is asynchronous, so the search view below is set up before any result
        // arrives and must cope with a missing adapter.
        callCorporateListAPI();
        searchView.setQueryHint("search for corporate/institute");
        // The view is expanded and not iconified so the search field shows open, and clearFocus
        // then takes focus away from it.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering replaces the displayed list, so an old index could point at a
                // different corporate; the selection is dropped on every keystroke.
                CorporateListAdapter.selected_position=-1;
                // The adapter only exists once the corporate list has been loaded
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return false;
            }

        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means no row has been tapped since the last reset.
                if (CorporateListAdapter.selected_position==-1){
                    Toast.makeText(CorporateListActivity.this, "Please Select one corporate to continue", Toast.LENGTH_SHORT).show();
                }else {
                    Intent  intent =  new Intent(CorporateListActivity.this,CorporateLoginActivity.class);
                    // The keys read here are the ones the adapter copies in its filter and that
                    // callCorporateListAPI fills, so a filtered selection carries the same five
                    // values.
                    intent.putExtra("businessName",CorporateListAdapter.selectedValue.get("businessName"));
                    intent.putExtra("consoleLogo",CorporateListAdapter.selectedValue.get("consoleLogo"));
                    intent.putExtra("logo",CorporateListAdapter.selectedValue.get("logo"));
                    intent.putExtra("logintype",CorporateListAdapter.selectedValue.get("logintype"));
                    intent.putExtra("code",CorporateListAdapter.selectedValue.get("code"));
                    // Finishing before starting the login screen removes this screen from the back
                    // stack, so going back from the login screen does not return here.
                    finish();
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen clears the static selection, so Continue needs a fresh tap.
        CorporateListAdapter.selected_position=-1;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void callCorporateListAPI() {
        // When internetCheck returns false no request is sent and no adapter is built; only the
        // loading dialog is dismissed.
        if (!internetCheck()) {
            hideLoading();
            return;
        }
        // Every path in both callbacks calls hideLoading, which pairs with this call.
        showLoading();

        // Retrofit runs the call off the main thread and, on Android, delivers both callbacks on
        // the main thread, so views are touched directly.
        CricFitService.getInstance().getCorporateList().enqueue(new Callback<JsonElement>() {
            @Override public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response != null) {
                    // The body is cast to JsonObject, so the server must answer with a JSON object
                    // whose "status" field is the string "200" for success.
                    JsonObject result = (JsonObject) response.body();
                    Log.d("resultmyteam", String.valueOf(result));
                    if (result != null) {
                        if (result.get("status").getAsString().equals("200")) {
                            //success
                            JsonArray arr;
                            // A JSON null "result" is treated the same as an empty array.
                            if (result.get("result").isJsonNull()) {
                                arr = null;
                            } else {
                                arr = result.getAsJsonArray("result");
                            }
                            arrayList = new ArrayList<>();
                            if (arr != null && arr.size() > 0) {
                                for (int k = 0; k < arr.size(); k++) {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    JsonObject jsonObject = arr.get(k).getAsJsonObject();

                                    // Each array entry must carry businessName, consoleLogo, logo,
                                    // logintype and code as strings, since getAsString is called
                                    // on each without a presence check.
                                    hashMap.put("businessName", jsonObject.get("businessName").getAsString());
                                    hashMap.put("consoleLogo", jsonObject.get("consoleLogo").getAsString());
                                    hashMap.put("logo", jsonObject.get("logo").getAsString());
                                    hashMap.put("logintype", jsonObject.get("logintype").getAsString());

                                    hashMap.put("code", jsonObject.get("code").getAsString());
                                    arrayList.add(hashMap);

                                }
                            }

                            // With no entries the adapter stays null and the recycler keeps its
                            // earlier state, which is why the query listener checks for null.
                            if (arrayList != null && arrayList.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                // A fresh layout manager and adapter are made on each success; the
                                // adapter shares this same arrayList object.
                                recyclerView.setLayoutManager(new LinearLayoutManager(CorporateListActivity.this, LinearLayoutManager.VERTICAL, false));
                                adapter = new CorporateListAdapter(CorporateListActivity.this, arrayList);
                                recyclerView.setAdapter(adapter);
                            }

                            hideLoading();
                        } else {
                            hideLoading();
                            // On a non-"200" status the server's own "message" text is shown.
                            Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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

            @Override public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                // Network or parsing failures show the throwable's text to the user and also log
                // it.
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", t.toString());
            }
        });
    }

    private void hideLoading() {
        // CommonDialog is used through static calls, so dismissing here closes the dialog opened
        // by showLoading.
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(CorporateListActivity.this, "", false);
    }
}
