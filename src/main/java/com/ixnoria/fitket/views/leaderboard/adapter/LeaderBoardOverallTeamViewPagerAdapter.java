/*
 * Supplies the two pages of the overall team leaderboard pager. Page 0 shows the first response in
 * a runs fragment labelled "Total run", and page 1 shows the second response in a karma coins
 * fragment labelled "Karma coins". Both responses are fixed at construction and read by getItem
 * whenever the pager needs a page, with the data passed in the fragment's argument bundle.
 * Positions beyond 1 return null, so the tab count given to the constructor is expected to be at
 * most two.
 */
package com.ixnoria.fitket.views.leaderboard.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.models.response.LeaderboardOverallTeamResponse;
import com.ixnoria.fitket.views.leaderboard.fragment.OverallKarmaCoinsFragment;
import com.ixnoria.fitket.views.leaderboard.fragment.OverallTeamRunsFragment;

public class LeaderBoardOverallTeamViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context myContext;
    private int totalTabs;
    private LeaderboardOverallTeamResponse resultListRuns;
    private LeaderboardOverallTeamResponse resultList;
    private FragmentManager fragmentManager;

    /**
     * response feeds the runs page and response_1 feeds the karma page; either may be null.
     */
    public LeaderBoardOverallTeamViewPagerAdapter(Context context, FragmentManager fm, int totalTabs, LeaderboardOverallTeamResponse response, LeaderboardOverallTeamResponse response_1) {
        super(fm);
        this.myContext = context;
        this.totalTabs = totalTabs;
        this.resultListRuns = response;
        this.resultList = response_1;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                OverallTeamRunsFragment odf = new OverallTeamRunsFragment();
                Bundle bundle = new Bundle();
                // Without data only an empty bundle is attached, and the fragment handles that by
                // leaving its list without an adapter.
                if (resultListRuns != null) {
                    bundle.putSerializable("rewardsList", resultListRuns);
                    bundle.putString("type", "Total run");
                }
                odf.setArguments(bundle);
                 return odf;

            case 1:
                OverallKarmaCoinsFragment odf1 = new OverallKarmaCoinsFragment();
                Bundle bundle1 = new Bundle();
                if (resultList != null) {
                    bundle1.putSerializable("rewardsList", resultList);
                    bundle1.putString("type", "Karma coins");
                }
                odf1.setArguments(bundle1);
                return odf1;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    /**
     * Only the runs page is marked POSITION_NONE, so notifyDataSetChanged recreates it from the
     * current fields. The karma page, reported at position 1, stays as it is.
     */
    @Override
    public int getItemPosition(Object object) {

        if (object instanceof OverallTeamRunsFragment) {
            return POSITION_NONE;
        }

        return 1;
    }
}
