/*
 * A RecyclerView adapter that lists team leaderboard rows for the karma-points mode, each with
 * rank, display name, profile picture, an average karma figure and a total karma figure. Rows
 * appear only when the selection type equals "Karma coins", ignoring case; any other type leaves
 * the count at 0. Positions 0 to 2 get their own backgrounds and white rank and name text, and
 * later rows get the default background and colour.
 */
package com.ixnoria.fitket.views.teamlist;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamWiseKarmaCoinsAdapter extends RecyclerView.Adapter<TeamWiseKarmaCoinsAdapter.MyView> {

    private List<LeaderboardMyTeamKarmaResponse> myTeamDetails;
    private Context context;
    /**
     * Fixed at construction from the list size, so rows appended to the shared list later are not
     * counted by this adapter instance.
     */
    private int detailCount;
    /**
     * Must be non-null, since equalsIgnoreCase is called on it in the constructor and in every
     * bind.
     */
    private String selectionType;

    public TeamWiseKarmaCoinsAdapter(Context context, List<LeaderboardMyTeamKarmaResponse> myTeamDetails, String selectionType) {
        this.context = context;
        this.myTeamDetails = myTeamDetails;
        this.selectionType = selectionType;
        // For example, "karma COINS" with 8 entries gives 8 rows, and a null list gives 0 instead
        // of a NullPointerException.
        if (selectionType.equalsIgnoreCase("Karma coins"))
            detailCount = myTeamDetails == null ? 0 : myTeamDetails.size();
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the second leaderboard row layout, which must contain every id that MyView looks
        // up.
        View view = LayoutInflater.from(context).inflate(R.layout.leaderboard_list_item_sec, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, int position) {

        // Both SDK branches load the same drawable, so the row looks the same on every API level.
        int sdk = Build.VERSION.SDK_INT;
        // Each branch resets the background and both text colours, because a recycled holder would
        // otherwise carry the top-three styling onto a lower rank.
        if (position == 0) {
            if (sdk < 16) {
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_first_bg));
            } else {
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_first_bg));
            }
            holder.rank.setTextColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        } else if (position == 1) {
            if (sdk < 16) {
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_sec_bg));
            } else {
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_sec_bg));
            }
            holder.rank.setTextColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        } else if (position == 2) {
            if (sdk < 16) {
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_third_bg));
            } else {
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_third_bg));
            }
            holder.rank.setTextColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            if (sdk < 16) {
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.leaderboard_top_bg));
            } else {
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.leaderboard_top_bg));
            }
            holder.rank.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
            holder.name.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
        }

        // The ll_karma_coins block is hidden on every bind.
        holder.llKarmaCoinsAverage.setVisibility(View.GONE);

        if (selectionType.equalsIgnoreCase("Karma coins")) {

            // The labels come from the average_kms and total_kms string resources and are set on
            // every bind.
            holder.runKarmaAvgTxt.setText(context.getResources().getString(R.string.average_kms));
            holder.runKarmaTotalTxt.setText(context.getResources().getString(R.string.total_kms));
            // getIntPosition and getStrDisplayName must be non-null for every entry, since
            // toString and trim are called on them directly.
            holder.rank.setText(myTeamDetails.get(position).getIntPosition().toString().trim());
            holder.name.setText(myTeamDetails.get(position).getStrDisplayName().trim());

            // A null average shows as "0", so a recycled row never keeps another entry's number.
            if (myTeamDetails.get(position).getIntAvgkarmaPoints() != null) {
                holder.average.setText(myTeamDetails.get(position).getIntAvgkarmaPoints().toString());
            } else {
                holder.average.setText("0");
            }

            // The total karma value goes into the view named today and follows the same
            // null-to-"0" rule.
            if (myTeamDetails.get(position).getIntTotalKarmaPoints() != null) {
                holder.today.setText(myTeamDetails.get(position).getIntTotalKarmaPoints().toString());
            } else {
                holder.today.setText("0");
            }

            // The default image fills the circle until the profile picture has loaded.
            Glide.with(context).load(myTeamDetails.get(position).getStrProfilePicLink()).placeholder(R.drawable.default_img).into(holder.displayPic);
            // Both icons load the same drawable, and only the average icon is scaled with
            // fitCenter.
            Glide.with(context).load(R.drawable.totla_kms).fitCenter().into(holder.leaderboardImgMyteamAverage);
            Glide.with(context).load(R.drawable.totla_kms).into(holder.leaderboardImgMyteamToday);
            // The two figures get their own colour resources, separate from the run adapter's
            // colours.
            holder.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_text));
            holder.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_green_text));

        }
    }

    @Override
    public int getItemCount() {
        return detailCount;
    }

    /**
     * Caches the row's child views once when the row is inflated.
     */
    public class MyView extends RecyclerView.ViewHolder {

        TextView rank, name, average, today, runKarmaTotalTxt, runKarmaAvgTxt;
        private CircleImageView displayPic;
        ImageView leaderboardImgMyteamAverage, leaderboardImgMyteamToday;
        private LinearLayout topPositionBgLinear, llKarmaCoinsAverage;

        public MyView(View view) {
            super(view);
            rank = view.findViewById(R.id.leaderboard_txt_myteam_rank);
            name = view.findViewById(R.id.leaderboard_txt_myteam_name);
            average = view.findViewById(R.id.leaderboard_txt_myteam_average);
            today = view.findViewById(R.id.leaderboard_txt_myteam_today);
            displayPic = view.findViewById(R.id.leaderboard_img_myteam_pic);
            leaderboardImgMyteamAverage = view.findViewById(R.id.leaderboard_img_myteam_average);
            leaderboardImgMyteamToday = view.findViewById(R.id.leaderboard_img_myteam_today);
            topPositionBgLinear = view.findViewById(R.id.top_position_bg_linear);
            runKarmaTotalTxt = view.findViewById(R.id.run_karma_total_txt);
            runKarmaAvgTxt = view.findViewById(R.id.run_karma_avg_txt);
            llKarmaCoinsAverage = view.findViewById(R.id.ll_karma_coins);


        }
    }

}
