/*
 * Shows one leaderboard row per item, where each item is a HighestScoreWise, AvgRunWise or
 * KarmaCoinsWise object and the item's class decides which metric and label the row shows. For
 * every row, onBindViewHolder resets the card background, highlights the card when the item's team
 * id matches the signed-in profile's team id in Config.dashboard, loads the team flag through
 * Glide from a signed Cloudinary URL built by getUrlFromCloudinary, and fills rank, name, user
 * count and score text. MyView caches the row's child views so binding does no lookups.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.AvgRunWise;
import com.ixnoria.fitket.models.response.HighestScoreWise;
import com.ixnoria.fitket.models.response.KarmaCoinsWise;
import com.ixnoria.fitket.utils.Config;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.MyView> {

    /**
     * Items of the three leaderboard classes, in display order; the adapter does not sort, so list
     * position alone gives the rank number shown.
     */
    ArrayList<Object> leaderBoardData = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to it show once the adapter is notified.
     */
    public LeaderBoardAdapter(Context context, ArrayList<Object> leaderBoardData) {
        this.context = context;
        this.leaderBoardData = leaderBoardData;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup viewGroup, int viewTypez) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // attachment to RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.leaderboard_item2, viewGroup, false);
        return new MyView(itemView);
    }



    /**
     * Chooses a branch by the item's runtime class; an item of any other class gets only the
     * default background, and its text and image views keep whatever a previous bind of this
     * recycled holder put there.
     */
    @Override
    public void  onBindViewHolder(MyView myView, int i) {
        // Holders are recycled, so the default background must be set first; otherwise a row that
        // once showed the user's team would stay highlighted for another team.
        myView.leaderBoardCard.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_card_bg));
        // The card of the user's own team gets the selected background
        if (leaderBoardData.get(i) instanceof HighestScoreWise) {
            // If the dashboard, profile or team id is missing, no row is highlighted; an item team
            // id of null simply fails equalsIgnoreCase.
            if (Config.dashboard != null && Config.dashboard.getProfile() != null && Config.dashboard.getProfile().getStrTeamId() != null) {
                if(Config.dashboard.getProfile().getStrTeamId().equalsIgnoreCase((((HighestScoreWise) leaderBoardData.get(i)).getStrTeamId())))
                    myView.leaderBoardCard.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_card_bg_selected));
            }
            // Type 2 asks getUrlFromCloudinary for a png image URL; if building the URL fails,
            // Glide receives null.
            Glide.with(context)
                    .load(getUrlFromCloudinary(((HighestScoreWise) leaderBoardData.get(i)).getStrTeamFlagLink(), 2))
                    .into(myView.iv_team_logo);
            // The rank comes from the list index, e.g. index 0 shows "1.".
            myView.tv_team_no.setText((i + 1) + ".");
            myView.tv_team_name.setText(((HighestScoreWise) leaderBoardData.get(i)).getStrTeamName());
            // Unboxes getIntTotalUsers(), so a null count throws NullPointerException.
            myView.tv_tot_users.setText(getThousandValuesForUsers(((HighestScoreWise) leaderBoardData.get(i)).getIntTotalUsers()));
            // The score is shown exactly as the model's display string, without further
            // formatting.
            myView.tv_tot_runs.setText(((HighestScoreWise) leaderBoardData.get(i)).getStrDisplayTotalRuns());
            myView.tv_label.setText(context.getResources().getString(R.string.total_run));
        } else if (leaderBoardData.get(i) instanceof AvgRunWise) {
            if (Config.dashboard != null && Config.dashboard.getProfile() != null && Config.dashboard.getProfile().getStrTeamId() != null) {
                if(Config.dashboard.getProfile().getStrTeamId().equalsIgnoreCase((((AvgRunWise) leaderBoardData.get(i)).getStrTeamId())))
                    myView.leaderBoardCard.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_card_bg_selected));
            }
            Glide.with(context)
                    .load(getUrlFromCloudinary(((AvgRunWise) leaderBoardData.get(i)).getStrTeamFlagLink(), 2))
                    .into(myView.iv_team_logo);
            myView.tv_team_no.setText((i + 1) + ".");
            myView.tv_team_name.setText(((AvgRunWise) leaderBoardData.get(i)).getStrTeamName());
            myView.tv_tot_users.setText(getThousandValuesForUsers(((AvgRunWise) leaderBoardData.get(i)).getIntTotalUsers()));
            myView.tv_tot_runs.setText(((AvgRunWise) leaderBoardData.get(i)).getStrDisplayAvgRun());
            myView.tv_label.setText(context.getResources().getString(R.string.avg_run));
        } else if (leaderBoardData.get(i) instanceof KarmaCoinsWise) {
            if (Config.dashboard != null && Config.dashboard.getProfile() != null && Config.dashboard.getProfile().getStrTeamId() != null) {
                if(Config.dashboard.getProfile().getStrTeamId().equalsIgnoreCase((((KarmaCoinsWise) leaderBoardData.get(i)).getStrTeamId())))
                    myView.leaderBoardCard.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_card_bg_selected));
            }
            Glide.with(context)
                    .load(getUrlFromCloudinary(((KarmaCoinsWise) leaderBoardData.get(i)).getStrTeamFlagLink(), 2))
                    .into(myView.iv_team_logo);
            myView.tv_team_no.setText((i + 1) + ".");
            myView.tv_team_name.setText(((KarmaCoinsWise) leaderBoardData.get(i)).getStrTeamName());
            myView.tv_tot_users.setText(getThousandValuesForUsers(((KarmaCoinsWise) leaderBoardData.get(i)).getIntTotalUsers()));
            myView.tv_tot_runs.setText(((KarmaCoinsWise) leaderBoardData.get(i)).getStrDisplayKarmaPoints());
            myView.tv_label.setText(context.getResources().getString(R.string.Karmacoin));
        }


    }


    /**
     * Formats a user count; values of 100000 and above are shown in thousands, e.g. 150.0K Users.
     */
    private String getThousandValuesForUsers(Integer value) {
        String usersCount = "";
        DecimalFormat numberFormat = new DecimalFormat("0.0");
        // Example: 123456 becomes 123.456f, which the "0.0" pattern rounds to "123.5K Users"; a
        // null value throws NullPointerException when unboxed here.
        if (value >= 100000) {
            float intValue = value;
            usersCount = numberFormat.format(intValue / 1000) + "K" + " Users";
        } else {
            // Only counts above 1 take the plural, so both 0 and 1 (and negatives) read as "User",
            // e.g. "0 User".
            if(value > 1)
                usersCount = value + " Users";
            else
                usersCount = value + " User";
        }
        return usersCount;
    }

    /**
     * Formats a value; values of 100000 and above are shown in thousands, e.g. 150.0K.
     */
    private String getThousandValues(Integer value) {
        String usersCount = "";
        DecimalFormat numberFormat = new DecimalFormat("0.0");
        // Example: 99999 stays "99999", while 250500 becomes "250.5K".
        if (value >= 100000) {
            float intValue = value;
            usersCount = numberFormat.format(intValue / 1000) + "K";
        } else {
            usersCount = String.valueOf(value);
        }
        return usersCount;
    }


    @Override
    public int getItemCount() {
        return leaderBoardData.size();
    }


    /**
     * This is used for getting download urls from cloudinary
     *
     * @param publicId
     * @param mediaFileType for image 2, for video 1
     */
    public String getUrlFromCloudinary(String publicId, Integer mediaFileType) {
        String url;
        String resource_type = null;
        String format = null;
        // Comparing the Integer with an int unboxes it outside the try, so a null type throws; any
        // type other than 1 or 2 leaves resource_type and format null.
        if (mediaFileType == 1) {
            resource_type = "video";
            format = "mp4";
        } else if (mediaFileType == 2) {
            resource_type = "image";
            format = "png";

        }
        try {
            // Builds a signed URL for an authenticated asset with automatic quality; any exception
            // thrown while building it, for example when MediaManager was not initialised, is
            // caught below.
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resource_type).type("authenticated").format(format).generate(publicId);
        } catch (Exception localException) {
            // Callers receive null on failure and pass it straight to Glide.
            url = null;
            localException.printStackTrace();
        }

        return url;
    }



    /**
     * Looks up each child view once when the row is inflated, so binding reuses these references.
     */
    class MyView extends RecyclerView.ViewHolder {
        ImageView iv_team_logo;
        TextView tv_team_no,tv_team_name,tv_tot_users,tv_tot_runs,tv_label;
        RelativeLayout leaderBoardCard;
        View lastMargin;

        MyView(View v) {
            super(v);
            iv_team_logo= v.findViewById(R.id.iv_team_logo);
            tv_team_no= v.findViewById(R.id.tv_team_no);
            tv_team_name= v.findViewById(R.id.tv_team_name);
            tv_tot_users= v.findViewById(R.id.tv_tot_users);
            tv_tot_runs= v.findViewById(R.id.tv_tot_runs);
            tv_label=v.findViewById(R.id.tv_label);
            leaderBoardCard= v.findViewById(R.id.leader_board_card);
            lastMargin= v.findViewById(R.id.last_margin);

        }
    }

}
