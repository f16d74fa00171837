/*
 * Shows a short preview of reward records, capped at two rows, each with a product image and
 * either a claim button or a claimed label. Row creation and binding follow the same path as the
 * full reward history list. The map at the position supplies a Cloudinary public ID for a signed
 * image URL and a "status" that picks the label. It also supplies an "_id" that a tap on claim
 * passes, with the link, to MyRewardsActivity. The context given must be that activity for the tap
 * to work.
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

public class RecentHistoryAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private ArrayList<HashMap<String,String>> arrayList;
    private LayoutInflater mLayoutInflater;


    public RecentHistoryAdapter(Context context, ArrayList<HashMap<String,String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView productName;
        private ImageView productImg;
        private Button claimBtn;
        private LinearLayout claimedTxtLinear;
        public LandingMenuViewHolder(View view) {
            super(view);

            productName = (TextView) view.findViewById(R.id.product_name);
            productImg = (ImageView) view.findViewById(R.id.product_img);
            claimBtn  = (Button) view.findViewById(R.id.claim_btn);
            claimedTxtLinear  = (LinearLayout) view.findViewById(R.id.claimed_txt_linear);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_reward_recent_item, parent, false);

        return new LandingMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LandingMenuViewHolder landingMenuViewHolder = (LandingMenuViewHolder) holder;


        Glide.with(context)
                .load(getUrlFromCloudinary(arrayList.get(position).get("strProductFlagLink"),2))
                .centerCrop()
                .placeholder(R.drawable.select_camera)
                .into(landingMenuViewHolder.productImg);
        // Here the button itself is shown or hidden, rather than a wrapping layout. Any status
        // other than "Pending", case ignored, shows the claimed text. Both views are set each time
        // so a recycled row never keeps the old state; a missing "status" throws a
        // NullPointerException.
        if(arrayList.get(position).get("status").equalsIgnoreCase("Pending")){
            landingMenuViewHolder.claimBtn.setVisibility(View.VISIBLE);
            landingMenuViewHolder.claimedTxtLinear.setVisibility(View.GONE);
        }else{
            landingMenuViewHolder.claimBtn.setVisibility(View.GONE);
            landingMenuViewHolder.claimedTxtLinear.setVisibility(View.VISIBLE);
        }
        // The cast to MyRewardsActivity fails if the adapter was built with another context. The
        // position read on a tap is the one captured at bind time.
        landingMenuViewHolder.claimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyRewardsActivity)context).additionalInfoPopup(arrayList.get(position).get("_id"),arrayList.get(position).get("strProductFlagLink"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the first two records are shown: a list of 5 gives 2, a list of 1 gives 1, and an
        // empty list gives 0, so binding never reaches past index 1.
        return arrayList.size() <=2 ?arrayList.size() : 2;
    }

    //Method to get URL from cloudinary
    public String getUrlFromCloudinary(String publicId, Integer fileType){
        // 1 means an mp4 video and 2 a png image; other values leave both format and resource type
        // null.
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
        try {
            // Builds a signed, authenticated delivery URL at quality auto:good. On any exception
            // the trace is printed and null is returned.
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType).type("authenticated").format(format).generate(publicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

}
