/*
 * Lists upcoming rewards items in a RecyclerView, each row showing a date range, product name,
 * model and product image. onCreateViewHolder inflates upcoming_item_list_fpl into a
 * LandingMenuViewHolder, and onBindViewHolder fills it from the item at that position. Timestamps
 * are reparsed into a short range text. The image is fetched by Glide from a signed URL that
 * getUrlFromCloudinary builds, with a spinner hidden once the load ends. The row background
 * alternates between two drawables by position.
 */
package com.ixnoria.fitket.views.fplrewards.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.RewardsModelData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UpcomingFPLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, kept by reference; getItemCount and every bind read it directly.
     */
    private ArrayList<RewardsModelData.UpcomingModelData> arrayList;
    private Context context;
    private LayoutInflater mLayoutInflater;

    public UpcomingFPLAdapter(Context context, ArrayList<RewardsModelData.UpcomingModelData> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.upcoming_item_list_fpl,
                        viewGroup, false);
        // Only this holder type is ever created, which lets onBindViewHolder cast without
        // checking.
        return new LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final LandingMenuViewHolder landingViewHolder = (LandingMenuViewHolder) holder;
        // 'Z' is quoted, so it is matched as a literal letter: the timestamp is read in the
        // device's default time zone, not as UTC. With no locale given, month names follow the
        // default locale too.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy");

        try {
            // Both strings must match the pattern exactly, milliseconds included; a mismatch
            // throws ParseException, which is caught below.
            Date date = simpleDateFormat.parse(arrayList.get(position).getFromDate());
            Date date1 = simpleDateFormat.parse(arrayList.get(position).getToDate());

            // The start shows only its day of month, while the end shows day, short month name and
            // year, so the text reads as "dd - dd MMM yyyy".
            String fromDate = simpleDateFormat1.format(date);
            String toDate = simpleDateFormat2.format(date1);

            landingViewHolder.fromToDateTxt.setText(fromDate + " - " + toDate);
        } catch (ParseException e) {
            // On a parse failure the date text is not set, so a recycled row keeps the range it
            // showed before.
            e.printStackTrace();
        }

        landingViewHolder.brandNameTxt.setText(arrayList.get(position).getProductName());

        // No placeholder is set; the row's ProgressBar stands in as the loading indicator until a
        // listener callback hides it.
        Glide.with(context)
                .load(getUrlFromCloudinary(arrayList.get(position).getProductFlag(), 2))
                .centerCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Hides the spinner whether the load fails or succeeds. Returning false in
                        // both callbacks lets Glide still put the error drawable or the loaded
                        // image into upcomingImg.
                        landingViewHolder.progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        landingViewHolder.progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .error(R.drawable.select_camera)
                .into(landingViewHolder.upcomingImg);

        landingViewHolder.modelName.setText(arrayList.get(position).getModel());

        //upcoming_bg
        int apiVersion = Build.VERSION.SDK_INT;

        // Backgrounds alternate by position. Positions 0, 2 and 4 give an odd position + 1 and get
        // upcoming_first_bg, while 1, 3 and 5 get upcoming_second_bg.
        if ((position + 1) % 2 != 0) {
            // Both branches apply the same drawable. Below API 16 it is fetched through
            // ContextCompat, otherwise straight from Resources.
            if (apiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                landingViewHolder.upcomingBg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.upcoming_first_bg));
            } else {
                landingViewHolder.upcomingBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.upcoming_first_bg));
            }
        } else {
            if (apiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                landingViewHolder.upcomingBg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.upcoming_second_bg));
            } else {
                landingViewHolder.upcomingBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.upcoming_second_bg));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return arrayList.size();
    }

    /**
     * Finds each row view once at creation, so onBindViewHolder reuses the references when rows
     * are recycled.
     */
    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView fromToDateTxt, brandNameTxt, modelName;
        private ImageView productImg, upcomingImg;
        private RelativeLayout upcomingBg;
        private ProgressBar progress;

        public LandingMenuViewHolder(View itemView) {
            super(itemView);

            fromToDateTxt = itemView.findViewById(R.id.from_to_date_txt);
            brandNameTxt = itemView.findViewById(R.id.brand_name_txt);
            upcomingBg = itemView.findViewById(R.id.upcoming_bg);
            modelName = itemView.findViewById(R.id.model_name);
            productImg = itemView.findViewById(R.id.product_img);
            upcomingImg = itemView.findViewById(R.id.upcoming_img);
            progress = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Builds a signed Cloudinary URL of type authenticated with quality auto:good. mediaType 1
     * gives mp4 video and 2 gives png image, and other values leave both null. mediaType must not
     * be null, since it is unboxed for the comparison. Any exception is printed and null is
     * returned, and Glide then shows the error drawable.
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
