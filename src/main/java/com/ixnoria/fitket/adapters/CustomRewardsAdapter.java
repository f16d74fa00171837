/*
 * Lists redeemable rewards with name, point cost and a bundled image, and sends a claim tap to the
 * owning RewardsFragment. Whether a claim goes through depends on static fields in ConstantKey:
 * rewardsPoints holds the selected member's balance as a string and rewardsMemberId that member's
 * id, both set elsewhere before a claim. getUrlFromCloudinary builds Cloudinary asset URLs,
 * signing them only for the prod and stage build types.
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
import com.ixnoria.fitket.views.choresrewardfragment.RewardsFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomRewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * Receives the claim request when a row's claim button passes the points check.
     */
    private RewardsFragment rewardsFragment;

    public CustomRewardsAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, RewardsFragment rewardsFragment) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.arrayList = arrayList;
        this.rewardsFragment = rewardsFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_reward_list_item, parent, false);
        return (RecyclerView.ViewHolder) new CustomRewardsAdapter.LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CustomRewardsAdapter.LandingMenuViewHolder landingViewHolder = (CustomRewardsAdapter.LandingMenuViewHolder) holder;

        landingViewHolder.rewardsName.setText(arrayList.get(position).get("reward"));
        landingViewHolder.rewardsPoints.setText(arrayList.get(position).get("rewardPoint") + " points");

        // Every row shows the same bundled drawable; the reward's own rewardIcon is only forwarded
        // when claiming.
        Glide.with(context)
                .load(R.drawable.reward_img)
                .into(landingViewHolder.rewardImg);

        landingViewHolder.claimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty points value means no member has been selected yet
                if (!ConstantKey.rewardsPoints.equals("")) {
                    // Both values are parsed as integers, and an equal balance is enough, so a
                    // balance of "120" can claim a reward costing "100" or "120" but not "150".
                    if (Integer.parseInt(ConstantKey.rewardsPoints) >= Integer.parseInt(arrayList.get(position).get("rewardPoint"))) {
                        // callClaimApi takes reward id, member id, reward name, point cost and
                        // icon in that order.
                        rewardsFragment.callClaimApi(arrayList.get(position).get("rewardId"), ConstantKey.rewardsMemberId,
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
            rewardImg = (ImageView) itemView.findViewById(R.id.reward_img);
            rewardsName = (TextView) itemView.findViewById(R.id.rewards_name);
            rewardsPoints = (TextView) itemView.findViewById(R.id.rewards_points);
            claimBtn = (Button) itemView.findViewById(R.id.claim_btn);

        }
    }

    // Type 1 is a video, type 2 an image; prod and stage builds use signed authenticated URLs
    public String getUrlFromCloudinary(String id, Integer type) {

        // Stays null when URL generation throws, and that null is returned.
        String url = null;

        final String format;
        final String resourceType;
        // Any type other than 1 or 2 leaves resource type and format null.
        if (type == 1) {
            format = "mp4";
            resourceType = "video";
        } else if (type == 2) {
            resourceType = "image";
            format = "png";

        } else {
            resourceType = null;
            format = null;
        }

        try {
            // Builds other than prod and stage get an unsigned URL with no delivery type set, and
            // only the quality transformation applied.
            if (ConstantKey.buildType.equals("prod") || ConstantKey.buildType.equals("stage")) {
                url = MediaManager.get().url().
                        transformation(
                                new Transformation()
                                        .quality("auto:good")
                        )
                        .signed(true)
                        .resourceType(resourceType)
                        .type("authenticated")
                        .format(format)
                        .generate(id);
            } else {
                url = MediaManager.get().url().
                        transformation(
                                new Transformation()
                                        .quality("auto:good")
                        )
                        .resourceType(resourceType)
                        .format(format)
                        .generate(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
