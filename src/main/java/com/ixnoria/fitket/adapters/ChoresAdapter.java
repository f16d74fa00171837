/*
 * Lists family members' chore progress in a RecyclerView. Each card shows the member's name, a
 * circular indicator and a "completed/total tasks completed" label, plus an avatar resolved by
 * loadImage. loadImage picks the avatar source from the identifier's form: the signed-in profile
 * in Config.dashboard, a bundled drawable, a web URL or inline Base64 image data. Tapping a card
 * writes the member's guid, name and avatar id into static ConstantKey fields, which are global
 * state shared across screens. It then starts MemberTaskListActivity with the member id as a
 * string extra.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.models.response.ChoresMember;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.choresmemberinfo.MemberTaskListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChoresAdapter extends RecyclerView.Adapter<ChoresAdapter.MyView> {

    private static final int NOT_LAST = 0;
    private static final int IS_LAST = 1;

    private Context context;
    private List<ChoresMember> list;

    public ChoresAdapter(List<ChoresMember> list, Context context) {
        this.list = list;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setItems(List<ChoresMember> list){
        // Replaces the backing list without notifying the RecyclerView. Rows change only after a
        // notify call is made elsewhere.
        this.list = list;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // One layout serves every item, so viewType plays no part.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chores_item, parent, false);

        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        holder.profileName.setText(list.get(position).getStrMemberName());
        // The indicator and the label use the same two counts. For example, 3 completed of 5 total
        // sets the indicator to 3 of 5 and the text to "3/5 tasks completed".
        holder.circularProgressIndicator.setProgress(list.get(position).getIntCompletedTask(), list.get(position).getIntTotalTask());
        holder.choresStatus.setText(list.get(position).getIntCompletedTask()+"/"+list.get(position).getIntTotalTask()+" tasks completed");
        // How the avatar loads depends on the form of the stored id; loadImage handles each form.
        loadImage(list.get(position).getStrProfileImageId(), holder.profileImage);

        holder.item_click.setOnClickListener(view->{
            // The static fields are written before startActivity, so they already hold this member
            // when the new screen starts. Each tap overwrites the values left by the previous tap.
            ConstantKey.guid = list.get(position).getStrGuid();
            ConstantKey.memberName = list.get(position).getStrMemberName();
            ConstantKey.avatarName = list.get(position).getStrProfileImageId();
            Log.i("INFO CHORES", ConstantKey.guid + "  "+ConstantKey.memberName+" "+ConstantKey.avatarName);

            Intent activity = new Intent(context, MemberTaskListActivity.class);
            // Appending "" turns the member id into a String extra, whatever its declared type.
            activity.putExtra("memberId", list.get(position).getStrMemberId()+"");
            context.startActivity(activity);
        });

    }

    // strProfileImageId is a built-in avatar key, "You", a URL or a Base64-encoded image
    private void loadImage(String strProfileImageId, CircleImageView userImg) {
        // strProfileImageId must not be null, because a switch on a null String throws
        // NullPointerException. Only an exact match selects a named case; every other string goes
        // to default.
        switch (strProfileImageId) {
            // Shows the signed-in profile picture only when Config.dashboard has a profile with a
            // non-empty link. Otherwise the view is cleared, so a recycled holder does not keep its
            // earlier image.
            case "You":
                Glide.with(context).clear(userImg);
                userImg.setImageDrawable(null);
                if (Config.dashboard.getProfile() != null) {
                    if (Config.dashboard.getProfile().getStrProfilePicLink() != null && !Config.dashboard.getProfile().getStrProfilePicLink().isEmpty()) {
                        Glide.with(context).load(Config.dashboard.getProfile().getStrProfilePicLink()).into(userImg);
                    }
                }
                break;

            // Each built-in avatar key maps to one bundled drawable, given to Glide as the
            // placeholder for this view.
            case "first_avatar":
                Glide.with(context).load("").placeholder(R.drawable.profile_image1).into(userImg);
                break;

            case "second_avatar":
                Glide.with(context).load("").placeholder(R.drawable.profile_img3).into(userImg);
                break;

            case "third_avatar":
                Glide.with(context).load("").placeholder(R.drawable.profile_img4).into(userImg);
                break;

            case "fourth_avatar":
                Glide.with(context).load("").placeholder(R.drawable.profile_img5).into(userImg);
                break;

            case "fifth_avatar":
                Glide.with(context).load("").placeholder(R.drawable.profile_img6).into(userImg);
                break;

            case "child_image_one":
                Glide.with(context).load("").placeholder(R.drawable.child_image_one).into(userImg);
                break;

            case "child_image_two":
                Glide.with(context).load("").placeholder(R.drawable.child_image_two).into(userImg);
                break;

            case "child_image_three":
                Glide.with(context).load("").placeholder(R.drawable.child_image_three).into(userImg);
                break;

            case "child_image_four":
                Glide.with(context).load("").placeholder(R.drawable.child_image_four).into(userImg);
                break;

            case "child_image_five":
                Glide.with(context).load("").placeholder(R.drawable.child_image_five).into(userImg);
                break;

            default:
                // Strings that URLUtil accepts as URLs are loaded remotely, with select_camera
                // shown as the placeholder.
                if (URLUtil.isValidUrl(strProfileImageId)) {
                    Glide.with(context).load(strProfileImageId).placeholder(R.drawable.select_camera).into(userImg);
                } else {
                    // Any Glide request pending on this view is cleared first, so it cannot later
                    // overwrite the decoded bitmap.
                    Glide.with(context).clear(userImg);
                    byte[] imageAsBytes;
                    try {
                        imageAsBytes = Base64.decode(strProfileImageId, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        // Text that is not valid Base64 ends this branch without setting an image.
                        break;
                    }
                    // decodeByteArray returns null when the bytes are not a supported image, and
                    // then nothing is set.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                    if (bitmap != null) {
                        // Posting defers the work until the view has been laid out. getWidth and
                        // getHeight then return the measured size that the bitmap is scaled to.
                        userImg.post(new Runnable() {
                            @Override
                            public void run() {
                                userImg.setImageBitmap(Bitmap.createScaledBitmap(bitmap, userImg.getWidth(),
                                        userImg.getHeight(), false));
                            }
                        });

                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the card views, looked up once when the holder is created and reused on every bind.
     */
    class MyView extends RecyclerView.ViewHolder {
        CircularProgressIndicator circularProgressIndicator;
        TextView profileName, choresStatus;
        CircleImageView profileImage;
        RelativeLayout item_click;
        MyView(View itemView) {
            super(itemView);
            item_click = itemView.findViewById(R.id.adapter_click);
            profileName = itemView.findViewById(R.id.tv_chores_profile_name);
            choresStatus = itemView.findViewById(R.id.tv_chores_status);
            profileImage = itemView.findViewById(R.id.iv_chores_profile);
            circularProgressIndicator = itemView.findViewById(R.id.circular_progress_chores_profile);
        }
    }

    // selected_type: 1 = video (mp4), 2 = image (png)
    public String getUrlFromCloudinary(String imageUrl, Integer selected_type) {
        String url = null;
        String fileType = null;
        String media_type = null;
        // Any other selected_type leaves media_type and fileType null, and a null selected_type
        // fails when it is unboxed.
        if (selected_type == 1) {
            fileType = "mp4";
            media_type = "video";
        } else if (selected_type == 2) {
            fileType = "png";
            media_type = "image";
        }
        try {
            // Builds a signed "authenticated" URL with quality "auto:good" through MediaManager.
            // Failures are printed and null is returned.
            url = MediaManager.get().url()
                    .transformation(new Transformation()
                            .quality("auto:good"))
                    .signed(true)
                    .resourceType(media_type)
                    .type("authenticated")
                    .format(fileType)
                    .generate(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

}
