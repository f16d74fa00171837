/*
 * Shows members as rows with an avatar, a name and a badge counting ongoing tasks, each row backed
 * by a string map. onCreateViewHolder inflates member_list_item_landing and the holder looks up
 * its views once. onBindViewHolder fills them from the map at the given position and resolves the
 * avatar from a fixed drawable key, a URL or Base64 data. A tap copies the member's name, avatar,
 * earned points, birth date and gender into static ConstantKey fields, then opens
 * MemberTaskListActivity with the member id as an intent extra. Nothing in this adapter changes
 * the list.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.views.choresmemberinfo.MemberTaskListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberListLandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list, which is only read here, both by binding and by taps.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    private Context context;

    public MemberListLandingAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and attachToRoot set to false, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_list_item_landing, parent, false);
        return new MemberListLandingAdapter.MemberListViewHolder(view);
    }

    public class MemberListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout memberListLinear;
        private ImageView tickImg;
        private CircleImageView avatarNameImg;
        private TextView userNameTxt, countTaskTxt;
        private RelativeLayout selectMemberLinear;
        private LinearLayout circleLinear, tickLinear;
        private CardView countCardview;


        public MemberListViewHolder(@NonNull View itemView) {
            super(itemView);
            tickImg = (ImageView) itemView.findViewById(R.id.tick_img);
            avatarNameImg = (CircleImageView) itemView.findViewById(R.id.avatar_name_img);
            userNameTxt = (TextView) itemView.findViewById(R.id.user_name_txt);
            memberListLinear = (LinearLayout) itemView.findViewById(R.id.member_list_linear);
            selectMemberLinear = (RelativeLayout) itemView.findViewById(R.id.select_member_linear);
            circleLinear = (LinearLayout) itemView.findViewById(R.id.circle_linear);
            tickLinear = (LinearLayout) itemView.findViewById(R.id.tick_linear);
            countTaskTxt = (TextView) itemView.findViewById(R.id.count_task_txt);
            countCardview = itemView.findViewById(R.id.count_cardview);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MemberListViewHolder landingViewHolder = (MemberListViewHolder) holder;
        landingViewHolder.userNameTxt.setText(arrayList.get(position).get("memberName"));

        // The badge shows for any onGoingCount other than an empty string or 0. For example, 3
        // shows a badge reading 3, while 0 hides it. The text is shown as given and is not parsed
        // as a number. The else branch hides the badge, so a recycled row never keeps a stale
        // count.
        if (!arrayList.get(position).get("onGoingCount").equals("") && !arrayList.get(position).get("onGoingCount").equals("0")) {
            landingViewHolder.countCardview.setVisibility(View.VISIBLE);
            landingViewHolder.countTaskTxt.setText(arrayList.get(position).get("onGoingCount"));
        } else {
            landingViewHolder.countCardview.setVisibility(View.GONE);
        }


        // The same ten fixed avatar keys as in the selection list map to bundled drawables, each
        // given to Glide as the placeholder.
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
                // For a URL, Glide crops to fill the view and requests an image sized to the
                // avatar view's layout-param width and height. select_camera is shown meanwhile.
                if (URLUtil.isValidUrl(arrayList.get(position).get("memberAvator"))) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(arrayList.get(position).get("memberAvator")).centerCrop()).placeholder(R.drawable.select_camera)).apply(new RequestOptions().override(landingViewHolder.avatarNameImg.getLayoutParams().width, landingViewHolder.avatarNameImg.getLayoutParams().height)).into(landingViewHolder.avatarNameImg);
                } else {
                    // A value that is neither a fixed key nor a URL is read as Base64 image bytes.
                    // A null bitmap, meaning the bytes are not an image, leaves the avatar
                    // untouched.
                    byte[] decodedString = Base64.decode(arrayList.get(position).get("memberAvator"), Base64.DEFAULT);
                    final Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (bmp != null) {
                        // The scaling is deferred through post, so it runs after the bind and uses
                        // the view's width and height at that time.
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
                // The profile details go into static fields that persist for the whole process,
                // while only memberId travels in the intent extras.
                Intent intent = new Intent(context, MemberTaskListActivity.class);
                ConstantKey.memberName = arrayList.get(position).get("memberName");
                ConstantKey.avatarName = arrayList.get(position).get("memberAvator");
                ConstantKey.earnedPoints = arrayList.get(position).get("earnedPoints");
                ConstantKey.dateOfBirth = arrayList.get(position).get("dob");
                ConstantKey.gender = arrayList.get(position).get("gender");
                intent.putExtra("memberId", arrayList.get(position).get("memberId"));
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


}
