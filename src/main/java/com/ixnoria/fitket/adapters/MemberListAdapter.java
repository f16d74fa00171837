/*
 * Shows a list of members as avatar-and-name rows, each row backed by a string map with keys such
 * as memberName, memberAvator, memberId, isActive and select. onCreateViewHolder inflates
 * member_list_item and the holder looks up its child views once, then onBindViewHolder fills them
 * from the map at the given position. A tap on a row writes that member's id, name and avatar into
 * static ConstantKey fields. It then rewrites every map so that only the tapped row has select set
 * to yes, and redraws the whole list. The adapter changes the list passed to its constructor, so
 * the caller sees the new selection too.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.ConstantKey;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * This is the caller's list object, not a copy. Rows are read during binding and are replaced
     * in place on a tap.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    private Context context;

    public MemberListAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context so it gets the RecyclerView's theme.
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_list_item, parent, false);
        return new MemberListAdapter.MemberListViewHolder(view);
    }

    public class MemberListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout memberListLinear;
        private ImageView tickImg;
        private CircleImageView avatarNameImg;
        private TextView userNameTxt;
        private RelativeLayout selectMemberLinear;
        private LinearLayout circleLinear, tickLinear;


        public MemberListViewHolder(@NonNull View itemView) {
            super(itemView);
            tickImg = (ImageView) itemView.findViewById(R.id.tick_img);
            avatarNameImg = (CircleImageView) itemView.findViewById(R.id.avatar_name_img);
            userNameTxt = (TextView) itemView.findViewById(R.id.user_name_txt);
            memberListLinear = (LinearLayout) itemView.findViewById(R.id.member_list_linear);
            selectMemberLinear = (RelativeLayout) itemView.findViewById(R.id.select_member_linear);
            circleLinear = (LinearLayout) itemView.findViewById(R.id.circle_linear);
            tickLinear = (LinearLayout) itemView.findViewById(R.id.tick_linear);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MemberListViewHolder landingViewHolder = (MemberListViewHolder) holder;
        landingViewHolder.userNameTxt.setText(arrayList.get(position).get("memberName"));

        // The tick container is shown only when select is exactly yes, and any other value hides
        // it. Both branches set visibility, so a recycled row never keeps the tick of the row it
        // showed before.
        if (arrayList.get(position).get("select").equals("yes")) {
            landingViewHolder.tickLinear.setVisibility(View.VISIBLE);
        } else {
            landingViewHolder.tickLinear.setVisibility(View.GONE);
        }

        // memberAvator holds one of ten fixed keys, a web URL, or Base64 image data. Each fixed
        // key is mapped to its bundled drawable, which is given to Glide as the placeholder for
        // the avatar view.
        switch (arrayList.get(position).get("memberAvator")) {
            case "first_avatar":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.profile_image1)).into(landingViewHolder.avatarNameImg);
                break;

            case "second_avatar":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.profile_img3)).into(landingViewHolder.avatarNameImg);

                break;
            case "third_avatar":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.profile_img4)).into(landingViewHolder.avatarNameImg);

                break;
            case "fourth_avatar":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.profile_img5)).into(landingViewHolder.avatarNameImg);

                break;
            case "fifth_avatar":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.profile_img6)).into(landingViewHolder.avatarNameImg);

                break;
            case "child_image_one":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.child_image_one)).into(landingViewHolder.avatarNameImg);

                break;
            case "child_image_two":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.child_image_two)).into(landingViewHolder.avatarNameImg);

                break;
            case "child_image_three":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.child_image_three)).into(landingViewHolder.avatarNameImg);

                break;

            case "child_image_four":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.child_image_four)).into(landingViewHolder.avatarNameImg);

                break;

            case "child_image_five":
                ((RequestBuilder) Glide.with(context).load("").placeholder(R.drawable.child_image_five)).into(landingViewHolder.avatarNameImg);

                break;

            default:
                // A value that is not a fixed key is treated as a URL when URLUtil accepts it, and
                // select_camera is shown while Glide loads it.
                if (URLUtil.isValidUrl(arrayList.get(position).get("memberAvator"))) {
                    ((RequestBuilder) Glide.with(context).load(arrayList.get(position).get("memberAvator")).placeholder(R.drawable.select_camera)).into(landingViewHolder.avatarNameImg);
                }
                else {
                    // Otherwise the value is read as Base64 image bytes. decodeByteArray returns
                    // null when the bytes don't form an image, and in that case the avatar is not
                    // touched.
                    byte[] decodedString = Base64.decode(arrayList.get(position).get("memberAvator"), Base64.DEFAULT);
                    final Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (bmp != null) {
                        // The scaling is posted to the view, so it runs after this bind returns
                        // and uses the view's width and height at that moment. The bitmap is
                        // stretched to that size without filtering.
                        landingViewHolder.avatarNameImg.post(new Runnable() {
                            @Override
                            public void run() {
                                landingViewHolder.avatarNameImg.setImageBitmap(Bitmap.createScaledBitmap(bmp, landingViewHolder.avatarNameImg.getWidth(),
                                        landingViewHolder.avatarNameImg.getHeight(), false));
                            }
                        });
                    }
                }
                break;


        }
        landingViewHolder.memberListLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These static fields keep the tapped member's id, name and avatar for the whole
                // process, apart from this adapter's lifetime.
                ConstantKey.memberIdTask = arrayList.get(position).get("memberId");
                ConstantKey.popupUserName = arrayList.get(position).get("memberName");
                ConstantKey.popupUserAvatar = arrayList.get(position).get("memberAvator");
                // Builds new maps that carry only memberName, memberAvator, memberId, isActive and
                // select, so any other key in the old maps is dropped. For example, with three
                // rows and index 1 tapped, select becomes no, yes, no.
                ArrayList<HashMap<String, String>> mArrayTask = new ArrayList<HashMap<String, String>>();
                for (int i = 0; i < arrayList.size(); i++) {
                    HashMap<String, String> stringStringHashMap = new HashMap<String, String>();
                    if (position == i) {
                        stringStringHashMap.put("memberName", arrayList.get(i).get("memberName"));
                        stringStringHashMap.put("memberAvator", arrayList.get(i).get("memberAvator"));
                        stringStringHashMap.put("memberId", arrayList.get(i).get("memberId"));
                        stringStringHashMap.put("isActive", arrayList.get(i).get("isActive"));
                        stringStringHashMap.put("select", "yes");

                    } else {

                        stringStringHashMap.put("memberName", arrayList.get(i).get("memberName"));
                        stringStringHashMap.put("memberAvator", arrayList.get(i).get("memberAvator"));
                        stringStringHashMap.put("memberId", arrayList.get(i).get("memberId"));
                        stringStringHashMap.put("isActive", arrayList.get(i).get("isActive"));
                        stringStringHashMap.put("select", "no");

                    }
                    mArrayTask.add(stringStringHashMap);
                }
                // clear and addAll refill the same list object instead of replacing the field, so
                // the caller's reference stays in step. notifyDataSetChanged then rebinds every
                // row, which removes the old tick.
                arrayList.clear();
                arrayList.addAll(mArrayTask);
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


}
