/*
 * Shows one row per claimed reward: name, point cost and claim date are copied from string keys of
 * each map, and Glide loads the reward icon from a signed Cloudinary image URL built by
 * getUrlFromCloudinary. The member avatar is resolved from a bundled drawable key, a web URL or
 * inline Base64 image data. onCreateViewHolder inflates the row and LandingMenuViewHolder looks
 * its views up once, so onBindViewHolder only fills them on each rebind. The list is kept by
 * reference rather than copied, so getItemCount follows changes the owner makes to it once the
 * adapter is notified.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClaimedRewardHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Row data read by position under keys such as "reward", "rewardPoint", "claimedDateTime",
     * "rewardIcon" and "memberAvator"; the adapter never writes to it.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    private HashMap<Integer, List<String>> tempArray;

    public ClaimedRewardHistoryAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, HashMap<Integer, List<String>> tempArray) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.arrayList = arrayList;
        this.tempArray = tempArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params, while RecyclerView itself adds the view to the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.claimed_reward_history_list_item, parent, false);
        return (RecyclerView.ViewHolder) new ClaimedRewardHistoryAdapter.LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ClaimedRewardHistoryAdapter.LandingMenuViewHolder landingViewHolder = (ClaimedRewardHistoryAdapter.LandingMenuViewHolder) holder;

        landingViewHolder.rewardsName.setText(arrayList.get(position).get("reward"));
        // The point value is shown as received with a suffix, so "50" is displayed as "50 points".
        landingViewHolder.rewardsPoints.setText(arrayList.get(position).get("rewardPoint") + " points");
        landingViewHolder.claimDate.setText(arrayList.get(position).get("claimedDateTime"));

        // Type 2 asks for a PNG image URL; a null result from a failed generation is still handed
        // to Glide below.
        String url = getUrlFromCloudinary(arrayList.get(position).get("rewardIcon"),
                2);
        Glide.with(context)
                .load(url)
                .into(landingViewHolder.rewardImg);


        // Built-in avatar keys map to bundled drawables; anything else is a URL or a Base64 image
        switch (arrayList.get(position).get("memberAvator")) {
            case "first_avatar":
                // Loading an empty string fails, so Glide leaves the placeholder drawable showing;
                // going through Glide also cancels any earlier request still bound to this
                // recycled view.
                Glide.with(context).load("").placeholder(R.drawable.profile_image1).into(landingViewHolder.avatarNameImg);
                break;
            case "second_avatar":
                Glide.with(context).load("").placeholder(R.drawable.profile_img3).into(landingViewHolder.avatarNameImg);
                break;
            case "third_avatar":
                Glide.with(context).load("").placeholder(R.drawable.profile_img4).into(landingViewHolder.avatarNameImg);
                break;
            case "fourth_avatar":
                Glide.with(context).load("").placeholder(R.drawable.profile_img5).into(landingViewHolder.avatarNameImg);
                break;
            case "fifth_avatar":
                Glide.with(context).load("").placeholder(R.drawable.profile_img6).into(landingViewHolder.avatarNameImg);
                break;
            case "child_image_one":
                Glide.with(context).load("").placeholder(R.drawable.child_image_one).into(landingViewHolder.avatarNameImg);
                break;
            case "child_image_two":
                Glide.with(context).load("").placeholder(R.drawable.child_image_two).into(landingViewHolder.avatarNameImg);

                break;

            case "child_image_three":
                Glide.with(context).load("").placeholder(R.drawable.child_image_three).into(landingViewHolder.avatarNameImg);
                break;
            case "child_image_four":
                Glide.with(context).load("").placeholder(R.drawable.child_image_four).into(landingViewHolder.avatarNameImg);
                break;
            case "child_image_five":
                Glide.with(context).load("").placeholder(R.drawable.child_image_five).into(landingViewHolder.avatarNameImg);
                break;
            default:
                if (URLUtil.isValidUrl(arrayList.get(position).get("memberAvator"))) {
                    Glide.with(context).load(arrayList.get(position).get("memberAvator")).placeholder(com.ixnoria.fitket.R.drawable.select_camera).into(landingViewHolder.avatarNameImg);
                } else {
                    // Clearing cancels a Glide load still pending from an earlier row, so it
                    // cannot later overwrite the bitmap decoded here.
                    Glide.with(context).clear(landingViewHolder.avatarNameImg);
                    String base64 = arrayList.get(position).get("memberAvator");
                    // Base64.DEFAULT tolerates line breaks in the data, but malformed padding
                    // throws IllegalArgumentException; the view is then left cleared.
                    byte[] imageBytes;
                    try {
                        imageBytes = Base64.decode(base64, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        break;
                    }

                    // decodeByteArray returns null when the bytes are not a supported image
                    // format; nothing is set then and the view stays cleared.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0,
                            imageBytes.length);

                    if (bitmap != null) {
                        // Scale once the view has been laid out and has its size
                        landingViewHolder.avatarNameImg.post(new Runnable() {
                            @Override
                            public void run() {
                                // Scaling without filtering stretches the bitmap to the view's
                                // exact size and ignores aspect ratio, so a 400x300 image in a
                                // 120x120 view becomes 120x120.
                                landingViewHolder.avatarNameImg.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
                                        landingViewHolder.avatarNameImg.getWidth(),
                                        landingViewHolder.avatarNameImg.getHeight(), false));
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps references to the row's views so each rebind avoids repeated findViewById lookups.
     */
    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView rewardImg;
        private TextView rewardsName, rewardsPoints, userNameTxt, claimDate;

        private CircleImageView avatarNameImg;
        private RecyclerView rewardMemberListImgRecycler;
        private Button claimBtn;


        public LandingMenuViewHolder(View itemView) {
            super(itemView);
            rewardImg = (ImageView) itemView.findViewById(R.id.reward_img);
            rewardsName = (TextView) itemView.findViewById(R.id.rewards_name);
            rewardsPoints = (TextView) itemView.findViewById(R.id.rewards_points);
            userNameTxt = (TextView) itemView.findViewById(R.id.user_name_txt);
            claimDate = (TextView) itemView.findViewById(R.id.claim_date);
            claimBtn = (Button) itemView.findViewById(R.id.claim_btn);
            avatarNameImg = (CircleImageView) itemView.findViewById(R.id.avatar_name_img);
            rewardMemberListImgRecycler = (RecyclerView) itemView.findViewById(R.id.reward_member_list_img_recycler);

        }
    }

    // Signed URL for an authenticated Cloudinary asset; type 1 is a video, type 2 an image
    public String getUrlFromCloudinary(String id, Integer type) {

        // Stays null if URL generation throws, and that null is what the caller receives.
        String url = null;

        final String format;
        final String resourceType;
        // type is an Integer, so == unboxes it and compares values; any type other than 1 or 2
        // leaves both resource type and format null.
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
            // MediaManager.get() needs MediaManager.init to have run earlier in the app; otherwise
            // it throws and the catch below returns null. The URL requests automatic quality at
            // the good level and is signed for the authenticated delivery type.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
