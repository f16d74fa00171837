/*
 * Supplies the pages of the rewards ViewPager from one RewardsModelData: this week, upcoming and
 * history. When the pager needs a page, FragmentStatePagerAdapter calls getItem. getItem builds a
 * fresh fragment and hands it the matching part of the data in a Bundle. getCount reports the tab
 * count chosen by the caller. getItemPosition marks only the this-week page as stale, so only that
 * page is rebuilt when the pager is told its data changed.
 */
package com.ixnoria.fitket.views.fplrewards.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.models.response.RewardsModelData;
import com.ixnoria.fitket.views.fplrewards.fragment.FragmentUpcoming;
import com.ixnoria.fitket.views.fplrewards.fragment.RewardsHistoryFragment;
import com.ixnoria.fitket.views.fplrewards.fragment.RewardsThisWeekFragment;

public class MyAdapter extends FragmentStatePagerAdapter {
    private Context myContext;
    int totalTabs;
    private RewardsModelData resultList;

    /**
     * totalTabs decides how many pages the pager requests; getItem builds pages only for positions
     * 0 to 2 and returns null for any other.
     */
    public MyAdapter(final Context context, FragmentManager fm, int totalTabs, RewardsModelData resultList) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
        this.resultList = resultList;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map to tabs in order: 0 is this week, 1 is upcoming and 2 is history. This
        // week and history use the key rewardsList, while upcoming uses arrayList.
        switch (position) {
            case 0:
                RewardsThisWeekFragment rewardsThisWeekFragment = new RewardsThisWeekFragment();
                Bundle bundle1 = new Bundle();
                // With no data, the fragment still receives an empty Bundle rather than no
                // arguments at all.
                if(resultList != null){
                    bundle1.putSerializable("rewardsList", resultList.getThisWeek());
                }
                rewardsThisWeekFragment.setArguments(bundle1);
                return rewardsThisWeekFragment;
            case 1:
                FragmentUpcoming fragmentUpcoming = new FragmentUpcoming();
                Bundle bundle2 = new Bundle();
                if(resultList != null){
                    bundle2.putSerializable("arrayList", resultList.getUpcoming());
                }
                fragmentUpcoming.setArguments(bundle2);
                return fragmentUpcoming;
            case 2:
                RewardsHistoryFragment rewardsHistoryFragment = new RewardsHistoryFragment();
                Bundle bundle3 = new Bundle();
                if(resultList != null){
                    bundle3.putSerializable("rewardsList", resultList.getHistory());
                }
                rewardsHistoryFragment.setArguments(bundle3);
                return rewardsHistoryFragment;
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return totalTabs;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        if(object instanceof RewardsThisWeekFragment){
            // On notifyDataSetChanged, the ViewPager destroys and recreates the this-week page,
            // while upcoming and history keep their existing fragments.
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }
}
