/*
 * Shows one task's day-by-day completion history from a list of string maps, where each map's
 * "layout" key picks a start, center or end row. getItemViewType turns that key into a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in only "center"
 * rows with a day label, points and a yet-to-start, completed or skipped state. Tapping a
 * completion icon on a center row calls back into the hosting ViewTaskDetailActivity, so the
 * adapter must be created with that activity as its context.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.views.choresmemberviewdetails.ViewTaskDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Each entry is one row. The center branch reads "tTodayStatus", "tdate", "points", "tCurrentDay",
 * "guid" and "tId" without null checks, so every center row must carry all of these keys.
 */
public class TaskDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for colours, Glide requests and toasts. It is also cast to ViewTaskDetailActivity when
     * a completion is sent.
     */
    private Context context;
    /**
     * Held by reference, so rows the caller adds to or removes from this list are seen on the next
     * notify and rebind.
     */
    private ArrayList<? extends HashMap<String, String>> arrayList;
    private LayoutInflater mLayoutInflater;

    public TaskDetailListAdapter(Context context, ArrayList<? extends HashMap<String, String>> arrayList
    ) {
        this.context = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View menuItem0;
                LayoutInflater inflater0 = LayoutInflater.from(parent.getContext());
                menuItem0 = inflater0.inflate(R.layout.start_task_completion_design, parent, false);
                viewHolder = new SubCategoryViewHolder(menuItem0);
                break;
            case 1:
                View menuItem1;
                LayoutInflater inflater1 = LayoutInflater.from(parent.getContext());
                menuItem1 = inflater1.inflate(R.layout.task_completion_detail_list_item, parent, false);
                viewHolder = new SubCategoryViewHolder(menuItem1);
                break;
            case 2:
                View menuItem2;
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                menuItem2 = inflater2.inflate(R.layout.end_task_completion_design, parent, false);
                viewHolder = new SubCategoryViewHolder(menuItem2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
        if(arrayList.get(position).get("layout").equals("center")) {
            // Status "0" is a pending day. Points and the complete label are hidden, and "Yet to
            // start" is shown with the not_completed icon.
            if(arrayList.get(position).get("tTodayStatus").equals("0")) {
                subCategoryViewHolder.taskName.setTextColor(context.getResources().getColor(R.color.dull_black));
                subCategoryViewHolder.taskPoints.setVisibility(View.GONE);
                subCategoryViewHolder.completeTxt.setVisibility(View.GONE);
                subCategoryViewHolder.completeTaskImg.setVisibility(View.GONE);
                subCategoryViewHolder.skippedTxt.setVisibility(View.VISIBLE);
                subCategoryViewHolder.skippedTxt.setText("Yet to start");

                Glide.with(context)
                        .load("")
                        .placeholder(R.drawable.not_completed)
                        .into(subCategoryViewHolder.completedIcon);
            }else if(arrayList.get(position).get("tTodayStatus").equals("1")) {
                // Status "1" is a completed day. The name is shown in black with points and the
                // complete label, and no tap icon is offered.
                subCategoryViewHolder.taskName.setTextColor(context.getResources().getColor(R.color.black));
                subCategoryViewHolder.taskName.setAlpha(1);
                subCategoryViewHolder.taskPoints.setVisibility(View.VISIBLE);
                subCategoryViewHolder.completeTxt.setVisibility(View.VISIBLE);
                subCategoryViewHolder.completeTaskImg.setVisibility(View.GONE);
                subCategoryViewHolder.skippedTxt.setVisibility(View.GONE);

                Glide.with(context)
                        .load("")
                        .placeholder(R.drawable.completed)
                        .into(subCategoryViewHolder.completedIcon);
            }else {
                // Any other status counts as skipped. This is the only branch that shows
                // completeTaskImg, the icon whose tap sends the completion.
                subCategoryViewHolder.taskName.setTextColor(context.getResources().getColor(R.color.dull_black));
                subCategoryViewHolder.taskPoints.setVisibility(View.GONE);
                subCategoryViewHolder.completeTxt.setVisibility(View.GONE);
                subCategoryViewHolder.completeTaskImg.setVisibility(View.VISIBLE);
                subCategoryViewHolder.skippedTxt.setVisibility(View.VISIBLE);
                subCategoryViewHolder.skippedTxt.setText("Skipped");

                Glide.with(context)
                        .load("")
                        .placeholder(R.drawable.skipped)
                        .into(subCategoryViewHolder.completedIcon);
            }

            subCategoryViewHolder.dayCompleteTaskImg.setVisibility(View.VISIBLE);
            // Today's date is formatted as yyyy-MM-dd in the device locale so that it can be
            // compared as text with the row's "tdate".
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String realTodayDate = simpleDateFormat.format(date);

            // dayCompleteTaskImg ends up visible only on a row dated today that is still at status
            // "0". The VISIBLE set just above is always overridden by one of these branches.
            if (arrayList.get(position).get("tdate").equals(realTodayDate)) {
                if(arrayList.get(position).get("tTodayStatus").equals("0")) {
                    subCategoryViewHolder.dayCompleteTaskImg.setVisibility(View.VISIBLE);
                }else {
                    subCategoryViewHolder.dayCompleteTaskImg.setVisibility(View.GONE);
                }
            }else {
                subCategoryViewHolder.dayCompleteTaskImg.setVisibility(View.GONE);
            }

            // Long point values are cut to their first five characters, so "12.34567" (8 chars)
            // shows as "12.34 Points". A value of six characters or fewer, such as "12.345", is
            // shown whole.
            if(arrayList.get(position).get("points").length()>6) {
                String pointsString = arrayList.get(position).get("points").substring(0,5);
                subCategoryViewHolder.taskPoints.setText(pointsString + " Points");
            }else {
                subCategoryViewHolder.taskPoints.setText(arrayList.get(position).get("points") + " Points");
            }

            // "tdate" is parsed as yyyy-MM-dd and shown as "MMM dd, yyyy" after a "Day" prefix
            // that has no space, so tCurrentDay "3" gives a label starting "Day3 - ".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat fmt = new SimpleDateFormat("MMM dd, yyyy");
            Date formatedDate = null;
            try {
                formatedDate = sdf.parse(arrayList.get(position).get("tdate"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String taskCompleteDate = fmt.format(formatedDate);
            String taskName = "Day" + arrayList.get(position).get("tCurrentDay") + " - " + taskCompleteDate;
            subCategoryViewHolder.taskName.setText(taskName);

            // The listener uses the position captured at this bind. It passes this row's guid,
            // tId, tdate and tCurrentDay with status "1" to the host activity's
            // dailyCompletionApi.
            subCategoryViewHolder.completeTaskImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called first on every tap, whether or not the network turns out to be
                    // available.
                    LibraryHelper.disableAndEnableButton(v);
                    if (LibraryHelper.isNetworkAvailable(context)) {
                        ((ViewTaskDetailActivity) context).dailyCompletionApi(arrayList.get(position).get("guid"), arrayList.get(position).get("tId"), arrayList.get(position).get("tdate"), arrayList.get(position).get("tCurrentDay"), "1");
                    } else {
                        Toast.makeText(context, ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();

                    }
                }
            });

            // Sends the same request as the skipped-row icon above, but is offered on today's
            // pending row.
            subCategoryViewHolder.dayCompleteTaskImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LibraryHelper.disableAndEnableButton(v);
                    if (LibraryHelper.isNetworkAvailable(context)) {
                        ((ViewTaskDetailActivity) context).dailyCompletionApi(arrayList.get(position).get("guid"), arrayList.get(position).get("tId"), arrayList.get(position).get("tdate"), arrayList.get(position).get("tCurrentDay"), "1");
                    } else {
                        Toast.makeText(context, ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps "start", "center" and "end" to 0, 1 and 2. Any other value falls back to the start
        // layout and gets no data bound. A row with no "layout" key makes the String switch throw
        // a NullPointerException.
        String data = arrayList.get(position).get("layout");
        switch (data) {
            case "start":
                return 0;
            case "center":
                return 1;
            case "end":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * One holder type serves all three layouts, and its fields are only touched when a center row
     * is bound.
     */
    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView taskName;
        private TextView taskPoints;
        private ImageView completedIcon, completeTaskImg, dayCompleteTaskImg;
        private TextView completeTxt;
        private TextView skippedTxt;

        public SubCategoryViewHolder( View itemView) {
            super(itemView);
            taskName = itemView.findViewById(R.id.task_name_txt);
            taskPoints = itemView.findViewById(R.id.task_points);
            completedIcon = itemView.findViewById(R.id.completed_icon);
            completeTxt = itemView.findViewById(R.id.complete_txt);
            completeTaskImg = itemView.findViewById(R.id.complete_task_img);
            skippedTxt = itemView.findViewById(R.id.skipped_txt);
            dayCompleteTaskImg = itemView.findViewById(R.id.day_complete_task_img);
        }
    }
}
