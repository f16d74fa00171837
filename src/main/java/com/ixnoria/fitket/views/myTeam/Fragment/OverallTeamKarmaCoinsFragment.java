/*
 * Builds the overall team karma-coins leaderboard screen from static Config data. It reuses the
 * podium layout logic of the runs screen but reads tip content from Config.NoKarma and rows from
 * Config.overallTeamKarma, taking each score from the intkarmaPoints key. onCreateView first fills
 * the tip texts and images, with image URLs signed through getUrlFromCloudinary. It then places up
 * to three ranked teams in the podium slots. Any slot with a non-blank, non-zero score sets
 * checkVal, and that flag decides whether the value panel or the tips panel is visible.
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

public class OverallTeamKarmaCoinsFragment extends Fragment {

    /**
     * Podium views reused from the runs layout naming. The fields called TotalRun here show karma
     * points, and the unprefixed userNameTxt and totalRunTxt belong to third place.
     */
    private CircleImageView secUserImg, firstPlaceImg, thirdImg, secTeamImg, firstTeamImg, thirdTeamImg;
    private TextView secUserNameTxt, secTotalRunTxt, firstUserNameTxt, firstTotalRunTxt, userNameTxt, totalRunTxt;
    /**
     * Becomes true once any podium slot has a shown score. It is an instance field, so it is
     * cleared again after the final visibility choice so that recreating the view starts from
     * false.
     */
    private boolean checkVal = false;

    public OverallTeamKarmaCoinsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the karma layout with attachToRoot false; the caller attaches the returned
        // view.
        View viewLayout = inflater.inflate(R.layout.fragment_overall_karma_coins, container, false);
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

        // Each Config.NoKarma lookup falls back to an empty string when the key is absent, so
        // getAsString is never called on a missing entry.
        tipsContentOne.setText(Config.NoKarma.get("Tips1Content") == null?"":Config.NoKarma.get("Tips1Content").getAsString());
        tipsContentTwo.setText(Config.NoKarma.get("Tips2Content") == null?"":Config.NoKarma.get("Tips2Content").getAsString());
        tipsContentThird.setText(Config.NoKarma.get("Tips3Content") == null?"":Config.NoKarma.get("Tips3Content").getAsString());

        titleContent.setText(Config.NoKarma.get("GeneralTitle") == null?"":Config.NoKarma.get("GeneralTitle").getAsString());

        titleContentDesc.setText(Config.NoKarma.get("GeneralContent") == null?"":Config.NoKarma.get("GeneralContent").getAsString());

        // The tip and centre image loads run only while the activity is not finishing, and each is
        // requested as a type 2 (png image) signed URL.
        if (!getActivity().isFinishing()) {
            Glide.with(getActivity())
                    .load(getUrlFromCloudinary(Config.NoKarma.get("Tips1Image") == null?"":Config.NoKarma.get("Tips1Image").getAsString(), 2))
                    .placeholder(R.drawable.select_camera)
                    .into(tipsOneImg);
            Glide.with(getActivity())
                    .load(getUrlFromCloudinary(Config.NoKarma.get("Tips2Image") == null?"":Config.NoKarma.get("Tips2Image").getAsString(), 2))
                    .placeholder(R.drawable.select_camera)
                    .into(tipsTwoImg);
            Glide.with(getActivity())
                    .load(getUrlFromCloudinary(Config.NoKarma.get("Tips3Image") == null?"":Config.NoKarma.get("Tips3Image").getAsString(), 2))
                    .placeholder(R.drawable.select_camera)
                    .into(tipsThirdImg);
            Glide.with(getActivity())
                    .load(getUrlFromCloudinary(Config.NoKarma.get("CenterImage") == null?"":Config.NoKarma.get("CenterImage").getAsString(), 2))
                    .placeholder(R.drawable.select_camera)
                    .into(centerImg);
        }

        // When the list is null or empty, no slot is filled and the screen ends on the no-value
        // panel.
        if (Config.overallTeamKarma != null && Config.overallTeamKarma.size() > 0) {
            for (int i = 0; i < Config.overallTeamKarma.size(); i++) {
                // Slots are chosen by the string in intPosition. Other positions are skipped, and
                // a repeated position lets the later row overwrite the earlier one's texts.
                if (Config.overallTeamKarma.get(i).get("intPosition").equals("1")) {
                    firstUserNameTxt.setText(Config.overallTeamKarma.get(i).get("strDisplayName"));
                    firstTeamNameTxt.setText(Config.overallTeamKarma.get(i).get("strTeamName"));
                    // Without intkarmaPoints, the score view keeps its inflated text, and the
                    // checks below read that text rather than the row.
                    if (Config.overallTeamKarma.get(i).get("intkarmaPoints") != null) {
                        firstTotalRunTxt.setText(Config.overallTeamKarma.get(i).get("intkarmaPoints"));
                    }

                    // A score such as "45" reveals the slot, while "" or "0" (after trimming)
                    // leaves it as inflated and does not touch checkVal. The comparison is
                    // textual, so "0.0" would count as a score.
                    if ((!(firstTotalRunTxt.getText().toString().trim().equalsIgnoreCase("")))) {
                        if(!(firstTotalRunTxt.getText().toString().trim().equalsIgnoreCase("0"))) {
                            checkVal = true;
                            // For first place, runFirstRelative and secondLinear are the
                            // containers made visible; second place uses runSecRelative and
                            // firstLinear.
                            runFirstRelative.setVisibility(View.VISIBLE);
                            secondLinear.setVisibility(View.VISIBLE);
                            firstTeamNameTxt.setVisibility(View.VISIBLE);
                            firstUserNameTxt.setVisibility(View.VISIBLE);

                            // Unlike the tip images, these podium loads are not wrapped in an
                            // isFinishing check. The profile link is loaded directly, and the team
                            // flag is signed as a png image first.
                            Glide.with(getActivity())
                                    .load(Config.overallTeamKarma.get(i).get("strProfilePicLink"))
                                    .centerCrop()
                                    .placeholder(R.drawable.select_camera)
                                    .into(firstPlaceImg);

                            Glide.with(getActivity())
                                    .load(getUrlFromCloudinary(Config.overallTeamKarma.get(i).get("strTeamFlagLink"), 2))
                                    .centerCrop()
                                    .placeholder(R.drawable.select_camera)
                                    .into(firstTeamImg);
                        }
                    }
                } else if (Config.overallTeamKarma.get(i).get("intPosition").equals("2")) {
                    // Second place repeats the first-place steps on the sec views.
                    secUserNameTxt.setText(Config.overallTeamKarma.get(i).get("strDisplayName"));
                    secTeamNameTxt.setText(Config.overallTeamKarma.get(i).get("strTeamName"));
                    if (Config.overallTeamKarma.get(i).get("intkarmaPoints") != null) {
                        secTotalRunTxt.setText(Config.overallTeamKarma.get(i).get("intkarmaPoints"));
                    }
                    if ((!(secTotalRunTxt.getText().toString().trim().equalsIgnoreCase("")))) {
                        if (!(secTotalRunTxt.getText().toString().trim().equalsIgnoreCase("0"))) {
                            checkVal = true;
                            runSecRelative.setVisibility(View.VISIBLE);
                            firstLinear.setVisibility(View.VISIBLE);
                            secTeamNameTxt.setVisibility(View.VISIBLE);
                            secUserNameTxt.setVisibility(View.VISIBLE);

                            Glide.with(getActivity())
                                    .load(Config.overallTeamKarma.get(i).get("strProfilePicLink"))
                                    .centerCrop()
                                    .placeholder(R.drawable.select_camera)
                                    .into(secUserImg);

                            Glide.with(getActivity())
                                    .load(getUrlFromCloudinary(Config.overallTeamKarma.get(i).get("strTeamFlagLink"), 2))
                                    .centerCrop()
                                    .placeholder(R.drawable.select_camera)
                                    .into(secTeamImg);
                        }
                    }
                } else if (Config.overallTeamKarma.get(i).get("intPosition").equals("3")) {
                    // Third place fills userNameTxt, thirdTeamNameTxt and totalRunTxt and reveals
                    // runThirdRelative with thirdLinear under the same score checks.
                    userNameTxt.setText(Config.overallTeamKarma.get(i).get("strDisplayName"));
                    thirdTeamNameTxt.setText(Config.overallTeamKarma.get(i).get("strTeamName"));
                    if (Config.overallTeamKarma.get(i).get("intkarmaPoints") != null) {
                        totalRunTxt.setText(Config.overallTeamKarma.get(i).get("intkarmaPoints"));
                    }
                    if ((!(totalRunTxt.getText().toString().trim().equalsIgnoreCase("")))) {
                        if (!(totalRunTxt.getText().toString().trim().equalsIgnoreCase("0"))) {
                            checkVal = true;
                            runThirdRelative.setVisibility(View.VISIBLE);
                            thirdLinear.setVisibility(View.VISIBLE);
                            thirdTeamNameTxt.setVisibility(View.VISIBLE);
                            userNameTxt.setVisibility(View.VISIBLE);

                            Glide.with(getActivity())
                                    .load(Config.overallTeamKarma.get(i).get("strProfilePicLink"))
                                    .centerCrop()
                                    .placeholder(R.drawable.select_camera)
                                    .into(thirdImg);

                            Glide.with(getActivity())
                                    .load(getUrlFromCloudinary(Config.overallTeamKarma.get(i).get("strTeamFlagLink"), 2))
                                    .centerCrop()
                                    .placeholder(R.drawable.select_camera)
                                    .into(thirdTeamImg);
                        }
                    }
                }
            }
        }

        // Only one of the two panels is left visible: the podium when at least one slot qualified,
        // otherwise the tips panel.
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
        // Type 1 maps to video/mp4 and type 2 to image/png; every other type leaves both values
        // null for the builder.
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
            // Requests a signed URL for an authenticated resource with "auto:good" quality. This
            // depends on MediaManager having been set up before the fragment runs.
            url = MediaManager.get().url()
                    .transformation(new Transformation()
                            .quality("auto:good"))
                    .signed(true)
                    .resourceType(fileType)
                    .type("authenticated")
                    .format(fileForm)
                    .generate(file);
        } catch (Exception e) {
            // Errors are printed and swallowed, so the method returns null and Glide receives null
            // as its source.
            e.printStackTrace();
        }
        return url;
    }
}
