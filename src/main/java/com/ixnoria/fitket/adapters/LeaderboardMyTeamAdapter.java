/*
 * Fills a RecyclerView team leaderboard from one LeaderboardMyTeamResponse. It shows either the
 * runs-wise list or the karma-points-wise list, depending on a selection string. The constructor
 * picks the list from that string and fixes the row count once; getItemCount returns that count,
 * and onBindViewHolder reads the same list by position, so both must use the same selection. Each
 * bind styles the first three rows as podium entries and fills rank, name, two figures and the
 * profile picture. It then sets the labels, icons and colors for the chosen mode. MyView caches
 * each row's child views so that binds do no view lookups.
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
 * Keeps the response, context and selection for its whole life; the class has no setter for them,
 * so another selection needs a new adapter instance.
 */
public class LeaderboardMyTeamAdapter extends RecyclerView.Adapter<LeaderboardMyTeamAdapter.MyView> {

    private LeaderboardMyTeamResponse myTeamDetails;
    private Context context;
    /**
     * Compared case-insensitively against "Total run" and "Karma coins"; any other value leaves
     * the row count at 0, so nothing is bound.
     */
    private String selectionType;
    /**
     * Row count, written only in the constructor.
     */
    private int detailCount;



    /**
     * selectionType and myTeamDetails must be non-null because methods are called on both, but a
     * null list gives 0 rows instead of an exception; for example, "karma COINS" with a five-entry
     * karma list gives 5 rows.
     */
    public LeaderboardMyTeamAdapter(Context context, LeaderboardMyTeamResponse myTeamDetails,String selectionType) {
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
     * Inflates leaderboard_list_item without attaching it to parent (the false argument), because
     * RecyclerView attaches rows itself.
     */
    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.leaderboard_list_item, parent, false);
        return new MyView(convertView);
    }

    /**
     * NewApi silences the lint API-level warning for the branches below. A holder may have shown
     * another position before, so every view state that depends on position is set again on each
     * bind.
     */
    @SuppressWarnings("NewApi")
    @Override
    public void onBindViewHolder(MyView hold, int position) {

        // SDK_INT picks how the drawable is fetched: below 16 through ContextCompat, otherwise
        // through Resources.getDrawable; both results go to setBackgroundDrawable.
        int currentapiVersion = Build.VERSION.SDK_INT;

        // Positions 0 to 2 are the top three rows and get their own background with white rank and
        // name text; for example, position 1 gets leaderboard_top_sec_bg.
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
            // Every later row gets the plain background and leaderboard_text_color back; without
            // this branch a recycled holder that last showed a top-three row would keep the podium
            // background and white text.
            if (currentapiVersion < 16) {
                hold.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_bg));
            } else {
                hold.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_bg));
            }

            hold.rank.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
            hold.name.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
        }

        //Visiblity of words
        hold.llAverageLayout.setVisibility(View.GONE);
        // The ll_avg block has just been hidden for every row. The same string test as the
        // constructor chooses the mode, so position always falls inside the list whose size became
        // the row count.
        if(this.selectionType.equalsIgnoreCase("Total run")) {
            //Text status
            hold.runKarmaAvgTxt.setText(context.getResources().getString(R.string.avgerage_Steps));
            hold.runKarmaTotalTxt.setText(context.getResources().getString(R.string.total_step));

            // getIntPosition and getStrDisplayName must be non-null for each entry, because
            // toString and trim are called on them directly.
            List<LeaderboardMyTeamRunResponse> runResponse = myTeamDetails.getRunsWise();
            hold.rank.setText(runResponse.get(position).getIntPosition().toString().trim());
            hold.name.setText(runResponse.get(position).getStrDisplayName().trim());

            // A null average or today figure is shown as "0" instead of being skipped, which also
            // overwrites text left by an earlier bind of this holder.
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
            // Glide loads the profile picture from its link into the circular view and shows
            // default_img while it loads; the two icons are local drawables, avg_steps beside the
            // average and totla_steps beside the today figure.
            Glide.with(context).load(runResponse.get(position).getStrProfilePicLink()).placeholder(R.drawable.default_img).into(hold.displayPic);
            Glide.with(context).load(R.drawable.avg_steps).into(hold.leaderboardImgMyteamAverage);
            Glide.with(context).load(R.drawable.totla_steps).into(hold.leaderboardImgMyteamToday);

            // Figure colors are set on every bind, in the same way as the rank styling above.
            hold.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_text));
            hold.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_today_text));
        }else if(this.selectionType.equalsIgnoreCase("Karma coins")){
            //Text status
            hold.runKarmaAvgTxt.setText(context.getResources().getString(R.string.average_kms));
            hold.runKarmaTotalTxt.setText(context.getResources().getString(R.string.total_kms));


            // Karma mode reuses the run views: the labels come from average_kms and total_kms,
            // average shows getIntAvgkarmaPoints and today shows getIntTotalKarmaPoints, and each
            // falls back to "0" when null.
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
            // Both icons load totla_kms; only the average icon is scaled with fitCenter.
            Glide.with(context).load(R.drawable.totla_kms).fitCenter().into(hold.leaderboardImgMyteamAverage);
            Glide.with(context).load(R.drawable.totla_kms).into(hold.leaderboardImgMyteamToday);

            // Karma figures get their own two colors, which replace the run colors the view type
            // would otherwise share.
            hold.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_text));
            hold.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_green_text));
        }

    }

    /**
     * Returns the count stored by the constructor, not a fresh size of the list.
     */
    @Override
    public int getItemCount() {
        return detailCount;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. All ids must exist
     * in leaderboard_list_item, since findViewById returns null for a missing id and the next bind
     * would then fail on that field.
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
         * The ll_avg block, which is hidden on every bind.
         */
        private LinearLayout llAverageLayout;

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
            llAverageLayout = (LinearLayout) view.findViewById(R.id.ll_avg);
        }
    }
}
