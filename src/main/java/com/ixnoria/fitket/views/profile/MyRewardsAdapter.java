/*
 * Supplies pages for a reward pager. Position 0 gives a this-week fragment, position 1 an upcoming
 * fragment and position 2 a history fragment, each receiving its list in a Bundle argument. The
 * page count comes from the caller rather than from the three cases, and any other position yields
 * null.
 */
package com.ixnoria.fitket.views.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.views.profile.fragment.HistoryFragment;
import com.ixnoria.fitket.views.profile.fragment.RewardThisWeekFragment;
import com.ixnoria.fitket.views.profile.fragment.UpcomingFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class MyRewardsAdapter extends FragmentStatePagerAdapter {

    private Context myContext;
    int totalTabs;
    private ArrayList<HashMap<String, String>> thisWeekArrayList, upcomingArrayList, historyArrayList;

    /**
     * The three lists are stored as given, and each is later placed into the matching fragment's
     * arguments.
     */
    public MyRewardsAdapter(Context context, FragmentManager fm, int totalTabs, ArrayList<HashMap<String, String>> thisWeekArrayList, ArrayList<HashMap<String, String>> upcomingArrayList, ArrayList<HashMap<String, String>> historyArrayList) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
        this.thisWeekArrayList = thisWeekArrayList;
        this.upcomingArrayList = upcomingArrayList;
        this.historyArrayList = historyArrayList;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when it has no live or saved fragment for the
        // position, and each call builds a new fragment.
        switch (position) {
            case 0:
                RewardThisWeekFragment thisWeekFragment = new RewardThisWeekFragment();
                Bundle bundle_dekh = new Bundle();
                bundle_dekh.putSerializable("thisWeekArrayList", thisWeekArrayList);
                thisWeekFragment.setArguments(bundle_dekh);
                return thisWeekFragment;

            case 1:
                UpcomingFragment upcomingFragment = new UpcomingFragment();
                Bundle bundle_jhel = new Bundle();
                bundle_jhel.putSerializable("upcomingArrayList", upcomingArrayList);
                upcomingFragment.setArguments(bundle_jhel);
                return upcomingFragment;

            case 2:
                HistoryFragment historyFragment = new HistoryFragment();
                Bundle bundle_same = new Bundle();
                bundle_same.putSerializable("historyArrayList", historyArrayList);
                historyFragment.setArguments(bundle_same);
                return historyFragment;
            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        // With a count of 2, only positions 0 and 1 are ever requested.
        return totalTabs;
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the pager drop and rebuild the this-week page on
        // notifyDataSetChanged, so it is recreated with the current list.
        if (object instanceof RewardThisWeekFragment) {
            return POSITION_NONE;
        }

        // Every other page keeps its current index.
        return POSITION_UNCHANGED;
    }
}
