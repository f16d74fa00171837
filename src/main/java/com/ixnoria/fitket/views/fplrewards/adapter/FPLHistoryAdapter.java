/*
 * Lists past rewards entries in a RecyclerView, one rewards_row per
 * RewardsModelData.HistoryModelData. The row layout, bind steps and URL helper match the this-week
 * list. onCreateViewHolder inflates the row into a DataObjectHolder, and onBindViewHolder fills in
 * the name, whole-number karma and runs, and three Glide images. The product and team flags go
 * through getUrlFromCloudinary to get signed image URLs before loading.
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

public class FPLHistoryAdapter extends RecyclerView.Adapter<FPLHistoryAdapter.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    Context context;
    /**
     * Refers to the caller's own list, so item count and binding always reflect that list's
     * current contents.
     */
    ArrayList<RewardsModelData.HistoryModelData> rewardsdata;
    FPLHistoryAdapter customAdapter;

    //for rounded corner image
    public static String sColor = "#A8A8A8";
    /**
     * Rounding settings shared by all instances. sCorner and sMargin shape the profile picture and
     * product image, and only the product image gets the sBorder border in sColor.
     */
    public static int sMargin = 2;
    public static int sCorner = 15;
    public static int sBorder = 2;

    /**
     * The context is kept for the Glide requests and rounding transformations made in
     * onBindViewHolder.
     */
    public FPLHistoryAdapter(Context context, ArrayList<RewardsModelData.HistoryModelData> rewardsdata){
        this.context = context;
        this.rewardsdata = new ArrayList<>();
        this.rewardsdata = rewardsdata;
        rewardsdata.toString();
    }
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType plays no part; attachToRoot stays false for
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_row, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }
    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.name.setText(rewardsdata.get(position).getStrDisplayName());
        // Null or empty karma shows 0. Otherwise the string is parsed as a float and everything
        // from the decimal point is dropped. For example, "40" becomes "40.0" and then "40", and
        // "40.9" also becomes "40". The value must be numeric, because a parse failure throws out
        // of this method.
        if(rewardsdata.get(position).getIntKarmaPoints() != null && !rewardsdata.get(position).getIntKarmaPoints().equalsIgnoreCase("")){
            String points = String.valueOf(Float.parseFloat(rewardsdata.get(position).getIntKarmaPoints()));
            holder.totalcoins.setText(points.substring(0, points.indexOf(".")));
        }else {
            holder.totalcoins.setText("0");
        }
        // Runs use the same parse-and-truncate rule, so "7.5" shows as "7".
        if(rewardsdata.get(position).getIntTotalRuns() != null && !rewardsdata.get(position).getIntTotalRuns().equalsIgnoreCase("")){
            String points = String.valueOf(Float.parseFloat(rewardsdata.get(position).getIntTotalRuns()));
            holder.totalruns.setText(points.substring(0, points.indexOf(".")));
        }else {
            holder.totalruns.setText("0");
        }
        // Loads the profile link directly, showing default_img as placeholder, on error, and when
        // the link is null.
        Glide.with(context).load(rewardsdata.get(position).getStrProfilePicLink()).centerCrop().placeholder(R.drawable.default_img)
                .error(R.drawable.default_img).fallback(R.drawable.default_img).transform(new RoundedCornersTransformation(context, sCorner, sMargin))
                .into(holder.iv_profilepic);
        // The product path is signed into an image URL first. A failed build gives null, which
        // shows the fallback image.
        Glide.with(context)
                .load(getUrlFromCloudinary(rewardsdata.get(position).getStrProductFlagLink(), 2)).centerCrop().placeholder(R.drawable.default_img)
                .error(R.drawable.default_img).fallback(R.drawable.default_img).transform(new RoundedCornersTransformation(context, sCorner, sMargin, sColor,sBorder)) .into(holder.iv_product);
        // The team flag is circle-cropped, not rounded, and has no border.
        Glide.with(context)
                .load(getUrlFromCloudinary(rewardsdata.get(position).getStrTeamFlag(), 2)).centerCrop().placeholder(R.drawable.default_img)
                .error(R.drawable.default_img).fallback(R.drawable.default_img).circleCrop().into(holder.iv_team);
    }
    @Override
    public int getItemCount() {
        return rewardsdata.size();
    }

    /**
     * Looks up the row views once per inflated row so later binds skip the lookups.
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
     * Returns a signed, authenticated Cloudinary URL with quality auto:good. Type 1 means mp4
     * video and type 2 means png image; other values leave resource type and format null. On any
     * exception the trace is printed and the result is null.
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
