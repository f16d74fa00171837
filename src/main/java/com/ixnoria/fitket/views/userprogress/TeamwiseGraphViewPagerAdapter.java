/*
 * Supplies two chart tabs: position 0 is RunsGraphFragment and position 1 is KarmaGraphFragment.
 * The constructor takes only a context, a manager and the tab count, so resultList keeps no
 * outside value. Each tab therefore gets an empty argument bundle. The chart fragments read their
 * data from UserProfileNewActivity's static arrays instead.
 */
package com.ixnoria.fitket.views.userprogress;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;
import com.ixnoria.fitket.views.leaderboard.fragment.RunsFragment;

public class TeamwiseGraphViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context myContext;
    private int totalTabs;
    private LeaderboardMyTeamResponse resultList;
    private FragmentManager fragmentManager;
    int currentElement = 0;
    String isShowMore;

    /**
     * totalTabs sets getCount, but getItem builds fragments only for positions 0 and 1.
     */
    public TeamwiseGraphViewPagerAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);

        myContext = context;
        this.totalTabs = totalTabs;
        // The right side is this same field, so resultList stays null after construction.
        this.resultList = resultList;
        this.fragmentManager = fm;
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                RunsGraphFragment tab1 = new RunsGraphFragment();
                Bundle bundle = new Bundle();
                // With resultList null, neither tab's bundle gets any keys. isShowMore and
                // currentElement would keep their defaults in any case.
                if(null != resultList) {
                    bundle.putSerializable("rewardsList", resultList);
                    bundle.putString("type","Total run");
                    bundle.putString("isShowMore",isShowMore);
                    bundle.putInt("currentElement",currentElement);
                }
                tab1.setArguments(bundle);
                return tab1;
            case 1:
                KarmaGraphFragment tab2 = new KarmaGraphFragment();
                Bundle bundle1 = new Bundle();
                if(null != resultList) {
                    bundle1.putSerializable("rewardsList", resultList);
                    bundle1.putString("type","Karma coins");
                    bundle1.putString("isShowMore",isShowMore);
                    bundle1.putInt("currentElement",currentElement);
                }
                tab2.setArguments(bundle1);
                return tab2;
            // Any position above 1 gets null.
            default:
                return null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        if (object instanceof RunsFragment) {
            return POSITION_NONE;
        } else
            return 1;

    }
}
