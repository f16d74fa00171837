/*
 * Builds a top-three team leaderboard ranked by karma points, plus a tips panel, all inside
 * onCreateView. Podium rows come from the shared list Config.myTeamKarma, and tip texts and image
 * ids come from Config.NoKarma. Image ids are turned into signed Cloudinary URLs by
 * getUrlFromCloudinary and loaded into the views with Glide. A podium slot is made visible only
 * when its points text is non-empty and not "0". The checkVal flag gathered from those slots
 * decides between showing the value_linear content and the no_value_linear layout.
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

public class MyTeamKarmaCoinsFragment extends Fragment {

    private CircleImageView firstPlaceImg,secUserImg,thirdImg;
    private TextView firstUserNameTxt,firstTotalRunTxt,secUserNameTxt,secTotalRunTxt,userNameTxt,totalRunTxt;
    /**
     * Set to true by any podium slot that passes the points check. As a field it outlives a single
     * view creation, so it is reset to false inside the content branch at the end of onCreateView.
     */
    private boolean checkVal = false;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_team_sec, container, false);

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

        // Each tip and title text falls back to an empty string when its key is absent from
        // Config.NoKarma, so a missing key clears the TextView instead of calling getAsString on
        // null.
        tipsContentOne.setText(Config.NoKarma.get("Tips1Content") == null ? "" : Config.NoKarma.get("Tips1Content").getAsString());
        tipsContentTwo.setText(Config.NoKarma.get("Tips2Content") == null ? "" : Config.NoKarma.get("Tips2Content").getAsString());
        tipsContentThird.setText(Config.NoKarma.get("Tips3Content") == null ? "" : Config.NoKarma.get("Tips3Content").getAsString());
        titleContent.setText(Config.NoKarma.get("GeneralTitle") == null ? "" : Config.NoKarma.get("GeneralTitle").getAsString());
        titleContentDesc.setText(Config.NoKarma.get("GeneralContent") == null ? "" : Config.NoKarma.get("GeneralContent").getAsString());

        // Type 2 makes getUrlFromCloudinary build a png image URL. The select_camera drawable
        // stands in while Glide loads. A missing key passes an empty id to the URL builder.
        Glide.with(getActivity()).load(getUrlFromCloudinary(Config.NoKarma.get("Tips1Image") == null ? "" : Config.NoKarma.get("Tips1Image").getAsString(), 2)).placeholder(R.drawable.select_camera).into(tipsOneImg);
        Glide.with(getActivity()).load(getUrlFromCloudinary(Config.NoKarma.get("Tips2Image") == null ? "" : Config.NoKarma.get("Tips2Image").getAsString(), 2)).placeholder(R.drawable.select_camera).into(tipsTwoImg);
        Glide.with(getActivity()).load(getUrlFromCloudinary(Config.NoKarma.get("Tips3Image") == null ? "" : Config.NoKarma.get("Tips3Image").getAsString(), 2)).placeholder(R.drawable.select_camera).into(tipsThirdImg);
        Glide.with(getActivity()).load(getUrlFromCloudinary(Config.NoKarma.get("CenterImage") == null ? "" : Config.NoKarma.get("CenterImage").getAsString(), 2)).placeholder(R.drawable.select_camera).into(centerImg);



        // A null or empty list skips the loop and leaves checkVal false, so only the
        // no_value_linear layout ends up visible.
        if (Config.myTeamKarma != null && Config.myTeamKarma.size() > 0) {

            for (int i = 0; i < Config.myTeamKarma.size(); i++) {

                // Rows are matched on the intPosition strings "1", "2" and "3", and rows with any
                // other position are ignored. A later row with the same position overwrites what
                // the earlier one set.
                if (Config.myTeamKarma.get(i).get("intPosition").equals("1")) {

                    firstUserNameTxt.setText(Config.myTeamKarma.get(i).get("strDisplayName"));
                    // When intkarmaPoints is null, the TextView keeps whatever text it already
                    // had, and the check below tests that text.
                    if(Config.myTeamKarma.get(i).get("intkarmaPoints") != null) {
                        firstTotalRunTxt.setText(Config.myTeamKarma.get(i).get("intkarmaPoints"));
                    }

                    // Example: points "250" pass and the slot is shown. "0", " 0 " and "" fail, so
                    // the name is written but none of the slot's views are made visible.
                    if(!firstTotalRunTxt.getText().toString().trim().equalsIgnoreCase("") && !firstTotalRunTxt.getText().toString().trim().equalsIgnoreCase("0")) {

                        checkVal = true;

                        runFirstRelative.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.VISIBLE);
                        firstUserNameTxt.setVisibility(View.VISIBLE);

                        // The profile picture is fetched only for slots that passed the check,
                        // centre-cropped into the circular first-place view.
                        Glide.with(getActivity()).load(Config.myTeamKarma.get(i).get("strProfilePicLink")).centerCrop().placeholder(R.drawable.select_camera).into(firstPlaceImg);
                    }

                } else if (Config.myTeamKarma.get(i).get("intPosition").equals("2")) {

                    // Second place repeats the first-place steps with the sec_* views, making
                    // runSecRelative and linearLayout1 visible.
                    secUserNameTxt.setText(Config.myTeamKarma.get(i).get("strDisplayName"));
                    if(Config.myTeamKarma.get(i).get("intkarmaPoints") != null) {
                        secTotalRunTxt.setText(Config.myTeamKarma.get(i).get("intkarmaPoints"));
                    }

                    if(!secTotalRunTxt.getText().toString().trim().equalsIgnoreCase("") && !secTotalRunTxt.getText().toString().trim().equalsIgnoreCase("0")) {

                        checkVal = true;

                        runSecRelative.setVisibility(View.VISIBLE);
                        linearLayout1.setVisibility(View.VISIBLE);
                        secUserNameTxt.setVisibility(View.VISIBLE);

                        Glide.with(getActivity()).load(Config.myTeamKarma.get(i).get("strProfilePicLink")).centerCrop().placeholder(R.drawable.select_camera).into(secUserImg);
                    }
                } else if (Config.myTeamKarma.get(i).get("intPosition").equals("3")) {

                    // Third place uses the unprefixed userNameTxt, totalRunTxt and thirdImg views,
                    // with runThirdRelative and linearLayout3.
                    userNameTxt.setText(Config.myTeamKarma.get(i).get("strDisplayName"));
                    if(Config.myTeamKarma.get(i).get("intkarmaPoints") != null) {
                        totalRunTxt.setText(Config.myTeamKarma.get(i).get("intkarmaPoints"));
                    }

                    if(!totalRunTxt.getText().toString().trim().equalsIgnoreCase("") && !totalRunTxt.getText().toString().trim().equalsIgnoreCase("0")) {

                        checkVal = true;

                        runThirdRelative.setVisibility(View.VISIBLE);
                        linearLayout3.setVisibility(View.VISIBLE);
                        userNameTxt.setVisibility(View.VISIBLE);

                        Glide.with(getActivity()).load(Config.myTeamKarma.get(i).get("strProfilePicLink")).centerCrop().placeholder(R.drawable.select_camera).into(thirdImg);
                    }
                }
            }
        }

        if(checkVal){

            // Resetting here means a later onCreateView on the same fragment instance starts from
            // false. That run then shows the empty layout if no slot qualifies.
            checkVal = false;

            linearLayoutContent.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);

        }else{

            // No slot had non-zero points, so the leaderboard block is hidden and no_value_linear
            // is shown instead.
            linearLayoutContent.setVisibility(View.GONE);
            linearLayoutLoading.setVisibility(View.VISIBLE);

        }

        return v;
    }

    /**
     * Builds a signed delivery URL for an authenticated Cloudinary asset with quality auto:good.
     * Type 1 requests an mp4 video and type 2 a png image. Any other type leaves both format and
     * resource type null. This class only calls it with 2.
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

        // Any exception thrown while building the URL is printed and swallowed. The caller then
        // gets null instead of an exception, and that null is what Glide is handed as the load
        // source.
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
