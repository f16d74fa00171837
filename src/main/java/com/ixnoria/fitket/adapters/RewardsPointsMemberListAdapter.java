/*
 * Shows family members with their earned points in a RecyclerView, marks the selected member with
 * a tick, and lets a tap change that selection. Each row is a HashMap of string fields, and
 * onBindViewHolder fills the row from its map and picks where the avatar comes from. A tap
 * rebuilds the whole list with new "select" flags, writes the chosen member into static fields of
 * ConstantKey, and calls back into the hosting ChoresRewardsActivity. The context given to the
 * constructor must be that activity, because the click handler casts it.
 */
package com.ixnoria.fitket.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.views.choresrewards.ChoresRewardsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class RewardsPointsMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * Row data; the click handler reads the keys memberName, memberAvator, dob, memberId,
     * isActive, earnedPoints, onGoingCount and select. This is the caller's own list object,
     * cleared and refilled in place on each tap, so the caller sees the new selection flags.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * Used as the Glide request context and cast to ChoresRewardsActivity when a row is tapped.
     */
    private Context context;

    public RewardsPointsMemberListAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same layout and holder; attachToRoot is false
        // because RecyclerView adds the view itself.
        return new RewardsPointsMemberListAdapter.MemberListViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.member_list_item_landing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        RewardsPointsMemberListAdapter.MemberListViewHolder memberListViewHolder = (RewardsPointsMemberListAdapter.MemberListViewHolder) holder;
        // The name text view shows points, e.g. earnedPoints "40" becomes "40 pts".
        memberListViewHolder.userNameTxt.setText(arrayList.get(position).get("earnedPoints") + " pts");
        memberListViewHolder.countCardview.setVisibility(View.GONE);
        // Both branches set visibility because holders are recycled, and a tick left over from
        // another row must be hidden; only the exact value "yes" shows it.
        if (arrayList.get(position).get("select").equals("yes"))
            memberListViewHolder.tickLinear.setVisibility(View.VISIBLE);
        else
            memberListViewHolder.tickLinear.setVisibility(View.GONE);
        // Preset avatar keys map to bundled drawables; anything else is a URL or a Base64 image
        int imageNumber = -1;
        // A key not listed here leaves imageNumber at -1, which sends the row to the default
        // branch of the next switch.
        switch (arrayList.get(position).get("memberAvator")) {
            case "first_avatar":
                imageNumber = 0;
                break;
            case "second_avatar":
                imageNumber = 1;
                break;
            case "third_avatar":
                imageNumber = 2;
                break;
            case "fourth_avatar":
                imageNumber = 3;
                break;
            case "fifth_avatar":
                imageNumber = 4;
                break;
            case "child_image_one":
                imageNumber = 5;
                break;
            case "child_image_two":
                imageNumber = 6;
                break;
            case "child_image_three":
                imageNumber = 7;
                break;
            case "child_image_four":
                imageNumber = 8;
                break;
            case "child_image_five":
                imageNumber = 9;
                break;
        }

        switch (imageNumber) {
            case 0:
                // The empty model never yields an image, so the bundled placeholder drawable is
                // what the view shows, and going through Glide replaces any earlier request on
                // this recycled view.
                Glide.with(context).load("").placeholder(R.drawable.profile_image1).into(memberListViewHolder.avatarNameImg);
                break;
            case 1:
                Glide.with(context).load("").placeholder(R.drawable.profile_img3).into(memberListViewHolder.avatarNameImg);
                break;
            case 2:
                Glide.with(context).load("").placeholder(R.drawable.profile_img4).into(memberListViewHolder.avatarNameImg);
                break;
            case 3:
                Glide.with(context).load("").placeholder(R.drawable.profile_img5).into(memberListViewHolder.avatarNameImg);
                break;
            case 4:
                Glide.with(context).load("").placeholder(R.drawable.profile_img6).into(memberListViewHolder.avatarNameImg);
                break;
            case 5:
                Glide.with(context).load("").placeholder(R.drawable.child_image_one).into(memberListViewHolder.avatarNameImg);
                break;
            case 6:
                Glide.with(context).load("").placeholder(R.drawable.child_image_two).into(memberListViewHolder.avatarNameImg);
                break;
            case 7:
                Glide.with(context).load("").placeholder(R.drawable.child_image_three).into(memberListViewHolder.avatarNameImg);
                break;
            case 8:
                Glide.with(context).load("").placeholder(R.drawable.child_image_four).into(memberListViewHolder.avatarNameImg);
                break;
            case 9:
                Glide.with(context).load("").placeholder(R.drawable.child_image_five).into(memberListViewHolder.avatarNameImg);
                break;
            default:
                // A value that is not a valid URL is treated as Base64 image data. Base64.decode
                // throws IllegalArgumentException on malformed input, which the catch below covers,
                // and decodeByteArray returns null when the bytes are not an image, which the null
                // check below covers.
                if (URLUtil.isValidUrl(arrayList.get(position).get("memberAvator"))) {
                    // Remote avatar: loaded at the size given in the view's layout params,
                    // centre-cropped, with the camera drawable shown until the load completes.
                    Glide.with(context)
                            .load(arrayList.get(position).get("memberAvator"))
                            .centerCrop()
                            .placeholder(R.drawable.select_camera)
                            .apply(new RequestOptions().override(memberListViewHolder.avatarNameImg.getLayoutParams().width, memberListViewHolder.avatarNameImg.getLayoutParams().height))
                            .into(memberListViewHolder.avatarNameImg);
                } else {
                    // Cancels any Glide load still pending on this recycled view so it cannot
                    // later overwrite the bitmap decoded here.
                    Glide.with(context).clear(memberListViewHolder.avatarNameImg);
                    byte[] decodedString;
                    try {
                        decodedString = Base64.decode(arrayList.get(position).get("memberAvator"), Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        // Leaves the switch without setting a bitmap for this row.
                        break;
                    }

                    // Decodes the full byte array in one pass; the result is scaled later, once
                    // the view's size is known.
                    final Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    // Scale after layout so the view has its real size
                    if (bmp != null)
                        memberListViewHolder.avatarNameImg.post(new Runnable() {
                            @Override
                            public void run() {

                                // Stretches the bitmap to exactly the view's measured width and
                                // height, with filtering off.
                                memberListViewHolder.avatarNameImg.setImageBitmap(Bitmap.createScaledBitmap(bmp, memberListViewHolder.avatarNameImg.getWidth(),
                                        memberListViewHolder.avatarNameImg.getHeight(), false));
                            }
                        });
                }
                break;
        }
        // A new listener is set on each bind, and it captures this bind's position.
        memberListViewHolder.memberListLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The handler builds fresh maps with seven copied fields plus a new select value.
                // Only the tapped row can get "yes" and every other row gets "no", so at most one
                // tick shows after a tap.
                ArrayList<HashMap<String, String>> arrayList1 = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    HashMap<String, String> stringHashMap = new HashMap<>();
                    if (i == position) {
                        // Tapping the already selected member clears the selection
                        if (ConstantKey.rewardsMemberId.equals(arrayList.get(i).get("memberId"))) {
                            ConstantKey.rewardsPoints = "";
                            ConstantKey.rewardsMemberId = "";
                            ConstantKey.rewardsMemberName = "";
                            ConstantKey.rewardsMemberAvatar = "";
                            stringHashMap.put("memberName", arrayList.get(i).get("memberName"));
                            stringHashMap.put("memberAvator", arrayList.get(i).get("memberAvator"));
                            stringHashMap.put("dob", arrayList.get(i).get("dob"));
                            stringHashMap.put("memberId", arrayList.get(i).get("memberId"));
                            stringHashMap.put("isActive", arrayList.get(i).get("isActive"));
                            stringHashMap.put("earnedPoints", arrayList.get(i).get("earnedPoints"));
                            stringHashMap.put("onGoingCount", arrayList.get(i).get("onGoingCount"));
                            stringHashMap.put("select", "no");
                            ((ChoresRewardsActivity) context).callApi();
                        } else {
                            // Reading from position here gives the same row as i, since this
                            // branch only runs when i equals position.
                            ConstantKey.rewardsPoints = arrayList.get(position).get("earnedPoints");
                            ConstantKey.rewardsMemberId = arrayList.get(position).get("memberId");
                            ConstantKey.rewardsMemberName = arrayList.get(position).get("memberName");
                            ConstantKey.rewardsMemberAvatar = arrayList.get(position).get("memberAvator");
                            stringHashMap.put("memberName", arrayList.get(i).get("memberName"));
                            stringHashMap.put("memberAvator", arrayList.get(i).get("memberAvator"));
                            stringHashMap.put("dob", arrayList.get(i).get("dob"));
                            stringHashMap.put("memberId", arrayList.get(i).get("memberId"));
                            stringHashMap.put("isActive", arrayList.get(i).get("isActive"));
                            stringHashMap.put("earnedPoints", arrayList.get(i).get("earnedPoints"));
                            stringHashMap.put("onGoingCount", arrayList.get(i).get("onGoingCount"));
                            stringHashMap.put("select", "yes");
                        }
                    } else {
                        stringHashMap.put("memberName", arrayList.get(i).get("memberName"));
                        stringHashMap.put("memberAvator", arrayList.get(i).get("memberAvator"));
                        stringHashMap.put("dob", arrayList.get(i).get("dob"));
                        stringHashMap.put("memberId", arrayList.get(i).get("memberId"));
                        stringHashMap.put("isActive", arrayList.get(i).get("isActive"));
                        stringHashMap.put("earnedPoints", arrayList.get(i).get("earnedPoints"));
                        stringHashMap.put("onGoingCount", arrayList.get(i).get("onGoingCount"));
                        stringHashMap.put("select", "no");
                    }
                    arrayList1.add(stringHashMap);
                }
                // The list is refilled in place rather than replaced, so the reference held by the
                // caller stays valid and getItemCount follows the new contents.
                arrayList.clear();
                arrayList.addAll(arrayList1);
                // Rebinds every row so the ticks match the new flags. The activity is then given
                // the tapped member's id, read from the rebuilt list, even when the tap has just
                // cleared the selection.
                notifyDataSetChanged();
                ((ChoresRewardsActivity) context).changeClaimHistory(arrayList.get(position).get("memberId"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reflects the shared list, which the click handler clears and refills with the same
        // number of rows.
        return arrayList.size();
    }

    /**
     * Looks up the row's child views once per inflated item, so that rebinding reuses them instead
     * of searching the view tree again.
     */
    public class MemberListViewHolder extends RecyclerView.ViewHolder {

        private ImageView tickImg;
        private CircleImageView avatarNameImg;
        private TextView userNameTxt;
        private LinearLayout memberListLinear;
        private RelativeLayout selectMemberLinear;
        private LinearLayout circleLinear;
        private LinearLayout tickLinear;
        private TextView countTaskTxt;
        private CardView countCardview;


        /**
         * Every id is looked up in the member_list_item_landing layout inflated by
         * onCreateViewHolder.
         */
        public MemberListViewHolder(@NonNull View itemView) {
            super(itemView);
            tickImg = itemView.findViewById(R.id.tick_img);
            avatarNameImg = itemView.findViewById(R.id.avatar_name_img);
            userNameTxt = itemView.findViewById(R.id.user_name_txt);
            memberListLinear = itemView.findViewById(R.id.member_list_linear);
            selectMemberLinear = itemView.findViewById(R.id.select_member_linear);
            circleLinear = itemView.findViewById(R.id.circle_linear);
            tickLinear = itemView.findViewById(R.id.tick_linear);
            countTaskTxt = itemView.findViewById(R.id.count_task_txt);
            countCardview = itemView.findViewById(R.id.count_cardview);
        }
    }
}
