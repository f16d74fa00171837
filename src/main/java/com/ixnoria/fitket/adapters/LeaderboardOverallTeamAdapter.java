/*
 * Binds the overall team leaderboard into a RecyclerView, with one row for each entry of the
 * response's team list. The row position picks the background and text colour: the first three
 * rows each get their own background with white text, and later rows share one background and a
 * darker text colour. The type string given at construction picks which figures, labels and icons
 * fill the row. Team flags go through getUrlFromCloudinary, which builds a signed, authenticated
 * Cloudinary URL, and every image is loaded with Glide.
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
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.LeaderboardOverallTeamResponse;
import com.ixnoria.fitket.models.response.LeaderboardOverallTeamValueResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LeaderboardOverallTeamAdapter extends RecyclerView.Adapter<LeaderboardOverallTeamAdapter.MyView> {
    private LeaderboardOverallTeamResponse overallTeamDetails;
    private Context context;
    /**
     * Snapshot of the team list size, taken in the constructor and returned by getItemCount; it
     * does not follow later changes to that list unless a new adapter is built.
     */
    private int detailCount;
    /**
     * Selects the row mode in onBindViewHolder; only "Total run" and "Karma coins"
     * (case-insensitive) fill the text and image fields, and any other value gets position styling
     * only.
     */
    private String type = "";

    public LeaderboardOverallTeamAdapter(Context context, LeaderboardOverallTeamResponse overallTeamDetails, String t) {
        this.context = context;
        this.overallTeamDetails = overallTeamDetails;
        // getAllTeam() must return a non-null list here, or construction fails.
        this.detailCount = this.overallTeamDetails.getAllTeam().size();
        this.type = t;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is passed only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.leaderboard_list_item, parent, false);

        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        int sdk = Build.VERSION.SDK_INT;
        // Background and text colour are set for every position because holders are recycled; a
        // holder first bound to row 0 and reused for row 5 would otherwise keep the white text and
        // top background.
        if (position == 0) {
            // Both SDK branches call setBackgroundDrawable with the same drawable and differ only
            // in whether ContextCompat or Resources supplies it.
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.topPositionBgLinear.setBackgroundDrawable(
                        ContextCompat.getDrawable(context, R.drawable.leaderboard_top_first_bg));
            } else {
                holder.topPositionBgLinear.setBackgroundDrawable(
                        context.getResources().getDrawable(R.drawable.leaderboard_top_first_bg));
            }

            holder.rank.setTextColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
            holder.teamName.setTextColor(context.getResources().getColor(R.color.white));
        } else if (position == 1) {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context,
                        R.drawable.leaderboard_top_sec_bg));
            } else {
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.leaderboard_top_sec_bg));
            }

            holder.rank.setTextColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
            holder.teamName.setTextColor(context.getResources().getColor(R.color.white));
        } else if (position == 2) {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.topPositionBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context,
                        R.drawable.leaderboard_top_third_bg));
            } else {
                holder.topPositionBgLinear.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.leaderboard_top_third_bg));
            }

            holder.rank.setTextColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
            holder.teamName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.topPositionBgLinear.setBackgroundDrawable(
                        ContextCompat.getDrawable(context, R.drawable.leaderboard_top_bg));
            } else {
                holder.topPositionBgLinear.setBackgroundDrawable(
                        context.getResources().getDrawable(R.drawable.leaderboard_top_bg));
            }

            holder.rank.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
            holder.name.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
            holder.teamName.setTextColor(context.getResources().getColor(R.color.leaderboard_text_color));
        }

        List<LeaderboardOverallTeamValueResponse> result = overallTeamDetails.getAllTeam();

        // These visibilities are reset on every bind, so the average block is hidden in all rows,
        // whatever the type.
        holder.teamName.setVisibility(View.VISIBLE);
        holder.teamPic.setVisibility(View.VISIBLE);
        holder.llAverageLayout.setVisibility(View.GONE);

        // Each branch reads result.get(position), so the list order must match the adapter
        // positions. getIntPosition and getStrTeamName must be non-null because they are trimmed
        // without a check.
        if (type.equalsIgnoreCase("Total run")) {
            holder.runKarmaAvgTxt.setText(context.getResources().getString(R.string.avgerage_Steps));
            holder.runKarmaTotalTxt.setText(context.getResources().getString(R.string.total_step));
            holder.rank.setText(result.get(position).getIntPosition().toString().trim());
            // A missing display name shows as empty text rather than failing on trim().
            if (result.get(position).getStrDisplayName() != null) {
                holder.name.setText(result.get(position).getStrDisplayName().trim());
            } else
                holder.name.setText("");
            holder.teamName.setText(result.get(position).getStrTeamName().trim());
            // A null average or today figure is shown as "0" instead of being passed to setText.
            if (result.get(position).getIntAvgRun() != null)
                holder.average.setText(result.get(position).getIntAvgRun());
            else
                holder.average.setText("0");
            if (result.get(position).getIntTodayRun() != null)
                holder.today.setText(result.get(position).getIntTodayRun());
            else
                holder.today.setText("0");

            // The profile picture link goes to Glide as it is, while the team flag is first turned
            // into a Cloudinary URL; the default image is shown while either one loads.
            Glide.with(context).load(result.get(position).getStrProfilePicLink()).placeholder(R.drawable.default_img).centerCrop().into(holder.displayPic);

            // 2 selects the image mode of getUrlFromCloudinary
            Glide.with(context).load(getUrlFromCloudinary(result.get(position).getStrTeamFlagLink(),
                    2)).placeholder(R.drawable.default_img).centerCrop().into(holder.teamPic);

            // These two icons are bundled drawables, not remote images.
            Glide.with(context).load(R.drawable.avg_steps).into(holder.leaderboardImgOverallteamAverage);
            Glide.with(context).load(R.drawable.totla_steps).into(holder.leaderboardImgOverallteamToday);
            holder.average.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_text));
            holder.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_today_text));

        } else if (type.equalsIgnoreCase("Karma coins")) {
            // Labels in this branch are literal strings, unlike the string resources used in the
            // run mode.
            holder.runKarmaAvgTxt.setText("Average KMs");
            holder.runKarmaTotalTxt.setText("Total KMs");
            holder.rank.setText(result.get(position).getIntPosition().toString().trim());
            if (result.get(position).getStrDisplayName() != null) {
                holder.name.setText(result.get(position).getStrDisplayName().trim());
            } else
                holder.name.setText("");
            holder.teamName.setText(result.get(position).getStrTeamName().trim());
            // A null average or total shows as "0"; the total is turned into text with toString()
            // before it is shown.
            if (result.get(position).getIntAvgkarmaPoints() != null)
                holder.average.setText(result.get(position).getIntAvgkarmaPoints());
            else
                holder.average.setText("0");
            if (result.get(position).getIntTotalkarmaPoints() != null)
                holder.today.setText(result.get(position).getIntTotalkarmaPoints().toString());
            else
                holder.today.setText("0");

            Glide.with(context).load(result.get(position).getStrProfilePicLink()).placeholder(R.drawable.default_img).centerCrop().into(holder.displayPic);
            Glide.with(context).load(getUrlFromCloudinary(result.get(position).getStrTeamFlagLink(),
                    2)).placeholder(R.drawable.default_img).centerCrop().into(holder.teamPic);

            // The same KM icon fills both image slots in this mode.
            Glide.with(context).load(R.drawable.totla_kms).into(holder.leaderboardImgOverallteamAverage);
            Glide.with(context).load(R.drawable.totla_kms).into(holder.leaderboardImgOverallteamToday);
            holder.average.setTextColor(
                    context.getResources().getColor(R.color.leaderboard_item_average_karma_text));
            holder.today.setTextColor(context.getResources().getColor(R.color.leaderboard_item_average_karma_green_text));
        }

    }

    @Override
    public int getItemCount() {
        return detailCount;
    }

    /**
     * Holds the row's views, looked up once for each inflated leaderboard_list_item, so that
     * binding does not search the view tree again.
     */
    public class MyView extends RecyclerView.ViewHolder {
        TextView rank, name, teamName, average, today;
        private CircleImageView displayPic;
        ImageView teamPic;
        ImageView leaderboardImgOverallteamAverage, leaderboardImgOverallteamToday;
        private LinearLayout topPositionBgLinear, llAverageLayout;
        TextView runKarmaTotalTxt, runKarmaAvgTxt;

        public MyView(View view) {
            super(view);

            rank = (TextView) view.findViewById(R.id.leaderboard_txt_myteam_rank);
            name = (TextView) view.findViewById(R.id.leaderboard_txt_myteam_name);
            teamName = (TextView) view.findViewById(R.id.leaderboard_txt_overallteam_teamname);
            average = (TextView) view.findViewById(R.id.leaderboard_txt_myteam_average);
            today = (TextView) view.findViewById(R.id.leaderboard_txt_myteam_today);
            displayPic = (CircleImageView) view.findViewById(R.id.leaderboard_img_myteam_pic);
            teamPic = (ImageView) view.findViewById(R.id.leaderboard_img_overallteam_teampic);
            leaderboardImgOverallteamToday = (ImageView) view.findViewById(R.id.leaderboard_img_myteam_today);
            leaderboardImgOverallteamAverage = (ImageView) view.findViewById(R.id.leaderboard_img_myteam_average);
            topPositionBgLinear = (LinearLayout) view.findViewById(R.id.top_position_bg_linear);
            runKarmaTotalTxt = (TextView) view.findViewById(R.id.run_karma_total_txt);
            runKarmaAvgTxt = (TextView) view.findViewById(R.id.run_karma_avg_txt);
            llAverageLayout = (LinearLayout) view.findViewById(R.id.ll_avg);

        }
    }

    // mediaType 1 builds a video (mp4) url, 2 an image (png) url
    public String getUrlFromCloudinary(String publicId, Integer mediaType) {
        // Only mediaType 1 and 2 set a format and resource type; any other value leaves both null
        // before the URL is generated. mediaType is unboxed for the comparison, so it must not be
        // null.
        String url = null;
        String resourceType = null;
        String format = null;
        if (mediaType == 1) {
            format = "mp4";
            resourceType = "video";
        } else if (mediaType == 2) {
            format = "png";
            resourceType = "image";
        }

        // The URL is signed, of type authenticated and asks for automatic good quality; with
        // mediaType 2 it is a png image URL for the given public id. Any exception from
        // MediaManager is printed and null is returned.
        try {
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType
                    (resourceType).type("authenticated").format
                    (format).generate(publicId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }
}
