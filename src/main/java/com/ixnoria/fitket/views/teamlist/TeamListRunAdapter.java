/*
 * A RecyclerView adapter that lists team leaderboard rows for the run mode, each with rank,
 * display name, profile picture, an average figure and a today figure. Rows exist only when the
 * selection type is "Total run", ignoring case; for any other type the item count stays 0 and the
 * list is empty. The first three positions get their own backgrounds and white rank and name text,
 * while all other rows get the default background and leaderboard text colour.
 */
package com.ixnoria.fitket.views.teamlist;

import android.content.Context;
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
import com.ixnoria.fitket.models.response.LeaderboardMyTeamRunResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamListRunAdapter extends RecyclerView.Adapter<TeamListRunAdapter.MyView> {

    private List<LeaderboardMyTeamRunResponse> myTeamDetails;
    private Context context;
    /**
     * Set once in the constructor and returned by getItemCount, so items added to the list later
     * do not become rows unless a new adapter is built.
     */
    private int detailCount;
    /**
     * Must be non-null, because the constructor and every bind call equalsIgnoreCase on it.
     */
    private String selectionType;

    public TeamListRunAdapter(Context context, List<LeaderboardMyTeamRunResponse> myTeamDetails, String selectionType) {
        this.context = context;
        this.myTeamDetails = myTeamDetails;
        this.selectionType = selectionType;
        // For example, "TOTAL RUN" matches and a list of 12 gives 12 rows, while "Karma coins"
        // leaves detailCount at 0.
        if (selectionType.equalsIgnoreCase("Total run"))
            detailCount = myTeamDetails == null ? 0 : myTeamDetails.size();
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.leaderboard_list_item, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, int position) {

        // Both branches load the same drawable, through ContextCompat below API 16 and through
        // Resources otherwise.
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Every branch sets the background and both text colours because holders are recycled: a
        // holder first bound at position 0 and reused at position 7 would otherwise keep the
        // gold-style background and white text.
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

        // The average block of the row is hidden for every row, whatever the selection type.
        holder.llAverageLayout.setVisibility(View.GONE);

        if (selectionType.equalsIgnoreCase("Total run")) {

            // The two labels are set on every bind, so recycled rows never keep text from another
            // mode.
            holder.runKarmaAvgTxt.setText(context.getResources().getString(R.string.avgerage_Steps));
            holder.runKarmaTotalTxt.setText(context.getResources().getString(R.string.total_step));
            // The rank comes from the server's position value, not from the adapter position, and
            // both the position and the display name must be non-null because toString and trim
            // are called on them.
            holder.rank.setText(myTeamDetails.get(position).getIntPosition().toString().trim());
            holder.name.setText(myTeamDetails.get(position).getStrDisplayName().trim());

            // A missing average shows as "0" rather than leaving the old text of a recycled row.
            if (myTeamDetails.get(position).getIntAvgRun() != null) {
                holder.average.setText(myTeamDetails.get(position).getIntAvgRun().toString());
            } else {
                holder.average.setText("0");
            }

            // The today value uses the same null-to-"0" rule as the average.
            if (myTeamDetails.get(position).getIntTodayRun() != null) {
                holder.today.setText(myTeamDetails.get(position).getIntTodayRun().toString());
            } else {
                holder.today.setText("0");
            }

            // The placeholder shows while the profile picture loads, so a recycled row does not
            // briefly show another member's photo.
            Glide.with(context).load(myTeamDetails.get(position).getStrProfilePicLink()).placeholder(R.drawable.default_img).into(holder.displayPic);
            // The two icons are fixed drawables for the run mode.
            Glide.with(context).load(R.drawable.avg_steps).into(holder.leaderboardImgMyteamAverage);
            Glide.with(context).load(R.drawable.totla_steps).into(holder.leaderboardImgMyteamToday);
            holder.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_text));
            holder.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_today_text));
        }

    }

    @Override
    public int getItemCount() {
        return detailCount;
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values and never
     * searches the view tree.
     */
    public class MyView extends RecyclerView.ViewHolder {

        TextView rank, name, average, today, runKarmaTotalTxt, runKarmaAvgTxt;
        private CircleImageView displayPic;
        ImageView leaderboardImgMyteamAverage, leaderboardImgMyteamToday;
        private LinearLayout topPositionBgLinear, llAverageLayout;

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
            llAverageLayout = view.findViewById(R.id.ll_avg);


        }
    }


}
