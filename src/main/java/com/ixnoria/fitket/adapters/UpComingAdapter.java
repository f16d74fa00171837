/*
 * Shows a member's upcoming tasks as one card per string map, with points, name, an optional
 * subtitle, reward, date range and a completed/total day count. Each card has three actions: open
 * the task's days in ViewTaskDetailActivity, edit it in SubCategoryAddTaskActivity, or delete it
 * through the hosting MemberTaskListActivity. The delete action casts the context to
 * MemberTaskListActivity, so the adapter must be hosted by that activity.
 */
package com.ixnoria.fitket.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.views.choresaddtask.SubCategoryAddTaskActivity;
import com.ixnoria.fitket.views.choresmemberinfo.MemberTaskListActivity;
import com.ixnoria.fitket.views.choresmemberviewdetails.ViewTaskDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class UpComingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * Child row lists keyed by a task's "_id". This map is read when a card is opened.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChild;
    private LayoutInflater mLayoutInflater;


    public UpComingAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, HashMap<String, ArrayList<HashMap<String, String>>> listDataChild
    ) {
        this.context = context;
        this.arrayList = arrayList;
        this.listDataChild = listDataChild;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuItem;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        menuItem = inflater.inflate(R.layout.upcoming_list_item, parent, false);
        return new LandingMenuViewHolder(menuItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LandingMenuViewHolder landingMenuViewHolder = (LandingMenuViewHolder) holder;

        // Values are shown exactly as stored in the row map. The subtitle line is hidden when its
        // text is blank after trimming, for example "  ".
        landingMenuViewHolder.totalPointsTxt.setText(arrayList.get(position).get("tTotaldayPoints"));
        landingMenuViewHolder.subCategoryName.setText(arrayList.get(position).get("tName"));
        if (arrayList.get(position).get("tSubTitle").trim().equals("")) {
            landingMenuViewHolder.subCatTaskName.setVisibility(View.GONE);
        } else {
            landingMenuViewHolder.subCatTaskName.setVisibility(View.VISIBLE);
            landingMenuViewHolder.subCatTaskName.setText(arrayList.get(position).get("tSubTitle"));
        }
        landingMenuViewHolder.rewardName.setText("Reward: " + arrayList.get(position).get("Reward"));

        // Dates arrive as yyyy-MM-dd and are shown as "MMM dd, yyyy" joined by " - ". If either
        // parse fails, the stack trace is printed and any date left unparsed is shown as received.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat fmt = new SimpleDateFormat("MMM dd, yyyy");
        Date dateStart = null;
        Date dateEnd = null;
        try {
            dateStart = sdf.parse(arrayList.get(position).get("tStartDate"));
            dateEnd = sdf.parse(arrayList.get(position).get("tEndDate"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String startDate = dateStart != null ? sdf1.format(dateStart) : arrayList.get(position).get("tStartDate");
        String endDate = dateEnd != null ? fmt.format(dateEnd) : arrayList.get(position).get("tEndDate");

        landingMenuViewHolder.btwDate.setText(startDate + " - " + endDate);
        // Completed days over total days, so "2" and "7" give "2/7".
        String taskCompleteCount = arrayList.get(position).get("tTotalCompletedDay") +
                "/" +
                arrayList.get(position).get("tTotalDay");
        landingMenuViewHolder.taskCompletedCount.setText(taskCompleteCount);

        // Opening a card passes only tId and guid, with "upcoming" as pageFlag and "UPCOMING" as
        // From.
        landingMenuViewHolder.menuItemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                ArrayList<HashMap<String, String>> childList = new ArrayList<HashMap<String, String>>();
                childList = listDataChild.get(arrayList.get(position).get("_id"));

                Intent i = new Intent(context, ViewTaskDetailActivity.class);
                i.putExtra("tId", arrayList.get(position).get("tId"));
                i.putExtra("guid", arrayList.get(position).get("guid"));
                i.putExtra("pageFlag", "upcoming");
                i.putExtra("From", "UPCOMING");
                context.startActivity(i);

            }
        });

        landingMenuViewHolder.editLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                // Edit mode and the category code are passed through static ConstantKey fields
                // rather than intent extras, and are set before the add-task screen starts.
                ConstantKey.editFlag = "yes";
                ConstantKey.categoryCode = arrayList.get(position).get("chorseCatagoryId");
                // Every task field used for editing is copied into extras. The current activity is
                // finished before the new screen starts, so it is removed from the back stack.
                Intent i = new Intent(context, SubCategoryAddTaskActivity.class);
                i.putExtra("guid", arrayList.get(position).get("guid"));
                i.putExtra("tId", arrayList.get(position).get("tId"));
                i.putExtra("memberId", arrayList.get(position).get("memberId"));
                i.putExtra("tType", arrayList.get(position).get("tType"));
                i.putExtra("tName", arrayList.get(position).get("tName"));
                i.putExtra("tSubTitle", arrayList.get(position).get("tSubTitle"));
                i.putExtra("tStartDate", arrayList.get(position).get("tStartDate"));
                i.putExtra("tEndDate", arrayList.get(position).get("tEndDate"));
                i.putExtra("tTotalDay", arrayList.get(position).get("tTotalDay"));
                i.putExtra("taskCurrentDay", arrayList.get(position).get("taskCurrentDay"));
                i.putExtra("tPerdayPoints", arrayList.get(position).get("tPerdayPoints"));
                i.putExtra("Reward", arrayList.get(position).get("Reward"));
                i.putExtra("From", "UPCOMING");
                ((Activity) context).finish();
                context.startActivity(i);
            }
        });

        landingMenuViewHolder.deleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                // The delete request is sent only when a network is available. Otherwise a long
                // toast with the shared failure message is shown.
                if (LibraryHelper.isNetworkAvailable(context)) {
                    ((MemberTaskListActivity) context).deleteTaskApi(arrayList.get(position).get("guid"), arrayList.get(position).get("tId"), arrayList.get(position).get("memberId"));
                } else {
                    Toast.makeText(context, ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Clears the same list object the constructor received, so the caller's list is emptied too,
     * and then redraws.
     */
    public void removeItems() {
        this.arrayList.clear();
        notifyDataSetChanged();
    }


    /**
     * Holds the card's text views and its three tap targets: the whole card, edit and delete.
     */
    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {

        private TextView totalPointsTxt;
        private TextView subCategoryName;
        private TextView subCatTaskName;
        private TextView rewardName;
        private TextView btwDate;
        private TextView taskCompletedCount;
        private LinearLayout menuItemLinear;
        private RelativeLayout editLinear;
        private RelativeLayout deleteLinear;

        public LandingMenuViewHolder(View itemView) {
            super(itemView);
            totalPointsTxt = itemView.findViewById(R.id.total_points_txt);
            subCategoryName = itemView.findViewById(R.id.sub_category_name);
            subCatTaskName = itemView.findViewById(R.id.sub_cat_task_name);
            rewardName = itemView.findViewById(R.id.reward_name);
            btwDate = itemView.findViewById(R.id.btw_date);
            taskCompletedCount = itemView.findViewById(R.id.task_completed_count);
            menuItemLinear = itemView.findViewById(R.id.menu_item_linear);
            editLinear = itemView.findViewById(R.id.edit_linear);
            deleteLinear = itemView.findViewById(R.id.delete_linear);
        }

    }
}
