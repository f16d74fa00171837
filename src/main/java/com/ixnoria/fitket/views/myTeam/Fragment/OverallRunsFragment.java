/*
 * Builds the overall team karma-coins leaderboard screen from data already held in static Config
 * fields. onCreateView inflates the layout and fills three tip texts, a title and a description
 * from Config.NoRun. It loads the tip and centre images through Glide, using signed authenticated
 * URLs built by getUrlFromCloudinary. It then scans Config.overallTeamRun for rows whose
 * intPosition is "1", "2" or "3" and fills the matching podium slot, revealing it only when the
 * run total is neither blank nor "0". The checkVal flag records whether any slot was revealed and
 * chooses between the value panel and the no-value panel.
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

public class OverallRunsFragment extends Fragment {

    /**
     * Podium views kept as fields. The first, sec and unprefixed (third) sets each hold a profile
     * image, a team flag image, a display name and a total. onCreateView writes into them and then
     * reads the total back to decide visibility.
     */
    private CircleImageView secUserImg, firstPlaceImg, thirdImg, secTeamImg, firstTeamImg, thirdTeamImg;
    private TextView secUserNameTxt, secTotalRunTxt, firstUserNameTxt, firstTotalRunTxt, userNameTxt, totalRunTxt;
    /**
     * Set during the podium scan whenever a slot has a non-blank, non-zero total. It lives on the
     * instance, so onCreateView puts it back to false after use and a later view creation for the
     * same fragment starts from false.
     */
    private boolean checkVal = false;
    public OverallRunsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the returned view is attached by the fragment
        // machinery rather than here.
        View viewLayout = inflater.inflate(R.layout.fragment_overall_team_runs, container, false);
        secUserImg = viewLayout.findViewById(R.id.sec_user_img);
        secUserNameTxt = viewLayout.findViewById(R.id.sec_user_name_txt);
        secTotalRunTxt = viewLayout.findViewById(R.id.sec_total_run_txt);
        firstPlaceImg = viewLayout.findViewById(R.id.first_place_img);
        firstUserNameTxt = viewLayout.findViewById(R.id.first_user_name_txt);
        firstTotalRunTxt = viewLayout.findViewById(R.id.first_total_run_txt);
        thirdImg = viewLayout.findViewById(R.id.third_img);
        userNameTxt = viewLayout.findViewById(R.id.user_name_txt);
        totalRunTxt = viewLayout.findViewById(R.id.total_run_txt);
        secTeamImg = viewLayout.findViewById(R.id.sec_team_img);
        firstTeamImg = viewLayout.findViewById(R.id.first_team_img);
        thirdTeamImg = viewLayout.findViewById(R.id.third_team_img);

        RelativeLayout runSecRelative = viewLayout.findViewById(R.id.run_sec_relative);
        LinearLayout firstLinear = viewLayout.findViewById(R.id.first_linear);
        TextView firstRunsTxt = viewLayout.findViewById(R.id.first_runs);
        RelativeLayout runFirstRelative = viewLayout.findViewById(R.id.run_first_relative);
        LinearLayout secondLinear = viewLayout.findViewById(R.id.second_linear);
        TextView secRunsTxt = viewLayout.findViewById(R.id.sec_runs);
        RelativeLayout runThirdRelative = viewLayout.findViewById(R.id.run_third_relative);
        LinearLayout thirdLinear = viewLayout.findViewById(R.id.third_linear);
        TextView runsThirdTxt = viewLayout.findViewById(R.id.runs_third);
        TextView secTeamNameTxt = viewLayout.findViewById(R.id.sec_team_name_txt);
        TextView firstTeamNameTxt = viewLayout.findViewById(R.id.first_team_name_txt);
        TextView thirdTeamNameTxt = viewLayout.findViewById(R.id.third_team_name_txt);
        LinearLayout valueLinear = viewLayout.findViewById(R.id.value_linear);
        LinearLayout noValueLinear = viewLayout.findViewById(R.id.no_value_linear);
        TextView tipsContentOne = viewLayout.findViewById(R.id.tips_content_one);
        ImageView tipsOneImg = viewLayout.findViewById(R.id.tips_one_img);
        TextView tipsContentTwo = viewLayout.findViewById(R.id.tips_content_two);
        ImageView tipsTwoImg = viewLayout.findViewById(R.id.tips_two_img);
        TextView tipsContentThird = viewLayout.findViewById(R.id.tips_content_third);
        ImageView tipsThirdImg = viewLayout.findViewById(R.id.tips_third_img);
        ImageView centerImg = viewLayout.findViewById(R.id.center_img);
        TextView titleContent = viewLayout.findViewById(R.id.title_content);
        TextView titleContentDesc = viewLayout.findViewById(R.id.title_content_desc);


        // A missing key gives an empty string instead of calling getAsString on null. The same
        // guard is repeated for every Config.NoRun lookup below, including the image keys, where
        // the empty string is passed on to getUrlFromCloudinary.
        tipsContentOne.setText(Config.NoRun.get("Tips1Content") == null?"":Config.NoRun.get("Tips1Content").getAsString());
        tipsContentTwo.setText(Config.NoRun.get("Tips2Content") == null?"":Config.NoRun.get("Tips2Content").getAsString());
        tipsContentThird.setText(Config.NoRun.get("Tips3Content") == null?"":Config.NoRun.get("Tips3Content").getAsString());

        titleContent.setText(Config.NoRun.get("GeneralTitle") == null?"":Config.NoRun.get("GeneralTitle").getAsString());

        titleContentDesc.setText(Config.NoRun.get("GeneralContent") == null?"":Config.NoRun.get("GeneralContent").getAsString());

        // getActivity() is dereferenced directly, so this relies on the fragment being attached
        // while its view is created. Glide is only started while that activity is not finishing.
        if (!getActivity().isFinishing()) {
            // The tip images and the centre image all use type 2, so they are requested as png
            // images, with the select_camera drawable shown until they load.
            Glide.with(getActivity())
                    .load(getUrlFromCloudinary(Config.NoRun.get("Tips1Image") == null?"":Config.NoRun.get("Tips1Image").getAsString(), 2))
                    .placeholder(R.drawable.select_camera)
                    .into(tipsOneImg);
            Glide.with(getActivity())
                    .load(getUrlFromCloudinary(Config.NoRun.get("Tips2Image") == null?"":Config.NoRun.get("Tips2Image").getAsString(), 2))
                    .placeholder(R.drawable.select_camera)
                    .into(tipsTwoImg);
            Glide.with(getActivity())
                    .load(getUrlFromCloudinary(Config.NoRun.get("Tips3Image") == null?"":Config.NoRun.get("Tips3Image").getAsString(), 2))
                    .placeholder(R.drawable.select_camera)
                    .into(tipsThirdImg);
            Glide.with(getActivity())
                    .load(getUrlFromCloudinary(Config.NoRun.get("CenterImage") == null?"":Config.NoRun.get("CenterImage").getAsString(), 2))
                    .placeholder(R.drawable.select_camera)
                    .into(centerImg);
        }
        // A null or empty list skips the scan entirely, leaving checkVal false so the no-value
        // panel is shown.
        if (Config.overallTeamRun != null && Config.overallTeamRun.size() > 0) {
            for (int i = 0; i < Config.overallTeamRun.size(); i++) {
                // Rows are matched on the string value of intPosition, and rows with any other
                // position are ignored. If two rows share a position, the later one overwrites the
                // texts written by the earlier one.
                if (Config.overallTeamRun.get(i).get("intPosition").equals("1")) {
                    firstUserNameTxt.setText(Config.overallTeamRun.get(i).get("strDisplayName"));
                    firstTeamNameTxt.setText(Config.overallTeamRun.get(i).get("strTeamName"));
                    // When intTotalRun is absent, the total view keeps the text it already had
                    // from the inflated layout, and that text is what the checks below test.
                    if (Config.overallTeamRun.get(i).get("intTotalRun") != null) {
                        firstTotalRunTxt.setText(Config.overallTeamRun.get(i).get("intTotalRun"));
                    }

                    // The slot is revealed only when the trimmed total is neither empty nor
                    // exactly "0". For example, " 12 " passes, while "0" leaves the slot as the
                    // layout set it and checkVal unchanged. The test compares text, so "00" counts
                    // as non-zero.
                    if ((!(firstTotalRunTxt.getText().toString().trim().equalsIgnoreCase("")))) {
                        if(!(firstTotalRunTxt.getText().toString().trim().equalsIgnoreCase("0"))) {
                            checkVal = true;
                            // Position 1 reveals runFirstRelative together with secondLinear,
                            // whereas position 2 pairs runSecRelative with firstLinear. Nothing in
                            // this method hides any of them again.
                            runFirstRelative.setVisibility(View.VISIBLE);
                            secondLinear.setVisibility(View.VISIBLE);
                            firstUserNameTxt.setVisibility(View.VISIBLE);
                            firstTeamNameTxt.setVisibility(View.VISIBLE);

                            if (!getActivity().isFinishing()) {
                                // The profile picture link is loaded as given, while the team flag
                                // link is first turned into a signed Cloudinary image URL. Both
                                // images are centre-cropped.
                                Glide.with(getActivity())
                                        .load(Config.overallTeamRun.get(i).get("strProfilePicLink"))
                                        .centerCrop()
                                        .placeholder(R.drawable.select_camera)
                                        .into(firstPlaceImg);

                                Glide.with(getActivity())
                                        .load(getUrlFromCloudinary(Config.overallTeamRun.get(i).get("strTeamFlagLink"), 2))
                                        .centerCrop()
                                        .placeholder(R.drawable.select_camera)
                                        .into(firstTeamImg);
                            }
                        }
                    }
                } else if (Config.overallTeamRun.get(i).get("intPosition").equals("2")) {
                    // The same steps as position 1, applied to the sec views and to runSecRelative
                    // and firstLinear.
                    secUserNameTxt.setText(Config.overallTeamRun.get(i).get("strDisplayName"));
                    secTeamNameTxt.setText(Config.overallTeamRun.get(i).get("strTeamName"));
                    if (Config.overallTeamRun.get(i).get("intTotalRun") != null) {
                        secTotalRunTxt.setText(Config.overallTeamRun.get(i).get("intTotalRun"));
                    }
                    if ((!(secTotalRunTxt.getText().toString().trim().equalsIgnoreCase("")))) {
                        if (!(secTotalRunTxt.getText().toString().trim().equalsIgnoreCase("0"))) {
                            checkVal = true;
                            runSecRelative.setVisibility(View.VISIBLE);
                            firstLinear.setVisibility(View.VISIBLE);
                            secTeamNameTxt.setVisibility(View.VISIBLE);
                            secUserNameTxt.setVisibility(View.VISIBLE);
                            if (!getActivity().isFinishing()) {
                                Glide.with(getActivity())
                                        .load(Config.overallTeamRun.get(i).get("strProfilePicLink"))
                                        .centerCrop()
                                        .placeholder(R.drawable.select_camera)
                                        .into(secUserImg);

                                Glide.with(getActivity())
                                        .load(getUrlFromCloudinary(Config.overallTeamRun.get(i).get("strTeamFlagLink"), 2))
                                        .centerCrop()
                                        .placeholder(R.drawable.select_camera)
                                        .into(secTeamImg);
                            }
                        }
                    }
                } else if (Config.overallTeamRun.get(i).get("intPosition").equals("3")) {
                    // Third place writes into the unprefixed userNameTxt and totalRunTxt fields
                    // and uses the same blank and "0" checks.
                    userNameTxt.setText(Config.overallTeamRun.get(i).get("strDisplayName"));
                    thirdTeamNameTxt.setText(Config.overallTeamRun.get(i).get("strTeamName"));
                    if (Config.overallTeamRun.get(i).get("intTotalRun")!=null) {
                        totalRunTxt.setText(Config.overallTeamRun.get(i).get("intTotalRun"));
                    }
                    if ((!(totalRunTxt.getText().toString().trim().equalsIgnoreCase("")))) {
                        if (!(totalRunTxt.getText().toString().trim().equalsIgnoreCase("0"))) {
                            checkVal = true;
                            runThirdRelative.setVisibility(View.VISIBLE);
                            thirdLinear.setVisibility(View.VISIBLE);
                            thirdTeamNameTxt.setVisibility(View.VISIBLE);
                            userNameTxt.setVisibility(View.VISIBLE);
                            if (!getActivity().isFinishing()) {
                                Glide.with(getActivity())
                                        .load(Config.overallTeamRun.get(i).get("strProfilePicLink"))
                                        .centerCrop()
                                        .placeholder(R.drawable.select_camera)
                                        .into(thirdImg);

                                Glide.with(getActivity())
                                        .load(getUrlFromCloudinary(Config.overallTeamRun.get(i).get("strTeamFlagLink"), 2))
                                        .centerCrop()
                                        .placeholder(R.drawable.select_camera)
                                        .into(thirdTeamImg);
                            }

                        }
                    }
                }
            }
        }

        // If no slot was revealed, including when the list is null or empty, the no-value panel
        // with the tips replaces the podium.
        if(checkVal){
            checkVal = false;
            valueLinear.setVisibility(View.VISIBLE);
            noValueLinear.setVisibility(View.GONE);
        }else{
            valueLinear.setVisibility(View.GONE);
            noValueLinear.setVisibility(View.VISIBLE);
        }
        return viewLayout;
    }
    // type: 1 = video (mp4), 2 = image (png)
    public String getUrlFromCloudinary(String file,Integer type){
        // Both stay null for any type other than 1 or 2, and those nulls are then handed to the
        // builder as resource type and format.
        String fileType=null,fileForm=null;
        String url=null;
        if(type==1){
            fileType="video";
            fileForm="mp4";
        }else if(type==2){
            fileType="image";
            fileForm="png";
        }
        try {
            // Builds a signed delivery URL for an authenticated asset with quality "auto:good".
            // MediaManager.get() relies on the Cloudinary MediaManager having been set up before
            // this fragment runs.
            url = MediaManager.get().url()
                    .transformation(new Transformation()
                            .quality("auto:good"))
                    .signed(true)
                    .resourceType(fileType)
                    .type("authenticated")
                    .format(fileForm)
                    .generate(file);
        } catch (Exception e) {
            // A failure is only printed, so url stays null and the caller passes null to Glide as
            // the load source.
            e.printStackTrace();
        }
        return url;
    }
}
