/*
 * Feeds one my-team response to both pages of the team leaderboard pager: page 0 gets a runs
 * fragment and page 1 gets a karma coins fragment. Each page receives the same object under
 * "rewardsList" with a different "type" label. Each fragment reads a different list from that
 * shared response, runs-wise or karma-points-wise. The pager calls getItem lazily, so every page
 * sees the response stored at construction.
 */
package com.ixnoria.fitket.views.leaderboard.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;
import com.ixnoria.fitket.views.leaderboard.fragment.KarmaCoinsFragment;
import com.ixnoria.fitket.views.leaderboard.fragment.RunsFragment;

public class LeaderBoardViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context myContext;
    private int totalTabs;
    private LeaderboardMyTeamResponse resultList;
    private FragmentManager fragmentManager;

    public LeaderBoardViewPagerAdapter(Context context, FragmentManager fm, int totalTabs, LeaderboardMyTeamResponse response) {
        super(fm);
        this.myContext = context;
        this.totalTabs = totalTabs;
        this.resultList = response;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                RunsFragment rf = new RunsFragment();
                Bundle bundle = new Bundle();
                // A null response still yields a fragment, but with empty arguments, so it renders
                // with no rows.
                if (resultList != null) {
                    bundle.putSerializable("rewardsList", resultList);
                    bundle.putString("type", "Total run");
                }
                rf.setArguments(bundle);
                 return rf;

            case 1:
                KarmaCoinsFragment kf = new KarmaCoinsFragment();
                Bundle args = new Bundle();
                // This is the same response object as page 0; only the label differs, and the
                // karma fragment reads its karma-points list from it.
                if (resultList != null) {
                    args.putSerializable("rewardsList", resultList);
                    args.putString("type", "Karma coins");
                }
                kf.setArguments(args);
                return kf;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    /**
     * The runs page returns POSITION_NONE so it is rebuilt on notifyDataSetChanged; the karma page
     * reports position 1.
     */
    @Override
    public int getItemPosition(Object object) {

        if (object instanceof RunsFragment) {
            return POSITION_NONE;
        }

        return 1;
    }
}
