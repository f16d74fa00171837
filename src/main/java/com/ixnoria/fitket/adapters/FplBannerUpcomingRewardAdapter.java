/*
 * Fills a row of round images for upcoming rewards. Each image comes from a row map's productFlag
 * value, which is turned into a signed Cloudinary image URL for Glide. Rows have no text and no
 * click handling; the list holds one map per image.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class FplBannerUpcomingRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list is kept as is, and its size is the row count.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    //1 is for video & 2 is for photo.

    public FplBannerUpcomingRewardAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fpl_upcoming_reward_item, parent, false);
        return new LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LandingMenuViewHolder landingMenuViewHolder = (LandingMenuViewHolder) holder;

        // Center-crop fills the circular view, and the camera drawable shows while the image
        // loads.
        Glide.with(context)
                .load(getUrlFromCloudinary(arrayList.get(position).get("productFlag"), 2))
                .centerCrop()
                .placeholder(R.drawable.select_camera)
                .into(landingMenuViewHolder.userProfileImg);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        /**
         * A round image view from the hdodenhof library that shows the reward image.
         */
        private CircleImageView userProfileImg;

        public LandingMenuViewHolder(View itemView) {
            super(itemView);
            userProfileImg = itemView.findViewById(R.id.user_profile_img);
        }
    }

    /**
     * Maps type 1 to a video as mp4 and type 2 to an image as png, then builds a signed,
     * authenticated URL at quality auto:good. If generation throws, the stack trace is printed and
     * null comes back, so Glide is handed null.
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
