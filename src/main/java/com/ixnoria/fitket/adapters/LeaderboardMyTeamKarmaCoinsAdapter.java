/*
 * Fills a RecyclerView team leaderboard from one LeaderboardMyTeamResponse, using its
 * leaderboard_list_item_sec row layout. A selection string chooses between the runs-wise and
 * karma-points-wise lists. The constructor reads the chosen list's size once and getItemCount
 * reports it, while onBindViewHolder indexes the same list by position. Each bind applies podium
 * styling to the first three rows, hides the ll_karma_coins block and fills rank, name, two
 * figures, labels, icons and colors for the mode. MyView holds the row's child views, looked up
 * once when the row is inflated.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamKarmaResponse;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamRunResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Context, response and selection are set only in the constructor and never replaced, so a change
 * of mode means building a new adapter.
 */
public class LeaderboardMyTeamKarmaCoinsAdapter extends RecyclerView.Adapter<LeaderboardMyTeamKarmaCoinsAdapter.MyView> {

    private LeaderboardMyTeamResponse myTeamDetails;
    private Context context;
    /**
     * Matched case-insensitively against "Total run" or "Karma coins"; an unmatched value leaves
     * detailCount at 0 and the list shows no rows.
     */
    private String selectionType;
    /**
     * Number of rows, fixed when the adapter is built.
     */
    private int detailCount;



    /**
     * Both selectionType and myTeamDetails need to be non-null, since the code calls methods on
     * them. A null list gives a count of 0 instead of failing; for example, "TOTAL RUN" with a
     * twelve-entry runs-wise list gives 12 rows.
     */
    public LeaderboardMyTeamKarmaCoinsAdapter(Context context, LeaderboardMyTeamResponse myTeamDetails, String selectionType) {
        this.context = context;
        this.myTeamDetails = myTeamDetails;
        this.selectionType=selectionType;

        if(this.selectionType.equalsIgnoreCase("Total run")){
            detailCount=this.myTeamDetails.getRunsWise()!=null?this.myTeamDetails.getRunsWise().size():0;
        }else if(this.selectionType.equalsIgnoreCase("Karma coins")){
            detailCount= this.myTeamDetails.getKarmaPointsWise()!=null?this.myTeamDetails.getKarmaPointsWise().size():0;
        }


    }

    /**
     * Inflates leaderboard_list_item_sec with attachToRoot false; RecyclerView adds the row to
     * parent itself.
     */
    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.leaderboard_list_item_sec, parent, false);
        return new MyView(convertView);
    }

    /**
     * The NewApi suppression covers the API-level checks below. Because holders are reused across
     * positions, this method restyles each row completely instead of only changing what differs
     * from the default.
     */
    @SuppressWarnings("NewApi")
    @Override
    public void onBindViewHolder(MyView hold, int position) {

        // Below API 16 the background drawable comes from ContextCompat, otherwise from
        // Resources.getDrawable; in both cases setBackgroundDrawable applies it.
        int currentapiVersion = Build.VERSION.SDK_INT;

        // The first three positions are podium rows with their own backgrounds and white rank and
        // name text; for example, position 2 gets leaderboard_top_third_bg.
        if (position == 0) {
            if (currentapiVersion < 16) {
                hold.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_first_bg));
            } else {
                hold.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_first_bg));
            }

            hold.rank.setTextColor(context.getResources().getColor(R.color.white));
            hold.name.setTextColor(context.getResources().getColor(R.color.white));
        } else if (position == 1) {
            if (currentapiVersion < 16) {
                hold.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_sec_bg));
            } else {
                hold.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_sec_bg));
            }

            hold.rank.setTextColor(context.getResources().getColor(R.color.white));
            hold.name.setTextColor(context.getResources().getColor(R.color.white));

        } else if (position == 2) {
            if (currentapiVersion < 16) {
                hold.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_third_bg));
            } else {
                hold.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_third_bg));
            }

            hold.rank.setTextColor(context.getResources().getColor(R.color.white));
            hold.name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Rows from position 3 on restore leaderboard_top_bg and leaderboard_text_color, which
            // undoes podium styling left on a recycled holder.
            if (currentapiVersion < 16) {
                hold.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_bg));
            } else {
                hold.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_bg));
            }

            hold.rank.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
            hold.name.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
        }

        //Visiblity of words
        hold.llKarmaCoinsAverage.setVisibility(View.GONE);
        // The ll_karma_coins block has just been hidden on every bind. The mode test repeats the
        // constructor's, so the list read here is the one whose size limits position.
        if(this.selectionType.equalsIgnoreCase("Total run")) {
            //Text status
            hold.runKarmaAvgTxt.setText(context.getResources().getString(R.string.avgerage_Steps));
            hold.runKarmaTotalTxt.setText(context.getResources().getString(R.string.total_step));
            // Each entry needs a non-null getIntPosition and getStrDisplayName, as toString and
            // trim run on them without a check.
            List<LeaderboardMyTeamRunResponse> runResponse = myTeamDetails.getRunsWise();
            hold.rank.setText(runResponse.get(position).getIntPosition().toString().trim());
            hold.name.setText(runResponse.get(position).getStrDisplayName().trim());

            // Null figures show "0", so a reused holder never keeps a figure from the row it
            // showed before.
            if (runResponse.get(position).getIntAvgRun() != null) {
                hold.average.setText(runResponse.get(position).getIntAvgRun().toString());
            } else {
                hold.average.setText("0");
            }
            if (runResponse.get(position).getIntTodayRun() != null) {
                hold.today.setText(runResponse.get(position).getIntTodayRun().toString());
            } else {
                hold.today.setText("0");
            }
            // Glide loads the profile link into the circular view with default_img as the
            // placeholder; the average icon is totla_steps and the today icon is avg_steps.
            Glide.with(context).load(runResponse.get(position).getStrProfilePicLink()).placeholder(R.drawable.default_img).into(hold.displayPic);
            Glide.with(context).load(R.drawable.totla_steps).into(hold.leaderboardImgMyteamAverage);
            Glide.with(context).load(R.drawable.avg_steps).into(hold.leaderboardImgMyteamToday);
            // Run-mode figure colors are applied on each bind, matching how the rank colors are
            // reset.
            hold.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_text));
            hold.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_today_text));
        }else if(this.selectionType.equalsIgnoreCase("Karma coins")){

            //Text Status
            hold.runKarmaAvgTxt.setText(context.getResources().getString(R.string.average_kms));
            hold.runKarmaTotalTxt.setText(context.getResources().getString(R.string.total_kms));

            // In karma mode average shows getIntAvgkarmaPoints and today shows
            // getIntTotalKarmaPoints, each falling back to "0", under labels from average_kms and
            // total_kms.
            List<LeaderboardMyTeamKarmaResponse> runResponse = myTeamDetails.getKarmaPointsWise();
            hold.rank.setText(runResponse.get(position).getIntPosition().toString().trim());
            hold.name.setText(runResponse.get(position).getStrDisplayName().trim());
            if (runResponse.get(position).getIntAvgkarmaPoints() != null) {
                hold.average.setText(runResponse.get(position).getIntAvgkarmaPoints().toString());
            } else {
                hold.average.setText("0");
            }
            if (runResponse.get(position).getIntTotalKarmaPoints() != null) {
                hold.today.setText(runResponse.get(position).getIntTotalKarmaPoints().toString());
            } else {
                hold.today.setText("0");
            }
            Glide.with(context).load(runResponse.get(position).getStrProfilePicLink()).placeholder(R.drawable.default_img).into(hold.displayPic);
            // totla_kms fills both icon views, with fitCenter scaling applied only to the average
            // icon.
            Glide.with(context).load(R.drawable.totla_kms).fitCenter().into(hold.leaderboardImgMyteamAverage);
            Glide.with(context).load(R.drawable.totla_kms).into(hold.leaderboardImgMyteamToday);
            // Karma figures use the leaderboard_item_average_karma_text and
            // leaderboard_item_average_karma_green_text colors.
            hold.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_text));
            hold.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_green_text));
        }

    }

    /**
     * Reports the count computed once in the constructor; the list's size is not read again here.
     */
    @Override
    public int getItemCount() {
        return detailCount;
    }

    /**
     * Inner class tied to its adapter instance; every id must be present in
     * leaderboard_list_item_sec, or findViewById returns null and binding fails on that view.
     */
    public class MyView extends RecyclerView.ViewHolder {
        TextView rank;
        TextView name;
        TextView average;
        TextView today;
        private CircleImageView displayPic;
        ImageView leaderboardImgMyteamAverage;
        ImageView leaderboardImgMyteamToday;
        private LinearLayout topPositionBgLinear;
        TextView runKarmaTotalTxt;
        TextView runKarmaAvgTxt;
        /**
         * The ll_karma_coins block, set to GONE on every bind.
         */
        private LinearLayout llKarmaCoinsAverage;

        public MyView(View view) {
            super(view);
            rank = (TextView) view.findViewById(R.id.leaderboard_txt_myteam_rank);
            name = (TextView) view.findViewById(R.id.leaderboard_txt_myteam_name);
            average = (TextView) view.findViewById(R.id.leaderboard_txt_myteam_average);
            today = (TextView) view.findViewById(R.id.leaderboard_txt_myteam_today);
            displayPic = (CircleImageView) view.findViewById(R.id.leaderboard_img_myteam_pic);
            leaderboardImgMyteamAverage = (ImageView) view.findViewById(R.id.leaderboard_img_myteam_average);
            leaderboardImgMyteamToday = (ImageView) view.findViewById(R.id.leaderboard_img_myteam_today);
            topPositionBgLinear = (LinearLayout) view.findViewById(R.id.top_position_bg_linear);
            runKarmaTotalTxt = (TextView) view.findViewById(R.id.run_karma_total_txt);
            runKarmaAvgTxt = (TextView) view.findViewById(R.id.run_karma_avg_txt);
            llKarmaCoinsAverage = (LinearLayout) view.findViewById(R.id.ll_karma_coins);
        }
    }
}
