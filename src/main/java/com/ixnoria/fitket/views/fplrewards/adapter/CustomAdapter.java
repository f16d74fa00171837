/*
 * Shows this week's rewards entries in a RecyclerView, one rewards_row per
 * RewardsModelData.ThisWeekModelData. onCreateViewHolder inflates the row, and DataObjectHolder
 * keeps the row's views. onBindViewHolder then writes the display name, and it writes the karma
 * points and total runs as whole numbers. It also starts three Glide image loads. The profile
 * picture loads straight from its link, while the product and team flags first pass through
 * getUrlFromCloudinary, which turns a stored path into a signed image URL. The static rounding
 * values are shared by all instances and shape the two rounded images.
 */
package com.ixnoria.fitket.views.fplrewards.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.RewardsModelData;
import com.ixnoria.fitket.views.fplrewards.RoundedCornersTransformation;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    Context context;
    /**
     * Holds the caller's list itself, not a copy, because the constructor ends by assigning the
     * argument; getItemCount and onBindViewHolder read it directly.
     */
    ArrayList<RewardsModelData.ThisWeekModelData> rewardsdata;
    CustomAdapter customAdapter;

    //for rounded corner image
    public static String sColor = "#A8A8A8";
    /**
     * These values go to RoundedCornersTransformation. The profile picture uses sCorner and
     * sMargin only, while the product image also gets an sBorder-wide border in sColor. They are
     * public and static, so a change affects every row of every instance.
     */
    public static int sMargin = 2;
    public static int sCorner = 15;
    public static int sBorder = 2;

    /**
     * The context is kept for every Glide request and transformation made while binding rows.
     */
    public CustomAdapter(Context context, ArrayList<RewardsModelData.ThisWeekModelData> rewardsdata){
        this.context = context;
        this.rewardsdata = new ArrayList<>();
        this.rewardsdata = rewardsdata;
        rewardsdata.toString();
    }
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself;
        // viewType is ignored since there is one row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_row, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }
    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.name.setText(rewardsdata.get(position).getStrDisplayName());
        // Karma points arrive as a string, and null or empty shows 0. Otherwise the value is
        // parsed as a float and cut at the decimal point: "12" becomes "12.0" and then "12", and
        // "12.7" gives "12", truncated rather than rounded. The string must be numeric, because
        // Float.parseFloat throws otherwise and nothing here catches it.
        if(rewardsdata.get(position).getIntKarmaPoints() != null && !rewardsdata.get(position).getIntKarmaPoints().equalsIgnoreCase("")){
            String points = String.valueOf(Float.parseFloat(rewardsdata.get(position).getIntKarmaPoints()));
            holder.totalcoins.setText(points.substring(0, points.indexOf(".")));
        }else {
            holder.totalcoins.setText("0");
        }
        // Total runs follow the same rule as karma points, with null or empty showing 0.
        if(rewardsdata.get(position).getIntTotalRuns() != null && !rewardsdata.get(position).getIntTotalRuns().equalsIgnoreCase("")){
            String points = String.valueOf(Float.parseFloat(rewardsdata.get(position).getIntTotalRuns()));
            holder.totalruns.setText(points.substring(0, points.indexOf(".")));
        }else {
            holder.totalruns.setText("0");
        }
        // The profile link is loaded as given. default_img shows while loading, on error, and as
        // Glide's fallback when the link is null.
        Glide.with(context).load(rewardsdata.get(position).getStrProfilePicLink()).centerCrop().placeholder(R.drawable.default_img)
                .error(R.drawable.default_img).fallback(R.drawable.default_img).transform(new RoundedCornersTransformation(context, sCorner, sMargin))
                .into(holder.iv_profilepic);
        // The product path becomes a signed image URL first. If building the URL fails it is null
        // and the fallback image shows. Unlike the profile picture, this image also gets a border.
        Glide.with(context)
                .load(getUrlFromCloudinary(rewardsdata.get(position).getStrProductFlagLink(), 2)).centerCrop().placeholder(R.drawable.default_img)
                .error(R.drawable.default_img).fallback(R.drawable.default_img).transform(new RoundedCornersTransformation(context, sCorner, sMargin, sColor,sBorder)) .into(holder.iv_product);
        // The team flag is cropped to a circle instead of taking rounded corners.
        Glide.with(context)
                .load(getUrlFromCloudinary(rewardsdata.get(position).getStrTeamFlag(), 2)).centerCrop().placeholder(R.drawable.default_img)
                .error(R.drawable.default_img).fallback(R.drawable.default_img).circleCrop().into(holder.iv_team);
    }
    @Override
    public int getItemCount() {
        return rewardsdata.size();
    }

    /**
     * Looks up each row's views once, when the row is created, so recycled rows reuse these
     * references on every bind.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView totalruns;
        TextView totalcoins;
        ImageView iv_product,iv_team,iv_profilepic;

        public DataObjectHolder(View itemView) {
            super(itemView);
            name =  itemView.findViewById(R.id.tv_name);
            iv_product =  itemView.findViewById(R.id. iv_product);
            iv_team =  itemView.findViewById(R.id. iv_team);
            iv_profilepic =  itemView.findViewById(R.id.iv_profilepic);
            totalruns =  itemView.findViewById(R.id.tv_runs);
            totalcoins =  itemView.findViewById(R.id.tv_karma);
        }
        }

    /**
     * Builds a signed Cloudinary URL of type authenticated for bucketPath with quality auto:good.
     * mediaType 1 selects video as mp4 and 2 selects image as png; any other value leaves both
     * null. mediaType is compared after unboxing, so it must not be null. Any exception thrown
     * while building is printed and null is returned.
     */
    public String getUrlFromCloudinary(String bucketPath, Integer mediaType) {
        String resourceType = null;
        String fileType = null;
        String returnUrl = null;
        if (mediaType == 1) {
            fileType = "mp4";
            resourceType = "video";
        } else if (mediaType == 2) {
            fileType = "png";
            resourceType = "image";
        }
        try {
            returnUrl = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType).type("authenticated").format(fileType).generate(bucketPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnUrl;
    }

}
