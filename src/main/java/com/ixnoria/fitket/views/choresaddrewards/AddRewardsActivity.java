/*
 * Lets the user name a reward and pick its points on a bubble seek bar, then posts both to the
 * reward insert service. The add button checks that the trimmed name is not empty and that a point
 * value has been captured, then shows a progress dialog and sends the request. When the server
 * reports status "200", its message is toasted and the rewards list screen replaces this one. For
 * any other status the message is toasted and the form stays open. Every response and failure path
 * dismisses the progress dialog.
 */
package com.ixnoria.fitket.views.choresaddrewards;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.choresrewards.ChoresRewardsActivity;
import com.xw.repo.BubbleSeekBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRewardsActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLinear;
    private EditText rewardsName;
    private Button addBtn;
    private BubbleSeekBar bubbleSeekBar;
    /**
     * Stays empty until the user lifts a finger off the seek bar. A bar that was never touched
     * therefore fails the points check, even though it shows a value.
     */
    private String seekBarValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rewards);
        setUI();
    }

    private void setUI() {
        backLinear = findViewById(R.id.back_linear);
        rewardsName = findViewById(R.id.rewards_name);
        addBtn = findViewById(R.id.add_btn);
        bubbleSeekBar = findViewById(R.id.seekbar);

        backLinear.setOnClickListener(this);
        addBtn.setOnClickListener(this);

        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
                // Only the value at release is kept; the progress callbacks fired while dragging
                // are left empty.
                seekBarValue = String.valueOf(progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_linear:
                onBackPressed();
                break;

            case R.id.add_btn:
                // Names made only of spaces count as empty. The name check runs before the points
                // check, so only one toast shows per tap.
                if (!rewardsName.getText().toString().trim().isEmpty()){
                    if (!seekBarValue.trim().isEmpty()) {
                        //call reward added api
                        showLoading();
                        callApi();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please select reward points", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter the reward name", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void callApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", ConstantKey.guid);
        // The untrimmed text is sent, so leading and trailing spaces reach the server.
        jsonObject.addProperty("reward", rewardsName.getText().toString());
        // The points go out as a string, not a number.
        jsonObject.addProperty("rewardPoint", seekBarValue);
        jsonObject.addProperty("isActive", 1);

        CricFitService.getInstance().insertReward(jsonObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject result = (JsonObject)response.body();
                // Retrofit gives a null body for non-2xx HTTP replies, so only the code can be
                // logged here.
                if (result == null) {
                    hideLoading();
                    Log.e("result", "Empty response, HTTP " + response.code());
                    return;
                }
                Log.d("result", result.toString());
                // Success is read from the "status" field inside the JSON body, which is separate
                // from the HTTP status code.
                if (result.get("status").getAsString().equals("200")){
                    hideLoading();
                    Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    // The list screen is started and this one finished, so going back does not
                    // return to the filled-in form.
                    Intent intent = new Intent(getApplicationContext(), ChoresRewardsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                Log.e("result", t.toString());
            }
        });

    }

    private void hideLoading() {
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(getApplicationContext(), "", false);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
