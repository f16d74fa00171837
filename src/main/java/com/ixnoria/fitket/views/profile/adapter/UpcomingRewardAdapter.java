/*
 * Shows upcoming rewards as rows holding a date range, product name, model and product image on a
 * striped background. onBindViewHolder parses the row's "fromDate" and "toDate" and formats them
 * into one label. It loads the image from a signed Cloudinary URL that getUrlFromCloudinary makes
 * from "productFlag". It then alternates between two background drawables by position. Rows have
 * no click handling; the adapter only reads from the list it is given.
 */
package com.ixnoria.fitket.views.profile.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class UpcomingRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private ArrayList<HashMap<String,String>> arrayList;
    private LayoutInflater mLayoutInflater;

    public UpcomingRewardAdapter(Context context, ArrayList<HashMap<String,String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView fromToDateTxt,brandNameTxt;
        private TextView modelName;
        private ImageView upcomingImg, productImg;
        private RelativeLayout upcomingBg;

        public LandingMenuViewHolder(View view) {
            super(view);

            fromToDateTxt = (TextView) view.findViewById(R.id.from_to_date_txt);
            brandNameTxt = (TextView) view.findViewById(R.id.brand_name_txt);
            modelName = (TextView) view.findViewById(R.id.model_name);
            productImg = (ImageView) view.findViewById(R.id.product_img);
            upcomingBg = (RelativeLayout) view.findViewById(R.id.upcoming_bg);
            upcomingImg = (ImageView) view.findViewById(R.id.upcoming_img);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_item_list_fpl, parent, false);

        return new LandingMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LandingMenuViewHolder landingMenuViewHolder = (LandingMenuViewHolder) holder;
        String strFrom = "";
        String strTo = "";

        // The trailing Z is quoted, so it is matched as a literal letter, and the time is read in
        // the device's default zone rather than UTC. Formatting uses the same zone, so the day
        // printed matches the day written in the string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
        // Both dates are parsed before either label is set, so a failure on either leaves both
        // empty and the text reads " - ". A missing key passes null to parse, which throws a
        // NullPointerException that this catch does not handle.
        try {
            Date from = sdf.parse(arrayList.get(position).get("fromDate"));
            Date to = sdf.parse(arrayList.get(position).get("toDate"));
            strFrom = sdf1.format(from);
            strTo = sdf2.format(to);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The start shows only its day, and the end shows day, short month and year. For example,
        // a start on day 5 gives "05 - " followed by the full end date.
        landingMenuViewHolder.fromToDateTxt.setText(strFrom+" - "+strTo);
        landingMenuViewHolder.brandNameTxt.setText(arrayList.get(position).get("productName"));
        Glide.with(context)
                .load(getUrlFromCloudinary(arrayList.get(position).get("productFlag"),2))
                .centerCrop()
                .placeholder(R.drawable.select_camera)
                .into(landingMenuViewHolder.upcomingImg);
        landingMenuViewHolder.modelName.setText(arrayList.get(position).get("model"));
        int SDK_INT = Build.VERSION.SDK_INT;
        // Position 0 gives (0+1)%2 = 1, so even positions get the first background and odd ones
        // the second, striping the list. A drawable is set on every bind so a recycled row does
        // not keep the previous stripe.
        if(((position+1)%2)!=0){
            // Both calls load the same drawable; only the lookup method differs around SDK level
            // 16.
            if(SDK_INT < 16 ){
                landingMenuViewHolder.upcomingBg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.upcoming_first_bg));
            }else{
                landingMenuViewHolder.upcomingBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.upcoming_first_bg));
            }
        }else{
            if(SDK_INT < 16 ){
                landingMenuViewHolder.upcomingBg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.upcoming_second_bg));
            }else{
                landingMenuViewHolder.upcomingBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.upcoming_second_bg));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Every record gets a row.
        return arrayList.size();
    }

    //Method to get URL from cloudinary
    public String getUrlFromCloudinary(String publicId, Integer fileType){
        // 1 selects an mp4 video and 2 a png image; other values leave format and resource type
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
            // Builds a signed, authenticated URL at quality auto:good. Any exception is printed
            // and null is returned, and that null is then handed to Glide.
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType).type("authenticated").format(format).generate(publicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

}
