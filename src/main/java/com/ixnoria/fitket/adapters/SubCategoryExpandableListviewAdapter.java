/*
 * Adapts a list of chore groups and their per-member task entries to an ExpandableListView, where
 * each group is a HashMap row and its children are found in a second map under that row's
 * "chorseTaskId". Group headers show the chore name, an optional subtitle and an add button. Child
 * rows show a member avatar, the current day of the task, a progress ring and either a complete
 * button or a "Completed" label. Colours and drawables follow the shared ConstantKey.categoryCode
 * ("10" to "40"). Clicks call back into the hosting SubCategoryActivity, which must be the Context
 * passed in.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.views.choressubcategory.SubCategoryActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Every group is forced open from getGroupView and its header swallows clicks, so the list always
 * shows as fully expanded.
 */
public class SubCategoryExpandableListviewAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Group rows, each read by the keys "chorseTaskId", "chorserName", "chorserSubTitle" and
     * "chorseType"; the adapter keeps this same list object and does not copy it.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * Child rows keyed by a group's "chorseTaskId"; a group with no entry here counts as having
     * zero children in getChildrenCount.
     */
    private HashMap<String, List<HashMap<String, String>>> listDataChild;
    private ExpandableListView expandableListView;

    /**
     * The context is later cast to SubCategoryActivity in the click handlers, so it has to be that
     * activity for those clicks to work.
     */
    public SubCategoryExpandableListviewAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, HashMap<String, List<HashMap<String, String>>> listDataChild, ExpandableListView expListview) {
        this.context = context;
        this.arrayList = arrayList;
        this.listDataChild = listDataChild;
        this.expandableListView = expListview;
    }

    /**
     * Goes through the group's "chorseTaskId" to reach its child list, then indexes that list by
     * childPosition.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        HashMap<String, String> hm = arrayList.get(groupPosition);
        return listDataChild.get(hm.get("chorseTaskId")).get(childPosition);
    }

    /**
     * Unlike getChildrenCount there is no null check here, so it is only called from getChildView,
     * where the group already has children.
     */
    public int getChildCount(int groupPosition) {
        HashMap<String, String> hm = arrayList.get(groupPosition);
        return listDataChild.get(hm.get("chorseTaskId")).size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds one task row from the child map: day label, progress ring, complete state, avatar and
     * the complete-button action.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is not reused, so no state carries
        // over between rows.
        convertView = mInflater.inflate(R.layout.sub_category_expand_list_child_item, null);
        final HashMap<String, String> childText = (HashMap<String, String>) getChild(groupPosition, childPosition);

        final CircleImageView profileImg = (CircleImageView) convertView.findViewById(R.id.profile_img);
        ImageView btnComplete = (ImageView) convertView.findViewById(R.id.complete_img);
        TextView taskCount = (TextView) convertView.findViewById(R.id.task_count);
        TextView taskCountRight = (TextView) convertView.findViewById(R.id.task_count_right);
        TextView dayTxt = (TextView) convertView.findViewById(R.id.day_txt);
        ProgressBar taskProgress = (ProgressBar) convertView.findViewById(R.id.circularProgressbar);
        LinearLayout childBgLinear = (LinearLayout) convertView.findViewById(R.id.child_bg_linear);

        // The last child gets the bottom-rounded background; earlier children get the square one,
        // so the group header's top-rounded background and its children read as a single card.
        int sdk = Build.VERSION.SDK_INT;
        if ((getChildCount(groupPosition)) == (childPosition + 1)) {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                childBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.sub_cat_child_bottom_radius_bg));
            } else {
                childBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sub_cat_child_bottom_radius_bg));
            }
        } else {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                childBgLinear.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.sub_cat_child_no_radius_bg));
            } else {
                childBgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sub_cat_child_no_radius_bg));
            }

        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String startDate;
        // Worked example: a start date parsed as midnight two days ago, with the time now 10:00,
        // gives 2 days and 10 hours, which divides down to 2, and adding 1 gives "3". A future
        // start date also counts up because of Math.abs.
        try {
            // day number since the task's start date, the start day counting as day 1
            startDate = Long.toString(Math.abs(formatter.parse(childText.get("tStartDate")).getTime() - new Date().getTime()) / (86400000) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable date leaves startDate empty, so the label reads "th Day".
            startDate = "";
        }

        // Only the exact strings "1", "2" and "3" get the st, nd and rd suffixes; every other
        // value gets "th".
        if (startDate.equals("1")) {
            dayTxt.setText(startDate + "st Day");
        } else if (startDate.equals("2")) {
            dayTxt.setText(startDate + "nd Day");
        } else if (startDate.equals("3")) {
            dayTxt.setText(startDate + "rd Day");
        } else {
            dayTxt.setText(startDate + "th Day");
        }
        int totalDays = Integer.parseInt(childText.get("taskTotalDays"));
        int completedDays = Integer.parseInt(childText.get("taskCompletedDays"));
        int remainDays = totalDays - completedDays;
        // Progress is the completed share in whole percent, with integer division. For example, 10
        // total and 3 completed give 7 remaining, 700 / 10 = 70, and 100 - 70 = 30. A
        // taskTotalDays of 0 throws ArithmeticException, and a non-numeric value throws
        // NumberFormatException.
        int percentage = 100 - (remainDays * 100) / totalDays;
        taskProgress.setProgress(percentage);

        // Any category code other than the four listed keeps the ring drawable from the layout.
        if (ConstantKey.categoryCode.equals("10")) {
            taskProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.wellness_percentage_circle));
        } else if (ConstantKey.categoryCode.equals("20")) {
            taskProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.healthy_habit_percentage_circle));
        } else if (ConstantKey.categoryCode.equals("30")) {
            taskProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.home_chores_percentage_circle));
        } else if (ConstantKey.categoryCode.equals("40")) {
            taskProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.custom_chores_percentage_circle));
        }

        // Status "0" is the only state where the complete button can show. Any other status shows
        // the count on the right with the "Completed" label.
        if (childText.get("taskProgressStatus").equals("0")) {
            // Even with status "0", the row is shown as completed when "taskTotalDays" equals
            // "tTotalCompletedDay". That key is different from "taskCompletedDays", which is the
            // one printed in the count.
            if (childText.get("taskTotalDays").equals(childText.get("tTotalCompletedDay"))) {
                btnComplete.setVisibility(View.GONE);
                taskCountRight.setVisibility(View.VISIBLE);
                taskCountRight.setText(childText.get("taskCompletedDays") + "/" + childText.get("taskTotalDays"));
                taskCount.setText("Completed");
            } else {
                if (ConstantKey.categoryCode.equals("10")) {
                    Glide.with(context).load("").
                            placeholder(R.drawable.completion_btn).into(btnComplete);
                } else if (ConstantKey.categoryCode.equals("20")) {
                    Glide.with(context).load("").
                            placeholder(R.drawable.healthy_habit_right_img).into(btnComplete);
                } else if (ConstantKey.categoryCode.equals("30")) {
                    Glide.with(context).load("").
                            placeholder(R.drawable.home_chore_right_img).into(btnComplete);
                } else if (ConstantKey.categoryCode.equals("40")) {
                    Glide.with(context).load("").
                            placeholder(R.drawable.custom_chore_right_img).into(btnComplete);
                }

                btnComplete.setVisibility(View.VISIBLE);
                taskCountRight.setVisibility(View.GONE);
                taskCount.setText(childText.get("taskCompletedDays") + "/" + childText.get("taskTotalDays"));
            }
        } else {
            btnComplete.setVisibility(View.GONE);
            taskCountRight.setVisibility(View.VISIBLE);
            taskCountRight.setText(childText.get("taskCompletedDays") + "/" + childText.get("taskTotalDays"));
            taskCount.setText("Completed");
        }

        // A switch on a null avatar throws NullPointerException, so every child map needs
        // "memberAvator". The named keys map to bundled drawables shown through Glide's
        // placeholder.
        String img = childText.get("memberAvator");
        switch (img) {
            case "first_avatar":
                Glide.with(context).load("").
                        placeholder(R.drawable.profile_image1).into(profileImg);

                break;
            case "second_avatar":
                Glide.with(context).load("").
                        placeholder(R.drawable.profile_img3).into(profileImg);

                break;
            case "third_avatar":
                Glide.with(context).load("").
                        placeholder(R.drawable.profile_img4).into(profileImg);

                break;
            case "fourth_avatar":
                Glide.with(context).load("").
                        placeholder(R.drawable.profile_img5).into(profileImg);

                break;
            case "fifth_avatar":
                Glide.with(context).load("").
                        placeholder(R.drawable.profile_img6).into(profileImg);

                break;
            case "child_image_one":
                Glide.with(context).load("").
                        placeholder(R.drawable.child_image_one).into(profileImg);

                break;
            case "child_image_two":
                Glide.with(context).load("").
                        placeholder(R.drawable.child_image_two).into(profileImg);

                break;
            case "child_image_three":
                Glide.with(context).load("").
                        placeholder(R.drawable.child_image_three).into(profileImg);

                break;
            case "child_image_four":
                Glide.with(context).load("").
                        placeholder(R.drawable.child_image_four).into(profileImg);

                break;
            case "child_image_five":
                Glide.with(context).load("").
                        placeholder(R.drawable.child_image_five).into(profileImg);

                break;
            default:
                // A value that is not one of the named keys is loaded as a URL when it is a valid
                // one, with the camera drawable shown while it loads.
                if (URLUtil.isValidUrl(childText.get("memberAvator"))) {
                    Glide.with(context).load(childText.get("memberAvator"))
                            .placeholder(R.drawable.select_camera)
                            .into(profileImg);

                } else {
                    // otherwise the avatar is a Base64-encoded image
                    final byte[] value = Base64.decode(childText.get("memberAvator"), Base64.DEFAULT);
                    // decodeByteArray returns null for bytes that are not an image, and then the
                    // avatar is left as the layout's default.
                    final Bitmap bmp = BitmapFactory.decodeByteArray(value, 0, value.length);
                    if (bmp != null) {
                        // Scaling is deferred with post because a freshly inflated view still
                        // reports a width and height of 0. The runnable runs later on the UI
                        // thread and then scales the bitmap to the view's size.
                        profileImg.post(new Runnable() {
                            @Override
                            public void run() {
                                profileImg.setImageBitmap(Bitmap.createScaledBitmap(bmp, profileImg.getWidth(), profileImg.getHeight(), false));
                            }
                        });
                    }
                }
                break;
        }
        final String chorseTaskId = arrayList.get(groupPosition)
                .get("chorseTaskId");


        // LibraryHelper.disableAndEnableButton runs first, on every click. The completion call is
        // only made while the status is "0", and it passes "1" along with the task's ids, dates,
        // day counts and member details.
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                if (childText.get("taskProgressStatus").equals("0")) {
                    ((SubCategoryActivity) context).dailyCompletionApi(childText.get("guid"), childText.get("tId"), childText.get("tStartDate"), childText.get("tEndDate"), childText
                            .get("taskTotalDays"), childText.get("taskCompletedDays"), "1", childText.get("memberAvator"), childText.get("memberName"));

                }
            }
        });

        return convertView;
    }

    /**
     * Returns 0 when no child list is stored for the group's "chorseTaskId", which is what makes
     * getGroupView pick the fully rounded header.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        HashMap<String, String> hm = arrayList.get(groupPosition);
        return (listDataChild.get(hm.get("chorseTaskId")) == null) ? 0 : listDataChild
                .get(hm.get("chorseTaskId")).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    /**
     * Ids are plain positions, so they follow the row order rather than the data, even though
     * hasStableIds reports true.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Calling expandGroup on every render keeps each group open whenever the list draws it.
        convertView = mInflater.inflate(R.layout.subcategory_list_item, null);
        ((ExpandableListView) parent).expandGroup(groupPosition);

        TextView sub_category_header_name = (TextView) convertView.findViewById(R.id.sub_category_name);
        TextView task_name = (TextView) convertView.findViewById(R.id.task_name);
        TextView addTxt = (TextView) convertView.findViewById(R.id.add_txt);
        ImageView plusImg = (ImageView) convertView.findViewById(R.id.plus_img);
        LinearLayout subCatAddLinear = (LinearLayout) convertView.findViewById(R.id.sub_cat_add_linear);
        LinearLayout subCategoryLinear = (LinearLayout) convertView.findViewById(R.id.sub_category_linear);


        // The colour of the add text and the plus icon both follow the same category code as the
        // child rows.
        if (ConstantKey.categoryCode.equals("10")) {
            addTxt.setTextColor(context.getResources().getColor(R.color.wellness_color));
            Glide.with(context).load("").
                    placeholder(R.drawable.plus_icon_green).into(plusImg);
        } else if (ConstantKey.categoryCode.equals("20")) {
            addTxt.setTextColor(context.getResources().getColor(R.color.healthy_habit_color));
            Glide.with(context).load("").
                    placeholder(R.drawable.healthy_habit_plus_icon).into(plusImg);
        } else if (ConstantKey.categoryCode.equals("30")) {
            addTxt.setTextColor(context.getResources().getColor(R.color.home_chores_color));
            Glide.with(context).load("").
                    placeholder(R.drawable.home_chore_plus_icon).into(plusImg);
        } else if (ConstantKey.categoryCode.equals("40")) {
            addTxt.setTextColor(context.getResources().getColor(R.color.custom_chores_color));
            Glide.with(context).load("").
                    placeholder(R.drawable.custom_chores_plus_icon).into(plusImg);
        }

        sub_category_header_name.setText(arrayList.get(groupPosition)
                .get("chorserName"));

        // A subtitle of exactly "" hides the second line. Otherwise the subtitle is appended to
        // whatever text the layout already gives task_name, because this inflated view is new each
        // time.
        if (arrayList.get(groupPosition)
                .get("chorserSubTitle").equals("")) {
            task_name.setVisibility(View.GONE);
        } else {
            task_name.setVisibility(View.VISIBLE);
            task_name.append(arrayList.get(groupPosition)
                    .get("chorserSubTitle"));
        }

        int sdk = Build.VERSION.SDK_INT;

        // A group with no children uses the fully rounded background. A group with children uses
        // the top-rounded one, which pairs with the last child's bottom-rounded background.
        if ((getChildrenCount(groupPosition)) == 0) {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                subCategoryLinear.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.sub_cat_parent_full_bg));
            } else {
                subCategoryLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sub_cat_parent_full_bg));
            }
        } else {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                subCategoryLinear.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.sub_cat_parent_top_radius_bg));
            } else {
                subCategoryLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sub_cat_parent_top_radius_bg));
            }

        }

        // consumes clicks on the group header so it does not collapse
        subCategoryLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Starts adding a task to this group, after handing the group's current child list to the
        // activity through shared static fields.
        subCatAddLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                String choreNameFrom;
                // The display name becomes "name - subtitle" when the trimmed subtitle is
                // non-empty. For example, "Laundry" with "Fold" gives "Laundry - Fold"; otherwise
                // it is just the name.
                if (!(arrayList.get(groupPosition).get("chorserSubTitle")).trim().equals("")) {
                    choreNameFrom = arrayList.get(groupPosition).get("chorserName") + " - " + arrayList.get(groupPosition).get("chorserSubTitle");
                } else {
                    choreNameFrom = arrayList.get(groupPosition).get("chorserName");
                }

                String chorseType = arrayList.get(groupPosition)
                        .get("chorseType");

                // ConstantKey.arrayList is shared static state that the add-task flow reads. It is
                // set to the stored list itself, or to null when the group has none.
                ConstantKey.arrayList = (ArrayList<HashMap<String, String>>) getChildList(groupPosition);

                // memberIdTask is reset before navigating, so no earlier selection carries into
                // the new task.
                ConstantKey.memberIdTask = "";
                ((SubCategoryActivity) context).goToAddTask(choreNameFrom, chorseType, arrayList.get(groupPosition)
                        .get("chorserName"), arrayList.get(groupPosition)
                        .get("chorseTaskId"), arrayList.get(groupPosition)
                        .get("chorserSubTitle"));

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Paired with position-based ids from getGroupId and getChildId.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Clears the list that was passed to the constructor, which is the same object the caller
     * holds, then redraws so the view shows no groups.
     */
    public void removeItems() {
        this.arrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the stored child list for the group, or null when none exists under its
     * "chorseTaskId". The add button casts this result to ArrayList.
     */
    public Object getChildList(int groupPosition) {
        HashMap<String, String> hm = arrayList.get(groupPosition);
        return listDataChild.get(hm.get("chorseTaskId"));

    }
}
