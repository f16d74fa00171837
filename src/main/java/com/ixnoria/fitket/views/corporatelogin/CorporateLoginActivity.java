/*
 * Signs a user in to a corporate account and stores what the server returns in the
 * "CRICFIT_PREFERENCES" shared preferences. The Get OTP button checks that both fields are filled,
 * then callApi posts the login id, the code and type to corporateJoinNow with the stored session
 * token. When the body's intCode is "200", the login and profile flags are saved and
 * callCorporateSettingApi runs. That call saves modules, the profile menu, the profile and, for
 * corporate users, the corporate details. The isProfileUpdate flag saved by the first call then
 * decides between opening CorporateProfileActivity and simply finishing.
 */
package com.ixnoria.fitket.views.corporatelogin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorporateLoginActivity extends CommonMobileActivity implements View.OnClickListener {

    private ImageView backImg;
    /**
     * siuEmailIdEdit is the second field, which holds the password or code sent as
     * verificationCode.
     */
    private EditText corporateIdEdit, siuEmailIdEdit;
    private Button getOtpBtn;
    TextView txtPassword;
    /**
     * Sent as verificationType; "1", the only value set in this class, makes setUI show the
     * Password label.
     */
    String type="1";
    private ImageView corporateLogo;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_login);
        setUI();
    }

    private void setUI() {
        backImg=findViewById(R.id.back_img);
        backImg.setOnClickListener(this);
        txtPassword =findViewById(R.id.txt_password);
        corporateLogo =findViewById(R.id.img_corportateLogo);
        corporateIdEdit=findViewById(R.id.corporate_id_edit);
        siuEmailIdEdit=findViewById(R.id.siu_email_id_edit);
        getOtpBtn=findViewById(R.id.get_otp_btn);
        getOtpBtn.setOnClickListener(this);


        // Both branches show the label and the second field; they differ only in the label text.
        if (type.equalsIgnoreCase("1")){
            txtPassword.setText("Password");
            txtPassword.setVisibility(View.VISIBLE);
            siuEmailIdEdit.setVisibility(View.VISIBLE);
        } else {
            txtPassword.setText("OTP");
            txtPassword.setVisibility(View.VISIBLE);
            siuEmailIdEdit.setVisibility(View.VISIBLE);

        }
    }
    @Override
    public String getUrlFromCloudinary(String publicId, Integer mediaType) {
        String url = null;
        String resource_type = null;
        String format = null;
        if (mediaType == 1) {
            resource_type = "video";
            format = "mp4";
        } else if (mediaType == 2) {
            resource_type = "image";
            format = "png";
        }
        try {
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good"))
                    .signed(true)
                    .resourceType(resource_type)
                    .type("authenticated")
                    .format(format)
                    .generate(publicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img:
                onBackPressed();
                   break;
            case R.id.get_otp_btn:
                // The login id is checked before the second field, and trim makes a
                // whitespace-only entry such as "  " count as empty.
                if (!corporateIdEdit.getText().toString().trim().equalsIgnoreCase("")){
                    if (!siuEmailIdEdit.getText().toString().trim().equalsIgnoreCase("")){
                        callApi();
                    }else {
                        Toast.makeText(this, "Please enter password!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "Please enter login id!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void callApi() {
        // Unlike the list screen, a false internetCheck just returns here, with no loading dialog
        // and no toast.
        if (!internetCheck()){
            return;
        }
        JsonObject jsonObject =new JsonObject();
        jsonObject.addProperty("userId",corporateIdEdit.getText().toString().trim());
        jsonObject.addProperty("verificationCode",siuEmailIdEdit.getText().toString().trim());
        jsonObject.addProperty("verificationType",type);
        jsonObject.addProperty("corporateAccountId","");

        // The session token is read from shared preferences and passed with the request body.
        CricFitService.getInstance().corporateJoinNow(getStringFromSharedPref("SESSION_TOKEN"),jsonObject).enqueue(new Callback<JsonElement>() {
            @Override public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject1 = (JsonObject) response.body();
                // The body carries auth codes, so only the HTTP status is logged
                Log.d("resultcorporateJoinNow",String.valueOf(response.code()));
                if(jsonObject1 !=null){
                    // Success is decided by the string "intCode" in the body, not by the HTTP
                    // status; a body without "intCode" fails at getAsString.
                    String intCode = jsonObject1.get("intCode").getAsString();
                    if(intCode.equalsIgnoreCase("200")){
                        JsonObject objResponse = jsonObject1.getAsJsonObject("response");
                        String authCode = objResponse.get("corporateAuthCode").getAsString();
                        // Mode 0 is Context.MODE_PRIVATE; the same preferences file is read again
                        // in callCorporateSettingApi.
                        SharedPreferences sharedPreferences =getApplicationContext().getSharedPreferences("CRICFIT_PREFERENCES", 0);
                        // Each value is written with its own synchronous commit, so values saved
                        // before a later line throws stay saved.
                        sharedPreferences.edit().putBoolean("loginSuccessCorporate", true).commit();
                        // This flag decides which screen follows once the settings call succeeds.
                        sharedPreferences.edit().putBoolean("isProfileUpdate",objResponse.get("isProfileUpdate").getAsBoolean()).commit();
                        JsonObject profileMandatory=objResponse.getAsJsonObject("profileMandatoryFields");
                        JsonArray profilleUserType=objResponse.getAsJsonArray("profileUserType");
                        // String.valueOf stores each JSON value as text, so a missing object is
                        // saved as the text "null".
                        sharedPreferences.edit().putString("profileMandatoryFields",String.valueOf(profileMandatory)).commit();
                        sharedPreferences.edit().putString("profileType",String.valueOf(profilleUserType)).commit();

                       // Settings are only fetched after a successful join, and they rely on
                       // isProfileUpdate having been saved above.
                       callCorporateSettingApi();

                    } else {
                        Toast.makeText(getApplicationContext(), jsonObject1.get("strMessage").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else{
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                }
            }
            // A failed request is only logged, so the user gets no message.
            @Override public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("result", t.toString());
            }
        });
    }

    private void callCorporateSettingApi() {
        if (!internetCheck()){
            return;
        }
        CricFitService.getInstance().corporateSettings(getStringFromSharedPref("SESSION_TOKEN")).enqueue(new Callback<JsonElement>() {
            @Override public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject1 = (JsonObject) response.body();
                // The body carries auth codes, so only the HTTP status is logged
                Log.d("resultCorporateSetting",String.valueOf(response.code()));
                if(jsonObject1 !=null){
                    String intCode = jsonObject1.get("intCode").getAsString();
                    if(intCode.equalsIgnoreCase("200")){
                        SharedPreferences sharedPreferences =getApplicationContext().getSharedPreferences("CRICFIT_PREFERENCES", 0);
                        JsonObject objResponse = jsonObject1.getAsJsonObject("response");
                        // Whether a user is a corporate user decides if the corporateInfo object
                        // is read at all.
                        boolean isCorporateUser = objResponse.get("isCorporateUser").getAsBoolean();
                        sharedPreferences.edit().putBoolean("isCorporateUser",isCorporateUser).commit();
                        JsonObject modulesJson=objResponse.getAsJsonObject("modules");
                        JsonObject profileMenuJson=objResponse.getAsJsonObject("profileMenu");
                        JsonArray profileTypeJson =objResponse.getAsJsonArray("profileType");
                        Log.d("jsonArray",String.valueOf(profileTypeJson));
                        // Stays null for non-corporate users; the intent extra below relies on
                        // this to send an empty image.
                        JsonObject corporateInfo=null;
                        if (isCorporateUser){
                       corporateInfo=objResponse.getAsJsonObject("corporateInfo");
                            sharedPreferences.edit().putString("corporateInfoJson",String.valueOf(corporateInfo)).commit();
                            // corporateInfo must hold corporateAuthCode and corporateName as
                            // strings whenever isCorporateUser is true.
                            sharedPreferences.edit().putString("corporateAuthCode",corporateInfo.get("corporateAuthCode").getAsString()).commit();
                            sharedPreferences.edit().putString("corporateName",corporateInfo.get("corporateName").getAsString()).commit();

                        }
                       // Unlike corporateInfo, a profile object with an "email" string is expected
                       // for every user.
                       JsonObject profile=objResponse.getAsJsonObject("profile");
                       String emailCorporate=profile.get("email").getAsString();
                        sharedPreferences.edit().putString("moduleJson",String.valueOf(modulesJson)).commit();
                        sharedPreferences.edit().putString("profileMenuJson",String.valueOf(profileMenuJson)).commit();
                        sharedPreferences.edit().putString("profile",String.valueOf(profile)).commit();
                        // Read back from what the join response stored, defaulting to false when
                        // the key is absent.
                        boolean  isprofileUpdate=sharedPreferences.getBoolean("isProfileUpdate",false);
                 if (!isprofileUpdate) {
                     Intent  intent=  new Intent(getApplicationContext(), CorporateProfileActivity.class);
                     // A non-corporate user gets "" here; a corporate user gets corporateInfo's
                     // "imageUrl".
                     intent.putExtra("corporateImg",corporateInfo==null?"":corporateInfo.get("imageUrl").getAsString());
                     startActivity(intent);
                     // Finishing after starting the profile screen drops this screen from the back
                     // stack; when the profile is already updated, the else branch simply closes
                     // it.
                     finish();
                 }else {
                     finish();
                 }

                    } else {
                        Toast.makeText(getApplicationContext(), jsonObject1.get("strMessage").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else{
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                }
            }
            @Override public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("result", t.toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
       finish();
    }
}
