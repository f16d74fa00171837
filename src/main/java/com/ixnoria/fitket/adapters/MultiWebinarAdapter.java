/*
 * Shows webinar banners in a list. Each row is an image whose source is a signed Cloudinary URL
 * built from the row's bannerImage id and loaded with Glide. A tap on a banner opens
 * WebminarWebActivity with the row's url and subtitle, but only when url is present and non-empty.
 * getItemViewType treats a one-item list differently from longer ones, though both view types
 * inflate the same layout.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.webinarweb.WebminarWebActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MultiWebinarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private ArrayList<HashMap<String, String>> arrayList;
    private Context context;
    private static PopupWindow popupWindow;

    public MultiWebinarAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 come from getItemViewType, and both inflate the same row layout, so a
        // one-item list and a longer list look alike.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_webminar_single_list_item, parent, false);
                return new MultiWebinarAdapter.LandingMenuViewHolder(view);

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_webminar_single_list_item, parent, false);
                return new MultiWebinarAdapter.LandingMenuViewHolder(view);
        }
        return null;
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        ImageView webinarLogoImg;
        RelativeLayout webminarLinear;

        public LandingMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            webinarLogoImg = (ImageView) itemView.findViewById(R.id.webinar_logo_img);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LandingMenuViewHolder landingViewHolder = (LandingMenuViewHolder) holder;

        // Passes media type 2, so the bannerImage id is turned into a png image URL.
        Glide.with(context).load(getUrlFromCloudinary(arrayList.get(position).get("bannerImage"), 2)).into(landingViewHolder.webinarLogoImg);

        landingViewHolder.webinarLogoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows with no url, or an empty one, ignore taps. The subtitle is sent as the page
                // title.
                if (arrayList.get(position).get("url") != null && !arrayList.get(position).get("url").isEmpty()) {
                    Intent intent = new Intent(context, WebminarWebActivity.class);
                    intent.putExtra("url", arrayList.get(position).get("url"));
                    intent.putExtra("title", arrayList.get(position).get("subtitle"));
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the list size as a string: a size of 1 gives type 0, and any other size gives
        // type 1.
        switch (String.valueOf(arrayList.size())) {
            case "1":
                return 0;
            default:
                return 1;

        }
    }

    public String getUrlFromCloudinary(String cloudinaryImageId, Integer mediaType) {
        String url = null;
        String mediaExtension = null;
        String resourceType = null;

        // mediaType 1 selects mp4 video and 2 selects png image. Any other value leaves the format
        // and the resource type null.
        if (mediaType == 1) {
            mediaExtension = "mp4";
            resourceType = "video";
        } else if (mediaType == 2) {
            mediaExtension = "png";
            resourceType = "image";
        }

        try {
            // Builds a signed URL for an authenticated asset with quality set to auto:good. Any
            // exception from the Cloudinary builder is printed, and null is returned.
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType).type("authenticated").format(mediaExtension).generate(cloudinaryImageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
