/*
 * Shows the rewards list for the present-rewards screen. Each row gets a reward name, its point
 * cost and an icon, which Glide loads from a Cloudinary URL built in getUrlFromCloudinary. Tapping
 * a row's claim button compares the shared ConstantKey.rewardsPoints balance with that row's cost.
 * When the balance is high enough, the reward's fields go to the fragment's callClaimApi;
 * otherwise a toast explains why. Rows are plain string maps read by the keys reward, rewardPoint,
 * rewardIcon and rewardId.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.views.chorespresentreward.PresentRewardsFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomRewardsFirstTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * The adapter keeps the caller's list reference, so each bind reads the list as it stands at
     * that moment, and its size is the row count.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    private PresentRewardsFragment presentRewardsFragment;
    //1 is for video & 2 is for photo.

    public CustomRewardsFirstTabAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, PresentRewardsFragment presentRewardsFragment) {
        this.context = context;
        this.arrayList = arrayList;
        this.presentRewardsFragment = presentRewardsFragment;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_reward_first_tab_list_item, parent, false);
        return new LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LandingMenuViewHolder landingMenuViewHolder = (LandingMenuViewHolder) holder;
        landingMenuViewHolder.rewardsName.setText(arrayList.get(position).get("reward"));
        // The cost is shown as the raw rewardPoint string with a suffix, so a value of 100 becomes
        // "100 points".
        landingMenuViewHolder.rewardsPoints.setText(arrayList.get(position).get("rewardPoint")+ " points");
        // Type 2 makes getUrlFromCloudinary build an image URL in png format.
        Glide.with(context)
                .load(getUrlFromCloudinary(arrayList.get(position).get("rewardIcon"), 2))
                .into(landingMenuViewHolder.rewardImg);

        landingMenuViewHolder.claimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty rewardsPoints means no member has been picked yet, so the claim is
                // refused before any number is parsed.
                if (!ConstantKey.rewardsPoints.equals("")) {
                    // Both values are parsed as ints. With a balance of 120 and a cost of 100 the
                    // claim goes ahead; with 80 it falls to the toast below. Text that is not a
                    // whole number makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(ConstantKey.rewardsPoints) >= Integer.parseInt(arrayList.get(position).get("rewardPoint"))) {
                        // The claim itself, and anything done with the balance afterwards, is left
                        // to the fragment. The adapter only passes the reward id, the chosen
                        // member id, the name, the cost and the icon.
                        presentRewardsFragment.callClaimApi(arrayList.get(position).get("rewardId"), ConstantKey.rewardsMemberId,
                                arrayList.get(position).get("reward"), arrayList.get(position).get("rewardPoint"), arrayList.get(position).get("rewardIcon"));
                    } else {
                        Toast.makeText(context, "Please claim as per the points related", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please select an user to claim", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView rewardImg;
        private TextView rewardsName, rewardsPoints;
        private Button claimBtn;

        public LandingMenuViewHolder(View itemView) {
            super(itemView);
            rewardImg = itemView.findViewById(R.id.reward_img);
            rewardsName = itemView.findViewById(R.id.rewards_name);
            rewardsPoints = itemView.findViewById(R.id.rewards_points);
            claimBtn = itemView.findViewById(R.id.claim_btn);
        }
    }

    /**
     * Builds the delivery URL for a stored Cloudinary asset at quality auto:good. Type 1 selects a
     * video resource as mp4 and type 2 an image as png. If generation throws, the stack trace is
     * printed and the method returns null.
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
            // Prod and stage builds get a signed URL of authenticated type. Any other build type
            // gets an unsigned URL with the same transformation.
            if (ConstantKey.buildType.equals("prod") || ConstantKey.buildType.equals("stage")) {
                generatedUrl = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType)
                        .type("authenticated").format(format).generate(url);
            } else {
                generatedUrl = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).resourceType(resourceType)
                        .format(format).generate(url);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return generatedUrl;
    }
}
