/*
 * Shows the signed-in user's progress screen. It requests the user's credits with the stored
 * session token and keeps the result in Config.userProgressData. It then fills the header views
 * and a three-tab pager. The response handler either renders the data, signs out, or shows an
 * alert, and every branch dismisses the progress dialog. The pager builds its per-tab map from
 * that same Config field, so rendering has to come after the assignment in the success branch.
 */
package com.ixnoria.fitket.views.userprogress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityUserProgressBinding;
import com.ixnoria.fitket.models.response.Gamification;
import com.ixnoria.fitket.models.response.UserProgressInnerResponse;
import com.ixnoria.fitket.models.response.UserProgressResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.editprofile.EditProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProgressActivity extends CommonMobileActivity {

    private ActivityUserProgressBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_user_progress);

        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.imgEdtprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent nextIntent = new Intent(UserProgressActivity.this, EditProfileActivity.class);
               // Closing this screen before the edit screen starts takes it off the back stack, so
               // going back from editing does not return here.
               finish();
               startActivity(nextIntent);
            }
        });
        sendUserProgressRequest();
    }

    private void sendUserProgressRequest(){
        // With no connection the method returns before the dialog opens, so there is nothing to
        // dismiss.
        if(!internetCheck())
            return;
        try {
            CommonDialog.getProgressDialog(this, "Fetching User Data...", false);
            CricFitService.getInstance().getUserCredits(getStringFromSharedPref("SESSION_TOKEN")).enqueue(new Callback<UserProgressResponse>() {
                @Override
                public void onResponse(Call<UserProgressResponse> call, Response<UserProgressResponse> response) {
                    // On code 200 the payload is stored globally before rendering, because
                    // getUserProgressHashmap reads Config.userProgressData rather than the
                    // argument passed to populateUserProgressData.
                    if(response.body()!=null && response.body().getIntCode() == 200) {
                        Config.userProgressData = response.body().getResponse();
                        CommonDialog.dismiss();
                        populateUserProgressData(Config.userProgressData);

                    }else if(response.body()!=null && (response.body().getIntCode() == 2000||response.body().getIntCode() == 2001)) {
                        // Codes 2000 and 2001 end the session instead of showing the server
                        // message.
                        CommonDialog.dismiss();
                        signOut();
                    }
                    else if(response.body()!=null && response.body().getIntCode() != 200){
                        CommonDialog.dismiss();
                        // The isFinishing check keeps an alert from being shown on a screen that
                        // was closed while the request was still running.
                        if(!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else{
                        CommonDialog.dismiss();
                        if(!isFinishing())
                            showMessageAlert("Please try again later");
                    }

                }

                @Override
                public void onFailure(Call<UserProgressResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    if(!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        }catch (Exception ex){
            // This only catches exceptions thrown while building or enqueuing the call; failures
            // of the request itself arrive in onFailure.
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }


    private void populateUserProgressData(UserProgressInnerResponse userProgressData1){

        binding.tvProfileName.setText(userProgressData1.getUserProfile().getStrDisplayName());
        // Only streaks above 1 get the plural, so 1 and 0 read "1 Day" and "0 Day", while 2 reads
        // "2 Days".
        if(userProgressData1.getStreak()>1)
            binding.tvStreak.setText(userProgressData1.getStreak()+ " Days");
        else
            binding.tvStreak.setText(userProgressData1.getStreak() + " Day");

        // Profile levels start at 1 and the gamification list is zero-based, so level 3 reads
        // element 2. Level 0 gives -1 and leaves the level text unchanged.
        int level = userProgressData1.getUserProfile().getLevel()-1;

        if(level >=0){
            if(Config.configResponse !=null)
                binding.tvProfileLevel.setText(((Gamification) Config.configResponse.getGamification().get(level)).getLevelName());
        }
        Glide.with(this).load(userProgressData1.getUserProfile().getStrProfilePicLink()).into(binding.circleImageView);


        // The tab order here must match keys 0, 1 and 2 in getUserProgressHashmap, because the
        // adapter looks up each tab's data by its position.
        List<String> categories = new ArrayList<>();
        categories.add("OVERALL");
        categories.add("WEEK");
        categories.add("MONTH");

        binding.viewPager.setAdapter(new UserProgressFragmentPagerAdapter(getSupportFragmentManager(), this, categories, getUserProgressHashmap()));
        binding.slidingTabs.setupWithViewPager(binding.viewPager);
    }

    /**
     * Keys are tab positions. The values are the Overall, Week and Month objects, and
     * UserProgressFragment uses their runtime type to choose the bundle key.
     */
    private HashMap<Integer, Object> getUserProgressHashmap(){
        HashMap<Integer, Object> hashMap = new HashMap<>();
        hashMap.put(0,Config.userProgressData.getOverall());
        hashMap.put(1,Config.userProgressData.getWeek());
        hashMap.put(2,Config.userProgressData.getMonth());
        return hashMap;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
