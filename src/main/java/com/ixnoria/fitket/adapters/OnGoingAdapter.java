/*
 * Binds a list of ongoing tasks, each a string map, into RecyclerView rows and sends row taps back
 * to the hosting screen. onBindViewHolder formats points, dates and day counts from the row's map.
 * It then checks the per-day entries in listDataChild, found by the row's "_id", to decide whether
 * the today-completion button is shown. Taps either finish the current activity and open the
 * detail or edit screen, or call dailyCompletionApi or deleteTaskApi on the context, which must
 * then be a MemberTaskListActivity. The row list is held by reference, so callers change it and
 * then call updateRecycler or removeItems.
 */
package com.ixnoria.fitket.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import java.util.Locale;

public class OnGoingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<HashMap<String,String>> arrayList;
    private LayoutInflater mLayoutInflater;
    /**
     * Maps a task's "_id" to its per-day entries, each read for "tdate" in yyyy-MM-dd form and
     * "tTodayStatus". Every row's "_id" must be a key here, because the bind loop calls size() on
     * the looked-up list without a null check.
     */
    private HashMap<String,ArrayList<HashMap<String,String>>> listDataChild;
    private boolean setFlag=true;
    /**
     * Both collections are stored as given, not copied. The context must be an Activity, and a
     * MemberTaskListActivity for the complete and delete taps, because the click handlers cast it.
     */
    public OnGoingAdapter(Context context, ArrayList<HashMap<String, String>> arrayList,HashMap<String,ArrayList<HashMap<String,String>>> stringHashMap) {
        this.context=context;
        this.arrayList = arrayList;
        this.listDataChild=stringHashMap;

        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ongoing_list_item, parent, false);

        return new LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final LandingMenuViewHolder landingMenuViewHolder = (LandingMenuViewHolder) holder;
        // Earned points arrive as a decimal string and are shown with no fraction digits, rounded
        // half up, so "12.6" becomes "13". A missing or non-numeric value throws here.
        String newValue=String.format("%.0f", Float.parseFloat(arrayList.get(position).get("tTotalEarnedPoints")));
        // The result reads as "earned / total", for example "13 / 20".
        landingMenuViewHolder.totalPointsTxt.setText(newValue+" / "+arrayList.get(position).get("tTotaldayPoints"));
        landingMenuViewHolder.subCategoryName.setText(arrayList.get(position).get("tName"));
        // A blank or whitespace-only subtitle hides the line. Both branches set visibility,
        // because a recycled holder may still carry the previous row's state.
        if(arrayList.get(position).get("tSubTitle").trim().equals("")){
            landingMenuViewHolder.subCatTaskName.setVisibility(View.GONE);
        }else {
            landingMenuViewHolder.subCatTaskName.setVisibility(View.VISIBLE);
            landingMenuViewHolder.subCatTaskName.setText(arrayList.get(position).get("tSubTitle"));
        }
        landingMenuViewHolder.rewardName.setText("Reward: "+arrayList.get(position).get("Reward"));
        // Server dates in yyyy-MM-dd form are re-rendered as an abbreviated month, a two-digit day
        // and the year, using the default locale for month names.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat formatter2 = new SimpleDateFormat("MMM dd, yyyy");
        Date fromDate = null,toDate=null;
        // Only ParseException is caught and logged. A date left unparsed is shown as received.
        try {
            // If the start date parses but the end date does not, fromDate stays set and toDate
            // stays null. Each side then falls back on its own.
            fromDate = parser.parse(arrayList.get(position).get("tStartDate"));
            toDate=parser.parse(arrayList.get(position).get("tEndDate"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String fromDateNew = fromDate != null ? formatter1.format(fromDate) : arrayList.get(position).get("tStartDate");
        String toDateNew = toDate != null ? formatter2.format(toDate) : arrayList.get(position).get("tEndDate");
        landingMenuViewHolder.btwDate.setText(fromDateNew+" - "+toDateNew);
        // Shows completed days over total days, for example "3/7".
        String currentCompletedDay = arrayList.get(position).get("tTotalCompletedDay")+"/"+arrayList.get(position).get("tTotalDay");
        landingMenuViewHolder.taskCompletedCount.setText(currentCompletedDay);

        // Today is formatted in the same yyyy-MM-dd pattern, so it can be compared as a plain
        // string with each entry's "tdate".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        String todayDate = dateFormat.format(new Date());

        // The button is reset to hidden before the loop, so a reused holder never keeps it visible
        // from an earlier row.
        landingMenuViewHolder.completionRelative.setVisibility(View.GONE);
        // The button is shown only when an entry dated today has status "0". The first such match
        // stops the loop. Because i always stays below size, the inner index test only rules out
        // index 0, so a today entry in the first slot never shows the button.
        for(int i=0; i<listDataChild.get(arrayList.get(position).get("_id")).size(); i++){
            if(listDataChild.get(arrayList.get(position).get("_id")).get(i).get("tdate").equals(todayDate)){
                if(i !=0 && i !=listDataChild.get(arrayList.get(position).get("_id")).size()){
                    if(listDataChild.get(arrayList.get(position).get("_id")).get(i).get("tTodayStatus").equals("0")){
                        landingMenuViewHolder.completionRelative.setVisibility(View.VISIBLE);
                        break;
                    }else {
                        landingMenuViewHolder.completionRelative.setVisibility(View.GONE);
                    }
                }
            }
        }

        // A row tap finishes the host activity before starting the detail screen, so the list is
        // removed from the back stack. The detail screen is passed tId, guid and two markers that
        // say it came from the ongoing list.
        landingMenuViewHolder.menuItemLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                ArrayList<HashMap<String, String>> data = new ArrayList<>();

                Intent intent = new Intent(context, ViewTaskDetailActivity.class);
                intent.putExtra("tId",arrayList.get(position).get("tId"));
                intent.putExtra("guid",arrayList.get(position).get("guid"));
                intent.putExtra("pageFlag","ongoing");
                intent.putExtra("From","ONGOING");
                ((Activity) context).finish();
                context.startActivity(intent);
            }
        });

        // This path checks for a network connection and shows a toast when there is none. The
        // completionRelative tap below calls the same API with the same arguments but without that
        // check.
        landingMenuViewHolder.completeTaskImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                if(LibraryHelper.isNetworkAvailable(context)) {
                    ((MemberTaskListActivity) context).dailyCompletionApi(arrayList.get(position).get("guid"), arrayList.get(position).get("tId"), arrayList.get(position).get("tStartDate"), arrayList.get(position).get("tEndDate"), arrayList.get(position).get("tTotalDay"), arrayList.get(position).get("tTotalCompletedDay"), arrayList.get(position).get("tCurrentDay"), arrayList.get(position).get("chorseCatagoryId"), "1");
                }else {
                    Toast.makeText(context,ConstantKey.networkFailureMsg,Toast.LENGTH_LONG).show();
                }
            }
        });

        landingMenuViewHolder.completionRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                ((MemberTaskListActivity)context).dailyCompletionApi(arrayList.get(position).get("guid"),arrayList.get(position).get("tId"),arrayList.get(position).get("tStartDate"),arrayList.get(position).get("tEndDate"),arrayList.get(position).get("tTotalDay"),arrayList.get(position).get("tTotalCompletedDay"),arrayList.get(position).get("tCurrentDay"),arrayList.get(position).get("chorseCatagoryId"),"1");

            }
        });

        // Delete goes straight to the host activity with guid, tId and memberId. Any list refresh
        // after that is left to the activity.
        landingMenuViewHolder.deleteTaskImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                ((MemberTaskListActivity) context).deleteTaskApi(arrayList.get(position).get("guid"),arrayList.get(position).get("tId"),arrayList.get(position).get("memberId"));
            }
        });

        // Before launching the edit screen, the handler writes editFlag and categoryCode into
        // static fields on ConstantKey. That state outlives this adapter and is shared with any
        // other code that reads those fields. The row's task fields go along as extras, and the
        // host activity is finished.
        landingMenuViewHolder.editTaskImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                ConstantKey.editFlag="yes";
                ConstantKey.categoryCode=arrayList.get(position).get("chorseCatagoryId");
                Intent intent=new Intent(context,SubCategoryAddTaskActivity.class);
                intent.putExtra("guid",arrayList.get(position).get("guid"));
                intent.putExtra("tId",arrayList.get(position).get("tId"));
                intent.putExtra("memberId",arrayList.get(position).get("memberId"));
                intent.putExtra("tType",arrayList.get(position).get("tType"));
                intent.putExtra("tName",arrayList.get(position).get("tName"));
                intent.putExtra("tSubTitle",arrayList.get(position).get("tSubTitle"));
                intent.putExtra("tStartDate",arrayList.get(position).get("tStartDate"));
                intent.putExtra("tEndDate",arrayList.get(position).get("tEndDate"));
                intent.putExtra("tTotalDay",arrayList.get(position).get("tTotalDay"));
                intent.putExtra("taskCurrentDay",arrayList.get(position).get("taskCurrentDay"));
                intent.putExtra("tPerdayPoints",arrayList.get(position).get("tPerdayPoints"));
                intent.putExtra("Reward",arrayList.get(position).get("Reward"));
                intent.putExtra("From","ONGOING");
                ((Activity)context).finish();
                context.startActivity(intent);
            }
        });


        // This matches editTaskImg except that no "From" extra is sent.
        landingMenuViewHolder.editRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                ConstantKey.editFlag="yes";
                ConstantKey.categoryCode=arrayList.get(position).get("chorseCatagoryId");
                Intent intent=new Intent(context,SubCategoryAddTaskActivity.class);
                intent.putExtra("guid",arrayList.get(position).get("guid"));
                intent.putExtra("tId",arrayList.get(position).get("tId"));
                intent.putExtra("memberId",arrayList.get(position).get("memberId"));
                intent.putExtra("tType",arrayList.get(position).get("tType"));
                intent.putExtra("tName",arrayList.get(position).get("tName"));
                intent.putExtra("tSubTitle",arrayList.get(position).get("tSubTitle"));
                intent.putExtra("tStartDate",arrayList.get(position).get("tStartDate"));
                intent.putExtra("tEndDate",arrayList.get(position).get("tEndDate"));
                intent.putExtra("tTotalDay",arrayList.get(position).get("tTotalDay"));
                intent.putExtra("taskCurrentDay",arrayList.get(position).get("taskCurrentDay"));
                intent.putExtra("tPerdayPoints",arrayList.get(position).get("tPerdayPoints"));
                intent.putExtra("Reward",arrayList.get(position).get("Reward"));
                ((Activity)context).finish();
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the row list only. listDataChild is read per row and does not affect
        // the count.
        return arrayList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding a recycled row does not search
     * the view tree again.
     */
    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout completionRelative,editRelative;
        private LinearLayout menuItemLinear;
        private TextView totalPointsTxt, subCategoryName, subCatTaskName, rewardName, btwDate,taskCompletedCount;
        private ImageView completeTaskImg,deleteTaskImg,editTaskImg;
        public LandingMenuViewHolder(View view) {
            super(view);
            completionRelative =(RelativeLayout) view.findViewById(R.id.completion_relative);
            editRelative= (RelativeLayout) view.findViewById(R.id.edit_relative);
            totalPointsTxt=(TextView)view.findViewById(R.id.total_points_txt);
            subCategoryName=(TextView)view.findViewById(R.id.sub_category_name);
            subCatTaskName=(TextView)view.findViewById(R.id.sub_cat_task_name);
            rewardName=(TextView)view.findViewById(R.id.reward_name);
            btwDate=(TextView)view.findViewById(R.id.btw_date);
            taskCompletedCount=(TextView)view.findViewById(R.id.task_completed_count);

            completeTaskImg=(ImageView)view.findViewById(R.id.complete_task_img);
            deleteTaskImg=(ImageView)view.findViewById(R.id.delete_task_img);
            editTaskImg=(ImageView)view.findViewById(R.id.edit_task_img);

            menuItemLinear = (LinearLayout) view.findViewById(R.id.menu_item_linear_tuto);
        }
    }
    /**
     * Call this after changing the shared row list. It rebinds every visible row rather than
     * animating individual changes.
     */
    public void updateRecycler(){
        notifyDataSetChanged();
    }

    /**
     * This clears the same list object the caller passed in, so the caller's list is emptied too.
     */
    public void removeItems() {
        arrayList.clear();
        notifyDataSetChanged();
    }
}
