/*
 * Fills a ranked list of every team from a LeaderboardAllTeamResponse, with the type string given
 * at construction choosing which numbers, labels, icons and colours each row shows.
 * onBindViewHolder first styles the row by position so the top three stand out, then fills rank,
 * name and two metric values from the team at that position, loading the team flag from a signed
 * Cloudinary URL with a placeholder. Tapping the flag opens ProfileViewDetailsActivity, and the
 * info button opens TeamWiseListActivity; both receive the team id of the bound row.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.LeaderboardAllTeamResponse;
import com.ixnoria.fitket.models.response.LeaderboardAllTeamValueResponse;
import com.ixnoria.fitket.views.profile.ProfileViewDetailsActivity;
import com.ixnoria.fitket.views.teamlist.TeamWiseListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LeaderboardAllTeamAdapter extends RecyclerView.Adapter<LeaderboardAllTeamAdapter.MyView> {

    private Context context;
    /**
     * Set once from the team list's size in the constructor and returned by getItemCount, so later
     * changes to that list do not change the row count.
     */
    private int detailCount;
    /**
     * Compared case-insensitively in onBindViewHolder against "Total run", "Karma coins", "Avg
     * run" and "Avg Karma coins"; a null type throws NullPointerException there.
     */
    private String type;
    private LeaderboardAllTeamResponse allTeamDetails;

    public LeaderboardAllTeamAdapter(Context context, LeaderboardAllTeamResponse allTeamDetails, String type){
        this.context = context;
        this.allTeamDetails = allTeamDetails;
        this.type = type;
        // Both allTeamDetails and its getAllTeam() list must be non-null, or the constructor
        // throws NullPointerException.
        detailCount = allTeamDetails.getAllTeam().size();
    }


    /**
     * Holds the row's child views, found once when the row is inflated, so each bind reuses them.
     */
    public class MyView extends RecyclerView.ViewHolder {
        TextView rank;
        TextView name;
        TextView average;
        TextView today;
        ImageView  leaderboardImgFranchiseteamToday,leaderboardImgFranchiseteamAverage;
        private CircleImageView displayPic;
        private LinearLayout topPositionBgLinear;
        TextView  runKarmaTotalTxt,runKarmaAvgTxt, teamInfoBtn;
        private Button leaderboardInfo;
        private LinearLayout llTotalStepsLayout;


        public MyView(View view) {
            super(view);

            rank = view.findViewById(R.id.leaderboard_txt_myteam_rank);
            name =  view.findViewById(R.id.leaderboard_txt_myteam_name);
            average = view.findViewById(R.id.leaderboard_txt_myteam_average);
            today =  view.findViewById(R.id.leaderboard_txt_myteam_today);
            displayPic =  view.findViewById(R.id.leaderboard_img_myteam_pic);
            leaderboardImgFranchiseteamToday =  view.findViewById(R.id.leaderboard_img_myteam_today);
            leaderboardImgFranchiseteamAverage =  view.findViewById(R.id.leaderboard_img_myteam_average);
            topPositionBgLinear =  view.findViewById(R.id.top_position_bg_linear);
            runKarmaTotalTxt =  view.findViewById(R.id.run_karma_total_txt);
            runKarmaAvgTxt =  view.findViewById(R.id.run_karma_avg_txt);
            teamInfoBtn =  view.findViewById(R.id.leaderboard_txt_overallteam_teamname);
            leaderboardInfo =  view.findViewById(R.id.leaderboard_info);
            llTotalStepsLayout =  view.findViewById(R.id.ll_total_steps);

        }

    }


    @Override
    public LeaderboardAllTeamAdapter.MyView onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflates with the adapter's stored context rather than the parent's, so that context's
        // theme styles the rows.
        View itemView = LayoutInflater.from(context).inflate(R.layout.leaderboard_list_item, viewGroup, false);

        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(final LeaderboardAllTeamAdapter.MyView holder, final int position) {

        // Both branches pick the same drawable and text colours for each position and differ only
        // in how the drawable is fetched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // Positions 0, 1 and 2 get their own backgrounds and white rank and name text, marking
            // the top three teams.
            if(position == 0){
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_first_bg));
                holder.rank.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
            }else if(position == 1){
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_sec_bg));
                holder.rank.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
            }else if(position == 2){
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_third_bg));
                holder.rank.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                // Every other position must restore the plain background and default text colour,
                // because a recycled holder may last have shown a top-three row.
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_bg));
                holder.rank.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
                holder.name.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
            }
        } else {
            if(position == 0){
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_first_bg));
                holder.rank.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
            }else if(position == 1){
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_sec_bg));
                holder.rank.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
            }else if(position == 2){
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_third_bg));
                holder.rank.setTextColor(context.getResources().getColor(R.color.white));
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_bg));
                holder.rank.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
                holder.name.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
            }
        }

        // Read again on each bind and indexed by position, which must be below the list's current
        // size; the rank shown is position + 1, e.g. position 4 shows "5".
        final List<LeaderboardAllTeamValueResponse> allTeamValueDetails = allTeamDetails.getAllTeam();

        // Hidden on every bind, whatever the type.
        holder.llTotalStepsLayout.setVisibility(View.GONE);
        // A type matching none of the four strings sets no rank, name, values or flag, so a
        // recycled row keeps its previous content.
        if (type.equalsIgnoreCase("Total run")) {
            holder.runKarmaAvgTxt.setText(context.getResources().getString(R.string.total_step));
            holder.runKarmaTotalTxt.setText(context.getResources().getString(R.string.total_step));
            int pos = position + 1;
            holder.rank.setText(String.valueOf(pos));
            // Calling trim() on a null display name throws NullPointerException.
            holder.name.setText(allTeamValueDetails.get(position).getStrTeamDisplayName().trim());
            // A null metric is shown as "0" rather than left blank.
            if (allTeamValueDetails.get(position).getIntAvgRuns() != null) {
                holder.average.setText(allTeamValueDetails.get(position).getIntAvgRuns().toString());

            } else {
                holder.average.setText("0");
            }
            if (allTeamValueDetails.get(position).getIntTodayRun() != null) {
                holder.today.setText(allTeamValueDetails.get(position).getIntTodayRun().toString());
            } else {
                holder.today.setText("0");
            }

            Glide.with(context).load(getUrlFromCloudinary(allTeamValueDetails.get(position).getStrTeamFlagLink(), 2)).centerCrop()
                    .placeholder(R.drawable.default_img).into(holder.displayPic);
            // Fixed step icons are loaded into the two metric icon views.
            Glide.with(context).load(R.drawable.totla_steps).into(holder.leaderboardImgFranchiseteamAverage);
            Glide.with(context).load(R.drawable.avg_steps).into(holder.leaderboardImgFranchiseteamToday);

            holder.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_text));
            holder.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_today_text));
        } else if (type.equalsIgnoreCase("Karma coins")) {
            holder.runKarmaAvgTxt.setText("Total KMs");
            holder.runKarmaTotalTxt.setText("Total KMs");
            int pos = position + 1;
            holder.rank.setText(String.valueOf(pos));
            holder.name.setText(allTeamValueDetails.get(position).getStrTeamDisplayName().trim());
            if (allTeamValueDetails.get(position).getIntAvgkarmaPoints() != null) {
                holder.average.setText(allTeamValueDetails.get(position).getIntAvgkarmaPoints().toString());

            } else {
                holder.average.setText("0");
            }

            if (allTeamValueDetails.get(position).getIntTotalkarmaPoints() != null) {
                holder.today.setText(allTeamValueDetails.get(position).getIntTotalkarmaPoints().toString());
            } else {
                holder.today.setText("0");
            }

            Glide.with(context).load(getUrlFromCloudinary(allTeamValueDetails.get(position).getStrTeamFlagLink(), 2)).centerCrop().placeholder(R.drawable.default_img).into(holder.displayPic);
            Glide.with(context).load(R.drawable.totla_kms).fitCenter().into(holder.leaderboardImgFranchiseteamAverage);
            Glide.with(context).load(R.drawable.totla_kms).into(holder.leaderboardImgFranchiseteamToday);

            holder.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_text));
            holder.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_green_text));

        } else if (type.equalsIgnoreCase("Avg run")) {
            holder.runKarmaAvgTxt.setText(context.getResources().getString(R.string.avgerage_Steps));
            holder.runKarmaTotalTxt.setText(context.getResources().getString(R.string.total_step));
            int pos = position + 1;
            holder.rank.setText(String.valueOf(pos));
            holder.name.setText(allTeamValueDetails.get(position).getStrTeamDisplayName().trim());
            if (allTeamValueDetails.get(position).getIntAvgRuns() != null) {
                holder.average.setText(allTeamValueDetails.get(position).getIntAvgRuns().toString());

            } else {
                holder.average.setText("0");
            }
            if (allTeamValueDetails.get(position).getIntTodayRun() != null) {
                holder.today.setText(allTeamValueDetails.get(position).getIntTodayRun().toString());
            } else {
                holder.today.setText("0");
            }

            Glide.with(context).load(getUrlFromCloudinary(allTeamValueDetails.get(position).getStrTeamFlagLink(), 2)).centerCrop()
                    .placeholder(R.drawable.default_img).into(holder.displayPic);
            Glide.with(context).load(R.drawable.totla_steps).into(holder.leaderboardImgFranchiseteamAverage);
            Glide.with(context).load(R.drawable.avg_steps).into(holder.leaderboardImgFranchiseteamToday);

            holder.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_text));
            holder.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_today_text));
        } else if (type.equalsIgnoreCase("Avg Karma coins")) {
            holder.runKarmaAvgTxt.setText("Average KMs");
            holder.runKarmaTotalTxt.setText("Total KMs");
            int pos = position + 1;
            holder.rank.setText(String.valueOf(pos));
            holder.name.setText(allTeamValueDetails.get(position).getStrTeamDisplayName().trim());
            if (allTeamValueDetails.get(position).getIntAvgkarmaPoints() != null) {
                holder.average.setText(allTeamValueDetails.get(position).getIntAvgkarmaPoints().toString());

            } else {
                holder.average.setText("0");
            }

            if (allTeamValueDetails.get(position).getIntTotalkarmaPoints() != null) {
                holder.today.setText(allTeamValueDetails.get(position).getIntTotalkarmaPoints().toString());
            } else {
                holder.today.setText("0");
            }
            Glide.with(context).load(getUrlFromCloudinary(allTeamValueDetails.get(position).getStrTeamFlagLink(), 2)).centerCrop().placeholder(R.drawable.default_img).into(holder.displayPic);
            Glide.with(context).load(R.drawable.totla_kms).fitCenter().into(holder.leaderboardImgFranchiseteamAverage);
            Glide.with(context).load(R.drawable.totla_kms).into(holder.leaderboardImgFranchiseteamToday);

            holder.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_text));
            holder.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_green_text));

        }

        // The text is set but the view is then hidden; the leaderboardInfo button is the visible
        // route to team details.
        holder.teamInfoBtn.setText("Team Info >>");
        holder.teamInfoBtn.setVisibility(View.GONE);
        holder.leaderboardInfo.setVisibility(View.VISIBLE);
        // Both listeners use the position captured at bind time, and the context must be able to
        // start activities, as an Activity can.
        holder.displayPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProfileViewDetailsActivity.class);
                intent.putExtra("teamInfoId", allTeamValueDetails.get(position).getStrTeamId());
                context.startActivity(intent);

            }
        });

        holder.leaderboardInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the team-wise list for this team with spinner position 0 and empty start
                // and end date strings.
                Intent intent = new Intent(context, TeamWiseListActivity.class);
                intent.putExtra("teamInfoId", allTeamValueDetails.get(position).getStrTeamId());
                intent.putExtra("teamName", allTeamValueDetails.get(position).getStrTeamDisplayName());
                intent.putExtra("strLeagueLink", allTeamValueDetails.get(position).getStrTeamFlagLink());
                intent.putExtra("spinnerPosition", 0);
                intent.putExtra("startDateValue", "");
                intent.putExtra("endDateValue", "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the count fixed in the constructor, not the current list size.
        return detailCount;
    }

    /**
     * Maps type 1 to an mp4 video and type 2 to a png image; the comparison unboxes mediaFileType
     * outside the try, so a null type throws.
     */
    public String getUrlFromCloudinary(String publicId, Integer mediaFileType) {
        String url;
        String resource_type = null;
        String format = null;
        if (mediaFileType == 1) {
            resource_type = "video";
            format = "mp4";
        } else if (mediaFileType == 2) {
            resource_type = "image";
            format = "png";

        }
        try {
            // Produces a signed URL for an authenticated asset with automatic quality; exceptions
            // raised while building it are caught.
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resource_type).type("authenticated").format(format).generate(publicId);
        } catch (Exception localException) {
            // On failure the method returns null, which Glide then gets as the model, so the
            // placeholder drawable is shown in its place.
            url = null;
            localException.printStackTrace();
        }

        return url;
    }

}
