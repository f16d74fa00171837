/*
 * Binds corporate entries, each a map of string fields, to rows that show the business name and a
 * logo loaded through Cloudinary and Glide. It also filters those entries by business name.
 * searchList keeps the full list passed to the constructor. mCorporateList is what is displayed,
 * and the filter swaps it out. The static selected_position and selectedValue record the tapped
 * row for CorporateListActivity. That position indexes the list as currently displayed, so it only
 * stays meaningful until the next filter run.
 */
package com.ixnoria.fitket.views.corporatelogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CorporateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full list that every filter pass searches; never replaced after construction.
     */
    ArrayList<HashMap<String, String>> searchList;
    /**
     * Replaced in the constructor and then by each published filter result.
     */
    ArrayList<HashMap<String, String>> mCorporateList = new ArrayList<>();
    Context mContext;
    ValueFilter valueFilter;
    /**
     * Static so CorporateListActivity can read and reset it; -1 means none, and any other value
     * indexes mCorporateList.
     */
    static int selected_position = -1;
    /**
     * Holds the map object from the displayed list at the time of the tap, not a copy of it.
     */
    static HashMap<String,String> selectedValue=new HashMap<>();
    public CorporateListAdapter(Context context, ArrayList<HashMap<String,String>> corporateList) {
        mContext = context;
        mCorporateList = corporateList;
        // Both fields start as the same list object; filtering never edits either list and only
        // reassigns mCorporateList.
        searchList = mCorporateList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.corporate_item, parent, false);
        RecyclerView.ViewHolder landingViewHolder = new CorporateViewHolder(v1);
        return landingViewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CorporateViewHolder landingViewHolder = (CorporateViewHolder) holder;
        landingViewHolder.txtBusinessText.setText(mCorporateList.get(position).get("businessName"));
        // The logo value is a Cloudinary public id; mediaType 2 turns it into a signed,
        // authenticated PNG image URL before Glide loads it.
        Glide.with(mContext).load(getUrlFromCloudinary(mCorporateList.get(position).get("logo"),2)).into(landingViewHolder.imgBusinessImage);

        // Rows are recycled, so each bind sets one of the two backgrounds; otherwise a reused view
        // could keep an old highlight.
        if (position == selected_position) {
            landingViewHolder.llCorporateItem.setBackground(mContext.getResources().getDrawable(R.drawable.corporate_list_bg));
        } else {
            landingViewHolder.llCorporateItem.setBackground(mContext.getResources().getDrawable(R.drawable.tran_bg));

        }        landingViewHolder.llCorporateItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time because the position captured at bind
                // time can be stale after the list changes.
                selectedValue=mCorporateList.get(holder.getAdapterPosition());
                selected_position = holder.getAdapterPosition();
                // A full rebind is what removes the highlight from the row that was selected
                // before.
                notifyDataSetChanged();
                landingViewHolder.llCorporateItem.setBackground(mContext.getResources().getDrawable(R.drawable.tran_bg));
            }
        });
    }

    /**
     * Maps mediaType to a resource type and format: 1 gives video/mp4, 2 gives image/png, and any
     * other value leaves both null. A failure while building the URL is printed and null is
     * returned.
     */
    public String getUrlFromCloudinary(String publicId, Integer mediaType) {
        String url = null;
        String resource_type = null;
        String format = null;
        if (mediaType == 1) {
            resource_type = "video";
            format = "mp4";
        } else if (mediaType == 2) {
            resource_type = "image";
            format = "png";
        }
        try {
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good"))
                    .signed(true)
                    .resourceType(resource_type)
                    .type("authenticated")
                    .format(format)
                    .generate(publicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a filter the item count matches the filtered
        // entries.
        return mCorporateList.size();
    }

    @Override
    public Filter getFilter() {

        // One filter instance is created lazily and reused for every query.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class CorporateViewHolder extends RecyclerView.ViewHolder {
        ImageView imgBusinessImage;
        TextView txtBusinessText;
        LinearLayout llCorporateItem, llLinear;

        public CorporateViewHolder(View itemView) {
            super(itemView);
            imgBusinessImage = itemView.findViewById(R.id.img_businessname);
            txtBusinessText = itemView.findViewById(R.id.txt_businessname);
            llCorporateItem = itemView.findViewById(R.id.ll_corporateitem);

        }
    }


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query skips matching and restores the full list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<HashMap<String, String>> filterList = new ArrayList<>();
                for (int i = 0; i < searchList.size(); i++) {
                    // The match is a case-insensitive substring test. For example, the query
                    // "tech" matches "Alpha Tech" because both sides are upper-cased before
                    // contains is called. Every entry needs a non-null businessName.
                    if (searchList.get(i).get("businessName").toUpperCase().contains(constraint.toString().toUpperCase())) {
                        // Matches are copied into new maps with the same five keys, so a filtered
                        // selection is a different object from the entry in searchList.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("businessName", searchList.get(i).get("businessName"));
                        hashMap.put("consoleLogo", searchList.get(i).get("consoleLogo"));
                        hashMap.put("logo", searchList.get(i).get("logo"));
                        hashMap.put("logintype", searchList.get(i).get("logintype"));
                        hashMap.put("code", searchList.get(i).get("code"));

                        filterList.add(hashMap);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // The full list object itself is published here, not a copy.
                results.count = searchList.size();
                results.values = searchList;
            }
            return results;
        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // From here on selected_position and getItemCount refer to this list.
            mCorporateList = (ArrayList<HashMap<String, String>>) results.values;
            notifyDataSetChanged();
        }
    }


}
