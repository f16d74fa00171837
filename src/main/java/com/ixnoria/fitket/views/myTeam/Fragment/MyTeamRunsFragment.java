/*
 * Builds a top-three team leaderboard ranked by total runs, plus a tips panel, all inside
 * onCreateView. Podium rows come from the shared list Config.myTeamRun, and tip texts and image
 * ids come from Config.NoRun when that object is present. Image ids are turned into signed
 * Cloudinary URLs by getUrlFromCloudinary and loaded with Glide. A podium slot becomes visible
 * only when its run total is non-empty and not "0". If any slot does, value_linear is shown;
 * otherwise no_value_linear is.
 */
package com.ixnoria.fitket.views.myTeam.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.utils.Config;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamRunsFragment extends Fragment {

    private CircleImageView firstPlaceImg,secUserImg,thirdImg;
    private TextView firstUserNameTxt,firstTotalRunTxt,secUserNameTxt,secTotalRunTxt,userNameTxt,totalRunTxt;
    /**
     * Raised by any podium slot whose run total passes the check. Because it is a field and not a
     * local, it is cleared again once the content branch has used it.
     */
    private boolean checkVal = false;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_team_first, container, false);

        secUserImg = (CircleImageView)v.findViewById(R.id.sec_user_img);
        secUserNameTxt = (TextView)v.findViewById(R.id.sec_user_name_txt);
        secTotalRunTxt = (TextView)v.findViewById(R.id.sec_total_run_txt);

        firstPlaceImg = (CircleImageView)v.findViewById(R.id.first_place_img);
        firstUserNameTxt = (TextView)v.findViewById(R.id.first_user_name_txt);
        firstTotalRunTxt = (TextView)v.findViewById(R.id.first_total_run_txt);

        thirdImg = (CircleImageView)v.findViewById(R.id.third_img);
        userNameTxt = (TextView)v.findViewById(R.id.user_name_txt);
        totalRunTxt = (TextView)v.findViewById(R.id.total_run_txt);

        RelativeLayout runSecRelative = (RelativeLayout)v.findViewById(R.id.run_sec_relative);
        LinearLayout linearLayout1 = (LinearLayout)v.findViewById(R.id.first_linear);
        TextView textView1 = (TextView)v.findViewById(R.id.first_runs);

        RelativeLayout runFirstRelative = (RelativeLayout)v.findViewById(R.id.run_first_relative);
        LinearLayout linearLayout2 = (LinearLayout)v.findViewById(R.id.second_linear);
        TextView textView2 = (TextView)v.findViewById(R.id.sec_runs);

        RelativeLayout runThirdRelative = (RelativeLayout)v.findViewById(R.id.run_third_relative);
        LinearLayout linearLayout3 = (LinearLayout)v.findViewById(R.id.third_linear);
        TextView textView3 = (TextView)v.findViewById(R.id.runs_third);

        LinearLayout linearLayoutContent = (LinearLayout)v.findViewById(R.id.value_linear);

        LinearLayout linearLayoutLoading = (LinearLayout)v.findViewById(R.id.no_value_linear);
    ///tips
    TextView tipsContentOne = v.findViewById(R.id.tips_content_one);
    ImageView tipsOneImg = v.findViewById(R.id.tips_one_img);
    TextView tipsContentTwo = v.findViewById(R.id.tips_content_two);
    ImageView tipsTwoImg = v.findViewById(R.id.tips_two_img);
    TextView tipsContentThird = v.findViewById(R.id.tips_content_third);
    ImageView tipsThirdImg = v.findViewById(R.id.tips_third_img);
    ImageView centerImg = v.findViewById(R.id.center_img);
    TextView titleContent = v.findViewById(R.id.title_content);
    TextView titleContentDesc = v.findViewById(R.id.title_content_desc);

        // When Config.NoRun is null, the whole tips block is skipped, and the tip and title views
        // keep whatever the layout gives them.
        if (Config.NoRun != null) {

            // Each text falls back to an empty string when its key is missing, so getAsString is
            // never called on a null element.
            tipsContentOne.setText(Config.NoRun.get("Tips1Content") == null ? "" : Config.NoRun.get("Tips1Content").getAsString());
            tipsContentTwo.setText(Config.NoRun.get("Tips2Content") == null ? "" : Config.NoRun.get("Tips2Content").getAsString());
            tipsContentThird.setText(Config.NoRun.get("Tips3Content") == null ? "" : Config.NoRun.get("Tips3Content").getAsString());
            titleContent.setText(Config.NoRun.get("GeneralTitle") == null ? "" : Config.NoRun.get("GeneralTitle").getAsString());
            titleContentDesc.setText(Config.NoRun.get("GeneralContent") == null ? "" : Config.NoRun.get("GeneralContent").getAsString());

            // Images are requested as png through type 2. Here select_camera is set as the error
            // drawable, so it appears when the load fails rather than while it is in progress.
            Glide.with(getActivity()).load(getUrlFromCloudinary(Config.NoRun.get("Tips1Image") == null ? "" : Config.NoRun.get("Tips1Image").getAsString(), 2)).error(R.drawable.select_camera).into(tipsOneImg);
            Glide.with(getActivity()).load(getUrlFromCloudinary(Config.NoRun.get("Tips2Image") == null ? "" : Config.NoRun.get("Tips2Image").getAsString(), 2)).error(R.drawable.select_camera).into(tipsTwoImg);
            Glide.with(getActivity()).load(getUrlFromCloudinary(Config.NoRun.get("Tips3Image") == null ? "" : Config.NoRun.get("Tips3Image").getAsString(), 2)).error(R.drawable.select_camera).into(tipsThirdImg);
            Glide.with(getActivity()).load(getUrlFromCloudinary(Config.NoRun.get("CenterImage") == null ? "" : Config.NoRun.get("CenterImage").getAsString(), 2)).error(R.drawable.select_camera).into(centerImg);

        }

        // With a null or empty list the loop never runs, checkVal stays false, and the empty-state
        // layout is the one shown.
        if (Config.myTeamRun != null && Config.myTeamRun.size() > 0) {

            for (int i = 0; i < Config.myTeamRun.size(); i++) {

                // Only intPosition values "1", "2" and "3" fill a slot. A second row with the same
                // position overwrites the first, and other positions are ignored.
                if (Config.myTeamRun.get(i).get("intPosition").equals("1")) {

                    firstUserNameTxt.setText(Config.myTeamRun.get(i).get("strDisplayName"));
                    // A null intTotalRun leaves the TextView's existing text in place, and the
                    // visibility check below reads that text.
                    if(Config.myTeamRun.get(i).get("intTotalRun") != null) {
                        firstTotalRunTxt.setText(Config.myTeamRun.get(i).get("intTotalRun"));
                    }

                    // Example: a total of "42" passes and the first-place slot is shown. A total
                    // of "0" or blank text keeps it hidden, even though the name has already been
                    // written.
                    if(!firstTotalRunTxt.getText().toString().trim().equalsIgnoreCase("") && !firstTotalRunTxt.getText().toString().trim().equalsIgnoreCase("0")) {

                        checkVal = true;

                        runFirstRelative.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.VISIBLE);
                        firstUserNameTxt.setVisibility(View.VISIBLE);

                        // The picture is loaded only for slots that passed, centre-cropped, with
                        // select_camera shown if the link fails to load.
                        Glide.with(getActivity()).load(Config.myTeamRun.get(i).get("strProfilePicLink")).centerCrop().error(R.drawable.select_camera).into(firstPlaceImg);

                    }

                } else if (Config.myTeamRun.get(i).get("intPosition").equals("2")) {

                    // Second place mirrors first place using the sec_* views, runSecRelative and
                    // linearLayout1.
                    secUserNameTxt.setText(Config.myTeamRun.get(i).get("strDisplayName"));
                    if(Config.myTeamRun.get(i).get("intTotalRun") != null) {
                        secTotalRunTxt.setText(Config.myTeamRun.get(i).get("intTotalRun"));
                    }

                    if(!secTotalRunTxt.getText().toString().trim().equalsIgnoreCase("") && !secTotalRunTxt.getText().toString().trim().equalsIgnoreCase("0")) {

                        checkVal = true;

                        runSecRelative.setVisibility(View.VISIBLE);
                        linearLayout1.setVisibility(View.VISIBLE);
                        secUserNameTxt.setVisibility(View.VISIBLE);

                        Glide.with(getActivity()).load(Config.myTeamRun.get(i).get("strProfilePicLink")).centerCrop().error(R.drawable.select_camera).into(secUserImg);
                        
                    }
                } else if (Config.myTeamRun.get(i).get("intPosition").equals("3")) {

                    // Third place fills userNameTxt, totalRunTxt and thirdImg, and reveals
                    // runThirdRelative and linearLayout3.
                    userNameTxt.setText(Config.myTeamRun.get(i).get("strDisplayName"));
                    if(Config.myTeamRun.get(i).get("intTotalRun") != null) {
                        totalRunTxt.setText(Config.myTeamRun.get(i).get("intTotalRun"));
                    }

                    if(!totalRunTxt.getText().toString().trim().equalsIgnoreCase("") && !totalRunTxt.getText().toString().trim().equalsIgnoreCase("0")) {

                        checkVal = true;

                        runThirdRelative.setVisibility(View.VISIBLE);
                        linearLayout3.setVisibility(View.VISIBLE);
                        userNameTxt.setVisibility(View.VISIBLE);

                        Glide.with(getActivity()).load(Config.myTeamRun.get(i).get("strProfilePicLink")).centerCrop().error(R.drawable.select_camera).into(thirdImg);
                    }
                }
            }
        }

        if(checkVal){

            // Cleared so that a later onCreateView on this same instance does not inherit a true
            // value from this run.
            checkVal = false;

            linearLayoutContent.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);

        }else{

            // No slot had a non-zero total, so the leaderboard is hidden and no_value_linear is
            // displayed.
            linearLayoutContent.setVisibility(View.GONE);
            linearLayoutLoading.setVisibility(View.VISIBLE);

        }

        return v;
    }

    /**
     * Builds a signed URL for an authenticated Cloudinary asset with quality auto:good. Type 1
     * gives an mp4 video, type 2 gives a png image, and any other value leaves format and resource
     * type null. Only type 2 is passed from this class.
     */
    public String getUrlFromCloudinary(String id, Integer type) {

        String url = null;
        String format = null, multimedia = null;

        if (type == 1) {

            format = "mp4";
            multimedia = "video";

        } else if (type == 2) {

            format = "png";
            multimedia = "image";
        }

        // Any exception during URL generation is printed and swallowed, so the method returns null
        // rather than throwing. The Glide requests above then fall back to their error drawable.
        try {

            url = MediaManager.get().url()
                    .transformation(new Transformation().quality("auto:good"))
                    .signed(true)
                    .resourceType(multimedia)
                    .type("authenticated")
                    .format(format)
                    .generate(id);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return url;

    }

}
