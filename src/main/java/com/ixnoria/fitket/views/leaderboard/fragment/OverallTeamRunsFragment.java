/*
 * Shows the runs tab of the overall team leaderboard. It reads the response and the fixed "Total
 * run" label set by the overall pager adapter. If the team list has entries, it attaches a
 * vertical list adapter; with no data it returns the inflated layout unchanged.
 */
package com.ixnoria.fitket.views.leaderboard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.LeaderboardOverallTeamAdapter;
import com.ixnoria.fitket.models.response.LeaderboardOverallTeamResponse;

public class OverallTeamRunsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        LeaderboardOverallTeamResponse resultList = (LeaderboardOverallTeamResponse) getArguments().getSerializable("rewardsList");
        // This is always "Total run" when built by the overall pager, or null if that pager had no
        // response.
        String mSortType= (String) getArguments().getString("type");

        View rootView = inflater.inflate(R.layout.run_fragment, container, false);
        RecyclerView upcomingRecyclerView = rootView.findViewById(R.id.upcoming_recycler);
        upcomingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // Each condition guards the next; with zero teams the recycler is left without an adapter.
        if (resultList !=null && resultList.getAllTeam() != null && resultList.getAllTeam().size() > 0) {
            LeaderboardOverallTeamAdapter upcoming = new LeaderboardOverallTeamAdapter(getActivity(), resultList,mSortType);
            upcomingRecyclerView.setAdapter(upcoming);
        }
            return rootView;
        }
    }
