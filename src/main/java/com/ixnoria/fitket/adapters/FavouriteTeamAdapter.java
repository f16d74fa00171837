/*
 * Shows favourite teams as rows with a display name and a profile picture. Glide loads the picture
 * from a signed Cloudinary URL, with a default image as placeholder. Tapping a row opens
 * FavouriteTeamViewActivity with the whole team list and the tapped index, and closes the current
 * screen.
 */
package com.ixnoria.fitket.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.favouriteteam.FavouriteTeamViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FavouriteTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Each map is one team row, read by the keys strDisplayName and strProfilePicLink.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    //1 is for video & 2 is for photo.

    public FavouriteTeamAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favourite_team_list_item, parent, false);
        return new LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LandingMenuViewHolder landingMenuViewHolder = (LandingMenuViewHolder) holder;
        landingMenuViewHolder.teamNameTxt.setText(arrayList.get(position).get("strDisplayName"));
        Glide.with(context)
                .load(getUrlFromCloudinary(arrayList.get(position).get("strProfilePicLink"), 2))
                .placeholder(R.drawable.default_img)
                .into(landingMenuViewHolder.teamFlagImg);

        // The listener is set on every bind, replacing the one left from the holder's previous
        // row.
        landingMenuViewHolder.favTeamLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FavouriteTeamViewActivity.class);
                // The full list is sent, not only the tapped team, so the next screen can pick the
                // row by position. An ArrayList of HashMaps of strings is Serializable, so it goes
                // in as a Serializable extra.
                intent.putExtra("teamData", arrayList);
                intent.putExtra("position", position);
                ((Activity) context).finish();
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView teamFlagImg;
        private TextView teamNameTxt;
        private LinearLayout favTeamLinear;

        public LandingMenuViewHolder(View itemView) {
            super(itemView);
            teamFlagImg = itemView.findViewById(R.id.team_flag_img);
            teamNameTxt = itemView.findViewById(R.id.team_name_txt);
            favTeamLinear = itemView.findViewById(R.id.fav_team_linear);
        }
    }

    /**
     * Always builds a signed URL of authenticated type at quality auto:good. Type 1 means a video
     * as mp4 and type 2 an image as png. If generation throws, the stack trace is printed and null
     * is returned.
     */
    public String getUrlFromCloudinary(String url, Integer type) {
        String resourceType = null;
        String format = null;
        String generatedUrl = null;

        if (type == 1) { //for video
            resourceType = "video";
            format = "mp4";
        } else if (type == 2) { //for image
            resourceType = "image";
            format = "png";
        }
        try {
            generatedUrl = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType)
                    .type("authenticated").format(format).generate(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return generatedUrl;
    }
}
