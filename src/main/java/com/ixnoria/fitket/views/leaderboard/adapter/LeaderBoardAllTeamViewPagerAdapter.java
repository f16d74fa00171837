/*
 * Supplies the two pages of the all-team leaderboard pager. Page 0 builds a runs list fragment and
 * page 1 builds a karma coins list fragment. Each fragment gets its data through an argument
 * bundle under the keys "rewardsList" and "type". The constructor stores both responses and the
 * sort type, and getItem reads them each time the pager asks for a page. getCount reports whatever
 * tab count the caller passed, so positions past 1 yield null.
 */
package com.ixnoria.fitket.views.leaderboard.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.models.response.LeaderboardAllTeamResponse;
import com.ixnoria.fitket.views.leaderboard.fragment.AllTeamKarmaCoinsFragment;
import com.ixnoria.fitket.views.leaderboard.fragment.AllTeamRunsFragment;

public class LeaderBoardAllTeamViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context myContext;
    private int totalTabs;
    private LeaderboardAllTeamResponse resultList;
    private LeaderboardAllTeamResponse resultListKarma;

    private FragmentManager fragmentManager;
    String mSortType;

    /**
     * mSortType is passed straight to the runs page and also picks the label for the karma page,
     * so it must be non-null whenever page 1 is built.
     */
    public LeaderBoardAllTeamViewPagerAdapter(Context context, FragmentManager fm, int totalTabs, LeaderboardAllTeamResponse response, LeaderboardAllTeamResponse karmaResponse, String sortType) {
        super(fm);
        this.myContext = context;
        this.totalTabs = totalTabs;
        this.resultList = response;
        this.resultListKarma = karmaResponse;
        this.fragmentManager = fm;
        this.mSortType = sortType;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                AllTeamRunsFragment odf = new AllTeamRunsFragment();
                Bundle bundle = new Bundle();
                // A null response leaves the bundle empty; the fragment then reads a null list and
                // shows no rows instead of failing.
                if (resultList != null) {
                    bundle.putSerializable("rewardsList", resultList);
                    bundle.putString("type", mSortType);
                }
                odf.setArguments(bundle);
                 return odf;
            case 1:
                AllTeamKarmaCoinsFragment odf1 = new AllTeamKarmaCoinsFragment();
                Bundle bundle1 = new Bundle();

                // The match ignores case, so "TOTAL RUN" also chooses the "Karma coins" label; any
                // other sort type gives "Avg Karma coins".
                if(mSortType.equalsIgnoreCase("Total run")) {
                    if (resultListKarma != null) {
                        bundle1.putSerializable("rewardsList", resultListKarma);
                        bundle1.putString("type", "Karma coins");
                    }
                } else{
                    if (resultListKarma != null) {
                        bundle1.putSerializable("rewardsList", resultListKarma);
                        bundle1.putString("type", "Avg Karma coins");
                    }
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
     * Returning POSITION_NONE for the runs page makes the pager destroy and rebuild it on
     * notifyDataSetChanged, so it picks up fresh arguments. Any other page reports position 1 and
     * is kept.
     */
    @Override
    public int getItemPosition(Object object) {

        if (object instanceof AllTeamRunsFragment) {
            return POSITION_NONE;
        }

        return 1;
    }
}
