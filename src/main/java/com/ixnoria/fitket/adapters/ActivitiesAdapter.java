/*
 * Fills a list widget with one row per ActivitiesList entry. Each row's layout is chosen by
 * position, and the row shows the entry's title, subtitle and thumbnail. getUrlFromCloudinary
 * builds the thumbnail address through the shared MediaManager instance, so MediaManager must be
 * ready before any row is drawn. Tapping a row opens ActivityDetailsActivity with the tapped entry
 * under "ACTIVITIES_DETAIL".
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.ActivitiesList;
import com.ixnoria.fitket.views.activities.ActivityDetailsActivity;

import java.util.ArrayList;

public class ActivitiesAdapter extends BaseAdapter {
    Context context;
    /**
     * The empty list set here is replaced by the constructor's argument. The adapter keeps the
     * caller's reference, so later changes to that list show up here.
     */
    ArrayList<ActivitiesList> activitiesLists = new ArrayList<>();

    public ActivitiesAdapter(Context context, ArrayList<ActivitiesList> activitiesLists) {
        this.context = context;
        this.activitiesLists = activitiesLists;

    }

    @Override
    public int getCount() {
        return activitiesLists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, and not the list entry. Rows read their entries from
        // activitiesLists directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rootView;
        // Odd positions use the second layout and even positions the first. For example, position
        // 3 gets categortitemadapter2 and position 4 gets categortitemadapter. A new row is
        // inflated on every call.
        if (position%2 != 0)
            rootView = LayoutInflater.from(context).inflate(R.layout.categortitemadapter2, null, false);
        else
            rootView = LayoutInflater.from(context).inflate(R.layout.categortitemadapter, null, false);

        ImageView imgItem = (ImageView) rootView.findViewById(R.id.image_list);
        TextView tv_title = (TextView) rootView.findViewById(R.id.titleactivity);
        TextView tv_sub_title = (TextView) rootView.findViewById(R.id.minofvideo);

        tv_title.setText(activitiesLists.get(position).getStrTaskTitle());
        tv_sub_title.setText(activitiesLists.get(position).getStrTaskSubTitle());
        // Type 2 requests a png image URL. If building the URL fails, Glide is handed null.
        Glide.with(context).load(getUrlFromCloudinary(activitiesLists.get(position).getStrTaskThumbnailImage(),2)).into(imgItem);


        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent activity = new Intent(context, ActivityDetailsActivity.class);
                // The listener uses the position captured when this row was built. The list entry
                // there is what gets passed to the details screen.
                activity.putExtra("ACTIVITIES_DETAIL", activitiesLists.get(position));
                context.startActivity(activity);
            }
        });
        return rootView;
    }

    private String getTimeForActivity(String secondString) {
        String timeString=secondString;
        // The input is whole seconds as text, and non-numeric text throws NumberFormatException.
        // Values of 60 or more become whole minutes with the remainder dropped, so "125" gives "2
        // min". Smaller values stay in seconds, so "45" gives "45 sec".
        int time = Integer.parseInt(timeString);
        if(time>=60){
            time=time/60;
            timeString=time+" min";
        }else {
            timeString=time+" sec";
        }
        return timeString;
    }

    // selected_type: 1 = video (mp4), 2 = image (png)
    public String getUrlFromCloudinary(String imageUrl, Integer selected_type) {
        String url = null;
        String fileType = null;
        String media_type = null;
        // Any other selected_type leaves media_type and fileType null. A null selected_type throws
        // NullPointerException when it is unboxed here.
        if (selected_type == 1) {
            fileType = "mp4";
            media_type = "video";
        } else if (selected_type == 2) {
            fileType = "png";
            media_type = "image";
        }
        try {
            // The URL is signed, of type "authenticated", with quality "auto:good". Any exception
            // is printed and the method returns null.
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
