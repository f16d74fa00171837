/*
 * Lists a member's completed chore tasks, one row per map: earned against possible points, task
 * name and optional subtitle, reward, a date range reformatted from yyyy-MM-dd, and completed
 * against total days. Tapping the row opens ViewTaskDetailActivity in "complete" mode for that
 * task. The claim button passes the row's fields to claimApi on the hosting
 * MemberTaskListActivity, so the context given to the constructor must be that activity.
 * updateRecycler lets the owner redraw all rows after it changes the shared list in place.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.choresmemberinfo.MemberTaskListActivity;
import com.ixnoria.fitket.views.choresmemberviewdetails.ViewTaskDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CompletedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * Child rows grouped by the "_id" value of a parent row.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChild;

    public CompletedAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, HashMap<String, ArrayList<HashMap<String, String>>> listDataChild) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.arrayList = arrayList;
        this.listDataChild = listDataChild;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.completed_list_item, parent, false);
        return (RecyclerView.ViewHolder) new CompletedAdapter.LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CompletedAdapter.LandingMenuViewHolder landingViewHolder = (CompletedAdapter.LandingMenuViewHolder) holder;

        // Parsed as a float and printed with no decimals, rounding half up, so "12.6" earned of
        // "20" shows as "13 / 20".
        float totalPoints = Float.parseFloat(arrayList.get(position).get("tTotalEarnedPoints"));
        String points = String.format("%.0f", totalPoints);
        landingViewHolder.totalPointsTxt.setText(points + " / " + arrayList.get(position).get("tTotaldayPoints"));
        landingViewHolder.subCategoryName.setText(arrayList.get(position).get("tName"));
        // A blank or whitespace-only subtitle hides the line; the VISIBLE branch is needed because
        // a recycled holder may still carry GONE from an earlier row.
        if (arrayList.get(position).get("tSubTitle").trim().equals("")) {
            landingViewHolder.subCatTaskName.setVisibility(View.GONE);
        } else {
            landingViewHolder.subCatTaskName.setVisibility(View.VISIBLE);
            landingViewHolder.subCatTaskName.setText(arrayList.get(position).get("tSubTitle"));
        }

        landingViewHolder.rewardName.setText("Reward: " + arrayList.get(position).get("Reward"));

        // Incoming dates are yyyy-MM-dd; output uses a month abbreviation, day and year, with
        // month names in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parsed_start_date = null;
        Date parsed_end_date = null;
        SimpleDateFormat output_date_start = new SimpleDateFormat("MMM dd, yyyy");;
        SimpleDateFormat output_date_end = new SimpleDateFormat("MMM dd, yyyy");;
        String formattedStartDate = "";
        String formattedEndDate = "";
        try {

            // Both parses share one try, so if the start date fails the end date is not attempted
            // and both fall back to their raw strings.
            parsed_start_date = simpleDateFormat.parse(arrayList.get(position).get("tStartDate"));
            parsed_end_date = simpleDateFormat.parse(arrayList.get(position).get("tEndDate"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A ParseException is only logged, and a date left unparsed is shown as received.
        formattedStartDate = parsed_start_date != null ? output_date_start.format(parsed_start_date) : arrayList.get(position).get("tStartDate");
        formattedEndDate = parsed_end_date != null ? output_date_end.format(parsed_end_date) : arrayList.get(position).get("tEndDate");

        landingViewHolder.btwDate.setText(formattedStartDate + " - " + formattedEndDate);

        // Shows completed days over total days, for example "3/7" when 3 of 7 days are done.
        String a = arrayList.get(position).get("tTotalCompletedDay") + "/" + arrayList.get(position).get("tTotalDay");

        landingViewHolder.taskCompletedCount.setText(a);

        landingViewHolder.menuItemLinear.getLayoutParams();

        landingViewHolder.menuItemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
                dataList = listDataChild.get(arrayList.get(position).get("_id"));
                // ViewTaskDetailActivity receives the task's tId and guid, plus pageFlag
                // "complete" to mark that it was opened from the completed list.
                Intent intent = new Intent(context, ViewTaskDetailActivity.class);
                intent.putExtra("tId", arrayList.get(position).get("tId"));
                intent.putExtra("guid", arrayList.get(position).get("guid"));
                intent.putExtra("pageFlag","complete");
                context.startActivity(intent);
            }
        });

        landingViewHolder.claimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MemberTaskListActivity) context).claimApi(arrayList.get(position).get("guid"), arrayList.get(position).get("tId"),
                        arrayList.get(position).get("Reward"), arrayList.get(position).get("tName"), arrayList.get(position).get("tSubTitle"),
                        arrayList.get(position).get("tTotalEarnedPoints"),arrayList.get(position).get("chorseCatagoryId"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Rebinds every visible row from arrayList after the caller has changed its contents.
     */
    public void updateRecycler() {
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated layout so rebinds only set text, visibility and
     * listeners.
     */
    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView totalPointsTxt, subCategoryName, subCatTaskName, rewardName,
                btwDate, taskCompletedCount;
        private Button claimBtn;
        private LinearLayout menuItemLinear, claimedLinear, claimBtnLinear;


        public LandingMenuViewHolder(View itemView) {
            super(itemView);
            totalPointsTxt = (TextView) itemView.findViewById(R.id.total_points_txt);
            subCategoryName = (TextView) itemView.findViewById(R.id.sub_category_name);
            subCatTaskName = (TextView) itemView.findViewById(R.id.sub_cat_task_name);
            rewardName = (TextView) itemView.findViewById(R.id.reward_name);
            btwDate = (TextView) itemView.findViewById(R.id.btw_date);
            taskCompletedCount = (TextView) itemView.findViewById(R.id.task_completed_count);
            claimBtn = (Button) itemView.findViewById(R.id.claim_btn);
            menuItemLinear = (LinearLayout) itemView.findViewById(R.id.menu_item_linear);
            claimedLinear = (LinearLayout) itemView.findViewById(R.id.claimed_linear);
            claimBtnLinear = (LinearLayout) itemView.findViewById(R.id.claim_btn_linear);

        }
    }
}
