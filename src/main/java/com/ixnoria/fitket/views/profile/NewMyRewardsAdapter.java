/*
 * Supplies a two-page pager of reward lists. The constructor stores an upcoming list and a history
 * list, and getItem places one of them in a new fragment's argument bundle when the pager asks for
 * page 0 or 1. getCount reports the tab count given by the caller. getItemPosition makes the pager
 * drop and rebuild the upcoming page whenever notifyDataSetChanged is called.
 */
package com.ixnoria.fitket.views.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.views.profile.fragment.NewHistoryFragment;
import com.ixnoria.fitket.views.profile.fragment.UpcomingFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class NewMyRewardsAdapter extends FragmentStatePagerAdapter {
    private Context myContext;
    private int totalTabs;
    /**
     * Each entry is a string map; both lists go into fragment arguments through putSerializable,
     * so they must stay serializable.
     */
    private ArrayList<HashMap<String, String>> historyArrayList;
    private ArrayList<HashMap<String, String>> upcomingArrayList;

    /**
     * totalTabs only sets getCount; getItem builds pages only for positions 0 and 1.
     */
    public NewMyRewardsAdapter(Context context, FragmentManager fm, int totalTabs, ArrayList<HashMap<String, String>> upcomingArrayList, ArrayList<HashMap<String, String>> historyArrayList) {
        super(fm);
        this.myContext = context;
        this.totalTabs = totalTabs;
        this.upcomingArrayList = upcomingArrayList;
        this.historyArrayList = historyArrayList;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                UpcomingFragment upcomingFragment = new UpcomingFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("upcomingArrayList", upcomingArrayList);
                upcomingFragment.setArguments(bundle);
                return upcomingFragment;
            case 1:
                NewHistoryFragment historyFragment = new NewHistoryFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("historyArrayList", historyArrayList);
                historyFragment.setArguments(bundle1);
                return historyFragment;
            default:
                return null;
        }
    }
    // this counts total number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager this page is stale, so it destroys it and calls getItem(0)
        // again for a new one; any other object reports position 1.
        if (object instanceof UpcomingFragment) {
            return POSITION_NONE;
        }
        return 1;
    }
}
