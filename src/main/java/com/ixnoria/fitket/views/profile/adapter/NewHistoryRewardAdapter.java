/*
 * Shows a list of reward records, each a string map, as rows with a product image and either a
 * claim button or a claimed label. onCreateViewHolder inflates a row, and its holder caches the
 * views. onBindViewHolder reads the map at the position and builds a signed Cloudinary image URL
 * from its "strProductFlagLink" through getUrlFromCloudinary. It then picks the label by "status".
 * Tapping claim hands the row's "_id" and link to the hosting MyRewardsActivity, so the context
 * passed in must be that activity.
 */
package com.ixnoria.fitket.views.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.profile.MyRewardsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class NewHistoryRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * One map per row; the keys read are "strProductFlagLink", "status" and "_id". The list
     * reference is kept as given, so the adapter sees later changes the caller makes to that same
     * list.
     */
    private ArrayList<HashMap<String,String>> arrayList;
    private LayoutInflater mLayoutInflater;


    public NewHistoryRewardAdapter(Context context, ArrayList<HashMap<String,String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView productName;
        private ImageView productImg;
        private LinearLayout claimBtnLinear,claimedTxtLinear;
        private Button claimBtn;
        public LandingMenuViewHolder(View view) {
            super(view);

            productName = (TextView) view.findViewById(R.id.product_name);
            productImg = (ImageView) view.findViewById(R.id.product_img);
            claimBtn  = (Button) view.findViewById(R.id.claim_btn);
            claimBtnLinear  = (LinearLayout) view.findViewById(R.id.claim_btn_linear);
            claimedTxtLinear  = (LinearLayout) view.findViewById(R.id.claimed_txt_linear);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_reward_history_list_item, parent, false);

        return new LandingMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LandingMenuViewHolder landingMenuViewHolder = (LandingMenuViewHolder) holder;

        // fileType 2 asks getUrlFromCloudinary for a png image URL; centerCrop fills the view, and
        // select_camera shows while loading.
        Glide.with(context)
                .load(getUrlFromCloudinary(arrayList.get(position).get("strProductFlagLink"),2))
                .centerCrop()
                .placeholder(R.drawable.select_camera)
                .into(landingMenuViewHolder.productImg);
        // Case is ignored, so "pending" or "PENDING" show the claim button and any other status
        // shows the claimed text. Both views are set in each branch because a recycled holder
        // keeps the visibility from its last row. A map without "status" makes this throw a
        // NullPointerException.
        if(arrayList.get(position).get("status").equalsIgnoreCase("Pending")){
            landingMenuViewHolder.claimBtnLinear.setVisibility(View.VISIBLE);
            landingMenuViewHolder.claimedTxtLinear.setVisibility(View.GONE);
        }else{
            landingMenuViewHolder.claimBtnLinear.setVisibility(View.GONE);
            landingMenuViewHolder.claimedTxtLinear.setVisibility(View.VISIBLE);
        }
        // A new listener replaces the old one on each bind and reads the row at the bound position
        // when tapped. The cast fails if the context is not a MyRewardsActivity.
        landingMenuViewHolder.claimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyRewardsActivity)context).additionalInfoPopup(arrayList.get(position).get("_id"),arrayList.get(position).get("strProductFlagLink"));
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    //Method to get URL from cloudinary
    public String getUrlFromCloudinary(String publicId, Integer fileType){
        // fileType 1 selects an mp4 video and 2 a png image; any other value leaves format and
        // resource type null.
        String format = null;
        String resourceType = null;
        if(fileType == 1){
            format = "mp4";
            resourceType = "video";
        }
        else if(fileType == 2){
            format = "png";
            resourceType = "image";
        }
        String url = null;
        // The URL is signed and of type authenticated, with quality auto:good. Any exception while
        // building it is printed, and null is returned instead.
        try {
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType).type("authenticated").format(format).generate(publicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

}
