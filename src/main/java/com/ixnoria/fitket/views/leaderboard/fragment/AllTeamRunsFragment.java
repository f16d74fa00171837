/*
 * Shows the runs tab of the all-team leaderboard. It reads the response and sort type from the
 * arguments set by the all-team pager adapter and binds them to a vertical list when at least one
 * team is present. It uses the same list adapter class as the karma coins tab, differing only in
 * layout and the label passed.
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
import com.ixnoria.fitket.adapters.LeaderboardAllTeamAdapter;
import com.ixnoria.fitket.models.response.LeaderboardAllTeamResponse;

public class AllTeamRunsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        LeaderboardAllTeamResponse resultList = (LeaderboardAllTeamResponse) getArguments().getSerializable("rewardsList");
        // Here the label is the caller's sort type passed straight through, not a fixed string.
        String mSortType= (String) getArguments().getString("type");

        View rootView = inflater.inflate(R.layout.run_fragment, container, false);
        RecyclerView upcomingRecyclerView = rootView.findViewById(R.id.upcoming_recycler);
        upcomingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // A null response, null list or zero teams leaves the recycler with no adapter, so nothing
        // is drawn.
        if (resultList !=null && resultList.getAllTeam() != null && resultList.getAllTeam().size() > 0) {
            LeaderboardAllTeamAdapter upcoming = new LeaderboardAllTeamAdapter(getActivity(), resultList,mSortType);
            upcomingRecyclerView.setAdapter(upcoming);
        }
            return rootView;
        }
    }
