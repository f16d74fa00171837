/*
 * Shows the karma coins tab of the all-team leaderboard. It reads the response and label that the
 * all-team pager adapter stored in its arguments. When the response holds at least one team, it
 * binds them to a vertical list adapter. With no data the list is left without an adapter and
 * stays blank.
 */
package com.ixnoria.fitket.views.leaderboard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.LeaderboardAllTeamAdapter;
import com.ixnoria.fitket.models.response.LeaderboardAllTeamResponse;

public class AllTeamKarmaCoinsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getArguments() is used unchecked, so this fragment must be created with an arguments
        // bundle, as the pager adapter always does even when it holds no data.
        LeaderboardAllTeamResponse resultList = (LeaderboardAllTeamResponse) getArguments().getSerializable("rewardsList");
        // The value is either "Karma coins" or "Avg Karma coins", as chosen by the pager from its
        // sort type; the list adapter gets it unchanged.
        String mSortType= (String) getArguments().getString("type");

        View rootView = inflater.inflate(R.layout.karma_coins_fragment, container, false);
        RecyclerView upcomingRecyclerView = rootView.findViewById(R.id.upcoming_recycler);
        LinearLayout noChoresLayout = rootView.findViewById(R.id.no_chores_linear);
        upcomingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The checks run left to right, so a null response or null team list is never
        // dereferenced; an empty list of size 0 also skips the adapter.
        if (resultList !=null && resultList.getAllTeam() != null && resultList.getAllTeam().size() > 0) {
            LeaderboardAllTeamAdapter upcoming = new LeaderboardAllTeamAdapter(getActivity(), resultList, mSortType);
            upcomingRecyclerView.setAdapter(upcoming);
         }
            return rootView;
        }
    }
