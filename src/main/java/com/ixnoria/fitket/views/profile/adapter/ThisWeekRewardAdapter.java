/*
 * Shows a weekly leaderboard of winners, one row per string map. Each row has a product image, the
 * user's picture, a team logo, the display name, total runs and karma points. Unlike the reward
 * lists, the three image values go to Glide as they are, without building Cloudinary URLs. Rows
 * are inflated in onCreateViewHolder and filled in onBindViewHolder from the map at the bound
 * position.
 */
package com.ixnoria.fitket.views.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnoria.fitket.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ThisWeekRewardAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * One map per row, read by the keys "strProductFlagLink", "strProfilePicLink", "strTeamFlag",
     * "strDisplayName", "intTotalRuns" and "intKarmaPoints".
     */
    private ArrayList<HashMap<String,String>> arrayList;
    private LayoutInflater mLayoutInflater;


    public ThisWeekRewardAdapter(Context context, ArrayList<HashMap<String,String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImg;
        private TextView winnerOfTheWeekTxt,userName,totalRuns,karmaCoins;
        private ImageView teamLogo,userImg;
        public LandingMenuViewHolder(View view) {
            super(view);

            // Views are looked up once per inflated row, so binding a recycled row does not search
            // the layout again.
            productImg = (ImageView) view.findViewById(R.id.product_img);
            userName = (TextView) view.findViewById(R.id.user_name);
            totalRuns = (TextView) view.findViewById(R.id.total_runs);
            karmaCoins = (TextView) view.findViewById(R.id.karma_coins);
            winnerOfTheWeekTxt =  (TextView) view.findViewById(R.id.winner_of_the_week_txt);
            userImg =  (ImageView) view.findViewById(R.id.user_img);
            teamLogo =  (ImageView) view.findViewById(R.id.team_logo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.this_week_list_item, parent, false);

        return new LandingMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LandingMenuViewHolder landingMenuViewHolder = (LandingMenuViewHolder) holder;

        // Each image shows the select_camera placeholder while loading, and centerCrop fills the
        // view by trimming whichever side overflows.
        Glide.with(context)
                .load(arrayList.get(position).get("strProductFlagLink"))
                .centerCrop()
                .placeholder(R.drawable.select_camera)
                .into(landingMenuViewHolder.productImg);
        Glide.with(context)
                .load(arrayList.get(position).get("strProfilePicLink"))
                .centerCrop()
                .placeholder(R.drawable.select_camera)
                .into(landingMenuViewHolder.userImg);
        Glide.with(context)
                .load(arrayList.get(position).get("strTeamFlag"))
                .centerCrop()
                .placeholder(R.drawable.select_camera)
                .into(landingMenuViewHolder.teamLogo);
        landingMenuViewHolder.userName.setText(arrayList.get(position).get("strDisplayName"));
        // Runs and karma points arrive as strings, so the CharSequence overload of setText is
        // used. An int here would instead be read as a string resource ID.
        landingMenuViewHolder.totalRuns.setText(arrayList.get(position).get("intTotalRuns"));
        landingMenuViewHolder.karmaCoins.setText(arrayList.get(position).get("intKarmaPoints"));
    }

    @Override
    public int getItemCount() {
        // Every record gets a row, with no cap.
        return arrayList.size();
    }
}
