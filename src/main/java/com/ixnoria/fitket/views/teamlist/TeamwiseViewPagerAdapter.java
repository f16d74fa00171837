/*
 * Supplies the two tabs of the team leaderboard pager. Position 0 builds TeamWiseRunFragment and
 * position 1 builds TeamWiseKarmaFragment. Each gets the same response, show-more flag and scroll
 * position through its own bundle, plus a tab label. getItemPosition returns POSITION_NONE for
 * both types, so notifyDataSetChanged rebuilds them with the current arguments.
 */
package com.ixnoria.fitket.views.teamlist;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;

public class TeamwiseViewPagerAdapter extends FragmentStatePagerAdapter {
    private Context myContext;
    private int totalTabs;
    private LeaderboardMyTeamResponse resultList;
    private FragmentManager fragmentManager;
    String isShowMore;
    int currentElement = 0;

    /**
     * totalTabs alone decides getCount, but getItem builds fragments only for positions 0 and 1
     * and returns null for any other position.
     */
    public TeamwiseViewPagerAdapter(Context context, FragmentManager fm, int totalTabs, LeaderboardMyTeamResponse resultList,String isShowMore,int currentElement) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
        this.resultList = resultList;
        this.fragmentManager = fm;
        this.isShowMore = isShowMore;
        this.currentElement = currentElement;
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
                TeamWiseRunFragment tab1 = new TeamWiseRunFragment();
                Bundle bundle = new Bundle();
                // With a null response the bundle is still attached but stays empty, and the
                // fragment reads every key from it.
                if (null != resultList) {
                    bundle.putSerializable("rewardsList", resultList);
                    bundle.putString("type", "Total run");
                    bundle.putString("isShowMore", isShowMore);
                    bundle.putInt("currentElement", currentElement);
                }
                tab1.setArguments(bundle);
                return tab1;
            case 1:
                // Same keys as tab 0, with the label "Karma coins".
                TeamWiseKarmaFragment tab2 = new TeamWiseKarmaFragment();
                Bundle bundle1 = new Bundle();
                if (null != resultList) {
                    bundle1.putSerializable("rewardsList", resultList);
                    bundle1.putString("type", "Karma coins");
                    bundle1.putString("isShowMore", isShowMore);
                    bundle1.putInt("currentElement", currentElement);
                }
                tab2.setArguments(bundle1);
                return tab2;
            // Reached only when totalTabs is greater than 2.
            default:
                return null;
        }
    }

    /**
     * Only TeamWiseRunFragment and TeamWiseKarmaFragment instances are dropped and recreated on
     * notifyDataSetChanged. Every other
     * fragment is reported at index 1.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        if (object instanceof TeamWiseRunFragment || object instanceof TeamWiseKarmaFragment) {
            return POSITION_NONE;
        } else
            return 1;

    }
}
